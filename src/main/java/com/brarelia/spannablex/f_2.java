package com.brarelia.spannablex;

import android.text.style.LineHeightSpan;

public abstract class f_2 {
    /**
     * Height is in pixels and must be positive; LineHeightSpan.Standard needs API 29.
     */
    public static LineHeightSpan.Standard a(int height) {
        return new LineHeightSpan.Standard(height);
    }
}
