/*
 * Inflates or wraps the fragment_artificial_deposit layout, whose root is a NestedScrollView
 * rather than a ConstraintLayout, and holds typed references to sixteen views found by ID inside
 * it. inflate builds the tree and passes it to bind. bind finds each view in field order and calls
 * the private constructor only when every lookup is non-null, so all public fields are set on any
 * instance. The first missing ID ends the lookups with a NullPointerException naming it.
 */
package com.kotlin.sbapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jaredrummler.materialspinner.MaterialSpinner;
import com.kotlin.sbapp.R;
import com.kotlin.sbapp.customview.EditTextCustomView;

public final class FragmentArtificialDepositBinding implements ViewBinding {
  /**
   * Typed as NestedScrollView, so getRoot returns the scroll container itself and callers can use
   * its scrolling methods without a cast.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView btnSure;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView depositBank;

  @NonNull
  public final TextView depositBankCopy;

  @NonNull
  public final TextView depositBankTitle;

  /**
   * Two fields use EditTextCustomView while depositEditAmount is a plain EditText; each is cast to
   * its declared type by the generic findViewById in bind.
   */
  @NonNull
  public final EditTextCustomView depositBanknumber;

  @NonNull
  public final TextView depositClear;

  @NonNull
  public final EditText depositEditAmount;

  @NonNull
  public final EditTextCustomView depositEdittextName;

  @NonNull
  public final TextView depositLimited;

  @NonNull
  public final RecyclerView priceRecyclerView;

  @NonNull
  public final MaterialSpinner spinner;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView title1;

  @NonNull
  public final TextView title2;

  @NonNull
  public final CardView withdrawalAmountLayout;

  /**
   * Private and only called by bind after all sixteen lookups succeed, which is what backs the
   * NonNull annotations.
   */
  private FragmentArtificialDepositBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView btnSure, @NonNull CardView cardView, @NonNull TextView depositBank,
      @NonNull TextView depositBankCopy, @NonNull TextView depositBankTitle,
      @NonNull EditTextCustomView depositBanknumber, @NonNull TextView depositClear,
      @NonNull EditText depositEditAmount, @NonNull EditTextCustomView depositEdittextName,
      @NonNull TextView depositLimited, @NonNull RecyclerView priceRecyclerView,
      @NonNull MaterialSpinner spinner, @NonNull TextView title, @NonNull TextView title1,
      @NonNull TextView title2, @NonNull CardView withdrawalAmountLayout) {
    this.rootView = rootView;
    this.btnSure = btnSure;
    this.cardView = cardView;
    this.depositBank = depositBank;
    this.depositBankCopy = depositBankCopy;
    this.depositBankTitle = depositBankTitle;
    this.depositBanknumber = depositBanknumber;
    this.depositClear = depositClear;
    this.depositEditAmount = depositEditAmount;
    this.depositEdittextName = depositEdittextName;
    this.depositLimited = depositLimited;
    this.priceRecyclerView = priceRecyclerView;
    this.spinner = spinner;
    this.title = title;
    this.title1 = title1;
    this.title2 = title2;
    this.withdrawalAmountLayout = withdrawalAmountLayout;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root has no container-specific layout
   * parameters until some parent adds it.
   */
  @NonNull
  public static FragmentArtificialDepositBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentArtificialDepositBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that it returns the layout's own root. With attach set
    // to true it would return parent instead, and bind would look up views from the wrong top
    // view.
    View root = inflater.inflate(R.layout.fragment_artificial_deposit, parent, false);
    // A true flag with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentArtificialDepositBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its ID so the error can name it.
    int id;
    // Sixteen lookups run in field order, and the first null breaks out with id still set to that
    // view's ID. For example, if btn_sure, card_view and deposit_bank are found but
    // deposit_bank_copy is not, id equals R.id.deposit_bank_copy and the later lookups never run.
    missingId: {
      id = R.id.btn_sure;
      TextView btnSure = rootView.findViewById(id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.card_view;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.deposit_bank;
      TextView depositBank = rootView.findViewById(id);
      if (depositBank == null) {
        break missingId;
      }

      id = R.id.deposit_bank_copy;
      TextView depositBankCopy = rootView.findViewById(id);
      if (depositBankCopy == null) {
        break missingId;
      }

      id = R.id.deposit_bank_title;
      TextView depositBankTitle = rootView.findViewById(id);
      if (depositBankTitle == null) {
        break missingId;
      }

      id = R.id.deposit_banknumber;
      EditTextCustomView depositBanknumber = rootView.findViewById(id);
      if (depositBanknumber == null) {
        break missingId;
      }

      id = R.id.deposit_clear;
      TextView depositClear = rootView.findViewById(id);
      if (depositClear == null) {
        break missingId;
      }

      id = R.id.deposit_edit_amount;
      // The generic findViewById result is cast to EditText on assignment, so a view with this ID
      // of an unrelated class throws ClassCastException before the null check.
      EditText depositEditAmount = rootView.findViewById(id);
      if (depositEditAmount == null) {
        break missingId;
      }

      id = R.id.deposit_edittext_name;
      EditTextCustomView depositEdittextName = rootView.findViewById(id);
      if (depositEdittextName == null) {
        break missingId;
      }

      id = R.id.deposit_limited;
      TextView depositLimited = rootView.findViewById(id);
      if (depositLimited == null) {
        break missingId;
      }

      id = R.id.price_recycler_view;
      RecyclerView priceRecyclerView = rootView.findViewById(id);
      if (priceRecyclerView == null) {
        break missingId;
      }

      id = R.id.spinner;
      MaterialSpinner spinner = rootView.findViewById(id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title1;
      TextView title1 = rootView.findViewById(id);
      if (title1 == null) {
        break missingId;
      }

      id = R.id.title2;
      TextView title2 = rootView.findViewById(id);
      if (title2 == null) {
        break missingId;
      }

      id = R.id.withdrawal_amount_layout;
      CardView withdrawalAmountLayout = rootView.findViewById(id);
      if (withdrawalAmountLayout == null) {
        break missingId;
      }

      // The root is cast to NestedScrollView only here, so a different root type throws
      // ClassCastException after all sixteen lookups have succeeded.
      return new FragmentArtificialDepositBinding((NestedScrollView) rootView, btnSure, cardView,
          depositBank, depositBankCopy, depositBankTitle, depositBanknumber, depositClear,
          depositEditAmount, depositEdittextName, depositLimited, priceRecyclerView, spinner, title,
          title1, title2, withdrawalAmountLayout);
    }
    // getResourceName gives a package:id/entry name, so in the example above the message ends in
    // id/deposit_bank_copy.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
