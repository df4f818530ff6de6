/*
 * Shows the study homepage: a three-column course grid, a horizontal strip of live channels and a
 * vertical list of live sessions, each filled by its own API request. loadData starts all three
 * requests, while pull-to-refresh and onViewReady reload only the live list. The channel strip is
 * shown from a key-value cache first and is fetched until one request succeeds, which channelInit
 * tracks. Scrolling the main view fades the title bar in over the first 300 pixels.
 */
package com.lorrovex.hyxs.ui.fragment.homepage

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.api.ApiExtension.apiRequest
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.api.ApiServiceAddress
import com.lorrovex.hyxs.api.DataList
import com.lorrovex.hyxs.databean.LiveChannel
import com.lorrovex.hyxs.databean.LiveListData
import com.lorrovex.hyxs.databean.StudyBean
import com.lorrovex.hyxs.helper.KvHelper
import com.lorrovex.hyxs.ui.adapter.HeClassHomepageAdapter
import com.lorrovex.hyxs.ui.adapter.LiveChannelAdapter
import com.lorrovex.hyxs.ui.adapter.LiveListAdapter
import com.lorrovex.hyxs.ui.bases.BaseFragment
import com.lorrovex.hyxs.ui.study.LiveListActivity
import com.lorrovex.hyxs.widget.recycler.IRecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

/**
 * Constructor defaults set the layout, title bar id, lazy loading and the event bus flag, which
 * the getters below expose.
 */
class StudyFragment(
    private val isRegEventBus: Boolean = true,
    override val layoutId: Int = R.layout.fragment_study_homepage,
    private val titleBarId: Int = R.id.titleBar,
    private val isLazyLoad: Boolean = true
) : BaseFragment(),
    OnRefreshListener {

    companion object {
        /**
         * Attaches an empty argument Bundle to a fragment built with all defaults.
         */
        fun newInstance(): StudyFragment {
            val args = Bundle()
            val fragment = StudyFragment()
            fragment.arguments = args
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

    internal val heClassAdapter = HeClassHomepageAdapter()
    internal val liveChannelAdapter = LiveChannelAdapter()
    internal val liveListAdapter = LiveListAdapter()

    /**
     * Set after a successful channel fetch so later loadData calls skip the request; reset on
     * failure so the next call retries.
     */
    internal var channelInit = false

    override fun initViews() {
        requireView().findViewById<IRecyclerView>(R.id.rvHeClass).layoutManager =
            GridLayoutManager(context, 3)
        requireView().findViewById<IRecyclerView>(R.id.rvHeClass).adapter = heClassAdapter

        requireView().findViewById<IRecyclerView>(R.id.rvLiveChannel).layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        requireView().findViewById<IRecyclerView>(R.id.rvLiveChannel).adapter = liveChannelAdapter

        requireView().findViewById<IRecyclerView>(R.id.rvLive).layoutManager =
            LinearLayoutManager(context)
        requireView().findViewById<IRecyclerView>(R.id.rvLive).adapter = liveListAdapter
        // Shown by the adapter when the live list has no items, including after a failed fetch
        // clears it.
        liveListAdapter.setEmptyView(R.layout.layout_not_live)

        requireView().findViewById<SmartRefreshLayout>(R.id.srlStudy).setOnRefreshListener(this)

        requireView().findViewById<LinearLayout>(R.id.vAllLive).setOnClickListener {
            // Builds a channel with id all_live so LiveListActivity receives the same ec_data
            // extra type as it does for a real channel.
            val channel = LiveChannel.ChannelsBean()
            channel.id = "all_live"
            channel.name = "全部直播"
            val intent = Intent(activity, LiveListActivity::class.java)
            intent.putExtra("ec_data", channel)
            startActivity(intent)
        }

        // 监听滑动改变透明度
        requireView().findViewById<NestedScrollView>(R.id.nsvMain)
            .setOnScrollChangeListener(object : NestedScrollView.OnScrollChangeListener {
                override fun onScrollChange(
                    v: NestedScrollView?,
                    scrollX: Int,
                    scrollY: Int,
                    oldScrollX: Int,
                    oldScrollY: Int
                ) {
                    val barHeight = 300f
                    // Alpha rises linearly with scroll: scrollY 0 gives 0, 150 gives 1 - 150/300 =
                    // 0.5, and 450 gives 1.5, which the checks below clamp to 1.
                    var alpha = 1 - (barHeight - scrollY) / barHeight
                    if (alpha >= 1) {
                        alpha = 1f
                    } else if (alpha <= 0) {
                        alpha = 0f
                    }

                    // 设置透明
                    requireView().findViewById<LinearLayout>(R.id.vStudyTitle).alpha = alpha
                }
            })
    }

    /**
     * Starts the course, channel and live list requests in that order; getStudy and getLiveList
     * both end the refresh animation.
     */
    override fun loadData() {
        getStudy()
        getLiveChannel()
        getLiveList()
    }

    /**
     * 课程
     */
    private fun getStudy() {
        lifecycleScope.apiRequest<ApiResponse<DataList<StudyBean>>>(
            ApiServiceAddress.Course.GET_SUBJECT_LIST,
            handler = {
                onSuccess {
                    heClassAdapter.setNewInstance(it.data.list)
                }
                onLoadEnd { _, _ ->
                    dismissLoadingPopup()
                    // Ends the refresh as successful; the failure path below ends it with false
                    // instead.
                    requireView().findViewById<SmartRefreshLayout>(R.id.srlStudy)
                        .finishRefresh()
                }
                onFailed { _, _ ->
                    requireView().findViewById<SmartRefreshLayout>(R.id.srlStudy)
                        .finishRefresh(false)
                }
            })
    }

    /**
     * 直播频道
     */
    private fun getLiveChannel() {
        // Once a fetch has succeeded, the channel strip keeps its data and no further request is
        // made.
        if (channelInit) {
            return
        }
        // 先获取缓存数据
        if (KvHelper.getString("live_channel").isNotBlank()) {
            liveChannelAdapter.setNewInstance(
                Gson().fromJson(
                    KvHelper.getString("live_channel"),
                    object : TypeToken<MutableList<LiveChannel.ChannelsBean>>() {}.type
                )
            )
        }
        // The onLoadEnd handler forwards its message to onFailed with code 1, so both non-success
        // outcomes clear channelInit.
        lifecycleScope.apiRequest<ApiResponse<LiveChannel>>(
            ApiServiceAddress.Live.GET_LIVE_CHANNEL,
            student.relKey,
            handler = {
                onSuccess {
                    channelInit = true
                    // Stores the channel list as JSON under live_channel, the key read above on
                    // the next load.
                    KvHelper.setString("live_channel", Gson().toJson(it.data.channels))
                    liveChannelAdapter.setNewInstance(it.data.channels)
                }
                onLoadEnd { message, _ ->
                    onFailed?.invoke(1, message)
                }
                onFailed { _, _ ->
                    channelInit = false
                }
            })
    }

    /**
     * 直播列表
     */
    private fun getLiveList() {
        // Requests with student.relKey and the extra arguments 0 and 10; on failure the list is
        // emptied so the empty view appears.
        lifecycleScope.apiRequest<ApiResponse<LiveListData>>(
            ApiServiceAddress.Live.GET_LIVE_LIST,
            student.relKey, 0, 10,
            handler = {
                onSuccess {
                    // The list and its title tvTitleTwo are hidden when no session is returned and
                    // shown otherwise.
                    if (it.data.lives.isNotEmpty()) {
                        requireView().findViewById<IRecyclerView>(R.id.rvLive).visibility =
                            View.VISIBLE
                        requireView().findViewById<TextView>(R.id.tvTitleTwo).visibility =
                            View.VISIBLE
                    } else {
                        requireView().findViewById<IRecyclerView>(R.id.rvLive).visibility =
                            View.GONE
                        requireView().findViewById<TextView>(R.id.tvTitleTwo).visibility =
                            View.GONE
                    }
                    liveListAdapter.setNewInstance(it.data.lives)
                }
                onFailed { _, _ ->
                    liveListAdapter.setNewInstance(null)
                }
                onFinish {
                    dismissLoadingPopup()
                    requireView().findViewById<SmartRefreshLayout>(R.id.srlStudy)
                        .finishRefresh()
                }
            })
    }

    /**
     * Pull-to-refresh reloads only the live list; courses and channels stay as they were last
     * loaded.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        getLiveList()
    }

    override fun onViewReady() {
        // When isDataPending reports true, no request is made here and loading is left to
        // loadData; otherwise the live list is reloaded.
        if (isDataPending()) {
            return
        }
        getLiveList()
    }
}
