/*
 * Holds the views of the fragment_my_vip_detail layout: a button, an included my-info section
 * wrapped in its own binding, title and content texts for the current and the next level, and a
 * layout for each level. The inflate methods build the tree and pass its root to bind, which looks
 * up all eight IDs in order and either returns a filled binding or throws naming the first ID it
 * could not find.
 */
package com.kotlin.sbapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.kotlin.sbapp.R;

public final class FragmentMyVipDetailBinding implements ViewBinding {
    /**
     * VIP center 按钮
     */
    @NonNull
    public final TextView btnCheckVipDetail;

    /**
     * VIP center 個人資料
     */
    @NonNull
    public final ViewMyinfoDetailBinding includeViewMyinfo;

    /**
     * VIP center 下一等級content
     */
    @NonNull
    public final TextView nextLevelContent;

    /**
     * VIP center 下一等級 title
     */
    @NonNull
    public final TextView nextLevelTitle;

    /**
     * VIP center 現時等級 content
     */
    @NonNull
    public final TextView nowLevelContent;

    /**
     * VIP center 現時等級 title
     */
    @NonNull
    public final TextView nowLevelTitle;

    /**
     * 下一等級 layout
     */
    @NonNull
    public final ConstraintLayout vipLevelNextLayout;

    /**
     * 现等级 layout
     */
    @NonNull
    public final ConstraintLayout vipLevelNowLayout;

    /**
     * Typed as NestedScrollView because bind casts the root to it; if the layout's top element
     * changes type, bind throws ClassCastException.
     */
    @NonNull
    private final NestedScrollView rootView;

    /**
     * Private and called only from bind, after every reference has been checked for null, so each
     * public field is non-null.
     */
    private FragmentMyVipDetailBinding(@NonNull NestedScrollView rootView,
                                       @NonNull TextView btnCheckVipDetail,
                                       @NonNull ViewMyinfoDetailBinding includeViewMyinfo,
                                       @NonNull TextView nextLevelContent,
                                       @NonNull TextView nextLevelTitle,
                                       @NonNull TextView nowLevelContent,
                                       @NonNull TextView nowLevelTitle,
                                       @NonNull ConstraintLayout vipLevelNextLayout,
                                       @NonNull ConstraintLayout vipLevelNowLayout) {
        this.rootView = rootView;
        this.btnCheckVipDetail = btnCheckVipDetail;
        this.includeViewMyinfo = includeViewMyinfo;
        this.nextLevelContent = nextLevelContent;
        this.nextLevelTitle = nextLevelTitle;
        this.nowLevelContent = nowLevelContent;
        this.nowLevelTitle = nowLevelTitle;
        this.vipLevelNextLayout = vipLevelNextLayout;
        this.vipLevelNowLayout = vipLevelNowLayout;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMyVipDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMyVipDetailBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        // attach stays false so the inflater returns the inflated root for bind, while parent
        // still supplies layout params; a true attachToParent needs a non-null parent because
        // addView is then called on it.
        View root = inflater.inflate(R.layout.fragment_my_vip_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMyVipDetailBinding bind(@NonNull View rootView) {
        // id is updated before each lookup, so on a break it still holds the failing ID for the
        // error message after the block.
        int id;
        missingId:
        {
            // The button is checked first, so if it and any later view are both missing, the error
            // names btn_check_vip_detail; findViewById also searches the root view itself, not
            // only its children.
            id = R.id.btn_check_vip_detail;
            TextView btnCheckVipDetail = rootView.findViewById(id);
            if (btnCheckVipDetail == null) {
                break missingId;
            }

            id = R.id.include_view_myinfo;
            View includeViewMyinfo = rootView.findViewById(id);
            if (includeViewMyinfo == null) {
                break missingId;
            }
            // The include's view is wrapped only after its null check; an exception from
            // ViewMyinfoDetailBinding.bind propagates out of this method unchanged.
            ViewMyinfoDetailBinding binding_includeViewMyinfo = ViewMyinfoDetailBinding.bind(includeViewMyinfo);

            id = R.id.next_level_content;
            TextView nextLevelContent = rootView.findViewById(id);
            if (nextLevelContent == null) {
                break missingId;
            }

            id = R.id.next_level_title;
            TextView nextLevelTitle = rootView.findViewById(id);
            if (nextLevelTitle == null) {
                break missingId;
            }

            id = R.id.now_level_content;
            TextView nowLevelContent = rootView.findViewById(id);
            if (nowLevelContent == null) {
                break missingId;
            }

            id = R.id.now_level_title;
            TextView nowLevelTitle = rootView.findViewById(id);
            if (nowLevelTitle == null) {
                break missingId;
            }

            // The two level layouts are looked up after the four texts, so a missing text view is
            // reported before a missing layout.
            id = R.id.vip_level_next_layout;
            ConstraintLayout vipLevelNextLayout = rootView.findViewById(id);
            if (vipLevelNextLayout == null) {
                break missingId;
            }

            id = R.id.vip_level_now_layout;
            ConstraintLayout vipLevelNowLayout = rootView.findViewById(id);
            if (vipLevelNowLayout == null) {
                break missingId;
            }

            // Reached only when all eight lookups succeeded; the cast to NestedScrollView throws
            // ClassCastException for any other root type.
            return new FragmentMyVipDetailBinding((NestedScrollView) rootView, btnCheckVipDetail,
                    binding_includeViewMyinfo, nextLevelContent, nextLevelTitle, nowLevelContent,
                    nowLevelTitle, vipLevelNextLayout, vipLevelNowLayout);
        }
        // Reached only through a break; getResourceName resolves id to a package:type/entry name
        // for the message, and throws Resources.NotFoundException if it cannot.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
