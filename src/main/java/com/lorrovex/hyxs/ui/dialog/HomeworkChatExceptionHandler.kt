/*
 * Passes a caught Throwable to callback as code -1 with its message.
 */
package com.lorrovex.hyxs.ui.dialog

class HomeworkChatExceptionHandler(
    private val callback: (Int, String) -> Unit,
    private val ex: Throwable
) {
    fun invokeSuspend() = callback.invoke(-1, ex.message ?: "未知错误")
}
