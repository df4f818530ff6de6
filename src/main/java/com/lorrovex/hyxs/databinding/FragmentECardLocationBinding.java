/*
 * Ties the e-card location layout to typed fields under a ConstraintLayout root: a TextureMapView,
 * map-type and map-size controls, a battery meter with its text, location text and time, a message
 * row, and several card and line views. inflate builds R.layout.fragment_e_card_location and calls
 * bind. bind checks the twenty-one children one at a time, in the order the fields are declared,
 * and only then builds the binding. The first missing id ends bind with an exception that names
 * that view, so a returned instance has every map and control reference set.
 */
package com.lorrovex.hyxs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps.TextureMapView;
import com.lorrovex.hyxs.R;

import eo.view.batterymeter.BatteryMeterView;

import li.yz.simplemarqueeviewlib.SimpleMarqueeView;

public final class FragmentECardLocationBinding implements ViewBinding {
  /**
   * A ConstraintLayout because bind casts the passed root to that class; getRoot hands it back
   * with this type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivCall;

  @NonNull
  public final ImageView ivMapType;

  /**
   * Only the reference is held. This class makes no calls on the map view, so any setup or
   * lifecycle calls it needs fall to whoever uses the binding.
   */
  @NonNull
  public final TextureMapView mapView;

  @NonNull
  public final TextView tvBattery;

  /**
   * Typed as SimpleMarqueeView even though its name starts with tv, so the view under
   * R.id.tv_location must be of that class.
   */
  @NonNull
  public final SimpleMarqueeView tvLocation;

  @NonNull
  public final TextView tvLocationTime;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvName;

  /**
   * A BatteryMeterView rather than a plain view; tvBattery is a separate TextView bound under its
   * own id.
   */
  @NonNull
  public final BatteryMeterView vBattery;

  @NonNull
  public final CardView vControl;

  @NonNull
  public final LinearLayout vFootprint;

  /**
   * Both line views, this one and vVerticalLine, are bound as TextView, so the layout must use
   * that class or a subclass under their ids.
   */
  @NonNull
  public final TextView vHorizontalLine;

  @NonNull
  public final CardView vMapSize;

  /**
   * vMapSizeDec and vMapSizeInc are both FrameLayout. Swapping them in the constructor call would
   * compile and silently reverse the two controls.
   */
  @NonNull
  public final FrameLayout vMapSizeDec;

  @NonNull
  public final FrameLayout vMapSizeInc;

  @NonNull
  public final CardView vMapType;

  @NonNull
  public final LinearLayout vMessage;

  @NonNull
  public final CardView vMoreFunction;

  @NonNull
  public final LinearLayout vRefresh;

  @NonNull
  public final TextView vVerticalLine;

  /**
   * Private, with twenty-two positional parameters: the root plus one per child. Several share a
   * type (CardView four times, TextView six times), so order is the only thing tying each argument
   * to its field.
   */
  private FragmentECardLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAvatar, @NonNull ImageView ivCall, @NonNull ImageView ivMapType,
      @NonNull TextureMapView mapView, @NonNull TextView tvBattery,
      @NonNull SimpleMarqueeView tvLocation, @NonNull TextView tvLocationTime,
      @NonNull TextView tvMessage, @NonNull TextView tvName, @NonNull BatteryMeterView vBattery,
      @NonNull CardView vControl, @NonNull LinearLayout vFootprint,
      @NonNull TextView vHorizontalLine, @NonNull CardView vMapSize,
      @NonNull FrameLayout vMapSizeDec, @NonNull FrameLayout vMapSizeInc,
      @NonNull CardView vMapType, @NonNull LinearLayout vMessage,
      @NonNull CardView vMoreFunction, @NonNull LinearLayout vRefresh,
      @NonNull TextView vVerticalLine) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivCall = ivCall;
    this.ivMapType = ivMapType;
    this.mapView = mapView;
    this.tvBattery = tvBattery;
    this.tvLocation = tvLocation;
    this.tvLocationTime = tvLocationTime;
    this.tvMessage = tvMessage;
    this.tvName = tvName;
    this.vBattery = vBattery;
    this.vControl = vControl;
    this.vFootprint = vFootprint;
    this.vHorizontalLine = vHorizontalLine;
    this.vMapSize = vMapSize;
    this.vMapSizeDec = vMapSizeDec;
    this.vMapSizeInc = vMapSizeInc;
    this.vMapType = vMapType;
    this.vMessage = vMessage;
    this.vMoreFunction = vMoreFunction;
    this.vRefresh = vRefresh;
    this.vVerticalLine = vVerticalLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentECardLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentECardLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so that LayoutInflater returns the new root rather than the parent; the
    // parent still supplies LayoutParams.
    View root = inflater.inflate(R.layout.fragment_e_card_location, parent, false);
    // A true flag requires a non-null parent, because the root is added to it here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentECardLocationBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so after a break it holds the id of the child that was not
    // found.
    int id;
    // Any null lookup jumps past the return to the exception below; the order of checks decides
    // which missing view gets reported.
    missingId: {
      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_call;
      ImageView ivCall = ViewBindings.findChildViewById(rootView, id);
      if (ivCall == null) {
        break missingId;
      }

      id = R.id.iv_map_type;
      ImageView ivMapType = ViewBindings.findChildViewById(rootView, id);
      if (ivMapType == null) {
        break missingId;
      }

      id = R.id.map_view;
      // Assigned as TextureMapView, so a different view class under R.id.map_view fails with
      // ClassCastException rather than null.
      TextureMapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.tv_battery;
      TextView tvBattery = ViewBindings.findChildViewById(rootView, id);
      if (tvBattery == null) {
        break missingId;
      }

      id = R.id.tv_location;
      SimpleMarqueeView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_location_time;
      TextView tvLocationTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationTime == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.v_battery;
      BatteryMeterView vBattery = ViewBindings.findChildViewById(rootView, id);
      if (vBattery == null) {
        break missingId;
      }

      id = R.id.v_control;
      CardView vControl = ViewBindings.findChildViewById(rootView, id);
      if (vControl == null) {
        break missingId;
      }

      id = R.id.v_footprint;
      LinearLayout vFootprint = ViewBindings.findChildViewById(rootView, id);
      if (vFootprint == null) {
        break missingId;
      }

      id = R.id.v_horizontal_line;
      TextView vHorizontalLine = ViewBindings.findChildViewById(rootView, id);
      if (vHorizontalLine == null) {
        break missingId;
      }

      id = R.id.v_map_size;
      CardView vMapSize = ViewBindings.findChildViewById(rootView, id);
      if (vMapSize == null) {
        break missingId;
      }

      id = R.id.v_map_size_dec;
      FrameLayout vMapSizeDec = ViewBindings.findChildViewById(rootView, id);
      if (vMapSizeDec == null) {
        break missingId;
      }

      id = R.id.v_map_size_inc;
      FrameLayout vMapSizeInc = ViewBindings.findChildViewById(rootView, id);
      if (vMapSizeInc == null) {
        break missingId;
      }

      id = R.id.v_map_type;
      CardView vMapType = ViewBindings.findChildViewById(rootView, id);
      if (vMapType == null) {
        break missingId;
      }

      id = R.id.v_message;
      LinearLayout vMessage = ViewBindings.findChildViewById(rootView, id);
      if (vMessage == null) {
        break missingId;
      }

      id = R.id.v_more_function;
      CardView vMoreFunction = ViewBindings.findChildViewById(rootView, id);
      if (vMoreFunction == null) {
        break missingId;
      }

      id = R.id.v_refresh;
      LinearLayout vRefresh = ViewBindings.findChildViewById(rootView, id);
      if (vRefresh == null) {
        break missingId;
      }

      id = R.id.v_vertical_line;
      TextView vVerticalLine = ViewBindings.findChildViewById(rootView, id);
      if (vVerticalLine == null) {
        break missingId;
      }

      // Runs only after all twenty-one lookups pass. The cast requires the layout's top element to
      // be a ConstraintLayout.
      return new FragmentECardLocationBinding((ConstraintLayout) rootView, ivAvatar, ivCall,
          ivMapType, mapView, tvBattery, tvLocation, tvLocationTime, tvMessage, tvName, vBattery,
          vControl, vFootprint, vHorizontalLine, vMapSize, vMapSizeDec, vMapSizeInc, vMapType,
          vMessage, vMoreFunction, vRefresh, vVerticalLine);
    }
    // For example, if the map and all views before v_map_size are present but v_map_size is not,
    // id equals R.id.v_map_size, and its resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
