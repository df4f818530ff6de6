/*
 * Wraps a no-argument lambda so calling the object runs it.
 */
package com.lorrovex.hyxs.ui.activity

class CompletionCallback(private val callback: () -> Unit) {
    operator fun invoke() {
        callback.invoke()
    }
}
