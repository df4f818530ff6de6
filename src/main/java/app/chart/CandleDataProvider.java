/*
 * Chart data access extended with the chart's candle data.
 */
package app.chart;

import com.github.mikephil.charting.data.CandleData;

public interface CandleDataProvider extends ChartDataProvider {

  CandleData getCandleData();
}
