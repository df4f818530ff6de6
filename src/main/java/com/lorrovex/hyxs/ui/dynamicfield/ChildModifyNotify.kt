/*
 * Forwards every invocation straight to the wrapped modify callback.
 */
package com.lorrovex.hyxs.ui.dynamicfield

internal class ChildModifyNotify(
    private val onModifyCallback: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onModifyCallback()
    }
}
