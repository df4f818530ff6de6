// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served): a list of entries drawn together.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

public interface IDataSet<T extends Entry> {

    int getEntryCount();

    T getEntryForIndex(int index);

    String getLabel();
}
