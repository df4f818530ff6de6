// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served): the description text of a chart.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {

    /**
     * Starts empty here, where MPAndroidChart's Description starts with the text "Description
     * Label".
     */
    private String mText = "";

    public void setText(String text) {
        mText = text;
    }

    public String getText() {
        return mText;
    }
}
