/*
 * Binds the item_growth_record_list layout: an ImageGridView, date and memo TextViews, an
 * AppCompatTextView and a vContainer field. bind looks up the four children by id and throws a
 * NullPointerException naming the first missing one. vContainer is not looked up; it is the root
 * itself. So getRoot() and vContainer refer to the same LinearLayout, and a change made through
 * one shows through the other.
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
import com.lorrovex.hyxs.widget.recycler.ImageGridView;

public final class ItemGrowthRecordListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The app's ImageGridView; the view with id igvGrowth must be that type or a subclass, or the
   * assignment in bind fails.
   */
  @NonNull
  public final ImageGridView igvGrowth;

  @NonNull
  public final TextView tvGrowthDate;

  @NonNull
  public final TextView tvGrowthMemo;

  /**
   * Typed as AppCompatTextView rather than TextView, so the view with this id must be an
   * AppCompatTextView or a subclass.
   */
  @NonNull
  public final AppCompatTextView tvGrowthResult;

  /**
   * The same object as rootView, not a child; see bind.
   */
  @NonNull
  public final LinearLayout vContainer;

  private ItemGrowthRecordListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageGridView igvGrowth, @NonNull TextView tvGrowthDate,
      @NonNull TextView tvGrowthMemo, @NonNull AppCompatTextView tvGrowthResult,
      @NonNull LinearLayout vContainer) {
    this.rootView = rootView;
    this.igvGrowth = igvGrowth;
    this.tvGrowthDate = tvGrowthDate;
    this.tvGrowthMemo = tvGrowthMemo;
    this.tvGrowthResult = tvGrowthResult;
    this.vContainer = vContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGrowthRecordListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGrowthRecordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; attaching, when requested, is the addView below.
    View root = inflater.inflate(R.layout.item_growth_record_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGrowthRecordListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The lookups run in order igvGrowth, tvGrowthDate, tvGrowthMemo, tvGrowthResult. For
      // example, with tvGrowthMemo absent, two lookups pass and the exception names tvGrowthMemo.
      id = R.id.igvGrowth;
      ImageGridView igvGrowth = ViewBindings.findChildViewById(rootView, id);
      if (igvGrowth == null) {
        break missingId;
      }

      id = R.id.tvGrowthDate;
      TextView tvGrowthDate = ViewBindings.findChildViewById(rootView, id);
      if (tvGrowthDate == null) {
        break missingId;
      }

      id = R.id.tvGrowthMemo;
      TextView tvGrowthMemo = ViewBindings.findChildViewById(rootView, id);
      if (tvGrowthMemo == null) {
        break missingId;
      }

      id = R.id.tvGrowthResult;
      AppCompatTextView tvGrowthResult = ViewBindings.findChildViewById(rootView, id);
      if (tvGrowthResult == null) {
        break missingId;
      }

      // vContainer is taken from rootView itself rather than found among its children, so it needs
      // no null check; the cast fails unless the root is a LinearLayout.
      LinearLayout vContainer = (LinearLayout) rootView;

      // rootView is passed twice, once as the root and once as vContainer.
      return new ItemGrowthRecordListBinding((LinearLayout) rootView, igvGrowth, tvGrowthDate,
          tvGrowthMemo, tvGrowthResult, vContainer);
    }
    // id still holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
