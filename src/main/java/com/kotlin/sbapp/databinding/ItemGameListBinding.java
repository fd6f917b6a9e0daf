/*
 * Gives typed access to a game list item whose CardView root, also exposed as gameListLayout,
 * contains an ImageView and a RelativeLayout. bind casts the root first and then looks up the two
 * children. It builds the binding only when both exist; otherwise it throws a NullPointerException
 * that names the missing id.
 */
package com.kotlin.sbapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.kotlin.sbapp.R;

public final class ItemGameListBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView gameListLayout;

  @NonNull
  public final ImageView ivGameImg;

  @NonNull
  public final RelativeLayout layoutGameList;

  private ItemGameListBinding(@NonNull CardView rootView, @NonNull CardView gameListLayout,
      @NonNull ImageView ivGameImg, @NonNull RelativeLayout layoutGameList) {
    this.rootView = rootView;
    this.gameListLayout = gameListLayout;
    this.ivGameImg = ivGameImg;
    this.layoutGameList = layoutGameList;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only informs the root's layout params; attaching happens separately below.
    View root = inflater.inflate(R.layout.item_game_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // This cast runs before any id is assigned, so a root that is not a CardView fails with a
      // ClassCastException before any lookup. It also means gameListLayout and getRoot return the
      // same object.
      CardView gameListLayout = (CardView) rootView;

      id = R.id.ivGameImg;
      ImageView ivGameImg = rootView.findViewById(id);
      if (ivGameImg == null) {
        break missingId;
      }

      id = R.id.layoutGameList;
      // findViewById searches the whole subtree, so this RelativeLayout need not be a direct child
      // of the CardView.
      RelativeLayout layoutGameList = rootView.findViewById(id);
      if (layoutGameList == null) {
        break missingId;
      }

      return new ItemGameListBinding((CardView) rootView, gameListLayout, ivGameImg, layoutGameList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
