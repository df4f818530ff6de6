/*
 * Binds the activity_university_filter layout to typed view fields. inflate builds the view tree
 * from the layout resource and hands its root to bind. bind looks up eight child views by ID and,
 * only when all are found, stores them with the root in a new instance whose fields never change.
 * If any view is missing, bind throws a NullPointerException that names it, so callers never get a
 * partly filled binding.
 */
package com.lorrovex.hyxs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrovex.hyxs.R;

public final class ActivityUniversityFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvCollegeQuery;

  @NonNull
  public final AppCompatTextView tvQueryArea;

  @NonNull
  public final AppCompatTextView tvSubjectQuery;

  @NonNull
  public final AppCompatTextView tvUniversityQuery;

  @NonNull
  public final RelativeLayout vQuery;

  @NonNull
  public final LinearLayout vSearchTitle;

  @NonNull
  public final RelativeLayout vToQuery;

  /**
   * Private so that instances come only from bind, which has already verified every argument.
   */
  private ActivityUniversityFilterBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull RecyclerView rvCollegeQuery, @NonNull AppCompatTextView tvQueryArea,
      @NonNull AppCompatTextView tvSubjectQuery, @NonNull AppCompatTextView tvUniversityQuery,
      @NonNull RelativeLayout vQuery, @NonNull LinearLayout vSearchTitle,
      @NonNull RelativeLayout vToQuery) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.rvCollegeQuery = rvCollegeQuery;
    this.tvQueryArea = tvQueryArea;
    this.tvSubjectQuery = tvSubjectQuery;
    this.tvUniversityQuery = tvUniversityQuery;
    this.vQuery = vQuery;
    this.vSearchTitle = vSearchTitle;
    this.vToQuery = vToQuery;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUniversityFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params generated from a parent and is
    // left for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUniversityFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. The parent is still passed so the root's layout
    // params are built from it, and attaching is done by hand just below.
    View root = inflater.inflate(R.layout.activity_university_filter, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent here throws NullPointerException,
      // so attaching needs a real parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUniversityFilterBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one ends the block and is reported.
    int id;
    missingId: {
      // Each lookup stores its ID in id first, so a break leaves id holding the ID of the view
      // that was not found.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rv_college_query;
      RecyclerView rvCollegeQuery = ViewBindings.findChildViewById(rootView, id);
      if (rvCollegeQuery == null) {
        break missingId;
      }

      id = R.id.tv_query_area;
      AppCompatTextView tvQueryArea = ViewBindings.findChildViewById(rootView, id);
      if (tvQueryArea == null) {
        break missingId;
      }

      id = R.id.tv_subject_query;
      AppCompatTextView tvSubjectQuery = ViewBindings.findChildViewById(rootView, id);
      if (tvSubjectQuery == null) {
        break missingId;
      }

      id = R.id.tv_university_query;
      AppCompatTextView tvUniversityQuery = ViewBindings.findChildViewById(rootView, id);
      if (tvUniversityQuery == null) {
        break missingId;
      }

      id = R.id.v_query;
      RelativeLayout vQuery = ViewBindings.findChildViewById(rootView, id);
      if (vQuery == null) {
        break missingId;
      }

      id = R.id.vSearchTitle;
      LinearLayout vSearchTitle = ViewBindings.findChildViewById(rootView, id);
      if (vSearchTitle == null) {
        break missingId;
      }

      id = R.id.v_to_query;
      RelativeLayout vToQuery = ViewBindings.findChildViewById(rootView, id);
      if (vToQuery == null) {
        break missingId;
      }

      // The cast runs only after all eight lookups have succeeded, so a wrong root type is noticed
      // only once every child was found.
      return new ActivityUniversityFilterBinding((LinearLayout) rootView, ivBack, rvCollegeQuery,
          tvQueryArea, tvSubjectQuery, tvUniversityQuery, vQuery, vSearchTitle, vToQuery);
    }
    // getResourceName turns the int ID into package:type/entry form; for example, a missing
    // rv_college_query gives a message ending in id/rv_college_query. Views after the missing one
    // are never checked, so only the first gap in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
