/*
 * Reports a failed HTTP reply to onFailed with code -1: 5xx statuses get a server message, and
 * other statuses get the error body or the status code.
 */
package com.lorrovex.hyxs.ui.studentregister.fragment

import retrofit2.Response

fun handleHttpError(
    onFailed: (Int, String) -> Unit ,
    httpCode: Int,
    response: Response<*>
) {
    onFailed(
        -1 ,
        if (httpCode in 500..599){
            "服务器异常: $httpCode"
        }else{
            response.errorBody()?.string() ?: "网络异常：${response.code()}"
        }
    )
}
