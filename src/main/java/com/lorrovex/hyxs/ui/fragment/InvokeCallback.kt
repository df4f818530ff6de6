/*
 * Runs the given no-argument callback once, on the caller's thread.
 */
package com.lorrovex.hyxs.ui.fragment

private fun invokeCallback(callback: () -> Unit) {
    callback.invoke()
}
