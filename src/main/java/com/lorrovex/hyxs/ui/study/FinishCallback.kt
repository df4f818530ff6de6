/*
 * Runs the given block directly in the caller's coroutine, visible only in this file.
 */
package com.lorrovex.hyxs.ui.study

private suspend fun finishCallback(block: () -> Unit) {
    block()
}
