/*
 * Passes a throwable's message, or a default, to an error callback with code -1.
 */
package com.lorrovex.hyxs.ui.dialog

class ExceptionDispatcher(
    private val function: (code: Int, msg: String) -> Unit,
    private val ex: Throwable
) {
    fun invoke() = function(-1, ex.message ?: "未知错误")
}
