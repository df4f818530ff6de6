/*
 * Defines a single-method callback that receives one SpanReplacementMatch per call.
 */
package com.brarelia.spannablex.interfaces;

import replacement.SpanReplacementMatch;

public interface OnSpanReplacementMatch {
    void onMatch(SpanReplacementMatch match);
}
