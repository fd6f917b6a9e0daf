/*
 * Inflates or wraps the fragment_add_bank_card layout and keeps typed references to its root
 * ConstraintLayout and eleven views found by ID, five of them EditTextCustomView and one a
 * MaterialSpinner. Both inflate methods end in bind. bind either reaches the private constructor
 * with all eleven views found or throws a NullPointerException naming the first ID it could not
 * find. Fields are final, so a binding never changes which views it points to.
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

public final class FragmentAddBankCardBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot; it is not looked up by ID but taken from the View
   * passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditTextCustomView addBankcardCity;

  @NonNull
  public final EditTextCustomView addBankcardName;

  @NonNull
  public final EditTextCustomView addBankcardNumber;

  @NonNull
  public final EditTextCustomView addBankcardPay;

  @NonNull
  public final EditTextCustomView addBankcardProvince;

  @NonNull
  public final TextView btnSure;

  @NonNull
  public final LinearLayout layout1;

  @NonNull
  public final MaterialSpinner spinner;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView title2;

  private FragmentAddBankCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditTextCustomView addBankcardCity, @NonNull EditTextCustomView addBankcardName,
      @NonNull EditTextCustomView addBankcardNumber, @NonNull EditTextCustomView addBankcardPay,
      @NonNull EditTextCustomView addBankcardProvince, @NonNull TextView btnSure,
      @NonNull LinearLayout layout1, @NonNull MaterialSpinner spinner, @NonNull TextView text1,
      @NonNull TextView title, @NonNull TextView title2) {
    this.rootView = rootView;
    this.addBankcardCity = addBankcardCity;
    this.addBankcardName = addBankcardName;
    this.addBankcardNumber = addBankcardNumber;
    this.addBankcardPay = addBankcardPay;
    this.addBankcardProvince = addBankcardProvince;
    this.btnSure = btnSure;
    this.layout1 = layout1;
    this.spinner = spinner;
    this.text1 = text1;
    this.title = title;
    this.title2 = title2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching, so the root's layout
   * parameters are not resolved against a container.
   */
  @NonNull
  public static FragmentAddBankCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddBankCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and a possibly null parent. The parent, if given, only
    // shapes the root's layout parameters before the optional addView.
    View root = inflater.inflate(R.layout.fragment_add_bank_card, parent, false);
    // attachToParent true with a null parent fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddBankCardBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its ID so the error can name it.
    int id;
    missingId: {
      id = R.id.add_bankcard_city;
      // findViewById searches rootView and everything under it, and its generic result is cast to
      // EditTextCustomView on assignment. A view with this ID but of another class therefore
      // throws ClassCastException instead of reaching the null check.
      EditTextCustomView addBankcardCity = rootView.findViewById(id);
      if (addBankcardCity == null) {
        break missingId;
      }

      id = R.id.add_bankcard_name;
      EditTextCustomView addBankcardName = rootView.findViewById(id);
      if (addBankcardName == null) {
        break missingId;
      }

      id = R.id.add_bankcard_number;
      EditTextCustomView addBankcardNumber = rootView.findViewById(id);
      if (addBankcardNumber == null) {
        break missingId;
      }

      id = R.id.add_bankcard_pay;
      EditTextCustomView addBankcardPay = rootView.findViewById(id);
      if (addBankcardPay == null) {
        break missingId;
      }

      id = R.id.add_bankcard_province;
      EditTextCustomView addBankcardProvince = rootView.findViewById(id);
      if (addBankcardProvince == null) {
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
      MaterialSpinner spinner = rootView.findViewById(id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = rootView.findViewById(id);
      if (text1 == null) {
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

      // rootView is cast to ConstraintLayout only here, after all eleven lookups succeed, so a
      // root of another type throws ClassCastException rather than the missing-view error.
      return new FragmentAddBankCardBinding((ConstraintLayout) rootView, addBankcardCity,
          addBankcardName, addBankcardNumber, addBankcardPay, addBankcardProvince, btnSure, layout1,
          spinner, text1, title, title2);
    }
    // id still holds the ID whose lookup returned null, and getResourceName converts it to a
    // readable package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
