/*
 * Reports a failure with code -1, using the throwable's message or a fixed fallback.
 */
package com.lorrovex.hyxs.helper

internal class UpdateGetuiIdErrorHandler(
    private val function: (Int, String) -> Unit,
    private val ex: Throwable
) {
    fun run() {
        function(-1, ex.message ?: "未知错误")
    }
}
