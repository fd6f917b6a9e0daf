/*
 * Inflates or wraps the fragment_deposit layout and holds typed references to its root
 * ConstraintLayout, a RecyclerView and a TextView. Both inflate methods end in bind, which either
 * returns a binding with both views found or throws a NullPointerException naming the missing ID.
 */
package com.kotlin.sbapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.kotlin.sbapp.R;

public final class FragmentDepositBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView depositRecyclerview;

  @NonNull
  public final TextView title1;

  private FragmentDepositBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView depositRecyclerview, @NonNull TextView title1) {
    this.rootView = rootView;
    this.depositRecyclerview = depositRecyclerview;
    this.title1 = title1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDepositBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDepositBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the layout's root as the returned view. The parent, when
    // given, only supplies its layout parameters before the optional addView.
    View root = inflater.inflate(R.layout.fragment_deposit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDepositBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its ID so the error can name it.
    int id;
    missingId: {
      id = R.id.deposit_recyclerview;
      // The generic findViewById casts its result to RecyclerView, so a different widget under
      // this ID throws ClassCastException instead of failing the null check.
      RecyclerView depositRecyclerview = rootView.findViewById(id);
      if (depositRecyclerview == null) {
        break missingId;
      }

      id = R.id.title1;
      TextView title1 = rootView.findViewById(id);
      if (title1 == null) {
        break missingId;
      }

      return new FragmentDepositBinding((ConstraintLayout) rootView, depositRecyclerview, title1);
    }
    // id is the last ID tried, and getResourceName turns it into a package:id/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
