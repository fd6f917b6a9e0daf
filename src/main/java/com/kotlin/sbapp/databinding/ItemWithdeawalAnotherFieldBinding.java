/*
 * Gives callers typed access to the item_withdeawal_another_field layout, so they get its
 * ConstraintLayout root and its one EditTextCustomView without doing their own lookups. Both
 * inflate overloads lead into bind. bind finds the child by id and throws at once, naming the
 * resource, if the child is not there.
 */
package com.kotlin.sbapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.kotlin.sbapp.R;
import com.kotlin.sbapp.customview.EditTextCustomView;

public final class ItemWithdeawalAnotherFieldBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditTextCustomView depositEdittextOther;

  private ItemWithdeawalAnotherFieldBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditTextCustomView depositEdittextOther) {
    this.rootView = rootView;
    this.depositEdittextOther = depositEdittextOther;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWithdeawalAnotherFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWithdeawalAnotherFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root takes the parent's layout params; attaching is left to
    // the next step, and attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_withdeawal_another_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWithdeawalAnotherFieldBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.deposit_edittext_other;
      EditTextCustomView depositEdittextOther = rootView.findViewById(id);
      // findViewById searches the root and all its descendants, so null here means no view in the
      // tree carries this id.
      if (depositEdittextOther == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a ConstraintLayout.
      return new ItemWithdeawalAnotherFieldBinding((ConstraintLayout) rootView,
          depositEdittextOther);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
