/*
 * Wraps the view_toolbar layout, whose root is itself the Toolbar, so binding makes no ID lookups
 * and cannot fail on a missing view.
 */
package com.kotlin.sbapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.kotlin.sbapp.R;

import java.util.Objects;

public final class ViewToolbarBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final Toolbar mainToolbar;

  private ViewToolbarBinding(@NonNull Toolbar rootView, @NonNull Toolbar mainToolbar) {
    this.rootView = rootView;
    this.mainToolbar = mainToolbar;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewToolbarBinding bind(@NonNull View rootView) {
    // A null root throws a NullPointerException with the message rootView here, before any cast is
    // tried.
    Objects.requireNonNull(rootView, "rootView");

    // mainToolbar is the root cast to Toolbar, so getRoot and mainToolbar return the same object;
    // a root of another type fails with ClassCastException.
    Toolbar mainToolbar = (Toolbar) rootView;

    return new ViewToolbarBinding((Toolbar) rootView, mainToolbar);
  }
}
