/*
 * Runs the given finish callback immediately, on the calling thread.
 */
package com.lorrovex.hyxs.ui.fragment.homepage

internal fun runFinishCallback(callback: () -> Unit) {
    callback()
}
