/*
 * Chart data access extended with the chart's scatter data.
 */
package app.chart;

import com.github.mikephil.charting.data.ScatterData;

public interface ScatterDataProvider extends ChartDataProvider {

  ScatterData getScatterData();
}
