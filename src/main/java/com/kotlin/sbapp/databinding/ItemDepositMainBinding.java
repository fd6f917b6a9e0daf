/*
 * Gives typed access to a deposit item layout with an ImageView, a TextView and a plain View. The
 * ConstraintLayout root is also exposed a second time as layoutDeposit. inflate builds the tree
 * and hands it to bind, which finds the three children by id. layoutDeposit needs no lookup
 * because it is the root itself.
 */
package com.kotlin.sbapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.kotlin.sbapp.R;

public final class ItemDepositMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDepositImg;

  /**
   * This is the same object as rootView and the one getRoot returns, so changes made through
   * either reference affect one view.
   */
  @NonNull
  public final ConstraintLayout layoutDeposit;

  @NonNull
  public final TextView tvDeposit;

  @NonNull
  public final View view12;

  private ItemDepositMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDepositImg, @NonNull ConstraintLayout layoutDeposit,
      @NonNull TextView tvDeposit, @NonNull View view12) {
    this.rootView = rootView;
    this.ivDepositImg = ivDepositImg;
    this.layoutDeposit = layoutDeposit;
    this.tvDeposit = tvDeposit;
    this.view12 = view12;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDepositMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDepositMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_deposit_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDepositMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ivDepositImg;
      ImageView ivDepositImg = rootView.findViewById(id);
      if (ivDepositImg == null) {
        break missingId;
      }

      // This value comes from casting the root, not from a lookup, so it can never trigger the
      // missing-view path. id keeps its previous value across this step.
      ConstraintLayout layoutDeposit = (ConstraintLayout) rootView;

      id = R.id.tvDeposit;
      TextView tvDeposit = rootView.findViewById(id);
      if (tvDeposit == null) {
        break missingId;
      }

      id = R.id.view12;
      // view12 is typed as View, so any view type at that id is accepted; only its absence makes
      // bind fail.
      View view12 = rootView.findViewById(id);
      if (view12 == null) {
        break missingId;
      }

      return new ItemDepositMainBinding((ConstraintLayout) rootView, ivDepositImg, layoutDeposit,
          tvDeposit, view12);
    }
    // This line is reached only through a break. For example, if ivDepositImg is found but
    // tvDeposit is not, id equals R.id.tvDeposit and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
