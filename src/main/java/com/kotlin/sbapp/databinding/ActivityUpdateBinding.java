/*
 * Gives typed access to the views of the activity_update layout. Either inflate method loads the
 * layout and passes its root to bind, or a caller binds a root it already inflated. bind looks up
 * the two required text views by id and stores them with the root in final fields, so a binding
 * that is returned never holds a missing view.
 */
package com.kotlin.sbapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.kotlin.sbapp.R;

public final class ActivityUpdateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvProgress;

  /**
   * mainLayout is the very same RelativeLayout object as rootView, because bind passes the root
   * cast twice.
   */
  private ActivityUpdateBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout mainLayout, @NonNull TextView tvInfo, @NonNull TextView tvProgress) {
    this.rootView = rootView;
    this.mainLayout = mainLayout;
    this.tvInfo = tvInfo;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the call returns the layout root rather than the parent, while
    // parent still supplies layout params; attachToParent true needs a non-null parent or addView
    // throws.
    View root = inflater.inflate(R.layout.activity_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdateBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      RelativeLayout mainLayout = (RelativeLayout) rootView;

      id = R.id.tv_info;
      TextView tvInfo = rootView.findViewById(id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = rootView.findViewById(id);
      if (tvProgress == null) {
        break missingId;
      }

      return new ActivityUpdateBinding((RelativeLayout) rootView, mainLayout, tvInfo, tvProgress);
    }
    // getResourceName turns the numeric id into a readable package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
