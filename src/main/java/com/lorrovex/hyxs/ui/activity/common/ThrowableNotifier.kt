/*
 * Passes a throwable's message, or a fixed fallback, to onError with code -1.
 */
package com.lorrovex.hyxs.ui.activity.common

class ThrowableNotifier(
    private val onError: (Int, String) -> Unit,
    private val throwable: Throwable
) {
    operator fun invoke() {
        onError(-1, throwable.message ?: "未知错误")
    }
}
