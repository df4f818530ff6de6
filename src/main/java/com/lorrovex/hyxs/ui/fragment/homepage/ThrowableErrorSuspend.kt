/*
 * Reports a throwable to onError as code -1, with its message or fallback text.
 */
package com.lorrovex.hyxs.ui.fragment.homepage

internal suspend fun throwableErrorSuspend(
    onError: (Int, String) -> Unit,
    throwable: Throwable
) {
    onError.invoke(
        -1,
        throwable.message ?: "未知错误"
    )
}
