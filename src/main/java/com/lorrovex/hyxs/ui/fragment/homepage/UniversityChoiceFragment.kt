/*
 * Shows the university-choice home page: a news list with a header of shortcut entries and a
 * footer, above the user's score, rank, province and type. initViews sets up the list, header,
 * footer and click handlers. loadData runs from onRefresh and onViewReady and fetches the personal
 * setting, the news and the membership package. News is shown from a local cache first, then
 * replaced by the server list, which is written back to the cache. createHeader stores the header
 * in headView, which getNews later reads to show or hide the news card, while getVip toggles the
 * membership button and the cached beIn flag.
 */
package com.lorrovex.hyxs.ui.fragment.homepage

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.view.postDelayed
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.fondesa.recyclerviewdivider.dividerBuilder
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.api.ApiServiceAddress
import com.lorrovex.hyxs.api.DataList
import com.lorrovex.hyxs.api.ApiExtension.apiRequest
import com.lorrovex.hyxs.databean.UserAgreement as UniversityAgreement
import com.lorrovex.hyxs.databean.UniversityNews
import com.lorrovex.hyxs.databean.UniversityOrderPackageApi
import com.lorrovex.hyxs.databean.UniversityUserSettingData
import com.lorrovex.hyxs.helper.KvHelper
import com.lorrovex.hyxs.helper.UniversityPersonalHelper
import com.lorrovex.hyxs.ui.activity.common.WebActivity
import com.lorrovex.hyxs.ui.adapter.UniversityChoiceNewsAdapter
import com.lorrovex.hyxs.ui.bases.BaseFragment
import com.lorrovex.hyxs.ui.university.SubjectIntroductionActivity
import com.lorrovex.hyxs.ui.university.UniversityAnalysisActivity
import com.lorrovex.hyxs.ui.university.UniversityFilterActivity
import com.lorrovex.hyxs.ui.university.UniversityMatchActivity
import com.lorrovex.hyxs.ui.university.UniversityNewsActivity
import com.lorrovex.hyxs.ui.university.UniversityOrderActivity
import com.lorrovex.hyxs.ui.university.UniversityPersonalSettingActivity
import com.lorrovex.hyxs.ui.university.UniversityQueryActivity
import com.scwang.smart.refresh.layout.api.RefreshLayout

/**
 * Every constructor parameter has a default, so newInstance builds the fragment with the homepage
 * layout, its title bar, lazy loading and regEventBus set to true. The overrides below return
 * these values.
 */
class UniversityChoiceFragment(
    private val regEventBus: Boolean = true,
    override val layoutId: Int = R.layout.main_university_choice_homepage,
    private val titleBarId: Int = R.id.vSchoolChoiceTitle,
    private val lazyLoad: Boolean = true
) : BaseFragment(), OnItemClickListener {

    fun isRegEventBus(): Boolean = regEventBus
    override fun getTitleBarId() = titleBarId
    override fun isLazyLoad() = lazyLoad

    /**
     * Stays null until createHeader runs in initViews. getNews reads it through a safe call, so
     * news that arrives earlier only skips the news-card visibility update.
     */
    internal var headView: View? = null
    internal val adapter = UniversityChoiceNewsAdapter()

    companion object {
        fun newInstance(): UniversityChoiceFragment {
            val args = Bundle()
            val fragment = UniversityChoiceFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Refills score, rank and province from the cached setting whenever the fragment resumes,
     * without a network call. If the cache is empty, the texts keep their last values.
     */
    override fun onResume() {
        UniversityPersonalHelper.getPersonalSettingCache()?.let {
            requireView().findViewById<TextView>(R.id.tvScore).text = it.user.score
            requireView().findViewById<TextView>(R.id.tvRankType).text = "位次: ${it.user.rank}"
            requireView().findViewById<TextView>(R.id.tvProvinceType).text =
                "${it.user.provinceText}  ${it.user.typeText}"
        }
        super.onResume()
    }

    override fun initViews() {
        requireView().findViewById<RecyclerView>(R.id.rvSchoolChoiceNews).layoutManager =
            LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.rvSchoolChoiceNews).addItemDecoration(
            fragmentActivity.dividerBuilder()
                .color(ContextCompat.getColor(fragmentActivity, R.color.x_hui_f))
                .size(1)
                .build()
        )
        requireView().findViewById<RecyclerView>(R.id.rvSchoolChoiceNews).adapter = adapter
        // Keeps the header visible next to the empty view, so the shortcut entries remain usable
        // when there is no news.
        adapter.headerWithEmptyEnable = true
        createHeader(requireView().findViewById(R.id.rvSchoolChoiceNews))?.let {
            adapter.addHeaderView(it)
        }
        adapter.addFooterView(
            LayoutInflater.from(context).inflate(
                R.layout.layout_foot_hyx, requireView().findViewById(R.id.rvSchoolChoiceNews), false
            )
        )
        adapter.setEmptyView(R.layout.layout_empty)
        // Load-more is off because getNews requests only a single page.
        adapter.loadMoreModule.isEnableLoadMore = false
        adapter.setOnItemClickListener(this)

        requireView().findViewById<RelativeLayout>(R.id.vQuery).setOnClickListener {
            openActivity(UniversityQueryActivity::class.java)
        }
        requireView().findViewById<CardView>(R.id.vUserSetting).setOnClickListener {
            openActivity(UniversityPersonalSettingActivity::class.java)
        }
        enableSmartRefreshLayout()
    }

    private fun createHeader(recyclerView: RecyclerView): View? {
        var headView: View? = LayoutInflater.from(recyclerView.context).inflate(
            R.layout.header_school_choice, recyclerView, false
        )

        // The lambda parameter shadows the local headView. Both refer to the same inflated view.
        headView?.let { headView ->
            headView.findViewById<LinearLayout>(R.id.vUniversityMatch).setOnClickListener {
                // The match and analysis entries open only after checkUniversityAgreement finds a
                // non-empty agreement list. The filter, subject and news entries open directly.
                checkUniversityAgreement {
                    openActivity(UniversityMatchActivity::class.java)
                }
            }
            headView.findViewById<LinearLayout>(R.id.vUniversityAnalysis).setOnClickListener {
                checkUniversityAgreement {
                    openActivity(UniversityAnalysisActivity::class.java)
                }
            }
            headView.findViewById<LinearLayout>(R.id.vUniversityFilter).setOnClickListener {
                openActivity(UniversityFilterActivity::class.java)
            }
            headView.findViewById<LinearLayout>(R.id.vSubjectDegree).setOnClickListener {
                openActivity(SubjectIntroductionActivity::class.java)
            }
            headView.findViewById<LinearLayout>(R.id.vUniversityNews).setOnClickListener {
                openActivity(UniversityNewsActivity::class.java)
            }
            headView.findViewById<TextView>(R.id.tv_vip_end_time_btn).setOnClickListener {
                // Only a RESULT_OK from the order screen triggers a fresh membership check, again
                // with up to three retries.
                startActivityForResult(UniversityOrderActivity::class) { resultCode, _ ->
                    if (resultCode == Activity.RESULT_OK) {
                        getVip(3)
                    }
                }
            }
        }
        // Stored so getNews can later toggle the news card inside this header.
        this.headView = headView
        return headView
    }

    override fun loadData() {
        // 个人信息
        UniversityPersonalHelper.getPersonalSetting(student.relKey, lifecycleScope) {
            // Writes the same three texts as onResume, this time from fresh server data. A null
            // data field leaves them unchanged.
            onSuccess {
                (it.data as UniversityUserSettingData?)?.let {
                    requireView().findViewById<TextView>(R.id.tvScore).text = it.user.score
                    requireView().findViewById<TextView>(R.id.tvRankType).text = "位次: ${it.user.rank}"
                    requireView().findViewById<TextView>(R.id.tvProvinceType).text =
                        "${it.user.provinceText}  ${it.user.typeText}"
                }
            }
            onLoadEnd { _, _ ->
                dismissLoadingPopup()
            }
        }
        getNews()
        // Amounts to one request plus at most three retries on failure, so up to four calls in
        // total.
        getVip(3)
    }

    /**
     * Shows a loading popup, then runs onSuccess only when the agreement list is non-null and
     * non-empty. For a null or empty list, the popup just closes and nothing opens. onLoadEnd and
     * onFailed both dismiss the popup.
     */
    private fun checkUniversityAgreement(onSuccess: () -> Unit) {
        lifecycleScope.apiRequest<ApiResponse<DataList<UniversityAgreement>>>(
            ApiServiceAddress.University.LOAD_USER_AGREEMENT, student.userKey,
        ) {
            onStart { showLoadingPopupWithMessage(getString(R.string.loading)) }
            onSuccess {
                (it.data.list as MutableList<UniversityAgreement>?)?.let {
                    if (it.isNotEmpty()) {
                        onSuccess()
                    }
                }
            }
            onLoadEnd { _, _ ->
                dismissLoadingPopup()
            }
            onFailed { _, _ ->
                dismissLoadingPopup()
            }
        }
    }

    private fun getNews() {
        // 先显示本地缓存的新闻
        var newsCache: String? = KvHelper.getString("university_news")
        // Blank text is treated as absent, so Gson is never given an empty string.
        if (newsCache.isNullOrBlank()) newsCache = null
        newsCache?.let {
            // A parse error is swallowed and leaves the adapter as it was. The network request
            // below still runs.
            try {
                val news: MutableList<UniversityNews> = Gson().fromJson(newsCache, NewsListType().type)
                adapter.setNewInstance(news)
            } catch (_: Exception) {}
        }
        // Runs even when cached news was shown, so the cached list is replaced as soon as the
        // server answers.
        lifecycleScope.apiRequest<ApiResponse<DataList<UniversityNews>>>(
            ApiServiceAddress.University.GET_NEWS, "", 0, 10
        ) {
            onSuccess {
                (it.data.list as MutableList<UniversityNews>?)?.let {
                    adapter.setNewInstance(it)
                    // The cache is rewritten only from a non-null server list, so the next start
                    // shows this list first.
                    KvHelper.setString("university_news", Gson().toJson(it))
                }
            }
            onLoadEnd { _, _ ->
                dismissLoadingPopup()
            }
            onFailed { _, _ ->
                adapter.setNewInstance(mutableListOf())
            }
            onFinish {
                // Hides the news card whenever the adapter ends up empty, whether from an empty
                // response or a failure.
                headView?.findViewById<CardView>(R.id.vNews)?.isVisible = adapter.data.isNotEmpty()
            }
        }
    }

    /**
     * retryCount is the number of further attempts allowed after a failure.
     */
    internal fun getVip(retryCount: Int) {
        lifecycleScope.apiRequest<ApiResponse<UniversityOrderPackageApi>>(
            ApiServiceAddress.University.GET_ORDER_PACKAGE,
            student.relKey,
            student.userKey
        ) {
            onSuccess {
                if (it.code == 0) {
                    (it.data as UniversityOrderPackageApi?)?.let {
                        // The first package whose state is true counts as the active membership.
                        // Its endTime fills the button text.
                        it.list.firstOrNull {
                            it.state
                        }?.let {
                            UniversityPersonalHelper.getPersonalSettingCache()?.user?.beIn = true
                            requireView().findViewById<TextView>(R.id.tv_vip_end_time_btn)
                                .isVisible = true
                            requireView().findViewById<TextView>(R.id.tv_vip_end_time_btn).text =
                                "会员权益有效期至${it.endTime}"
                            // Leaves onSuccess early so the hide branch below is skipped.
                            return@onSuccess
                        }
                    }
                }
                // Reached when code is nonzero, data is null or no package is active. The button
                // is hidden and beIn is cleared.
                requireView().findViewById<TextView>(R.id.tv_vip_end_time_btn).isVisible = false
                UniversityPersonalHelper.getPersonalSettingCache()?.user?.beIn = false
            }
            onFailed { _, _ ->
                // 失败后每隔 5 秒重试
                if (retryCount > 0) {
                    requireView().postDelayed(5000) {
                        getVip(retryCount - 1)
                    }
                }
            }
        }
    }

    override fun onItemClick(baseAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        this.adapter.data[position].let {
            // Opens the clicked news item's url in WebActivity, using its title.
            WebActivity.launch(fragmentActivity, it.title, it.url, false, false)
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // A pull-to-refresh reruns all three requests: personal setting, news and membership.
        loadData()
    }

    /**
     * Subclassing TypeToken captures the full generic type, so Gson builds a list of
     * UniversityNews rather than untyped maps.
     */
    private class NewsListType: TypeToken<MutableList<UniversityNews>>()

    /**
     * Skips the reload when isDataPending() is true, for example before the first initialisation;
     * otherwise it reloads for the newly selected student.
     */
    override fun onViewReady() {
        if (isDataPending()) return
        loadData()
    }
}
