package app.network.request

import com.lorrovex.hyxs.api.JsonResponse
import com.lorrovex.hyxs.api.RequestCallbacks
import com.lorrovex.hyxs.api.ApiException2
import com.lorrovex.hyxs.api.ApiServices
import com.lorrovex.hyxs.helper.AppHelper
import kotlinx.coroutines.CoroutineScope
import kotlin.reflect.KClass
import org.json.JSONArray
import org.json.JSONObject

/*
* 分码处理回调数据
* */
suspend inline fun CoroutineScope.dispatchResponseCode(
    code:Int,
    callbacks:RequestCallbacks,
    body:String?,
    json:JSONObject
):Unit?{
    // 0 hands parsed data to onParams, 1 reports success, 12 forces logout, anything else goes to
    // onError.
    when(code){
        0->{
            // 有数据的尝试解析数据
            val callbackFunc = callbacks.onParams?:return null
            // Fixed to String, so only the first branch is ever taken and a null body fails there.
            val dataType: KClass<*> = String::class
            val dataObject:String = when(dataType){
                String::class-> body as String
                JsonResponse::class->{
                    JsonResponse(json.optJSONArray("data")?: JSONArray()).apply{
                        type = code
                        this.code = code
                        message = json.optString("message")
                    } as String
                }
                JSONObject::class-> json as String
                else->{
                    ApiServices.gson.fromJson<String>(
                        body, StringTypeToken().type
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
        12 ->{
            // Logout runs even when no callbacks are set, and the result is Unit.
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
