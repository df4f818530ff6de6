/*
 * Wraps a no-argument function so that each call to run() invokes it once.
 */
package com.lorrovex.hyxs.ui.fragment.homepage

internal class SimpleCallbackInvoker(private val stage: () -> Unit) {
    fun run() {
        this.stage()
    }
}
