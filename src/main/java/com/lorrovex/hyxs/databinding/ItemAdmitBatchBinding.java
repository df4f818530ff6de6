/*
 * Holds typed references to the LinearLayout root of the item_admit_batch layout and its twelve
 * AppCompatTextView children, so callers can set text without repeated findViewById calls. Each
 * inflate overload creates the view tree and passes it to bind. bind resolves every child by id
 * and constructs the instance. bind can also be called directly on a root inflated elsewhere. Once
 * built, the instance only hands out the references it was given and keeps no other state.
 */
package com.lorrovex.hyxs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrovex.hyxs.R;

public final class ItemAdmitBatchBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it as a LinearLayout rather than
   * a plain View.
   */
  private final LinearLayout rootView;

  public final AppCompatTextView tvBatch;

  public final AppCompatTextView tvHighRank;

  public final AppCompatTextView tvHighest;

  public final AppCompatTextView tvHighestDifference;

  public final AppCompatTextView tvLowRank;

  public final AppCompatTextView tvLowest;

  public final AppCompatTextView tvLowestDifference;

  public final AppCompatTextView tvPlanCount;

  public final AppCompatTextView tvProvinceLine;

  public final AppCompatTextView tvSubmitCount;

  public final AppCompatTextView tvSubmitPlanScale;

  public final AppCompatTextView tvYear;

  /**
   * Only bind calls this constructor, after it has checked every argument for null, so no public
   * field is ever null.
   */
  private ItemAdmitBatchBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView tvBatch,
      @NonNull AppCompatTextView tvHighRank, @NonNull AppCompatTextView tvHighest,
      @NonNull AppCompatTextView tvHighestDifference, @NonNull AppCompatTextView tvLowRank,
      @NonNull AppCompatTextView tvLowest, @NonNull AppCompatTextView tvLowestDifference,
      @NonNull AppCompatTextView tvPlanCount, @NonNull AppCompatTextView tvProvinceLine,
      @NonNull AppCompatTextView tvSubmitCount, @NonNull AppCompatTextView tvSubmitPlanScale,
      @NonNull AppCompatTextView tvYear) {
    this.rootView = rootView;
    this.tvBatch = tvBatch;
    this.tvHighRank = tvHighRank;
    this.tvHighest = tvHighest;
    this.tvHighestDifference = tvHighestDifference;
    this.tvLowRank = tvLowRank;
    this.tvLowest = tvLowest;
    this.tvLowestDifference = tvLowestDifference;
    this.tvPlanCount = tvPlanCount;
    this.tvProvinceLine = tvProvinceLine;
    this.tvSubmitCount = tvSubmitCount;
    this.tvSubmitPlanScale = tvSubmitPlanScale;
    this.tvYear = tvYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdmitBatchBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a parent and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdmitBatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so the root can take layout params from it.
    // Attaching always happens separately below, so the value handed to bind is the inflated root
    // and not the parent. Passing attachToParent true with a null parent reaches addView on null
    // and throws.
    View root = inflater.inflate(R.layout.item_admit_batch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdmitBatchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run in declaration order, and id is assigned before each search. When a view is
    // missing, the break leaves id holding the first absent view, and only that one is reported.
    missingId: {
      id = R.id.tvBatch;
      AppCompatTextView tvBatch = ViewBindings.findChildViewById(rootView, id);
      if (tvBatch == null) {
        break missingId;
      }

      id = R.id.tvHighRank;
      AppCompatTextView tvHighRank = ViewBindings.findChildViewById(rootView, id);
      if (tvHighRank == null) {
        break missingId;
      }

      id = R.id.tvHighest;
      AppCompatTextView tvHighest = ViewBindings.findChildViewById(rootView, id);
      if (tvHighest == null) {
        break missingId;
      }

      id = R.id.tvHighestDifference;
      AppCompatTextView tvHighestDifference = ViewBindings.findChildViewById(rootView, id);
      if (tvHighestDifference == null) {
        break missingId;
      }

      id = R.id.tvLowRank;
      AppCompatTextView tvLowRank = ViewBindings.findChildViewById(rootView, id);
      if (tvLowRank == null) {
        break missingId;
      }

      id = R.id.tvLowest;
      AppCompatTextView tvLowest = ViewBindings.findChildViewById(rootView, id);
      if (tvLowest == null) {
        break missingId;
      }

      id = R.id.tvLowestDifference;
      AppCompatTextView tvLowestDifference = ViewBindings.findChildViewById(rootView, id);
      if (tvLowestDifference == null) {
        break missingId;
      }

      id = R.id.tvPlanCount;
      AppCompatTextView tvPlanCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanCount == null) {
        break missingId;
      }

      id = R.id.tvProvinceLine;
      AppCompatTextView tvProvinceLine = ViewBindings.findChildViewById(rootView, id);
      if (tvProvinceLine == null) {
        break missingId;
      }

      id = R.id.tvSubmitCount;
      AppCompatTextView tvSubmitCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmitCount == null) {
        break missingId;
      }

      id = R.id.tvSubmitPlanScale;
      AppCompatTextView tvSubmitPlanScale = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmitPlanScale == null) {
        break missingId;
      }

      id = R.id.tvYear;
      AppCompatTextView tvYear = ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout. Any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new ItemAdmitBatchBinding((LinearLayout) rootView, tvBatch, tvHighRank, tvHighest,
          tvHighestDifference, tvLowRank, tvLowest, tvLowestDifference, tvPlanCount,
          tvProvinceLine, tvSubmitCount, tvSubmitPlanScale, tvYear);
    }
    // Reached only through a break. The numeric id is turned into its full resource name so the
    // message names the view; for example, a layout lacking tvYear fails here after the eleven
    // earlier lookups succeed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
