/*
 * Binds the view_personal_data layout, keeping its ConstraintLayout root and two TextViews found
 * by ID. inflate builds the layout and optionally attaches it to a parent, and then calls bind,
 * which can also wrap a root inflated elsewhere. If either ID finds nothing, bind throws a
 * NullPointerException naming it.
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

public final class ViewPersonalDataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView personalData;

  @NonNull
  public final TextView personalMoneyNumber;

  private ViewPersonalDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView personalData, @NonNull TextView personalMoneyNumber) {
    this.rootView = rootView;
    this.personalData = personalData;
    this.personalMoneyNumber = personalMoneyNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPersonalDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPersonalDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent without attaching, so it gets matching layout
    // parameters; attaching happens only on request and then requires a non-null parent.
    View root = inflater.inflate(R.layout.view_personal_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPersonalDataBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the return, leaving id set to the ID that was not found.
    // Example: if personal_data is found but personal_money_number is not, the message names
    // personal_money_number.
    missingId: {
      id = R.id.personal_data;
      TextView personalData = rootView.findViewById(id);
      if (personalData == null) {
        break missingId;
      }

      id = R.id.personal_money_number;
      TextView personalMoneyNumber = rootView.findViewById(id);
      if (personalMoneyNumber == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ViewPersonalDataBinding((ConstraintLayout) rootView, personalData,
          personalMoneyNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
