/*
 * Wraps a no-argument callback and runs it when invokeSuspend is called.
 */
package com.lorrovex.hyxs.ui.fragment.homepage

class LiveChannelRequestStart(private val action: () -> Unit) {
    fun invokeSuspend() {
        this.action.invoke()
    }
}
