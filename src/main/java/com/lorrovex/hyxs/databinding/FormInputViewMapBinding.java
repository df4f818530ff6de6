/*
 * Inflates form_input_view_map and keeps typed references to its seven required children under a
 * LinearLayout root: two layouts, a TextureMapView, two ImageViews and two TextViews. The inflate
 * overloads build the tree and pass it to bind, which checks each child in a fixed order and
 * throws a NullPointerException naming the first absent ID. A returned binding therefore has every
 * public field non-null; it only exposes the map view and makes no calls on it.
 */
package com.lorrovex.hyxs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baidu.mapapi.map.TextureMapView;
import com.lorrovex.hyxs.R;

public final class FormInputViewMapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout fivMapContainer;

  @NonNull
  public final RelativeLayout fivMapSelectView;

  /**
   * Typed as TextureMapView, so the layout must declare fiv_map_view as that class or a subclass
   * for bind to succeed.
   */
  @NonNull
  public final TextureMapView fivMapView;

  @NonNull
  public final ImageView ivSelectMap;

  @NonNull
  public final ImageView ivSelectMapBackground;

  @NonNull
  public final TextView tvMapAddress;

  @NonNull
  public final TextView tvSelectMapInfo;

  private FormInputViewMapBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout fivMapContainer, @NonNull RelativeLayout fivMapSelectView,
      @NonNull TextureMapView fivMapView, @NonNull ImageView ivSelectMap,
      @NonNull ImageView ivSelectMapBackground, @NonNull TextView tvMapAddress,
      @NonNull TextView tvSelectMapInfo) {
    this.rootView = rootView;
    this.fivMapContainer = fivMapContainer;
    this.fivMapSelectView = fivMapSelectView;
    this.fivMapView = fivMapView;
    this.ivSelectMap = ivSelectMap;
    this.ivSelectMapBackground = ivSelectMapBackground;
    this.tvMapAddress = tvMapAddress;
    this.tvSelectMapInfo = tvSelectMapInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormInputViewMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormInputViewMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params from it; false
    // keeps the inflater from attaching, which is left to the check below.
    View root = inflater.inflate(R.layout.form_input_view_map, parent, false);
    if (attachToParent) {
      // A true flag with a null parent throws NullPointerException here, so attaching needs a real
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormInputViewMapBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by resource name.
    int id;
    // A break out of this labelled block skips the return and leaves id holding the ID that
    // failed; when several are absent, fiv_map_container wins because it is looked up first.
    missingId: {
      id = R.id.fiv_map_container;
      LinearLayout fivMapContainer = ViewBindings.findChildViewById(rootView, id);
      if (fivMapContainer == null) {
        break missingId;
      }

      id = R.id.fiv_map_select_view;
      RelativeLayout fivMapSelectView = ViewBindings.findChildViewById(rootView, id);
      if (fivMapSelectView == null) {
        break missingId;
      }

      id = R.id.fiv_map_view;
      // findChildViewById returns a generic type, so a view with this ID of another class throws
      // ClassCastException on this assignment rather than reaching the missing-view error.
      TextureMapView fivMapView = ViewBindings.findChildViewById(rootView, id);
      if (fivMapView == null) {
        break missingId;
      }

      id = R.id.iv_select_map;
      ImageView ivSelectMap = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectMap == null) {
        break missingId;
      }

      id = R.id.iv_select_map_background;
      ImageView ivSelectMapBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectMapBackground == null) {
        break missingId;
      }

      id = R.id.tv_map_address;
      TextView tvMapAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvMapAddress == null) {
        break missingId;
      }

      id = R.id.tv_select_map_info;
      TextView tvSelectMapInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectMapInfo == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type throws ClassCastException once all seven
      // lookups pass.
      return new FormInputViewMapBinding((LinearLayout) rootView, fivMapContainer, fivMapSelectView,
          fivMapView, ivSelectMap, ivSelectMapBackground, tvMapAddress, tvSelectMapInfo);
    }
    // For a missing tv_map_address the message ends in ":id/tv_map_address", the
    // package:type/entry form that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
