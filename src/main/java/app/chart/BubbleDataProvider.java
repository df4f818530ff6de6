/*
 * Chart data access extended with the chart's bubble data.
 */
package app.chart;

import com.github.mikephil.charting.data.BubbleData;

public interface BubbleDataProvider extends ChartDataProvider {

  BubbleData getBubbleData();
}
