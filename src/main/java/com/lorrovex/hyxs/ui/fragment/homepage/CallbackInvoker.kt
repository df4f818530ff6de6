/*
 * Runs a no-argument callback, either immediately or held in an object until run().
 */
package com.lorrovex.hyxs.ui.fragment.homepage


/**
 * 调用回调
 */
fun CallbackInvoker(onStartMain: () -> Unit) {
    onStartMain()
}

internal class CallbackInvoker(private val stage: () -> Unit) {
    fun run() {
        this.stage()
    }
}
