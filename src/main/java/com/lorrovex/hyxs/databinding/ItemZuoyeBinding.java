/*
 * Gives typed access to the item_zuoye layout: its root LinearLayout plus seven children (an
 * ImageGridView, an ImageView and five TextViews) held in final public fields. Both inflate
 * overloads end in bind. bind resolves every child by id and either returns a fully filled binding
 * or throws an error naming the first id it could not find. The private constructor runs only
 * after all lookups succeed, so no instance ever holds a null view.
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
import com.lorrovex.hyxs.widget.recycler.ImageGridView;

public final class ItemZuoyeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageGridView igv;

  @NonNull
  public final ImageView itemZuoyeTeaimg;

  @NonNull
  public final TextView itemZuoyeTeaname;

  @NonNull
  public final TextView itemZuoyeTime;

  @NonNull
  public final TextView itemZuoyeTitle;

  @NonNull
  public final TextView itemZuoyeTv;

  @NonNull
  public final TextView tvDecoration;

  private ItemZuoyeBinding(@NonNull LinearLayout rootView, @NonNull ImageGridView igv,
      @NonNull ImageView itemZuoyeTeaimg, @NonNull TextView itemZuoyeTeaname,
      @NonNull TextView itemZuoyeTime, @NonNull TextView itemZuoyeTitle,
      @NonNull TextView itemZuoyeTv, @NonNull TextView tvDecoration) {
    this.rootView = rootView;
    this.igv = igv;
    this.itemZuoyeTeaimg = itemZuoyeTeaimg;
    this.itemZuoyeTeaname = itemZuoyeTeaname;
    this.itemZuoyeTime = itemZuoyeTime;
    this.itemZuoyeTitle = itemZuoyeTitle;
    this.itemZuoyeTv = itemZuoyeTv;
    this.tvDecoration = tvDecoration;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemZuoyeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemZuoyeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the parent still supplies layout params for the root,
    // then adds the view by hand. When attachToParent is true, parent must be non-null because
    // addView is called on it.
    View root = inflater.inflate(R.layout.item_zuoye, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemZuoyeBinding bind(@NonNull View rootView) {
    // Keeps the id of the first missing view so the error can name it.
    int id;
    // Each step writes id before its lookup, so a break leaves id naming the view that was absent.
    // Lookups run in field order, so if igv and item_zuoye_time are both missing, igv is the one
    // reported.
    missingId: {
      id = R.id.igv;
      ImageGridView igv = ViewBindings.findChildViewById(rootView, id);
      if (igv == null) {
        break missingId;
      }

      id = R.id.item_zuoye_teaimg;
      ImageView itemZuoyeTeaimg = ViewBindings.findChildViewById(rootView, id);
      if (itemZuoyeTeaimg == null) {
        break missingId;
      }

      id = R.id.item_zuoye_teaname;
      TextView itemZuoyeTeaname = ViewBindings.findChildViewById(rootView, id);
      if (itemZuoyeTeaname == null) {
        break missingId;
      }

      id = R.id.item_zuoye_time;
      TextView itemZuoyeTime = ViewBindings.findChildViewById(rootView, id);
      if (itemZuoyeTime == null) {
        break missingId;
      }

      id = R.id.item_zuoye_title;
      TextView itemZuoyeTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemZuoyeTitle == null) {
        break missingId;
      }

      id = R.id.item_zuoye_tv;
      TextView itemZuoyeTv = ViewBindings.findChildViewById(rootView, id);
      if (itemZuoyeTv == null) {
        break missingId;
      }

      id = R.id.tv_decoration;
      TextView tvDecoration = ViewBindings.findChildViewById(rootView, id);
      if (tvDecoration == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type fails here
      // with ClassCastException instead of the missing-view error.
      return new ItemZuoyeBinding((LinearLayout) rootView, igv, itemZuoyeTeaimg, itemZuoyeTeaname,
          itemZuoyeTime, itemZuoyeTitle, itemZuoyeTv, tvDecoration);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
