/*
 * Gives typed access to the ten child views of the activity_web_layout layout and to its
 * ConstraintLayout root. inflate loads the layout and forwards the root to bind, which is also the
 * entry point for an already inflated view. bind resolves each id in a fixed sequence and builds
 * the holder only once every lookup has succeeded. Each field is final and set once in the private
 * constructor, so instances come only from bind and always reflect the view tree they were bound
 * to.
 */
package com.kotlin.sbapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.kotlin.sbapp.R;
import com.kotlin.sbapp.web.MovableView;

public final class ActivityWebLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView layoutVip;

  @NonNull
  public final AppBarLayout mainAppbar;

  @NonNull
  public final Toolbar mainToolbar;

  @NonNull
  public final MovableView moveableView;

  @NonNull
  public final ImageView toolbarAdd;

  @NonNull
  public final TextView toolbarAmount;

  @NonNull
  public final Group toolbarGroup;

  @NonNull
  public final TextView toolbarId;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final WebView webView;

  private ActivityWebLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView layoutVip, @NonNull AppBarLayout mainAppbar,
      @NonNull Toolbar mainToolbar, @NonNull MovableView moveableView,
      @NonNull ImageView toolbarAdd, @NonNull TextView toolbarAmount,
      @NonNull Group toolbarGroup, @NonNull TextView toolbarId, @NonNull TextView toolbarTitle,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.layoutVip = layoutVip;
    this.mainAppbar = mainAppbar;
    this.mainToolbar = mainToolbar;
    this.moveableView = moveableView;
    this.toolbarAdd = toolbarAdd;
    this.toolbarAmount = toolbarAmount;
    this.toolbarGroup = toolbarGroup;
    this.toolbarId = toolbarId;
    this.toolbarTitle = toolbarTitle;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root, which bind needs; the parent is
    // only used for layout params and, when attachToParent is true, must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_web_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in declaration order and the first absent id stops the search, so if both
      // main_toolbar and webView were missing the exception would name only main_toolbar.
      id = R.id.layout_vip;
      ImageView layoutVip = rootView.findViewById(id);
      if (layoutVip == null) {
        break missingId;
      }

      id = R.id.main_appbar;
      AppBarLayout mainAppbar = rootView.findViewById(id);
      if (mainAppbar == null) {
        break missingId;
      }

      id = R.id.main_toolbar;
      Toolbar mainToolbar = rootView.findViewById(id);
      if (mainToolbar == null) {
        break missingId;
      }

      id = R.id.moveableView;
      // findViewById infers its return type from the variable, so a view with this id that is not
      // a MovableView fails with ClassCastException rather than breaking out.
      MovableView moveableView = rootView.findViewById(id);
      if (moveableView == null) {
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

      id = R.id.toolbarTitle;
      TextView toolbarTitle = rootView.findViewById(id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // The root cast comes after all lookups, so a layout whose root is not a ConstraintLayout
      // fails here with ClassCastException even when every child was found.
      return new ActivityWebLayoutBinding((ConstraintLayout) rootView, layoutVip, mainAppbar,
          mainToolbar, moveableView, toolbarAdd, toolbarAmount, toolbarGroup, toolbarId,
          toolbarTitle, webView);
    }
    // The missing id is converted to its resource name, giving a message ending in :id/ followed
    // by the entry name, for example :id/webView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
