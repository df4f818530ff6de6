/*
 * Reports a failed HTTP response to onError with code -1 and a message chosen from the status
 * code.
 */
package com.lorrovex.hyxs.helper

import retrofit2.Response

private suspend fun reportChannelPushHttpError(onError: (code:Int,error:String)->Unit,code:Int,response: Response<*>){
    // Codes 500 to 599 ignore the body. A 404 uses the error body text, or a text naming
    // response.code() when there is no body.
    val message = when(code){
        in 500..599->{
            "服务器异常: $code"
        }
        else->{
            response.errorBody()?.string() ?: "网络异常：${response.code()}"
        }
    }
    onError(-1, message)
}
