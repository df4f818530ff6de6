/*
 * Runs the given block directly in the calling coroutine.
 */
package com.lorrovex.hyxs.ui.studentregister.fragment

private suspend inline fun invokeCallback(block: () -> Unit) {
    block.invoke()
}
