/*
 * Drives the university home screen: a pull-to-refresh news list under a header of shortcut
 * entries and membership status, plus a summary card showing the student's score, rank and
 * province/type. loadData starts three separate requests (personal setting, news and membership
 * status), and only the news request ends the refresh animation. The personal setting is saved
 * through UniversitySettingHelper so onResume can repaint the summary card without a network call.
 * The match and analysis entries first pass an agreement check that may require signing before the
 * target screen opens. A private generic helper routes a raw HTTP response to callbacks by its
 * business code.
 */
package com.lorrovex.hyxs.ui.fragment.homepage

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.api.DataList
import com.lorrovex.hyxs.api.UniversityApi
import com.lorrovex.hyxs.api.apiRequest
import com.lorrovex.hyxs.databean.UserAgreement
import com.lorrovex.hyxs.databean.UniversityNews
import com.lorrovex.hyxs.databean.UniversityOrderPackageApi
import com.lorrovex.hyxs.helper.LocalKvStore
import com.lorrovex.hyxs.helper.UniversitySettingHelper
import com.lorrovex.hyxs.helper.UniversityPersonalHelper
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.ui.activity.common.WebActivity
import com.lorrovex.hyxs.ui.adapter.UniversityNewsAdapter
import com.lorrovex.hyxs.ui.bases.BaseBindFragment
import com.lorrovex.hyxs.ui.popup.AgreementSignPopup
import com.lorrovex.hyxs.ui.university.SubjectIntroductionActivity
import com.lorrovex.hyxs.ui.university.UniversityAnalysisActivity
import com.lorrovex.hyxs.ui.university.UniversityFilterActivity
import com.lorrovex.hyxs.ui.university.UniversityMatchActivity
import com.lorrovex.hyxs.ui.university.UniversityNewsActivity
import com.lorrovex.hyxs.ui.university.UniversityOrderActivity
import com.lorrovex.hyxs.ui.university.UniversityPersonalSettingActivity
import com.lorrovex.hyxs.ui.university.UniversityQueryActivity
import com.lorrovex.hyxs.widget.recycler.RecyclerViewDivider
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.scwang.smart.refresh.layout.api.RefreshLayout
import app.binding.RefreshListCardBinding
import com.lorrovex.hyxs.api.ApiException
import com.lorrovex.hyxs.api.ApiRequest
import com.lorrovex.hyxs.api.ApiRequestForOutdated
import com.lorrovex.hyxs.api.ApiServices
import com.lorrovex.hyxs.api.BaseApiRequest
import com.lorrovex.hyxs.api.JsonResponse
import com.lorrovex.hyxs.api.ParamLengthException
import com.lorrovex.hyxs.api.RequestCallbacks
import com.lorrovex.hyxs.api.RequestMethod
import com.lorrovex.hyxs.helper.AppHelper
import com.lorrovex.hyxs.helper.AppLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

class UniversityHomeFragment :
    BaseBindFragment<RefreshListCardBinding>(),
    OnItemClickListener {

    /**
     * DELAY_REFRESH_MS is read only by delayedRefresh; newInstance attaches an empty arguments
     * Bundle, so the fragment needs no arguments.
     */
    companion object {
        /** 延迟刷新时长（毫秒） */
        private const val DELAY_REFRESH_MS = 5000L

        fun newInstance(): UniversityHomeFragment {
            val args = Bundle()
            val fragment = UniversityHomeFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun getTitleBarId(): Int = R.id.titleBar

    fun isTitleBarEnabled(): Boolean = true

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): RefreshListCardBinding {
        return RefreshListCardBinding.inflate(inflater, container, false)
    }

    override fun onViewReady() {
        // loadData runs here only when isDataPending() returns false; otherwise this early return
        // skips the first load.
        if (isDataPending()) return
        loadData()
    }

    /**
     * A single adapter instance is built with the fragment and shared by initViews, loadNews and
     * onItemClick, so header, footer and data changes all go through it.
     */
    private val newsAdapter = UniversityNewsAdapter()

    /**
     * Stays null until setupHeaderView runs from initViews; requestMembershipStatus writes through
     * headerView?.let, so a membership result that arrives before the header exists is dropped.
     */
    private var headerView: View? = null

    override fun loadData() {
        // 刷新本地数据
        UniversityPersonalHelper.getPersonalSetting(this.student.relKey, lifecycleScope) {
            // 请求成功
            onSuccess {
                // The setting is saved before the card texts are filled, so onResume can later
                // repaint the same values from the saved copy.
                UniversitySettingHelper.saveUniversitySetting(it.data)
                binding.statusText.text = it.data.user.score
                binding.subtitleText.text = "位次: ${it.data.user.rank}"
                binding.titleText.text = "${it.data.user.provinceText}  ${it.data.user.typeText}"
            }
            // 请求错误
            onLoadEnd { _, _ ->
                UniversitySettingHelper.saveUniversitySetting(null)
                binding.statusText.text = ""
                binding.subtitleText.text = ""
                binding.titleText.text = ""
            }
        }
        loadNews()
        // A budget of 3 gives at most three attempts: an error at 3 retries with 2, an error at 2
        // retries with 1, and an error at 1 computes 0 and stops.
        requestMembershipStatus(3)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // A pull-to-refresh repeats the full load; the refresh indicator is finished only in
        // loadNews's onFinally.
        loadData()
    }

    override fun initViews() {
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.addItemDecoration(
            RecyclerViewDivider.builder()
                .color(ContextCompat.getColor(fragmentActivity, R.color.black_f3))
                .size(1)
                .build()
        )
        binding.recyclerView.adapter = newsAdapter
        // Keeps the header visible together with the empty view when the news list has no items.
        newsAdapter.headerWithEmptyEnable = true
        // setupHeaderView must run first because it is what assigns headerView; if it ran after
        // this block, the let on the next line would add no header.
        setupHeaderView(binding.recyclerView)
        headerView?.let { newsAdapter.addHeaderView(it) }
        val footerView = LayoutInflater.from(context).inflate(R.layout.layout_header_footer_view,
            binding.recyclerView, false)
        newsAdapter.addFooterView(footerView)
        newsAdapter.setEmptyView(R.layout.layout_empty_view)
        // Load-more is switched off, so the list shows only what loadNews sets in one call.
        newsAdapter.loadMoreModule.isEnableLoadMore = false
        newsAdapter.setOnItemClickListener(this@UniversityHomeFragment)
        binding.headerLayout.setOnClickListener(::openQueryActivity)
        binding.cardView.setOnClickListener(::openPersonalSetting)
        enableRefresh()
    }

    /**
     * 加载新闻
     */
    private fun loadNews() {
        // 1. 优先从本地缓存读取并展示
        LocalKvStore.getValue("university_news").takeIf { it.isNotBlank() }?.let { cachedValue ->
            try {
                // The UniversityNewsListType token keeps the element type at runtime so Gson
                // builds UniversityNews objects. Any parse or cast failure is swallowed, leaving
                // the adapter's current data in place.
                val cachedNews = Gson().fromJson(cachedValue, UniversityNewsListType().type) as MutableList<UniversityNews>
                newsAdapter.setNewInstance(cachedNews)
            } catch (_: Exception) {
                // 忽略缓存解析异常
            }
        }
        // 2. 发起网络请求获取最新数据
        lifecycleScope.apiRequest<ApiResponse<DataList<UniversityNews>>>(UniversityApi.getUniversityPage(), "", 0, 10) {
            onParams { data ->
                // 更新本地数据缓存
                LocalKvStore.putValue("university_news", Gson().toJson(data.data.list))
                // 请求成功更新新闻
                newsAdapter.setNewInstance(data.data.list)
            }
            // A message-type result only shows a toast; the list and the cache stay unchanged.
            onSuccess { message, _ ->
                showWarningToast(message)
            }
            onError { code, msg ->
                showErrorWithCode(code, msg)
            }
            // Runs for every outcome handled above, so the pull-to-refresh animation stops even
            // when the news request fails.
            onFinally { finishRefresh() }
        }
    }

    /**
     * 配置头部View
     *
     * @param recyclerView 列表
     */
    private fun setupHeaderView(recyclerView: RecyclerView) {
        // 使用 LayoutInflater 加载你的布局
        val view = LayoutInflater.from(recyclerView.context).inflate(R.layout.layout_header_view, recyclerView, false)
        // 设置点击事件
        view.findViewById<LinearLayout>(R.id.itemMatchLayout).setOnClickListener(::onMatchClick)       // 检测
        view.findViewById<LinearLayout>(R.id.itemAnalysisLayout).setOnClickListener(::onAnalysisClick)  // 分析
        view.findViewById<LinearLayout>(R.id.itemFilterLayout).setOnClickListener(::onFilterClick)      // 筛选
        view.findViewById<LinearLayout>(R.id.itemSubjectLayout).setOnClickListener(::onSubjectClick)      // 专业
        view.findViewById<LinearLayout>(R.id.itemNewsLayout).setOnClickListener(::openNewsList)        // 资讯
        // The upgrade tip opens the order screen for a result, and openOrderForResult re-queries
        // membership after a successful order.
        view.findViewById<TextView>(R.id.upgradeTipTextView).setOnClickListener(::openOrderForResult)
        headerView = view
    }

    /**
     * 打开新闻列表页面
     */
    private fun openNewsList(sourceView: View) {
        openActivity(UniversityNewsActivity::class.java)
    }

    /**
     * 打开会员升级页
     */
    private fun openOrderForResult(sourceView: View) {
        // Only RESULT_OK triggers a new membership query, with a fresh budget of three attempts; a
        // cancelled order leaves the header text unchanged.
        startActivityForResult(UniversityOrderActivity::class) { resultCode, _ ->
            if (resultCode == Activity.RESULT_OK) {
                requestMembershipStatus(3)
            }
        }
    }

    /**
     * 加载会员信息，失败时按剩余次数重试
     */
    private fun requestMembershipStatus(retryCount: Int) {
        lifecycleScope.apiRequest<ApiResponse<UniversityOrderPackageApi>>(
            UniversityApi.getUniversityUserKey(), student.relKey, student.userKey
        ) {
            onParams { data ->
                val endTime = data.data.endTime
                headerView?.let { root ->
                    val memberTimeView = root.findViewById<TextView>(R.id.levelTextView)
                    val upgradeTipView = root.findViewById<TextView>(R.id.upgradeTipTextView)
                    // A blank endTime shows the invitation text. Otherwise only the text before
                    // the first space is kept, so "A B" shows "A", and a value without spaces is
                    // shown whole.
                    memberTimeView.text = if (endTime.isBlank()) {
                        "成为择校会员享受更多服务"
                    } else {
                        "会员有效期至: ${endTime.split(" ")[0]}"
                    }
                    // The same blank test picks the call-to-action: "升级为会员" for non-members and
                    // "续订" for members with an end time.
                    upgradeTipView.text = if (endTime.isBlank()) { "升级为会员 >>" } else { "续订 >>"}
                }
            }
            // Only onError triggers a retry. An onSuccess result is dropped silently and the
            // header keeps its earlier text.
            onError { _, _ ->
                val next = retryCount - 1
                if (next > 0) {
                    // The retry runs in lifecycleScope after a one-second pause, so it is dropped
                    // when the fragment's lifecycle ends.
                    lifecycleScope.launch {
                        delay(1000)
                        requestMembershipStatus(next)
                    }
                }
            }
        }
    }

    /**
     * 打开大学录取查询页面
     */
    private fun openQueryActivity(sourceView: View) {
        openActivity(UniversityQueryActivity::class.java)
    }

    /**
     * 打开个人设置页面
     */
    private fun openPersonalSetting(sourceView: View) {
        openActivity(UniversityPersonalSettingActivity::class.java)
    }

    /**
     * 【检测】
     */
    private fun onMatchClick(sourceView: View) {
        // The match screen opens with putAchievementExtras(this, false, "") applied to its launch
        // intent; this is the only entry here that passes extras.
        checkBeforeAction {
            startActivity(UniversityMatchActivity::class) {
                UniversityMatchActivity.putAchievementExtras(this, false, "")
            }
        }
    }

    /**
     * 【分析】
     */
    private fun onAnalysisClick(sourceView: View) {
        checkBeforeAction {
            openActivity(UniversityAnalysisActivity::class.java)
        }
    }

    /**
     * 【筛选】
     */
    private fun onFilterClick(sourceView: View) {
        // Filter and subject entries open directly, without the agreement check used by match and
        // analysis.
        openActivity(UniversityFilterActivity::class.java)
    }

    /**
     * 【专业】
     */
    private fun onSubjectClick(sourceView: View) {
        openActivity(SubjectIntroductionActivity::class.java)
    }

    /**
     * 检测点击前的协议校验
     */
    private fun checkBeforeAction(onSuccess: () -> Unit) {
        // The loading popup is shown in onStart, and each branch below dismisses it itself because
        // no onFinally is set here. The action runs after a signed agreement, on an empty
        // agreement list, or on a message-type result. It never runs on error.
        lifecycleScope.apiRequest<ApiResponse<DataList<UserAgreement>>>(
            UniversityApi.getUniversityUserRemove(), student.userKey
        ) {
            onStart { showLoadingPopup() }
            onParams { data ->
                // 停止动画
                dismissLoadingPopup()
                // A non-empty list means there are agreements to sign; the action is passed to the
                // popup callback, and the return stops it from also running immediately.
                if (data.data.list.isNotEmpty()) {
                    // 添加自定义弹窗
                    AgreementSignPopup(
                        requireActivity() as AppCompatActivity,
                        data.data.list,
                        student
                    ).showWithCallback {
                        // 执行操作
                        onSuccess()
                    }
                    return@onParams
                }
                // 执行操作
                onSuccess()
            }
            onSuccess { _, _ ->
                // 停止动画
                dismissLoadingPopup()
                // 执行操作
                onSuccess()
            }
            onError { code, msg ->
                // 停止动画
                dismissLoadingPopup()
                showErrorWithCode(code, msg)
            }
        }
    }

    override fun onItemClick(
        baseAdapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // The clicked row's news item supplies the title and URL that WebActivity opens.
        val data: UniversityNews = newsAdapter.data[position] as UniversityNews
        WebActivity.launcher.launch(
            fragmentActivity, data.title, data.url,
            false, false, false
        )
    }

    override fun onResume() {
        // Repaints the summary card from the saved setting on every resume, so changes made on the
        // personal setting screen show up without a network call. When nothing is saved, the card
        // keeps its current text.
        val settingData = UniversitySettingHelper.loadUniversitySetting()
        if (settingData != null) {
            binding.statusText.text = settingData.user.score
            binding.subtitleText.text = "位次: ${settingData.user.rank}"
            binding.titleText.text = "${settingData.user.provinceText}  ${settingData.user.typeText}"
        }
        super.onResume()
    }

    /**
     * Applies the caller's callback block, runs onStart on the main thread, sends the request, and
     * routes the outcome to exactly one of onParams, onSuccess, onError or logout. onFinally then
     * runs unless the exception is rethrown. Because the function is inline and T is reified,
     * T::class and TypeToken<T> see the caller's real type.
     */
    private suspend inline fun <reified T : Any, D : Any?> executeRequest(
        @Suppress("LocalVariableName") noinline context: RequestCallbacks<T>.() -> Unit,
        apiRequest: BaseApiRequest,
        args: Array<out Pair<String, D>> = emptyArray()
    ) {
        val callbacks = RequestCallbacks<T>().apply(context)
        try {
            callbacks.onStart?.let { onStart -> withContext(Dispatchers.Main) { onStart() } }

            // ApiRequest chooses the transport by method: GET sends query parameters, POST sends a
            // JSON body and PUT sends a multipart upload with files. isAssemblyParameters chooses
            // the built body over the raw parameter map. ApiRequestForOutdated always posts its
            // built map as a form.
            val response = when (apiRequest) {
                is ApiRequest -> {
                    apiRequest.setValue(*args)
                    when (apiRequest.requestMethod) {
                        RequestMethod.GET -> ApiServices.apiService.getByQuery(
                            apiRequest.function,
                            apiRequest.parameters
                        )

                        RequestMethod.POST -> ApiServices.apiService.postJson(
                            apiRequest.function,
                            if (apiRequest.isAssemblyParameters) apiRequest.build<Any>() else apiRequest.parameters
                        )

                        RequestMethod.PUT -> ApiServices.apiService.uploadMultipart(
                            apiRequest.function,
                            if (apiRequest.isAssemblyParameters) apiRequest.build<Any>() else apiRequest.parameters,
                            apiRequest.buildFile()
                        )

                        else -> throw ParamLengthException("Unknown Request Method...")
                    }
                }

                is ApiRequestForOutdated -> {
                    val params = apiRequest.setValue(*args)
                        .build() as Map<String, Any>
                    ApiServices.apiService.postFormStreaming(
                        apiRequest.function,
                        params
                    )
                }

                else -> throw ParamLengthException("Unknown Request Body...")
            }

            // This holds the HTTP status. The inner code declared below shadows it inside the
            // success branch, so the failure branch still formats the HTTP status.
            val code = response.code()
            if (response.isSuccessful) {
                val responseRaw = response.body()
                    ?: throw ApiException("数据异常")
                val json = JSONObject(responseRaw)
                // The business code is read from "code", or from "type" when "code" is absent. For
                // example, {"type":"1"} yields 1. A body with neither key throws ApiException, and
                // a non-numeric value throws from toInt. Both land in the catch block as
                // onError(-1, message).
                val code = if (json.has("code")) json.optString("code").toInt() else {
                    if (json.has("type")) json.optString("type").toInt()
                    else throw ApiException("数据异常")
                }

                withContext(Dispatchers.Main) {
                    when (code) {
                        0 -> {
                            //解析成功
                            callbacks.onParams?.invoke(
                                when(T::class) {
                                    String::class -> {
                                        responseRaw as T
                                    }

                                    JsonResponse::class -> {
                                        JsonResponse(
                                            json.optJSONArray("data") ?: JSONArray()
                                        )
                                            .apply {
                                                this.type = code
                                                this.code = code
                                                this.message = json.optString("message")
                                            } as T
                                    }

                                    JSONObject::class -> {
                                        json as T
                                    }

                                    else -> {
                                        ApiServices.gson.fromJson<T>(
                                            responseRaw,
                                            object : TypeToken<T>() {}.type
                                        )
                                            ?: throw ApiException("解析数据异常")
                                    }
                                }
                            )
                        }

                        1 -> {
                            //消息类反馈
                            callbacks.onSuccess?.invoke(
                                json.optString("message") ?: "数据异常", responseRaw
                            )
                        }

                        // Code 12 logs the user out and calls no callback, so the caller's
                        // onParams, onSuccess and onError all stay silent.
                        12 -> {
                            AppHelper.logout(true)
                        }

                        else -> {
                            callbacks.onError?.invoke(
                                code, json.optString("message") ?: "数据异常"
                            )
                        }
                    }
                }
            } else {
                callbacks.onError?.let {
                    withContext(Dispatchers.Main) {
                        // A 503 status gives "服务器异常: 503". Any other failed status, such as 404,
                        // uses the error body text, or "网络异常" with the status when there is no
                        // body.
                        val msg = when (code) {
                            in 500..599 -> {
                                "服务器异常: $code"
                            }

                            else -> {
                                response.errorBody()?.string()
                                    ?: "网络异常：${response.code()}"
                            }
                        }
                        it(-1, msg)
                    }
                }
            }
        } catch (throwable: Throwable) {
            AppLog.error(
                "Api request throwable: [${throwable.javaClass.simpleName}]${throwable.message}"
            )
            // Every thrown error, including parsing and unknown-method exceptions, is reported as
            // onError(-1, message), with "未知错误" when the throwable has no message.
            callbacks.onError?.let {
                withContext(Dispatchers.Main) {
                    it(-1, throwable.message ?: "未知错误")
                }
            }

            // When isSilent is set, the throwable is rethrown after onError. The caller then sees
            // it, and the onFinally step below is skipped.
            if (callbacks.isSilent)
                throw throwable
        }

        // Reached after a success, a business error, an HTTP failure or a swallowed exception, and
        // always invoked on the main thread.
        callbacks.onFinally?.let { withContext(Dispatchers.Main) { it() } }
    }

    /**
     * 延迟后刷新
     */
    private fun delayedRefresh(status: Int) {
        // Waits DELAY_REFRESH_MS (5000 ms) before the membership query, and passes status through
        // as that query's retry budget.
        lifecycleScope.launch {
            delay(DELAY_REFRESH_MS)
            requestMembershipStatus(status)
        }
    }

    /**
     * Gives Gson the full MutableList<UniversityNews> type at runtime when it reads the cached
     * news list.
     */
    private class UniversityNewsListType: TypeToken<MutableList<UniversityNews>>()
}
