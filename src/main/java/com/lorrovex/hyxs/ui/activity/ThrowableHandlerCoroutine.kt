/*
 * Reports a caught throwable through onError with code -1, using its message, or a fixed
 * unknown-error text when the message is null.
 */
package com.lorrovex.hyxs.ui.activity

suspend fun throwableHandlerCoroutine(
    onError: (Int, String) -> Unit,
    throwable: Throwable
) {
    onError(
        -1,
        throwable.message ?: "未知错误"
    )
}
