/*
 * Binds the fragment_deposit_normal layout to typed view references with a NestedScrollView root.
 * Both inflate overloads build the view tree and pass it to bind, which looks up each of the
 * twelve required children by ID and hands them to the private constructor. If a lookup fails,
 * bind throws before any instance exists, so a constructed binding never holds a null field. After
 * construction the instance only stores references; it attaches, detaches and updates nothing.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.kotlin.sbapp.R;

public final class FragmentDepositNormalBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot, whose override narrows the View type of the ViewBinding
   * interface to NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView anotherfieldRecyclerView;

  @NonNull
  public final TextView btnSure;

  @NonNull
  public final TextView depositClear;

  @NonNull
  public final EditText depositEditAmount;

  @NonNull
  public final TextView depositLimited;

  @NonNull
  public final RecyclerView depositRecyclerView;

  @NonNull
  public final ConstraintLayout layoutOther;

  @NonNull
  public final RecyclerView priceRecyclerView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView title1;

  @NonNull
  public final TextView title2;

  @NonNull
  public final CardView withdrawalAmountLayout;

  /**
   * Private, so instances come from bind, which has already null-checked each argument; the
   * argument order must match bind's call, because swapping two TextViews would still compile but
   * wire the wrong views.
   */
  private FragmentDepositNormalBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView anotherfieldRecyclerView, @NonNull TextView btnSure,
      @NonNull TextView depositClear, @NonNull EditText depositEditAmount,
      @NonNull TextView depositLimited, @NonNull RecyclerView depositRecyclerView,
      @NonNull ConstraintLayout layoutOther, @NonNull RecyclerView priceRecyclerView,
      @NonNull TextView title, @NonNull TextView title1, @NonNull TextView title2,
      @NonNull CardView withdrawalAmountLayout) {
    this.rootView = rootView;
    this.anotherfieldRecyclerView = anotherfieldRecyclerView;
    this.btnSure = btnSure;
    this.depositClear = depositClear;
    this.depositEditAmount = depositEditAmount;
    this.depositLimited = depositLimited;
    this.depositRecyclerView = depositRecyclerView;
    this.layoutOther = layoutOther;
    this.priceRecyclerView = priceRecyclerView;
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

  @NonNull
  public static FragmentDepositNormalBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and is not attached, so
    // the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDepositNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, but attach is
    // always false so the call returns the layout's own root rather than the parent, which is what
    // bind needs.
    View root = inflater.inflate(R.layout.fragment_deposit_normal, parent, false);
    // A true attachToParent with a null parent fails here with a NullPointerException, so callers
    // must pass a parent whenever they ask for attachment.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the optional attach, so a missing ID throws while the root is already
    // inside the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentDepositNormalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes its ID into id before searching, so a break leaves id naming the first view
    // not found; lookups stop at that first miss.
    missingId: {
      id = R.id.anotherfield_recycler_view;
      RecyclerView anotherfieldRecyclerView = rootView.findViewById(id);
      if (anotherfieldRecyclerView == null) {
        break missingId;
      }

      id = R.id.btn_sure;
      TextView btnSure = rootView.findViewById(id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.deposit_clear;
      TextView depositClear = rootView.findViewById(id);
      if (depositClear == null) {
        break missingId;
      }

      id = R.id.deposit_edit_amount;
      EditText depositEditAmount = rootView.findViewById(id);
      if (depositEditAmount == null) {
        break missingId;
      }

      id = R.id.deposit_limited;
      TextView depositLimited = rootView.findViewById(id);
      if (depositLimited == null) {
        break missingId;
      }

      id = R.id.deposit_recycler_view;
      RecyclerView depositRecyclerView = rootView.findViewById(id);
      if (depositRecyclerView == null) {
        break missingId;
      }

      id = R.id.layout_other;
      ConstraintLayout layoutOther = rootView.findViewById(id);
      if (layoutOther == null) {
        break missingId;
      }

      id = R.id.price_recycler_view;
      RecyclerView priceRecyclerView = rootView.findViewById(id);
      if (priceRecyclerView == null) {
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

      // The cast throws ClassCastException if the given view is not a NestedScrollView, even when
      // every required ID exists below it.
      return new FragmentDepositNormalBinding((NestedScrollView) rootView,
          anotherfieldRecyclerView, btnSure, depositClear, depositEditAmount,
          depositLimited, depositRecyclerView, layoutOther, priceRecyclerView, title,
          title1, title2, withdrawalAmountLayout);
    }
    // Example: if deposit_clear is absent but anotherfield_recycler_view and btn_sure exist, id
    // still holds R.id.deposit_clear, and the message ends with its full resource name in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
