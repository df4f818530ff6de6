/*
 * Shows a paged list of recharge records in a RecyclerView and fetches each page through the app's
 * API layer. initData starts the first load at page 0, and each load-more event from the adapter
 * raises pageIndex and calls loadData again. loadData builds a set of callbacks, then runs the
 * request on the IO dispatcher, reads a numeric result code from the JSON body and runs the
 * matching callback on the main thread. pageIndex is the shared state: the callbacks read it to
 * decide whether to replace or append rows and which state views to show.
 */
package com.lorrovex.hyxs.ui.activity.function

import android.graphics.Color
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.RecyclerListBinding6
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.google.gson.reflect.TypeToken
import com.lorrovex.hyxs.api.ApiException2
import com.lorrovex.hyxs.api.ApiRequest
import com.lorrovex.hyxs.api.ApiRequestForOutdated
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.api.ApiServices
import com.lorrovex.hyxs.api.BaseApiRequest
import com.lorrovex.hyxs.api.BaseResponse
import com.lorrovex.hyxs.api.DataList
import com.lorrovex.hyxs.api.JsonResponse
import com.lorrovex.hyxs.api.ParamLengthException
import com.lorrovex.hyxs.api.RequestCallbacks
import com.lorrovex.hyxs.api.RequestMethod
import com.lorrovex.hyxs.api.VisualApi
import com.lorrovex.hyxs.databean.CallHistoryPayHistory
import com.lorrovex.hyxs.helper.AppHelper
import com.lorrovex.hyxs.helper.AppLog
import com.lorrovex.hyxs.ui.adapter.CallPayHistoryAdapter
import com.lorrovex.hyxs.ui.bases.BaseBindActivity
import com.lorrovex.hyxs.widget.recycler.RecyclerViewDivider
import app.view.ext.DensityUtil2
import kotlin.reflect.KClass
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.Response

class CallHistoryPayHistoryActivity : BaseBindActivity<RecyclerListBinding6>(), OnLoadMoreListener {

    /**
     * Zero-based page number. The value 0 selects the first-page behaviour in every callback:
     * loading view, list replaced, and an error view with retry. Any higher value appends rows and
     * drives the load-more footer.
     */
    private var pageIndex = 0

    private val adapter by lazy {
        CallPayHistoryAdapter()
    }

    override fun createViewBinding(): RecyclerListBinding6 = RecyclerListBinding6.inflate(layoutInflater)

    override fun initData() {
        super.initData()
        loadData()
    }

    override fun initView() {
        setTitle("充值记录")
        viewBinding.list.layoutManager = LinearLayoutManager(this)
        viewBinding.list.addItemDecoration(
            RecyclerViewDivider.create()
                .color(Color.parseColor("#F1F1F1"))
                .size(DensityUtil2.dp(1))
                .build()
        )
        viewBinding.list.adapter = adapter

        adapter.loadMoreModule.setOnLoadMoreListener(this)
    }

    private fun loadData() {
        val request: BaseApiRequest = VisualApi.getVisitDetailRequest()
        // pageIndex is copied into this array when loadData is called. The request therefore asks
        // for the page that was current at call time, while the callbacks read the field only when
        // they run.
        val values = arrayOf(student.relKey, student.teaKey, "", "", pageIndex, 20)
        // Only describes the handlers; it is applied to a fresh RequestCallbacks inside the
        // coroutine below.
        val callback: RequestCallbacks<ApiResponse<DataList<CallHistoryPayHistory>>>.() -> Unit = {
            onStart {
                if (pageIndex == 0) showLoadingView()
            }
            onParams {
                if (pageIndex == 0){
                    // Page 0 replaces the adapter contents, so a retry or reload does not
                    // duplicate rows; later pages append.
                    adapter.setNewInstance(it.data.list)
                } else {
                    adapter.addData(it.data.list)
                }
                adapter.loadMoreModule.loadMoreComplete()

                hideStateViews()
            }
            onSuccess { message, data ->
                if (pageIndex == 0) {
                    showInfoToast(message)
                    hideStateViews()
                    dismissLoadingPopup()
                } else {
                    // A code-1 reply to a later page is treated as the end of the list, so the
                    // footer stops asking for more.
                    adapter.loadMoreModule.loadMoreEnd()
                }
            }
            onError { code, error ->
                showErrorWithCode(code, error)
                if (pageIndex == 0){
                    // Only the first page gets the full error view, and its retry calls loadData
                    // again with pageIndex still 0.
                    showErrorView {
                        loadData()
                    }
                } else {
                    pageIndex--
                    adapter.loadMoreModule.loadMoreFail()
                }
            }
        }
        val service = ApiServices.apiService
        // Runs on the IO dispatcher within the activity's lifecycle scope. Each callback below is
        // switched to Main with withContext because the callbacks touch views.
        lifecycleScope.launch(Dispatchers.IO) {
            val callbacks = RequestCallbacks<ApiResponse<DataList<CallHistoryPayHistory>>>()
            // Runs the builder lambda against the new RequestCallbacks, so the handlers defined
            // above are in place before any of them is read.
            callbacks.callback()
            try {
                callbacks.onStart?.let { block ->
                    withContext(Dispatchers.Main) { block() }
                }
                // An ApiRequest is filled with the values and sent as a GET query, a POST or a PUT
                // with files. For POST and PUT, isAssemblyParameters chooses the built body over
                // the raw parameters. An ApiRequestForOutdated goes through postFormStreaming with
                // its built map. Any other request type throws, and the catch block reports the
                // failure through onError.
                val response: Response<String> = when (request) {
                    is ApiRequest -> {
                        request.setValue(*values)
                        when (request.requestMethod) {
                            RequestMethod.GET -> service.getByQuery(request.function, request.parameters)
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
                    }
                    is ApiRequestForOutdated -> ApiServices.apiService.postFormStreaming(
                        request.function,
                        request.setValue(*values).build() as Map<String, Any>
                    )
                    else -> throw ParamLengthException("Unknown Request Body...")
                }
                val code = response.code()
                if (response.isSuccessful) {
                    // A successful HTTP reply with no body throws here, and the catch below
                    // reports it through onError with code -1.
                    val body = response.body() ?: throw ApiException2(message = "数据异常")
                    val json = JSONObject(body)
                    val resultCode = when {
                        // "code" takes precedence over "type". For example, {"code":"0"} yields 0,
                        // while a non-numeric value makes toInt throw, which ends in onError(-1,
                        // ...).
                        json.has("code") -> json.optString("code").toInt()
                        json.has("type") -> json.optString("type").toInt()
                        else -> throw ApiException2(message = "数据异常")
                    }
                    withContext(Dispatchers.Main) {
                        // 0: data, 1: message, 12: handled by AppHelper, others: failure
                        when (resultCode) {
                            0 -> callbacks.onParams?.let { block ->
                                val responseClass: KClass<*> = ApiResponse::class
                                // Turns the body into the typed response. In the fallback branch,
                                // Gson parses it with a TypeToken that keeps the generic
                                // arguments, and a null parse result becomes an ApiException2.
                                val result = when (responseClass) {
                                    String::class -> body as ApiResponse<DataList<CallHistoryPayHistory>>
                                    JsonResponse::class -> {
                                        val jsonResponse: BaseResponse = JsonResponse(json.optJSONArray("data") ?: JSONArray())
                                        jsonResponse.type = resultCode
                                        jsonResponse.code = resultCode
                                        jsonResponse.message = json.optString("message")
                                        jsonResponse as ApiResponse<DataList<CallHistoryPayHistory>>
                                    }
                                    JSONObject::class -> json as ApiResponse<DataList<CallHistoryPayHistory>>
                                    else -> ApiServices.gson.fromJson<ApiResponse<DataList<CallHistoryPayHistory>>>(
                                        body,
                                        object : TypeToken<ApiResponse<DataList<CallHistoryPayHistory>>>() {}.type
                                    ) ?: throw ApiException2(-1, "解析数据异常")
                                }
                                block(result)
                            }
                            1 -> callbacks.onSuccess?.invoke(json.optString("message") ?: "数据异常", body)
                            // Code 12 calls only the logout helper; none of the screen's callbacks
                            // run, so the list and state views stay as they were.
                            12 -> AppHelper.logout(true)
                            else -> callbacks.onError?.invoke(resultCode, json.optString("message") ?: "数据异常")
                        }
                    }
                } else {
                    callbacks.onError?.let { block ->
                        withContext(Dispatchers.Main) {
                            block(
                                -1,
                                if (code in 500..599) {
                                    "服务器异常: $code"
                                } else {
                                    response.errorBody()?.string() ?: "网络异常：${response.code()}"
                                }
                            )
                        }
                    }
                }
            } catch (e: Throwable) {
                AppLog.e("Api request throwable: [" + e.javaClass.simpleName + "]" + e.message)
                callbacks.onError?.let { block ->
                    withContext(Dispatchers.Main) { block(-1, e.message ?: "未知错误") }
                }
                // When isSilent is set, the exception leaves the coroutine after onError, so
                // onFinally below is skipped.
                if (callbacks.isSilent) throw e
            }
            // Reached after every outcome handled above, whether data, message, logout, HTTP
            // failure or a swallowed exception.
            callbacks.onFinally?.let { block ->
                withContext(Dispatchers.Main) { block() }
            }
        }
    }

    override fun onLoadMore() {
        // The page is advanced before the request, and a failed load-more rolls pageIndex back in
        // onError; the next load-more asks for the same page again.
        pageIndex++
        loadData()
    }
}
