/*
 * Gives typed access to a data analysis item layout: three TextViews and a PieChart under a
 * ConstraintLayout root. inflate builds the tree and calls bind. bind looks up the four children
 * in order and returns a binding only if each one exists; the first absent child is reported
 * through a NullPointerException that carries its resource name.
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

public final class ItemDataAnalysisBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView analysisContentOne;

  @NonNull
  public final TextView analysisContentTwo;

  @NonNull
  public final TextView analysisTitle;

  @NonNull
  public final PieChart pieChart;

  private ItemDataAnalysisBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView analysisContentOne, @NonNull TextView analysisContentTwo,
      @NonNull TextView analysisTitle, @NonNull PieChart pieChart) {
    this.rootView = rootView;
    this.analysisContentOne = analysisContentOne;
    this.analysisContentTwo = analysisContentTwo;
    this.analysisTitle = analysisTitle;
    this.pieChart = pieChart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDataAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back unattached and without layout params from a parent, so the caller must
    // add it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDataAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_data_analysis, parent, false);
    // A true attachToParent requires a non-null parent; otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDataAnalysisBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.analysis_content_one;
      TextView analysisContentOne = rootView.findViewById(id);
      if (analysisContentOne == null) {
        break missingId;
      }

      id = R.id.analysis_content_two;
      TextView analysisContentTwo = rootView.findViewById(id);
      if (analysisContentTwo == null) {
        break missingId;
      }

      id = R.id.analysis_title;
      TextView analysisTitle = rootView.findViewById(id);
      if (analysisTitle == null) {
        break missingId;
      }

      id = R.id.pieChart;
      // The view at pieChart must be a PieChart or a subclass. A different type fails this
      // assignment with a ClassCastException rather than the missing-view message.
      PieChart pieChart = rootView.findViewById(id);
      if (pieChart == null) {
        break missingId;
      }

      // All four lookups have succeeded by this point. The cast requires the layout root to be a
      // ConstraintLayout.
      return new ItemDataAnalysisBinding((ConstraintLayout) rootView, analysisContentOne,
          analysisContentTwo, analysisTitle, pieChart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
