/*
 * Joins all five per-type data providers and adds access to the combined data.
 */
package app.chart;

import com.github.mikephil.charting.data.CombinedData;

public interface CombinedDataProvider
    extends LineDataProvider, BarDataProvider, BubbleDataProvider, CandleDataProvider, ScatterDataProvider {

  public CombinedData getCombinedData();
}
