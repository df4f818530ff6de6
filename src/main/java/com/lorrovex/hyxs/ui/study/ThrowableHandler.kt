/*
 * Reports a caught exception's message, or a fallback, to onError with code -1.
 */
package com.lorrovex.hyxs.ui.study

class ThrowableHandler(
    private val callback: (code: Int, message: String) -> Unit,
    private val throwable: Throwable
) {
    fun run() = callback.invoke(
        -1,
        throwable.message ?: "未知错误"
    )
}
