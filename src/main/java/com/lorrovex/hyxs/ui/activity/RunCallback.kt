/*
 * Holds a no-argument lambda and runs it when the object is invoked.
 */
package com.lorrovex.hyxs.ui.activity

class RunCallback(private val callback: () -> Unit) {
    operator fun invoke() {
        callback.invoke()
    }
}
