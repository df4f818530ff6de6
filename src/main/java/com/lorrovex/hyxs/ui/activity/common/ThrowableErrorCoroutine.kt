package com.lorrovex.hyxs.ui.activity.common

/**
 * Reports any throwable with code -1, falling back to "未知错误" when it has no message.
 */
internal suspend inline fun ThrowableErrorCoroutine(
    callback: (Int, String) -> Unit,
    t: Throwable
){
    callback(-1, t.message ?: "未知错误")
}
