package com.lorrovex.hyxs.ui.fragment.homepage

/**
 * Invokes a no-argument callback.
 */
internal class CallbackInvoker(private val stage: () -> Unit) {
    fun run() {
        this.stage()
    }
}
