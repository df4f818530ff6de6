/*
 * Passes code -1 and the throwable's message, or a fixed fallback text, to the callback.
 */
package com.lorrovex.hyxs.ui.activity

class ExceptionCallback(private val callback: (code: Any?, message: Any?) -> Unit, private val throwable: Throwable) {
    operator fun invoke() {
        callback.invoke(-1, throwable.message ?: "未知错误")
    }
}
