/*
 * Binds item_health_statistics_details, a LinearLayout holding three ImageViews, a ProgressBar,
 * eight TextViews and a nested LinearLayout, to final fields. The inflate overloads create the
 * layout and pass the root to bind. bind resolves all thirteen children in one fixed sequence and
 * leaves on the first null, throwing with that id's resource name. Every field of a returned
 * instance is therefore non-null, and callers fill the views through these fields.
 */
package com.lorrovex.hyxs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrovex.hyxs.R;

public final class ItemHealthStatisticsDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHealthImage;

  @NonNull
  public final ImageView ivTouchImage;

  @NonNull
  public final ImageView ivTravelImage;

  @NonNull
  public final ProgressBar pbTemperature;

  @NonNull
  public final TextView tvCheck;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvHealth;

  @NonNull
  public final TextView tvMemberOfFamily;

  @NonNull
  public final TextView tvMemo;

  @NonNull
  public final TextView tvTemperature;

  @NonNull
  public final TextView tvTouch;

  @NonNull
  public final TextView tvVaccines;

  /**
   * A container view inside the row rather than a leaf widget. Hiding it or changing its
   * visibility affects everything nested in it, which may include tvMemberOfFamily.
   */
  @NonNull
  public final LinearLayout vMemberOfFamily;

  /**
   * Private, so the thirteen-argument order is fixed only by the call at the end of bind; the
   * fields and arguments must stay in the same order.
   */
  private ItemHealthStatisticsDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivHealthImage, @NonNull ImageView ivTouchImage,
      @NonNull ImageView ivTravelImage, @NonNull ProgressBar pbTemperature,
      @NonNull TextView tvCheck, @NonNull TextView tvDate, @NonNull TextView tvHealth,
      @NonNull TextView tvMemberOfFamily, @NonNull TextView tvMemo, @NonNull TextView tvTemperature,
      @NonNull TextView tvTouch, @NonNull TextView tvVaccines,
      @NonNull LinearLayout vMemberOfFamily) {
    this.rootView = rootView;
    this.ivHealthImage = ivHealthImage;
    this.ivTouchImage = ivTouchImage;
    this.ivTravelImage = ivTravelImage;
    this.pbTemperature = pbTemperature;
    this.tvCheck = tvCheck;
    this.tvDate = tvDate;
    this.tvHealth = tvHealth;
    this.tvMemberOfFamily = tvMemberOfFamily;
    this.tvMemo = tvMemo;
    this.tvTemperature = tvTemperature;
    this.tvTouch = tvTouch;
    this.tvVaccines = tvVaccines;
    this.vMemberOfFamily = vMemberOfFamily;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHealthStatisticsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached row with no parent layout params; the caller must add getRoot() to a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHealthStatisticsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with false lets the layout's own width and height use the parent's
    // layout params type while keeping the row root as the return value.
    View root = inflater.inflate(R.layout.item_health_statistics_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHealthStatisticsDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in field order, and only the first missing id is reported. If tv_date and
    // tv_memo were both absent, the message would name only tv_date, because it is checked
    // earlier.
    missingId: {
      id = R.id.ivHealthImage;
      ImageView ivHealthImage = ViewBindings.findChildViewById(rootView, id);
      if (ivHealthImage == null) {
        break missingId;
      }

      id = R.id.ivTouchImage;
      ImageView ivTouchImage = ViewBindings.findChildViewById(rootView, id);
      if (ivTouchImage == null) {
        break missingId;
      }

      id = R.id.ivTravelImage;
      ImageView ivTravelImage = ViewBindings.findChildViewById(rootView, id);
      if (ivTravelImage == null) {
        break missingId;
      }

      // The layout ids from here on mix snake case with camel case. The field name is the
      // camel-case form of the id, so pb_temperature becomes pbTemperature; searching the layout
      // for a field name may not find its id.
      id = R.id.pb_temperature;
      ProgressBar pbTemperature = ViewBindings.findChildViewById(rootView, id);
      if (pbTemperature == null) {
        break missingId;
      }

      id = R.id.tv_check;
      TextView tvCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvCheck == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_health;
      TextView tvHealth = ViewBindings.findChildViewById(rootView, id);
      if (tvHealth == null) {
        break missingId;
      }

      // tvMemberOfFamily and vMemberOfFamily use camel-case ids, unlike their neighbours, so both
      // naming styles must be kept in sync with the layout when editing it.
      id = R.id.tvMemberOfFamily;
      TextView tvMemberOfFamily = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberOfFamily == null) {
        break missingId;
      }

      id = R.id.tv_memo;
      TextView tvMemo = ViewBindings.findChildViewById(rootView, id);
      if (tvMemo == null) {
        break missingId;
      }

      id = R.id.tv_temperature;
      TextView tvTemperature = ViewBindings.findChildViewById(rootView, id);
      if (tvTemperature == null) {
        break missingId;
      }

      id = R.id.tv_touch;
      TextView tvTouch = ViewBindings.findChildViewById(rootView, id);
      if (tvTouch == null) {
        break missingId;
      }

      id = R.id.tv_vaccines;
      TextView tvVaccines = ViewBindings.findChildViewById(rootView, id);
      if (tvVaccines == null) {
        break missingId;
      }

      id = R.id.vMemberOfFamily;
      // Assigned as a LinearLayout, so this id must belong to a LinearLayout in the layout, or the
      // assignment throws a ClassCastException.
      LinearLayout vMemberOfFamily = ViewBindings.findChildViewById(rootView, id);
      if (vMemberOfFamily == null) {
        break missingId;
      }

      // All thirteen children are non-null at this point, and the root cast requires the top-level
      // view to be a LinearLayout.
      return new ItemHealthStatisticsDetailsBinding((LinearLayout) rootView, ivHealthImage,
          ivTouchImage, ivTravelImage, pbTemperature, tvCheck, tvDate, tvHealth, tvMemberOfFamily,
          tvMemo, tvTemperature, tvTouch, tvVaccines, vMemberOfFamily);
    }
    // id still holds the value from the failed lookup, so the message names one of the thirteen
    // ids above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
