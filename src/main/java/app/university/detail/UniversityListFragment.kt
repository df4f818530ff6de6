/*
 * Shows a paged list of universities fetched from one server endpoint, filtered by a show type and
 * achievement arguments given to newInstance. checkLoginState copies those arguments into fields
 * before any load. loadData, onLoadMore, refresh and the error-view retry all call requestData,
 * which runs the HTTP call on the IO dispatcher and hands each outcome to main-thread handlers
 * bound in setupApiRequest. pageIndex is the shared paging state: zero replaces the list and
 * drives the loading, empty and error views, while higher pages append or roll back. Tapping an
 * item opens its introduction, and an optional footer opens the order screen.
 */
package app.university.detail

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.RecyclerListBinding3
import app.ui.adapter.UniversityAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.api.ApiException2
import com.lorrovex.hyxs.api.ApiRequest
import com.lorrovex.hyxs.api.ApiRequestForOutdated
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.api.ApiServices
import com.lorrovex.hyxs.api.BaseApiRequest
import com.lorrovex.hyxs.api.UniversityApi
import com.lorrovex.hyxs.api.ParamLengthException
import com.lorrovex.hyxs.api.RequestCallbacks
import com.lorrovex.hyxs.api.RequestMethod
import com.lorrovex.hyxs.databean.UniversityDataList
import com.lorrovex.hyxs.helper.AppHelper
import com.lorrovex.hyxs.helper.AppLog
import com.lorrovex.hyxs.ui.bases.BaseBindFragment
import com.lorrovex.hyxs.ui.university.UniversityIntroductionActivity
import com.lorrovex.hyxs.ui.university.UniversityMatchActivity
import com.lorrovex.hyxs.ui.university.UniversityOrderActivity
import com.google.gson.reflect.TypeToken
import com.chad.library.adapter.base.BaseQuickAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * Acts as its own item-click and load-more listener; initViews registers both on the adapter.
 */
class UniversityListFragment : BaseBindFragment<RecyclerListBinding3>(), OnItemClickListener, OnLoadMoreListener {

    /**
     * Picks one sublist of the response: 0 shows second, 1 shows first, 2 shows three, and any
     * other value makes onRequestSuccess throw.
     */
    private var showType = 0

    /**
     * Sent to the server as the string "1" when true and "0" when false.
     */
    private var achievement = false

    private var achievementKey = ""

    /**
     * Zero-based page sent with each request; zero marks the first page, which replaces the list
     * instead of appending.
     */
    private var pageIndex = 0

    private val adapter: UniversityAdapter = UniversityAdapter()

    private fun requestData() {
        val api: BaseApiRequest = UniversityApi.getUniversityAchievementPage()
        // Values are passed positionally to setValue, so their order is part of the request
        // contract; page 2 sends 2 followed by PAGE_SIZE 10.
        val params = arrayOf<Any>(student.relKey, student.userKey, if (achievement) "1" else "0", achievementKey, pageIndex, PAGE_SIZE)
        val apiService = ApiServices.getRestfulService()
        lifecycleScope.launch(Dispatchers.IO) {
            val callbacks = RequestCallbacks<ApiResponse<UniversityDataList>>()
            // Handlers are bound before onStart runs so every later step finds them set.
            setupApiRequest(callbacks)
            try {
                // Callbacks touch views, so each is switched to the main dispatcher because this
                // coroutine runs on IO.
                callbacks.onStart?.let { onStart -> withContext(Dispatchers.Main) { onStart.invoke() } }
                // ApiRequest picks a GET query, JSON POST or multipart PUT from its method; any
                // other request kind or method throws and lands in the catch below.
                val response = when (api) {
                    is ApiRequest -> {
                        api.setValue(*params)
                        when (api.requestMethod) {
                            RequestMethod.GET -> apiService.getByQuery(api.function, api.parameters)
                            RequestMethod.POST -> {
                                val body = if (api.isAssemblyParameters) api.build<Any>() else api.parameters
                                apiService.postJson(api.function, body)
                            }
                            RequestMethod.PUT -> {
                                val body = if (api.isAssemblyParameters) api.build<Any>() else api.parameters
                                apiService.uploadMultipart(api.function, body, api.buildFile())
                            }
                            else -> throw ParamLengthException("Unknown Request Method...")
                        }
                    }
                    is ApiRequestForOutdated -> {
                        val body = api.setValue(*params).build<Map<String, Any>>()
                        ApiServices.getApiService().postFormStreaming(api.function, body as Map<String, Any>)
                    }
                    else -> throw ParamLengthException("Unknown Request Body...")
                }
                val code = response.code()
                if (response.isSuccessful) {
                    val result = response.body() ?: throw ApiException2(message = "数据异常")
                    val parsed = JSONObject(result)
                    // Status comes from "code" if present, else "type"; {"type":"3"} gives 3,
                    // while a missing field or non-numeric text throws.
                    val type = if (parsed.has("code")) {
                        (parsed.optString("code").toInt())
                    } else if (parsed.has("type")) {
                        (parsed.optString("type").toInt())
                    } else {
                        throw ApiException2(message = "数据异常")
                    }
                    withContext(Dispatchers.Main) {
                        // A status of 0 parses the typed payload; 1 goes to onSuccess, 12 logs the
                        // user out, and any other value goes to onError with the server message.
                        if (type != 0) {
                            val msg = (parsed.optString("message") ?: "数据异常")
                            when (type) {
                                1 -> callbacks.onSuccess?.invoke(msg, result)
                                12 -> AppHelper.logout(true)
                                else -> callbacks.onError?.invoke(type, msg)
                            }
                        } else {
                            // Parsing happens only when onParams is set; a null Gson result throws
                            // inside this main-thread block and is reported by the catch.
                            callbacks.onParams?.let { onParams ->
                                val apiResponse: ApiResponse<UniversityDataList>? =
                                    ApiServices.getGson().fromJson(result, object : TypeToken<ApiResponse<UniversityDataList>>() {}.type)
                                if (apiResponse == null) throw ApiException2(code = -1, message = "解析数据异常")
                                onParams.invoke(apiResponse)
                            }
                        }
                    }
                } else {
                    // A 5xx status such as 503 gets a fixed message with the code; other failures
                    // prefer the error body text, falling back to the status code.
                    val msg = if (code in 500..599) {
                        ("服务器异常: ${code}")
                    } else {
                        response.errorBody()?.string() ?: ("网络异常：${response.code()}")
                    }
                    withContext(Dispatchers.Main) { callbacks.onError?.invoke(-1, msg) }
                }
            } catch (throwable: Throwable) {
                // Every exception, including the status and parse errors thrown above, is logged
                // and reported to onError as code -1.
                AppLog.error("Api request throwable: [${throwable::class.java.simpleName}]${throwable.message}")
                withContext(Dispatchers.Main) { callbacks.onError?.invoke(-1, throwable.message ?: "未知错误") }
                // With isSilent set the throwable is rethrown after reporting, so onFinally is
                // skipped.
                if (callbacks.isSilent) throw throwable
            }
            callbacks.onFinally?.let { onFinally -> withContext(Dispatchers.Main) { onFinally.invoke() } }
        }
    }

    private fun setupApiRequest(callbacks: RequestCallbacks<ApiResponse<UniversityDataList>>) {
        callbacks.onStart = { reloadIfFirstPage() }
        callbacks.onParams = { data -> onRequestSuccess(data) }
        // A server status of 1 is routed to onRequestFailure along with the raw JSON.
        callbacks.onSuccess = { msg, json -> onRequestFailure(msg, json) }
        callbacks.onError = { code, msg -> onRequestError(code, msg) }
    }

    /**
     * Only the first page shows the full loading view; later pages use the adapter's load-more
     * indicator.
     */
    private fun reloadIfFirstPage() {
        if (pageIndex == 0) {
            showLoadingView()
        }
    }

    private fun onRequestSuccess(data: ApiResponse<UniversityDataList>) {
        val list = when (showType) {
            0 -> data.data.second.list
            1 -> data.data.first.list
            2 -> data.data.three.list
            else -> throw IllegalArgumentException("unknown show type: $showType!")
        }
        // The first page replaces the items and, when hosted by UniversityMatchActivity, passes
        // the charge flag up; uncharged results end paging and add the order footer, charged ones
        // remove footers.
        if (pageIndex == 0) {
            adapter.setNewInstance(list)
            val activity = requireActivity()
            if (activity is UniversityMatchActivity) {
                activity.initReport()
                activity.setCharged(data.data.isCharge)
            }
            if (!data.data.isCharge) {
                addEmptyFooter()
            } else {
                adapter.removeAllFooterView()
            }
            hideStateViews()
        } else {
            adapter.addData(list)
        }
        // Runs for every page so the load-more module accepts the next scroll trigger.
        adapter.loadMoreModule.loadMoreComplete()
    }

    /**
     * Only the first page clears the list and shows the empty view; paging ends for any page.
     */
    private fun onRequestFailure(msg: String, json: String) {
        if (pageIndex == 0) {
            showWarningToast(msg)
            showEmptyView()
            adapter.setNewInstance(null)
        }
        adapter.loadMoreModule.loadMoreEnd(false)
    }

    private fun onRequestError(code: Int, msg: String) {
        showErrorWithCode(code, msg)
        if (pageIndex == 0) {
            // pageIndex stays 0 here, so the retry reloads the first page.
            showErrorView { retryRequest() }
        } else {
            // onLoadMore already incremented pageIndex, so stepping back makes the next load-more
            // retry the same page; a failed page 3 returns to 2.
            --pageIndex
            adapter.loadMoreModule.loadMoreFail()
        }
    }

    private fun retryRequest() {
        // 点击错误页重试
        requestData()
    }

    /**
     * Paging ends before the footer is added, and any existing footer is removed so repeated
     * first-page loads leave only one.
     */
    private fun addEmptyFooter() {
        adapter.loadMoreModule.loadMoreEnd(true)
        showWarningToast("订购星航择校服务，查看更多推荐院校")
        if (adapter.footerLayoutCount > 0) {
            adapter.removeAllFooterView()
        }
        val footer = LayoutInflater.from(requireContext()).inflate(R.layout.layout_order_report, null)
        footer.findViewById<LinearLayout>(R.id.order_report).setOnClickListener { onOrderClick(it) }
        footer.findViewById<TextView>(R.id.hint).text = "订购星航择校服务，查看更多推荐院校"
        adapter.addFooterView(footer)
    }

    private fun onOrderClick(view: View) {
        // The result is forwarded only when the host activity is UniversityMatchActivity.
        startActivityForResult(UniversityOrderActivity::class) { resultCode, data -> onActivityResult(resultCode, data) }
    }

    private fun onActivityResult(resultCode: Int, data: Intent?) {
        val activity = requireActivity()
        if (activity is UniversityMatchActivity) {
            activity.onResult(resultCode)
        }
    }

    override fun isLazyLoad(): Boolean = ENABLE_LOAD_LAZY

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): RecyclerListBinding3 = RecyclerListBinding3.inflate(inflater, container, false)

    /**
     * Increments before requesting; onRequestError undoes this when the page fails.
     */
    override fun onLoadMore() {
        ++pageIndex
        requestData()
    }

    override fun onItemClick(baseAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val intent = Intent(requireContext(), UniversityIntroductionActivity::class.java)
        // The cast throws if the clicked item is not Parcelable.
        intent.putExtra("ec_data", adapter.data[position] as Parcelable)
        requireContext().startActivity(intent)
    }

    /**
     * getInt and getBoolean return defaults for absent keys, so this fails only when the bundle is
     * missing or the key string is absent; then a toast shows, the fields keep their defaults, and
     * false is returned.
     */
    override fun checkLoginState(): Boolean {
        val type = arguments?.getInt(ARGS_SHOW_TYPE)
        val achi = arguments?.getBoolean(ARGS_ACHIEVEMENT)
        val achiKey = arguments?.getString(ARGS_ACHIEVEMENT_KEY)
        return if (type == null || achi == null || achiKey == null) {
            showErrorToast("数据异常")
            false
        } else {
            showType = type
            achievement = achi
            achievementKey = achiKey
            super.checkLoginState()
        }
    }

    override fun loadData() {
        requestData()
    }

    /**
     * Load-more, the empty view, the click listener and a header are set up on the adapter before
     * any data arrives.
     */
    override fun initViews() {
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(context)
        viewBinding.recyclerView.adapter = adapter
        adapter.loadMoreModule.isEnableLoadMore = true
        adapter.loadMoreModule.setOnLoadMoreListener(this)
        adapter.setEmptyView(R.layout.layout_empty_universities)
        adapter.setOnItemClickListener(this)
        val header = LayoutInflater.from(context).inflate(R.layout.list_item_university_title, viewBinding.recyclerView, false)
        adapter.addHeaderView(header)
    }

    /**
     * Resets to the first page so the result replaces the list rather than appending.
     */
    fun refresh() {
        pageIndex = 0
        requestData()
    }

    companion object{

        private const val ARGS_SHOW_TYPE = "args_show_type"
        private const val ARGS_ACHIEVEMENT = "args_achievement"
        private const val ARGS_ACHIEVEMENT_KEY = "args_achievement_key"

        private const val ENABLE_LOAD_LAZY = true

        private const val PAGE_SIZE = 10

        /**
         * Puts all three arguments in the bundle, which checkLoginState requires before loading.
         */
        fun newInstance(showType: Int, achievement: Boolean, achievementKey: String): UniversityListFragment {
            return UniversityListFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARGS_SHOW_TYPE, showType)
                    putBoolean(ARGS_ACHIEVEMENT, achievement)
                    putString(ARGS_ACHIEVEMENT_KEY, achievementKey)
                }
            }
        }
    }
}
