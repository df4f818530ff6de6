/*
 * Invokes the block at once in the current coroutine; callers wrap it in withContext to choose the
 * thread.
 */
package com.lorrovex.hyxs.ui.activity

suspend inline fun invokeCallbackCoroutine(crossinline callback: (() -> Unit)) {
    callback()
}
