/*
 * Base chart queries: Y bounds, data, maximum highlight distance and visible count limit.
 */
package app.chart;

public interface ChartInfoProvider {

  float getYChartMax();

  float getYChartMin();

  com.github.mikephil.charting.data.ChartData getData();

  float getMaxHighlightDistance();

  int getMaxVisibleCount();
}
