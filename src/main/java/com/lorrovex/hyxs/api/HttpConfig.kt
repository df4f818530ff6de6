/*
 * Sets up the app's networking and list UI defaults, and provides coroutine helpers that send
 * requests. init must run before any request: it configures BRV and StateLayout, then initializes
 * Net with the V2 base URL, timeouts, GsonConvert, a loading dialog, ApiErrorHandler and the
 * interceptors. post and put build a BodyRequest from an ApiRequest's function path and let the
 * caller's block adjust it. They then run it synchronously on the IO dispatcher and hand the
 * response to the request's converter, returning a Deferred that the caller awaits.
 */
package com.lorrovex.hyxs.api

import android.app.Application
import com.blankj.utilcode.util.AppUtils
import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.drake.brv.PageRefreshLayout
import com.drake.brv.utils.BRV
import com.drake.net.NetConfig
import com.drake.net.convert.NetConverter
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.internal.NetDeferred
import com.drake.net.okhttp.setConverter
import com.drake.net.okhttp.setDebug
import com.drake.net.okhttp.setDialogFactory
import com.drake.net.okhttp.setErrorHandler
import com.drake.net.request.BaseRequest
import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import com.drake.net.request.converter
import com.drake.net.request.setKType
import com.drake.statelayout.StateConfig
import com.drake.tooltip.dialog.BubbleDialog
import com.google.gson.GsonBuilder
import com.localebro.okhttpprofiler.OkHttpProfilerInterceptor
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.TxcA
import com.lorrovex.hyxs.helper.LogHelper
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.MaterialHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import java.util.concurrent.TimeUnit
import kotlin.reflect.jvm.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.ensureActive
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor


/**
 * Holds the addresses, the shared Gson and the one-time setup. backendUrl is a mutable global that
 * the interceptor reads on every request.
 */
object HttpConfig {

    /**
     * The backend setting: when set (system property "hyxs.backend", or assigned by tests and the
     * start), every request is sent to this base URL, the loopback backend stand-in, in place of
     * the host the code names; unset, the code's hosts stay.
     */
    @JvmStatic
    var backendUrl: String? = System.getProperty("hyxs.backend")

    /**
     * Added to every OkHttp client the network layer builds: with [backendUrl] set it moves the
     * request's scheme, host and port there and keeps its path and query.
     */
    @JvmField
    val backendInterceptor = Interceptor { chain ->
        val backend = backendUrl?.takeIf { it.isNotBlank() }?.toHttpUrl()
        // backend is recomputed on each call, so changing backendUrl affects the next request
        // without rebuilding the client, and a blank value counts as unset. For example, a request
        // for path api/x?y=1 keeps that path and query but takes its scheme, host and port from
        // backendUrl. A malformed value makes toHttpUrl throw on every request.
        val request = chain.request()
        if (backend == null) chain.proceed(request)
        else chain.proceed(
            request.newBuilder()
                .url(request.url.newBuilder().scheme(backend.scheme).host(backend.host).port(backend.port).build())
                .build()
        )
    }

    /**
     * 请求地址.
     */
    const val SERVER_IP_V1 = "http://api.campus-service.example/"

    /**
     * Base URL passed to NetConfig.initialize in init, on which the paths set by post and put are
     * built.
     */
    const val SERVER_IP_V2 = "http://restfulapi.campus-service.example/api/"

    /**
     * Because this is false, setDebug stays off and the three debug interceptors in init are never
     * added, whatever the build type.
     */
    private val isDebug = false

    /**
     * HTTP请求图片头地址
     */
    const val IMAGE_ADDRESS = "http://image.campus-service.example/DataImages/"

    /**
     * Builds an image URL from a bare image name: "abc" becomes IMAGE_ADDRESS followed by abc.jpg.
     */
    val String.joinImageAddress: String
        get() = "$IMAGE_ADDRESS${this}.jpg"

    /**
     * 公用Gson
     */
    val GLOBAL_GSON = GsonBuilder()
        .disableHtmlEscaping()
        .create()

    /**
     * Must run once before any request, since it installs the base URL, converter and error
     * handler that post and put depend on.
     */
    fun init(application: Application) {
        initBRV(application)
        //配置NET
        NetConfig.initialize(SERVER_IP_V2) {
            // Connecting, reading and writing each wait up to 60 seconds before failing.
            connectTimeout(60, TimeUnit.SECONDS)
            readTimeout(60, TimeUnit.SECONDS)
            writeTimeout(60, TimeUnit.SECONDS)
            //打印错误日志
            setDebug(isDebug)

            //GSON
            setConverter(GsonConvert())

            // Backs Net's loading dialog. Touching outside the dialog does not cancel it.
            setDialogFactory { context ->
                BubbleDialog(context, "请稍等").apply {
                    setCanceledOnTouchOutside(false)
                }
            }
            // ApiErrorHandler becomes the global handler for request failures.
            ApiErrorHandler.apply {
                setErrorHandler(this)
            }
            // Always added, and added before the debug interceptors, so those interceptors see the
            // rewritten URL.
            addInterceptor(backendInterceptor)
            if (isDebug && AppUtils.isAppDebug()) {
                addInterceptor(OkHttpProfilerInterceptor())
                addInterceptor(
                    HttpLoggingInterceptor { message ->
                        LogHelper.network(message)
                    }.setLevel(HttpLoggingInterceptor.Level.BODY)
                )
                // Chucker keeps bodies up to 1024 * 1000 = 1,024,000 bytes.
                addInterceptor(
                    ChuckerInterceptor
                        .Builder(TxcA.context)
                        .maxContentLength(1024 * 1000L)
                        .build()
                )
            }
        }
    }

    /**
     * 配置BRV的初始化
     */
    private fun initBRV(application: Application) {
        // 设置BRV全局modelId
        BRV.modelId = 1
        /**
         * [com.drake.statelayout.StateLayout]
         */
        StateConfig.emptyLayout = R.layout.layout_state_empty
        StateConfig.errorLayout = R.layout.layout_state_error
        StateConfig.loadingLayout = R.layout.layout_state_loading
        // Views with this id inside the state layouts trigger a retry.
        StateConfig.setRetryIds(R.id.layout_state_refresh)

        // Pages are counted from 0, so the first page request uses index 0.
        PageRefreshLayout.startIndex = 0

        //修改默认的Smartrefresh样式
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { _, _ ->
            MaterialHeader(application)
        }
        SmartRefreshLayout.setDefaultRefreshFooterCreator { _, _ ->
            ClassicsFooter(application)
        }
    }
}

/**
 * Starts a POST on Dispatchers.IO and returns at once; the caller awaits the Deferred for the
 * converted M. block runs after path, method, group and tag are set, so it can override any of
 * them.
 */
inline fun <reified M> CoroutineScope.post(
    apiRequest: ApiRequest,
    tag: Any? = null,
    noinline block: (BodyRequest.(ApiRequest) -> Unit)? = null
): Deferred<M>{
    // Read before the coroutine starts, so apiRequest.function is evaluated on the caller's
    // thread.
    val address = apiRequest.function
    // SupervisorJob makes this request's job a child of a new supervisor instead of the scope's
    // job, so a failed request does not cancel the caller's scope.
    val async = async(Dispatchers.IO + SupervisorJob()) {
        // Throws CancellationException before any work if the coroutine was already cancelled.
        coroutineContext.ensureActive()
        // A new request is built on every call, so settings never carry over between calls.
        val request = BodyRequest()
        request.setPath(address)
        request.method = Method.POST
        // The scope's exception handler becomes the request group, tying the request to the scope
        // that started it.
        request.group = coroutineContext[CoroutineExceptionHandler]
        request.tag(tag)
        // block runs inside the IO coroutine, not on the caller's thread.
        block?.invoke(request, apiRequest)
        val baseRequest: BaseRequest = request
        // The global interceptor runs after block, so it sees and may change the caller's settings
        // before the OkHttp request is built.
        NetConfig.requestInterceptor?.interceptor(baseRequest)
        val okHttpRequest = baseRequest.okHttpRequest
        // The Kotlin type of M is stored on the request so the converter can read it from
        // response.request.
        okHttpRequest.setKType(typeOf<M>())
        // 同步请求
        val response: Response =
            baseRequest.okHttpClient.newCall(baseRequest.buildRequest()).execute()
        // execute() above blocks this IO thread and sits outside this try, so transport errors
        // such as IOException reach the caller unwrapped.
        try {
            val converter: NetConverter = response.request.converter() // 获取请求转换器
            converter.onConvert<M>(
                typeOf<M>().javaType,
                response
            ) as M        //响应转换泛型对象
        } catch (e: NetException) {
            // NetException subclasses are rethrown unchanged; only other failures are wrapped.
            throw e
        } catch (e: Throwable) {
            // Any non-Net failure, such as a NumberFormatException from an old type field, becomes
            // a ConvertException that keeps the response.
            throw ConvertException(response, cause = e) // 转换异常区别于其它异常
        }
    }
    // The supervisor has no parent, so cancelling the calling scope does not cancel this request;
    // await rethrows whatever the coroutine threw.
    return NetDeferred(async)
}

/**
 * Same steps as post, with PUT as the method.
 */
inline fun <reified M> CoroutineScope.put(
    apiRequest: ApiRequest,
    tag: Any? = null,
    noinline block: (BodyRequest.(ApiRequest) -> Unit)? = null
): Deferred<M>{
    // Differs from post only in setting Method.PUT, so any change to the shared steps must be made
    // in both.
    val address = apiRequest.function
    val async = async(Dispatchers.IO + SupervisorJob()) {
        coroutineContext.ensureActive()
        val request = BodyRequest()
        request.setPath(address)
        request.method = Method.PUT
        request.group = coroutineContext[CoroutineExceptionHandler]
        request.tag(tag)
        block?.invoke(request, apiRequest)
        val baseRequest: BaseRequest = request
        NetConfig.requestInterceptor?.interceptor(baseRequest)
        val okHttpRequest = baseRequest.okHttpRequest
        okHttpRequest.setKType(typeOf<M>())
        // 同步请求
        val response: Response =
            baseRequest.okHttpClient.newCall(baseRequest.buildRequest()).execute()
        // As in post, execute() lies outside this try, so transport errors are not wrapped as
        // ConvertException.
        try {
            val converter: NetConverter = response.request.converter() // 获取请求转换器
            converter.onConvert<M>(
                typeOf<M>().javaType,
                response
            ) as M        //响应转换泛型对象
        } catch (e: NetException) {
            throw e
        } catch (e: Throwable) {
            throw ConvertException(response, cause = e) // 转换异常区别于其它异常
        }
    }
    // As with post, the request is independent of the caller's scope and is stopped only by
    // cancelling this Deferred.
    return NetDeferred(async)
}
