/*
 * Binds the pop_item_stulist layout: a LinearLayout root holding an ImageView and a TextView that
 * must both be present. inflate creates the view tree and passes it to bind, which finds the two
 * children in order, throws NullPointerException naming the first missing one, and otherwise casts
 * the root and builds the binding through the private constructor.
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

public final class PopItemStulistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView popItemStulistImg;

  @NonNull
  public final TextView popItemStulistName;

  private PopItemStulistBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView popItemStulistImg, @NonNull TextView popItemStulistName) {
    this.rootView = rootView;
    this.popItemStulistImg = popItemStulistImg;
    this.popItemStulistName = popItemStulistName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopItemStulistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopItemStulistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_item_stulist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopItemStulistBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Each lookup searches below rootView; when both views are missing the exception names
      // pop_item_stulist_img, because it is checked first and the break skips the second lookup.
      id = R.id.pop_item_stulist_img;
      ImageView popItemStulistImg = ViewBindings.findChildViewById(rootView, id);
      if (popItemStulistImg == null) {
        break missingId;
      }

      id = R.id.pop_item_stulist_name;
      TextView popItemStulistName = ViewBindings.findChildViewById(rootView, id);
      if (popItemStulistName == null) {
        break missingId;
      }

      // The cast comes after the lookups, so a root that is not a LinearLayout fails with
      // ClassCastException only once both children were found.
      return new PopItemStulistBinding((LinearLayout) rootView, popItemStulistImg,
          popItemStulistName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
