package com.lorrovex.hyxs.ui.activity.function

/**
 * Suspending wrapper that invokes the callback once on the caller's coroutine.
 */
private suspend fun runCallback(callback: () -> Unit) {
    callback()
}
