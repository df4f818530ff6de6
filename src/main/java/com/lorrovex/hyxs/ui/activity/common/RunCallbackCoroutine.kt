/*
 * Wraps a no-argument block so that each invokeSuspend call runs it once, synchronously.
 */
package com.lorrovex.hyxs.ui.activity.common

class RunCallbackCoroutine(
    private val block: () -> Unit,
) {
     fun invokeSuspend() {
        return block.invoke()
    }
}
