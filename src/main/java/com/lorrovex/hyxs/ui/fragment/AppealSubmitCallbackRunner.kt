/*
 * Holds a no-argument callback and runs it on each dispatch call.
 */
package com.lorrovex.hyxs.ui.fragment

class AppealSubmitCallbackRunner(private val callback: () -> Unit) {
    fun dispatch() {
        callback()
    }
}
