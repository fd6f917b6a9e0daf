/*
 * Binds the view_data_analysis layout, which has two ConstraintLayouts, two PieChart views from
 * the imported charting library and five TextViews under a ConstraintLayout root. inflate creates
 * the tree and attaches it if asked. bind then finds all nine children by id in declaration order
 * and throws a NullPointerException naming the first id it cannot find. A binding is returned only
 * when every view is present.
 */
package com.kotlin.sbapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.github.mikephil.charting.charts.PieChart;
import com.kotlin.sbapp.R;

/**
 * Fields are final and public so callers read the views directly; nothing here sets chart data or
 * text.
 */
public final class ViewDataAnalysisBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView analysisContentOne;

  @NonNull
  public final TextView analysisTitle;

  @NonNull
  public final TextView checkYourPromotion;

  /**
   * Found by id instead of taken from the root, so the element with this id must be a
   * ConstraintLayout or bind throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout personalAnalysisLayout;

  /**
   * The element with id pieChart must be a PieChart; any other widget type makes bind throw
   * ClassCastException on assignment.
   */
  @NonNull
  public final PieChart pieChart;

  @NonNull
  public final PieChart pieChartPromotion;

  @NonNull
  public final ConstraintLayout promotionAnalysisLayout;

  @NonNull
  public final TextView promotionContentOne;

  @NonNull
  public final TextView promotionTitle;

  private ViewDataAnalysisBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView analysisContentOne, @NonNull TextView analysisTitle,
      @NonNull TextView checkYourPromotion, @NonNull ConstraintLayout personalAnalysisLayout,
      @NonNull PieChart pieChart, @NonNull PieChart pieChartPromotion,
      @NonNull ConstraintLayout promotionAnalysisLayout, @NonNull TextView promotionContentOne,
      @NonNull TextView promotionTitle) {
    this.rootView = rootView;
    this.analysisContentOne = analysisContentOne;
    this.analysisTitle = analysisTitle;
    this.checkYourPromotion = checkYourPromotion;
    this.personalAnalysisLayout = personalAnalysisLayout;
    this.pieChart = pieChart;
    this.pieChartPromotion = pieChartPromotion;
    this.promotionAnalysisLayout = promotionAnalysisLayout;
    this.promotionContentOne = promotionContentOne;
    this.promotionTitle = promotionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root gets no layout params from a container; callers that later
   * add it to a ViewGroup should prefer the three-argument overload.
   */
  @NonNull
  public static ViewDataAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDataAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching, when asked for, is done by addView
    // below and throws if parent is null.
    View root = inflater.inflate(R.layout.view_data_analysis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDataAnalysisBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // Ids are checked in the order written here, starting with the analysis views and then the
      // charts and promotion views; when several are absent, the message names only the first.
      id = R.id.analysis_content_one;
      TextView analysisContentOne = rootView.findViewById(id);
      if (analysisContentOne == null) {
        break missingId;
      }

      id = R.id.analysis_title;
      TextView analysisTitle = rootView.findViewById(id);
      if (analysisTitle == null) {
        break missingId;
      }

      id = R.id.check_your_promotion;
      TextView checkYourPromotion = rootView.findViewById(id);
      if (checkYourPromotion == null) {
        break missingId;
      }

      id = R.id.personal_analysis_layout;
      ConstraintLayout personalAnalysisLayout = rootView.findViewById(id);
      if (personalAnalysisLayout == null) {
        break missingId;
      }

      id = R.id.pieChart;
      PieChart pieChart = rootView.findViewById(id);
      if (pieChart == null) {
        break missingId;
      }

      id = R.id.pieChart_promotion;
      PieChart pieChartPromotion = rootView.findViewById(id);
      if (pieChartPromotion == null) {
        break missingId;
      }

      id = R.id.promotion_analysis_layout;
      ConstraintLayout promotionAnalysisLayout = rootView.findViewById(id);
      if (promotionAnalysisLayout == null) {
        break missingId;
      }

      id = R.id.promotion_content_one;
      TextView promotionContentOne = rootView.findViewById(id);
      if (promotionContentOne == null) {
        break missingId;
      }

      id = R.id.promotion_title;
      TextView promotionTitle = rootView.findViewById(id);
      if (promotionTitle == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the root cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new ViewDataAnalysisBinding((ConstraintLayout) rootView, analysisContentOne,
          analysisTitle, checkYourPromotion, personalAnalysisLayout, pieChart, pieChartPromotion,
          promotionAnalysisLayout, promotionContentOne, promotionTitle);
    }
    // id still holds the value from the step that failed, so a missing pieChart_promotion, for
    // instance, is reported by its resource name and not by a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
