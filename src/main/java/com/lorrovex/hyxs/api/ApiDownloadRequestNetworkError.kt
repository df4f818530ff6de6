/*
 * Reports a network failure by passing a fixed message to block.
 */
package com.lorrovex.hyxs.api

/**
 * 网络异常
 */
internal suspend fun apiDownloadRequestNetworkError(block: (String) -> Unit) {
    block("网络异常")
}
