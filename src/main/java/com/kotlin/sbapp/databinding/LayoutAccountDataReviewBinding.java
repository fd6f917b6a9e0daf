/*
 * Binds the layout_account_data_review layout, a LinearLayout root holding eight
 * AccountDataCustomView rows that are each found by id. Callers either call inflate, which creates
 * the tree and then binds it, or call bind on a tree they already hold. bind looks up each row in
 * declaration order and throws a NullPointerException naming the first id it fails to find. A
 * returned binding therefore has all eight views non-null.
 */
package com.kotlin.sbapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.kotlin.sbapp.R;
import com.kotlin.sbapp.customview.AccountDataCustomView;

/**
 * Instances exist only through the static factories, since the constructor is private; every field
 * is final and set once.
 */
public final class LayoutAccountDataReviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AccountDataCustomView customBirth;

  @NonNull
  public final AccountDataCustomView customDelivery;

  @NonNull
  public final AccountDataCustomView customEmail;

  @NonNull
  public final AccountDataCustomView customLoginpassword;

  @NonNull
  public final AccountDataCustomView customNickname;

  @NonNull
  public final AccountDataCustomView customPersonalName;

  @NonNull
  public final AccountDataCustomView customPhoneNumber;

  @NonNull
  public final AccountDataCustomView customWithdrawpassword;

  private LayoutAccountDataReviewBinding(@NonNull LinearLayout rootView,
      @NonNull AccountDataCustomView customBirth, @NonNull AccountDataCustomView customDelivery,
      @NonNull AccountDataCustomView customEmail,
      @NonNull AccountDataCustomView customLoginpassword,
      @NonNull AccountDataCustomView customNickname,
      @NonNull AccountDataCustomView customPersonalName,
      @NonNull AccountDataCustomView customPhoneNumber,
      @NonNull AccountDataCustomView customWithdrawpassword) {
    this.rootView = rootView;
    this.customBirth = customBirth;
    this.customDelivery = customDelivery;
    this.customEmail = customEmail;
    this.customLoginpassword = customLoginpassword;
    this.customNickname = customNickname;
    this.customPersonalName = customPersonalName;
    this.customPhoneNumber = customPhoneNumber;
    this.customWithdrawpassword = customWithdrawpassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container; use the
   * three-argument form when the view will go into a known ViewGroup.
   */
  @NonNull
  public static LayoutAccountDataReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAccountDataReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false here so the inflater never attaches; attaching is done by
    // hand below, and that throws if parent is null.
    View root = inflater.inflate(R.layout.layout_account_data_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAccountDataReviewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // Each step overwrites id before its lookup, so after a break id still holds the one that
      // failed, and the message below uses it.
      id = R.id.custom_birth;
      AccountDataCustomView customBirth = rootView.findViewById(id);
      if (customBirth == null) {
        break missingId;
      }

      id = R.id.custom_delivery;
      AccountDataCustomView customDelivery = rootView.findViewById(id);
      if (customDelivery == null) {
        break missingId;
      }

      id = R.id.custom_email;
      AccountDataCustomView customEmail = rootView.findViewById(id);
      if (customEmail == null) {
        break missingId;
      }

      id = R.id.custom_loginpassword;
      AccountDataCustomView customLoginpassword = rootView.findViewById(id);
      if (customLoginpassword == null) {
        break missingId;
      }

      id = R.id.custom_nickname;
      AccountDataCustomView customNickname = rootView.findViewById(id);
      if (customNickname == null) {
        break missingId;
      }

      id = R.id.custom_personal_name;
      AccountDataCustomView customPersonalName = rootView.findViewById(id);
      if (customPersonalName == null) {
        break missingId;
      }

      id = R.id.custom_phone_number;
      AccountDataCustomView customPhoneNumber = rootView.findViewById(id);
      if (customPhoneNumber == null) {
        break missingId;
      }

      id = R.id.custom_withdrawpassword;
      AccountDataCustomView customWithdrawpassword = rootView.findViewById(id);
      if (customWithdrawpassword == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new LayoutAccountDataReviewBinding((LinearLayout) rootView, customBirth, customDelivery,
          customEmail, customLoginpassword, customNickname, customPersonalName, customPhoneNumber,
          customWithdrawpassword);
    }
    // getResourceName turns the numeric id into its package:type/name form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
