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

/**
 * A view binding class for the layout {@code header_growth_main_basic.xml}.
 * <p>
 * This class can be used to reference the views defined in the layout with type safety:
 * use {@link #rvBasicData} when you need to modify the RecyclerView
 * instance at runtime, and use {@link #tvTypeTitle} when you need to modify the TextView
 * instance at runtime.
 */
public final class HeaderGrowthMainBasicBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so the layout root must stay one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The RecyclerView instance at runtime.
   * <p>
   * Original ID: rvBasicData.
   */
  @NonNull
  public final RecyclerView rvBasicData;

  /**
   * The TextView instance at runtime.
   * <p>
   * Original ID: tvTypeTitle.
   */
  @NonNull
  public final TextView tvTypeTitle;

  private HeaderGrowthMainBasicBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvBasicData, @NonNull TextView tvTypeTitle) {
    this.rootView = rootView;
    this.rvBasicData = rvBasicData;
    this.tvTypeTitle = tvTypeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderGrowthMainBasicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderGrowthMainBasicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation keeps the returned View as the layout root. The parent only supplies
    // layout parameters.
    View root = inflater.inflate(R.layout.header_growth_main_basic, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    // If a view is missing, the root stays added to parent when bind throws.
    return bind(root);
  }

  @NonNull
  public static HeaderGrowthMainBasicBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception below can name the missing view.
    int id;
    missingId: {
      id = R.id.rvBasicData;
      // The RecyclerView is bound as found; no adapter or layout manager is set here.
      RecyclerView rvBasicData = ViewBindings.findChildViewById(rootView, id);
      if (rvBasicData == null) {
        break missingId;
      }

      id = R.id.tvTypeTitle;
      TextView tvTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeTitle == null) {
        break missingId;
      }

      return new HeaderGrowthMainBasicBinding((LinearLayout) rootView, rvBasicData, tvTypeTitle);
    }
    // id is whichever of rvBasicData or tvTypeTitle, in that order, was not found first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
