package com.lorrovex.hyxs.ui.activity.function

/**
 * Invokes the callback once from a suspend context; exceptions propagate unchanged.
 */
private suspend fun runCallbackAlt(callback: () -> Unit) {
    callback()
}
