/*
 * Gives typed access to the TemperatureLineChart inside the header_temperature_line_chart layout.
 * The inflate overloads create the layout and hand its root to bind, which locates the chart by id
 * and wraps it together with the LinearLayout root.
 */
package com.lorrovex.hyxs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrovex.hyxs.R;
import com.lorrovex.hyxs.widget.TemperatureLineChart;

public final class HeaderTemperatureLineChartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field is typed as the chart widget class, so the assignment in bind throws
   * ClassCastException if chart_temperature is declared on any other view type.
   */
  @NonNull
  public final TemperatureLineChart chartTemperature;

  private HeaderTemperatureLineChartBinding(@NonNull LinearLayout rootView,
      @NonNull TemperatureLineChart chartTemperature) {
    this.rootView = rootView;
    this.chartTemperature = chartTemperature;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderTemperatureLineChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderTemperatureLineChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only; it must be non-null when attachToParent is true,
    // because addView is then called on it.
    View root = inflater.inflate(R.layout.header_temperature_line_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderTemperatureLineChartBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With a single child, the block exits only when chart_temperature is not found under the
    // root.
    missingId: {
      id = R.id.chart_temperature;
      TemperatureLineChart chartTemperature = ViewBindings.findChildViewById(rootView, id);
      if (chartTemperature == null) {
        break missingId;
      }

      return new HeaderTemperatureLineChartBinding((LinearLayout) rootView, chartTemperature);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
