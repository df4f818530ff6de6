/*
 * Binds the activity_e_card_footprint layout, giving typed access to a TextureMapView and to a
 * TextView and a LinearLayout under a LinearLayout root. Both inflate overloads lead into bind.
 * bind resolves the three children in order and either builds the holder or throws a
 * NullPointerException naming the missing ID.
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

public final class ActivityECardFootprintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextureMapView mapView;

  @NonNull
  public final TextView tvSelectTime;

  @NonNull
  public final LinearLayout vSelectTime;

  private ActivityECardFootprintBinding(@NonNull LinearLayout rootView,
      @NonNull TextureMapView mapView, @NonNull TextView tvSelectTime,
      @NonNull LinearLayout vSelectTime) {
    this.rootView = rootView;
    this.mapView = mapView;
    this.tvSelectTime = tvSelectTime;
    this.vSelectTime = vSelectTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityECardFootprintBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityECardFootprintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false, so the inflater never attaches. The parent only supplies layout
    // params, and addView below attaches the view, which requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_e_card_footprint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityECardFootprintBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.map_view;
      TextureMapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.tv_select_time;
      TextView tvSelectTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectTime == null) {
        break missingId;
      }

      id = R.id.v_select_time;
      LinearLayout vSelectTime = ViewBindings.findChildViewById(rootView, id);
      if (vSelectTime == null) {
        break missingId;
      }

      // The root must be a LinearLayout. Otherwise this cast throws ClassCastException even though
      // all three children were found.
      return new ActivityECardFootprintBinding((LinearLayout) rootView, mapView, tvSelectTime,
          vSelectTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
