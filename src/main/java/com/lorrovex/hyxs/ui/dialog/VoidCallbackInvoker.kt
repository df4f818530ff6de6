/*
 * Wraps a no-argument callback so it can be run later through invoke.
 */
package com.lorrovex.hyxs.ui.dialog

class VoidCallbackInvoker(private val callback: () -> Unit) {
    fun invoke() {
        callback.invoke()
    }
}
