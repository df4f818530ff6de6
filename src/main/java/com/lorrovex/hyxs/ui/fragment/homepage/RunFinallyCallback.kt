/*
 * Invokes the block immediately; because it is inline, the block may return from its caller.
 */
package com.lorrovex.hyxs.ui.fragment.homepage

internal inline fun runFinallyCallback(callback: () -> Unit) {
    callback.invoke()
}
