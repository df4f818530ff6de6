/*
 * Shows the signed-in student's online service items as a paged list, with pull-to-refresh,
 * load-more, an add button and tap-to-open details. Every trigger (first load, refresh, load-more,
 * retry, the refresh tag) sets pageIndex and calls loadData. loadData runs execute on an IO
 * coroutine. execute reads the JSON result code and calls the callbacks wired in configureRequest
 * on the main thread. Those callbacks share pageIndex and requestFailed: the first page replaces
 * the list and drives the full-screen state views, while later pages append.
 */
package com.lorrovex.hyxs.ui.activity.common

import com.scwang.smart.refresh.layout.api.RefreshLayout
import android.content.Intent
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.google.gson.reflect.TypeToken
import com.hjq.bar.TitleBar
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.api.ApiException
import com.lorrovex.hyxs.api.ApiException2
import com.lorrovex.hyxs.api.ApiRequest
import com.lorrovex.hyxs.api.ApiRequestForOutdated
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.api.ApiService
import com.lorrovex.hyxs.api.ApiServices
import com.lorrovex.hyxs.api.BaseApiRequest
import com.lorrovex.hyxs.api.RequestCallbacks
import com.lorrovex.hyxs.api.RequestMethod
import com.lorrovex.hyxs.api.ParamLengthException
import com.lorrovex.hyxs.api.WorkOrderApi
import com.lorrovex.hyxs.databean.OnlineService
import com.lorrovex.hyxs.databean.OsData
import com.lorrovex.hyxs.helper.AppHelper
import com.lorrovex.hyxs.helper.AppLog
import com.lorrovex.hyxs.ui.adapter.ReplyListAdapter
import com.lorrovex.hyxs.ui.bases.BaseBindActivity
import com.umeng.analytics.MobclickAgent
import app.binding.RefreshListBinding4
import com.drake.channel.receiveTag
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import retrofit2.Response

class OnlineServiceActivity : BaseBindActivity<RefreshListBinding4>(), OnLoadMoreListener, OnItemClickListener {

    override fun createViewBinding(): RefreshListBinding4 {
        return RefreshListBinding4.inflate(layoutInflater)
        }

    /**
     * Zero-based page to request. The value 0 means the response replaces the list and errors use
     * the full-screen error view. After a failed load-more it is decremented, so the next
     * load-more asks for the same page again.
     */
    private var pageIndex = 0
    /**
     * Set by onRequestError and read and cleared by onRequestFinished, so the error view just
     * shown on page 0 is not hidden again by the finally callback.
     */
    private var requestFailed = false
    fun setPageIndex(pages:Int){
        pageIndex = pages
    }
    override fun initData() {
        // The loading view stays up until onRequestFinished hides it after a successful first-page
        // request.
        showLoadingView()
        loadData()
    }

    private var adapter: ReplyListAdapter = ReplyListAdapter()

    override fun initView() {
        setTitle("在线客服")
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(getContext())
        viewBinding.recyclerView.adapter = adapter

        // Shown by the adapter whenever its data list is empty, for example after page 0 returns
        // no items.
        adapter.setEmptyView(R.layout.state_empty_list)
        // 设置分页监听器
        adapter.loadMoreModule.setOnLoadMoreListener(this)
        // 设置 item 点击事件
        adapter.setOnItemClickListener(this)
        // Tapping this icon reaches onRightClick, which opens the add screen.
        titleBar?.setRightIcon(R.drawable.selector_add_bold)
        viewBinding.refreshLayout.setOnRefreshListener { onRefresh(it) }

        // 提交接口事件统计数据
        try {
            // Exceptions are swallowed so an analytics failure cannot stop the screen from
            // initialising.
            MobclickAgent.onEvent(this, "online_service")
        }catch (e:Exception){

        }

        // 收到刷新事件时重新加载第一页
        receiveTag("et_refresh_online_service_list") {
            // Resetting to page 0 first makes the reload replace the list instead of appending to
            // it.
            setPageIndex(0)
            loadData()
        }
    }

    override fun onRightClick(titleBar: TitleBar) {
        super.onRightClick(titleBar)
        val intent = Intent(this, OnlineServiceAddActivity::class.java)
        startActivity(intent)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Clears lastReply on the list item itself and redraws that row before opening details.
        // ecdata is the same element, so the extra carries the cleared value.
        val mRunData = (adapter.data[position] as OsData)
        mRunData.lastReply = ""
        adapter.notifyItemChanged(position)
        val ecdata = adapter.data[position] as OsData

        val intent = Intent(this, OnlineServiceDetailsActivity::class.java)
        intent.putExtra("ec_data", ecdata)
        startActivity(intent)
    }

    // 上拉加载更多
    override fun onLoadMore() {
        // Incremented before the request. onRequestError undoes this if the page fails.
        pageIndex++
        loadData()
    }

    // 下拉刷新
    override fun onRefresh(it: RefreshLayout) {
        pageIndex = 0
        loadData()
    }

    // 加载数据
    private fun loadData() {
        // 1. 准备基础要素
        val request = WorkOrderApi.getListRequest()
        // Positional arguments handed to request.setValue in this order; the last two are the page
        // number and a page size of 5.
        val params = arrayOf<Any>(
            currentStudent().relKey,
            0,
            "",
            pageIndex, // 当前页数
            5  // 每页显示记录数
        )
        val service = ApiServices.apiService

        // 使用 lifecycleScope 启动协程
        lifecycleScope.launch(Dispatchers.IO) {
            // 2. 准备并使用 RequestCallbacks
            val callbacks = RequestCallbacks<ApiResponse<OnlineService>>().apply {
                configureRequest(this)
            }

            execute(request, params, service, callbacks)
        }
    }

    // --- 执行器和回调处理逻辑 ---

    /**
     * 发送请求，并在主线程上按返回码分发回调。
     */
    private suspend fun execute(
        request: BaseApiRequest,
        params: Array<Any>,
        service: ApiService,
        callbacks: RequestCallbacks<ApiResponse<OnlineService>>
    ) {
        try {
            // configureRequest never sets onStart, so this step does nothing for this screen.
            callbacks.onStart?.let { onStart ->
                withContext(Dispatchers.Main) { onStart() }
            }
            // Picks the call by request type: ApiRequest by HTTP method, ApiRequestForOutdated
            // through the outdated endpoint with its built map. Any other type throws, and the
            // catch below turns that into onError(-1, ...).
            val response: Response<*> = when (request) {
                is ApiRequest -> {
                    request.setValue(*params)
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
                is ApiRequestForOutdated -> ApiServices.apiService.outdated(
                    request.function,
                    request.setValue(*params).build() as Map<String, Any>
                )
                else -> throw ParamLengthException("Unknown Request Body...")
            }
            val code = response.code()
            if (response.isSuccessful) {
                // The body must arrive as a String. A null body throws, which ends up in onError
                // with -1.
                val body = response.body() as String? ?: throw ApiException("数据异常")
                val json = JSONObject(body)
                // Uses "code" when present, otherwise "type"; with neither the response counts as
                // an error. For example {"code":"0"} gives 0, while a non-numeric value throws
                // NumberFormatException and is caught below.
                val resultCode = if (json.has("code")) {
                    json.optString("code").toInt()
                } else {
                    if (!json.has("type")) {
                        throw ApiException("数据异常")
                    }
                    json.optString("type").toInt()
                }
                withContext(Dispatchers.Main) {
                    // 0 parses the body into a page for onParams, 1 is passed to onSuccess
                    // (treated here as no more pages), and 12 logs the user out without any list
                    // callback. Any other value goes to onError with its code. A parse failure
                    // thrown here propagates to the catch.
                    when (resultCode) {
                        0 -> callbacks.onParams?.let { onParams ->
                            val parsed = ApiServices.gson.fromJson<ApiResponse<OnlineService>>(
                                body,
                                object : TypeToken<ApiResponse<OnlineService>>() {}.type
                            ) ?: throw ApiException2(-1, "解析数据异常")
                            onParams(parsed)
                        }
                        1 -> callbacks.onSuccess?.invoke(json.optString("message") ?: "数据异常", body)
                        12 -> AppHelper.logout(true)
                        else -> callbacks.onError?.invoke(resultCode, json.optString("message") ?: "数据异常")
                    }
                }
            } else {
                callbacks.onError?.let { onError ->
                    withContext(Dispatchers.Main) {
                        // For example 503 gives "服务器异常: 503". Other failing statuses show the
                        // error body text, or a message with the status code if there is no error
                        // body.
                        val message = if (code in 500..599) {
                            "服务器异常: $code"
                        } else {
                            response.errorBody()?.string() ?: ("网络异常：" + response.code())
                        }
                        onError(-1, message)
                    }
                }
            }
        } catch (e: Throwable) {
            AppLog.e("Api request throwable: [" + e.javaClass.simpleName + "]" + e.message)
            callbacks.onError?.let { onError ->
                withContext(Dispatchers.Main) { onError(-1, e.message ?: "未知错误") }
            }
            // When isSilent is set, the throwable propagates after onError, so onFinally below is
            // not reached.
            if (callbacks.isSilent) {
                throw e
            }
        }
        // Reached after a handled result code, an HTTP failure, or a caught non-silent exception.
        callbacks.onFinally?.let { onFinally ->
            withContext(Dispatchers.Main) { onFinally() }
        }
    }

    /**
     * 为 RequestCallbacks 配置所有回调的具体实现。
     * @param callbacks 准备填充回调的实例。
     */
    private fun configureRequest(callbacks: RequestCallbacks<ApiResponse<OnlineService>>) {
        callbacks.onParams = { response ->
            // 当请求成功且解析后的 body 可用时，此回调被触发
            onPageLoaded(response)
        }
        callbacks.onSuccess = { message, body ->
            // 返回码为 1 时，此回调被触发
            onLoadMoreEnd(message, body)
        }
        callbacks.onError = { errorCode, errorMessage ->
            onRequestError(errorCode, errorMessage)
        }
        callbacks.onFinally = {
            onRequestFinished()
        }
    }

    /**
     * Page 0 replaces the adapter data and later pages append. loadMoreComplete lets the module
     * ask for the next page again.
     */
    private fun onPageLoaded(response: ApiResponse<OnlineService>) {
        if (pageIndex == 0) {
            adapter.setNewInstance(response.data.list)
        } else {
            adapter.addData(response.data.list)
        }
        adapter.loadMoreModule.loadMoreComplete()
        // onFinally 会负责隐藏界面状态
    }

    private fun onLoadMoreEnd(message: String, data: String) {
        // Result code 1 ends paging: the footer shows no more data, and message and body are not
        // used.
        adapter.loadMoreModule.loadMoreEnd()
        // onFinally 会负责隐藏界面状态
    }

    private fun onRequestError(errorCode: Int, errorMessage: String) {
        requestFailed = true
        // On page 0 the full-screen error view offers a retry. On later pages the increment is
        // undone, so if page 2 fails, pageIndex goes back to 1 and the next load-more requests
        // page 2 again.
        if (pageIndex == 0) {
            showErrorWithCode(errorCode, errorMessage)
            showErrorView { retryLoad() }
        } else {
            pageIndex--
            adapter.loadMoreModule.loadMoreFail()
        }
    }

    /**
     * Reloads whatever pageIndex currently holds; it is only reached from the page-0 error view.
     */
    private fun retryLoad() {
        // 重新调用加载数据的方法
        loadData()
    }

    private fun onRequestFinished() {
        // Only first-page loads touch the state views and the refresh header, which finishes after
        // a 200 ms delay. The flag is cleared for the next request either way.
        if (pageIndex == 0) {
            if (!requestFailed) hideStateViews()
            viewBinding.refreshLayout?.finishRefresh(200)
        }
        requestFailed = false
    }
}
