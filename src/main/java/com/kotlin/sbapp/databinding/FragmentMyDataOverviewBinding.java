/*
 * Binds the fragment_my_data_overview layout: a tab strip plus four included sections, each
 * wrapped in its own binding class rather than kept as a plain view. inflate builds the tree and
 * hands its root to bind; bind finds each required ID in turn, creates the nested bindings as it
 * goes, and either returns a complete object or throws naming the first missing ID.
 */
package com.kotlin.sbapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.kotlin.sbapp.R;

/**
 * 个人资料页面工程向ViewBinding的代码类
 */
public final class FragmentMyDataOverviewBinding implements ViewBinding {

    /**
     * 账户资料视图
     */
    @NonNull
    public final LayoutAccountDataReviewBinding includeAccountData;

    /**
     * 数据分析页面
     */
    @NonNull
    public final ViewDataAnalysisBinding includeDataAnalysis;

    /**
     * 个人资料页面
     */
    @NonNull
    public final LayoutPersonalDataReviewBinding includePersonalData;

    /**
     * 个人信息页面
     */
    @NonNull
    public final ViewMyinfoDetailBinding includeViewMyinfo;

    /**
     * tab 布局
     */
    @NonNull
    public final TabLayout tabLayout;
    /**
     * bind casts the view it receives to NestedScrollView, so the layout's top element must stay
     * of that type or bind throws ClassCastException.
     */
    @NonNull
    private final NestedScrollView rootView;

    private FragmentMyDataOverviewBinding(@NonNull NestedScrollView rootView,
                                          @NonNull LayoutAccountDataReviewBinding includeAccountData,
                                          @NonNull ViewDataAnalysisBinding includeDataAnalysis,
                                          @NonNull LayoutPersonalDataReviewBinding includePersonalData,
                                          @NonNull ViewMyinfoDetailBinding includeViewMyinfo,
                                          @NonNull TabLayout tabLayout) {
        this.rootView = rootView;
        this.includeAccountData = includeAccountData;
        this.includeDataAnalysis = includeDataAnalysis;
        this.includePersonalData = includePersonalData;
        this.includeViewMyinfo = includeViewMyinfo;
        this.tabLayout = tabLayout;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMyDataOverviewBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMyDataOverviewBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attach is always false so the call returns the inflated root, which bind needs, rather
        // than the parent; a true attachToParent is handled by addView below and then needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.fragment_my_data_overview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMyDataOverviewBinding bind(
            @NonNull View rootView) {
        // id holds the ID being looked up, so after a break it names the view that was missing.
        int id;
        missingId:
        {
            id = R.id.include_account_data;
            View includeAccountData = rootView.findViewById(id);
            if (includeAccountData == null) {
                break missingId;
            }
            // Each nested binding is built right after its include passes the null check, in the
            // order account data, data analysis, personal data, my info; an exception thrown
            // inside one of these bind calls propagates out of this method and the wrappers
            // already built are dropped.
            LayoutAccountDataReviewBinding binding_includeAccountData = LayoutAccountDataReviewBinding.bind(includeAccountData);

            id = R.id.include_data_analysis;
            View includeDataAnalysis = rootView.findViewById(id);
            if (includeDataAnalysis == null) {
                break missingId;
            }
            ViewDataAnalysisBinding binding_includeDataAnalysis = ViewDataAnalysisBinding.bind(includeDataAnalysis);

            id = R.id.include_personal_data;
            View includePersonalData = rootView.findViewById(id);
            if (includePersonalData == null) {
                break missingId;
            }
            LayoutPersonalDataReviewBinding binding_includePersonalData = LayoutPersonalDataReviewBinding.bind(includePersonalData);

            id = R.id.include_view_myinfo;
            View includeViewMyinfo = rootView.findViewById(id);
            if (includeViewMyinfo == null) {
                break missingId;
            }
            ViewMyinfoDetailBinding binding_includeViewMyinfo = ViewMyinfoDetailBinding.bind(includeViewMyinfo);

            // Looked up last, so a missing tabLayout is reported only after all four includes were
            // found and wrapped.
            id = R.id.tabLayout;
            TabLayout tabLayout = rootView.findViewById(id);
            if (tabLayout == null) {
                break missingId;
            }

            return new FragmentMyDataOverviewBinding((NestedScrollView) rootView, binding_includeAccountData, binding_includeDataAnalysis, binding_includePersonalData, binding_includeViewMyinfo, tabLayout);
        }
        // Reached only through a break; getResourceName gives the ID's full package:type/entry
        // name, such as one ending in id/tabLayout, for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
