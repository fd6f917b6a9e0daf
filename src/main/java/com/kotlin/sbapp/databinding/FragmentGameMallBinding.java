/*
 * Binds the fragment_game_mall layout, whose root is a ConstraintLayout, to its RecyclerView and
 * title1 text view. inflate creates the tree and passes it to bind, which looks up both children
 * in order and calls the private constructor only if both are found. A missing child makes bind
 * throw with that child's resource name.
 */
package com.kotlin.sbapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.kotlin.sbapp.R;

public final class FragmentGameMallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView gameMallRecyclerview;

  @NonNull
  public final TextView title1;

  private FragmentGameMallBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView gameMallRecyclerview, @NonNull TextView title1) {
    this.rootView = rootView;
    this.gameMallRecyclerview = gameMallRecyclerview;
    this.title1 = title1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGameMallBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the caller must place getRoot() in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGameMallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the layout root is returned; when attachToParent is true,
    // parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.fragment_game_mall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGameMallBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If both views are missing, only game_mall_recyclerview is reported, because the first failed
    // lookup ends the block.
    missingId: {
      id = R.id.game_mall_recyclerview;
      RecyclerView gameMallRecyclerview = rootView.findViewById(id);
      if (gameMallRecyclerview == null) {
        break missingId;
      }

      id = R.id.title1;
      TextView title1 = rootView.findViewById(id);
      if (title1 == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the passed view is not a ConstraintLayout.
      return new FragmentGameMallBinding((ConstraintLayout) rootView, gameMallRecyclerview, title1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
