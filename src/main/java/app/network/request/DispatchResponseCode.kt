/*
 * Routes a server reply by its code: 0 converts the body to the requested type for onParams, 1
 * sends message and raw body to onSuccess, 12 calls AppHelper.logout(true), and any other code
 * goes to onError with code and message. Returns Unit once handled, or null when the needed
 * callback is unset.
 */
package app.network.request

import com.lorrovex.hyxs.api.JsonResponse
import com.lorrovex.hyxs.api.RequestCallbacks
import com.lorrovex.hyxs.api.ApiException2
import com.lorrovex.hyxs.api.ApiServices
import com.lorrovex.hyxs.helper.AppHelper
import kotlinx.coroutines.CoroutineScope
import java.lang.reflect.Type
import org.json.JSONArray
import org.json.JSONObject

/*
* 分码处理回调数据
* */
suspend inline fun <T> CoroutineScope.dispatchResponseCode(
    code:Int,
    callbacks:RequestCallbacks<T>,
    body:String,
    json:JSONObject,
    type: Type
):Unit?{
    when(code){
        0->{
            // 有数据的尝试解析数据
            val callbackFunc = callbacks.onParams?:return null
            // The requested type decides the form: String gets the raw body, JsonResponse wraps only
            // the "data" array, JSONObject gets the parsed answer, and anything else goes through Gson.
            val dataType: Type = type
            @Suppress("UNCHECKED_CAST")
            val dataObject:T = when(dataType){
                String::class.java-> body as T
                JsonResponse::class.java->{
                    // A missing or non-array "data" becomes an empty array; e.g.
                    // {"data":[1],"message":"ok"} yields a JsonResponse over [1] with type and
                    // code 0 and message "ok".
                    JsonResponse(json.optJSONArray("data")?: JSONArray()).apply{
                        this.type = code
                        this.code = code
                        message = json.optString("message")
                    } as T
                }
                JSONObject::class.java-> json as T
                else->{
                    // Gson yields null for an empty body, which becomes ApiException2 with code
                    // -1.
                    ApiServices.gson.fromJson<T>(
                        body, dataType
                    )?:throw ApiException2(-1, "解析数据异常")
                }
            }
            callbackFunc(dataObject)
        }
        1->{
            val callbackFunc = callbacks.onSuccess?:return null
            callbackFunc(
                json.optString("message")?:"数据异常",
                body
            )
        }
        // Needs no callback, so code 12 reaches the Unit return even if every callback is null.
        12 ->{
            AppHelper.logout(true)
        }
        else->{
            val callbackFunc = callbacks.onError?:return null
            callbackFunc(
                code,
                json.optString("message")?:"数据异常"
            )
        }
    }
    return Unit
}
