/*
 * Ties the consume-analysis layout to typed fields so a fragment can reach its views without doing
 * its own id lookups. An instance comes from either inflate overload, which builds the tree from
 * R.layout.fragment_consume_analysis, or from bind on a tree that already exists; both inflate
 * overloads end in bind. bind finds ten required children by id in a fixed order and hands them to
 * the private constructor, so every field of a returned instance is set. If any child is absent,
 * bind throws instead of returning a partly filled binding.
 */
package com.lorrovex.hyxs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrovex.hyxs.R;
import com.lorrovex.hyxs.widget.ConsumeAnalysisLineChart;
import com.lorrovex.hyxs.widget.ConsumeAnalysisPieChart;

public final class FragmentConsumeAnalysisBinding implements ViewBinding {
  /**
   * Top of the inflated tree, reachable only through getRoot; it is a LinearLayout because bind
   * casts the passed view to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConsumeAnalysisLineChart lcAnalysis;

  @NonNull
  public final ConsumeAnalysisPieChart pcMonthAnalysis;

  @NonNull
  public final TextView tvAnalysisShow;

  @NonNull
  public final TextView tvAnalysisTitle;

  @NonNull
  public final TextView tvMonthAnalysisShow;

  @NonNull
  public final TextView tvMonthAnalysisTitle;

  @NonNull
  public final TextView tvSelectEnd;

  @NonNull
  public final TextView tvSelectStart;

  @NonNull
  public final LinearLayout vSelectEnd;

  @NonNull
  public final LinearLayout vSelectStart;

  /**
   * Private, so bind is the only caller, and bind reaches it only after all ten lookups returned
   * views. Arguments are matched by position, so adding a view means changing the field, this
   * parameter list and the call in bind together.
   */
  private FragmentConsumeAnalysisBinding(@NonNull LinearLayout rootView,
      @NonNull ConsumeAnalysisLineChart lcAnalysis,
      @NonNull ConsumeAnalysisPieChart pcMonthAnalysis, @NonNull TextView tvAnalysisShow,
      @NonNull TextView tvAnalysisTitle, @NonNull TextView tvMonthAnalysisShow,
      @NonNull TextView tvMonthAnalysisTitle, @NonNull TextView tvSelectEnd,
      @NonNull TextView tvSelectStart, @NonNull LinearLayout vSelectEnd,
      @NonNull LinearLayout vSelectStart) {
    this.rootView = rootView;
    this.lcAnalysis = lcAnalysis;
    this.pcMonthAnalysis = pcMonthAnalysis;
    this.tvAnalysisShow = tvAnalysisShow;
    this.tvAnalysisTitle = tvAnalysisTitle;
    this.tvMonthAnalysisShow = tvMonthAnalysisShow;
    this.tvMonthAnalysisTitle = tvMonthAnalysisTitle;
    this.tvSelectEnd = tvSelectEnd;
    this.tvSelectStart = tvSelectStart;
    this.vSelectEnd = vSelectEnd;
    this.vSelectStart = vSelectStart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConsumeAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no parent to build LayoutParams from, and
    // the returned root is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConsumeAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given. The parent still supplies LayoutParams,
    // but with true LayoutInflater would return the parent rather than the new root, and bind
    // needs the root.
    View root = inflater.inflate(R.layout.fragment_consume_analysis, parent, false);
    // Attaching is done by hand after inflation, so a caller passing true must also pass a
    // non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConsumeAnalysisBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the first child that was
    // not found.
    int id;
    // Each failed lookup breaks out of this block to the error path below; the return inside the
    // block runs only when all ten views are found.
    missingId: {
      id = R.id.lcAnalysis;
      // The result is assigned to the declared type, so a child under this id whose class is not
      // ConsumeAnalysisLineChart fails with ClassCastException rather than yielding null.
      ConsumeAnalysisLineChart lcAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (lcAnalysis == null) {
        break missingId;
      }

      id = R.id.pcMonthAnalysis;
      ConsumeAnalysisPieChart pcMonthAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (pcMonthAnalysis == null) {
        break missingId;
      }

      id = R.id.tvAnalysisShow;
      TextView tvAnalysisShow = ViewBindings.findChildViewById(rootView, id);
      if (tvAnalysisShow == null) {
        break missingId;
      }

      id = R.id.tvAnalysisTitle;
      TextView tvAnalysisTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAnalysisTitle == null) {
        break missingId;
      }

      id = R.id.tvMonthAnalysisShow;
      TextView tvMonthAnalysisShow = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthAnalysisShow == null) {
        break missingId;
      }

      id = R.id.tvMonthAnalysisTitle;
      TextView tvMonthAnalysisTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthAnalysisTitle == null) {
        break missingId;
      }

      id = R.id.tvSelectEnd;
      TextView tvSelectEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectEnd == null) {
        break missingId;
      }

      id = R.id.tvSelectStart;
      TextView tvSelectStart = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectStart == null) {
        break missingId;
      }

      id = R.id.vSelectEnd;
      LinearLayout vSelectEnd = ViewBindings.findChildViewById(rootView, id);
      if (vSelectEnd == null) {
        break missingId;
      }

      id = R.id.vSelectStart;
      LinearLayout vSelectStart = ViewBindings.findChildViewById(rootView, id);
      if (vSelectStart == null) {
        break missingId;
      }

      // The layout's top element must be a LinearLayout; any other root class throws
      // ClassCastException here.
      return new FragmentConsumeAnalysisBinding((LinearLayout) rootView, lcAnalysis,
          pcMonthAnalysis, tvAnalysisShow, tvAnalysisTitle, tvMonthAnalysisShow,
          tvMonthAnalysisTitle, tvSelectEnd, tvSelectStart, vSelectEnd, vSelectStart);
    }
    // For example, if both charts are found but tvAnalysisShow is not, id still holds
    // R.id.tvAnalysisShow, and getResourceName gives that id's full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
