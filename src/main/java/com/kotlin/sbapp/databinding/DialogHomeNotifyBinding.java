/*
 * Gives typed access to the dialog_home_notify layout, whose root is a NestedScrollView containing
 * a title, notification text, a confirm button, a close image and a plain view. inflate produces
 * the root and bind resolves the five ids in turn; the first one not found ends the search and
 * raises an exception, otherwise all five end up in final fields alongside the root.
 */
package com.kotlin.sbapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.kotlin.sbapp.R;

public final class DialogHomeNotifyBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView btnSure;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final TextView notifyContent;

  @NonNull
  public final View view2;

  private DialogHomeNotifyBinding(@NonNull NestedScrollView rootView, @NonNull TextView btnSure,
      @NonNull ImageView closeBtn, @NonNull TextView dialogTitle, @NonNull TextView notifyContent,
      @NonNull View view2) {
    this.rootView = rootView;
    this.btnSure = btnSure;
    this.closeBtn = closeBtn;
    this.dialogTitle = dialogTitle;
    this.notifyContent = notifyContent;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHomeNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHomeNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so this returns the NestedScrollView root itself; the parent only shapes
    // layout params unless attachToParent asks for addView, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_home_notify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHomeNotifyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Searched in this order: btn_sure, close_btn, dialog_title, notify_content, view2; with
      // notify_content alone missing, the message names notify_content.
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

      id = R.id.dialog_title;
      TextView dialogTitle = rootView.findViewById(id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.notify_content;
      TextView notifyContent = rootView.findViewById(id);
      if (notifyContent == null) {
        break missingId;
      }

      id = R.id.view2;
      // A plain View type accepts any widget class carrying this id.
      View view2 = rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      // The root must actually be a NestedScrollView; any other root type throws
      // ClassCastException at this cast.
      return new DialogHomeNotifyBinding((NestedScrollView) rootView, btnSure, closeBtn,
          dialogTitle, notifyContent, view2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
