/*
 * Binds item_health_temperature, a LinearLayout with two TextViews, to final fields. inflate
 * creates the layout and calls bind, which looks up tv_select and then tv_temperature and throws
 * naming the first one not found.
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

public final class ItemHealthTemperatureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvSelect;

  @NonNull
  public final TextView tvTemperature;

  private ItemHealthTemperatureBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvSelect, @NonNull TextView tvTemperature) {
    this.rootView = rootView;
    this.tvSelect = tvSelect;
    this.tvTemperature = tvTemperature;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHealthTemperatureBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached row, so no layout params come from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHealthTemperatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping the attach argument false makes the return value the row root; addView below runs
    // only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_health_temperature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHealthTemperatureBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The layout ids are snake case while the fields are camel case, so tv_select is stored in
      // tvSelect.
      id = R.id.tv_select;
      TextView tvSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect == null) {
        break missingId;
      }

      id = R.id.tv_temperature;
      TextView tvTemperature = ViewBindings.findChildViewById(rootView, id);
      if (tvTemperature == null) {
        break missingId;
      }

      // Both children are non-null here, and the cast requires a LinearLayout root.
      return new ItemHealthTemperatureBinding((LinearLayout) rootView, tvSelect, tvTemperature);
    }
    // Reached only through a break; id names either tv_select or tv_temperature, whichever was
    // checked and missing first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
