/*
 * Invokes the stored completion callback each time run is called.
 */
package com.lorrovex.hyxs.ui.study

class CompletionHandler(
    private val callback: () -> Unit
) {
    fun run() = callback.invoke()
}
