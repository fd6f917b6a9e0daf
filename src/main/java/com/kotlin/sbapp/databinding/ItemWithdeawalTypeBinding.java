/*
 * Holds typed references to the item_withdeawal_type layout's root and three TextViews, and
 * exposes the root a second time as withdrawalItem. inflate builds the view tree and hands it to
 * bind. bind checks the ids in a fixed order and throws a NullPointerException naming the first id
 * it cannot find, so a returned binding never holds a missing view.
 */
package com.kotlin.sbapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.kotlin.sbapp.R;

public final class ItemWithdeawalTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView withdrawalAddition;

  @NonNull
  public final TextView withdrawalBank;

  /**
   * This is the same object as rootView, because bind takes it from the root instead of looking it
   * up by id.
   */
  @NonNull
  public final ConstraintLayout withdrawalItem;

  @NonNull
  public final TextView withdrawalType;

  private ItemWithdeawalTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView withdrawalAddition, @NonNull TextView withdrawalBank,
      @NonNull ConstraintLayout withdrawalItem, @NonNull TextView withdrawalType) {
    this.rootView = rootView;
    this.withdrawalAddition = withdrawalAddition;
    this.withdrawalBank = withdrawalBank;
    this.withdrawalItem = withdrawalItem;
    this.withdrawalType = withdrawalType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWithdeawalTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWithdeawalTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the root take layout params from parent without the inflater
    // adding it; a null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.item_withdeawal_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWithdeawalTypeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // Lookups run addition, bank, type; when several ids are absent, only the first in this
      // order is reported.
      id = R.id.withdrawal_addition;
      TextView withdrawalAddition = rootView.findViewById(id);
      if (withdrawalAddition == null) {
        break missingId;
      }

      id = R.id.withdrawal_bank;
      TextView withdrawalBank = rootView.findViewById(id);
      if (withdrawalBank == null) {
        break missingId;
      }

      // No id check is made here because the root also serves as the item container, and the cast
      // throws ClassCastException if the root is some other type.
      ConstraintLayout withdrawalItem = (ConstraintLayout) rootView;

      id = R.id.withdrawal_type;
      TextView withdrawalType = rootView.findViewById(id);
      if (withdrawalType == null) {
        break missingId;
      }

      return new ItemWithdeawalTypeBinding((ConstraintLayout) rootView, withdrawalAddition,
          withdrawalBank, withdrawalItem, withdrawalType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
