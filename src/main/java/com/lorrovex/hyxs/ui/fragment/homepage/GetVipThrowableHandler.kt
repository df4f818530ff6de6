/*
 * Reports a caught Throwable to the error callback with code -1 and its message, or fallback text
 * when the message is null.
 */
package com.lorrovex.hyxs.ui.fragment.homepage

class GetVipThrowableHandler(
    private val onError: (Int, String) -> Unit,
    private val ex: Throwable
) {
    operator fun invoke() {
        onError(
            -1,
            ex.message ?: "未知错误"
        )
    }
}
