/*
 * Gives typed access to the item_chenji layout's three TextViews, itemChengjiMax, itemChengjiName
 * and itemChengjiScore. inflate creates the view tree and forwards its root to bind, which finds
 * each view by id and, if all three exist, stores them with the root in an instance whose fields
 * are final.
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

public final class ItemChenjiBinding implements ViewBinding {
  /**
   * Must be a LinearLayout: bind casts the root it receives, throwing ClassCastException
   * otherwise.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemChengjiMax;

  @NonNull
  public final TextView itemChengjiName;

  @NonNull
  public final TextView itemChengjiScore;

  private ItemChenjiBinding(@NonNull LinearLayout rootView, @NonNull TextView itemChengjiMax,
      @NonNull TextView itemChengjiName, @NonNull TextView itemChengjiScore) {
    this.rootView = rootView;
    this.itemChengjiMax = itemChengjiMax;
    this.itemChengjiName = itemChengjiName;
    this.itemChengjiScore = itemChengjiScore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChenjiBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root is built detached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChenjiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_chenji, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChenjiBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a missing one can be named in the error.
    int id;
    // Order of lookup is max, name, score; the first one that is absent is the one reported, e.g.
    // a layout missing both name and score reports item_chengji_name.
    missingId: {
      id = R.id.item_chengji_max;
      TextView itemChengjiMax = ViewBindings.findChildViewById(rootView, id);
      if (itemChengjiMax == null) {
        break missingId;
      }

      id = R.id.item_chengji_name;
      TextView itemChengjiName = ViewBindings.findChildViewById(rootView, id);
      if (itemChengjiName == null) {
        break missingId;
      }

      id = R.id.item_chengji_score;
      TextView itemChengjiScore = ViewBindings.findChildViewById(rootView, id);
      if (itemChengjiScore == null) {
        break missingId;
      }

      return new ItemChenjiBinding((LinearLayout) rootView, itemChengjiMax, itemChengjiName,
          itemChengjiScore);
    }
    // Resolves the id only on failure, producing a name of the form package:id/item_chengji_max.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
