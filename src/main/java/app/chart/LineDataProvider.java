/*
 * Chart data access extended with the chart's line data.
 */
package app.chart;

import com.github.mikephil.charting.data.LineData;

public interface LineDataProvider extends ChartDataProvider {

  LineData getLineData();
}
