/*
 * Gives typed access to the withdrawal form layout: a NestedScrollView root with twelve required
 * children, among them two RecyclerViews, a CardView, an EditText and two EditTextCustomView
 * fields. Callers either inflate through one of the overloads or call bind on an existing root.
 * bind checks the twelve ids in declaration order and builds the instance only after all of them
 * are found. If any one child is absent, the whole bind fails with a NullPointerException naming
 * that id. Removing or renaming a view in the layout therefore makes bind throw unless the
 * matching lookup here changes too.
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

import com.kotlin.sbapp.R;
import com.kotlin.sbapp.customview.EditTextCustomView;

public final class FragmentWithdrawalBinding implements ViewBinding {
  /**
   * Private; callers reach the root through getRoot, which returns it typed as NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView btnSure;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView title1;

  @NonNull
  public final TextView title2;

  @NonNull
  public final RecyclerView walletRecyclerView;

  @NonNull
  public final TextView withdrawalAll;

  @NonNull
  public final CardView withdrawalAmountLayout;

  @NonNull
  public final EditText withdrawalEditAmount;

  @NonNull
  public final EditTextCustomView withdrawalEdittextOther;

  @NonNull
  public final EditTextCustomView withdrawalEdittextPassword;

  @NonNull
  public final TextView withdrawalLimited;

  @NonNull
  public final RecyclerView withdrawalRecyclerview;

  /**
   * Only bind calls this constructor, and only after every lookup has succeeded, so each field is
   * non-null for the life of the instance.
   */
  private FragmentWithdrawalBinding(@NonNull NestedScrollView rootView, @NonNull TextView btnSure,
      @NonNull TextView title, @NonNull TextView title1, @NonNull TextView title2,
      @NonNull RecyclerView walletRecyclerView, @NonNull TextView withdrawalAll,
      @NonNull CardView withdrawalAmountLayout, @NonNull EditText withdrawalEditAmount,
      @NonNull EditTextCustomView withdrawalEdittextOther,
      @NonNull EditTextCustomView withdrawalEdittextPassword, @NonNull TextView withdrawalLimited,
      @NonNull RecyclerView withdrawalRecyclerview) {
    this.rootView = rootView;
    this.btnSure = btnSure;
    this.title = title;
    this.title1 = title1;
    this.title2 = title2;
    this.walletRecyclerView = walletRecyclerView;
    this.withdrawalAll = withdrawalAll;
    this.withdrawalAmountLayout = withdrawalAmountLayout;
    this.withdrawalEditAmount = withdrawalEditAmount;
    this.withdrawalEdittextOther = withdrawalEdittextOther;
    this.withdrawalEdittextPassword = withdrawalEdittextPassword;
    this.withdrawalLimited = withdrawalLimited;
    this.withdrawalRecyclerview = withdrawalRecyclerview;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWithdrawalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWithdrawalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false in this inflater call. A non-null parent only shapes the root's
    // layout params. addView below attaches the root when asked, and it throws if parent is null.
    View root = inflater.inflate(R.layout.fragment_withdrawal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWithdrawalBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // btnSure is declared as a TextView, so the view at btn_sure must be a TextView or a
      // subclass, or this assignment throws a ClassCastException.
      id = R.id.btn_sure;
      TextView btnSure = rootView.findViewById(id);
      if (btnSure == null) {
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

      id = R.id.wallet_recycler_view;
      RecyclerView walletRecyclerView = rootView.findViewById(id);
      if (walletRecyclerView == null) {
        break missingId;
      }

      id = R.id.withdrawal_all;
      TextView withdrawalAll = rootView.findViewById(id);
      if (withdrawalAll == null) {
        break missingId;
      }

      id = R.id.withdrawal_amount_layout;
      CardView withdrawalAmountLayout = rootView.findViewById(id);
      if (withdrawalAmountLayout == null) {
        break missingId;
      }

      id = R.id.withdrawal_edit_amount;
      EditText withdrawalEditAmount = rootView.findViewById(id);
      if (withdrawalEditAmount == null) {
        break missingId;
      }

      id = R.id.withdrawal_edittext_other;
      // Both of these fields are typed as EditTextCustomView, so a view of another type at these
      // ids would fail the assignment with a ClassCastException.
      EditTextCustomView withdrawalEdittextOther = rootView.findViewById(id);
      if (withdrawalEdittextOther == null) {
        break missingId;
      }

      id = R.id.withdrawal_edittext_password;
      EditTextCustomView withdrawalEdittextPassword = rootView.findViewById(id);
      if (withdrawalEdittextPassword == null) {
        break missingId;
      }

      id = R.id.withdrawal_limited;
      TextView withdrawalLimited = rootView.findViewById(id);
      if (withdrawalLimited == null) {
        break missingId;
      }

      id = R.id.withdrawal_recyclerview;
      RecyclerView withdrawalRecyclerview = rootView.findViewById(id);
      if (withdrawalRecyclerview == null) {
        break missingId;
      }

      // Reaching this line means all twelve lookups returned views. The root itself is cast, so a
      // layout whose root is not a NestedScrollView throws a ClassCastException here.
      return new FragmentWithdrawalBinding((NestedScrollView) rootView, btnSure, title, title1,
          title2, walletRecyclerView, withdrawalAll, withdrawalAmountLayout, withdrawalEditAmount,
          withdrawalEdittextOther, withdrawalEdittextPassword, withdrawalLimited,
          withdrawalRecyclerview);
    }
    // id holds the last id tried. For example, if only the withdrawal_limited view is absent, id
    // is R.id.withdrawal_limited, and getResourceName expands it to a full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
