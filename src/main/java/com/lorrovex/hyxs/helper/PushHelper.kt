/*
 * Sets up push delivery and reports the device's push client id to the server. init starts the
 * push SDK with the application context and, on API 26 and later, creates a high-importance
 * call-reminder notification channel. uploadPushToServer and reportPushIdIfOutdated each build a
 * request from ApiRequestCatalog with the current student's relKey. They send it from GlobalScope
 * on Dispatchers.IO, then read the JSON reply's code or type field to pick a callback, switching
 * to Dispatchers.Main for each one. Both read the current student from LocalKvStore, and
 * uploadPushToServer also writes the token there before sending.
 */
package com.lorrovex.hyxs.helper

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.graphics.Color
import android.os.Build
import com.blankj.utilcode.util.StringUtils
import com.google.gson.reflect.TypeToken
import com.umeng.commonsdk.UMConfigure
import com.igexin.sdk.PushManager
import com.lorrovex.hyxs.MainApplication
import com.lorrovex.hyxs.TxcA
import com.lorrovex.hyxs.api.ApiException2
import com.lorrovex.hyxs.api.ApiRequest
import com.lorrovex.hyxs.api.ApiRequestCatalog
import com.lorrovex.hyxs.api.ApiRequestForOutdated
import com.lorrovex.hyxs.api.ApiServices
import com.lorrovex.hyxs.api.JsonResponse
import com.lorrovex.hyxs.api.ParamLengthException
import com.lorrovex.hyxs.api.RequestCallbacks
import com.lorrovex.hyxs.api.RequestMethod
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

object PushHelper {

    /**
     * Through JvmField this is exposed to Java callers as a plain static field on PushHelper; it
     * starts as false.
     */
    @JvmField
    var initialized = false

    /**
     * Its only caller is ensureNotificationChannel, which returns early below API 26, so the
     * NotificationChannel calls underneath are not reached on older devices.
     */
    private fun createCallReminderChannel(context: Context) {
        createNotificationChannel(context, "call_reminder", "合云校可视电话来电提醒")
    }

    private fun createNotificationChannel(context: Context, channelId: String, channelName: String) {
        try {
            val importance = NotificationManager.IMPORTANCE_HIGH
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // An existing channel with this id is left untouched, so changes to the name,
            // description or flags here do not reach devices that already have the channel.
            if (notificationManager.getNotificationChannel(channelId) == null) {
                val notificationChannel = NotificationChannel(channelId, channelName, importance)
                notificationChannel.setShowBadge(true)
                notificationChannel.setDescription("合云校可视电话、视频通话通知。为了您及时收到通话，请打开此通知权限。")
                // Asks for Do Not Disturb bypass; together with IMPORTANCE_HIGH set above, this
                // channel is configured to interrupt the user for call notifications.
                notificationChannel.setBypassDnd(true)
                notificationChannel.enableLights(true)
                notificationChannel.enableVibration(true)
                notificationChannel.setShowBadge(true)
                notificationChannel.setLightColor(Color.BLUE)
                notificationManager.createNotificationChannel(notificationChannel)
            }
        } catch (e: Exception) {
            // A failure is only logged and not rethrown, so init carries on without the channel.
            AppLog.logPush("createNotificationChannel Exception: " + e.message)
        }
    }

    private fun initPushSdk(context: Context) {
        // init passes applicationContext here, so the SDK receives the application context rather
        // than an Activity.
        PushManager.getInstance().initialize(context)
    }

    /**
     * 更新 PUSH_ID 到服务器
     * @param manufacturer  PUSH_ID 来源
     * @param pushToken 客户端 ID 标识
     */
    @JvmStatic
    fun uploadPushToServer(manufacturer: Int, pushToken: String?) {
        var token: String
        val result = LocalKvStore.getNowStudent()
        // relKey is the second component of the current student record. An empty value stops the
        // upload before anything is stored or sent.
        val relKey = result.component2()
        if (relKey.isEmpty()) {
            AppLog.logPush("updatePushToServer error: Student or relKey is null...")
            return
        }
        // A null, empty or literal "null" token is not rejected. It becomes "" and is still stored
        // and uploaded; for example, pushToken "null" gives token "".
        if (pushToken == null || StringUtils.isEmpty(pushToken) || "null" == pushToken) {
            AppLog.logPush("updatePushToServer error : manufacturer = $manufacturer, token is null...")
            token = ""
        } else {
            token = pushToken
            AppLog.logPush("updatePushToServer : manufacturer = $manufacturer | token = $pushToken")
        }
        // The token is saved under channel_id before the request is built, so the local value
        // changes even if the upload later fails.
        LocalKvStore.putValue("channel_id", token)
        val currRequest = ApiRequestCatalog.getUpdateHandSetRequest()
        // The lambda receives the fresh RequestCallbacks before any step runs; callbacks it leaves
        // unset are skipped by the ?. calls below.
        val onCommunication = { apiRequest: RequestCallbacks<String> ->
        }
        val service = ApiServices.getRestfulService()
        // The method returns as soon as the coroutine is launched, and the request keeps running
        // in GlobalScope afterwards. Network calls stay on Dispatchers.IO, while every callback is
        // switched to Dispatchers.Main.
        GlobalScope.launch(Dispatchers.IO) {
            val requestCallbacks = RequestCallbacks<String>().also {
                onCommunication(it)
            }
            try {
                requestCallbacks.onStart?.also {
                    withContext(Dispatchers.Main) { it() }
                }

                @Suppress("UNCHECKED_CAST")
                val lastCall = if (currRequest is ApiRequest) {
                    // Fills the request with relKey, the manufacturer number as text (5 becomes
                    // "5") and token, in that order, before its method and parameters are read
                    // below.
                    currRequest.setValue(relKey, "" + manufacturer, token)
                    // GET sends parameters as a query, POST as JSON, and PUT as multipart with
                    // buildFile. isAssemblyParameters picks the built body over the raw
                    // parameters. Any other method throws, and the catch below reports it as
                    // onError(-1, message).
                    when (currRequest.getRequestMethod()) {
                        RequestMethod.GET ->
                            service.getByQuery(currRequest.function, currRequest.parameters)
                        RequestMethod.POST ->
                            service.postJson(
                                currRequest.function,
                                if (currRequest.isAssemblyParameters) currRequest.build<Any>() else currRequest.parameters
                            )
                        RequestMethod.PUT ->
                            service.uploadMultipart(
                                currRequest.function,
                                if (currRequest.isAssemblyParameters) currRequest.build<Any>() else currRequest.parameters,
                                currRequest.buildFile()
                            )
                        else -> throw ParamLengthException("Unknown Request Method...")
                    }
                } else if (currRequest is ApiRequestForOutdated) {
                    // The outdated request type always goes through postFormStreaming on
                    // getApiService, whatever its method, and its setValue result supplies the
                    // form map.
                    ApiServices.getApiService().postFormStreaming(
                        currRequest.function,
                        currRequest.setValue(relKey, "" + manufacturer, token).build<Map<String, Any>>()
                    )
                } else {
                    // Reached when the catalog returns neither request type; the exception is
                    // reported through onError like any other failure.
                    throw ParamLengthException("Unknown Request Body...")
                }

                val handleResponse = lastCall.run {
                    val responseCode = code()
                    when {
                        isSuccessful -> {
                            when (val responseString = body()) {
                                null -> {
                                    throw ApiException2(message = "数据异常")
                                }
                                else -> {
                                    // A body that is not valid JSON makes JSONObject throw, which
                                    // ends up in the catch below as onError(-1, message).
                                    val jsonObject = JSONObject(responseString)
                                    // code takes precedence over type, and a non-numeric value
                                    // makes parseInt throw. Example: {"code":"1","type":"0"}
                                    // yields 1.
                                    val type = if (jsonObject.has("code"))
                                        Integer.parseInt(jsonObject.optString("code"))
                                    else if (jsonObject.has("type"))
                                        Integer.parseInt(jsonObject.optString("type"))
                                    else
                                        throw ApiException2(message = "数据异常")

                                    withContext(Dispatchers.Main) {
                                        // 0 hands the body to onParams, 1 calls onSuccess with the
                                        // message and raw body, 12 logs out through AppHelper, and
                                        // any other value goes to onError. Example:
                                        // {"code":"7","message":"x"} calls onError(7, "x").
                                        when (type) {
                                            0 -> requestCallbacks.onParams?.invoke(
                                                when (String::class) {
                                                    String::class -> responseString
                                                    JsonResponse::class -> JsonResponse(
                                                        jsonObject.optJSONArray("data") ?: JSONArray()
                                                    ).apply {
                                                        this.type = type
                                                        this.code = type
                                                        this.message = jsonObject.optString("message")
                                                    }
                                                    JSONObject::class -> jsonObject
                                                    else -> ApiServices.getGson().fromJson<String>(
                                                        responseString, object : TypeToken<String>() {}.type)
                                                        ?: throw ApiException2(-1, "解析数据异常")
                                                } as String
                                            )
                                            /* 成功回调 */
                                            1 -> requestCallbacks.onSuccess?.invoke(
                                                jsonObject.optString("message") ?: "数据异常",
                                                responseString
                                            )
                                            // The logout runs on the main thread, and no request
                                            // callback fires for this code.
                                            12 -> AppHelper.logout(true)
                                            /* 其他情况 */
                                            else -> requestCallbacks.onError?.invoke(
                                                type,
                                                jsonObject.optString("message") ?: "数据异常"
                                            )
                                        }
                                    }
                                }
                            }
                        }
                        else -> requestCallbacks.onError?.also {
                            withContext(Dispatchers.Main) {
                                // HTTP failures always report -1. Example: 503 gives "服务器异常: 503",
                                // while 404 gives the error body text, or "网络异常：404" when there is
                                // none.
                                it(-1,
                                    when (responseCode) {
                                        in 500..599 -> "服务器异常: $responseCode"
                                        else -> this@run.errorBody()?.string() ?: "网络异常：${this@run.code()}"
                                    }
                                )
                            }
                        }
                    }
                }
            } catch (e: Throwable) {
                // Every throwable from the steps above lands here, including JSON, parse and
                // unknown-method errors. Each is logged and then reported to onError as -1 with
                // its message.
                AppLog.error("Api request throwable: [${e::class.java.simpleName}]${e.message}")
                requestCallbacks.onError?.also {
                    withContext(Dispatchers.Main) {
                        it(-1, e.message ?: "未知错误")
                    }
                }
                // For silent requests the error is rethrown after onError, so onFinally below is
                // skipped in that case.
                if (requestCallbacks.isSilent) {
                    //处理静默请求
                    throw e
                }
            }
            // Runs after a successful reply or a failure that was not rethrown, always on the main
            // thread.
            requestCallbacks.onFinally?.also {
                withContext(Dispatchers.Main) { it() }
            }
        }
    }

    fun ensureNotificationChannel(context: Context) {
        /* 检查并创建通知通道 */
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            /* Android API 26 以下可以直接创建新的通知，无需提前创建通道 */
            return
        }
        createCallReminderChannel(context)
    }

    /** 友盟统计预初始化（与 LauncherActivity 的 init 用同一 appkey 与渠道） */
    fun preInit() {
        // Takes no Context argument and reads the application context from TxcA.contextHolder
        // instead, so that holder must be ready before this is called.
        UMConfigure.preInit(TxcA.contextHolder.getAppContext(), "YOUR_UMENG_APP_KEY", "HeSchool")
    }

    fun init(context: Context) {
        // The SDK gets the application context, while the channel step uses the context exactly as
        // passed.
        val appContext = context.applicationContext

        initPushSdk(appContext)
        ensureNotificationChannel(context)
    }

    fun reportClientId(context: Context) {
        try {
            // 5 is passed as the manufacturer value along with the push SDK client id. This try
            // only covers the synchronous part; failures inside the launched coroutine are handled
            // there, not here.
            uploadPushToServer(5, PushManager.getInstance().getClientid(context))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 登录后上报 PushID
     */
    fun reportPushIdIfOutdated() {
        // This report runs only while the user is logged in. It also needs both a client id from
        // the push SDK and a non-empty relKey; otherwise nothing is sent.
        if (!LocalKvStore.isLogout()) {
            // The context comes from MainApplication rather than from a parameter, so this can be
            // called without one.
            val pushId: String? = PushManager.getInstance().getClientid(MainApplication.getContext())
            // Only a null client id stops the report here; an empty string still passes and is
            // sent.
            if (pushId != null && LocalKvStore.getNowStudent().relKey.length > 0) {
                // Unlike uploadPushToServer, this request takes only relKey and pushId, and
                // nothing is written to LocalKvStore. It is always posted as a form through
                // postFormStreaming, with no branching on request method.
                val requestParams = ApiRequestCatalog.getNewModifyGeTuiRequest()
                val relKey = LocalKvStore.getNowStudent().relKey

                val onCommunication = { apiRequest: RequestCallbacks<String> ->
                }

                // The response handling below matches uploadPushToServer. The code or type field
                // picks the callback, HTTP errors report -1, and throwables go to onError, being
                // rethrown only for silent requests.
                GlobalScope.launch(Dispatchers.IO) {
                    val requestCallbacks = RequestCallbacks<String>().also {
                        onCommunication(it)
                    }
                    try {
                        requestCallbacks.onStart?.also {
                            withContext(Dispatchers.Main) {
                                it()
                            }
                        }

                        @Suppress("UNCHECKED_CAST")
                        val lastCall =
                            ApiServices.getApiService().postFormStreaming(requestParams.function,
                                requestParams.setValue(relKey, pushId).build<Map<String, Any>>()
                            )

                        val handleResponse = lastCall.run {
                            val responseCode = code()
                            when {
                                isSuccessful -> {
                                    when (val responseString = body()) {
                                        null -> {
                                            throw ApiException2(message = "数据异常")
                                        }
                                        else -> {
                                            // Invalid JSON or a non-numeric code or type throws
                                            // here and is reported by the catch below as
                                            // onError(-1, message).
                                            val jsonObject = JSONObject(responseString)
                                            val type = if (jsonObject.has("code"))
                                                Integer.parseInt(jsonObject.optString("code"))
                                            else if (jsonObject.has("type"))
                                                Integer.parseInt(jsonObject.optString("type"))
                                            else
                                                throw ApiException2(message = "数据异常")

                                            withContext(Dispatchers.Main) {
                                                when (type) {
                                                    0 -> requestCallbacks.onParams?.invoke(
                                                        when (String::class) {
                                                            String::class -> responseString
                                                            JsonResponse::class -> JsonResponse(
                                                                jsonObject.optJSONArray("data") ?: JSONArray()
                                                            ).apply {
                                                                this.type = type
                                                                this.code = type
                                                                this.message = jsonObject.optString("message")
                                                            }
                                                            JSONObject::class -> jsonObject
                                                            else -> ApiServices.getGson().fromJson<String>(responseString,
                                                                object : TypeToken<String>() {}.type)
                                                                ?: throw ApiException2(-1, "解析数据异常")
                                                        } as String
                                                    )
                                                    /* 成功回调 */
                                                    1 -> requestCallbacks.onSuccess?.invoke(
                                                        jsonObject.optString("message") ?: "数据异常",
                                                        responseString
                                                    )
                                                    // Code 12 logs the user out, as in
                                                    // uploadPushToServer, instead of calling any request
                                                    // callback.
                                                    12 -> AppHelper.logout(true)
                                                    /* 其他情况 */
                                                    else -> requestCallbacks.onError?.invoke(
                                                        type,
                                                        jsonObject.optString("message") ?: "数据异常"
                                                    )
                                                }
                                            }
                                        }
                                    }
                                }
                                else -> requestCallbacks.onError?.also {
                                    withContext(Dispatchers.Main) {
                                        it(-1,
                                            when (responseCode) {
                                                in 500..599 -> "服务器异常: $responseCode"
                                                else -> this@run.errorBody()?.string() ?: "网络异常：${this@run.code()}"
                                            }
                                        )
                                    }
                                }
                            }
                        }
                    } catch (e: Throwable) {
                        AppLog.error("Api request throwable: [${e::class.java.simpleName}]${e.message}")
                        requestCallbacks.onError?.also {
                            withContext(Dispatchers.Main) {
                                it(-1, e.message ?: "未知错误")
                            }
                        }
                        // Rethrowing skips onFinally below, just as in uploadPushToServer.
                        if (requestCallbacks.isSilent) {
                            //处理静默请求
                            throw e
                        }
                    }
                    requestCallbacks.onFinally?.also {
                        withContext(Dispatchers.Main) { it() }
                    }
                }
            }

        }
    }


}
