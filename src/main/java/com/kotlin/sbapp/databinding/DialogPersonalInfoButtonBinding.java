/*
 * Gives typed access to the dialog_personal_info_button layout: two EditText inputs with their
 * titles, confirm and verify TextViews, a close image, a dialog title and a plain view under a
 * ConstraintLayout root. inflate loads the layout and passes the root to bind, which checks nine
 * ids in a fixed sequence and throws on the first that is absent. Only when all nine resolve does
 * it build the holder, whose fields are final and set once, so every field of a returned binding
 * refers to a view in the same tree.
 */
package com.kotlin.sbapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.kotlin.sbapp.R;

public final class DialogPersonalInfoButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnSure;

  @NonNull
  public final TextView btnVerify;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final EditText editEnterFirst;

  @NonNull
  public final EditText editEnterSecond;

  @NonNull
  public final TextView firstTitle;

  @NonNull
  public final TextView secondTitle;

  @NonNull
  public final View view2;

  /**
   * Private so that the only route to an instance is through bind and its presence checks.
   */
  private DialogPersonalInfoButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnSure, @NonNull TextView btnVerify, @NonNull ImageView closeBtn,
      @NonNull TextView dialogTitle, @NonNull EditText editEnterFirst,
      @NonNull EditText editEnterSecond, @NonNull TextView firstTitle,
      @NonNull TextView secondTitle, @NonNull View view2) {
    this.rootView = rootView;
    this.btnSure = btnSure;
    this.btnVerify = btnVerify;
    this.closeBtn = closeBtn;
    this.dialogTitle = dialogTitle;
    this.editEnterFirst = editEnterFirst;
    this.editEnterSecond = editEnterSecond;
    this.firstTitle = firstTitle;
    this.secondTitle = secondTitle;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPersonalInfoButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPersonalInfoButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root, not the parent, is returned because attach is false; when attachToParent is
    // true the parent must be non-null for addView to succeed.
    View root = inflater.inflate(R.layout.dialog_personal_info_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPersonalInfoButtonBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups stop at the first absent id: if btn_verify and edit_enter_second were both
      // missing, only btn_verify appears in the message.
      id = R.id.btn_sure;
      TextView btnSure = rootView.findViewById(id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.btn_verify;
      TextView btnVerify = rootView.findViewById(id);
      if (btnVerify == null) {
        break missingId;
      }

      id = R.id.close_btn;
      ImageView closeBtn = rootView.findViewById(id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = rootView.findViewById(id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.edit_enter_first;
      // The EditText type is enforced by the assignment, so a view with this id that is not an
      // EditText throws ClassCastException rather than reporting a missing view.
      EditText editEnterFirst = rootView.findViewById(id);
      if (editEnterFirst == null) {
        break missingId;
      }

      id = R.id.edit_enter_second;
      EditText editEnterSecond = rootView.findViewById(id);
      if (editEnterSecond == null) {
        break missingId;
      }

      id = R.id.first_title;
      TextView firstTitle = rootView.findViewById(id);
      if (firstTitle == null) {
        break missingId;
      }

      id = R.id.second_title;
      TextView secondTitle = rootView.findViewById(id);
      if (secondTitle == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout happens last; any other root type throws
      // ClassCastException after all nine children were found.
      return new DialogPersonalInfoButtonBinding((ConstraintLayout) rootView, btnSure, btnVerify,
          closeBtn, dialogTitle, editEnterFirst, editEnterSecond, firstTitle, secondTitle, view2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
