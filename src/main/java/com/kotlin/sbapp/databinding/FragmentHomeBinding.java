/*
 * Binds the fragment_home layout, whose root is a CoordinatorLayout, to its app bar, collapsing
 * toolbar, tabs, pager, a frame and two included sub-layouts. inflate builds the tree and calls
 * bind, which finds each child by ID in a fixed order. The two included views are wrapped in their
 * own binding classes by calling their bind methods, so a failure inside either one surfaces as
 * that class's exception. scrollView is not looked up: it is the root itself.
 */
package com.kotlin.sbapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.kotlin.sbapp.R;
import com.kotlin.sbapp.customview.SwipeLockableViewPager;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final TextView homeMarqueeView;

  @NonNull
  public final TabLayout homeTabLayout;

  @NonNull
  public final SwipeLockableViewPager homeViewPager;

  @NonNull
  public final FrameLayout homeWebview;

  /**
   * Nested binding for the included partner-icon layout, built from the included view by its own
   * bind method, not a plain view reference.
   */
  @NonNull
  public final ViewPartnerIconHomeBinding includePartnerIcon;

  @NonNull
  public final ViewTopSportsbetTitleBinding includeTopTitle;

  /**
   * Holds the same object as rootView, because bind casts the root for this field instead of
   * searching for a child.
   */
  @NonNull
  public final CoordinatorLayout scrollView;

  private FragmentHomeBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull TextView homeMarqueeView,
      @NonNull TabLayout homeTabLayout, @NonNull SwipeLockableViewPager homeViewPager,
      @NonNull FrameLayout homeWebview, @NonNull ViewPartnerIconHomeBinding includePartnerIcon,
      @NonNull ViewTopSportsbetTitleBinding includeTopTitle,
      @NonNull CoordinatorLayout scrollView) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.collapsingToolbar = collapsingToolbar;
    this.homeMarqueeView = homeMarqueeView;
    this.homeTabLayout = homeTabLayout;
    this.homeViewPager = homeViewPager;
    this.homeWebview = homeWebview;
    this.includePartnerIcon = includePartnerIcon;
    this.includeTopTitle = includeTopTitle;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so getRoot() must be added to a hierarchy by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed at false so the layout root is returned for bind; attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break names the first missing view; the two include IDs
    // are checked here, but views missing inside them are reported by the nested bind calls.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = rootView.findViewById(id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.home_marqueeView;
      TextView homeMarqueeView = rootView.findViewById(id);
      if (homeMarqueeView == null) {
        break missingId;
      }

      id = R.id.home_tab_layout;
      TabLayout homeTabLayout = rootView.findViewById(id);
      if (homeTabLayout == null) {
        break missingId;
      }

      id = R.id.home_view_pager;
      SwipeLockableViewPager homeViewPager = rootView.findViewById(id);
      if (homeViewPager == null) {
        break missingId;
      }

      id = R.id.home_webview;
      FrameLayout homeWebview = rootView.findViewById(id);
      if (homeWebview == null) {
        break missingId;
      }

      id = R.id.include_partner_icon;
      // Kept as a plain View, because its type is only checked by the nested bind, which receives
      // it as its root.
      View includePartnerIcon = rootView.findViewById(id);
      if (includePartnerIcon == null) {
        break missingId;
      }
      // The nested bind runs its own lookups and root cast on the included view, and can throw
      // before the remaining IDs below are checked.
      ViewPartnerIconHomeBinding binding_includePartnerIcon = ViewPartnerIconHomeBinding.bind(includePartnerIcon);

      id = R.id.include_top_title;
      View includeTopTitle = rootView.findViewById(id);
      if (includeTopTitle == null) {
        break missingId;
      }
      ViewTopSportsbetTitleBinding binding_includeTopTitle = ViewTopSportsbetTitleBinding.bind(includeTopTitle);

      // No findViewById here: the field reuses the root, so a layout without this ID still binds
      // as long as the root is a CoordinatorLayout.
      CoordinatorLayout scrollView = (CoordinatorLayout) rootView;

      // Both casts apply to the same view; if it is not a CoordinatorLayout, ClassCastException is
      // thrown at the first cast, before this return.
      return new FragmentHomeBinding((CoordinatorLayout) rootView, appbar, collapsingToolbar,
          homeMarqueeView, homeTabLayout, homeViewPager, homeWebview, binding_includePartnerIcon,
          binding_includeTopTitle, scrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
