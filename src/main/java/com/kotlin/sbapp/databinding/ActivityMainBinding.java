/*
 * Wraps an inflated activity_main layout and exposes its views as typed final fields, so callers
 * skip repeated lookups. An instance is made in one of two ways: inflate builds the layout and
 * passes its root to bind, or bind is called directly on a view tree that already exists. bind
 * looks up each id once, in a fixed order. It then either returns an instance with every field
 * filled, or throws an exception naming the first id it could not find. After construction the
 * instance only holds references and performs no further lookups, so a view later swapped out of
 * the tree is not reflected here.
 */
package com.kotlin.sbapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.kotlin.sbapp.R;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Holds the same object as container, because bind passes one reference for both; getRoot
   * returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The root ConstraintLayout itself. bind gets it by casting the root view rather than by an id
   * lookup, so it can never be named in a missing-view error.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView imageViewCooperation;

  @NonNull
  public final ImageView imageViewNewDiscount;

  @NonNull
  public final ImageView imageViewService;

  /**
   * Looked up under R.id.layout_vip and typed as ImageView. If the layout puts another widget type
   * under that id, the implicit cast in bind throws ClassCastException instead of taking the
   * missing-id path.
   */
  @NonNull
  public final ImageView layoutVip;

  @NonNull
  public final ImageView loadingIcon;

  @NonNull
  public final ImageView logIcon;

  @NonNull
  public final TextView loginTextView;

  @NonNull
  public final AppBarLayout mainAppbar;

  /**
   * A DrawerLayout found as a descendant of the ConstraintLayout root, not the root itself.
   */
  @NonNull
  public final DrawerLayout mainDrawerLayout;

  @NonNull
  public final Toolbar mainToolbar;

  @NonNull
  public final ConstraintLayout navCooperation;

  @NonNull
  public final ConstraintLayout navNewDiscount;

  @NonNull
  public final ConstraintLayout navPartner;

  @NonNull
  public final ConstraintLayout navService;

  @NonNull
  public final BottomNavigationView navView;

  @NonNull
  public final TextView navigationAsk;

  @NonNull
  public final TextView navigationId;

  @NonNull
  public final LinearLayout navigationLayout;

  @NonNull
  public final ImageView navigationLogo;

  @NonNull
  public final TextView registerTextView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final ImageView toolbarAdd;

  @NonNull
  public final TextView toolbarAmount;

  /**
   * A ConstraintLayout Group; the library applies its visibility setting to each view it
   * references in the layout.
   */
  @NonNull
  public final Group toolbarGroup;

  @NonNull
  public final TextView toolbarId;

  @NonNull
  public final Group toolbarLoginGroup;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Private, so instances come only from inflate or bind, which never pass a null view. The
   * arguments must stay in the same order as the call in bind: many neighbours share the type
   * ImageView or TextView, and a swap would still compile.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout container,
      @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull ImageView imageView3,
      @NonNull ImageView imageView4, @NonNull ImageView imageView5,
      @NonNull ImageView imageViewCooperation, @NonNull ImageView imageViewNewDiscount,
      @NonNull ImageView imageViewService, @NonNull ImageView layoutVip,
      @NonNull ImageView loadingIcon, @NonNull ImageView logIcon, @NonNull TextView loginTextView,
      @NonNull AppBarLayout mainAppbar, @NonNull DrawerLayout mainDrawerLayout,
      @NonNull Toolbar mainToolbar, @NonNull ConstraintLayout navCooperation,
      @NonNull ConstraintLayout navNewDiscount, @NonNull ConstraintLayout navPartner,
      @NonNull ConstraintLayout navService, @NonNull BottomNavigationView navView,
      @NonNull TextView navigationAsk, @NonNull TextView navigationId,
      @NonNull LinearLayout navigationLayout, @NonNull ImageView navigationLogo,
      @NonNull TextView registerTextView, @NonNull TextView textView, @NonNull ImageView toolbarAdd,
      @NonNull TextView toolbarAmount, @NonNull Group toolbarGroup, @NonNull TextView toolbarId,
      @NonNull Group toolbarLoginGroup, @NonNull TextView toolbarTitle) {
    // Plain assignment only; every non-null guarantee comes from bind, which rejects a failed
    // lookup before this constructor is reached.
    this.rootView = rootView;
    this.container = container;
    this.imageView = imageView;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.imageViewCooperation = imageViewCooperation;
    this.imageViewNewDiscount = imageViewNewDiscount;
    this.imageViewService = imageViewService;
    this.layoutVip = layoutVip;
    this.loadingIcon = loadingIcon;
    this.logIcon = logIcon;
    this.loginTextView = loginTextView;
    this.mainAppbar = mainAppbar;
    this.mainDrawerLayout = mainDrawerLayout;
    this.mainToolbar = mainToolbar;
    this.navCooperation = navCooperation;
    this.navNewDiscount = navNewDiscount;
    this.navPartner = navPartner;
    this.navService = navService;
    this.navView = navView;
    this.navigationAsk = navigationAsk;
    this.navigationId = navigationId;
    this.navigationLayout = navigationLayout;
    this.navigationLogo = navigationLogo;
    this.registerTextView = registerTextView;
    this.textView = textView;
    this.toolbarAdd = toolbarAdd;
    this.toolbarAmount = toolbarAmount;
    this.toolbarGroup = toolbarGroup;
    this.toolbarId = toolbarId;
    this.toolbarLoginGroup = toolbarLoginGroup;
    this.toolbarTitle = toolbarTitle;
  }

  /**
   * Narrows the ViewBinding return type from View to ConstraintLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflated tree gets no layout params from a parent and stays detached.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false and attaches by hand afterwards. This way the inflater
   * returns the layout's own root rather than the parent, which is what bind needs. parent may be
   * null only when attachToParent is false, because addView is called on it otherwise.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here still lets the inflater build layout params from it, even though
    // attaching is deferred.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching happens before binding, so if bind throws, the root stays added to parent.
    return bind(root);
  }

  /**
   * Accepts any tree whose root is a ConstraintLayout holding every listed id. The cast below runs
   * before any lookup, so a root of another type fails at once with ClassCastException.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The root layout itself serves as the container.
    ConstraintLayout container = (ConstraintLayout) rootView;
    // A missing view breaks out with its id for the error message.
    int id;
    // The order of the lookups decides which name is reported. If both imageView3 and toolbarTitle
    // are absent, id holds R.id.imageView3 at the break, and only that name reaches the exception.
    missingId: {
      id = R.id.imageView;
      // findViewById checks the root and every descendant, so these ids may sit at any depth, for
      // example inside the toolbar or the drawer. If an id appears twice, the first match found is
      // the one returned.
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = rootView.findViewById(id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = rootView.findViewById(id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = rootView.findViewById(id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = rootView.findViewById(id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.imageView_cooperation;
      ImageView imageViewCooperation = rootView.findViewById(id);
      if (imageViewCooperation == null) {
        break missingId;
      }

      id = R.id.imageView_new_discount;
      ImageView imageViewNewDiscount = rootView.findViewById(id);
      if (imageViewNewDiscount == null) {
        break missingId;
      }

      id = R.id.imageView_service;
      ImageView imageViewService = rootView.findViewById(id);
      if (imageViewService == null) {
        break missingId;
      }

      id = R.id.layout_vip;
      ImageView layoutVip = rootView.findViewById(id);
      if (layoutVip == null) {
        break missingId;
      }

      id = R.id.loading_icon;
      ImageView loadingIcon = rootView.findViewById(id);
      if (loadingIcon == null) {
        break missingId;
      }

      id = R.id.log_icon;
      ImageView logIcon = rootView.findViewById(id);
      if (logIcon == null) {
        break missingId;
      }

      id = R.id.login_textView;
      TextView loginTextView = rootView.findViewById(id);
      if (loginTextView == null) {
        break missingId;
      }

      id = R.id.main_appbar;
      AppBarLayout mainAppbar = rootView.findViewById(id);
      if (mainAppbar == null) {
        break missingId;
      }

      id = R.id.main_drawer_layout;
      DrawerLayout mainDrawerLayout = rootView.findViewById(id);
      if (mainDrawerLayout == null) {
        break missingId;
      }

      id = R.id.main_toolbar;
      Toolbar mainToolbar = rootView.findViewById(id);
      if (mainToolbar == null) {
        break missingId;
      }

      id = R.id.nav_cooperation;
      ConstraintLayout navCooperation = rootView.findViewById(id);
      if (navCooperation == null) {
        break missingId;
      }

      id = R.id.nav_new_discount;
      ConstraintLayout navNewDiscount = rootView.findViewById(id);
      if (navNewDiscount == null) {
        break missingId;
      }

      id = R.id.nav_partner;
      ConstraintLayout navPartner = rootView.findViewById(id);
      if (navPartner == null) {
        break missingId;
      }

      id = R.id.nav_service;
      ConstraintLayout navService = rootView.findViewById(id);
      if (navService == null) {
        break missingId;
      }

      id = R.id.nav_view;
      BottomNavigationView navView = rootView.findViewById(id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.navigation_ask;
      TextView navigationAsk = rootView.findViewById(id);
      if (navigationAsk == null) {
        break missingId;
      }

      id = R.id.navigation_id;
      TextView navigationId = rootView.findViewById(id);
      if (navigationId == null) {
        break missingId;
      }

      id = R.id.navigation_layout;
      LinearLayout navigationLayout = rootView.findViewById(id);
      if (navigationLayout == null) {
        break missingId;
      }

      id = R.id.navigation_logo;
      ImageView navigationLogo = rootView.findViewById(id);
      if (navigationLogo == null) {
        break missingId;
      }

      id = R.id.register_textView;
      TextView registerTextView = rootView.findViewById(id);
      if (registerTextView == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.toolbar_add;
      ImageView toolbarAdd = rootView.findViewById(id);
      if (toolbarAdd == null) {
        break missingId;
      }

      id = R.id.toolbar_amount;
      TextView toolbarAmount = rootView.findViewById(id);
      if (toolbarAmount == null) {
        break missingId;
      }

      id = R.id.toolbar_group;
      Group toolbarGroup = rootView.findViewById(id);
      if (toolbarGroup == null) {
        break missingId;
      }

      id = R.id.toolbar_id;
      TextView toolbarId = rootView.findViewById(id);
      if (toolbarId == null) {
        break missingId;
      }

      id = R.id.toolbar_login_group;
      Group toolbarLoginGroup = rootView.findViewById(id);
      if (toolbarLoginGroup == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = rootView.findViewById(id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // Reached only when all thirty-three lookups found a view. container is passed twice,
      // filling both rootView and the public container field.
      return new ActivityMainBinding(container, container, imageView, imageView2,
          imageView3, imageView4, imageView5, imageViewCooperation, imageViewNewDiscount,
          imageViewService, layoutVip, loadingIcon, logIcon, loginTextView, mainAppbar,
          mainDrawerLayout, mainToolbar, navCooperation, navNewDiscount, navPartner, navService,
          navView, navigationAsk, navigationId, navigationLayout, navigationLogo, registerTextView,
          textView, toolbarAdd, toolbarAmount, toolbarGroup, toolbarId, toolbarLoginGroup,
          toolbarTitle);
    }
    // Converts the numeric id left by the break into its full resource name, in the
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers are not forced to catch it; the message carries the
    // resource name resolved just above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
