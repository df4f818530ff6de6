/*
 * Passes the throwable's message, or fallback text, to block.
 */
package com.lorrovex.hyxs.api

/**
 * 请求异常
 */
internal suspend fun apiDownloadRequestThrowable(block: (String) -> Unit, t: Throwable) {
    block(t.message ?: "未知错误")
}
