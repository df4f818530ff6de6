package com.lorrovex.hyxs.ui.activity.common

/**
 * Wraps a block so callers can run it later through run().
 */
class InvokeCallbackCoroutine(
    private val block: () -> Unit,
) {
    fun run() {
        return block.invoke()
    }
}
