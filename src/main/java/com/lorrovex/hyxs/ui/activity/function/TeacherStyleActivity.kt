/*
 * Shows a paged list of grouped teacher-style records, ten per request, with pull-to-refresh and
 * load-more driving one shared page index. Each load builds a RequestLoader whose callbacks are
 * configured by handleSuccess. The loader sends the request on the IO dispatcher, reads a result
 * code from the JSON body, and switches to the main thread to call the matching callback. Code 0
 * replaces the list on page 0 or appends to it otherwise, code 1 ends paging, and other codes or
 * thrown errors reach the error callback.
 */
package com.lorrovex.hyxs.ui.activity.function

import com.scwang.smart.refresh.layout.api.RefreshLayout
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.RefreshListBinding
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.google.gson.reflect.TypeToken
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.api.ApiException2
import com.lorrovex.hyxs.api.ApiRequest
import com.lorrovex.hyxs.api.ApiRequestForOutdated
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.api.ApiService
import com.lorrovex.hyxs.api.ApiServices
import com.lorrovex.hyxs.api.BaseApiRequest
import com.lorrovex.hyxs.api.DataApi
import com.lorrovex.hyxs.api.DataList
import com.lorrovex.hyxs.api.ParamLengthException
import com.lorrovex.hyxs.api.RequestCallbacks
import com.lorrovex.hyxs.api.RequestMethod
import com.lorrovex.hyxs.databean.TeacherStyle
import com.lorrovex.hyxs.helper.AppHelper
import com.lorrovex.hyxs.helper.AppLog
import com.lorrovex.hyxs.helper.PictureSelectorHelper
import com.lorrovex.hyxs.ui.adapter.StyleGroupAdapter
import com.lorrovex.hyxs.ui.bases.BaseBindActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.RequestBody
import org.json.JSONObject
import retrofit2.Response

class TeacherStyleActivity : BaseBindActivity<RefreshListBinding>(), OnLoadMoreListener {

    /**
     * Zero-based page sent with each request; the value 0 also makes handleSuccess replace rather
     * than append, and makes errors show the full error view.
     */
    private var pageIndex = 0
    /**
     * Each adapter item is itself a list of TeacherStyle entries, so one row shows one group.
     */
    private val adapter = StyleGroupAdapter()

    override fun createViewBinding(): RefreshListBinding {
        return RefreshListBinding.inflate(layoutInflater)
    }

    /**
     * The loading state shown here is cleared by hideStateViews in the success callbacks, or
     * replaced by the error view on a first-page failure.
     */
    override fun initData() {
        showLoadingView()
        loadData()
    }

    override fun initView() {
        setTitle(function3.moduleTitle)
        viewBinding.list.setBackgroundColor(ContextCompat.getColor(context, R.color.background))
        viewBinding.list.layoutManager = LinearLayoutManager(context)
        viewBinding.list.adapter = adapter
        adapter.loadMoreModule.isEnableLoadMore = true
        adapter.loadMoreModule.setOnLoadMoreListener(this)
        // Looks in the clicked group for the entry whose id is "image" and previews its value; a
        // group without that entry, or with a null value, does nothing.
        adapter.setOnItemChildClickListener { _, _, position ->
            val data = adapter.data[position]
                .find { it.id == "image" }
            data?.value?.let { value ->
                PictureSelectorHelper.previewFile(activity, value)
            }
        }
        adapter.setEmptyView(R.layout.item_empty)
        enableRefreshLayout()
    }

    /**
     * Resetting to page 0 makes the next parsed response replace the whole list, discarding
     * earlier pages.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        pageIndex = 0
        loadData()
    }

    override fun onLoadMore() {
        // Incremented before the request; a failed load-more steps it back, so a retry asks
        // for the same page.
        pageIndex++
        loadData()
    }

    /**
     * Arguments are passed by position: relation key, module key, page index, then page size 10. A
     * new loader is launched in lifecycleScope for each call, so it is cancelled with the
     * activity's lifecycle.
     */
    private fun loadData() {
        // 根据关联关系和模块获取模块数据
        RequestLoader(
            { callback -> this.handleSuccess(callback)},
            DataApi.getDataModelPagedRequest(), arrayOf<Any?>(student.relKey,function3.moduleKey,pageIndex,10),  ApiServices.restfulService
        ).launch(lifecycleScope)
    }

    private fun handleSuccess(callback: RequestCallbacks<ApiResponse<DataList<MutableList<TeacherStyle>>>>) {
        callback.setOnParams {
            hideStateViews()
            if (pageIndex == 0) {
                // Page 0 replaces all adapter data, which is how a refresh drops pages loaded
                // before it.
                adapter.setNewInstance(it.data.list.toMutableList<List<TeacherStyle>>())
            } else {
                adapter.addData(it.data.list)
            }
            adapter.loadMoreModule.loadMoreComplete()
        }
        // Result code 1 means no more data. Load-more is ended, and one empty footer is added; the
        // hasFooterLayout check keeps repeated ends from stacking footers.
        callback.setOnSuccess { _, _ ->
            hideStateViews()
            adapter.loadMoreModule.loadMoreEnd(true)
            if (!adapter.hasFooterLayout()) {
                val emptyView = LayoutInflater.from(context)
                    .inflate(R.layout.item_empty_footer, viewBinding.list, false)
                adapter.addFooterView(emptyView)
            }
        }
        // On a first-page failure the retry button calls loadData for page 0 again. For example, a
        // load-more moves pageIndex from 0 to 1, and if it fails the else branch runs.
        callback.setOnError { code, m ->
            // 如果还是第一页就显示错误信息
            if (pageIndex == 0) {
                showErrorWithCode(code, m)
                showErrorView { loadData() }
            } else {
                pageIndex--
                adapter.loadMoreModule.loadMoreFail()
            }
        }
        // Stops the refresh animation after success or error handling; it does not run when the
        // loader rethrows because its callbacks are silent.
        callback.setOnFinally { finishRefreshLayout() }
    }

    /**
     * Runs a single request. Its only link to the activity is the configure lambda, which fills in
     * the callbacks before anything is sent.
     */
    private class RequestLoader(
        private val configure: (RequestCallbacks<ApiResponse<DataList<MutableList<TeacherStyle>>>>) -> Unit,
        private val request: BaseApiRequest,
        private val args: Array<Any?>,
        private val apiService: ApiService
    ) {

        fun launch(scope: CoroutineScope) {
            scope.launch(Dispatchers.IO) { load() }
        }

        /**
         * The callbacks are built and configured first, so onStart, onError and onFinally see the
         * handlers set by handleSuccess. Any throwable, including parse failures and ApiException2
         * from handleResponse, is logged and reported as code -1. When isSilent is set it is
         * rethrown, which skips onFinally.
         */
        suspend fun load() {
            val callbacks = RequestCallbacks<ApiResponse<DataList<MutableList<TeacherStyle>>>>().also(configure::invoke)
            try {
                callbacks.onStart?.let { start ->
                    withContext(Dispatchers.Main) { start() }
                }

                val response = sendRequest()
                handleResponse(callbacks, response)
            } catch (throwable: Throwable) {
                AppLog.error("Api request throwable: [${throwable.javaClass.simpleName}]${throwable.message}")
                callbacks.onError?.let { error ->
                    withContext(Dispatchers.Main) { error(-1, throwable.message ?: "未知错误") }
                }
                if (callbacks.isSilent) {
                    throw throwable
                }
            }
            callbacks.onFinally?.let { finally ->
                withContext(Dispatchers.Main) { finally() }
            }
        }

        /**
         * Picks the transport by request class. An ApiRequest is filled with args and sent by its
         * method, while an ApiRequestForOutdated is built into form parts and posted through
         * ApiServices.apiService instead of the injected service. Any other class or method throws
         * ParamLengthException, which load reports through onError.
         */
        private suspend fun sendRequest(): Response<String> {
            return when (request) {
                is ApiRequest -> {
                    request.setValue(*args)
                    when (request.requestMethod) {
                        RequestMethod.GET -> apiService.getByQuery(request.function, request.parameters)
                        // When isAssemblyParameters is set the built object is sent; otherwise the
                        // raw parameters are sent. PUT follows the same rule and also attaches the
                        // built files as multipart.
                        RequestMethod.POST -> apiService.postJson(request.function, if (request.isAssemblyParameters) request.build<Any>() else request.parameters)
                        RequestMethod.PUT -> apiService.uploadMultipart(request.function, if (request.isAssemblyParameters) request.build<Any>() else request.parameters, request.buildFile())
                        else -> throw ParamLengthException("Unknown Request Method...")
                    }
                }

                is ApiRequestForOutdated -> {
                    val outdatedService = ApiServices.apiService
                    request.setValue(*args).build<Map<String, RequestBody>>().let {
                        outdatedService.postFormStreaming(request.function, it)
                    }
                }

                else -> throw ParamLengthException("Unknown Request Body...")
            }
        }

        /**
         * Keeps the full nested generic type so Gson can deserialize ApiResponse, DataList and the
         * list despite type erasure.
         */
        private data object ResponseTypeToken : TypeToken<ApiResponse<DataList<MutableList<TeacherStyle>>>>()

        /**
         * A successful HTTP response needs a non-null JSON body with a numeric code or type field.
         * For example, {"type":"1"} gives resultCode 1 and the onSuccess path. A missing field or
         * a non-numeric value throws, and load turns that into onError(-1, message).
         */
        private suspend fun handleResponse(callbacks: RequestCallbacks<ApiResponse<DataList<MutableList<TeacherStyle>>>>, response: Response<String>) {
            val code = response.code()
            if (response.isSuccessful) {
                val body = response.body() ?: throw ApiException2(message = "数据异常")
                val json = JSONObject(body)
                // 结果码可能位于 code 或 type 字段
                val resultCode = when {
                    json.has("code") -> json.optString("code").toInt()
                    json.has("type") -> json.optString("type").toInt()
                    else -> throw ApiException2(message = "数据异常")
                }
                // Code 0 parses the body only if onParams is set. Code 12 calls
                // AppHelper.logout(true) and invokes no callback. Unlisted codes pass the server's
                // own code and message to onError.
                withContext(Dispatchers.Main) {
                    when (resultCode) {
                        0 -> {
                            callbacks.onParams?.let { onParams ->
                                val type = ResponseTypeToken.type
                                val value = ApiServices.gson.fromJson<ApiResponse<DataList<MutableList<TeacherStyle>>>>(
                                    body,
                                    type
                                )
                                    ?: throw ApiException2(-1, "解析数据异常")
                                onParams(value)
                            }
                        }

                        1 -> {
                            callbacks.onSuccess?.invoke(json.optString("message") ?: "数据异常", body)
                        }

                        12 -> {
                            AppHelper.logout(true)
                        }

                        else -> {
                            callbacks.onError?.invoke(resultCode, json.optString("message") ?: "数据异常")
                        }
                    }
                }
            } else {
                // HTTP failures reach onError with -1 rather than the status code. For example, a
                // 503 yields "服务器异常: 503", and a 404 that has an error body passes that body's
                // text.
                callbacks.onError?.let {
                    // 5xx codes get a server message; otherwise the error body's text is used if
                    // present, else the HTTP code.
                    val message = if(code in 500..599) "服务器异常: $code" else if (response.errorBody() != null) response.errorBody()!!.string() else "网络异常：${response.code()}"
                    withContext(Dispatchers.Main){ it(-1, message)}
                }
            }
        }
    }
}
