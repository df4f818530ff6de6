/*
 * Reports a failed HTTP status as code -1: 5xx gives "服务器异常: <code>", e.g. 503; anything else
 * gives the error body text or, without one, the response status.
 */
package app.network.request

import kotlinx.coroutines.CoroutineScope
import retrofit2.Response

suspend inline fun CoroutineScope.handleHttpError(
    callback:(code:Int,message:String)->Unit,
    code:Int,
    response: Response<*>
){
    when (code) {
        in 500..599 ->{
            callback(-1,"服务器异常: $code")
        }else ->{
            callback(-1, response.errorBody()?.string()?:"网络异常：${response.code()}")
         }
    }
}
