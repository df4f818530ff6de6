/*
 * Builds a TypefaceSpan from a Typeface object instead of a font family name, through one static
 * factory that callers use directly.
 */
package com.brarelia.spannablex;

import android.graphics.Typeface;
import android.text.style.TypefaceSpan;

public abstract class TypefaceSpans {
    /**
     * Wraps the TypefaceSpan constructor that takes a Typeface object, which exists only on API 28
     * and later.
     */
    public static TypefaceSpan create(Typeface typeface) {
        return new TypefaceSpan(typeface);
    }
}
