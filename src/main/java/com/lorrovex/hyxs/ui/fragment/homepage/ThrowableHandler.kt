/*
 * Passes code -1 and the throwable's message to the callback, or fixed fallback text when the
 * message is null.
 */
package com.lorrovex.hyxs.ui.fragment.homepage

internal class ThrowableHandler(
    private val stage: ((code: Int, error: String) -> Unit),
    private val throwable: Throwable
) {
    fun run() {
        stage(-1, (throwable.message ?: "未知错误"))
    }
}
