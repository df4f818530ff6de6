/*
 * Shows a paged list of live sessions, either for the channel passed in the intent or for every
 * channel when that channel's id is "all_live". shouldInit reads the channel from the extras,
 * initView wires the recycler view and load-more, and initData fetches page 0. Each load-more
 * bumps pageIndex and sends the same kind of request again. Both request methods share one
 * callback that parses the response, fills the adapter and handles errors. They set isAllLive
 * first so the callback knows which response shape to expect.
 */
package com.lorrovex.hyxs.ui.study

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.api.LiveApi
import com.lorrovex.hyxs.api.RequestCallbacks
import com.lorrovex.hyxs.api.apiRequest
import com.lorrovex.hyxs.databean.LiveChannel
import com.lorrovex.hyxs.databean.LiveListData
import com.lorrovex.hyxs.ui.adapter.LiveListAdapter
import com.lorrovex.hyxs.ui.bases.BaseBindActivity
import app.binding.RefreshRecyclerBinding
import org.json.JSONObject

class LiveListActivity : BaseBindActivity<RefreshRecyclerBinding>(), OnLoadMoreListener {
    companion object {
        /**
         * Sent with pageIndex as the page size of every list request.
         */
        private const val PAGE_SIZE: Int = 10
    }

    override fun createViewBinding(): RefreshRecyclerBinding {
        return RefreshRecyclerBinding.inflate(layoutInflater)
    }

    private val adapter: LiveListAdapter = LiveListAdapter()
    /**
     * Zero-based page counter. At 0 a response replaces the adapter data and errors are shown on
     * screen, while later pages append and report failures in the load-more footer.
     */
    private var pageIndex: Int = 0
    private lateinit var liveChannel: LiveChannel.ChannelsBean
    /**
     * Written by loadEnterpriseLives or loadAllLives just before each request and read by
     * loadCallback.
     */
    private var isAllLive: Boolean = false

    // Shared handlers for both list requests
    private val loadCallback: RequestCallbacks<JSONObject>.() -> Unit = {
        onParams = { json ->
            // The all-lives endpoint wraps the list in an object, the channel endpoint returns it directly
            val data = if (isAllLive) {
                Gson().fromJson(json.optString("data"), LiveListData::class.java).lives!!
            } else {
                Gson().fromJson<MutableList<LiveListData.LivesBean>>(json.optString("data"), object : TypeToken<List<LiveListData.LivesBean>>() {}.type)!!
            }
            if (pageIndex == 0) {
                // Replacing the data here discards any earlier pages whenever page 0 is loaded
                // again.
                adapter.setNewInstance(data)
            } else {
                adapter.addData(data)
            }
            adapter.loadMoreModule.loadMoreComplete()
        }
        onSuccess = { _, _ ->
            adapter.loadMoreModule.loadMoreEnd()
        }
        onError = { code, msg ->
            if (pageIndex == 0) {
                showErrorWithCode(code, msg)
            } else {
                // Only load-more failures reach this branch, so the footer offers a retry instead
                // of a full-screen error.
                pageIndex--
                adapter.loadMoreModule.loadMoreFail()
            }
        }
    }

    override fun shouldInit(): Boolean {
        // liveChannel is lateinit and is read by initView and loadLives. It is assigned here
        // before deferring to the base check, and a missing extra returns false after a toast.
        return intent.getParcelableExtra<LiveChannel.ChannelsBean>("ec_data")?.let {
            liveChannel = it
            super.shouldInit()
        } ?: run {
            showErrorToast("数据异常")
            false
        }
    }

    override fun initData() {
        loadLives()
    }

    override fun initView() {
        setTitle(liveChannel.name ?: "直播")
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(context)
        viewBinding.recyclerView.adapter = adapter
        adapter.setEmptyView(R.layout.layout_empty)
        adapter.loadMoreModule.isEnableLoadMore = true
        adapter.loadMoreModule.setOnLoadMoreListener(this)
    }

    override fun onLoadMore() {
        // The page number is bumped before the request and rolled back on failure, so a retried
        // load-more asks for the failed page again.
        pageIndex++
        loadLives()
    }

    private fun loadLives() {
        // The "all_live" id uses the user's relKey alone, while any other id sends the enterprise
        // number, teaKey and channel id.
        if ("all_live" == liveChannel.id)
            loadAllLives()
        else
            loadEnterpriseLives()
    }

    private fun loadEnterpriseLives() {
        isAllLive = false
        lifecycleScope.apiRequest<JSONObject>(
            LiveApi.getLiveChannelList(),
            currentUser().enterpriseNO, currentUser().teaKey, liveChannel.id, pageIndex, PAGE_SIZE,
            configure = loadCallback
        )
    }

    private fun loadAllLives() {
        isAllLive = true
        lifecycleScope.apiRequest<JSONObject>(
            LiveApi.getLivePageRequest(),
            currentUser().relKey, pageIndex, PAGE_SIZE,
            configure = loadCallback
        )
    }
}
