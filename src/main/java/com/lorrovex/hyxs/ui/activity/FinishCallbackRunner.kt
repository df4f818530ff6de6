/*
 * Wraps the closing callback so a coroutine can run it.
 */
package com.lorrovex.hyxs.ui.activity

class FinishCallbackRunner(private val callback: () -> Unit) {
    suspend fun invoke() {
        callback.invoke()
    }
}   //结束回调
