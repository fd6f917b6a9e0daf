/*
 * Gives typed access to the withdraw rule layout, whose NestedScrollView root holds a CardView and
 * two TextViews. The inflate overloads build the tree and hand it to bind. bind succeeds only if
 * cardView, firsttext and secondtext are all found; the first one absent stops the search and is
 * reported by its resource name.
 */
package com.kotlin.sbapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.kotlin.sbapp.R;

public final class FragmentWithdrawRuleBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView firsttext;

  @NonNull
  public final TextView secondtext;

  private FragmentWithdrawRuleBinding(@NonNull NestedScrollView rootView,
      @NonNull CardView cardView, @NonNull TextView firsttext, @NonNull TextView secondtext) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.firsttext = firsttext;
    this.secondtext = secondtext;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWithdrawRuleBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from any container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWithdrawRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_withdraw_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWithdrawRuleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The lookups run in a fixed order, so when several views are missing only the earliest is
    // reported, starting with cardView.
    missingId: {
      id = R.id.cardView;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.firsttext;
      TextView firsttext = rootView.findViewById(id);
      if (firsttext == null) {
        break missingId;
      }

      id = R.id.secondtext;
      TextView secondtext = rootView.findViewById(id);
      if (secondtext == null) {
        break missingId;
      }

      return new FragmentWithdrawRuleBinding((NestedScrollView) rootView, cardView, firsttext,
          secondtext);
    }
    // getResourceName turns the numeric id into its full resource name for the message. The thrown
    // NullPointerException is unchecked, so callers need no throws clause.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
