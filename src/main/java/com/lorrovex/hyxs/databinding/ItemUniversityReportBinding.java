/*
 * Gives typed, already-checked references to the views of the item_university_report layout, so
 * callers do not have to look each one up. Both inflate overloads build the layout and pass its
 * root to bind. bind looks up each required child by id in a fixed order and creates the binding
 * only when every lookup succeeds. The first id it cannot find makes it throw a
 * NullPointerException that names that resource. The root must be a ConstraintLayout because bind
 * casts it, and vContainer is that same root object, not a separate child.
 */
package com.lorrovex.hyxs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrovex.hyxs.R;
import com.lorrovex.hyxs.widget.ExpandLayout;
import com.lorrovex.hyxs.widget.TagsView;
import com.lorrovex.hyxs.widget.UniversityReportLineChart;
import com.lihang.ShadowLayout;

/**
 * Generated class for layout item_university_report.xml
 */
public final class ItemUniversityReportBinding implements ViewBinding {
  /**
   * Returned by getRoot(); it is the same object that vContainer holds, because bind passes the
   * root for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final UniversityReportLineChart chart;

  @NonNull
  public final ExpandLayout elContainer;

  @NonNull
  public final ImageView ivShowChart;

  @NonNull
  public final ImageView ivUniversity;

  /**
   * A shadow-drawing container from a third-party widget library; bind only checks that it is
   * present.
   */
  @NonNull
  public final ShadowLayout slContainer;

  @NonNull
  public final TextView tvChartHighest;

  @NonNull
  public final TextView tvChartHighestRank;

  @NonNull
  public final TextView tvChartLowRank;

  @NonNull
  public final TextView tvChartLowest;

  @NonNull
  public final TextView tvChartPlanCount;

  @NonNull
  public final TextView tvFiveAdmission;

  @NonNull
  public final TextView tvFiveEnrollment;

  @NonNull
  public final TextView tvFiveHighest;

  @NonNull
  public final TextView tvFiveHighestRank;

  @NonNull
  public final TextView tvFiveRank;

  @NonNull
  public final TextView tvShowChart;

  @NonNull
  public final TagsView tvTags;

  @NonNull
  public final TextView tvUniversityBatch;

  @NonNull
  public final TextView tvUniversityCode;

  @NonNull
  public final TextView tvUniversityName;

  @NonNull
  public final TextView tvUniversityType;

  /**
   * Not looked up by id: bind casts the root itself into this field, so changes made through
   * vContainer act on the view that getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout vContainer;

  @NonNull
  public final LinearLayout vShowChart;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ItemUniversityReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull UniversityReportLineChart chart, @NonNull ExpandLayout elContainer,
      @NonNull ImageView ivShowChart, @NonNull ImageView ivUniversity,
      @NonNull ShadowLayout slContainer, @NonNull TextView tvChartHighest,
      @NonNull TextView tvChartHighestRank, @NonNull TextView tvChartLowRank,
      @NonNull TextView tvChartLowest, @NonNull TextView tvChartPlanCount,
      @NonNull TextView tvFiveAdmission, @NonNull TextView tvFiveEnrollment,
      @NonNull TextView tvFiveHighest, @NonNull TextView tvFiveHighestRank,
      @NonNull TextView tvFiveRank, @NonNull TextView tvShowChart, @NonNull TagsView tvTags,
      @NonNull TextView tvUniversityBatch, @NonNull TextView tvUniversityCode,
      @NonNull TextView tvUniversityName, @NonNull TextView tvUniversityType,
      @NonNull ConstraintLayout vContainer, @NonNull LinearLayout vShowChart) {
    this.rootView = rootView;
    this.chart = chart;
    this.elContainer = elContainer;
    this.ivShowChart = ivShowChart;
    this.ivUniversity = ivUniversity;
    this.slContainer = slContainer;
    this.tvChartHighest = tvChartHighest;
    this.tvChartHighestRank = tvChartHighestRank;
    this.tvChartLowRank = tvChartLowRank;
    this.tvChartLowest = tvChartLowest;
    this.tvChartPlanCount = tvChartPlanCount;
    this.tvFiveAdmission = tvFiveAdmission;
    this.tvFiveEnrollment = tvFiveEnrollment;
    this.tvFiveHighest = tvFiveHighest;
    this.tvFiveHighestRank = tvFiveHighestRank;
    this.tvFiveRank = tvFiveRank;
    this.tvShowChart = tvShowChart;
    this.tvTags = tvTags;
    this.tvUniversityBatch = tvUniversityBatch;
    this.tvUniversityCode = tvUniversityCode;
    this.tvUniversityName = tvUniversityName;
    this.tvUniversityType = tvUniversityType;
    this.vContainer = vContainer;
    this.vShowChart = vShowChart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUniversityReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a parent until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUniversityReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so the inflater still uses the parent to build
    // layout params while returning the item root; the explicit addView below then does the
    // attaching. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_university_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // All id checks happen in bind, so an inflated layout that lacks a view fails here, before the
    // caller gets a binding.
    return bind(root);
  }

  @NonNull
  public static ItemUniversityReportBinding bind(@NonNull View rootView) {
    // Holds the id most recently tried, so after a break it names exactly the view that was not
    // found.
    int id;
    // Labeled block: any failed lookup breaks out, skips the return at the end of the block, and
    // falls through to the throw below it.
    missingId: {
      id = R.id.chart;
      // A null result means no view with this id exists under rootView; a view of another type
      // would fail the generic cast instead.
      UniversityReportLineChart chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.el_container;
      ExpandLayout elContainer = ViewBindings.findChildViewById(rootView, id);
      if (elContainer == null) {
        break missingId;
      }

      id = R.id.iv_show_chart;
      ImageView ivShowChart = ViewBindings.findChildViewById(rootView, id);
      if (ivShowChart == null) {
        break missingId;
      }

      id = R.id.iv_university;
      ImageView ivUniversity = ViewBindings.findChildViewById(rootView, id);
      if (ivUniversity == null) {
        break missingId;
      }

      id = R.id.sl_container;
      ShadowLayout slContainer = ViewBindings.findChildViewById(rootView, id);
      if (slContainer == null) {
        break missingId;
      }

      id = R.id.tv_chart_highest;
      TextView tvChartHighest = ViewBindings.findChildViewById(rootView, id);
      if (tvChartHighest == null) {
        break missingId;
      }

      id = R.id.tv_chart_highest_rank;
      TextView tvChartHighestRank = ViewBindings.findChildViewById(rootView, id);
      if (tvChartHighestRank == null) {
        break missingId;
      }

      id = R.id.tv_chart_low_rank;
      TextView tvChartLowRank = ViewBindings.findChildViewById(rootView, id);
      if (tvChartLowRank == null) {
        break missingId;
      }

      id = R.id.tv_chart_lowest;
      TextView tvChartLowest = ViewBindings.findChildViewById(rootView, id);
      if (tvChartLowest == null) {
        break missingId;
      }

      id = R.id.tv_chart_plan_count;
      TextView tvChartPlanCount = ViewBindings.findChildViewById(rootView, id);
      if (tvChartPlanCount == null) {
        break missingId;
      }

      id = R.id.tv_five_admission;
      TextView tvFiveAdmission = ViewBindings.findChildViewById(rootView, id);
      if (tvFiveAdmission == null) {
        break missingId;
      }

      id = R.id.tv_five_enrollment;
      TextView tvFiveEnrollment = ViewBindings.findChildViewById(rootView, id);
      if (tvFiveEnrollment == null) {
        break missingId;
      }

      id = R.id.tv_five_highest;
      TextView tvFiveHighest = ViewBindings.findChildViewById(rootView, id);
      if (tvFiveHighest == null) {
        break missingId;
      }

      // The checks run in field order, so when several views are absent, only the first one in
      // this order is reported.
      id = R.id.tv_five_highest_rank;
      TextView tvFiveHighestRank = ViewBindings.findChildViewById(rootView, id);
      if (tvFiveHighestRank == null) {
        break missingId;
      }

      id = R.id.tv_five_rank;
      TextView tvFiveRank = ViewBindings.findChildViewById(rootView, id);
      if (tvFiveRank == null) {
        break missingId;
      }

      id = R.id.tv_show_chart;
      TextView tvShowChart = ViewBindings.findChildViewById(rootView, id);
      if (tvShowChart == null) {
        break missingId;
      }

      id = R.id.tv_tags;
      TagsView tvTags = ViewBindings.findChildViewById(rootView, id);
      if (tvTags == null) {
        break missingId;
      }

      id = R.id.tv_university_batch;
      TextView tvUniversityBatch = ViewBindings.findChildViewById(rootView, id);
      if (tvUniversityBatch == null) {
        break missingId;
      }

      id = R.id.tv_university_code;
      TextView tvUniversityCode = ViewBindings.findChildViewById(rootView, id);
      if (tvUniversityCode == null) {
        break missingId;
      }

      id = R.id.tv_university_name;
      TextView tvUniversityName = ViewBindings.findChildViewById(rootView, id);
      if (tvUniversityName == null) {
        break missingId;
      }

      id = R.id.tv_university_type;
      TextView tvUniversityType = ViewBindings.findChildViewById(rootView, id);
      if (tvUniversityType == null) {
        break missingId;
      }

      // No lookup here: the root is cast directly. A root that is not a ConstraintLayout fails
      // with a ClassCastException, not with the missing-id message.
      ConstraintLayout vContainer = (ConstraintLayout) rootView;

      // This is the last check, the 22nd lookup by id. Only after it passes is the constructor
      // reached.
      id = R.id.v_show_chart;
      LinearLayout vShowChart = ViewBindings.findChildViewById(rootView, id);
      if (vShowChart == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as vContainer, so getRoot() and
      // vContainer return the same view.
      return new ItemUniversityReportBinding((ConstraintLayout) rootView, chart, elContainer,
          ivShowChart, ivUniversity, slContainer, tvChartHighest, tvChartHighestRank,
          tvChartLowRank, tvChartLowest, tvChartPlanCount, tvFiveAdmission, tvFiveEnrollment,
          tvFiveHighest, tvFiveHighestRank, tvFiveRank, tvShowChart, tvTags, tvUniversityBatch,
          tvUniversityCode, tvUniversityName, tvUniversityType, vContainer, vShowChart);
    }
    // Turns the numeric id into its full resource name, so a missing tv_tags, for example, gives a
    // message that ends in "id/tv_tags", not a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
