/*
 * Invokes the start callback block directly, in the caller's context.
 */
package com.lorrovex.hyxs.api

/**
 * 请求开始
 */
internal suspend fun apiDownloadRequestStart(block: () -> Unit) {
    block()
}
