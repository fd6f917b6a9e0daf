/*
 * Binds the layout_personal_data_review layout, which has eight PersonalDataCustomView entries, a
 * RadioGroup and five RadioButtons under a ConstraintLayout root. inflate produces the tree and
 * passes it to bind. bind finds all fourteen children by id in a fixed order and stops with a
 * NullPointerException naming the first missing id. A returned binding therefore has every field
 * set, and each RadioButton is its own field, so callers reach each button without going through
 * radioGroup.
 */
package com.kotlin.sbapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.kotlin.sbapp.R;
import com.kotlin.sbapp.customview.PersonalDataCustomView;

/**
 * Construction goes through bind only; the private constructor takes views that have already been
 * checked for null.
 */
public final class LayoutPersonalDataReviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PersonalDataCustomView customBonus;

  @NonNull
  public final PersonalDataCustomView customCommission;

  @NonNull
  public final PersonalDataCustomView customDeposite;

  @NonNull
  public final PersonalDataCustomView customGameEarn;

  @NonNull
  public final PersonalDataCustomView customReturnWater;

  @NonNull
  public final PersonalDataCustomView customTotalResult;

  @NonNull
  public final PersonalDataCustomView customValidBet;

  @NonNull
  public final PersonalDataCustomView customWithdraw;

  /**
   * Found by its own id, like the buttons; bind does not check that the buttons are children of
   * this group.
   */
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton radioLastMonth;

  @NonNull
  public final RadioButton radioRecentSeven;

  @NonNull
  public final RadioButton radioThisMonth;

  @NonNull
  public final RadioButton radioToday;

  @NonNull
  public final RadioButton radioYesterday;

  private LayoutPersonalDataReviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull PersonalDataCustomView customBonus,
      @NonNull PersonalDataCustomView customCommission,
      @NonNull PersonalDataCustomView customDeposite,
      @NonNull PersonalDataCustomView customGameEarn,
      @NonNull PersonalDataCustomView customReturnWater,
      @NonNull PersonalDataCustomView customTotalResult,
      @NonNull PersonalDataCustomView customValidBet,
      @NonNull PersonalDataCustomView customWithdraw, @NonNull RadioGroup radioGroup,
      @NonNull RadioButton radioLastMonth, @NonNull RadioButton radioRecentSeven,
      @NonNull RadioButton radioThisMonth, @NonNull RadioButton radioToday,
      @NonNull RadioButton radioYesterday) {
    this.rootView = rootView;
    this.customBonus = customBonus;
    this.customCommission = customCommission;
    this.customDeposite = customDeposite;
    this.customGameEarn = customGameEarn;
    this.customReturnWater = customReturnWater;
    this.customTotalResult = customTotalResult;
    this.customValidBet = customValidBet;
    this.customWithdraw = customWithdraw;
    this.radioGroup = radioGroup;
    this.radioLastMonth = radioLastMonth;
    this.radioRecentSeven = radioRecentSeven;
    this.radioThisMonth = radioThisMonth;
    this.radioToday = radioToday;
    this.radioYesterday = radioYesterday;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout params from the XML are not resolved against a
   * container.
   */
  @NonNull
  public static LayoutPersonalDataReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPersonalDataReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done by addView below, which needs
    // parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_personal_data_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPersonalDataReviewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // The lookup order is the eight custom views, then radioGroup, then the five buttons; when
      // several ids are absent, only the first in this order appears in the message.
      id = R.id.custom_bonus;
      PersonalDataCustomView customBonus = rootView.findViewById(id);
      if (customBonus == null) {
        break missingId;
      }

      id = R.id.custom_commission;
      PersonalDataCustomView customCommission = rootView.findViewById(id);
      if (customCommission == null) {
        break missingId;
      }

      id = R.id.custom_deposite;
      PersonalDataCustomView customDeposite = rootView.findViewById(id);
      if (customDeposite == null) {
        break missingId;
      }

      id = R.id.custom_game_earn;
      PersonalDataCustomView customGameEarn = rootView.findViewById(id);
      if (customGameEarn == null) {
        break missingId;
      }

      id = R.id.custom_return_water;
      PersonalDataCustomView customReturnWater = rootView.findViewById(id);
      if (customReturnWater == null) {
        break missingId;
      }

      id = R.id.custom_total_result;
      PersonalDataCustomView customTotalResult = rootView.findViewById(id);
      if (customTotalResult == null) {
        break missingId;
      }

      id = R.id.custom_valid_bet;
      PersonalDataCustomView customValidBet = rootView.findViewById(id);
      if (customValidBet == null) {
        break missingId;
      }

      id = R.id.custom_withdraw;
      PersonalDataCustomView customWithdraw = rootView.findViewById(id);
      if (customWithdraw == null) {
        break missingId;
      }

      // This id is spelled radioGroup in camel case, unlike the underscored ids around it;
      // renaming it in the XML changes the R.id field this line refers to.
      id = R.id.radioGroup;
      RadioGroup radioGroup = rootView.findViewById(id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.radio_last_month;
      RadioButton radioLastMonth = rootView.findViewById(id);
      if (radioLastMonth == null) {
        break missingId;
      }

      id = R.id.radio_recent_seven;
      RadioButton radioRecentSeven = rootView.findViewById(id);
      if (radioRecentSeven == null) {
        break missingId;
      }

      id = R.id.radio_this_month;
      RadioButton radioThisMonth = rootView.findViewById(id);
      if (radioThisMonth == null) {
        break missingId;
      }

      id = R.id.radio_today;
      RadioButton radioToday = rootView.findViewById(id);
      if (radioToday == null) {
        break missingId;
      }

      id = R.id.radio_yesterday;
      RadioButton radioYesterday = rootView.findViewById(id);
      if (radioYesterday == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed; the root cast throws ClassCastException
      // if the layout root is not a ConstraintLayout.
      return new LayoutPersonalDataReviewBinding((ConstraintLayout) rootView, customBonus,
          customCommission, customDeposite, customGameEarn, customReturnWater, customTotalResult,
          customValidBet, customWithdraw, radioGroup, radioLastMonth, radioRecentSeven,
          radioThisMonth, radioToday, radioYesterday);
    }
    // id still holds the value from the step that failed, so a missing radio_today, for example,
    // is reported by its full resource name and not by a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
