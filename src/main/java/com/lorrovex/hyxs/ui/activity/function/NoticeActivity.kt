/*
 * Shows a paged list of notices in a pull-to-refresh list and opens a detail screen when a row is
 * tapped. initData builds the notice-list request from the current pageIndex and runs runRequest
 * on an IO coroutine. runRequest sends the request, reads a result code from the JSON body and, on
 * the main thread, routes to the callbacks wired in setupApiRequest. Page 0 replaces the adapter
 * contents while later pages append, and empty or failed pages set the adapter's load-more state.
 * pageIndex is shared by refresh, load-more and the callbacks, so it must be set before initData
 * runs.
 */
package com.lorrovex.hyxs.ui.activity.function

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.RefreshListBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.reflect.TypeToken
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.api.ApiException2
import com.lorrovex.hyxs.api.ApiRequest
import com.lorrovex.hyxs.api.ApiRequestForOutdated
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.api.ApiService
import com.lorrovex.hyxs.api.ApiServices
import com.lorrovex.hyxs.api.BaseApiRequest
import com.lorrovex.hyxs.api.JsonResponse
import com.lorrovex.hyxs.api.ParamLengthException
import com.lorrovex.hyxs.api.RequestCallbacks
import com.lorrovex.hyxs.api.RequestMethod
import com.lorrovex.hyxs.api.HyxNoticeApi
import com.lorrovex.hyxs.databean.NoticeData
import com.lorrovex.hyxs.helper.AppHelper
import com.lorrovex.hyxs.helper.AppLog
import com.lorrovex.hyxs.ui.adapter.NoticeAdapter
import com.lorrovex.hyxs.ui.bases.BaseBindActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject
import com.scwang.smart.refresh.layout.api.RefreshLayout
import kotlin.reflect.KClass

class NoticeActivity : BaseBindActivity<RefreshListBinding>() {
    /**
     * Zero-based page sent with each request; zero means the list is being replaced rather than
     * extended.
     */
    private var pageIndex: Int = 0
    private val noticeAdapter = NoticeAdapter()

    companion object {
        private const val PAGE_SIZE = 10
    }

    /**
     * Wires result routing: runRequest calls onParams for result code 0 with the parsed body,
     * onSuccess for code 1, and onError for other codes, HTTP failures and exceptions.
     */
    private fun setupApiRequest(apiRequest: RequestCallbacks<ApiResponse<NoticeData>>) {
        apiRequest.onParams = ::onNoticesLoaded
        apiRequest.onSuccess = ::onEmptyResponse
        apiRequest.onError = ::onRequestError
        apiRequest.onFinally = ::dismissLoading
    }

    private fun onNoticesLoaded(response: ApiResponse<NoticeData>) {
        hideStateViews()
        // On the first page the adapter content is replaced, so a refresh drops rows from earlier
        // pages.
        if (pageIndex == 0) {
            noticeAdapter.setNewInstance(response.data.notices)
        } else {
            val data: List<NoticeData.NoticesBean> = response.data.notices
            noticeAdapter.addData(data)
        }
        noticeAdapter.loadMoreModule.loadMoreComplete()
    }

    /**
     * Result code 1 carries no parsed notices; on page 0 the list is cleared so the empty view
     * appears, and in every case load-more is marked as ended.
     */
    private fun onEmptyResponse(message: String, data: String) {
        if (pageIndex == 0) {
            hideStateViews()
            noticeAdapter.setNewInstance(null)
        }
        noticeAdapter.loadMoreModule.loadMoreEnd()
    }

    /**
     * On page 0 a full error view with a retry is shown; on later pages pageIndex is stepped back
     * so the next load-more asks for the same page again, e.g. page 2 fails, index returns to 1,
     * and the retry increments it to 2.
     */
    private fun onRequestError(code: Int, msg: String) {
        showErrorWithCode(code, msg)
        if (pageIndex == 0) {
            showErrorView(::reloadData)
        } else {
            pageIndex--
            noticeAdapter.loadMoreModule.loadMoreFail()
        }
    }

    private fun reloadData() {
        initData()
    }

    private fun dismissLoading() {
        finishRefreshLayout()
    }

    override fun createViewBinding(): RefreshListBinding {
        return RefreshListBinding.inflate(layoutInflater)
    }

    override fun initData() {
        // request, parameters and service are taken before the coroutine starts
        val apiRequest = HyxNoticeApi.getNoticeList()
        // Positional values passed to the request's setValue, with the current pageIndex and
        // PAGE_SIZE as the last two.
        val parameters = arrayOf<Any?>(
            userInfo.relKey,
            function3.moduleKey,
            "01",
            pageIndex,
            PAGE_SIZE
        )
        val service = ApiServices.getRestfulService()
        // The network call runs off the main thread; runRequest switches back to Main for every
        // callback.
        lifecycleScope.launch(Dispatchers.IO) {
            runRequest(apiRequest, service, *parameters)
        }
    }

    override fun initView() {
        title = function3.moduleTitle
        enableRefreshLayout()
        showLoadingView()
        viewBinding.list.let {
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = noticeAdapter
        }
        noticeAdapter.apply {
            setEmptyView(R.layout.empty_view)
            // Scrolling to the end calls onLoadMore, which advances pageIndex before requesting.
            loadMoreModule.isEnableLoadMore = true
            loadMoreModule.setOnLoadMoreListener(::onLoadMore)
            setOnItemClickListener { adapter, view, position ->
                onNoticeClicked(adapter, view, position)
            }
        }
    }

    private fun onLoadMore() {
        pageIndex++
        initData()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Resetting to zero makes the response replace the adapter list instead of appending.
        pageIndex = 0
        initData()
    }

    private fun onNoticeClicked(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The row is marked with state "02" and redrawn before the detail screen opens, without
        // waiting for its result.
        val bean = noticeAdapter.data[position] as NoticeData.NoticesBean
        bean.state = "02"
        noticeAdapter.setData(position, bean)
        val intent = Intent(activity, NoticeDetailsActivity::class.java)
        intent.putExtra("ec_function", function3)
        intent.putExtra("ec_data", bean)
        startActivityForResult(intent, 2028)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results for request code 2028 that were marked OK and carry both sign info and a
        // key are applied.
        if (requestCode == 2028 && resultCode == Activity.RESULT_OK && data != null) {
            val signInfo = data.getStringExtra("ec_data")
            val key = data.getStringExtra("ec_key")
            if (!signInfo.isNullOrBlank() && !key.isNullOrBlank()) {
                var index = 0
                // Scans rows for the first bean whose key matches; the return inside this inline
                // lambda leaves onActivityResult after that row is updated.
                noticeAdapter.data.forEach {
                    val bean = it as NoticeData.NoticesBean
                    if (bean.key == key) {
                        bean.signInfo = signInfo
                        bean.state = "02"
                        noticeAdapter.setData(index, bean)
                        return
                    }
                    index++
                }
            }
        }
    }

    /**
     * Sends the request and delivers its outcome to the callbacks on the main thread, with
     * onFinally last after both success and handled errors.
     */
    private suspend fun runRequest(apiRequest: BaseApiRequest, service: ApiService, vararg parameters: Any?) {
        val callbacks = RequestCallbacks<ApiResponse<NoticeData>>().also { setupApiRequest(it) }
        try {
            callbacks.onStart?.let { onStart ->
                withContext(Dispatchers.Main) { onStart() }
            }
            // ApiRequest goes through the given service by HTTP method, while
            // ApiRequestForOutdated is posted as a form through the general API service.
            val response = when (apiRequest) {
                is ApiRequest -> {
                    apiRequest.setValue(*parameters)
                    service.run {
                        when (apiRequest.requestMethod) {
                            RequestMethod.GET -> getByQuery(
                                apiRequest.function,
                                apiRequest.parameters,
                            )

                            RequestMethod.POST -> postJson(
                                apiRequest.function,
                                if (apiRequest.isAssemblyParameters) apiRequest.build<Any>() else apiRequest.parameters,
                            )

                            RequestMethod.PUT -> {
                                uploadMultipart(
                                    apiRequest.function,
                                    if (apiRequest.isAssemblyParameters) apiRequest.build<Any>() else apiRequest.parameters,
                                    apiRequest.buildFile(),
                                )
                            }

                            else -> throw ParamLengthException("Unknown Request Method...")
                        }
                    }
                }

                is ApiRequestForOutdated -> {
                    ApiServices.getApiService().run {
                        postFormStreaming(
                            apiRequest.function,
                            apiRequest.setValue(*parameters).build() as Map<String, Any>,
                        )
                    }
                }

                else -> throw ParamLengthException("Unknown Request Body...")
            }
            val code = response.code()
            if (response.isSuccessful) {
                // A successful HTTP status with an empty body is treated as an error and reaches
                // onError through the catch block.
                val body = response.body() ?: throw ApiException2(message = "数据异常")
                val json = JSONObject(body)
                // result code is read from "code", falling back to "type"
                val type = if (json.has("code")) {
                    // A code that is not an integer string throws NumberFormatException, which is
                    // caught below and reported as error -1.
                    json.optString("code").toInt()
                } else {
                    if (!json.has("type")) {
                        throw ApiException2(message = "数据异常")
                    }
                    json.optString("type").toInt()
                }
                withContext(Dispatchers.Main) {
                    when (type) {
                        0 ->
                            callbacks.onParams?.invoke(when (val responseClass: KClass<*> = ApiResponse::class) {
                                JsonResponse::class -> JsonResponse(json.optJSONArray("data") ?: JSONArray())
                                    .also {
                                        it.type = type
                                        it.code = type
                                        it.message = json.optString("message")
                                    } as ApiResponse<NoticeData>

                                String::class -> body as ApiResponse<NoticeData>
                                JSONObject::class -> json as ApiResponse<NoticeData>
                                else -> ApiServices.getGson().fromJson<ApiResponse<NoticeData>>(
                                    body, NoticeResponseType().type,
                                ) ?: throw ApiException2(-1, "解析数据异常")
                            })

                        1 -> callbacks.onSuccess?.invoke(json.optString("message") ?: "数据异常", body)

                        // Result code 12 logs the user out and calls no callback.
                        12 -> AppHelper.logout(true)
                        else -> callbacks.onError?.invoke(type, json.optString("message") ?: "数据异常")
                    }
                }
            } else {
                callbacks.onError?.let { onError ->
                    withContext(Dispatchers.Main) {
                        onError(
                            -1, when (code) {
                                in 500..599 -> "服务器异常: $code"
                                else -> response.errorBody()?.string() ?: "网络异常：$code"
                            }
                        )
                    }
                }
            }
        } catch (e: Throwable) {
            AppLog.error("Api request throwable: [${e.javaClass.simpleName}]${e.message}")
            callbacks.onError?.let { onError ->
                withContext(Dispatchers.Main) { onError(-1, e.message ?: "未知错误") }
            }
            // When isSilent is set the exception is rethrown after onError, so onFinally does not
            // run.
            if (callbacks.isSilent) {
                throw e
            }
        }
        callbacks.onFinally?.let { onFinally ->
            withContext(Dispatchers.Main) { onFinally() }
        }
    }

    /**
     * Keeps the generic ApiResponse<NoticeData> type at runtime so Gson can build the nested
     * NoticeData.
     */
    private class NoticeResponseType : TypeToken<ApiResponse<NoticeData>>()
}
