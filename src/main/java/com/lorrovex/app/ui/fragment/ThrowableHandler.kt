/*
 * Passes a caught throwable to onError as code -1 with its message.
 */
package com.lorrovex.app.ui.fragment

/**
 * 说明 异常通知器。
 */
class ThrowableHandler(
    private val callback: (Int, String) -> Unit,
    private val error: Throwable,
) {
    operator fun invoke() {
        callback(-1, error.message ?: "未知错误")
    }
}
