/*
 * Inflates or wraps the fragment_add_digital_bank_ layout and holds typed references to its root
 * ConstraintLayout and six views found by ID. inflate builds the tree and hands it to bind. bind
 * checks each ID in turn and builds the binding only if all six are found; otherwise it throws a
 * NullPointerException naming the first absent one.
 */
package com.kotlin.sbapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jaredrummler.materialspinner.MaterialSpinner;
import com.kotlin.sbapp.R;
import com.kotlin.sbapp.customview.EditTextCustomView;

public final class FragmentAddDigitalBankBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the View given to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditTextCustomView addBankcardNumber;

  @NonNull
  public final TextView btnSure;

  @NonNull
  public final LinearLayout layout1;

  @NonNull
  public final MaterialSpinner spinner;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView title2;

  private FragmentAddDigitalBankBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditTextCustomView addBankcardNumber, @NonNull TextView btnSure,
      @NonNull LinearLayout layout1, @NonNull MaterialSpinner spinner, @NonNull TextView title,
      @NonNull TextView title2) {
    this.rootView = rootView;
    this.addBankcardNumber = addBankcardNumber;
    this.btnSure = btnSure;
    this.layout1 = layout1;
    this.spinner = spinner;
    this.title = title;
    this.title2 = title2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddDigitalBankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddDigitalBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. Attaching is done by addView below so that root stays the
    // layout's own top view, which bind expects.
    View root = inflater.inflate(R.layout.fragment_add_digital_bank_, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddDigitalBankBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its ID so the error can name it.
    int id;
    // Checks run in field order and stop at the first null. With add_bankcard_number and btn_sure
    // present but layout1 absent, the break leaves id at R.id.layout1 and the message names
    // layout1.
    missingId: {
      id = R.id.add_bankcard_number;
      EditTextCustomView addBankcardNumber = rootView.findViewById(id);
      if (addBankcardNumber == null) {
        break missingId;
      }

      id = R.id.btn_sure;
      TextView btnSure = rootView.findViewById(id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.layout1;
      LinearLayout layout1 = rootView.findViewById(id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.spinner;
      // The generic findViewById result is cast to MaterialSpinner on assignment, so an ID bound
      // to another widget class throws ClassCastException here rather than failing the null check.
      MaterialSpinner spinner = rootView.findViewById(id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title2;
      TextView title2 = rootView.findViewById(id);
      if (title2 == null) {
        break missingId;
      }

      return new FragmentAddDigitalBankBinding((ConstraintLayout) rootView, addBankcardNumber,
          btnSure, layout1, spinner, title, title2);
    }
    // getResourceName turns id into a package:id/entry string for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
