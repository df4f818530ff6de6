// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served): the data of charts with x/y axes.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IDataSet;

public abstract class BarLineScatterCandleBubbleData<T extends IDataSet<? extends Entry>> extends ChartData<T> {

    @SafeVarargs
    public BarLineScatterCandleBubbleData(T... dataSets) {
        super(dataSets);
    }
}
