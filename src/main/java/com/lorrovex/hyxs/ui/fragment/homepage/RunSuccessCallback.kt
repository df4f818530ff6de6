/*
 * Invokes the block immediately; the Any overload of dispatchResponse wraps its callback calls in
 * it.
 */
package com.lorrovex.hyxs.ui.fragment.homepage

internal inline fun runSuccessCallback(callback: () -> Unit) {
    callback.invoke()
}
