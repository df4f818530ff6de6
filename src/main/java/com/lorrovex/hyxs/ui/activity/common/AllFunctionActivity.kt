/*
 * Shows the user's function entries in a four-column grid: initData fills it from the list kept in
 * LocalKvStore, and each onResume asks the server for a fresh list through loadFunctions. The
 * request runs on the IO dispatcher and hands every callback to the main thread. A status-0 reply
 * is parsed into ApiResponse<DataList<Function>> and passed to handleResponse, which puts pinned
 * entries first, saves the list back to LocalKvStore and shows it, so initData reads what the last
 * successful load stored.
 */
package com.lorrovex.hyxs.ui.activity.common

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager

import com.google.gson.reflect.TypeToken
import com.hjq.bar.TitleBar
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.api.ApiRequest
import com.lorrovex.hyxs.api.ApiRequestForOutdated
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.api.ApiServices
import com.lorrovex.hyxs.api.BaseApiRequest
import com.lorrovex.hyxs.api.BaseResponse
import com.lorrovex.hyxs.api.DataList
import com.lorrovex.hyxs.api.JsonResponse
import com.lorrovex.hyxs.api.RequestCallbacks
import com.lorrovex.hyxs.api.RequestMethod
import com.lorrovex.hyxs.api.ApiException2
import com.lorrovex.hyxs.api.ParamLengthException
import com.lorrovex.hyxs.api.UserApi
import com.lorrovex.hyxs.databean.major.Function
import com.lorrovex.hyxs.helper.AppHelper
import com.lorrovex.hyxs.helper.AppLog
import com.lorrovex.hyxs.helper.FunctionHelper
import com.lorrovex.hyxs.helper.LocalKvStore
import com.lorrovex.hyxs.ui.adapter.FunctionGridAdapter
import com.lorrovex.hyxs.ui.bases.BaseBindActivity

import app.binding.RecyclerListBinding5

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.json.JSONArray
import org.json.JSONObject

import retrofit2.Response

class AllFunctionActivity : BaseBindActivity<RecyclerListBinding5>() {

    private val functionAdapter = FunctionGridAdapter()

    override fun createViewBinding(): RecyclerListBinding5 {
        return RecyclerListBinding5.inflate(layoutInflater)
    }

    override fun initData() {
        val functions = LocalKvStore.functions
        // An empty stored list, as before any load has been saved, only shows a toast and leaves
        // the grid empty until loadFunctions delivers data.
        if (functions.isEmpty()) {
            showInfoToast("暂无更多应用...")
        } else {
            functionAdapter.setFunctions(false, functions)
        }
    }

    override fun initView() {
        setTitle("全部功能")
        titleBar?.setRightIcon(R.drawable.title_bar_contact_service)

        viewBinding.recyclerView.apply {
            // Four columns per row, so 10 entries lay out as rows of 4, 4 and 2.
            layoutManager = GridLayoutManager(this@AllFunctionActivity, 4)
            itemAnimator = DefaultItemAnimator()
            adapter = functionAdapter
        }
    }

    // Title bar click opens the online service page
    override fun onTitleBarRightClick(titleBar: TitleBar) {
        super.onTitleBarRightClick(titleBar)
        openActivity(OnlineServiceActivity::class.java)
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume means coming back from another screen, such as the online
        // service page, also refreshes both the grid and the stored copy.
        loadFunctions()
    }

    //拉 接口数据
    private fun loadFunctions() {
        val request: BaseApiRequest = UserApi.getUserRelKey()
        // The current user's relKey is the only value; the array is spread into setValue below.
        val params = arrayOf<Any?>(currentUser().relKey)
        // Applied to a fresh RequestCallbacks inside the coroutine, where configureRequest
        // registers the status-0 handler.
        val configure: RequestCallbacks<ApiResponse<DataList<Function>>>.() -> Unit = { configureRequest(this) }
        val service = ApiServices.restfulService
        // Tied to lifecycleScope, so the work is cancelled when the activity is destroyed; the
        // network call stays on IO and each callback switches to Main.
        lifecycleScope.launch(Dispatchers.IO) {
            val callbacks = RequestCallbacks<ApiResponse<DataList<Function>>>()
            callbacks.configure()
            try {
                callbacks.onStart?.let { onStart ->
                    withContext(Dispatchers.Main) { onStart() }
                }
                // Picks the transport by request class: an ApiRequest goes through restfulService
                // by its method, an ApiRequestForOutdated through apiService.outdated with its
                // built map, and any other class throws ParamLengthException, which the catch
                // turns into an onError call.
                val response: Response<String> = if (request is ApiRequest) {
                    request.setValue(*params)
                    when (request.requestMethod) {
                        RequestMethod.GET -> service.getByQuery(request.function, request.parameters)
                        // isAssemblyParameters decides whether the body is the built object or the
                        // raw parameters; PUT also attaches buildFile().
                        RequestMethod.POST -> service.post(
                            request.function,
                            if (request.isAssemblyParameters) request.build<Any>() else request.parameters
                        )
                        RequestMethod.PUT -> service.put(
                            request.function,
                            if (request.isAssemblyParameters) request.build<Any>() else request.parameters,
                            request.buildFile()
                        )
                        else -> throw ParamLengthException("Unknown Request Method...")
                    }
                } else if (request is ApiRequestForOutdated) {
                    ApiServices.apiService.outdated(
                        request.function,
                        request.setValue(*params).build() as Map<String, Any>
                    )
                } else {
                    throw ParamLengthException("Unknown Request Body...")
                }
                val code = response.code()
                if (response.isSuccessful) {
                    // A successful HTTP status with no body is handled like a broken reply and
                    // reaches onError through the catch.
                    val body = response.body() ?: throw ApiException2(message = "数据异常")
                    val json = JSONObject(body)
                    // "code" wins over "type" when both exist; a reply with neither, or with a
                    // non-numeric value that makes toInt throw NumberFormatException, ends in the
                    // catch with code -1.
                    val type = if (json.has("code")) {
                        json.optString("code").toInt()
                    } else if (json.has("type")) {
                        json.optString("type").toInt()
                    } else {
                        throw ApiException2(message = "数据异常")
                    }
                    withContext(Dispatchers.Main) {
                        // Status 0 delivers parsed data, 1 passes the message and raw body to
                        // onSuccess, 12 logs the user out, and any other value, for example 3,
                        // goes to onError with that value as its code.
                        when (type) {
                            0 -> callbacks.onParams?.let { onSuccess ->
                                val result: ApiResponse<DataList<Function>> = if (ApiResponse::class == String::class) {
                                    body as ApiResponse<DataList<Function>>
                                } else if (ApiResponse::class == JsonResponse::class) {
                                    val jsonResponse: BaseResponse = JsonResponse(json.optJSONArray("data") ?: JSONArray())
                                    jsonResponse.type = type
                                    jsonResponse.code = type
                                    jsonResponse.message = json.optString("message")
                                    jsonResponse as ApiResponse<DataList<Function>>
                                } else if (ApiResponse::class == JSONObject::class) {
                                    json as ApiResponse<DataList<Function>>
                                } else {
                                    // The anonymous TypeToken keeps the generic type so Gson can
                                    // build the nested DataList<Function>. A null result becomes a
                                    // ApiException2, reported through the catch.
                                    ApiServices.gson.fromJson<ApiResponse<DataList<Function>>>(
                                        body,
                                        object : TypeToken<ApiResponse<DataList<Function>>>() {}.type
                                    ) ?: throw ApiException2(-1, "解析数据异常")
                                }
                                // In this activity this handler is handleResponse; an exception it
                                // throws leaves withContext and is also caught below.
                                onSuccess(result)
                            }
                            1 -> callbacks.onSuccess?.invoke(json.optString("message") ?: "数据异常", body)
                            12 -> AppHelper.logout(true)
                            else -> callbacks.onError?.invoke(type, json.optString("message") ?: "数据异常")
                        }
                    }
                } else {
                    callbacks.onError?.let { onError ->
                        withContext(Dispatchers.Main) {
                            // HTTP 500 to 599 gives a fixed server-error text, e.g. 503 becomes
                            // "服务器异常: 503"; other failures such as 404 use the error body text, or
                            // a network message with the code when there is none.
                            val message = if (code in 500..599) {
                                "服务器异常: $code"
                            } else {
                                response.errorBody()?.string() ?: "网络异常：${response.code()}"
                            }
                            onError(-1, message)
                        }
                    }
                }
            } catch (e: Throwable) {
                // Any throwable from building, sending, parsing or the main-thread handlers is
                // logged here and reported to onError with -1.
                AppLog.e("Api request throwable: [${e.javaClass.simpleName}]${e.message}")
                callbacks.onError?.let { onError ->
                    withContext(Dispatchers.Main) { onError(-1, e.message ?: "未知错误") }
                }
                // With isSilent set the exception is rethrown after onError, so onFinally below is
                // skipped for that call.
                if (callbacks.isSilent) {
                    throw e
                }
            }
            callbacks.onFinally?.let { onFinish ->
                withContext(Dispatchers.Main) { onFinish() }
            }
        }
    }

    private fun configureRequest(apiRequest: RequestCallbacks<ApiResponse<DataList<Function>>>) {
        // Only the status-0 handler is registered here; the other callbacks stay as
        // RequestCallbacks creates them.
        apiRequest.onParams { response -> handleResponse(response) }
    }

    private fun handleResponse(response: ApiResponse<DataList<Function>>) {
        // Runs on Main because loadFunctions calls it inside withContext(Dispatchers.Main), so
        // updating the adapter here is done on the UI thread.
        val functions = response.data.list
        val pinned = FunctionHelper.sortPinnedFirst(functions)
        // Saving the sorted list keeps the stored copy in the grid's order, so the next initData
        // also shows pinned entries first.
        LocalKvStore.saveFunctions(pinned)
        functionAdapter.setFunctions(false, pinned)
    }
}
