/*
 * Wraps an inflated activity_register_layout whose root is a NestedScrollView, exposing its views,
 * including several EditTextCustomView inputs, as typed final fields. inflate builds the tree and
 * hands its root to bind. bind looks up each id in a fixed order and either returns a complete
 * instance or throws an exception naming the first missing id. Two included sub-layouts are not
 * exposed as raw views: bind wraps each one in its own binding class. Their inner views are
 * therefore reached through includePartnerIcon and includeTopTitle.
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

public final class ActivityRegisterLayoutBinding implements ViewBinding {
  /**
   * The NestedScrollView root, obtained by casting the bound view in the final return of bind.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView btnCreateAccount;

  @NonNull
  public final Group chinaGroup;

  @NonNull
  public final ImageView chinaIcon;

  @NonNull
  public final ConstraintLayout chooseCountryLayout;

  /**
   * An app-specific widget type. If the layout puts a different type under this id, the lookup in
   * bind throws ClassCastException instead of taking the missing-id path.
   */
  @NonNull
  public final EditTextCustomView customEditConfirmPassword;

  @NonNull
  public final EditTextCustomView customEditPassword;

  @NonNull
  public final EditTextCustomView customEditPhoneVerifycode;

  @NonNull
  public final EditTextCustomView customEditPhonenumber;

  @NonNull
  public final EditTextCustomView customEditProxyCode;

  @NonNull
  public final EditTextCustomView customEditUsername;

  @NonNull
  public final TextView gotoLogin;

  @NonNull
  public final ImageView imageView6;

  /**
   * Holds the binding object for the include_partner_icon subtree rather than the View itself;
   * bind builds it from the view found under that id.
   */
  @NonNull
  public final ViewPartnerIconHomeBinding includePartnerIcon;

  /**
   * Likewise a nested binding, built from the view found under include_top_title.
   */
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

  /**
   * Typed as plain View, so any widget placed under R.id.view satisfies the lookup.
   */
  @NonNull
  public final View view;

  /**
   * Private. The argument order must match the call in bind, where TextView and EditTextCustomView
   * arguments sit side by side and a swap would still compile.
   */
  private ActivityRegisterLayoutBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView btnCreateAccount, @NonNull Group chinaGroup, @NonNull ImageView chinaIcon,
      @NonNull ConstraintLayout chooseCountryLayout,
      @NonNull EditTextCustomView customEditConfirmPassword,
      @NonNull EditTextCustomView customEditPassword,
      @NonNull EditTextCustomView customEditPhoneVerifycode,
      @NonNull EditTextCustomView customEditPhonenumber,
      @NonNull EditTextCustomView customEditProxyCode, @NonNull EditTextCustomView customEditUsername,
      @NonNull TextView gotoLogin, @NonNull ImageView imageView6,
      @NonNull ViewPartnerIconHomeBinding includePartnerIcon,
      @NonNull ViewTopSportsbetTitleBinding includeTopTitle, @NonNull TextView registerCommandInfo,
      @NonNull Group taiwanGroup, @NonNull ImageView taiwanIcon, @NonNull TextView textView10,
      @NonNull TextView textView12, @NonNull TextView textView9, @NonNull View view) {
    this.rootView = rootView;
    this.btnCreateAccount = btnCreateAccount;
    this.chinaGroup = chinaGroup;
    this.chinaIcon = chinaIcon;
    this.chooseCountryLayout = chooseCountryLayout;
    this.customEditConfirmPassword = customEditConfirmPassword;
    this.customEditPassword = customEditPassword;
    this.customEditPhoneVerifycode = customEditPhoneVerifycode;
    this.customEditPhonenumber = customEditPhonenumber;
    this.customEditProxyCode = customEditProxyCode;
    this.customEditUsername = customEditUsername;
    this.gotoLogin = gotoLogin;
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
  public static ActivityRegisterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so that the inflater returns the layout root bind needs, then adds
   * it to parent only on request. parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static ActivityRegisterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_register_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast only in the final return. A tree whose root is not a NestedScrollView
   * therefore passes every lookup and then fails with ClassCastException rather than with the
   * missing-view error.
   */
  @NonNull
  public static ActivityRegisterLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // The order of the lookups fixes which id is reported: if chinaIcon and textView9 are both
    // absent, id still holds R.id.china_icon at the break.
    missingId: {
      id = R.id.btn_create_account;
      TextView btnCreateAccount = rootView.findViewById(id);
      if (btnCreateAccount == null) {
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

      id = R.id.custom_edit_confirm_password;
      EditTextCustomView customEditConfirmPassword = rootView.findViewById(id);
      if (customEditConfirmPassword == null) {
        break missingId;
      }

      id = R.id.custom_edit_password;
      EditTextCustomView customEditPassword = rootView.findViewById(id);
      if (customEditPassword == null) {
        break missingId;
      }

      id = R.id.custom_edit_phone_verifycode;
      EditTextCustomView customEditPhoneVerifycode = rootView.findViewById(id);
      if (customEditPhoneVerifycode == null) {
        break missingId;
      }

      id = R.id.custom_edit_phonenumber;
      EditTextCustomView customEditPhonenumber = rootView.findViewById(id);
      if (customEditPhonenumber == null) {
        break missingId;
      }

      id = R.id.custom_edit_proxy_code;
      EditTextCustomView customEditProxyCode = rootView.findViewById(id);
      if (customEditProxyCode == null) {
        break missingId;
      }

      id = R.id.custom_edit_username;
      EditTextCustomView customEditUsername = rootView.findViewById(id);
      if (customEditUsername == null) {
        break missingId;
      }

      id = R.id.goto_login;
      TextView gotoLogin = rootView.findViewById(id);
      if (gotoLogin == null) {
        break missingId;
      }

      id = R.id.imageView6;
      ImageView imageView6 = rootView.findViewById(id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.include_partner_icon;
      // Fetched as a plain View because only its presence is checked here; its children are
      // resolved by the nested binding class on the next line.
      View includePartnerIcon = rootView.findViewById(id);
      if (includePartnerIcon == null) {
        break missingId;
      }
      // Passes only the included subtree to the nested binding class; that result, not the View,
      // is what the includePartnerIcon field holds.
      ViewPartnerIconHomeBinding binding_includePartnerIcon = ViewPartnerIconHomeBinding.bind(includePartnerIcon);

      id = R.id.include_top_title;
      View includeTopTitle = rootView.findViewById(id);
      if (includeTopTitle == null) {
        break missingId;
      }
      // Wraps the top-title include the same way. If either include id is absent, no nested
      // binding is created, and the error path names the include id itself.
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

      // Reached only when all twenty-one lookups succeed. The cast of rootView to NestedScrollView
      // happens here, as the last step.
      return new ActivityRegisterLayoutBinding((NestedScrollView) rootView, btnCreateAccount,
          chinaGroup, chinaIcon, chooseCountryLayout, customEditConfirmPassword, customEditPassword,
          customEditPhoneVerifycode, customEditPhonenumber, customEditProxyCode, customEditUsername,
          gotoLogin, imageView6, binding_includePartnerIcon, binding_includeTopTitle,
          registerCommandInfo, taiwanGroup, taiwanIcon, textView10, textView12, textView9, view);
    }
    // Turns the id left by the break into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
