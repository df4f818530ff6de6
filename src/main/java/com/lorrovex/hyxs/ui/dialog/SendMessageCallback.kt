/*
 * Runs the given action once, directly in the calling coroutine's context.
 */
package com.lorrovex.hyxs.ui.dialog

suspend fun sendMessageCallback(action: () -> Unit) {
    action()
}
