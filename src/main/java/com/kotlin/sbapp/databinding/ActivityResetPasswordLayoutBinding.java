/*
 * Wraps an inflated activity_reset_password_layout rooted at a NestedScrollView. It exposes two
 * text buttons, two EditTextCustomView inputs and two included sub-layouts as typed fields.
 * inflate builds the tree and passes it to bind. bind checks nine ids in order, wraps each include
 * in its own binding class, and either returns a filled instance or throws an exception naming the
 * first missing id.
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
import com.kotlin.sbapp.customview.EditTextCustomView;

public final class ActivityResetPasswordLayoutBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnSure;

  @NonNull
  public final EditTextCustomView customEditPassword;

  @NonNull
  public final EditTextCustomView customEditUsername;

  @NonNull
  public final ImageView imageView6;

  /**
   * Holds the binding for the partner-icon include rather than the raw view; the include's inner
   * views are reached through it.
   */
  @NonNull
  public final ViewPartnerIconHomeBinding includePartnerIcon;

  @NonNull
  public final ViewTopSportsbetTitleBinding includeTopTitle;

  @NonNull
  public final TextView registerCommandInfo;

  @NonNull
  public final TextView textView12;

  /**
   * Private; the order of arguments in bind must match this list. btnCancel and btnSure are both
   * TextView, so swapping them would compile silently.
   */
  private ActivityResetPasswordLayoutBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView btnCancel, @NonNull TextView btnSure,
      @NonNull EditTextCustomView customEditPassword,
      @NonNull EditTextCustomView customEditUsername, @NonNull ImageView imageView6,
      @NonNull ViewPartnerIconHomeBinding includePartnerIcon,
      @NonNull ViewTopSportsbetTitleBinding includeTopTitle, @NonNull TextView registerCommandInfo,
      @NonNull TextView textView12) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSure = btnSure;
    this.customEditPassword = customEditPassword;
    this.customEditUsername = customEditUsername;
    this.imageView6 = imageView6;
    this.includePartnerIcon = includePartnerIcon;
    this.includeTopTitle = includeTopTitle;
    this.registerCommandInfo = registerCommandInfo;
    this.textView12 = textView12;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResetPasswordLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached so that the layout's own root comes back for bind, then attaches only on
   * request. parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static ActivityResetPasswordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_reset_password_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The NestedScrollView cast comes only in the final return, so a wrong root type is reported as
   * ClassCastException after all nine lookups have passed.
   */
  @NonNull
  public static ActivityResetPasswordLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // If btn_sure and textView12 are both absent, id holds R.id.btn_sure at the break, so only
    // that name is reported.
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_sure;
      TextView btnSure = rootView.findViewById(id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.custom_edit_password;
      EditTextCustomView customEditPassword = rootView.findViewById(id);
      if (customEditPassword == null) {
        break missingId;
      }

      id = R.id.custom_edit_username;
      EditTextCustomView customEditUsername = rootView.findViewById(id);
      if (customEditUsername == null) {
        break missingId;
      }

      id = R.id.imageView6;
      ImageView imageView6 = rootView.findViewById(id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.include_partner_icon;
      View includePartnerIcon = rootView.findViewById(id);
      if (includePartnerIcon == null) {
        break missingId;
      }
      // Hands only the included subtree to the nested binding. A missing include id is caught by
      // the null check above, before any nested binding runs.
      ViewPartnerIconHomeBinding binding_includePartnerIcon = ViewPartnerIconHomeBinding.bind(includePartnerIcon);

      id = R.id.include_top_title;
      View includeTopTitle = rootView.findViewById(id);
      if (includeTopTitle == null) {
        break missingId;
      }
      ViewTopSportsbetTitleBinding binding_includeTopTitle = ViewTopSportsbetTitleBinding.bind(includeTopTitle);

      id = R.id.register_command_info;
      TextView registerCommandInfo = rootView.findViewById(id);
      if (registerCommandInfo == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = rootView.findViewById(id);
      if (textView12 == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view.
      return new ActivityResetPasswordLayoutBinding((NestedScrollView) rootView, btnCancel, btnSure,
          customEditPassword, customEditUsername, imageView6, binding_includePartnerIcon,
          binding_includeTopTitle, registerCommandInfo, textView12);
    }
    // Resolves the id left by the break into a full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
