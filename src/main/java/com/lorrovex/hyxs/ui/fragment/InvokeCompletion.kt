/*
 * Runs the given completion callback once, right away, on the calling thread.
 */
package com.lorrovex.hyxs.ui.fragment

private fun invokeCompletion(callback: () -> Unit) {
    callback.invoke()
}
