/*
 * Shows one growth-archive type as a paged record list, with a horizontal summary strip above it
 * whose selection filters the list. The intent supplies the archive type, an optional starting
 * summary filter and the title. The first load, pull-to-refresh, load-more and summary clicks all
 * call loadData. loadData sends the request on the IO dispatcher and hands each outcome to
 * onDataLoaded, onApiFailure or onRequestError on the main thread, then calls onRequestFinished.
 * pageIndex is shared state: fresh loads reset it to 0, load-more increments it, and the result
 * handlers branch on it to choose between replacing and appending.
 */
package com.lorrovex.hyxs.ui.activity.function

import com.scwang.smart.refresh.layout.api.RefreshLayout
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.lorrovex.hyxs.databinding.ActivityGrowthDetailsBinding
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.api.ApiException2
import com.lorrovex.hyxs.api.ApiRequest
import com.lorrovex.hyxs.api.ApiRequestForOutdated
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.api.ApiServices
import com.lorrovex.hyxs.api.BaseApiRequest
import com.lorrovex.hyxs.api.GrowthApi
import com.lorrovex.hyxs.api.ParamLengthException
import com.lorrovex.hyxs.api.RequestCallbacks
import com.lorrovex.hyxs.api.RequestMethod
import com.lorrovex.hyxs.databean.GrowthInfo
import com.lorrovex.hyxs.helper.AppHelper
import com.lorrovex.hyxs.helper.AppLog
import com.lorrovex.hyxs.ui.adapter.GrowthRecordAdapter
import com.lorrovex.hyxs.ui.adapter.GrowthSummaryAdapter
import com.lorrovex.hyxs.ui.bases.BaseBindActivity
import com.lorrovex.hyxs.widget.recycler.RecyclerViewDivider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

class GrowthArchivesDetailsActivity : BaseBindActivity<ActivityGrowthDetailsBinding>(), OnLoadMoreListener {

    /**
     * Assigned only in shouldInit, and only when the "ec_data" extra is present.
     */
    private lateinit var type: String                       // 成长档案的类型
    /**
     * An empty string means no filter. It is sent with every request and used to re-highlight the
     * matching summary after a first-page load.
     */
    private var summaryType: String = ""                    // 选中的摘要类型

    private var title: String = "详细信息"                     // 标题

    /**
     * Zero-based page sent with each request. Page 0 replaces the list and summaries; higher pages
     * append records only.
     */
    private var pageIndex = 0                                 // 页数

    // 数据摘要
    private val summaryAdapter = GrowthSummaryAdapter(showSelected = true)
    // 记录列表
    private val listAdapter = GrowthRecordAdapter(showImages = true)

    override fun createViewBinding(): ActivityGrowthDetailsBinding = ActivityGrowthDetailsBinding.inflate(layoutInflater)

    /**
     * Reads the optional extras first, then returns false without calling super when "ec_data" is
     * missing.
     */
    override fun shouldInit(): Boolean {
        val inType = intent.getStringExtra("ec_data")
        intent.getStringExtra("ec_secondary_data")?.let {
            summaryType = it
        }
        intent.getStringExtra("ec_third_data")?.let {
            title = it
        }
        inType ?: run {
            showErrorToast("数据异常[inType]")
            return false
        }
        type = inType
        return super.shouldInit()
    }

    override fun initData() {
        showLoadingView()

        loadData()
    }

    override fun initView() {
        setTitle(title)

        // The summary strip scrolls horizontally, and tapping an item toggles the filter through
        // onSummaryItemClick.
        viewBinding.rvCategory.apply {
            layoutManager = LinearLayoutManager(this@GrowthArchivesDetailsActivity).apply { orientation = LinearLayoutManager.HORIZONTAL }
            adapter = summaryAdapter.apply {
                setOnItemClickListener { adapter, view, position ->
                    onSummaryItemClick(adapter, view, position)
                }
            }
        }

        viewBinding.rvMain.apply {
            layoutManager = LinearLayoutManager(this@GrowthArchivesDetailsActivity)
            adapter = listAdapter
            // The divider width is the screen width in dp minus 24; for example, a 1080 px screen
            // at density 3 gives 360 - 24 = 336.
            addItemDecoration(
                RecyclerViewDivider.builder().height(1)
                    .width(SizeUtils.px2dp(ScreenUtils.getAppScreenWidth().toFloat()) - 24)
                    .color(ContextCompat.getColor(this@GrowthArchivesDetailsActivity, R.color.gray_light_95))
                    .margin(0)
                    .build()
            )
        }
        listAdapter.setEmptyView(R.layout.layout_empty_view)
        // Scrolling to the end calls onLoadMore on this activity.
        listAdapter.loadMoreModule.run {
            isEnableLoadMore = true
            setOnLoadMoreListener(this@GrowthArchivesDetailsActivity)
        }
        enableRefreshLayout()
    }

    /**
     * Resetting to page 0 makes onDataLoaded replace both the records and the summaries.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        pageIndex = 0

        loadData()
    }

    /**
     * The page is advanced before the request; onRequestError steps it back if the request fails.
     */
    override fun onLoadMore() {
        pageIndex++

        loadData()
    }

    /**
     * Tapping the highlighted item clears the filter (position -1, type ""); tapping another item
     * selects it and takes its type. For example, with item 2 highlighted, tapping 2 clears the
     * filter and tapping 3 filters by item 3's type. Either way page 0 is reloaded.
     */
    private fun onSummaryItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (summaryAdapter.selectedPosition == position) {  // 点击的是已选中的item
            summaryAdapter.selectedPosition = -1
            summaryType = ""
        } else {    // 点击的是未选中的项
            summaryAdapter.selectedPosition = position
            summaryType = summaryAdapter.data[position].type
        }
        summaryAdapter.notifyDataSetChanged()

        pageIndex = 0
        showLoadingPopupWithText("刷新数据中...")
        loadData()
    }

    // 加载数据
    private fun loadData() {
        val apiReq: BaseApiRequest = GrowthApi.getListRequest()
        // Passed positionally to setValue in this order: the two student keys, archive type,
        // summary filter, page index and a page size of 10.
        val value = arrayOf<Any?>(student.relKey, student.teaKey, type, summaryType, pageIndex, 10)

        val apiService = ApiServices.getRestfulService()

        // The request runs on IO; every callback is switched to Main before it is invoked.
        lifecycleScope.launch(Dispatchers.IO) {
            // onParams receives the parsed response for status 0. onSuccess receives status 1 and
            // is routed to onApiFailure. onError covers HTTP failures, other statuses and thrown
            // exceptions.
            val callbacks = RequestCallbacks<Any?>().apply {
                setOnParams { data: Any? -> onDataLoaded(data as ApiResponse<GrowthInfo>) }
                setOnSuccess { message, body -> onApiFailure(message, body) }
                setOnError { code, error -> onRequestError(code, error) }
                setOnFinally { onRequestFinished() }
            }

            // The labelled block lets the HTTP-error path return early and still reach onFinally
            // below.
            run request@{
                try {
                    callbacks.onStart?.run { withContext(Dispatchers.Main) { invoke() } }      // 请求开始

                    // Picks the call by request class. For ApiRequest, isAssemblyParameters
                    // chooses between build() and the raw parameters. Any other request class
                    // throws, and the catch below reports it.
                    val resp = when (apiReq) {
                        is ApiRequest -> {
                            apiReq.setValue(*value)
                            val requestUrl = apiReq.function
                            when (apiReq.requestMethod) {
                                RequestMethod.GET -> apiService.getByQuery(requestUrl, apiReq.parameters)
                                RequestMethod.POST -> if (apiReq.isAssemblyParameters) apiService.postJson(requestUrl, apiReq.build()) else apiService.postJson(requestUrl, apiReq.parameters)
                                RequestMethod.PUT -> if (apiReq.isAssemblyParameters) apiService.uploadMultipart(requestUrl, apiReq.build(), apiReq.buildFile()) else apiService.uploadMultipart(requestUrl, apiReq.parameters, apiReq.buildFile())
                                else -> throw ParamLengthException("Unknown Request Method...")
                            }
                        }
                        is ApiRequestForOutdated -> {     // 过时使用的请求
                            val requestUrl = apiReq.function
                            val parameters = apiReq.setValue(*value).build() as Map<String, Any>
                            ApiServices.getApiService().postFormStreaming(requestUrl, parameters)
                        }
                        else -> throw ParamLengthException("Unknown Request Body...")
                    }

                    // A successful response without a String body is turned into an ApiException2,
                    // which the catch reports.
                    val body = if (resp.isSuccessful) {
                        if ((resp.body() as? String) == null) throw ApiException2(message = "数据异常")
                        else resp.body() as String
                    } else {
                        withContext(Dispatchers.Main) {
                            with(resp) {
                                val code = code()       // HTTP 状态码

                                // For example, a 503 gives "服务器异常: 503", and a 404 with no error
                                // body gives "网络异常：404".
                                val errorMessage = if (code in 500..599) "服务器异常: $code"
                                else errorBody()?.string() ?: "网络异常：$code"

                                callbacks.onError?.run { invoke(-1, errorMessage) }
                            }
                        }
                        return@request
                    }

                    val jsonObject = JSONObject(body)
                    // Inside this block, type is the response status, read from "code" or else
                    // "type"; it shadows the archive-type field. A non-numeric value throws
                    // NumberFormatException, which the catch handles.
                    val type = if (jsonObject.has("code")) jsonObject.optString("code").toInt()
                    else if (jsonObject.has("type")) jsonObject.optString("type").toInt()
                    else throw ApiException2(message = "数据异常")
                    withContext(Dispatchers.Main) {
                        // Status 0 parses the body, 1 passes the message and raw body on, and 12
                        // logs out without calling any callback. Any other status goes to onError
                        // with the server's code and message.
                        when (type) {
                            0 -> {      // 请求成功
                                callbacks.onParams?.run {
                                    // 转类对象
                                    val resultInstance: ApiResponse<GrowthInfo>? = ApiServices.getGson().fromJson(body, ResponseGrowthInfoType().type)

                                    // A null parse result is thrown here and reaches the catch, so
                                    // onError receives -1.
                                    resultInstance ?: run { throw ApiException2(-1, "解析数据异常") }
                                    invoke(resultInstance)
                                }
                            }
                            1 -> {      // 业务返回异常
                                callbacks.onSuccess?.run { invoke(jsonObject.optString("message"), body) }
                            }
                            12 -> {
                                AppHelper.logout(true)
                            }
                            else -> {
                                callbacks.onError?.run { invoke(type, jsonObject.optString("message")) }
                            }
                        }
                    }
                } catch (e: Throwable) {
                    // Any failure is logged and reported to onError with code -1. When isSilent is
                    // set the exception is rethrown, and onFinally below is then skipped.
                    AppLog.error("Api request throwable: [${e.javaClass.simpleName}]${e.message}")
                    callbacks.onError?.run { withContext(Dispatchers.Main) { invoke(-1, e.message ?: "未知错误") } }
                    if (callbacks.isSilent) throw e
                }
            }

            // Reached after success, an HTTP error or a caught exception, so the loading popup and
            // refresh indicator are closed on each of these paths.
            callbacks.onFinally?.run { withContext(Dispatchers.Main) { invoke() } }      // 请求结束
        }
    }

    // 获取数据
    private fun onDataLoaded(responseData: ApiResponse<GrowthInfo>) {
        // On the first page both adapters are replaced. The any check ensures indexOfLast never
        // returns -1; if several summaries share the type, the last one is highlighted.
        if (pageIndex == 0) {       // 载入数据
            listAdapter.setNewInstance(responseData.data.list.toMutableList())
            summaryAdapter.setNewInstance(responseData.data.summary.toMutableList())
            if (summaryType.isNotBlank() && summaryAdapter.data.any { it.type == summaryType }) {
                summaryAdapter.selectedPosition = summaryAdapter.data.indexOfLast { it.type == summaryType }
                summaryAdapter.notifyDataSetChanged()
            }
        } else {    // 加载更多数据
            // Later pages append records and leave the summaries unchanged.
            listAdapter.addData(responseData.data.list)
        }

        hideStateViews()
        // Re-enables load-more after every successful page.
        listAdapter.loadMoreModule.loadMoreComplete()
    }

    // 请求出错，可以在这里实现错误处理
    private fun onRequestError(code: Int, error: String) {
        showErrorWithCode(code, error)

        // A first-page failure shows the full error view with a retry. A later-page failure rolls
        // the page back, so the next load-more requests the same page again.
        if (pageIndex == 0) {
            showErrorView(::retryLoad)
        } else {
            pageIndex--
            listAdapter.loadMoreModule.loadMoreFail()
        }
    }

    /**
     * Shows the loading view and calls loadData with the current pageIndex, which is 0 on the path
     * that offers this retry.
     */
    private fun retryLoad() {
        initData()
    }

    // 请求结束了，可以关闭加载弹窗了
    private fun onRequestFinished() {
        dismissLoadingPopup()
        finishRefreshLayout()
    }

    // 业务失败
    private fun onApiFailure(message: String, body: String) {
        // For a business failure on the first page, it still tries to fill the summary strip from
        // the body, ignoring any parse error, then shows the message and the empty view. On later
        // pages the failure ends load-more instead.
        if (pageIndex == 0) {
            try {
                // 转类对象
                val resultInstance = Gson().fromJson<ApiResponse<GrowthInfo>>(body, ResponseGrowthInfoType().type)
                summaryAdapter.setNewInstance(resultInstance.data.summary.toMutableList())
                if (summaryType.isNotBlank() && summaryAdapter.data.any { it.type == summaryType }) {
                    summaryAdapter.selectedPosition = summaryAdapter.data.indexOfLast { it.type == summaryType }
                    summaryAdapter.notifyDataSetChanged()
                }
            } catch (_: Exception) {
            }

            showInfoToast(message)
            showEmptyView()
        } else {
            listAdapter.loadMoreModule.loadMoreEnd()
        }
    }

    // 将响应数据转为类对象类型用的（因为泛型）
    private class ResponseGrowthInfoType : TypeToken<ApiResponse<GrowthInfo>>()
}
