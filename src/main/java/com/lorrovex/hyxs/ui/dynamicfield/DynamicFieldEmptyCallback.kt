/*
 * Shared no-op callback for callers that need nothing notified.
 */
package com.lorrovex.hyxs.ui.dynamicfield

internal object DynamicFieldEmptyCallback : () -> Unit {
    override fun invoke() {
    }
}
