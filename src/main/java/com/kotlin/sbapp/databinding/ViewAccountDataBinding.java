/*
 * Binds the view_account_data layout, which has three TextViews and one plain View beneath a
 * ConstraintLayout root. inflate builds the tree and may add it to a parent before bind finds the
 * four children in order. If one is missing, bind throws a NullPointerException with the resource
 * name of the first missing id, so every field of a returned binding is non-null.
 */
package com.kotlin.sbapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.kotlin.sbapp.R;

public final class ViewAccountDataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView accountContent;

  @NonNull
  public final TextView accountTitle;

  /**
   * Typed as TextView, so a setting_btn element of any other widget type makes bind throw
   * ClassCastException when the lookup result is assigned.
   */
  @NonNull
  public final TextView settingBtn;

  /**
   * Held as a bare View, so a widget of any type with the id view satisfies bind.
   */
  @NonNull
  public final View view;

  private ViewAccountDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView accountContent, @NonNull TextView accountTitle,
      @NonNull TextView settingBtn, @NonNull View view) {
    this.rootView = rootView;
    this.accountContent = accountContent;
    this.accountTitle = accountTitle;
    this.settingBtn = settingBtn;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAccountDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAccountDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent throws at addView, since attaching is done by hand
    // after an inflate that does not attach.
    View root = inflater.inflate(R.layout.view_account_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAccountDataBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.account_content;
      TextView accountContent = rootView.findViewById(id);
      if (accountContent == null) {
        break missingId;
      }

      id = R.id.account_title;
      TextView accountTitle = rootView.findViewById(id);
      if (accountTitle == null) {
        break missingId;
      }

      id = R.id.setting_btn;
      TextView settingBtn = rootView.findViewById(id);
      if (settingBtn == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new ViewAccountDataBinding((ConstraintLayout) rootView, accountContent, accountTitle,
          settingBtn, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
