/*
 * Shows a paged feed of dynamics in a refreshable list, lets the user like, comment on or delete
 * entries, and defines a coroutine request runner with its response dispatcher. The fragment keeps
 * one pageIndex that refresh, load-more, the activity result and delete all change. loadDynamics
 * captures that index before it asks and compares it again when the answer lands, so answers for a
 * page that was left behind are ignored. The runner fires onStart, sends the request by HTTP
 * method and reads a numeric code or type field from the JSON body. It then hands the body to one
 * callback on the main thread and runs onFinally after a normal finish.
 */
package com.lorrovex.app.ui.fragment

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.PlainRefreshRecyclerBinding
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.api.ApiServiceAddress
import com.lorrovex.hyxs.api.DataList
import com.lorrovex.hyxs.api.apiRequest
import com.lorrovex.hyxs.databean.DynamicComment
import com.lorrovex.hyxs.databean.DynamicData
import com.lorrovex.hyxs.ui.adapter.DynamicAdapter
import com.lorrovex.hyxs.ui.bases.BaseBindFragment
import com.lorrovex.hyxs.ui.popup.ConfirmPopup
import com.lorrovex.hyxs.widget.recycler.RecyclerViewDivider
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import com.scwang.smart.refresh.layout.api.RefreshLayout
import java.util.UUID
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
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * Implements OnLoadMoreListener so that the adapter's load-more module calls onLoadMore on this
 * fragment, wired when the adapter is built.
 */
class ListFragment : BaseBindFragment<PlainRefreshRecyclerBinding>(), OnLoadMoreListener {
    companion object {
        fun newInstance() = ListFragment().apply {
            arguments = Bundle()
        }
    }
    /**
     * Zero-based index of the page asked for last; refresh, the activity result and a successful
     * delete reset it to 0, and load-more moves it by one.
     */
    private var pageIndex = 0
    override fun isLazyLoad() = true
    /**
     * Built on first use, which is the adapter assignment in initViews; the builder hooks
     * load-more back into this fragment and routes comment and delete actions to the methods
     * below.
     */
    private val adapter by lazy {
        DynamicAdapter(
            fragmentActivity,
            isTeacherView = false
        ).apply {
            headerWithEmptyEnable = true
            loadMoreModule.setOnLoadMoreListener(this@ListFragment)
            setCommentSubmitListener(::callGoodComment)
            setDeleteListener(::callDeleteDynamic)
        }
    }
    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): PlainRefreshRecyclerBinding =
        PlainRefreshRecyclerBinding.inflate(inflater, container, false)
    override fun loadData() {
        // The first load shows the full loading view, while refresh and load-more pass false and
        // rely on their own indicators.
        loadDynamics(true)
    }
    override fun initViews() {
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(fragmentActivity)
        // Draws a 1-pixel light gray line between rows.
        viewBinding.recyclerView.addItemDecoration(
            RecyclerViewDivider.create()
            .color(Color.parseColor("#E6E6E6"))
            .size(1)
            .offset(1)
            .build()
        )
        viewBinding.recyclerView.adapter = adapter
        enableRefresh()
    }
    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Refresh restarts from page 0 without the loading view; finishRefresh in the onFinally of
        // loadDynamics stops the pull indicator.
        pageIndex = 0
        loadDynamics(false)
    }
    /**
     * pageIndex is advanced before the request and stepped back when a load-more fails, so a retry
     * asks for the same index again.
     */
    override fun onLoadMore() {
        pageIndex += 1
        loadDynamics(false)
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only request code 1635 with an OK result reloads the feed from page 0; every other
        // result goes to the base class.
        if (requestCode == 1635 && resultCode == Activity.RESULT_OK) {
            pageIndex = 0
            loadData()
        }else
            super.onActivityResult(requestCode, resultCode, data)
    }

    // 点赞或评论
    private fun callGoodComment(
        dynamicKey: String,
        isGood: Boolean,
        comment: String,
        bindPosition: Int,
        dataPosition: Int,
        call: (Boolean) -> Unit
    ) {
        // The fourth value marks the action, "01" for a like and "02" for a comment, and the
        // comment text is passed after it even for a like.
        lifecycleScope.apiRequest<String>(
            ApiServiceAddress.Class.PUT_COMMENT,
            student.relKey,
            dynamicKey,
            if (isGood) "01" else "02",
            comment
        ) {
            onStart {
                // Only comments block the screen with a popup; likes run without one, and
                // onFinally dismisses it in both cases.
                if (!isGood) showLoadingPopupWithMessage("评论提交中...")
            }
            onError { code, msg ->
                showErrorToast("$code , ${if (isGood) "点赞" else "评论"}失败 , $msg")
                call(false)
            }
            onParams {
                if (!isGood) {
                    // A new comment goes to the head of the item's local list so it shows without
                    // a reload; dataPosition indexes adapter.data and yields null past its end,
                    // while bindPosition is the row handed to notifyItemChanged.
                    adapter.data.getOrNull(dataPosition)?.let { dynamic ->
                        dynamic.commentList.add(
                            0,
                            DynamicComment(
                                comment,
                                student.teaName,
                                TimeUtils.getNowString(),
                                UUID.randomUUID().toString(),
                                student.teaKey
                            )
                        )
                        adapter.notifyItemChanged(bindPosition)
                    }
                }
                // The caller hears success for likes and comments alike, even when no item was
                // found at dataPosition.
                call(true)
            }
            onSuccess { msg, _ ->
                onError?.invoke(1, msg)
            }
            onFinally {
                dismissLoadingPopup()
            }
        }
    }
    // 删除动态
    private fun callDeleteDynamic(dynamicKey: String, call: (Boolean) -> Unit) {
        val confirmPopup = ConfirmPopup(fragmentActivity).apply {
            setTitleText("确定删除这条动态？")
            setConfirmText("确定")
            setCancelText("取消")
            setConfirmListener(object : ConfirmPopup.OnConfirmListener {
                override fun onConfirm() {
                    lifecycleScope.apiRequest<String>(
                        ApiServiceAddress.Dynamic.DELETE_DYNAMIC,
                        student.relKey,
                        dynamicKey
                    ) {
                        onStart {
                            showLoadingPopupWithMessage("删除动态中...")
                        }
                        onParams {
                            // The caller hears success first, then a new coroutine reloads the
                            // feed from page 0 so the refreshed list no longer holds the deleted
                            // entry.
                            call(true)
                            lifecycleScope.launch {
                                pageIndex = 0
                                loadData()
                            }
                        }
                        onSuccess { msg, _ ->
                            onError?.invoke(1, msg)
                        }
                        onError { e, msg ->
                            showErrorToast("$e , 删除动态失败 , $msg")
                            call(false)
                        }
                        onFinally {
                            dismissLoadingPopup()
                        }
                    }
                }
                // Cancelling does nothing, so call is never invoked when the confirmation is
                // dismissed.
                override fun onCancel() {

                }
            })
        }
        confirmPopup.showConfirm()
    }
    // 分页加载动态列表
    private fun loadDynamics(showLoading: Boolean): Job = lifecycleScope.launch {
        // Asks for 10 items per page. For example, load-more sets pageIndex to 3, then a refresh
        // sets it to 0 before the answer; the page-3 answer then fails the check in each callback
        // below.
        val page = pageIndex
        lifecycleScope.apiRequest<ApiResponse<DataList<DynamicData>>>(
            ApiServiceAddress.Class.GET_CLASS_DYNAMIC,
            student.relKey,
            student.orgId,
            page,
            10
        ) {
            onStart {
                if (showLoading) showLoadingView()
            }
            onParams {
                // an answer for a page that is no longer the current one is dropped
                if (page != pageIndex) return@onParams
                // Page 0 replaces the list, and any later page appends to it.
                if (pageIndex == 0) {
                    adapter.setNewInstance(it.data.list)
                } else {
                    adapter.addData(it.data.list)
                }
                // Ends this load-more so that reaching the list end can trigger the next one.
                adapter.loadMoreModule.loadMoreComplete()
                hideStateViews()
            }
            onSuccess { msg, data ->
                if (page != pageIndex) return@onSuccess
                // The success branch is read as no data: page 0 shows the empty view, and a later
                // page calls loadMoreEnd so no further pages are requested.
                if (pageIndex == 0) {
                    showEmptyView()
                }else{
                    adapter.loadMoreModule.loadMoreEnd()
                }
            }
            onError { errorCode, errMsg ->
                if (page != pageIndex) return@onError
                showErrorWithCode(errorCode, errMsg)
                // A failed first page shows an error view whose retry reloads with the loading
                // view; a failed later page keeps the loaded rows and steps pageIndex back.
                if (pageIndex == 0) {
                    showErrorView {
                        loadDynamics(true)
                    }
                } else {
                    pageIndex -= 1
                    adapter.loadMoreModule.loadMoreFail()
                }
            }
            onFinally {
                // Stops the pull indicator that onRefresh started.
                finishRefresh()
            }
        }
    }
}

/**
 * Launches the request in scope with the shared api service and returns that Job; values are
 * passed on to setValue on the request.
 */
fun BaseApiRequest.json(
    scope: CoroutineScope,
    vararg values: Any?,
    setup: RequestCallbacks<String>.() -> Unit
) = ApiRequestCoroutine(setup, this, values, ApiServices.apiService, scope).invoke()

private class CallbackInvokeLambda(private val callback: () -> Unit) {
    operator fun invoke() = callback()
}

/**
 * Holds everything one call needs; invoking it runs the whole request-and-dispatch cycle as one
 * coroutine.
 */
private class ApiRequestCoroutine(
    private val setup: RequestCallbacks<String>.() -> Unit,
    private val request: BaseApiRequest,
    private val values: Array<out Any?>,
    private val apiService: ApiService,
    private val scope: CoroutineScope
) {
    operator fun invoke() = scope.launch {
        // Setup runs inside the coroutine, so every callback is registered before onStart and
        // before the request is sent.
        val callbacks = RequestCallbacks<String>().apply { setup() }
        try {
            // Callbacks switch to the main thread, while the request itself runs on the scope's
            // dispatcher.
            callbacks.onStart?.let { withContext(Dispatchers.Main) { CallbackInvokeLambda(it)() } }
            // GET sends parameters as a query, POST as a JSON body and PUT as multipart with built
            // files, where isAssemblyParameters picks the built object over raw parameters; any
            // other method or request type throws, and the catch turns that into onError(-1,
            // message).
            val response = when (request) {
                is ApiRequest -> {
                    request.setValue(*values)
                    when (request.requestMethod) {
                        HttpMethod.GET -> apiService.getByQuery(request.function, request.parameters)
                        HttpMethod.POST -> apiService.postJson(request.function, if (request.isAssemblyParameters) request.build<Any>() else request.parameters)
                        HttpMethod.PUT -> apiService.uploadMultipart(request.function, if (request.isAssemblyParameters) request.build<Any>() else request.parameters, request.buildFile())
                        else -> throw ParamLengthException("Unknown Request Method...")
                    }
                }
                is ApiRequestForOutdated -> ApiServices.apiService.postFormStreaming(request.function, request.setValue(*values).build() as Map<String, Any>)
                else -> throw ParamLengthException("Unknown Request Body...")
            }
            val code = response.code()

            if (response.isSuccessful) {
                val body   = response.body() ?: throw ApiException2(message = "数据异常")
                val parsed = JSONObject(body)
                // The status comes from code, or else type, parsed as an integer; a body with
                // neither, or with a non-numeric value, throws and ends in onError with -1. For
                // example, {"type":"0"} is dispatched as 0.
                val option = if (parsed.has("code")) parsed.optString("code").toInt() else if (parsed.has("type")) parsed.optString("type").toInt() else throw ApiException2(message = "数据异常")
                withContext(Dispatchers.Main) { ResponseDispatchLambda(option, callbacks, body, parsed)() }
            } else {
                callbacks.onError?.let {
                    withContext(Dispatchers.Main) {
                        // A non-2xx reply uses code -1; for example, 503 yields the server-error
                        // text, while 404 yields the error body, or the network-error text with
                        // the code when there is no body.
                        val error = if (code in 500..599) {
                            "服务器异常: $code"
                        } else {
                            response.errorBody()?.string() ?: "网络异常：${response.code()}"
                        }
                        it(-1, error)
                    }
                }
            }
        } catch (e: Throwable) {
            // Any throwable, including request and parse errors, is logged and reported as
            // onError(-1, message).
            AppLog.error("Api request throwable: [${e.javaClass.simpleName}]${e.message}")
            callbacks.onError?.let {
                withContext(Dispatchers.Main) {
                    it(-1, e.message ?: "未知错误")
                }
            }
            // With isSilent set, the throwable is rethrown after onError, so onFinally below is
            // skipped and the failure propagates to the scope.
            if (callbacks.isSilent)
                throw e
        }
        callbacks.onFinally?.let {
            withContext(Dispatchers.Main) { it() }
        }
    }
}

/**
 * Maps the server status to one callback: 0 hands the raw body to onParams, 1 gives onSuccess the
 * message plus the body, 12 logs out and calls no callback, and any other code goes to onError
 * with that code.
 */
class ResponseDispatchLambda(private val code: Int, private val callbacks: RequestCallbacks<String>, private val body: String, private val parsed: JSONObject) {
    operator fun invoke() {
        when (code) {
            0 -> callbacks.onParams?.let { it(body) }
            12 -> AppHelper.logout(true)
            1 -> callbacks.onSuccess?.let { it(parsed.optString("message") ?: "数据异常", body) }
            else -> callbacks.onError?.let { it(code, parsed.optString("message") ?: "数据异常") }
        }
    }
}

/**
 * Plain holder with default values; each instance gets its own random clientId, and commentList as
 * a set keeps only one copy of equal strings.
 */
class Dynamic {
    var id: Int    = 0
    var content    = ""
    var nickname   = ""
    var like       = 0
    var comment    = 0
    var image      = ""
    var createdDate = ""
    var clientId   = UUID.randomUUID().toString()
    var commentList= mutableSetOf<String>()
}
