/*
 * Gives typed, final access to the views of the activity_login_layout resource. Callers inflate
 * through either inflate overload or pass an existing root to bind. Each path ends in bind, which
 * resolves every required id under that root, wraps the two included sub-layouts in their own
 * binding types and builds the instance through the private constructor. The first missing id
 * throws a NullPointerException naming that resource, so no binding with null fields is handed
 * out.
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

public final class ActivityLoginLayoutBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, and typed as NestedScrollView because bind casts the root it was
   * given.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView btnChangeLoginMethod;

  @NonNull
  public final TextView btnCreateAccount;

  @NonNull
  public final TextView btnLogin;

  /**
   * An ImageView despite its name, so its checked state is not kept by the view itself and must be
   * tracked by the caller.
   */
  @NonNull
  public final ImageView checkbox;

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
  public final TextView forgetPassword;

  @NonNull
  public final ImageView imageView6;

  /**
   * This field and includeTopTitle hold the bindings of included layouts; their inner views are
   * reached through these objects, not through fields of this class.
   */
  @NonNull
  public final ViewPartnerIconHomeBinding includePartnerIcon;

  @NonNull
  public final ViewTopSportsbetTitleBinding includeTopTitle;

  /**
   * Typed as ImageView, so it has none of the ProgressBar API.
   */
  @NonNull
  public final ImageView progressBar;

  @NonNull
  public final TextView registerCommandInfo;

  @NonNull
  public final TextView rememberName;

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
   * Private so that the only way in is bind, which has already checked every argument for null.
   */
  private ActivityLoginLayoutBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView btnChangeLoginMethod, @NonNull TextView btnCreateAccount,
      @NonNull TextView btnLogin, @NonNull ImageView checkbox, @NonNull Group chinaGroup,
      @NonNull ImageView chinaIcon, @NonNull ConstraintLayout chooseCountryLayout,
      @NonNull EditTextCustomView customEditPassword,
      @NonNull EditTextCustomView customEditUsername, @NonNull TextView forgetPassword,
      @NonNull ImageView imageView6, @NonNull ViewPartnerIconHomeBinding includePartnerIcon,
      @NonNull ViewTopSportsbetTitleBinding includeTopTitle, @NonNull ImageView progressBar,
      @NonNull TextView registerCommandInfo, @NonNull TextView rememberName,
      @NonNull Group taiwanGroup, @NonNull ImageView taiwanIcon, @NonNull TextView textView10,
      @NonNull TextView textView12, @NonNull TextView textView9, @NonNull View view) {
    this.rootView = rootView;
    this.btnChangeLoginMethod = btnChangeLoginMethod;
    this.btnCreateAccount = btnCreateAccount;
    this.btnLogin = btnLogin;
    this.checkbox = checkbox;
    this.chinaGroup = chinaGroup;
    this.chinaIcon = chinaIcon;
    this.chooseCountryLayout = chooseCountryLayout;
    this.customEditPassword = customEditPassword;
    this.customEditUsername = customEditUsername;
    this.forgetPassword = forgetPassword;
    this.imageView6 = imageView6;
    this.includePartnerIcon = includePartnerIcon;
    this.includeTopTitle = includeTopTitle;
    this.progressBar = progressBar;
    this.registerCommandInfo = registerCommandInfo;
    this.rememberName = rememberName;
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
  public static ActivityLoginLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes are dropped and the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's layout parameters; attaching is done by the
    // check below, and a true flag needs a non-null parent or addView fails.
    View root = inflater.inflate(R.layout.activity_login_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A layout without one of the required ids therefore fails during inflation, not on first use
    // of the field.
    return bind(root);
  }

  @NonNull
  public static ActivityLoginLayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      // Many ids here, such as china_group, custom_edit_password and include_top_title, are also
      // looked up by ActivityForgotPasswordLayoutBinding; each lookup searches only under this
      // root, so the two screens do not clash. The order of the steps decides which id is named
      // when several are absent.
      id = R.id.btn_change_login_method;
      TextView btnChangeLoginMethod = rootView.findViewById(id);
      if (btnChangeLoginMethod == null) {
        break missingId;
      }

      id = R.id.btn_create_account;
      TextView btnCreateAccount = rootView.findViewById(id);
      if (btnCreateAccount == null) {
        break missingId;
      }

      id = R.id.btn_login;
      TextView btnLogin = rootView.findViewById(id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.checkbox;
      ImageView checkbox = rootView.findViewById(id);
      if (checkbox == null) {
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

      id = R.id.forget_password;
      TextView forgetPassword = rootView.findViewById(id);
      if (forgetPassword == null) {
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

      id = R.id.progressBar;
      ImageView progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.register_command_info;
      TextView registerCommandInfo = rootView.findViewById(id);
      if (registerCommandInfo == null) {
        break missingId;
      }

      id = R.id.remember_name;
      TextView rememberName = rootView.findViewById(id);
      if (rememberName == null) {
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

      // The cast requires a NestedScrollView root; any other type throws ClassCastException here,
      // even after every lookup has succeeded.
      return new ActivityLoginLayoutBinding((NestedScrollView) rootView, btnChangeLoginMethod,
          btnCreateAccount, btnLogin, checkbox, chinaGroup, chinaIcon, chooseCountryLayout,
          customEditPassword, customEditUsername, forgetPassword, imageView6,
          binding_includePartnerIcon, binding_includeTopTitle, progressBar, registerCommandInfo,
          rememberName, taiwanGroup, taiwanIcon, textView10, textView12, textView9, view);
    }
    // Only a break reaches this line, so id names the first failed lookup; if remember_name alone
    // is missing, the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
