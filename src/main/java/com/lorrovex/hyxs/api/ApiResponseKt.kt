package com.lorrovex.hyxs.api

/**
 * Success is code 1 only.
 */
fun <T> ApiResponse<T>.isSuccess() : Boolean = code == 1

fun <T> ApiResponse<T>.throwIfError() {
    if (isSuccess()) {
        throw ApiException(if (message.isBlank()) "code = 1, 未知异常" else message)
    }
}
