/*
 * Shows news in tabs by first fetching a list of categories from the server, then building a
 * leading all-news tab plus one tab and NewsListFragment for each category. requestNewsList
 * registers handlers on RequestCallbacks and runs the HTTP call on the IO dispatcher. It reads a
 * numeric result code from the JSON body and passes the outcome back on the main thread to
 * onParams, onSuccess or onError, then onFinally. Selecting a tab moves the ViewPager, and the
 * pager's page listener moves the tab, so the two stay in step. standardFragmentAdapter is created
 * in initView and must exist before a category response is handled.
 */
package com.lorrovex.hyxs.ui.activity.common

import androidx.lifecycle.lifecycleScope
import app.binding.TabPagerBinding
import com.google.android.material.tabs.TabLayout
import com.google.gson.reflect.TypeToken
import com.lorrovex.hyxs.api.ApiService
import com.lorrovex.hyxs.api.ApiException2
import com.lorrovex.hyxs.api.ApiRequest
import com.lorrovex.hyxs.api.ApiRequestCatalog
import com.lorrovex.hyxs.api.ApiRequestForOutdated
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.api.ApiServices
import com.lorrovex.hyxs.api.BaseApiRequest
import com.lorrovex.hyxs.api.BaseResponse
import com.lorrovex.hyxs.api.JsonResponse
import com.lorrovex.hyxs.api.ParamLengthException
import com.lorrovex.hyxs.api.RequestCallbacks
import com.lorrovex.hyxs.api.RequestMethod
import com.lorrovex.hyxs.databean.CodeBS
import com.lorrovex.hyxs.helper.AppHelper
import com.lorrovex.hyxs.helper.AppLog
import com.lorrovex.hyxs.ui.adapter.FragmentListPagerAdapter
import com.lorrovex.hyxs.ui.bases.BaseBindActivity
import com.lorrovex.app.ui.fragment.NewsListFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.Response
import kotlin.reflect.KClass

class NewsActivity : BaseBindActivity<TabPagerBinding>(), TabLayout.OnTabSelectedListener {
    /**
     * Created in initView. onParams later gives it fragmentList and sets it as the pager adapter,
     * so initView must run before a successful response arrives.
     */
    private lateinit var standardFragmentAdapter: FragmentListPagerAdapter
    /**
     * One fragment per tab, in tab order. Index 0 is the all-news fragment, and index i+1 belongs
     * to the i-th category of the response.
     */
    private val fragmentList: MutableList<NewsListFragment> = mutableListOf()

    /**
     * Loads the category list for the user's enterprise and builds the tabs and pages from it.
     * Failures are reported through showErrorWithCode, and the loading view is hidden in
     * onFinally.
     */
    private fun requestNewsList() {
        showLoadingView()
        val scope = lifecycleScope
        val request: BaseApiRequest = ApiRequestCatalog.getWfflRequest()
        // The current user's enterprise key is the only value passed to request.setValue.
        val args = arrayOf(userInfo().teaEnterpriseKey)
        // This block only registers handlers. It is applied to a fresh RequestCallbacks inside the
        // coroutine, and each handler is then invoked on the main thread.
        val setup: RequestCallbacks<ApiResponse<MutableList<CodeBS>>>.() -> Unit = {
            onParams {
                fragmentList.clear()
                // The first page gets an empty id and the fixed all-news title, which shifts every
                // category by one position.
                fragmentList.add(NewsListFragment.newInstance(""))
                viewBinding.tabLayout.addTab(viewBinding.tabLayout.newTab().setText("全部资讯"))
                for (bs in it.data) {
                    fragmentList.add(NewsListFragment.newInstance(bs.codeALLID))
                    viewBinding.tabLayout.addTab(viewBinding.tabLayout.newTab().setText(bs.codeAllName))
                }

                standardFragmentAdapter.fragments = fragmentList
                // Keeping as many offscreen pages as there are fragments stops any category list
                // from being destroyed while the user swipes.
                viewBinding.viewPager.offscreenPageLimit = standardFragmentAdapter.count
                // Swiping the pager updates the selected tab, while onTabSelected handles the
                // opposite direction.
                viewBinding.viewPager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(viewBinding.tabLayout))
                viewBinding.viewPager.adapter = standardFragmentAdapter
            }
            onSuccess { message, _ ->
                showInfoToast(message)
            }
            onError { code, error ->
                showErrorWithCode(code, error)
            }
            onFinally {
                hideStateViews()
            }
        }
        val services: ApiService = ApiServices.apiService
        scope.launch(Dispatchers.IO) {
            val callbacks = RequestCallbacks<ApiResponse<MutableList<CodeBS>>>()
            callbacks.setup()
            try {
                callbacks.onStart?.let { start ->
                    withContext(Dispatchers.Main) { start() }
                }
                // An ApiRequest chooses the HTTP verb. For POST and PUT, isAssemblyParameters
                // picks the built body over the raw parameter map, and PUT also sends the files
                // from buildFile. Any other verb throws ParamLengthException, which reaches the
                // catch below and becomes onError(-1, message).
                val response: Response<String> = if (request is ApiRequest) {
                    request.setValue(*args)
                    when (request.requestMethod) {
                        RequestMethod.GET -> services.getByQuery(request.function, request.parameters)
                        RequestMethod.POST -> services.post(
                            request.function,
                            if (request.isAssemblyParameters) request.build<Any>() else request.parameters
                        )
                        RequestMethod.PUT -> services.put(
                            request.function,
                            if (request.isAssemblyParameters) request.build<Any>() else request.parameters,
                            request.buildFile()
                        )
                        else -> throw ParamLengthException("Unknown Request Method...")
                    }
                } else {
                    // Any request type other than ApiRequest or ApiRequestForOutdated is rejected
                    // here with ParamLengthException.
                    if (request !is ApiRequestForOutdated) {
                        throw ParamLengthException("Unknown Request Body...")
                    }
                    @Suppress("UNCHECKED_CAST")
                    ApiServices.apiService.postFormStreaming(
                        request.function,
                        request.setValue(*args).build() as Map<String, Any>
                    )
                }

                val httpCode = response.code()
                if (response.isSuccessful) {
                    // A successful HTTP status with a null body is treated as an error and ends in
                    // onError(-1, ...).
                    val body = response.body() ?: throw ApiException2(message = "数据异常")
                    val json = JSONObject(body)
                    // the result code is read from "code", or from "type" for older responses
                    val resultCode = if (json.has("code")) {
                        json.optString("code").toInt()
                    } else {
                        if (!json.has("type")) {
                            throw ApiException2(message = "数据异常")
                        }
                        json.optString("type").toInt()
                    }
                    // All callbacks touch views, so dispatch switches to the main thread first.
                    withContext(Dispatchers.Main) {
                        when (resultCode) {
                            0 -> callbacks.onParams?.let { onParams ->
                                val type: KClass<*> = ApiResponse::class
                                @Suppress("UNCHECKED_CAST")
                                val data: ApiResponse<MutableList<CodeBS>> = when (type) {
                                    String::class -> body as ApiResponse<MutableList<CodeBS>>
                                    JsonResponse::class -> {
                                        val jsonResponse: BaseResponse =
                                            JsonResponse(json.optJSONArray("data") ?: JSONArray())
                                        jsonResponse.type = resultCode
                                        jsonResponse.code = resultCode
                                        jsonResponse.message = json.optString("message")
                                        jsonResponse as ApiResponse<MutableList<CodeBS>>
                                    }
                                    JSONObject::class -> json as ApiResponse<MutableList<CodeBS>>
                                    else -> ApiServices.gson.fromJson<ApiResponse<MutableList<CodeBS>>>(
                                        body,
                                        object : TypeToken<ApiResponse<MutableList<CodeBS>>>() {}.type
                                    ) ?: throw ApiException2(-1, "解析数据异常")
                                }
                                onParams(data)
                            }
                            // Result 1 passes the message and the raw body to onSuccess.
                            1 -> callbacks.onSuccess?.invoke(json.optString("message") ?: "数据异常", body)
                            // Result 12 logs the user out and calls none of the callbacks.
                            12 -> AppHelper.logout(true)
                            else -> callbacks.onError?.invoke(resultCode, json.optString("message") ?: "数据异常")
                        }
                    }
                } else {
                    callbacks.onError?.let { error ->
                        withContext(Dispatchers.Main) {
                            // For example, a 503 response yields the server-error text with 503. A
                            // 404 with a blank error body falls back to the network-error text
                            // with 404.
                            val message = if (httpCode in 500..599) {
                                "服务器异常: $httpCode"
                            } else {
                                response.errorBody()?.string()?.takeIf { it.isNotBlank() } ?: "网络异常：${response.code()}"
                            }
                            error(-1, message)
                        }
                    }
                }
            } catch (e: Throwable) {
                // Every exception from building, sending or parsing ends here, including those
                // thrown inside the main-thread blocks.
                AppLog.e("Api request throwable: [${e.javaClass.simpleName}]${e.message}")
                callbacks.onError?.let { error ->
                    withContext(Dispatchers.Main) { error(-1, e.message ?: "未知错误") }
                }
                // When isSilent is set, the throwable is rethrown after onError. The coroutine
                // then stops, so onFinally is not reached.
                if (callbacks.isSilent) {
                    throw e
                }
            }
            // Runs after any handled outcome, whether success, error code or caught exception, and
            // hides the loading view.
            callbacks.onFinally?.let { onFinally ->
                withContext(Dispatchers.Main) { onFinally() }
            }
        }
    }

    override fun createViewBinding(): TabPagerBinding {
        return TabPagerBinding.inflate(layoutInflater)
    }

    override fun initData() {
        requestNewsList()
    }

    override fun initView() {
        setTitle("新闻资讯")
        // Registers this activity so that tab clicks drive the pager.
        viewBinding.tabLayout.addOnTabSelectedListener(this)
        standardFragmentAdapter = FragmentListPagerAdapter(supportFragmentManager)
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        tab?.let {
            // The pager moves only when the tab position does not exceed viewPager.childCount.
            if (it.position <= viewBinding.viewPager.childCount) {
                viewBinding.viewPager.currentItem = it.position
            }
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {}

    override fun onTabReselected(tab: TabLayout.Tab) {}
}
