/*
 * Binds the activity_value_s_v layout: its header is an included layout bound through
 * ItemValueSVHeaderBinding, and it also has an ImageView, a RecyclerView and a submit TextView.
 * The inflate overloads load the layout and call bind. bind finds each view in order and builds
 * the nested header binding from the included layout's root view. It throws a NullPointerException
 * that names the first missing id, and getRoot returns the outer LinearLayout.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrovex.hyxs.R;

public final class ActivityValueSVBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the included header as its own binding object rather than as a plain view, so its child
   * views are reached through this field.
   */
  @NonNull
  public final ItemValueSVHeaderBinding iHeader;

  @NonNull
  public final ImageView ivDiv;

  @NonNull
  public final RecyclerView rvMain;

  @NonNull
  public final TextView tvSubmit;

  private ActivityValueSVBinding(@NonNull LinearLayout rootView,
      @NonNull ItemValueSVHeaderBinding iHeader, @NonNull ImageView ivDiv,
      @NonNull RecyclerView rvMain, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.iHeader = iHeader;
    this.ivDiv = ivDiv;
    this.rvMain = rvMain;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityValueSVBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityValueSVBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_value_s_v, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityValueSVBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported below.
    int id;
    missingId: {
      id = R.id.i_header;
      // Looked up as a plain View because this id marks the root of the included layout; the next
      // call binds its children.
      View iHeader = ViewBindings.findChildViewById(rootView, id);
      if (iHeader == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so if it throws, this method stops
      // there before iv_div, rv_main or tv_submit are checked.
      ItemValueSVHeaderBinding iHeaderBinding = ItemValueSVHeaderBinding.bind(iHeader);

      id = R.id.iv_div;
      ImageView ivDiv = ViewBindings.findChildViewById(rootView, id);
      if (ivDiv == null) {
        break missingId;
      }

      id = R.id.rv_main;
      RecyclerView rvMain = ViewBindings.findChildViewById(rootView, id);
      if (rvMain == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the nested binding, not the raw header view,
      // goes into the iHeader field.
      return new ActivityValueSVBinding((LinearLayout) rootView, iHeaderBinding, ivDiv,
          rvMain, tvSubmit);
    }
    // id names whichever of the four lookups here returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
