/*
 * Reports a throwable to onFailed with code -1, using its message or a fixed fallback text.
 */
package com.lorrovex.hyxs.ui.fragment

class AppealSubmitExceptionDispatcher(
    private val onFailed: (Int, String) -> Unit,
    private val ex: Throwable
) {
    fun dispatch() {
        onFailed.invoke(-1, ex.message ?: "未知错误")
    }
}
