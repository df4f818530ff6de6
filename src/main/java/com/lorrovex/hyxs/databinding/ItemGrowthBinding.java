/*
 * Binds the item_growth layout: a LinearLayout root holding two RecyclerViews and a title
 * TextView. inflate creates the tree and delegates to bind. bind fails with a NullPointerException
 * on the first missing id, so all three fields are set on success. bind only finds the
 * RecyclerViews; setting layout managers and adapters on them is left to callers.
 */
package com.lorrovex.hyxs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrovex.hyxs.R;

public final class ItemGrowthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvGrowthRecordList;

  @NonNull
  public final RecyclerView rvGrowthSummary;

  @NonNull
  public final TextView tvTypeTitle;

  private ItemGrowthBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvGrowthRecordList, @NonNull RecyclerView rvGrowthSummary,
      @NonNull TextView tvTypeTitle) {
    this.rootView = rootView;
    this.rvGrowthRecordList = rvGrowthRecordList;
    this.rvGrowthSummary = rvGrowthSummary;
    this.tvTypeTitle = tvTypeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGrowthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGrowthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the parent only shapes layout params; adding to parent is a
    // separate step.
    View root = inflater.inflate(R.layout.item_growth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGrowthBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The lookup order is rvGrowthRecordList, rvGrowthSummary, then tvTypeTitle. For example,
      // with only tvTypeTitle missing, both RecyclerViews are found and the error names
      // tvTypeTitle.
      id = R.id.rvGrowthRecordList;
      RecyclerView rvGrowthRecordList = ViewBindings.findChildViewById(rootView, id);
      if (rvGrowthRecordList == null) {
        break missingId;
      }

      id = R.id.rvGrowthSummary;
      RecyclerView rvGrowthSummary = ViewBindings.findChildViewById(rootView, id);
      if (rvGrowthSummary == null) {
        break missingId;
      }

      id = R.id.tvTypeTitle;
      TextView tvTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeTitle == null) {
        break missingId;
      }

      // Reached only when all three views were found; the cast needs a LinearLayout root.
      return new ItemGrowthBinding((LinearLayout) rootView, rvGrowthRecordList, rvGrowthSummary,
          tvTypeTitle);
    }
    // id holds whichever lookup broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
