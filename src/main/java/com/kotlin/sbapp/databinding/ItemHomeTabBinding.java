/*
 * Gives typed access to a home tab item whose CardView root, also exposed as homeTabLayoutItem,
 * holds an ImageView and a TextView. bind looks up home_tab_image and home_tab_text and constructs
 * the binding only when both are found. Otherwise it throws a NullPointerException with the
 * missing id's name.
 */
package com.kotlin.sbapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.kotlin.sbapp.R;

public final class ItemHomeTabBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView homeTabImage;

  /**
   * This is the same CardView instance as rootView, so styling it changes the root that getRoot
   * returns.
   */
  @NonNull
  public final CardView homeTabLayoutItem;

  @NonNull
  public final TextView homeTabText;

  private ItemHomeTabBinding(@NonNull CardView rootView, @NonNull ImageView homeTabImage,
      @NonNull CardView homeTabLayoutItem, @NonNull TextView homeTabText) {
    this.rootView = rootView;
    this.homeTabImage = homeTabImage;
    this.homeTabLayoutItem = homeTabLayoutItem;
    this.homeTabText = homeTabText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // All children are resolved here before the caller gets the binding, so a layout mismatch
    // shows up at inflation time rather than on first use of a field.
    return bind(root);
  }

  @NonNull
  public static ItemHomeTabBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.home_tab_image;
      ImageView homeTabImage = rootView.findViewById(id);
      if (homeTabImage == null) {
        break missingId;
      }

      // This step does no lookup and does not update id. If home_tab_text is then missing, id
      // changes to R.id.home_tab_text before the break.
      CardView homeTabLayoutItem = (CardView) rootView;

      id = R.id.home_tab_text;
      TextView homeTabText = rootView.findViewById(id);
      if (homeTabText == null) {
        break missingId;
      }

      return new ItemHomeTabBinding((CardView) rootView, homeTabImage, homeTabLayoutItem,
          homeTabText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
