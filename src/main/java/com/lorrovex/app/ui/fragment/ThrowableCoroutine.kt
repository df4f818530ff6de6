/*
 * Reports any throwable to onError as code -1, using "未知错误" when the message is null.
 */
package com.lorrovex.app.ui.fragment

internal fun throwableCoroutine(onError: (code: Int, message: String) -> Unit, e: Throwable) {
    onError(-1, e.message ?: "未知错误")
}
