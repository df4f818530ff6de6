// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served): the view shown at a highlighted value.
package com.github.mikephil.charting.components;

import android.graphics.Canvas;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

/**
 * Lacks MPAndroidChart's getOffset and getOffsetForDrawingAtPoint methods.
 */
public interface IMarker {

    void refreshContent(Entry e, Highlight highlight);

    void draw(Canvas canvas, float posX, float posY);
}
