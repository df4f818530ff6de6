/*
 * Static holder for a factory making quote spans with a colored stripe of given width and gap.
 */
package com.brarelia.spannablex;

import android.text.style.QuoteSpan;

public abstract class QuoteSpans {
    /**
     * Note the order differs from BulletSpans: color comes first here; this QuoteSpan constructor needs
     * API 28.
     */
    public static QuoteSpan create(int color, int stripeWidth, int gapWidth) {
        return new QuoteSpan(color, stripeWidth, gapWidth);
    }
}
