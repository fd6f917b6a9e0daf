/*
 * Binds the view_partner_icon_home layout the same way the partner icon binding binds its own
 * layout, with the same field names and ID lookups but as a separate type built from a different
 * layout resource. Five ImageViews and a TextView are found by ID, while parentLayout is the root
 * ConstraintLayout itself. Both inflate overloads end in bind, which throws a NullPointerException
 * naming the first ID it cannot find.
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

public final class ViewPartnerIconHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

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

  /**
   * Holds the root again, the same object getRoot returns, so it needs no lookup of its own.
   */
  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final TextView textView;

  private ViewPartnerIconHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull ImageView imageView3,
      @NonNull ImageView imageView4, @NonNull ImageView imageView5,
      @NonNull ConstraintLayout parentLayout, @NonNull TextView textView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.parentLayout = parentLayout;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPartnerIconHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach; the caller must add the returned root to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPartnerIconHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while holding off the attach gives the root that parent's layout parameters;
    // parent.addView below runs only when attachToParent is true and then requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.view_partner_icon_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPartnerIconHomeBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup exits this block early and reaches the throw below, with id still naming the
    // view that was not found.
    missingId: {
      id = R.id.imageView;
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

      // The root is cast directly instead of being searched for, so this step cannot leave the
      // block, but it fails with ClassCastException when the root is not a ConstraintLayout.
      ConstraintLayout parentLayout = (ConstraintLayout) rootView;

      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      return new ViewPartnerIconHomeBinding((ConstraintLayout) rootView, imageView, imageView2,
          imageView3, imageView4, imageView5, parentLayout, textView);
    }
    // The failed ID becomes a resource name so the exception says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
