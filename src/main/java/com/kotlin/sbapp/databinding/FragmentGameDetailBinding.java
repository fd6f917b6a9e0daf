/*
 * Binds the fragment_game_detail layout: inflate builds the tree and hands it to bind, which finds
 * the single required RecyclerView and stores it next to the RelativeLayout root. A missing
 * RecyclerView makes bind throw instead of returning a binding with a null field.
 */
package com.kotlin.sbapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.kotlin.sbapp.R;

public final class FragmentGameDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView gameDetailRecyclerView;

  private FragmentGameDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView gameDetailRecyclerView) {
    this.rootView = rootView;
    this.gameDetailRecyclerView = gameDetailRecyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGameDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGameDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params; attaching happens separately below, and it requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_game_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGameDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With one lookup, a break here always means game_detail_recyclerView was not found anywhere
    // in the tree, the root included.
    missingId: {
      id = R.id.game_detail_recyclerView;
      RecyclerView gameDetailRecyclerView = rootView.findViewById(id);
      if (gameDetailRecyclerView == null) {
        break missingId;
      }

      // Throws ClassCastException if the passed view is not a RelativeLayout.
      return new FragmentGameDetailBinding((RelativeLayout) rootView, gameDetailRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
