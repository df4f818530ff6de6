/*
 * Binds the activity_e_card_fence layout: a LinearLayout root holding a TextureMapView, two
 * SimpleMarqueeViews, two TextViews and a LinearLayout. inflate produces the root view, and bind
 * turns it into a holder with final fields. bind throws a NullPointerException naming the ID of
 * the first of the six children it cannot find.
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

import com.amap.api.maps.TextureMapView;
import com.lorrovex.hyxs.R;

import li.yz.simplemarqueeviewlib.SimpleMarqueeView;

public final class ActivityECardFenceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextureMapView mapView;

  /**
   * tvAddress and tvTimes are declared as SimpleMarqueeView, while tvName and tvType are
   * TextViews, so the two pairs expose different APIs.
   */
  @NonNull
  public final SimpleMarqueeView tvAddress;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final SimpleMarqueeView tvTimes;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final LinearLayout vMore;

  private ActivityECardFenceBinding(@NonNull LinearLayout rootView,
      @NonNull TextureMapView mapView, @NonNull SimpleMarqueeView tvAddress,
      @NonNull TextView tvName, @NonNull SimpleMarqueeView tvTimes, @NonNull TextView tvType,
      @NonNull LinearLayout vMore) {
    this.rootView = rootView;
    this.mapView = mapView;
    this.tvAddress = tvAddress;
    this.tvName = tvName;
    this.tvTimes = tvTimes;
    this.tvType = tvType;
    this.vMore = vMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityECardFenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityECardFenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, and a non-null parent only supplies layout params.
    // Attaching happens through addView, so attachToParent true requires a parent.
    View root = inflater.inflate(R.layout.activity_e_card_fence, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityECardFenceBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Lookups run in the order map_view, tv_address, tv_name, tv_times, tv_type, v_more. If both
    // tv_name and v_more were absent, the message would name tv_name, because the search stops at
    // the first null.
    missingId: {
      id = R.id.map_view;
      TextureMapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.tv_address;
      SimpleMarqueeView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_times;
      SimpleMarqueeView tvTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvTimes == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.v_more;
      LinearLayout vMore = ViewBindings.findChildViewById(rootView, id);
      if (vMore == null) {
        break missingId;
      }

      // Casting the root to LinearLayout assumes the layout's top element is a LinearLayout. Any
      // other root type throws ClassCastException here.
      return new ActivityECardFenceBinding((LinearLayout) rootView, mapView, tvAddress, tvName,
          tvTimes, tvType, vMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
