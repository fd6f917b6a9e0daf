/*
 * Binds the item_withdeawal_wallet layout together with one TextView, and also exposes the
 * LinearLayout root as withdrawalMainLayout. inflate creates the tree and attaches it if asked.
 * bind then finds the TextView and throws with its resource name if it is missing.
 */
package com.kotlin.sbapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.kotlin.sbapp.R;

public final class ItemWithdeawalWalletBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same LinearLayout as rootView, not to a separate child.
   */
  @NonNull
  public final LinearLayout withdrawalMainLayout;

  @NonNull
  public final TextView withdrawalMainTextview;

  private ItemWithdeawalWalletBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout withdrawalMainLayout, @NonNull TextView withdrawalMainTextview) {
    this.rootView = rootView;
    this.withdrawalMainLayout = withdrawalMainLayout;
    this.withdrawalMainTextview = withdrawalMainTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWithdeawalWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWithdeawalWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since addView is called on it directly after an
    // inflate that does not attach.
    View root = inflater.inflate(R.layout.item_withdeawal_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWithdeawalWalletBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // The cast runs before any id check, so a root that is not a LinearLayout throws
      // ClassCastException before a missing TextView could be reported.
      LinearLayout withdrawalMainLayout = (LinearLayout) rootView;

      id = R.id.withdrawal_main_textview;
      TextView withdrawalMainTextview = rootView.findViewById(id);
      if (withdrawalMainTextview == null) {
        break missingId;
      }

      return new ItemWithdeawalWalletBinding((LinearLayout) rootView, withdrawalMainLayout,
          withdrawalMainTextview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
