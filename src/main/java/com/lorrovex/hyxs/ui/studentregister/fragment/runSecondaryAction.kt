/*
 * Runs the given action at once on the calling thread, adding nothing.
 */
package com.lorrovex.hyxs.ui.studentregister.fragment

internal fun runSecondaryAction(action: () -> Unit) {
    action()
}
