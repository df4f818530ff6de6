// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served): the data of one chart type.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IDataSet;

/**
 * Holds plain IDataSet<Entry>, where MPAndroidChart's holds ICandleDataSet.
 */
public class CandleData extends BarLineScatterCandleBubbleData<IDataSet<Entry>> {
}
