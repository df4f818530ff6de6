/*
 * Runs the given confirm callback immediately on the caller's thread.
 */
package com.lorrovex.hyxs.ui.fragment.homepage

internal fun runConfirmCallback(callback: () -> Unit) {
    callback()
}
