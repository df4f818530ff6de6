/*
 * Wraps a completion callback so that invoking the object runs it.
 */
package com.lorrovex.hyxs.ui.fragment

class CallHistoryPayRequestFinished(private val onFinished: () -> Unit) {

    operator fun invoke() {
        onFinished()
    }
}
