/*
 * Binds the item_ketangwenjuan layout, a LinearLayout root with a RatingBar under
 * item_class_eva_rb and a title TextView under item_class_eva_title. inflate builds the views and
 * defers to bind, which finds both children or throws naming the first missing id.
 */
package com.lorrovex.hyxs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrovex.hyxs.R;

public final class ItemKetangwenjuanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field names follow the ids, not the layout name, so item_class_eva_rb becomes itemClassEvaRb.
   */
  @NonNull
  public final RatingBar itemClassEvaRb;

  @NonNull
  public final TextView itemClassEvaTitle;

  private ItemKetangwenjuanBinding(@NonNull LinearLayout rootView,
      @NonNull RatingBar itemClassEvaRb, @NonNull TextView itemClassEvaTitle) {
    this.rootView = rootView;
    this.itemClassEvaRb = itemClassEvaRb;
    this.itemClassEvaTitle = itemClassEvaTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKetangwenjuanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKetangwenjuanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so a given parent only supplies layout params. addView
    // attaches when asked and then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_ketangwenjuan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKetangwenjuanBinding bind(@NonNull View rootView) {
    // When a view is missing, id still holds the id that was looked up last.
    int id;
    // The rating bar is checked first; if both ids are absent, the message names
    // item_class_eva_rb.
    missingId: {
      id = R.id.item_class_eva_rb;
      RatingBar itemClassEvaRb = ViewBindings.findChildViewById(rootView, id);
      if (itemClassEvaRb == null) {
        break missingId;
      }

      id = R.id.item_class_eva_title;
      TextView itemClassEvaTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemClassEvaTitle == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a LinearLayout.
      return new ItemKetangwenjuanBinding((LinearLayout) rootView, itemClassEvaRb,
          itemClassEvaTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
