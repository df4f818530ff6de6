/*
 * Reports any thrown error to onError with code -1 and its message.
 */
package com.lorrovex.hyxs.ui.activity.function

internal suspend fun RemoteViewModel.notifyThrowable(
    onError: (Int, String) -> Unit,
    e: Throwable
) {
    onError.invoke(-1, e.message ?: "未知错误")
}
