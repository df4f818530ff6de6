/*
 * Adds per-axis transformers, bar-line-family data and the visible X range to the chart info
 * queries.
 */
package app.chart;

import axis.Axis;
import transform.Transformer;

public interface ChartDataProvider extends ChartInfoProvider {

  Transformer getTransformer(Axis.Dependency axis);

  com.github.mikephil.charting.data.BarLineScatterCandleBubbleData getData();

  float getHighestVisibleX();

  float getLowestVisibleX();
}
