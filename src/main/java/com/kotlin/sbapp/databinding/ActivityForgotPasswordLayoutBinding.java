/*
 * Gives typed, final access to the views of the activity_forgot_password_layout resource so
 * callers need no lookups of their own. Both inflate overloads and a direct call to bind end in
 * bind, which finds each required id under the root, wraps the two included sub-layouts in their
 * own binding types and builds the instance through the private constructor. A missing id makes
 * bind throw a NullPointerException that names that resource, so a partly filled binding is never
 * returned.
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
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.kotlin.sbapp.R;
import com.kotlin.sbapp.customview.EditTextCustomView;

public final class ActivityForgotPasswordLayoutBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; it is the same object that was passed to bind, cast to
   * NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnSure;

  /**
   * A ConstraintLayout Group is a helper, not a container; visibility set on it applies to the
   * views it references.
   */
  @NonNull
  public final Group chinaGroup;

  @NonNull
  public final ImageView chinaIcon;

  @NonNull
  public final ConstraintLayout chooseCountryLayout;

  @NonNull
  public final EditTextCustomView customEditPassword;

  @NonNull
  public final EditTextCustomView customEditUsername;

  @NonNull
  public final ImageView imageView6;

  /**
   * This field and includeTopTitle hold bindings of included layouts, not plain views, so their
   * children are reached through these objects.
   */
  @NonNull
  public final ViewPartnerIconHomeBinding includePartnerIcon;

  @NonNull
  public final ViewTopSportsbetTitleBinding includeTopTitle;

  @NonNull
  public final TextView registerCommandInfo;

  @NonNull
  public final Group taiwanGroup;

  @NonNull
  public final ImageView taiwanIcon;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final View view;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private ActivityForgotPasswordLayoutBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView btnCancel, @NonNull TextView btnSure, @NonNull Group chinaGroup,
      @NonNull ImageView chinaIcon, @NonNull ConstraintLayout chooseCountryLayout,
      @NonNull EditTextCustomView customEditPassword,
      @NonNull EditTextCustomView customEditUsername, @NonNull ImageView imageView6,
      @NonNull ViewPartnerIconHomeBinding includePartnerIcon,
      @NonNull ViewTopSportsbetTitleBinding includeTopTitle,
      @NonNull TextView registerCommandInfo, @NonNull Group taiwanGroup,
      @NonNull ImageView taiwanIcon, @NonNull TextView textView10, @NonNull TextView textView12,
      @NonNull TextView textView9, @NonNull View view) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSure = btnSure;
    this.chinaGroup = chinaGroup;
    this.chinaIcon = chinaIcon;
    this.chooseCountryLayout = chooseCountryLayout;
    this.customEditPassword = customEditPassword;
    this.customEditUsername = customEditUsername;
    this.imageView6 = imageView6;
    this.includePartnerIcon = includePartnerIcon;
    this.includeTopTitle = includeTopTitle;
    this.registerCommandInfo = registerCommandInfo;
    this.taiwanGroup = taiwanGroup;
    this.taiwanIcon = taiwanIcon;
    this.textView10 = textView10;
    this.textView12 = textView12;
    this.textView9 = textView9;
    this.view = view;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgotPasswordLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes have nothing to resolve against and are
    // dropped, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgotPasswordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout parameters come from the XML, but attaching is
    // always done by the check below; when attachToParent is true, parent must be non-null or
    // addView fails.
    View root = inflater.inflate(R.layout.activity_forgot_password_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so a layout that lacks a required id fails when it is inflated
    // rather than on first use.
    return bind(root);
  }

  @NonNull
  public static ActivityForgotPasswordLayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      // The lookup order decides which id is reported: if both btn_sure and view are missing, bind
      // stops at btn_sure and only that name appears in the message.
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

      id = R.id.china_group;
      Group chinaGroup = rootView.findViewById(id);
      if (chinaGroup == null) {
        break missingId;
      }

      id = R.id.china_icon;
      ImageView chinaIcon = rootView.findViewById(id);
      if (chinaIcon == null) {
        break missingId;
      }

      id = R.id.choose_country_layout;
      ConstraintLayout chooseCountryLayout = rootView.findViewById(id);
      if (chooseCountryLayout == null) {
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
      // The view found is the root of an included layout and is handed to that layout's own
      // binding type.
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

      id = R.id.taiwan_group;
      Group taiwanGroup = rootView.findViewById(id);
      if (taiwanGroup == null) {
        break missingId;
      }

      id = R.id.taiwan_icon;
      ImageView taiwanIcon = rootView.findViewById(id);
      if (taiwanIcon == null) {
        break missingId;
      }

      id = R.id.textView10;
      TextView textView10 = rootView.findViewById(id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = rootView.findViewById(id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = rootView.findViewById(id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // The cast requires the layout root to be a NestedScrollView; any other root type throws
      // ClassCastException here, after every lookup has passed.
      return new ActivityForgotPasswordLayoutBinding((NestedScrollView) rootView, btnCancel,
          btnSure, chinaGroup, chinaIcon, chooseCountryLayout, customEditPassword,
          customEditUsername, imageView6, binding_includePartnerIcon, binding_includeTopTitle,
          registerCommandInfo, taiwanGroup, taiwanIcon, textView10, textView12, textView9, view);
    }
    // Only a break reaches this line, so id holds the last id tried; getResourceName turns it into
    // a readable name, for example one ending in id/btn_sure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
