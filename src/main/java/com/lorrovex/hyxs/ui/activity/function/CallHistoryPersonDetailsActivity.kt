/*
 * Shows one contact's call history: a header with the contact's name, phone and avatar, which
 * opens the dialer or an SMS composer, sits above a paged list fetched from the server.
 * createIntent packs the contact into an Intent, and shouldInit unpacks it into callUserInfo,
 * which initView, setupHeader and loadData all read, so it must be set first. Each load runs
 * requestTask on the IO dispatcher, which picks a transport from the request type, reads a numeric
 * code from the JSON reply and hands it to dispatchResult on the main thread. The companion's
 * handlers then replace or append rows, or end, fail or retry paging, all keyed on the shared
 * pageIndex.
 */
package com.lorrovex.hyxs.ui.activity.function

import android.content.Intent
import android.graphics.Color
import android.os.Parcelable
import android.view.View
import androidx.annotation.Keep
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.lorrovex.hyxs.databinding.ActivityCallHistoryPersonDetailsBinding
import app.binding.ImageTextBinding2
import com.lorrovex.hyxs.helper.ToastHelper
import com.lorrovex.hyxs.widget.recycler.RecyclerViewDivider
import app.view.ext.DensityUtil2
import com.blankj.utilcode.util.IntentUtils
import com.blankj.utilcode.util.PhoneUtils
import com.google.gson.reflect.TypeToken
import com.lorrovex.hyxs.api.ApiException2
import com.lorrovex.hyxs.api.ApiRequest
import com.lorrovex.hyxs.api.ApiRequestForOutdated
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.api.ApiService
import com.lorrovex.hyxs.api.ApiServices
import com.lorrovex.hyxs.api.BaseApiRequest
import com.lorrovex.hyxs.api.DataList
import com.lorrovex.hyxs.api.JsonResponse
import com.lorrovex.hyxs.api.ParamLengthException
import com.lorrovex.hyxs.api.RequestCallbacks
import com.lorrovex.hyxs.api.RequestMethod
import com.lorrovex.hyxs.api.VisualApi
import com.lorrovex.hyxs.databean.CallHistory
import com.lorrovex.hyxs.helper.AppHelper
import com.lorrovex.hyxs.helper.AppLog
import com.lorrovex.hyxs.helper.GlideHelper
import com.lorrovex.hyxs.ui.adapter.CallHistoryAdapter
import com.lorrovex.hyxs.ui.bases.BaseBindActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.parcelize.Parcelize
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.Response

/**
 * 描述:
 * - 通话记录联系人详情
 */
class CallHistoryPersonDetailsActivity : BaseBindActivity<ActivityCallHistoryPersonDetailsBinding>() {

    /**
     * Contact passed as a Parcelable extra; name and phone fill the header text and image is the
     * avatar source given to GlideHelper.
     */
    @Keep
    @Parcelize
    private data class CallUserInfo(
        val name: String,
        val phone: String,
        val image: String
    ) : Parcelable

    // 数据与适配器
    private var pageIndex = 0

    /**
     * Built on first access; initView and every companion handler use this one instance, so rows
     * from each page land in the same list.
     */
    private val adapter: CallHistoryAdapter by lazy { createAdapter() }

    /**
     * Set in shouldInit; reading it before that throws UninitializedPropertyAccessException.
     */
    private lateinit var callUserInfo: CallUserInfo

    /**
     * Companion functions have no activity instance, so each takes the activity explicitly and
     * reaches its private members through it.
     */
    companion object {

        private fun createAdapter(): CallHistoryAdapter {
            return CallHistoryAdapter(deviceRows = true)
        }

        private fun callPhone(
            activity: CallHistoryPersonDetailsActivity,
            view: View
        ) {
            // Any exception from dialing becomes an error toast instead of escaping the click
            // listener.
            try {
                PhoneUtils.dial(activity.callUserInfo.phone)
            } catch (e: Exception) {
                ToastHelper.showError("号码异常")
            }
        }

        private fun sendSms(
            activity: CallHistoryPersonDetailsActivity,
            view: View
        ) {
            // Opens the SMS composer addressed to the contact with an empty body.
            IntentUtils.getSendSmsIntent(activity.callUserInfo.phone, "")
                .apply { activity.startActivity(this) }
        }

        private fun loadNextPage(
            activity: CallHistoryPersonDetailsActivity
        ) {
            // The index is raised before the request and is rolled back in handleError on failure.
            // A later load-more therefore asks for the failed page again.
            activity.pageIndex++
            activity.loadData()
        }

        /**
         * Wires the three callbacks dispatchResult and requestTask may call: onParams for code 0
         * pages, onSuccess for code 1 replies, onError for HTTP failures, thrown errors and other
         * codes.
         */
        private fun configureRequest(
            activity: CallHistoryPersonDetailsActivity,
            callbacks: RequestCallbacks<ApiResponse<DataList<CallHistory>>>
        ) {
            with(callbacks) {
                // 配置请求结果回调
                setOnParams { response -> handleSuccess(activity, response) }

                // A code 1 reply goes to handleFailure, which ends paging and, on the first page,
                // closes the screen with the server message.
                setOnSuccess { message: String, data: String ->
                    handleFailure(activity, message, data)
                }

                setOnError { errorCode, errorMessage ->
                    handleError(activity, errorCode, errorMessage)
                }
            }
        }

        private fun handleSuccess(
            activity: CallHistoryPersonDetailsActivity,
            response: ApiResponse<DataList<CallHistory>>
        ) {
            // Page 0 replaces the list, so a retry after a first-page error does not duplicate
            // rows; later pages append, e.g. pageIndex 2 adds its batch after the rows of pages 0
            // and 1.
            if (activity.pageIndex == 0) {
                activity.adapter.setNewInstance(response.data.list)
            } else {
                activity.adapter.addData(response.data.list)
            }

            // loadMoreComplete lets the adapter fire the load-more listener again when the user
            // next reaches the end.
            activity.adapter.loadMoreModule.loadMoreComplete()
            activity.hideStateViews()
        }

        private fun handleFailure(
            activity: CallHistoryPersonDetailsActivity,
            message: String,
            data: String
        ) {
            // loadMoreEnd stops further load-more requests for this list.
            activity.adapter.loadMoreModule.loadMoreEnd()
            if (activity.pageIndex == 0) {
                activity.showInfoToast(message)
                activity.finish()
            }
        }

        private fun handleError(
            activity: CallHistoryPersonDetailsActivity,
            errorCode: Int,
            errorMessage: String
        ) {
            // A first-page error shows a full-screen error view whose retry reloads page 0; a
            // later-page error undoes the increment from loadNextPage and marks load-more as
            // failed.
            if (activity.pageIndex == 0) {
                activity.showErrorWithCode(errorCode, errorMessage)
                activity.showErrorView { retryLoad(activity) }
            } else {
                activity.pageIndex--
                activity.adapter.loadMoreModule.loadMoreFail()
            }
        }

        private fun retryLoad(activity: CallHistoryPersonDetailsActivity) {
            activity.loadData()
        }

        /**
         * Stores the contact under the same key shouldInit reads and returns the caller's Intent
         * with that extra added.
         */
        fun createIntent(intent: Intent, name: String, phone: String, image: String): Intent {
            return intent.apply {
                putExtra("extra_call_user", CallUserInfo(name, phone, image))
            }
        }
    }

    // 处理页眉视图
    private fun setupHeader() {
        // The header is built from callUserInfo and added to the adapter, so it scrolls with the
        // rows.
        val headerBinding: ImageTextBinding2 = ImageTextBinding2.inflate(layoutInflater)
        with(headerBinding) {
            titleText.text = callUserInfo.name
            subtitleText.text = callUserInfo.phone
            leftContainer.setOnClickListener { view ->
                callPhone(this@CallHistoryPersonDetailsActivity, view)
            }

            rightContainer.setOnClickListener { view ->
                sendSms(this@CallHistoryPersonDetailsActivity, view)
            }

            GlideHelper.loadUserAvatar(
                callUserInfo.image, icon,
                type = GlideHelper.TransformType.CIRCLE
            )

            adapter.addHeaderView(root)
        }
    }

    /**
     * Values are positional for setValue: the user's keys, the contact's phone, the current
     * pageIndex and a page size of 10; the empty slots are sent as given.
     */
    private fun loadData() {
        val request: BaseApiRequest = VisualApi.getVisitListRequest()
        val value = arrayOf<Any?>(
            currentUser().relKey, currentUser().teaKey, "", "", "", callUserInfo.phone,
            "", "", "", pageIndex, 10
        )
        val callbackSetup = { callbacks: RequestCallbacks<ApiResponse<DataList<CallHistory>>> ->
            configureRequest(this, callbacks)
            Unit
        }
        val apiService = ApiServices.restfulService

        // Network work runs on IO; requestTask switches to Main for every callback, so the
        // handlers may touch views.
        lifecycleScope.launch(Dispatchers.IO) {
            requestTask(callbackSetup, request, value, apiService)
        }
    }

    private suspend fun requestTask(
        callbackSetup: (RequestCallbacks<ApiResponse<DataList<CallHistory>>>) -> Unit,
        request: BaseApiRequest,
        values: Array<Any?>,
        apiService: ApiService
    ) {
        val callbacks = RequestCallbacks<ApiResponse<DataList<CallHistory>>>().apply { callbackSetup(this) }

        try {
            // 调用请求开始回调
            callbacks.onStart?.let { start -> withContext(Dispatchers.Main) { start() } }

            val reply: Response<*>

            when (request) {
                is ApiRequest -> {
                    request.setValue(*values)
                    // GET sends the parameters as a query; POST sends the assembled body when
                    // isAssemblyParameters is true, else the raw parameters; PUT sends multipart
                    // parts from buildFile. Any other method throws, which the catch reports
                    // through onError.
                    reply = when (request.requestMethod) {
                        RequestMethod.GET -> apiService.getByQuery(
                            request.function,
                            request.parameters
                        )

                        RequestMethod.POST -> apiService.postJson(
                            request.function,
                            if (request.isAssemblyParameters()) request.build() else request.parameters
                        )

                        RequestMethod.PUT -> {
                            val queryParameter = if (request.isAssemblyParameters()) request.build() else request.parameters
                            val bodyMap = request.buildFile()
                            apiService.uploadMultipart(request.function, queryParameter, bodyMap)
                        }
                        else -> throw ParamLengthException("Unknown Request Method...")
                    }
                }

                is ApiRequestForOutdated -> {
                    // 旧接口请求
                    @Suppress("UNCHECKED_CAST")
                    reply = ApiServices.apiService.postFormStreaming(
                        request.function,
                            request.setValue(*values).build() as Map<String, Any>
                    )
                }

                else -> throw ParamLengthException("Unknown Request Body...")
            }

            val code = reply.code()

            if (reply.isSuccessful) {
                // 获取服务器返回的数据
                val result = reply.body() ?: throw ApiException2(message = "数据异常")
                // The status comes from "code", else "type"; e.g. {"code":"0",...} gives 0. A
                // non-numeric value makes toInt throw NumberFormatException, which the catch below
                // reports through onError.
                val parsed = JSONObject(result)
                val type = if (parsed.has("code")) parsed.optString("code").toInt()
                else if (parsed.has("type")) parsed.optString("type").toInt()
                else throw ApiException2(message = "数据异常")
                // 返回处理逻辑-调用回调
                withContext(Dispatchers.Main) {
                    // dispatchResult runs inside the try, so a parse failure there is also
                    // reported through onError.
                    dispatchResult(type, callbacks, result, parsed)
                }
            } else if (callbacks.onError != null) {
                // 调用失败回调
                withContext(Dispatchers.Main) {
                    // A 5xx status gives a fixed server message. Other failed statuses use
                    // errorBody's text, and fall back to the status code when there is no
                    // error body.
                    val message = if (code in 500..599) "服务器异常: $code"
                    else reply.errorBody()?.string() ?: "网络异常：${reply.code()}"

                    callbacks.onError?.invoke(-1, message)
                }
            }
        } catch (e: Throwable) {
            AppLog.error("Api request throwable: [" + e.javaClass.simpleName + "]" + e.message)

            // Every thrown error, including ApiException2 for an empty body or missing code, is
            // logged and reported as onError with code -1.
            if (callbacks.onError != null) {
                // 调用失败回调
                withContext(Dispatchers.Main) { callbacks.onError?.invoke(-1, e.message ?: "未知错误") }
            }
            // With isSilent set, the exception is rethrown after onError, so onFinally below is
            // not reached.
            if (callbacks.isSilent) {
                throw e
            }
        }
        // 调用请求完成回调
        callbacks.onFinally?.let { finally -> withContext(Dispatchers.Main) { finally() } }
    }

    private fun dispatchResult(
        type: Int,
        callbacks: RequestCallbacks<ApiResponse<DataList<CallHistory>>>,
        data: String,
        parsed: JSONObject
    ) {
        // 0 delivers a parsed page, 1 a message, 12 logs the user out, and any other code goes to
        // onError with that code and the server message.
        when (type) {
            0 -> {
                // The last branch decodes the whole body with Gson through a TypeToken, keeping
                // the nested DataList<CallHistory> type; a null result throws ApiException2.
                callbacks.onParams?.let { params ->
                    val response: ApiResponse<DataList<CallHistory>> = when (ApiResponse::class) {
                        String::class -> data as ApiResponse<DataList<CallHistory>>
                        JSONObject::class -> parsed as ApiResponse<DataList<CallHistory>>
                        JsonResponse::class -> JsonResponse(parsed.optJSONArray("data") ?: JSONArray()).apply {
                            this.type = type
                            this.code = type
                            this.message = parsed.optString("message")
                        } as ApiResponse<DataList<CallHistory>>
                        else -> ApiServices.gson.fromJson<ApiResponse<DataList<CallHistory>>>(data, object :
                            TypeToken<ApiResponse<DataList<CallHistory>>>(){}.type) ?: throw ApiException2(-1, "解析数据异常")
                    }
                    params(response)
                }
            }

            1 -> callbacks.onSuccess?.invoke(parsed.optString("message") ?: "数据异常", data)
            // No request callback runs for this code, so the loading and paging state are left as
            // they were.
            12 -> AppHelper.logout(true)
            else -> callbacks.onError?.invoke(type, parsed.optString("message") ?: "数据异常")
        }
    }

    override fun shouldInit(): Boolean {
        // Without the extra the screen shows an error toast, finishes and returns false; otherwise
        // the base class decides.
        callUserInfo = intent?.getParcelableExtra("extra_call_user")
            ?: run {
                showErrorToast("数据异常")
                finish()
                return false
            }
        return super.shouldInit()
    }

    public override fun createViewBinding(): ActivityCallHistoryPersonDetailsBinding {
        return ActivityCallHistoryPersonDetailsBinding.inflate(layoutInflater)
    }

    override fun initView() {
        setTitle("通话详情")
        // 初始化
        with(viewBinding) {
            // 初始化 RecyclerView
            rvMain.layoutManager = LinearLayoutManager(this@CallHistoryPersonDetailsActivity)
            // Draws a 1dp light grey divider between rows.
            rvMain.addItemDecoration(
                RecyclerViewDivider.create()
                    .color(Color.parseColor("#F1F1F1"))
                    .size(DensityUtil2.dp2px(1))
                    .build()
            )
            rvMain.adapter = adapter
            // Reaching the list end asks loadNextPage for the following page.
            adapter.loadMoreModule.setOnLoadMoreListener { loadNextPage(this@CallHistoryPersonDetailsActivity) }
            setupHeader()

            // 显示加载页并加载数据
            showLoadingView()
            // The loading view stays until handleSuccess hides it or a first-page error replaces
            // it with the error view.
            loadData()
        }
    }
}
