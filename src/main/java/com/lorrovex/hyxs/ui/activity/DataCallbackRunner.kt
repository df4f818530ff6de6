/*
 * Wraps a no-argument callback so a coroutine can run it.
 */
package com.lorrovex.hyxs.ui.activity

class DataCallbackRunner(private val callback: () -> Unit) {
    suspend fun invoke() {
        callback.invoke()
    }
}   //开始回调
