package com.lorrovex.hyxs.ui.fragment.homepage

/**
 * Runs the given callback once, inlined at the call site.
 */
inline fun ResultSuccessNotifyCoroutine(callback: () -> Unit) {
    callback.invoke()
}
