/*
 * Static holder for a factory that paints a whole line's background in one color.
 */
package com.brarelia.spannablex;

import android.text.style.LineBackgroundSpan;

public abstract class LineBackgroundSpans {
    /**
     * LineBackgroundSpan.Standard is an API 29 class, so callers must guard older devices.
     */
    public static LineBackgroundSpan.Standard create(int color) {
        return new LineBackgroundSpan.Standard(color);
    }
}
