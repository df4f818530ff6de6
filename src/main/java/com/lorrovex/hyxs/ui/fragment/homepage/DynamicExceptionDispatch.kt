/*
 * Reports a thrown error as failure code -1, with its message or a fallback text.
 */
package com.lorrovex.hyxs.ui.fragment.homepage

class DynamicExceptionDispatch(
    private val onFailed: (Int, String) -> Unit,
    private val ex: Throwable
) {
    fun run() {
        onFailed.invoke(-1, ex.message ?: "未知错误")
    }
}
