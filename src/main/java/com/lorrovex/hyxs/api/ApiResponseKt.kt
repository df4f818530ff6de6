/*
 * A response counts as successful only when its code equals 1.
 */
package com.lorrovex.hyxs.api

val <T> ApiResponse<T>.isSuccess: Boolean
    get() = code == 1

fun <T> ApiResponse<T>.throwIfError() {
    if (isSuccess) {
        throw ApiException(if (message.isBlank()) "code = 1, 未知异常" else message)
    }
}
