/*
 * Picks an axis minimum: zero when the viewport spans both signs, otherwise the data minimum for a
 * non-negative viewport or the data maximum for a negative one.
 */
package app.chart.format;

import app.chart.LineDataProvider;

import com.github.mikephil.charting.data.LineData;

import app.chart.viewport.ViewPortHandler;

public class DefaultAxisMinimumCalculator implements AxisMinimumCalculator {

    @Override
    public float calculateMinimum(ViewPortHandler viewPortHandler, LineDataProvider lineDataProvider) {
        float min = 0;
        float dataMax = lineDataProvider.getYChartMax();
        float dataMin = lineDataProvider.getYChartMin();
        LineData lineData = lineDataProvider.getLineData();

        // E.g. a viewport from -5 to 10 returns 0 at once.
        if(viewPortHandler.getYMax()>0&&viewPortHandler.getYMin()<0 )
            return 0 ;

        // A positive o() pins dataMax to 0 and a negative q() pins dataMin to 0 before the choice
        // below.
        if (lineData.o() > 0)
            dataMax = 0;

        if (lineData.q() < 0)
            dataMin = 0;

        min = viewPortHandler.getYMin() >= 0 ? dataMin
                : dataMax;

        return min ;
    }
}
