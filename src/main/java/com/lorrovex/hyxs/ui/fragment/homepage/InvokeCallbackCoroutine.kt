/*
 * Runs the given callback once inside the calling coroutine.
 */
package com.lorrovex.hyxs.ui.fragment.homepage

/**
 * 在协程中调用回调
 */

suspend fun InvokeCallbackCoroutine(onResponse: (() -> Unit)) {
    onResponse.invoke()
}
