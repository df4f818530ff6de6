/*
 * Passes a throwable to onError as code -1 with its message or a fallback.
 */
package com.lorrovex.hyxs.ui.activity.common

class ThrowableErrorCoroutine(
    private val onError: (Int, String) -> Unit,
    private val throwable: Throwable
) {
    fun execute() {
        onError(-1, throwable.message ?: "未知错误")
    }
}
