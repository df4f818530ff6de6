/*
 * Reports a caught Throwable to an error callback as code -1 with its message.
 */
package com.lorrovex.hyxs.ui.activity

class ExceptionNotifier(
    private val onError : (Int, String) -> Unit,
    private val error : Throwable
) {
    suspend fun invoke() {
        onError(-1, error.message ?: "未知错误")
    }
}
