/*
 * Inflates or wraps the fragment_bank_card layout and holds typed references to its root
 * ConstraintLayout, a RecyclerView and a TextView. inflate builds the tree and hands it to bind,
 * which checks both IDs and throws a NullPointerException naming the first one it cannot find.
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

public final class FragmentBankCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView bankCardRecyclerview;

  @NonNull
  public final TextView title1;

  private FragmentBankCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView bankCardRecyclerview, @NonNull TextView title1) {
    this.rootView = rootView;
    this.bankCardRecyclerview = bankCardRecyclerview;
    this.title1 = title1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBankCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBankCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_bank_card, parent, false);
    // Attaching is done by hand here, and passing true with a null parent throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBankCardBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its ID so the error can name it.
    int id;
    // bank_card_recyclerview is checked before title1, so if both are missing the message names
    // bank_card_recyclerview. If only title1 is missing, id holds R.id.title1 at the break.
    missingId: {
      id = R.id.bank_card_recyclerview;
      RecyclerView bankCardRecyclerview = rootView.findViewById(id);
      if (bankCardRecyclerview == null) {
        break missingId;
      }

      id = R.id.title1;
      TextView title1 = rootView.findViewById(id);
      if (title1 == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after both views are found.
      return new FragmentBankCardBinding((ConstraintLayout) rootView, bankCardRecyclerview, title1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
