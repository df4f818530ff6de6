/*
 * Shows a paged list of attendance records for the current student, fetching ten records per
 * request. initView sets up the header, the list and a loading view, and initData starts an IO
 * coroutine that sends the list request with the current pageNo. sendRequest makes the HTTP call,
 * reads the numeric code or type from the JSON reply and passes the result, on the main thread, to
 * the callbacks set up by ApiRequestExtensionForAttendanceRecordActivity. Those callbacks append
 * rows, end paging or show errors. pageNo is shared state: onLoadMore raises it and the error
 * callback lowers it again.
 */
package com.lorrovex.hyxs.ui.activity.function

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.ListHeaderBinding2
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.google.gson.reflect.TypeToken
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.api.ApiException2
import com.lorrovex.hyxs.api.ApiRequest
import com.lorrovex.hyxs.api.ApiRequestForOutdated
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.api.ApiService
import com.lorrovex.hyxs.api.ApiServices
import com.lorrovex.hyxs.api.AttendanceApi
import com.lorrovex.hyxs.api.BaseApiRequest
import com.lorrovex.hyxs.api.DataList
import com.lorrovex.hyxs.api.ParamLengthException
import com.lorrovex.hyxs.api.RequestCallbacks
import com.lorrovex.hyxs.api.RequestMethod
import com.lorrovex.hyxs.databean.AttendanceRecord
import com.lorrovex.hyxs.helper.AppHelper
import com.lorrovex.hyxs.helper.AppLog
import com.lorrovex.hyxs.helper.GlideHelper
import com.lorrovex.hyxs.ui.adapter.AttendanceAdapter
import com.lorrovex.hyxs.ui.bases.BaseBindActivity
import com.umeng.analytics.MobclickAgent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

class AttendanceRecordActivity : BaseBindActivity<ListHeaderBinding2>(), OnLoadMoreListener {

    /**
     * Keeps the rows from every page loaded so far, because each page is appended to it.
     */
    private val adapter = AttendanceAdapter()
    /**
     * Zero-based page index, and 0 marks the first load. The error callback uses this to choose
     * between the full error view and a load-more failure.
     */
    private var pageNo = 0

    /**
     * Sets the callbacks that sendRequest uses: type 0 goes to onParams, type 1 goes to onSuccess
     * and any other type except 12 goes to onError.
     */
    private fun ApiRequestExtensionForAttendanceRecordActivity(apiRequest: RequestCallbacks<ApiResponse<DataList<AttendanceRecord>>>) = apiRequest.apply {

        setOnParams { response: ApiResponse<DataList<AttendanceRecord>> ->
            hideStateViews()
            // Rows are appended rather than replaced, so each page adds to the pages already
            // shown.
            adapter.addData(response.data.list)
            adapter.loadMoreModule.loadMoreComplete()
        }

        setOnSuccess { message: String, kData: String ->

            hideStateViews()
            // A reply that carries only a message is taken as the end of the data, so no further
            // load-more is triggered.
            adapter.loadMoreModule.loadMoreEnd()
        }

        setOnError { code: Int, message: String ->

            if (pageNo == 0) {

                // Retrying calls initData with pageNo still 0, so the first page is requested
                // again.
                showErrorView { initData() }
            }
            else {

                --pageNo
                adapter.loadMoreModule.loadMoreFail()
                showErrorWithCode(code, message)
            }
        }
    }


    private suspend fun ApiService.sendRequest(
        handle: RequestCallbacks<ApiResponse<DataList<AttendanceRecord>>>.() -> Unit,
        request: BaseApiRequest,
        vararg os: Any
    ) {

        // Each call builds a fresh callback set from the handle lambda, so no state is carried
        // over between requests.
        val callbacks = RequestCallbacks<ApiResponse<DataList<AttendanceRecord>>>().apply(handle)

        try {

            // onStart runs on the main thread before any network work begins.
            callbacks.onStart?.let { block -> withContext(Dispatchers.Main) { block() } }


            val response = when (request) {

                is ApiRequest -> {

                    // The vararg values fill the request parameters in the order in which initData
                    // passes them.
                    request.setValue(*os)

                    when (request.requestMethod) {

                        RequestMethod.GET -> getByQuery(request.function, request.parameters)

                        RequestMethod.POST -> postJson(request.function, if (request.isAssemblyParameters) request.build<Any>() else request.parameters)

                        RequestMethod.PUT -> uploadMultipart(request.function, if (request.isAssemblyParameters) request.build<Any>() else request.parameters, request.buildFile())

                        else -> throw ParamLengthException("Unknown Request Method...")
                    }
                }

                is ApiRequestForOutdated -> {

                    // Older requests are sent as a form through ApiServices.apiService rather than
                    // through the receiver service.
                    ApiServices.apiService.postFormStreaming(request.function, request.setValue(*os).build() as Map<String, Any>)
                }

                else -> throw ParamLengthException("Unknown Request Body...")
            }

            if (response.isSuccessful) {

                val string = response.body()

                if (string == null)
                    throw ApiException2(message = "数据异常")

                val json = JSONObject(string)

                // code is checked before type. If neither is present, or if the value is not
                // numeric, an exception is thrown and the catch block below reports it through
                // onError. For example, "code":"0" gives 0.
                val type =
                    if (json.has("code")) json.optString("code").toInt()
                    else if (json.has("type")) json.optString("type").toInt()
                    else throw ApiException2(message = "数据异常")


                withContext(Dispatchers.Main) {

                    // 0: data, 1: message only, 12: logout, anything else is an error
                    when (type) {

                        // If onParams is not set, a data reply is dropped without any further
                        // action.
                        0 -> callbacks.onParams?.run {

                            val value: ApiResponse<DataList<AttendanceRecord>>? = ApiServices.gson.fromJson(
                                string,
                                object : TypeToken<ApiResponse<DataList<AttendanceRecord>>>() {}.type
                            )

                            // A null parse result throws here, and the exception leaves
                            // withContext and reaches the catch block.
                            this(value ?: throw ApiException2(-1, "解析数据异常"))
                        }

                        1 -> callbacks.onSuccess?.invoke(
                            json.optString("message") ?: "数据异常",
                            string
                        )

                        // Code 12 logs the user out without calling any callback.
                        12 -> AppHelper.logout(true)

                        else -> callbacks.onError?.invoke(
                            type,
                            json.optString("message") ?: "数据异常"
                        )
                    }
                }
            }
            else callbacks.onError?.let { block ->

                withContext(Dispatchers.Main) {

                    // A status from 500 to 599, such as 503, gives the server-error text. Other
                    // statuses, such as 404, use the error body or fall back to the network-error
                    // text.
                    val code = response.code()

                    block(
                        -1,
                        if (code in 500..599)
                            "服务器异常: $code"
                        else response.errorBody()?.string() ?: ("网络异常：$code")
                    )
                }
            }
        }
        catch (t: Throwable) {

            // Failures from the network call, the JSON parsing and the callbacks above all end up
            // here.
            AppLog.error("Api request throwable: [${t.javaClass.simpleName}]${t.message}")

            callbacks.onError?.let { block ->

                withContext(Dispatchers.Main) {

                    block(-1, t.message ?: "未知错误")
                }
            }

            // When isSilent is set, the throwable is rethrown after onError, so onFinally is
            // skipped.
            if (callbacks.isSilent) throw t
        }

        // Runs after a handled reply or a caught failure, but not after a rethrow.
        callbacks.onFinally?.let { block ->

            withContext(Dispatchers.Main) { block() }
        }
    }


    override fun createViewBinding() = ListHeaderBinding2.inflate(layoutInflater)

    override fun initData() {

        // The arguments are relKey, five empty strings, teaKey, pageNo and a page size of 10.
        // sendRequest switches to the main thread itself before it calls any callback.
        lifecycleScope.launch(Dispatchers.IO) { ApiServices.restfulService.sendRequest({ ApiRequestExtensionForAttendanceRecordActivity(this) }, AttendanceApi.getAttendanceListRequest(), currentStudent().relKey, "", "", "", "", "", currentStudent().teaKey, pageNo, 10) }
    }

    override fun initView() {

        setTitle(function3.moduleTitle)

        // This view stays visible until hideStateViews runs in onParams or onSuccess, or until
        // showErrorView replaces it.
        showLoadingView()

        viewBinding.recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        viewBinding.recyclerView.adapter = adapter

        // The activity is its own load-more listener, so scrolling to the end calls onLoadMore.
        adapter.loadMoreModule.setOnLoadMoreListener(this)
        adapter.setEmptyView(R.layout.list_empty_tip)

        GlideHelper.loadUserAvatar(currentStudent().teaKey, viewBinding.imageView, true, GlideHelper.TransformType.CIRCLE)

        viewBinding.subtitleView.text = currentStudent().teaName

        viewBinding.titleView.text = currentStudent().orgName

        // A failure in the analytics event is ignored, so the rest of the screen setup is not
        // affected.
        try {

            MobclickAgent.onEvent(this, "attendance")
        }
        catch (e: Exception) { }
    }

    override fun onLoadMore() {

        // pageNo goes up before the request is sent, and the error callback rolls it back when the
        // request fails. So after a load-more error, the next load-more asks for the same page
        // again.
        ++pageNo
        // Load-more sends the same request as the first load, differing only in the raised pageNo.
        initData()
    }
}
