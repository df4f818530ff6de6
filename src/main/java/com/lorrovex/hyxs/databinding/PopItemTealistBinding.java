/*
 * Binds the pop_item_tealist layout: a RelativeLayout root with one ImageView and two TextViews,
 * all required. inflate produces the view tree and bind does the work, looking up image, km and
 * name in that order. The first lookup that returns null ends the block and turns into a
 * NullPointerException carrying that view's resource name; if all succeed the root is cast and the
 * private constructor fills the fields.
 */
package com.lorrovex.hyxs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrovex.hyxs.R;

public final class PopItemTealistBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView popItemTealistImg;

  @NonNull
  public final TextView popItemTealistKm;

  @NonNull
  public final TextView popItemTealistName;

  /**
   * Only bind calls this private constructor, after every lookup succeeded, so each public field
   * is final and set once per binding.
   */
  private PopItemTealistBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView popItemTealistImg, @NonNull TextView popItemTealistKm,
      @NonNull TextView popItemTealistName) {
    this.rootView = rootView;
    this.popItemTealistImg = popItemTealistImg;
    this.popItemTealistKm = popItemTealistKm;
    this.popItemTealistName = popItemTealistName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopItemTealistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopItemTealistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_item_tealist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopItemTealistBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.pop_item_tealist_img;
      ImageView popItemTealistImg = ViewBindings.findChildViewById(rootView, id);
      if (popItemTealistImg == null) {
        break missingId;
      }

      // Example: with the image present but both TextViews missing, the break happens here with id
      // still holding pop_item_tealist_km, so only that name appears in the message; after fixing
      // it, a rebind would then report pop_item_tealist_name.
      id = R.id.pop_item_tealist_km;
      TextView popItemTealistKm = ViewBindings.findChildViewById(rootView, id);
      if (popItemTealistKm == null) {
        break missingId;
      }

      id = R.id.pop_item_tealist_name;
      TextView popItemTealistName = ViewBindings.findChildViewById(rootView, id);
      if (popItemTealistName == null) {
        break missingId;
      }

      return new PopItemTealistBinding((RelativeLayout) rootView, popItemTealistImg, popItemTealistKm,
          popItemTealistName);
    }
    // Reached only through a break, never after the return inside the block, so id is always one
    // of the three looked-up ids.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
