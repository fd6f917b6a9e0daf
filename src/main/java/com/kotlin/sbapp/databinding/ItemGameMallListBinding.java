/*
 * Gives typed access to a game mall list item: an ImageView, a TextView and a plain View inside a
 * ConstraintLayout root. That root is also exposed as layoutGameMallList. Both inflate paths end
 * in bind, which finds the three children in order and returns a binding only if all are present;
 * otherwise a NullPointerException names the first missing id.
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

public final class ItemGameMallListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivGameImg;

  @NonNull
  public final ConstraintLayout layoutGameMallList;

  @NonNull
  public final TextView tvGameName;

  @NonNull
  public final View view12;

  private ItemGameMallListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivGameImg, @NonNull ConstraintLayout layoutGameMallList,
      @NonNull TextView tvGameName, @NonNull View view12) {
    this.rootView = rootView;
    this.ivGameImg = ivGameImg;
    this.layoutGameMallList = layoutGameMallList;
    this.tvGameName = tvGameName;
    this.view12 = view12;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameMallListBinding inflate(@NonNull LayoutInflater inflater) {
    // This produces an unattached root with no layout params from a parent, leaving placement to
    // the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameMallListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_game_mall_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameMallListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ivGameImg;
      ImageView ivGameImg = rootView.findViewById(id);
      if (ivGameImg == null) {
        break missingId;
      }

      // This uses the root directly, so the field can never be missing and is always the same
      // object as getRoot. The cast fails with a ClassCastException only if the root's type is not
      // ConstraintLayout.
      ConstraintLayout layoutGameMallList = (ConstraintLayout) rootView;

      id = R.id.tvGameName;
      TextView tvGameName = rootView.findViewById(id);
      if (tvGameName == null) {
        break missingId;
      }

      id = R.id.view12;
      // view12 is typed as View, so only its absence, not its type, can make this step fail.
      View view12 = rootView.findViewById(id);
      if (view12 == null) {
        break missingId;
      }

      return new ItemGameMallListBinding((ConstraintLayout) rootView, ivGameImg, layoutGameMallList,
          tvGameName, view12);
    }
    // For instance, a layout without tvGameName leaves id at R.id.tvGameName, and that resource
    // name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
