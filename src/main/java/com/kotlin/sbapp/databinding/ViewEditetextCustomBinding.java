/*
 * Holds typed references to the eight views found by ID inside the view_editetext_custom layout,
 * whose root must be a ConstraintLayout. Callers either inflate the layout through one of the two
 * inflate overloads or hand an existing root to bind; both paths end in bind, which looks up each
 * ID in a fixed order. An instance is built only once every lookup has succeeded. The first ID
 * that finds nothing stops the lookups and is reported by resource name in a NullPointerException,
 * so no instance ever holds a null field.
 */
package com.kotlin.sbapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.kotlin.sbapp.R;

/**
 * The constructor is private, so bind is the only way to get an instance, and every field is final
 * and set exactly once there.
 */
public final class ViewEditetextCustomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnVerify;

  @NonNull
  public final ImageView countryArrow;

  @NonNull
  public final Group countryGroup;

  @NonNull
  public final ImageView countryIcon;

  @NonNull
  public final EditText editContent;

  @NonNull
  public final TextView editTitle;

  @NonNull
  public final TextView errorMsg;

  @NonNull
  public final ImageView imgVeriftcode;

  private ViewEditetextCustomBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnVerify, @NonNull ImageView countryArrow, @NonNull Group countryGroup,
      @NonNull ImageView countryIcon, @NonNull EditText editContent,
      @NonNull TextView editTitle, @NonNull TextView errorMsg, @NonNull ImageView imgVeriftcode) {
    this.rootView = rootView;
    this.btnVerify = btnVerify;
    this.countryArrow = countryArrow;
    this.countryGroup = countryGroup;
    this.countryIcon = countryIcon;
    this.editContent = editContent;
    this.editTitle = editTitle;
    this.errorMsg = errorMsg;
    this.imgVeriftcode = imgVeriftcode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEditetextCustomBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout parameters from, so the root
    // comes back detached and without them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEditetextCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed while attaching is held off, which lets the inflater size the root for
    // that parent; the add happens below only on request, and then parent must be non-null.
    View root = inflater.inflate(R.layout.view_editetext_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEditetextCustomBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block, skipping the return and landing on the
    // throw below with id still set to the ID that found nothing. Example: if btn_verify is found
    // but country_arrow is not, the block exits with id equal to R.id.country_arrow.
    missingId: {
      id = R.id.btn_verify;
      TextView btnVerify = rootView.findViewById(id);
      if (btnVerify == null) {
        break missingId;
      }

      id = R.id.country_arrow;
      ImageView countryArrow = rootView.findViewById(id);
      if (countryArrow == null) {
        break missingId;
      }

      id = R.id.country_group;
      Group countryGroup = rootView.findViewById(id);
      if (countryGroup == null) {
        break missingId;
      }

      id = R.id.country_icon;
      ImageView countryIcon = rootView.findViewById(id);
      if (countryIcon == null) {
        break missingId;
      }

      id = R.id.edit_content;
      EditText editContent = rootView.findViewById(id);
      if (editContent == null) {
        break missingId;
      }

      id = R.id.edit_title;
      TextView editTitle = rootView.findViewById(id);
      if (editTitle == null) {
        break missingId;
      }

      id = R.id.error_msg;
      TextView errorMsg = rootView.findViewById(id);
      if (errorMsg == null) {
        break missingId;
      }

      id = R.id.img_veriftcode;
      ImageView imgVeriftcode = rootView.findViewById(id);
      if (imgVeriftcode == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a ConstraintLayout; any other View type
      // fails here with ClassCastException, even after all eight lookups succeeded.
      return new ViewEditetextCustomBinding((ConstraintLayout) rootView, btnVerify, countryArrow,
          countryGroup, countryIcon, editContent, editTitle, errorMsg, imgVeriftcode);
    }
    // getResourceName turns the numeric ID back into its resource name, so the message names the
    // missing view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
