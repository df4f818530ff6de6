/*
 * Holds a no-argument lambda and runs it on every execute call.
 */
package com.lorrovex.hyxs.ui.activity.common

class FinishCallback(private val callback: () -> Unit) {
    fun execute() {
        callback()
    }
}
