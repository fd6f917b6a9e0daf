/*
 * Gives typed access to a price item layout whose LinearLayout root holds one required TextView,
 * money. bind looks up money and reuses the root as priceMainLayout. If money is absent, bind
 * throws a NullPointerException that names it.
 */
package com.kotlin.sbapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.kotlin.sbapp.R;

public final class ItemDepositPriceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView money;

  /**
   * This refers to the same LinearLayout as rootView; no separate view exists for it.
   */
  @NonNull
  public final LinearLayout priceMainLayout;

  private ItemDepositPriceBinding(@NonNull LinearLayout rootView, @NonNull TextView money,
      @NonNull LinearLayout priceMainLayout) {
    this.rootView = rootView;
    this.money = money;
    this.priceMainLayout = priceMainLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDepositPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDepositPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_deposit_price, parent, false);
    // Passing true for attachToParent with a null parent makes addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDepositPriceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // money is the only lookup, so the error path can only ever report R.id.money.
    missingId: {
      id = R.id.money;
      TextView money = rootView.findViewById(id);
      if (money == null) {
        break missingId;
      }

      // If the root is not a LinearLayout, this cast throws a ClassCastException, after money has
      // already been found.
      LinearLayout priceMainLayout = (LinearLayout) rootView;

      return new ItemDepositPriceBinding((LinearLayout) rootView, money, priceMainLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
