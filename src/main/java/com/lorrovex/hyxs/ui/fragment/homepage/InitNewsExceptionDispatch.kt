/*
 * Passes a caught throwable's message, or a fallback text, to handler with code -1.
 */
package com.lorrovex.hyxs.ui.fragment.homepage

// catch 异常回调
internal class InitNewsExceptionDispatch(
    private val handler: (Int, String?) -> Unit,
    private val ex: Throwable
) {
    fun run() = handler.invoke(-1, ex.message ?: "未知错误")
}
