/*
 * Binds the item_jiazhangfankui_main layout, whose LinearLayout root must hold one ImageView and
 * three TextViews with the ids item_jiazhangfankui_main_teaimg, _teaname, _time and _title.
 * inflate produces the views and defers to bind, so the ids are checked the same way whichever
 * entry point is used. bind looks the ids up in that order and stops at the first one not found,
 * throwing with its resource name. Otherwise it returns a binding whose fields are all non-null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrovex.hyxs.R;

public final class ItemJiazhangfankuiMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set from item_jiazhangfankui_main_teaimg; it is the only non-text view in the row.
   */
  @NonNull
  public final ImageView itemJiazhangfankuiMainTeaimg;

  @NonNull
  public final TextView itemJiazhangfankuiMainTeaname;

  @NonNull
  public final TextView itemJiazhangfankuiMainTime;

  @NonNull
  public final TextView itemJiazhangfankuiMainTitle;

  private ItemJiazhangfankuiMainBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemJiazhangfankuiMainTeaimg,
      @NonNull TextView itemJiazhangfankuiMainTeaname,
      @NonNull TextView itemJiazhangfankuiMainTime, @NonNull TextView itemJiazhangfankuiMainTitle) {
    this.rootView = rootView;
    this.itemJiazhangfankuiMainTeaimg = itemJiazhangfankuiMainTeaimg;
    this.itemJiazhangfankuiMainTeaname = itemJiazhangfankuiMainTeaname;
    this.itemJiazhangfankuiMainTime = itemJiazhangfankuiMainTime;
    this.itemJiazhangfankuiMainTitle = itemJiazhangfankuiMainTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJiazhangfankuiMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout params are dropped and it is returned detached, for
    // callers that add it themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJiazhangfankuiMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching. The parent, when given, only supplies
    // layout params, and addView below does the attaching.
    View root = inflater.inflate(R.layout.item_jiazhangfankui_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJiazhangfankuiMainBinding bind(@NonNull View rootView) {
    // When a view is missing, id still holds the id that was looked up last.
    int id;
    // For example, if only item_jiazhangfankui_main_time is missing, the first two lookups
    // succeed, id is left on that id, and the message ends with its entry name.
    missingId: {
      id = R.id.item_jiazhangfankui_main_teaimg;
      ImageView itemJiazhangfankuiMainTeaimg = ViewBindings.findChildViewById(rootView, id);
      if (itemJiazhangfankuiMainTeaimg == null) {
        break missingId;
      }

      id = R.id.item_jiazhangfankui_main_teaname;
      TextView itemJiazhangfankuiMainTeaname = ViewBindings.findChildViewById(rootView, id);
      if (itemJiazhangfankuiMainTeaname == null) {
        break missingId;
      }

      id = R.id.item_jiazhangfankui_main_time;
      TextView itemJiazhangfankuiMainTime = ViewBindings.findChildViewById(rootView, id);
      if (itemJiazhangfankuiMainTime == null) {
        break missingId;
      }

      id = R.id.item_jiazhangfankui_main_title;
      TextView itemJiazhangfankuiMainTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemJiazhangfankuiMainTitle == null) {
        break missingId;
      }

      return new ItemJiazhangfankuiMainBinding((LinearLayout) rootView, itemJiazhangfankuiMainTeaimg,
          itemJiazhangfankuiMainTeaname, itemJiazhangfankuiMainTime, itemJiazhangfankuiMainTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
