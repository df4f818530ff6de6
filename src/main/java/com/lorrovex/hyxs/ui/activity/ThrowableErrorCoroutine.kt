/*
 * Reports a throwable as onError(-1, message), with a fixed fallback when message is null.
 */
package com.lorrovex.hyxs.ui.activity

suspend fun ThrowableErrorCoroutine(onError: (Int, String) -> Unit, error: Throwable) {
    onError(-1, error.message ?: "未知错误")
}
