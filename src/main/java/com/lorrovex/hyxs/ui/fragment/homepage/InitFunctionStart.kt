/*
 * Wraps a no-argument action; execute runs it on the calling thread.
 */
package com.lorrovex.hyxs.ui.fragment.homepage

class InitFunctionStart(private val action: () -> Unit) {

    fun execute() {
        action.invoke()
    }
}
