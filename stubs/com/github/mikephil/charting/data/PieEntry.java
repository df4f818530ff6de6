// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served): one slice of a pie chart.
package com.github.mikephil.charting.data;

public class PieEntry extends Entry {

    public PieEntry(float value) {
        super(0f, value);
    }
}
