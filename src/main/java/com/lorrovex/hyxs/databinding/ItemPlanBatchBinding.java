/*
 * Binds the item_plan_batch layout, a LinearLayout with five TextViews, to a typed holder. inflate
 * creates the views and calls bind. bind resolves tvCode, tvFee, tvName, tvPlanCount and
 * tvStudyYear in that order and throws on the first one not found. Because all five children are
 * TextViews, the binding exposes only text fields besides its root.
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

/**
 * 专业
 */
@SuppressWarnings("all")
public final class ItemPlanBatchBinding implements ViewBinding {
  /**
   * Not public; reach it through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvFee;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPlanCount;

  @NonNull
  public final TextView tvStudyYear;

  /**
   * Parameters follow alphabetical field order, which is also the order bind uses for its lookups.
   */
  private ItemPlanBatchBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCode,
      @NonNull TextView tvFee, @NonNull TextView tvName, @NonNull TextView tvPlanCount,
      @NonNull TextView tvStudyYear) {
    this.rootView = rootView;
    this.tvCode = tvCode;
    this.tvFee = tvFee;
    this.tvName = tvName;
    this.tvPlanCount = tvPlanCount;
    this.tvStudyYear = tvStudyYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlanBatchBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a root with no parent and no layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlanBatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so the layout root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.item_plan_batch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlanBatchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Example: if only tvStudyYear is missing, four lookups succeed, the fifth breaks, and id
    // holds R.id.tvStudyYear.
    missingId: {
      id = R.id.tvCode;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tvFee;
      TextView tvFee = ViewBindings.findChildViewById(rootView, id);
      if (tvFee == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPlanCount;
      TextView tvPlanCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanCount == null) {
        break missingId;
      }

      id = R.id.tvStudyYear;
      TextView tvStudyYear = ViewBindings.findChildViewById(rootView, id);
      if (tvStudyYear == null) {
        break missingId;
      }

      // The root cast is the last step, done only after all five children were found.
      return new ItemPlanBatchBinding((LinearLayout) rootView, tvCode, tvFee, tvName, tvPlanCount,
          tvStudyYear);
    }
    // The name lookup happens only on failure, so a successful bind never queries resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
