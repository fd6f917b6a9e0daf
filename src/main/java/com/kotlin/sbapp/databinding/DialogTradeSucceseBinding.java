/*
 * Inflates or wraps the dialog_trade_succese layout and holds typed references to its root
 * ConstraintLayout and to eleven views found by ID. The inflate methods build the view tree and
 * pass it to bind. bind calls the private constructor only when every lookup returns non-null, so
 * every instance has all fields set. When a lookup fails, bind throws a NullPointerException that
 * names the missing ID instead of returning.
 */
package com.kotlin.sbapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.kotlin.sbapp.R;

public final class DialogTradeSucceseBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which returns it as a ConstraintLayout rather than a
   * plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnSure;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  @NonNull
  public final TextView textAmount;

  @NonNull
  public final TextView textAmount2;

  @NonNull
  public final TextView textAmount3;

  @NonNull
  public final View view2;

  /**
   * Private, so every instance comes from bind, whose null checks are what back the NonNull
   * annotations on the fields.
   */
  private DialogTradeSucceseBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnSure,
      @NonNull ImageView closeBtn, @NonNull ConstraintLayout content,
      @NonNull TextView dialogTitle, @NonNull TextView text1, @NonNull TextView text2,
      @NonNull TextView text3, @NonNull TextView textAmount, @NonNull TextView textAmount2,
      @NonNull TextView textAmount3, @NonNull View view2) {
    this.rootView = rootView;
    this.btnSure = btnSure;
    this.closeBtn = closeBtn;
    this.content = content;
    this.dialogTitle = dialogTitle;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.textAmount = textAmount;
    this.textAmount2 = textAmount2;
    this.textAmount3 = textAmount3;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTradeSucceseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTradeSucceseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, and parent only supplies layout parameters for the
    // root. The manual addView below keeps root as the layout's own top view, which bind needs,
    // instead of the parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.dialog_trade_succese, parent, false);
    // Passing true with a null parent throws a NullPointerException here, so attaching needs a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTradeSucceseBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its ID so the error can name it.
    int id;
    // Lookups run in field order and stop at the first null, leaving id set to that view's ID. For
    // example, with btn_sure present and close_btn absent, the break leaves id equal to
    // R.id.close_btn.
    missingId: {
      id = R.id.btn_sure;
      TextView btnSure = rootView.findViewById(id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.close_btn;
      ImageView closeBtn = rootView.findViewById(id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = rootView.findViewById(id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = rootView.findViewById(id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = rootView.findViewById(id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.text3;
      TextView text3 = rootView.findViewById(id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.text_amount;
      TextView textAmount = rootView.findViewById(id);
      if (textAmount == null) {
        break missingId;
      }

      id = R.id.text_amount2;
      TextView textAmount2 = rootView.findViewById(id);
      if (textAmount2 == null) {
        break missingId;
      }

      id = R.id.text_amount3;
      TextView textAmount3 = rootView.findViewById(id);
      if (textAmount3 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      return new DialogTradeSucceseBinding((ConstraintLayout) rootView, btnSure, closeBtn, content,
          dialogTitle, text1, text2, text3, textAmount, textAmount2, textAmount3, view2);
    }
    // getResourceName turns the numeric ID into a package:type/entry name, so in that example the
    // message ends in id/close_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
