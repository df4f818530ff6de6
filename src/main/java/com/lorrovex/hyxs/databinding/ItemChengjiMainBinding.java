/*
 * Binds the item_chengji_main layout, whose two TextViews, itemChengjiMainTime and
 * itemChengjiMainTitle, are found by id under a LinearLayout root. inflate builds the layout and
 * calls bind, which returns a new instance only if both views exist and otherwise throws.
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

public final class ItemChengjiMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemChengjiMainTime;

  @NonNull
  public final TextView itemChengjiMainTitle;

  /**
   * Stores the views bind found; it is private so no instance exists with a missing view.
   */
  private ItemChengjiMainBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemChengjiMainTime, @NonNull TextView itemChengjiMainTitle) {
    this.rootView = rootView;
    this.itemChengjiMainTime = itemChengjiMainTime;
    this.itemChengjiMainTitle = itemChengjiMainTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChengjiMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChengjiMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; attaching is a separate step below.
    View root = inflater.inflate(R.layout.item_chengji_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChengjiMainBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a missing one can be named in the error.
    int id;
    // The time view is looked up first, so if both views are absent the error names
    // item_chengji_main_time.
    missingId: {
      id = R.id.item_chengji_main_time;
      TextView itemChengjiMainTime = ViewBindings.findChildViewById(rootView, id);
      if (itemChengjiMainTime == null) {
        break missingId;
      }

      id = R.id.item_chengji_main_title;
      TextView itemChengjiMainTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemChengjiMainTitle == null) {
        break missingId;
      }

      return new ItemChengjiMainBinding((LinearLayout) rootView, itemChengjiMainTime,
          itemChengjiMainTitle);
    }
    // If only item_chengji_main_title is missing, the message reads the prefix plus a name of the
    // form package:id/item_chengji_main_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
