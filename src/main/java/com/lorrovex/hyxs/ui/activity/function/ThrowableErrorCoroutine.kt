/*
 * Passes a throwable's message to the callback with code -1, or fallback text if the message is
 * null.
 */
package com.lorrovex.hyxs.ui.activity.function

private suspend fun throwableError(callback: (Int, String) -> Unit, throwable: Throwable) {
    callback(-1, throwable.message ?: "未知错误")
}
