/*
 * Gives typed references to the views of the fragment_my layout, so callers reach each view
 * through a final field instead of searching the tree themselves. An instance comes from one of
 * the inflate methods, which build the tree and pass its root to bind, or from calling bind
 * directly on a tree that already exists; bind is the only caller of the private constructor. bind
 * looks up every required ID in a fixed order, throws on the first one it can't find, and
 * otherwise wraps the root, the found views and a nested binding for the included my-info section.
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
import com.kotlin.sbapp.customview.MyFunctionCustomView;

/**
 * 我的中心页面工程向ViewBinding的代码类
 */
public final class FragmentMyBinding implements ViewBinding {

    /**
     * 下注信息视图
     */
    @NonNull
    public final MyFunctionCustomView betDetailView;

    /**
     * 登出按钮
     */
    @NonNull
    public final TextView btnLogout;

    @NonNull
    /**
     * 佣金钱包视图
     */
    public final MyFunctionCustomView commissionWalletView;
    /**
     * Unlike its neighbours this field holds a binding, not a view: bind wraps the view with ID
     * include_view_myinfo through ViewMyinfoDetailBinding.bind, so the included section's views
     * are reached through this object's own fields.
     */
    @NonNull
    /**
     * 我的信息视图
     */
    public final ViewMyinfoDetailBinding includeViewMyinfo;

    /**
     * 主钱包视图
     */
    @NonNull
    public final MyFunctionCustomView mainWalletDetailView;

    @NonNull
    /**
     * 管理银行视图
     */
    public final MyFunctionCustomView manageBankView;

    /**
     * 我的功能布局
     */
    @NonNull
    public final ConstraintLayout myFunctionLayout;

    /**
     * 个人资料View
     */
    @NonNull
    public final MyFunctionCustomView personalDataView;

    /**
     * 推荐好友
     */
    @NonNull
    public final MyFunctionCustomView recommandFriendView;

    /**
     * Text view with no doc of its own; like every public field here it is assigned once in the
     * constructor and is non-null once bind has returned.
     */
    @NonNull
    public final TextView textView10;

    /**
     * VIP中心View
     */
    @NonNull
    public final MyFunctionCustomView vipCenterView;

    /**
     * VIP奢華奖金View
     */
    @NonNull
    public final MyFunctionCustomView vipLuxuryBonusView;

    /**
     * 钱包中心View
     */
    @NonNull
    public final MyFunctionCustomView walletCenterView;
    /**
     * Handed out only through getRoot; bind casts the view it receives to NestedScrollView, so the
     * top element of fragment_my must stay of that type or bind throws ClassCastException.
     */
    @NonNull
    private final NestedScrollView rootView;

    /**
     * Only stores references; every lookup and null check happens in bind beforehand, and the
     * constructor is private, so no partly filled binding can be built.
     */
    private FragmentMyBinding(@NonNull NestedScrollView rootView,
                              @NonNull MyFunctionCustomView betDetailView, @NonNull TextView btnLogout,
                              @NonNull MyFunctionCustomView commissionWalletView,
                              @NonNull ViewMyinfoDetailBinding includeViewMyinfo,
                              @NonNull MyFunctionCustomView mainWalletDetailView,
                              @NonNull MyFunctionCustomView manageBankView,
                              @NonNull ConstraintLayout myFunctionLayout,
                              @NonNull MyFunctionCustomView personalDataView,
                              @NonNull MyFunctionCustomView recommandFriendView,
                              @NonNull TextView textView10,
                              @NonNull MyFunctionCustomView vipCenterView,
                              @NonNull MyFunctionCustomView vipLuxuryBonusView,
                              @NonNull MyFunctionCustomView walletCenterView) {
        this.rootView = rootView;
        this.betDetailView = betDetailView;
        this.btnLogout = btnLogout;
        this.commissionWalletView = commissionWalletView;
        this.includeViewMyinfo = includeViewMyinfo;
        this.mainWalletDetailView = mainWalletDetailView;
        this.manageBankView = manageBankView;
        this.myFunctionLayout = myFunctionLayout;
        this.personalDataView = personalDataView;
        this.recommandFriendView = recommandFriendView;
        this.textView10 = textView10;
        this.vipCenterView = vipCenterView;
        this.vipLuxuryBonusView = vipLuxuryBonusView;
        this.walletCenterView = walletCenterView;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * With a null parent the inflater has no ViewGroup to build layout params from, so the root's
     * layout_ attributes are not turned into layout params.
     */
    @NonNull
    public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so LayoutInflater can create layout params for the root, but attach
        // is always false: inflating with attach true would return the parent instead of the root,
        // and bind needs the root itself, so attaching is done separately below.
        View root = inflater.inflate(R.layout.fragment_my, parent, false);
        // A true attachToParent requires a non-null parent, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMyBinding bind(@NonNull View rootView) {
        // id is set just before each lookup, so when a null check breaks out of the labelled block
        // it still holds the ID that failed, for the error after the block.
        int id;
        missingId:
        {
            // The first missing view ends the search; if both btn_logout and manage_bank_view were
            // absent, only btn_logout would be reported. findViewById checks the root and all its
            // descendants and returns the first match, so a duplicated ID binds the first view
            // found.
            id = R.id.bet_detail_view;
            MyFunctionCustomView betDetailView = rootView.findViewById(id);
            if (betDetailView == null) {
                break missingId;
            }

            id = R.id.btn_logout;
            TextView btnLogout = rootView.findViewById(id);
            if (btnLogout == null) {
                break missingId;
            }

            id = R.id.commission_wallet_view;
            MyFunctionCustomView commissionWalletView = rootView.findViewById(id);
            if (commissionWalletView == null) {
                break missingId;
            }

            id = R.id.include_view_myinfo;
            View includeViewMyinfo = rootView.findViewById(id);
            if (includeViewMyinfo == null) {
                break missingId;
            }
            // Wrapped only after the null check, so a missing include is reported with its own ID;
            // an exception thrown inside ViewMyinfoDetailBinding.bind propagates out of this
            // method as is.
            ViewMyinfoDetailBinding binding_includeViewMyinfo = ViewMyinfoDetailBinding.bind(includeViewMyinfo);

            id = R.id.main_wallet_detail_view;
            MyFunctionCustomView mainWalletDetailView = rootView.findViewById(id);
            if (mainWalletDetailView == null) {
                break missingId;
            }

            id = R.id.manage_bank_view;
            MyFunctionCustomView manageBankView = rootView.findViewById(id);
            if (manageBankView == null) {
                break missingId;
            }

            id = R.id.my_function_layout;
            ConstraintLayout myFunctionLayout = rootView.findViewById(id);
            if (myFunctionLayout == null) {
                break missingId;
            }

            id = R.id.personal_data_view;
            MyFunctionCustomView personalDataView = rootView.findViewById(id);
            if (personalDataView == null) {
                break missingId;
            }

            id = R.id.recommand_friend_view;
            MyFunctionCustomView recommandFriendView = rootView.findViewById(id);
            if (recommandFriendView == null) {
                break missingId;
            }

            id = R.id.textView10;
            TextView textView10 = rootView.findViewById(id);
            if (textView10 == null) {
                break missingId;
            }

            id = R.id.vip_center_view;
            MyFunctionCustomView vipCenterView = rootView.findViewById(id);
            if (vipCenterView == null) {
                break missingId;
            }

            id = R.id.vip_luxury_bonus_view;
            MyFunctionCustomView vipLuxuryBonusView = rootView.findViewById(id);
            if (vipLuxuryBonusView == null) {
                break missingId;
            }

            id = R.id.wallet_center_view;
            MyFunctionCustomView walletCenterView = rootView.findViewById(id);
            if (walletCenterView == null) {
                break missingId;
            }

            // Reached only when all thirteen lookups found their view; the cast throws
            // ClassCastException if the view passed to bind is not a NestedScrollView.
            return new FragmentMyBinding((NestedScrollView) rootView, betDetailView, btnLogout,
                    commissionWalletView, binding_includeViewMyinfo, mainWalletDetailView,
                    manageBankView, myFunctionLayout, personalDataView, recommandFriendView,
                    textView10, vipCenterView, vipLuxuryBonusView, walletCenterView);
        }
        // Reached only through a break; getResourceName turns the numeric ID into a name of the
        // form package:type/entry, with type id and an entry such as btn_logout, and throws
        // Resources.NotFoundException if it can't resolve the ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
