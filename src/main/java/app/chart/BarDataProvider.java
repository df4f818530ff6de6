/*
 * Chart data access extended with the chart's bar data.
 */
package app.chart;

public interface BarDataProvider extends ChartDataProvider {

  com.github.mikephil.charting.data.BarData getBarData();
}
