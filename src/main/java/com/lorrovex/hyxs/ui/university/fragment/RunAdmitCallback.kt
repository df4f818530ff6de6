/*
 * A suspending wrapper that runs the given block directly in the calling coroutine.
 */
package com.lorrovex.hyxs.ui.university.fragment

private suspend fun runAdmitCallback(runBlock: () -> Unit) {
    runBlock()
}
