/*
 * Runs the given error action at once, on the calling thread.
 */
package com.lorrovex.hyxs.ui.studentregister.fragment

fun invokeErrorCallback(action: () -> Unit) {
    action()
}
