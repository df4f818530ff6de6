/*
 * Static holder for a factory making spans that set a fixed line height.
 */
package com.brarelia.spannablex;

import android.text.style.LineHeightSpan;

public abstract class LineHeightSpans {
    /**
     * Height is in pixels and must be positive; LineHeightSpan.Standard needs API 29.
     */
    public static LineHeightSpan.Standard create(int height) {
        return new LineHeightSpan.Standard(height);
    }
}
