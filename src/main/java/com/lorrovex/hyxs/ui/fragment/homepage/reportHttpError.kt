/*
 * Reports a failed HTTP response through the callback with code -1.
 */
package com.lorrovex.hyxs.ui.fragment.homepage

import retrofit2.Response

internal fun reportHttpError(
    callback: (Int, String) -> Unit,
    httpCode: Int,
    response: Response<*>
) {
    // Server errors (500 to 599) get fixed text; others prefer the error body.
    val message = if (httpCode in 500..599) {
        "\u670d\u52a1\u5668\u5f02\u5e38: $httpCode"
    } else {
        response.errorBody()?.string() ?: "\u7f51\u7edc\u5f02\u5e38\uff1a${response.code()}"
    }
    callback(-1, message)
}
