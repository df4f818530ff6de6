/*
 * Invokes the start callback, which ApiRequestCoroutine2 calls on the main dispatcher.
 */
package com.lorrovex.hyxs.ui.activity

suspend fun SuccessCallbackCoroutine(callback: () -> Unit) {
    callback()
}
