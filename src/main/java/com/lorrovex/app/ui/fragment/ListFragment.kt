package com.lorrovex.app.ui.fragment

import com.lorrovex.hyxs.api.ApiException2
import com.lorrovex.hyxs.api.ApiRequest
import com.lorrovex.hyxs.api.ApiRequestForOutdated
import com.lorrovex.hyxs.api.ApiService
import com.lorrovex.hyxs.api.ApiServices
import com.lorrovex.hyxs.api.BaseApiRequest
import com.lorrovex.hyxs.api.HttpMethod
import com.lorrovex.hyxs.api.ParamLengthException
import com.lorrovex.hyxs.api.RequestCallbacks
import com.lorrovex.hyxs.helper.AppHelper
import com.lorrovex.hyxs.helper.AppLog
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

class ListFragment {
    private var dynamics = mutableListOf<Dynamic>()
    private val dynamicAdapter = DynamicAdapter()
    private var pageIndex = 0

    private fun handleDynamics(dynamicJson: String) {
        // An empty string or an empty array leaves both the list and the adapter unchanged.
        if (dynamicJson.isNotEmpty()) {
            try {
                val list = dynamicJson.fromJson<MutableList<Dynamic>>()
                if (list.isNotEmpty()) {
                    dynamics.addAll(list)
                    dynamicAdapter.setList(dynamics)
                }
            } catch (e: Exception) {
                // Malformed data leaves the current list untouched
            }
        }
    }

    private fun loadDynamicsFromStart(refresh: Boolean) {
        // A pull-to-refresh keeps the current content on screen, and its indicator is closed in
        // finally. Only a non-refresh load shows the loading state.
        if (!refresh) mLayout.setUiStateLoading()
        // Page and list are reset before the request, so handleDynamics appends to an empty list.
        pageIndex = 0
        dynamics.clear()
        // 执行刷新
        Request {
            function = ApiFunction.DYNAMIC_LIST
        }.json(this, username, password, pageIndex) {
            params(refresh) { it?.let { json -> handleDynamics(json) } }
            success { _, _ -> mLayout.setUiStateContent() }
            error { _, _ -> mLayout.setUiStateError() }
            finally {
                if (refresh) mRefreshLayout.finishRefresh(true)
            }
        }
    }

    class EmptyListResetLambda(private val listFragment: ListFragment) {
        suspend operator fun invoke() {
            // The method waits 500 ms, then reloads from page 0 only if the adapter still holds no
            // items.
            delay(500)
            if (listFragment.dynamicAdapter.data.isEmpty()) {
                listFragment.pageIndex = 0
                listFragment.loadDynamicsFromStart(false)
            }
        }
    }
}

fun BaseApiRequest.json(
    scope: CoroutineScope,
    vararg values: Any?,
    setup: RequestCallbacks.() -> Unit
) = ApiRequestCoroutine(setup, this, values, ApiServices.apiService, scope).invoke()

private class CallbackInvokeLambda(private val callback: () -> Unit) {
    operator fun invoke() = callback()
}

private class ApiRequestCoroutine(
    private val setup: RequestCallbacks.() -> Unit,
    private val request: BaseApiRequest,
    private val values: Array<out Any?>,
    private val apiService: ApiService,
    private val scope: CoroutineScope
) {
    operator fun invoke() = scope.launch {
        val callbacks = RequestCallbacks().apply { setup() }
        try {
            // All callbacks run on the main dispatcher, because they touch the UI. The network
            // call itself stays on the scope's dispatcher.
            callbacks.onStart?.let { withContext(Dispatchers.Main) { CallbackInvokeLambda(it)() } }
            val response = when (request) {
                is ApiRequest -> {
                    // Values must be applied before parameters, build() or buildFile() are read
                    // below.
                    request.setValue(*values)
                    when (request.requestMethod) {
                        HttpMethod.GET -> apiService.getByQuery(request.function, request.parameters)
                        HttpMethod.POST -> apiService.postJson(request.function, if (request.isAssemblyParameters) request.build() else request.parameters)
                        HttpMethod.PUT -> apiService.uploadMultipart(request.function, if (request.isAssemblyParameters) request.build() else request.parameters, request.buildFile())
                        else -> throw ParamLengthException("Unknown Request Method...")
                    }
                }
                is ApiRequestForOutdated -> ApiServices.apiService.postFormStreaming(request.function, request.setValue(*values).build() as Map<String, Any>)
                else -> throw ParamLengthException("Unknown Request Body...")
            }
            val code = response.code()

            if (response.isSuccessful) {
                val body   = response.body() ?: throw ApiException2(message = "数据异常")
                val obj    = JSONObject(body)
                // A "code" field wins over "type". A non-numeric value makes toInt throw, and the
                // catch below turns that into an onError call.
                val option = if (obj.has("code")) obj.optString("code").toInt() else if (obj.has("type")) obj.optString("type").toInt() else throw ApiException2(message = "数据异常")
                withContext(Dispatchers.Main) { ResponseDispatchLambda(option, callbacks, body, obj)() }
            } else {
                callbacks.onError?.let {
                    withContext(Dispatchers.Main) {
                        // Any 5xx status gets a fixed server message. Other statuses use the error
                        // body or the bare status code.
                        val error = if (code in 500..599) {
                            "服务器异常: $code"
                        } else {
                            response.errorBody()?.toString() ?: "网络异常：${response.code()}"
                        }
                        it(-1, error)
                    }
                }
            }
        } catch (e: Throwable) {
            AppLog.error("Api request throwable: [${e.javaClass.simpleName}]${e.message}")
            callbacks.onError?.let {
                withContext(Dispatchers.Main) {
                    it(-1, e.message ?: "未知错误")
                }
            }
            // A silent request rethrows after onError has run. The exception then leaves the
            // coroutine before onFinally, so that callback is skipped.
            if (callbacks.isSilent)
                throw e
        }
        // onFinally runs after a success, after an HTTP error, and after an exception that was not
        // rethrown.
        callbacks.onFinally?.let {
            withContext(Dispatchers.Main) { it() }
        }
    }
}

class ResponseDispatchLambda(private val code: Int, private val callbacks: RequestCallbacks, private val body: String, private val obj: JSONObject) {
    operator fun invoke() {
        when (code) {
            // The status decides the callback: 0 goes to onParams, 1 to onSuccess, 12 forces a
            // logout, and any other value reaches onError with the server message.
            0 -> callbacks.onParams?.let { it(body) }
            12 -> AppHelper.logout(true)
            1 -> callbacks.onSuccess?.let { it(obj.optString("message") ?: "数据异常", body) }
            else -> callbacks.onError?.let { it(code, obj.optString("message") ?: "数据异常") }
        }
    }
}

class Dynamic {
    var id: Int    = 0
    var content    = ""
    var nickname   = ""
    var like       = 0
    var comment    = 0
    var image      = ""
    var createdDate = ""
    /**
     * Each instance gets a random id, including one created by JSON parsing when the payload has
     * no clientId.
     */
    var clientId   = UUID.randomUUID().toString()
    var commentList= mutableSetOf<String>()
}
