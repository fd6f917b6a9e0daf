/*
 * Gives typed access to a function item layout: an ImageView icon and a TextView title under a
 * ConstraintLayout root. inflate builds the tree and calls bind. bind requires both children,
 * checking the icon before the title, and otherwise throws a NullPointerException naming the first
 * one not found.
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

public final class ItemMyFunctionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView functionIcon;

  @NonNull
  public final TextView functionTitle;

  private ItemMyFunctionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView functionIcon, @NonNull TextView functionTitle) {
    this.rootView = rootView;
    this.functionIcon = functionIcon;
    this.functionTitle = functionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent passed here only determines the root's layout params. attachToRoot stays false,
    // and addView below does the attaching, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_my_function, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyFunctionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.function_icon;
      ImageView functionIcon = rootView.findViewById(id);
      if (functionIcon == null) {
        break missingId;
      }

      id = R.id.function_title;
      TextView functionTitle = rootView.findViewById(id);
      if (functionTitle == null) {
        break missingId;
      }

      // This line is reached only when both lookups have succeeded. The root must be a
      // ConstraintLayout or this cast throws a ClassCastException.
      return new ItemMyFunctionBinding((ConstraintLayout) rootView, functionIcon, functionTitle);
    }
    // If both views are missing, only R.id.function_icon is reported, because the search stops at
    // the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
