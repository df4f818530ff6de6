/*
 * Calls a no-argument callback inline, used for onStart and onFinish.
 */
package com.lorrovex.hyxs.ui.fragment.homepage

internal inline fun invokeCallback(callback: () -> Unit) {
    callback()
}
