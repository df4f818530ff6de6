/*
 * Wraps a no-argument click callback so it can be run later through invoke.
 */
package com.lorrovex.hyxs.ui.dialog

class CallbackInvoker(private val onClick: () -> Unit) {
    fun invoke() {
        onClick()
    }
}
