/*
 * Runs the given submit action at once, on the calling thread.
 */
package com.lorrovex.hyxs.ui.studentregister.fragment

fun invokeSubmitCallback(action: () -> Unit) {
    action()
}
