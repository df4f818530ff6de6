/*
 * Shows a home screen with three lists under one pull-to-refresh layout: a three-column grid of
 * StudyBean items, a horizontal strip of live channels and a vertical live list. Lazy loading is
 * on, so loadData issues all three requests. onViewReady and pull-to-refresh reload only the live
 * list. Channels appear first from a JSON copy kept in LocalKvStore under "live_channel". The
 * network result then replaces that list and rewrites the cache. The adapters are built with the
 * fragment and only attached to their RecyclerViews in initViews.
 */
package com.lorrovex.hyxs.ui.fragment.homepage

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lorrovex.hyxs.api.CourseApi
import com.lorrovex.hyxs.api.LiveApi
import com.lorrovex.hyxs.databean.LiveChannel
import com.lorrovex.hyxs.helper.LocalKvStore
import com.lorrovex.hyxs.ui.adapter.LiveChannelAdapter
import com.lorrovex.hyxs.ui.adapter.LiveListAdapter
import com.lorrovex.hyxs.ui.adapter.StudyAdapter
import com.lorrovex.hyxs.ui.bases.BaseBindFragment
import com.lorrovex.hyxs.ui.study.LiveListActivity
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import androidx.lifecycle.lifecycleScope
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.api.DataList
import com.lorrovex.hyxs.api.apiRequest
import com.lorrovex.hyxs.databean.LiveListData
import com.lorrovex.hyxs.databean.StudyBean
import app.binding.RefreshListBinding3

class HomepageFragment : BaseBindFragment<RefreshListBinding3>(), OnRefreshListener {

    /**
     * Set only inside the onParams callback of loadChannels. Once it is true, later calls to
     * loadChannels return before reading the cache or sending a request.
     */
    private var channelsLoaded = false

    override fun getTitleBarId(): Int {
        return R.id.footer2
    }

    override fun isLazyLoad(): Boolean {
        return true
    }

    override fun onViewReady() {
        // When isDataPending returns true, the live list is not requested here.
        if (isDataPending()) {
            return
        }
        loadLives()
    }

    companion object Factory {

        fun newInstance(): HomepageFragment {
            // The Bundle is empty, but assigning it makes arguments non-null.
            val args = Bundle()

            val fragment = HomepageFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): RefreshListBinding3 {
        return RefreshListBinding3.inflate(inflater, parent, false)
    }

    override fun loadData() {
        // The three requests are independent coroutines in lifecycleScope. Their callbacks may
        // finish in any order.
        loadAllLives()
        loadChannels()
        loadLives()
    }

    private val gridAdapter = StudyAdapter()
    private val channelAdapter = LiveChannelAdapter()
    private val liveAdapter = LiveListAdapter()

    override fun initViews() {
        viewBinding.musicList.layoutManager = GridLayoutManager(context, 3)
        viewBinding.musicList.adapter = gridAdapter

        viewBinding.albumList.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        viewBinding.albumList.adapter = channelAdapter

        viewBinding.artistList.layoutManager = LinearLayoutManager(context)
        viewBinding.artistList.adapter = liveAdapter
        // This layout is shown while liveAdapter holds no items, including after an empty
        // response.
        liveAdapter.setEmptyView(R.layout.view_empty_live)

        viewBinding.refreshLayout.setOnRefreshListener(this)

        viewBinding.header.setOnClickListener {
            openAllLives(it)
        }

        // 随滚动距离在 0..300 之间渐变显示
        viewBinding.header.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
            var mHeaderAlpha = 1 - (300 - scrollY) / 300f
            // The value equals scrollY / 300 and is then clamped to 0..1. For example, scrollY 150
            // gives 1 - 150/300 = 0.5, and scrollY 450 gives 1.5, which is clamped to 1.
            if (mHeaderAlpha >= 1) {
                mHeaderAlpha = 1f
            } else if (mHeaderAlpha <= 0) {
                mHeaderAlpha = 0f
            }
            // The header's scroll position drives the alpha of the footer view, not the header's
            // own alpha.
            viewBinding.footer.alpha = mHeaderAlpha
        })
    }

    private fun loadAllLives() {
        lifecycleScope.apiRequest<ApiResponse<DataList<StudyBean>>>(CourseApi.getCourseEmptyRequest()) {
            onParams = {
                gridAdapter.setNewInstance(it.data.list)
            }
            // The message given to onSuccess is shown as a warning toast, not as an error.
            onSuccess = { message, _ ->
                showWarningToast(message)
            }
            onError = { code, message ->
                showErrorWithCode(code, message)
            }
        }
    }

    /**
     * 打开全部直播
     */
    private fun openAllLives(v: View?) {
        val channel = LiveChannel.ChannelsBean()
        // This channel is built locally rather than taken from the channel list. It is passed to
        // LiveListActivity under the extra key "ec_data".
        channel.id = "all_live"
        channel.name = "全部直播"
        val intent = Intent(activity, LiveListActivity::class.java)
        intent.putExtra("ec_data", channel)
        startActivity(intent)
    }

    /**
     * 加载栏目列表
     */
    private fun loadChannels() {
        if (channelsLoaded) {
            return
        }
        val result = LocalKvStore.getValue("live_channel")
        // A blank value means nothing is cached, so parsing is skipped and the strip stays as it
        // is until the request returns.
        if (result.isNotBlank()) {
            val list = Gson().fromJson<MutableList<LiveChannel.ChannelsBean>>(
                result,
                object : TypeToken<MutableList<LiveChannel.ChannelsBean>>() {}.type
            )
            channelAdapter.setNewInstance(list)
        }
        lifecycleScope.apiRequest<ApiResponse<LiveChannel>>(LiveApi.getLiveRelKeyRequest(), student.relKey) {
            onParams = {
                channelsLoaded = true
                LocalKvStore.putValue("live_channel", Gson().toJson(it.data.channels))
                channelAdapter.setNewInstance(it.data.channels)
            }
            onSuccess = { message, _ ->
                onError?.invoke(1, message)
            }
            onError = { code, message ->
                showErrorWithCode(code, message)
            }
        }
    }

    /**
     * 刷新事件
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Only the live list is reloaded. The grid and the channels keep their current data.
        loadLives()
    }

    /**
     * 加载直播
     */
    private fun loadLives() {
        // Each call replaces the whole live list through setNewInstance rather than appending to
        // it.
        lifecycleScope.apiRequest<ApiResponse<LiveListData>>(LiveApi.getLivePageRequest(), student.relKey, 0, 10) {
            onParams = {
                liveAdapter.setNewInstance(it.data.lives)
            }
            onError = { code, message ->
                showErrorWithCode(code, message)
            }
            onFinally = {
                viewBinding.refreshLayout.finishRefresh(200)
            }
        }
    }
}
