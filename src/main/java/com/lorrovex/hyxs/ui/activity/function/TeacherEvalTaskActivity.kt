/*
 * Shows a pull-to-refresh, paged list of TeacherEvalTask items and opens
 * TeacherEvalTeacherActivity for a tapped row. initData, pull-to-refresh, load-more and the error
 * view's retry all end in loadTasks, which sends the current pageIndex on an IO coroutine and
 * returns the outcome on the main thread through the RequestCallbacks set up by configureRequest.
 * The page, end-of-data and error handlers read pageIndex when the result arrives. At 0 they
 * replace the list or show a full-screen state view; at any later page they append rows or update
 * only the load-more footer.
 */
package com.lorrovex.hyxs.ui.activity.function

import android.content.Intent
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.RefreshListBinding
import com.google.gson.reflect.TypeToken
import com.lorrovex.hyxs.api.ApiException2
import com.lorrovex.hyxs.api.ApiRequest
import com.lorrovex.hyxs.api.ApiRequestForOutdated
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.api.ApiServices
import com.lorrovex.hyxs.api.BaseApiRequest
import com.lorrovex.hyxs.api.DataList
import com.lorrovex.hyxs.api.EmployeeApi
import com.lorrovex.hyxs.api.JsonResponse
import com.lorrovex.hyxs.api.RequestCallbacks
import com.lorrovex.hyxs.api.ParamLengthException
import com.lorrovex.hyxs.api.RequestMethod
import com.lorrovex.hyxs.databean.TeacherEvalTask
import com.lorrovex.hyxs.helper.AppHelper
import com.lorrovex.hyxs.helper.AppLog
import com.lorrovex.hyxs.ui.adapter.TeacherEvalTaskAdapter
import com.lorrovex.hyxs.ui.bases.BaseBindActivity
import kotlin.reflect.KClass
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject
import com.scwang.smart.refresh.layout.api.RefreshLayout
import retrofit2.Response

/**
 * 导师评价任务
 */
class TeacherEvalTaskActivity : BaseBindActivity<RefreshListBinding>() {

    /**
     * Zero-based page number sent as the fourth request parameter. Refresh resets it to 0,
     * load-more increments it, and a failed later page decrements it.
     */
    private var pageIndex = 0
    /**
     * Created on first use, so initView and the handlers share one adapter, and its data list is
     * what row positions index into.
     */
    private val taskAdapter by lazy { TeacherEvalTaskAdapter() }

    override fun createViewBinding(): RefreshListBinding {
        return RefreshListBinding.inflate(layoutInflater)
    }

    /**
     * Shows the loading view before the first request. Only a page-0 success or end-of-data result
     * calls hideStateViews or showEmptyView.
     */
    override fun initData() {
        super.initData()
        showLoadingView()
        loadTasks()
    }

    override fun initView() {
        setTitle(function3.moduleTitle)
        viewBinding.list.layoutManager = LinearLayoutManager(this)
        viewBinding.list.adapter = taskAdapter
        // The adapter passes the tapped row position, which is resolved against the adapter's
        // current data when the tap happens.
        taskAdapter.setOnItemClickListener { _, _, position -> onTaskClick(position) }
        taskAdapter.loadMoreModule.setOnLoadMoreListener { onLoadMore() }
        enableRefreshLayout()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        super.onRefresh(refreshLayout)
        // Resetting to 0 makes handleTaskPage replace the list instead of appending to it.
        pageIndex = 0
        loadTasks()
    }

    /**
     * 打开任务对应的评价界面
     */
    private fun onTaskClick(position: Int) {
        // The lambda fills the Intent built for TeacherEvalTeacherActivity before it starts.
        startActivity(TeacherEvalTeacherActivity::class) {
            fillTeacherEvalIntent(position, this)
        }
    }

    /**
     * 传递任务参数
     */
    private fun fillTeacherEvalIntent(position: Int, intent: Intent) {
        // Looks up the task by adapter position, so the position must still be inside the current
        // data list.
        TeacherEvalTeacherActivity.putTask(intent, taskAdapter.data[position])
    }

    /**
     * 加载下一页
     */
    private fun onLoadMore() {
        // The page index moves forward before the request and is moved back when that page fails,
        // so a retried load-more asks for the same page again.
        pageIndex++
        loadTasks()
    }

    /**
     * 请求任务数据
     */
    private fun loadTasks() {
        // The request type chosen here decides which branch of the request dispatch inside the
        // coroutine runs.
        val request: BaseApiRequest = EmployeeApi.getEmployeeSearchRequest()
        // Positional values for request.setValue. pageIndex and a page size of 20 are read now, so
        // later changes to pageIndex do not alter this request.
        val params = arrayOf<Any?>(userInfo.relKey, "", "1", pageIndex, 20)
        // The configuration is built on the calling thread but applied to a fresh RequestCallbacks
        // inside the coroutine.
        val configure: RequestCallbacks<ApiResponse<DataList<TeacherEvalTask>>>.() -> Unit = { configureRequest() }
        val service = ApiServices.apiService
        // The launch is tied to the activity's lifecycleScope, so the request and any callback
        // still pending are dropped when the activity is destroyed.
        lifecycleScope.launch(Dispatchers.IO) {
            val callbacks = RequestCallbacks<ApiResponse<DataList<TeacherEvalTask>>>()
            callbacks.configure()
            try {
                callbacks.onStart?.let { onStart ->
                    withContext(Dispatchers.Main) { onStart() }
                }
                // 按请求类型与请求方式发起请求
                val response: Response<String> = when (request) {
                    is ApiRequest -> {
                        // The parameters are bound first, so the parameter maps and the build
                        // calls below include them.
                        request.setValue(*params)
                        // GET sends the parameters as a query. POST and PUT send either the
                        // assembled body or the raw parameters, depending on isAssemblyParameters,
                        // and PUT also attaches files.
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
                        request.setValue(*params).build() as Map<String, Any>
                    )
                    else -> throw ParamLengthException("Unknown Request Body...")
                }
                // Kept so the non-2xx branch can pick a message by status range.
                val statusCode = response.code()
                if (response.isSuccessful) {
                    // An empty body, a body that is not JSON, or a result code that is not a
                    // number all throw here. The catch below turns each of them into onError(-1,
                    // message).
                    val body = response.body()
                        ?: throw ApiException2(message = "\u6570\u636e\u5f02\u5e38")
                    val json = JSONObject(body)
                    // 结果码优先取 code，其次取 type
                    val resultCode = if (json.has("code")) {
                        // Example: a body of {"code":"0"} gives 0. The type field is read only
                        // when code is absent, and a body with neither field throws.
                        json.optString("code").toInt()
                    } else {
                        if (!json.has("type")) {
                            throw ApiException2(message = "\u6570\u636e\u5f02\u5e38")
                        }
                        json.optString("type").toInt()
                    }
                    // All callbacks are switched to Main because the handlers touch views and the
                    // adapter.
                    withContext(Dispatchers.Main) {
                        // Result code 0 carries a page of tasks, 1 is read as "no more data", and
                        // 12 logs out without calling onError or onFinally's page
                        // handling; every other code goes to onError.
                        when (resultCode) {
                            0 -> callbacks.onParams?.let { onParams ->
                                val dataClass: KClass<*> = ApiResponse::class
                                // dataClass is ApiResponse::class, so the else branch runs and
                                // Gson parses the whole body through ApiResponseTypeToken. A null
                                // result throws with code -1.
                                val data: ApiResponse<DataList<TeacherEvalTask>> = when (dataClass) {
                                    String::class -> body as ApiResponse<DataList<TeacherEvalTask>>
                                    JsonResponse::class -> JsonResponse(json.optJSONArray("data") ?: JSONArray()).apply {
                                        this.type = resultCode
                                        this.code = resultCode
                                        this.message = json.optString("message")
                                    } as ApiResponse<DataList<TeacherEvalTask>>
                                    JSONObject::class -> json as ApiResponse<DataList<TeacherEvalTask>>
                                    else -> ApiServices.gson.fromJson(body, ApiResponseTypeToken().type)
                                        ?: throw ApiException2(-1, "\u89e3\u6790\u6570\u636e\u5f02\u5e38")
                                }
                                // Passes the parsed page to handleTaskPage, which reads
                                // response.data.list.
                                onParams(data)
                            }
                            // Passes the message and the raw body to handleLoadEnd, which uses
                            // neither and branches only on pageIndex.
                            1 -> callbacks.onSuccess?.invoke(
                                json.optString("message") ?: "\u6570\u636e\u5f02\u5e38",
                                body
                            )
                            12 -> AppHelper.logout(true)
                            else -> callbacks.onError?.invoke(
                                resultCode,
                                json.optString("message") ?: "\u6570\u636e\u5f02\u5e38"
                            )
                        }
                    }
                } else {
                    // If onError is null, a non-2xx response produces no callback at all.
                    callbacks.onError?.let { onError ->
                        withContext(Dispatchers.Main) {
                            // Example: a 503 status takes the server-error text with the code. A
                            // 404 uses the error body's text, or a network-error text with the
                            // code when there is no error body.
                            val message = if (statusCode in 500..599) {
                                "\u670d\u52a1\u5668\u5f02\u5e38: $statusCode"
                            } else {
                                response.errorBody()?.string()
                                    ?: "\u7f51\u7edc\u5f02\u5e38\uff1a${response.code()}"
                            }
                            // HTTP failures always report -1 as the code, not the HTTP status.
                            onError(-1, message)
                        }
                    }
                }
            } catch (e: Throwable) {
                // Every failure is logged with the exception's class name before the UI hears
                // about it.
                AppLog.error("Api request throwable: [${e.javaClass.simpleName}]${e.message}")
                callbacks.onError?.let { onError ->
                    withContext(Dispatchers.Main) {
                        onError(-1, e.message ?: "\u672a\u77e5\u9519\u8bef")
                    }
                }
                // With isSilent set, the exception escapes after onError has run, so onFinally is
                // skipped for that request.
                if (callbacks.isSilent) throw e
            }
            // Runs after each outcome handled in the try block, including the logout case, unless
            // the exception was rethrown above.
            callbacks.onFinally?.let { onFinish ->
                withContext(Dispatchers.Main) { onFinish() }
            }
        }
    }

    /**
     * 配置请求回调
     */
    private fun RequestCallbacks<ApiResponse<DataList<TeacherEvalTask>>>.configureRequest() {
        // Maps each outcome to a handler. onStart and onFinally are not assigned here.
        onParams = { response -> handleTaskPage(response) }
        onSuccess = { message, data ->
            handleLoadEnd(message, data)
        }
        onError = { code, error ->
            handleLoadError(code, error)
        }
    }

    /**
     * 处理任务分页数据
     */
    private fun handleTaskPage(response: ApiResponse<DataList<TeacherEvalTask>>) {
        // A first page, whether from the initial load, a refresh or a retry, replaces the list.
        // Any later page appends to it.
        if (pageIndex == 0) {
            taskAdapter.setNewInstance(response.data.list)
        } else {
            taskAdapter.addData(response.data.list)
        }
        // Both the pull-to-refresh spinner and the load-more footer are cleared, whichever one
        // started this load.
        finishRefreshLayout()
        taskAdapter.loadMoreModule.loadMoreComplete()
        // State views are hidden only on page 0, because later pages load while the list is
        // already showing.
        if (pageIndex == 0) hideStateViews()
    }

    /**
     * 处理没有更多数据
     */
    private fun handleLoadEnd(message: String, data: String) {
        // At page 0 no rows exist, so the empty view is shown. At later pages the footer shows
        // that the list has ended.
        if (pageIndex == 0) {
            showEmptyView()
        } else {
            taskAdapter.loadMoreModule.loadMoreEnd()
        }
    }

    /**
     * 处理加载错误
     */
    private fun handleLoadError(code: Int, error: String) {
        // The code and message are reported first for both page-0 and later-page failures.
        showErrorWithCode(code, error)
        // A first-page failure replaces the list with an error view that reloads on tap; a later
        // page steps the page index back and marks the load-more footer as failed so the loaded
        // rows stay visible.
        if (pageIndex == 0) {
            showErrorView { reloadTasks() }
        } else {
            // Example: a failed load of page 3 sets pageIndex back to 2, so the next load-more
            // asks for page 3 again.
            pageIndex--
            taskAdapter.loadMoreModule.loadMoreFail()
        }
    }

    /**
     * 重新加载任务
     */
    private fun reloadTasks() {
        // Keeps the current pageIndex, which is 0 on this path because the error view is only
        // shown for the first page.
        loadTasks()
    }

    /**
     * A subclass that keeps the full generic type, so Gson can build
     * ApiResponse<DataList<TeacherEvalTask>> and not a raw map.
     */
    private class ApiResponseTypeToken : TypeToken<ApiResponse<DataList<TeacherEvalTask>>>()
}
