/*
 * Abstract only to hold a static factory, with no state of its own; SpanDsl.bullet builds its
 * spans here.
 */
package com.brarelia.spannablex;

import android.text.style.BulletSpan;

public abstract class BulletSpans {
    /**
     * Argument order is gap width, color, radius; the radius overload of BulletSpan needs API 28.
     */
    public static BulletSpan create(int gapWidth, int color, int bulletRadius) {
        return new BulletSpan(gapWidth, color, bulletRadius);
    }
}
