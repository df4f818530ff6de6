/*
 * Shows a paged list of recommended universities for the current student, choosing one of three
 * result lists by a show type passed in the fragment arguments. checkLoginState copies the
 * arguments into fields, initViews wires the adapter, and loadUniversityData requests page
 * pagerIndex with size 10, replacing the list on page 0 and appending on later pages. pagerIndex
 * is shared by onLoadMore, reload and the failure path, which advance it, reset it or step it
 * back. When the response is not charged, paging stops and a footer offers the order screen.
 * Tapping an item opens a detail screen with that entry.
 */
package com.lorrovex.hyxs.ui.university.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.api.ApiExtension.apiRequest
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.api.ApiServiceAddress
import com.lorrovex.hyxs.databean.UniversityDataList
import com.lorrovex.hyxs.ui.bases.BaseFragment
import com.lorrovex.hyxs.ui.university.UniversityIntroductionActivity
import com.lorrovex.hyxs.ui.university.UniversityMatchActivity
import com.lorrovex.hyxs.ui.university.UniversityOrderActivity
import com.lorrovex.hyxs.ui.university.adapter.UniversityFilterAdapter

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * The constructor values are only returned by the overrides below; newInstance uses the defaults:
 * no event bus, title bar id 0 and lazy loading on.
 */
class UniversityMatchFragment(
    private val isRegEventBus: Boolean = false,
    override val layoutId: Int = R.layout.fragment_university_match,
    private val titleBarId: Int = 0,
    private val isLazyLoad: Boolean = true
) : BaseFragment(), OnItemClickListener, OnLoadMoreListener {
    /**
     * Looked up through requireView on every access, so it can be used only while the fragment's
     * view exists.
     */
    private val rvCollegeQuery get() = requireView().findViewById<RecyclerView>(R.id.rvCollegeQuery)

    companion object {
        private const val ARGS_SHOW_TYPE = "args_show_type"
        private const val ARGS_ACHIEVEMENT = "args_achievement"
        private const val ARGS_ACHIEVEMENT_KEY = "args_achievement_key"

        /**
         * 未购买时的提示文字
         */
        private const val NOT_PAY_TIPS = "订购合云校择校服务，查看更多推荐院校"

        // The three values are read back in checkLoginState; a fragment built without this method
        // has no arguments and fails that check.
        fun newInstance(
            showType: Int,
            // 成就码
            achievement: Boolean,
            // 成就码内容
            achievementKey: String
        ): UniversityMatchFragment {
            val fragment = UniversityMatchFragment()
            val bundle = Bundle()
            bundle.putInt(ARGS_SHOW_TYPE, showType)
            bundle.putBoolean(ARGS_ACHIEVEMENT, achievement)
            bundle.putString(ARGS_ACHIEVEMENT_KEY, achievementKey)
            fragment.arguments = bundle
            return fragment
        }
    }

    fun isRegEventBus(): Boolean {
        return isRegEventBus
    }


    override fun getTitleBarId(): Int {
        return titleBarId
    }

    override fun isLazyLoad(): Boolean {
        return isLazyLoad
    }

    private var achievement: Boolean = false
    private var pagerIndex = 0
    private var showType = 0
    private var achievementKey: String = ""

    /**
     * type and ac are null only when arguments is null, while acKey is also null when its key is
     * missing. The fields are set, and the parent's check is returned, only when all three are
     * present; otherwise an error is shown and false is returned.
     */
    override fun checkLoginState(): Boolean {
        val type = arguments?.getInt(ARGS_SHOW_TYPE)
        val ac = arguments?.getBoolean(ARGS_ACHIEVEMENT)
        val acKey = arguments?.getString(ARGS_ACHIEVEMENT_KEY)
        return if (type != null && ac != null && acKey != null) {
            showType = type
            achievement = ac
            achievementKey = acKey
            super.checkLoginState()
        } else {
            toastError("数据异常")
            false
        }
    }

    override fun initViews() {
        rvCollegeQuery.layoutManager = LinearLayoutManager(context)
        // adapter is created with the fragment, so it already exists here even though it is
        // declared further down.
        rvCollegeQuery.adapter = adapter
        adapter.loadMoreModule.isEnableLoadMore = true
        adapter.loadMoreModule.setOnLoadMoreListener(this)
        adapter.setEmptyView(R.layout.layout_empty)
        adapter.setOnItemClickListener(this)
        val headerView = LayoutInflater.from(context)
            .inflate(R.layout.header_university_match_info, rvCollegeQuery, false)
        adapter.addHeaderView(headerView)
    }

    override fun loadData() {
        loadUniversityData()
    }

    private fun loadUniversityData() {
        // The request sends relKey, userKey, the achievement flag as "1" or "0", achievementKey,
        // the page index and a page size of 10.
        lifecycleScope.apiRequest<ApiResponse<UniversityDataList>>(
            ApiServiceAddress.University.GET_SMART_RECOMMEND_UNIVERSITY,
            student.relKey,
            student.userKey,
            if (achievement) "1" else "0",
            achievementKey,
            pagerIndex,
            10
        ) {
            onStart {
                // The full loading view is shown only for page 0; later pages rely on the
                // load-more indicator.
                if (pagerIndex == 0) {
                    showLoadingView()
                }
            }
            onSuccess {
                if (pagerIndex == 0) {
                    // showType 0 takes data.second, 1 takes data.first and 2 takes data.three; any
                    // other value throws.
                    adapter.setNewInstance(
                        when (showType) {
                            0 -> it.data.second.list
                            1 -> it.data.first.list
                            2 -> it.data.three.list
                            else -> throw IllegalArgumentException("unknown show type: $showType!")
                        }
                    )
                    // 通知成功回调
                    val activity = requireActivity()
                    // The host is told only when it is a UniversityMatchActivity.
                    if (activity is UniversityMatchActivity) {
                        activity.initReport()
                        activity.setCharged(it.data.isCharge)
                    }
                    // If the service is not charged, notCharge stops paging and adds the order
                    // footer. If it is charged, any earlier footer is removed, for example on a
                    // reload after an order.
                    if (!(it.data.isCharge)) {
                        notCharge()
                    } else {
                        adapter.removeAllFooterView()
                    }
                    goneLoadingView()
                } else {
                    adapter.addData(
                        when (showType) {
                            0 -> it.data.second.list
                            1 -> it.data.first.list
                            2 -> it.data.three.list
                            else -> throw IllegalArgumentException("unknown show type: $showType!")
                        }
                    )
                }
                // Runs after both branches so the next scroll to the bottom can call onLoadMore
                // again.
                adapter.loadMoreModule.loadMoreComplete()
            }
            // On page 0 the list is cleared and the empty state is shown with the message; on any
            // page, loadMoreEnd stops further paging.
            onLoadEnd { message, _ ->
                if (pagerIndex == 0) {
                    toastInfo(message)
                    showLoadingViewEmpty()
                    adapter.setNewInstance(null)
                }
                adapter.loadMoreModule.loadMoreEnd()
            }
            onFailed { code, error ->
                toastError(code, error)
                // A failed first page offers a retry that asks for page 0 again. A failed later
                // page steps pagerIndex back, so the load-more retry asks for the same page.
                if (pagerIndex == 0) {
                    showLoadingErrorView {
                        loadUniversityData()
                    }
                } else {
                    pagerIndex--
                    adapter.loadMoreModule.loadMoreFail()
                }
            }
        }
    }

    /**
     * Increments before requesting: with pages 0 and 1 loaded, a scroll asks for page 2, and if
     * that fails the failure path steps back to 1.
     */
    override fun onLoadMore() {
        pagerIndex++
        loadUniversityData()
    }

    private fun notCharge() {
        // Passing true hides the load-more view, so only the order footer shows at the bottom.
        adapter.loadMoreModule.loadMoreEnd(true)
        toastInfo(NOT_PAY_TIPS)
        // Clears any earlier footer so repeated first-page loads do not stack order footers.
        if (adapter.footerLayoutCount > 0) adapter.removeAllFooterView()
        val footView = LayoutInflater.from(
            requireContext()
        ).inflate(R.layout.foot_university_not_pay, null)
        footView.findViewById<View>(R.id.v_order).setOnClickListener {
            // The order screen's result code is passed on to the host's onResult only when the
            // host is a UniversityMatchActivity.
            startActivityForResult(UniversityOrderActivity::class) { code: Int, _: Intent? ->
                run {
                    val activity = requireActivity()
                    if (activity is UniversityMatchActivity) {
                        activity.onResult(code)
                    }
                }
            }
        }
        footView.findViewById<TextView>(R.id.tv_tips).text = NOT_PAY_TIPS
        adapter.addFooterView(footView)
    }

    override fun onItemClick(baseAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val intent = Intent(requireContext(), UniversityIntroductionActivity::class.java)
        // The tapped entry is passed to the detail screen under the key "ec_data".
        intent.putExtra("ec_data", this.adapter.data[position])
        requireContext().startActivity(intent)
    }

    private val adapter = UniversityFilterAdapter()

    /**
     * Resetting to 0 makes the response replace the list and rerun the host notification and
     * charge handling.
     */
    fun reload() {
        pagerIndex = 0
        loadUniversityData()
    }
}
