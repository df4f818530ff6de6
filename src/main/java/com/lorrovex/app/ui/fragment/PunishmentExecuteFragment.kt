/*
 * Shows the execution records of one student punishment in a refreshable list, first from the
 * punishment passed in the fragment arguments and then from a server request. checkLoginState
 * stores the parceled punishment, loadData fills the adapter with its embedded executes, and both
 * the lazy first load and pull-to-refresh call loadExecutes. loadExecutes sends the student's
 * relKey and the punishment key through runApiRequest, which runs the HTTP call on the IO
 * dispatcher, reads a numeric business code from the JSON body, and passes the result to dispatch
 * on the main thread. Each outcome reaches one configured callback, and onFinally stops the
 * refresh unless the caught exception is rethrown.
 */
package com.lorrovex.app.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.PlainRefreshRecyclerBinding
import com.google.gson.reflect.TypeToken
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.api.ApiException2
import com.lorrovex.hyxs.api.ApiRequest
import com.lorrovex.hyxs.api.ApiRequestForOutdated
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.api.ApiService
import com.lorrovex.hyxs.api.ApiServices
import com.lorrovex.hyxs.api.BaseApiRequest
import com.lorrovex.hyxs.api.DataList
import com.lorrovex.hyxs.api.ParamLengthException
import com.lorrovex.hyxs.api.RequestCallbacks
import com.lorrovex.hyxs.api.RequestMethod
import com.lorrovex.hyxs.api.ViolateApi
import com.lorrovex.hyxs.databean.StudentPunishment
import com.lorrovex.hyxs.databean.StudentPunishmentExecute
import com.lorrovex.hyxs.helper.AppHelper
import com.lorrovex.hyxs.helper.AppLog
import com.lorrovex.hyxs.ui.adapter.PunishmentExecuteAdapter
import com.lorrovex.hyxs.ui.bases.BaseBindFragment
import com.scwang.smart.refresh.layout.api.RefreshLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

class PunishmentExecuteFragment : BaseBindFragment<PlainRefreshRecyclerBinding>() {

    companion object {
        private const val EXTRA_STUDENT_PUNISHMENT = "extra_student_punishment"
        /**
         * The punishment travels as a Parcelable argument so it is restored with the fragment;
         * checkLoginState reads it back under the same key.
         */
        fun newInstance(studentPunishment: StudentPunishment): PunishmentExecuteFragment {
            val args = Bundle().apply {
                putParcelable(EXTRA_STUDENT_PUNISHMENT, studentPunishment)
            }
            return PunishmentExecuteFragment().apply { arguments = args }
        }
    }

    /**
     * The getter always returns true, so isLazyLoad always turns lazy loading on.
     */
    private val enabled get() = true
    /**
     * Assigned only in checkLoginState; loadData and loadExecutes read it, so calling them before
     * a successful argument read throws UninitializedPropertyAccessException.
     */
    private lateinit var punishmentData: StudentPunishment
    /**
     * Built on first access through requireActivity, so it must not be touched before the fragment
     * is attached to an activity.
     */
    private val adapter: PunishmentExecuteAdapter by lazy {
        requireActivity().let { PunishmentExecuteAdapter(it) }
    }

    override fun isLazyLoad(): Boolean = enabled

    override fun onLazyLoad() {
        super.onLazyLoad()
        loadExecutes()
    }

    /**
     * Calls super first so the base class sees the refresh, then requests fresh data; the refresh
     * is closed later by onFinally.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        super.onRefresh(refreshLayout)
        loadExecutes()
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): PlainRefreshRecyclerBinding {
        return PlainRefreshRecyclerBinding.inflate(inflater, container, false)
    }

    /**
     * Returns false without calling super when the argument is missing, so only a fragment built
     * with a punishment goes on to the base login check.
     */
    override fun checkLoginState(): Boolean {
        arguments?.getParcelable<StudentPunishment>(EXTRA_STUDENT_PUNISHMENT)?.let {
            punishmentData = it
            return super.checkLoginState()
        }
        return false
    }

    /**
     * Shows the executes already carried in the parceled punishment, copied into a mutable list;
     * loadExecutes later replaces them with the server's list.
     */
    override fun loadData() {
        adapter.setNewInstance(punishmentData.executes.toMutableList())
    }

    override fun initViews() {
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        viewBinding.recyclerView.adapter = adapter
        adapter.setEmptyView(R.layout.layout_empty_view)
        enableRefresh()
    }

    /**
     * Subclassing TypeToken keeps the nested generic type at runtime so Gson in dispatch can build
     * ApiResponse, DataList and each StudentPunishmentExecute.
     */
    private class ResponseTypeToken : TypeToken<ApiResponse<DataList<StudentPunishmentExecute>>>()

    private fun loadExecutes() {
        /**
         * The arguments are positional and go through setValue on the request, so relKey must stay
         * first and the punishment key second.
         */
        val params = arrayOf<Any?>(
            student.relKey,         /*relkey*/
            punishmentData.key
        )
        /**
         * The callbacks follow the business codes: code 0 delivers parsed data to onParams, and
         * code 1 delivers the server message to onSuccess, which here is shown as a warning and
         * clears the list.
         */
        runApiRequest(ViolateApi.getViolateDetail(), params, ApiServices.restfulService) {
            onParams = { t -> handleSuccess(t) }
            onSuccess = { msg, data -> handleFailure(msg, data) }
            onError = { code, msg -> handleError(code, msg) }
            // Runs after every outcome that is not rethrown, so the refresh indicator stops after
            // data, a business message or an error.
            onFinally = { retryLoad() }
        }
    }

    private fun handleSuccess(t: ApiResponse<DataList<StudentPunishmentExecute>>) {
        // Replaces the whole list with the server result, discarding the executes shown by
        // loadData.
        adapter.setNewInstance(t.data.list)
    }

    private fun handleFailure(msg: String, data: String) {
        showWarningToast(msg)
        // Passing null empties the list, leaving the empty view set up in initViews.
        adapter.setNewInstance(null)
    }

    private fun handleError(code: Int, msg: String) {
        showErrorWithCode(code, msg)
    }

    /**
     * Performs no reload; it only ends the refresh started by pull-to-refresh or the lazy load.
     */
    private fun retryLoad() {
        finishRefresh()
    }

    /**
     * 执行一个基于 Kotlin 协程的异步 API 请求。
     *
     * 这个函数封装了发起网络请求、处理响应、分发回调以及管理协程上下文的整个流程。
     * 请求在后台执行，各个回调在主线程中执行。
     *
     * @param method         要执行的 API 方法，必须是 [ApiRequest] 或 [ApiRequestForOutdated]，
     * 它包含发起请求所需的信息（如接口名、请求方法、参数等）。
     * @param arguments      要传递给 API 方法的参数数组。这些参数将用于构建最终的请求。
     * @param apiService     用于执行 [ApiRequest] 网络请求的服务接口实例。这个接口通常由 Retrofit 等网络库定义。
     * @param configCallbacks 一个用于配置请求生命周期回调的lambda表达式。通过这个lambda，
     * 你可以方便地设置在请求开始（`onStart`）、业务码结果（`onParams`、`onSuccess`）、
     * 失败（`onError`）或 结束（`onFinally`）时需要执行的操作。
     */
    private fun runApiRequest(
        method: BaseApiRequest,
        arguments: Array<Any?>,
        apiService: ApiService,
        configCallbacks: RequestCallbacks<ApiResponse<DataList<StudentPunishmentExecute>>>.() -> Unit
    ) {
        // Tied to the fragment lifecycle, so the coroutine is cancelled when that lifecycle is
        // destroyed; network work stays on IO and each callback switches to Main with withContext.
        lifecycleScope.launch(Dispatchers.IO) {
            /** 1.创建一个 RequestCallbacks 实例，并应用调用者提供的配置。 */
            val callbacks = RequestCallbacks<ApiResponse<DataList<StudentPunishmentExecute>>>().also { it.configCallbacks() }
            // Exceptions thrown anywhere in this block, including inside callbacks run on Main,
            // land in the catch below and are reported through onError with code -1.
            try {
                /** 2. 执行请求开始回调. */
                callbacks.onStart?.let { onStartCallback ->
                    withContext(Dispatchers.Main) { onStartCallback() }
                }

                /** 3. 根据请求方法类型，构建并执行实际的网络请求。 */
                val response: retrofit2.Response<String> = when (method) {
                    is ApiRequest -> {
                        // setValue fills the request's parameters from the positional arguments
                        // before the HTTP method is chosen.
                        method.setValue(*arguments) // 注入参数
                        // 根据 HTTP 方法（GET/POST/PUT）调用 ApiService 的不同方法
                        when (method.getRequestMethod()!!) {
                            RequestMethod.GET -> apiService.getByQuery(
                                method.function, method.parameters
                            )
                            // When the request assembles its own parameters, build() produces the
                            // body; otherwise the raw parameters are sent.
                            RequestMethod.POST -> apiService.postJson(
                                method.function,
                                if (method.isAssemblyParameters()) method.build<Any>() else method.parameters
                            )
                            // PUT is sent as a multipart upload, with buildFile supplying the file
                            // parts next to the same parameter choice as POST.
                            RequestMethod.PUT -> apiService.uploadMultipart(
                                method.function,
                                if (method.isAssemblyParameters()) method.build<Any>() else method.parameters,
                                method.buildFile()
                            )
                            else -> throw ParamLengthException("Unknown Request Method...")
                        }
                    }
                    is ApiRequestForOutdated -> {
                        // 处理过时的 API 请求类型
                        ApiServices.apiService.postFormStreaming(
                            method.function, method.setValue(*arguments).build() as MutableMap<String, Any>
                        )
                    }
                    else -> throw ParamLengthException("Unknown Request Body...")
                }

                /** 4. 处理网络请求的响应. */
                if (response.isSuccessful) {
                    // 从成功的响应中解析出数据体。
                    val body = response.body() ?: throw ApiException2(message = "数据异常")
                    // 将数据体转换为 JSONObject 以便访问其字段。
                    val jsonObject = JSONObject(body)
                    // 从 JSON 数据中提取业务码（code 或 type），以判断请求在业务层面的结果。
                    val code = when {
                        // The value is read as a string and converted, so both "0" and 0 give 0; a
                        // non-numeric value throws NumberFormatException, which the catch reports
                        // through onError. A body such as {"type":1} with no "code" key yields 1.
                        jsonObject.has("code") -> jsonObject.optString("code").toInt()
                        jsonObject.has("type") -> jsonObject.optString("type").toInt()
                        else -> throw ApiException2(message = "数据异常")
                    }
                    // 在主线程中调用辅助函数分发回调。这个函数会根据业务码决定执行 onParams、
                    // onSuccess、onError 中的哪一个，或执行登出。
                    withContext(Dispatchers.Main) {
                        // dispatch runs on Main because the callbacks update views; a parse
                        // failure it throws still reaches the catch below.
                        callbacks.dispatch(code, body, jsonObject)
                    }
                } else {
                    // For HTTP failures the callback always receives -1; the status only shapes
                    // the message.
                    val errorCode = response.code()
                    // 如果定义了 onError 回调，则在主线程中执行它。
                    callbacks.onError?.let { onErrorCallback ->
                        withContext(Dispatchers.Main) {
                            // 提供错误码（-1代表未知）和友好的错误信息。
                            val errorMessage = response.errorBody()?.use { it.string() } ?: "网络异常：${response.code()}"
                            // Any 5xx status replaces the body text, so 503 gives "服务器异常: 503"; a
                            // 404 keeps the error body text, or "网络异常：404" when there is no body.
                            val userFriendlyMessage =
                                if (errorCode in 500..599) "服务器异常: $errorCode" else errorMessage
                            onErrorCallback(-1, userFriendlyMessage)
                        }
                    }
                }
            } catch (throwable: Throwable) {
                // Logs the exception class name so failures without a message can still be told
                // apart.
                AppLog.error("Api request throwable: [${throwable.javaClass.simpleName}]${throwable.message}")
                callbacks.onError?.let { onErrorCallback ->
                    withContext(Dispatchers.Main) {
                        val errorMessage = throwable.message ?: "未知错误"
                        onErrorCallback(-1, errorMessage)
                    }
                }
                // 按回调配置重新抛出异常，此时不再执行结束回调。
                if (callbacks.isSilent) throw throwable
            }
            // 请求成功、失败或异常（未重新抛出）后，执行“请求结束”回调。
            callbacks.onFinally?.let { onFinallyCallback ->
                withContext(Dispatchers.Main) {
                    // Here onFinally is retryLoad, which only finishes the refresh.
                    onFinallyCallback()
                }
            }
        }
    }

    /**
     * 将服务器返回的业务码（code）分发到对应的回调函数中。
     *
     * 它接收解析后的业务码和原始响应数据，并决定调用哪个回调函数。
     *
     * @param code 从服务器响应中解析出的业务状态码。不同的值代表不同的处理流程。
     * @param body 服务器返回的原始响应体字符串。
     * @param jsonObject 响应体的 JSONObject 对象，用于方便地访问其中的字段（如 message）。
     */
    private fun RequestCallbacks<ApiResponse<DataList<StudentPunishmentExecute>>>.dispatch(
        code: Int, body: String, jsonObject: JSONObject
    ) = when (code) {
        // A null onParams skips parsing entirely; when it is set, a null Gson result throws
        // ApiException2, which the caller's catch turns into onError(-1, ...).
        0 -> onParams?.let { onParamsCallback ->
            // 当 code 为 0 时，数据需要被解析。
            // 使用 Gson 将原始 JSON 字符串解析为强类型的对象。
            val parameters = ApiServices.getGson()
                .fromJson<ApiResponse<DataList<StudentPunishmentExecute>>>(body, ResponseTypeToken().type)
                ?: throw ApiException2(-1, "解析数据异常")
            // 调用 onParams 回调，并将解析后的数据传递过去。
            onParamsCallback(parameters)
        }
        // For example {"code":1,"message":"x"} calls onSuccess("x", body), which this fragment
        // shows as a warning before clearing the list.
        1 -> onSuccess?.let { onSuccessCallback ->
            // 当 code 为 1 时，从 JSON 中获取服务器返回的提示信息。
            val message = jsonObject.optString("message") ?: "数据异常"
            // 调用 onSuccess 回调，并传递提示信息和原始响应体。
            onSuccessCallback(message, body)
        }
        // Code 12 calls no callback, so the list keeps its current contents; onFinally still runs
        // afterwards.
        12 -> {
            // 当 code 为 12 时，执行登出处理。
            AppHelper.logout(true)
        }
        else -> onError?.let { onErrorCallback ->
            // 当 code 为其他任何值时，都视为错误。
            // 从 JSON 中获取服务器返回的错误信息。
            val message = jsonObject.optString("message") ?: "数据异常"
            // 调用 onError 回调，传递业务码和错误信息。
            onErrorCallback(code, message)
        }
    }
}
