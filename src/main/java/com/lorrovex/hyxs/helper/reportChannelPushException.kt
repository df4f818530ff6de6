/*
 * Passes a throwable's message, or a fallback text, to onError with code -1.
 */
package com.lorrovex.hyxs.helper

private suspend fun reportChannelPushException(onError: (Int, String) -> Unit, t: Throwable){
    onError(-1, t.message ?: "未知错误")
}
