package app.chart.format;

import app.chart.LineDataProvider;

import app.chart.viewport.ViewPortHandler;

/**
 * Implementations get both the visible range and the data, and may take the minimum from either.
 */
public interface AxisMinimumCalculator {

    /**
     * Returns the minimum position for the given data.
     */
    float calculateMinimum(ViewPortHandler viewPortHandler,
                           LineDataProvider lineDataProvider);
}
