/*
 * Shows a paged list of universities for a key passed in the fragment arguments and opens a detail
 * screen when an item is tapped. loadData and onLoadMore both end in requestPage, which runs the
 * request on the IO dispatcher, reads the numeric result code from the JSON body and calls
 * onRequestDone, onRequestError or onRequestFailure on the main thread. The shared page counter
 * decides whether results replace or extend the list, and whether a problem shows an empty or
 * error view or changes the load-more state. checkLoginState assigns majorKey, and requestPage
 * reads it.
 */
package app.university.detail

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.PlainRefreshRecyclerBinding
import app.ui.adapter.UniversityAdapter
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.google.gson.reflect.TypeToken
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.api.ApiException2
import com.lorrovex.hyxs.api.ApiRequest
import com.lorrovex.hyxs.api.ApiRequestForOutdated
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.api.ApiServices
import com.lorrovex.hyxs.api.BaseApiRequest
import com.lorrovex.hyxs.api.BaseResponse
import com.lorrovex.hyxs.api.HttpMethod
import com.lorrovex.hyxs.api.JsonResponse
import com.lorrovex.hyxs.api.RequestCallbacks
import com.lorrovex.hyxs.api.UniversityApi
import com.lorrovex.hyxs.api.ParamLengthException
import com.lorrovex.hyxs.databean.UniversityDataList
import com.lorrovex.hyxs.helper.AppHelper
import com.lorrovex.hyxs.helper.AppLog
import com.lorrovex.hyxs.ui.bases.BaseBindFragment
import com.lorrovex.hyxs.ui.university.UniversityIntroductionActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject
import kotlin.reflect.KClass

class UniversityListFragment2 : BaseBindFragment<PlainRefreshRecyclerBinding>(), OnLoadMoreListener,
    OnItemClickListener {

    companion object Factory {

        /**
         * The key is stored under "ec_data", the same name checkLoginState reads back.
         */
        fun newInstance(key: String): UniversityListFragment2 {
            val bundle = Bundle()
            bundle.putString("ec_data", key)
            val fragment = UniversityListFragment2()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Assigned in checkLoginState and sent as the first request value, so it must be set before
     * requestPage runs.
     */
    private lateinit var majorKey: String

    /**
     * Zero-based page index; 0 makes the result handlers replace the list rather than append to
     * it.
     */
    private var page = 0

    private val enabled = true
    private val adapter = UniversityAdapter()

    override fun isLazyLoad(): Boolean {
        return enabled
    }

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): PlainRefreshRecyclerBinding {
        return PlainRefreshRecyclerBinding.inflate(inflater, container, false)
    }

    override fun onItemClick(baseAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val intent = Intent(fragmentActivity, UniversityIntroductionActivity::class.java)
        intent.putExtra("ec_data", adapter.data[position] as Parcelable)
        startActivity(intent)
    }

    /**
     * The page is advanced before the request; onRequestFailure steps it back so a retry asks for
     * the same page.
     */
    override fun onLoadMore() {
        page++
        requestPage()
    }

    override fun checkLoginState(): Boolean {
        // If "ec_data" is missing, majorKey stays unset and false is returned without consulting
        // the base check.
        arguments?.getString("ec_data")?.let {
            majorKey = it
            return super.checkLoginState()
        }
        return false
    }

    /**
     * Also reached through retryLoad after a first-page failure, so the loading view covers
     * retries too.
     */
    override fun loadData() {
        showLoadingView()
        requestPage()
    }

    override fun initViews() {
        viewBinding.recyclerView.setPadding(
            0,
            SizeUtils.dp2px(32f),
            0,
            0
        )
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(context)
        viewBinding.recyclerView.adapter = adapter
        // With load-more enabled and this fragment as listener, reaching the end of the list calls
        // onLoadMore.
        adapter.loadMoreModule.isEnableLoadMore = true
        adapter.loadMoreModule.setOnLoadMoreListener(this)
        adapter.setEmptyView(R.layout.layout_empty)
        adapter.setOnItemClickListener(this)
    }

    private fun requestPage() {
        val request: BaseApiRequest = UniversityApi.getUniversityKeyPage()
        // The values are applied to the request by setValue in order: the key, the current page
        // and a page size of 10.
        val values = arrayOf<Any>(majorKey, page, 10)
        // onParams receives parsed data on result code 0, onSuccess gets the message on code 1,
        // and onError gets every other code, HTTP failure and caught exception.
        val configure: RequestCallbacks<ApiResponse<UniversityDataList>>.() -> Unit = {
            onParams {
                onRequestDone(it)
            }
            onSuccess { message, _ ->
                onRequestError(message)
            }
            onError { code, error ->
                onRequestFailure(code, error)
            }
        }
        val service = ApiServices.restfulService
        // The request runs on IO and each callback is switched to Main because the handlers touch
        // views; lifecycleScope ties the work to the fragment's lifecycle.
        lifecycleScope.launch(Dispatchers.IO) {
            val callbacks = RequestCallbacks<ApiResponse<UniversityDataList>>()
            callbacks.configure()
            try {
                callbacks.onStart?.let { start ->
                    withContext(Dispatchers.Main) { start() }
                }
                // ApiRequest is dispatched by its HTTP method, ApiRequestForOutdated is posted as
                // a form map, and any other type throws, which the catch below reports.
                val response = when (request) {
                    is ApiRequest -> {
                        request.setValue(*values)
                        when (request.requestMethod) {
                            HttpMethod.GET -> service.getByQuery(request.function, request.parameters)
                            HttpMethod.POST -> service.postJson(
                                request.function,
                                if (request.isAssemblyParameters) request.build<Any>() else request.parameters
                            )
                            HttpMethod.PUT -> service.uploadMultipart(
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
                val httpCode = response.code()
                if (response.isSuccessful) {
                    val body = response.body() ?: throw ApiException2(message = "数据异常")
                    val json = JSONObject(body)
                    // "code" is preferred and "type" is the fallback; a body with neither throws,
                    // and a non-numeric value makes toInt throw, both ending in onError with -1.
                    val resultCode = if (json.has("code")) {
                        json.optString("code").toInt()
                    } else {
                        if (!json.has("type")) {
                            throw ApiException2(message = "数据异常")
                        }
                        json.optString("type").toInt()
                    }
                    // Result code 0 delivers data, 1 a failure message, 12 is passed to AppHelper, others are errors
                    withContext(Dispatchers.Main) {
                        when (resultCode) {
                            0 -> callbacks.onParams?.let { onSuccess ->
                                // Convert the body according to the expected response type
                                val kClass: KClass<*> = ApiResponse::class
                                // kClass is ApiResponse::class, so none of the String,
                                // JsonResponse or JSONObject branches match and the body is parsed
                                // by Gson with UniversityListType; a null parse result throws.
                                val data = when (kClass) {
                                    String::class -> body as ApiResponse<UniversityDataList>
                                    JsonResponse::class -> {
                                        val jsonResponse: BaseResponse =
                                            JsonResponse(json.optJSONArray("data") ?: JSONArray())
                                        jsonResponse.type = resultCode
                                        jsonResponse.code = resultCode
                                        jsonResponse.message = json.optString("message")
                                        jsonResponse as ApiResponse<UniversityDataList>
                                    }
                                    JSONObject::class -> json as ApiResponse<UniversityDataList>
                                    else -> ApiServices.gson.fromJson<ApiResponse<UniversityDataList>>(
                                        body,
                                        UniversityListType().type
                                    ) ?: throw ApiException2(-1, message = "解析数据异常")
                                }
                                onSuccess(data)
                            }
                            1 -> callbacks.onSuccess?.invoke(json.optString("message") ?: "数据异常", body)
                            // Code 12 calls AppHelper.logout(true) and no fragment handler runs,
                            // so this fragment's loading state is left as it was.
                            12 -> AppHelper.logout(true)
                            else -> callbacks.onError?.invoke(resultCode, json.optString("message") ?: "数据异常")
                        }
                    }
                } else {
                    callbacks.onError?.let { onError ->
                        withContext(Dispatchers.Main) {
                            // Server errors (500 to 599) get a fixed message with the HTTP code;
                            // for any other unsuccessful status the error body's text is used,
                            // falling back to the HTTP code only when there is no error body.
                            val message = if (httpCode in 500 until 600) {
                                "服务器异常: $httpCode"
                            } else {
                                response.errorBody()?.string() ?: "网络异常：${response.code()}"
                            }
                            // The handler always receives -1 here, so the HTTP status reaches it
                            // only inside the message; for example 503 yields the fixed server
                            // text ending in 503.
                            onError(-1, message)
                        }
                    }
                }
            } catch (e: Throwable) {
                // Network, parsing and result-code exceptions all land here; each is logged with
                // its class name and then reported as code -1.
                AppLog.error("Api request throwable: [${e.javaClass.simpleName}]${e.message}")
                callbacks.onError?.let { onError ->
                    withContext(Dispatchers.Main) { onError(-1, e.message ?: "未知错误") }
                }
                // With isSilent set, the throwable is rethrown after onError, leaving the
                // coroutine before onFinally runs.
                if (callbacks.isSilent) {
                    throw e
                }
            }
            // Reached after every completed response and after any caught error that was not
            // rethrown.
            callbacks.onFinally?.let { finish ->
                withContext(Dispatchers.Main) { finish() }
            }
        }
    }

    private fun onRequestDone(result: ApiResponse<UniversityDataList>) {
        hideStateViews()
        // Page 0 covers both the first load and retries after a first-page failure, so the list is
        // replaced.
        if (page == 0) {
            adapter.setNewInstance(result.data.list)
            // The header is added only once; a later page-0 reload keeps the existing header and
            // its earlier count text.
            if (adapter.headerLayoutCount == 0) {
                val header = TextView(context)
                val dp8 = SizeUtils.dp2px(8f)
                header.setPadding(dp8, dp8, dp8, dp8)
                header.gravity = Gravity.CENTER
                header.textSize = 13f
                header.setTextColor(ContextCompat.getColor(fragmentActivity, R.color.white_0))
                header.text = "共有${result.data.count}所院校开设此专业"
                adapter.addHeaderView(header)
            }
        } else {
            adapter.addData(result.data.list)
        }
        // Every delivered page re-enables load-more; the end of the list is marked only in
        // onRequestError.
        adapter.loadMoreModule.loadMoreComplete()
    }

    private fun onRequestError(error: String) {
        showWarningToast(error)
        // Result code 1 on the first page shows the empty view; on a later page it marks the list
        // as finished so no further pages are requested.
        if (page == 0) {
            showEmptyView()
        } else {
            adapter.loadMoreModule.loadMoreEnd()
        }
    }

    private fun onRequestFailure(code: Int, message: String) {
        showErrorWithCode(code, message)
        // A first-page failure shows an error view whose retry calls loadData; on a later page the
        // counter is rolled back and load-more is marked failed so the same page can be requested
        // again.
        if (page == 0) {
            showErrorView(::retryLoad)
        } else {
            page--
            adapter.loadMoreModule.loadMoreFail()
        }
    }

    private fun retryLoad() {
        loadData()
    }

    /**
     * Subclassing TypeToken captures the full generic type, so Gson can build ApiResponse with
     * UniversityDataList inside.
     */
    private class UniversityListType : TypeToken<ApiResponse<UniversityDataList>>()

}
