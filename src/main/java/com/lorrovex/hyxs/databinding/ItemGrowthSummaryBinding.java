/*
 * Binds item_growth_summary: a LinearLayout root with an AppCompatTextView and two TextViews. bind
 * finds these three by id in order, throwing a NullPointerException that names the first missing
 * id. It sets vContainer to the root view itself, so getRoot() and vContainer return the same
 * object.
 */
package com.lorrovex.hyxs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrovex.hyxs.R;

public final class ItemGrowthSummaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Must be an AppCompatTextView or a subclass in the layout, since bind assigns it to that type.
   */
  @NonNull
  public final AppCompatTextView tvGrowthTitle;

  @NonNull
  public final TextView tvGrowthUnit;

  @NonNull
  public final TextView tvGrowthValue;

  /**
   * Not a child view: bind fills it with the root, the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout vContainer;

  private ItemGrowthSummaryBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvGrowthTitle, @NonNull TextView tvGrowthUnit,
      @NonNull TextView tvGrowthValue, @NonNull LinearLayout vContainer) {
    this.rootView = rootView;
    this.tvGrowthTitle = tvGrowthTitle;
    this.tvGrowthUnit = tvGrowthUnit;
    this.tvGrowthValue = tvGrowthValue;
    this.vContainer = vContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGrowthSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGrowthSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the optional add below is the only place the root joins
    // parent.
    View root = inflater.inflate(R.layout.item_growth_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGrowthSummaryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The title is looked up first, then unit, then value. For example, if only tvGrowthValue is
      // missing, title and unit are found and the error names tvGrowthValue.
      id = R.id.tvGrowthTitle;
      AppCompatTextView tvGrowthTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGrowthTitle == null) {
        break missingId;
      }

      id = R.id.tvGrowthUnit;
      TextView tvGrowthUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvGrowthUnit == null) {
        break missingId;
      }

      id = R.id.tvGrowthValue;
      TextView tvGrowthValue = ViewBindings.findChildViewById(rootView, id);
      if (tvGrowthValue == null) {
        break missingId;
      }

      // Taken from rootView directly, so unlike the three lookups above it cannot be null.
      LinearLayout vContainer = (LinearLayout) rootView;

      // Both the root argument and vContainer are the same cast rootView.
      return new ItemGrowthSummaryBinding((LinearLayout) rootView, tvGrowthTitle, tvGrowthUnit,
          tvGrowthValue, vContainer);
    }
    // Reached only through a break, with id naming the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
