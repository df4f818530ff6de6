/*
 * Shows a student's consume records for a chosen day range, with a summary header above a paged
 * list. Each query first opens a socket session that sends the student's identifiers and day
 * count, then waits for a success reply. After that reply, it fetches records over HTTP page by
 * page: the first page fills the header and replaces the list, and later pages are appended. The
 * fields index, recordDays and socketErrorCount are shared between the socket callbacks, the HTTP
 * callbacks and the tab listeners. initViews must run before loadData, because loadData reads
 * queryViews and the adapter, which initViews sets up.
 */
package com.lorrovex.hyxs.ui.fragment

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.annotation.IdRes
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.SnackbarUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.api.ApiExtension.apiRequest
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.api.ApiServiceAddress
import com.lorrovex.hyxs.databean.ConsumeRecordResponse
import com.lorrovex.hyxs.helper.ImageCameraHelper
import com.lorrovex.hyxs.helper.SimpleSocketHelper
import com.lorrovex.hyxs.ui.activity.function.ConsumeRecordActivity
import com.lorrovex.hyxs.ui.adapter.ConsumeRecordAdapter
import com.lorrovex.hyxs.ui.bases.BaseFragment
import com.scwang.smart.refresh.layout.api.RefreshLayout

import java.util.concurrent.TimeoutException

/**
 * newInstance uses only the default values, so in that path the event bus flag, title bar id and
 * lazy loading all stay off.
 */
class ConsumeRecordFragment(private val isRegEventBus: Boolean = false,
                            override val layoutId: Int = R.layout.fragment_consume_record,
                            private val titleBarId: Int = 0,
                            private val isLazyLoad: Boolean = false):
    BaseFragment(),
    OnItemClickListener,
    OnLoadMoreListener{
    /**
     * Replaced on every initSocket call, after closeSocket has stopped the previous helper, so
     * only one socket session runs at a time.
     */
    private var socketHelper: SimpleSocketHelper? = null
    lateinit var queryViews: List<TextView>

    /**
     * Day range sent both in the socket request and as the last API argument; the default of 7
     * matches the first tab, which initQueryTag highlights.
     */
    var recordDays: Int = 7
    /**
     * Page number passed to the records API; 0 means the header is refilled and the list replaced,
     * any other value appends.
     */
    var index: Int = 0
    /**
     * Counts non-blank replies that match none of the known messages; once it passes 9, the read
     * callback throws TimeoutException.
     */
    var socketErrorCount: Int = 0
    /**
     * Kept in a field so the snackbar's own action button can dismiss it.
     */
    var snackBar: Snackbar? = null

    fun isRegEventBus() = isRegEventBus
    override fun getTitleBarId() = titleBarId
    override fun isLazyLoad() = isLazyLoad

    /**
     * Inflated with the RecyclerView as parent for layout params but not attached to it;
     * requireView means first use must come after the view exists, which initViews ensures.
     */
    private val headerView: View by lazy {
        LayoutInflater.from(fragmentActivity).inflate(
            R.layout.header_consume_record,
            requireView().findViewById<RecyclerView>(R.id.rvConsume),
            false
        )
    }

    val adapter = ConsumeRecordAdapter()

    /**
     * Order matters: index 0 is the tab highlighted by default, so it must match the initial
     * recordDays.
     */
    private val queryIds = arrayOf(R.id.tv_query_7, R.id.tv_query_30, R.id.tv_query_180, R.id.tv_query_365, R.id.tv_query_1095)

    fun getHeaderTextView(@IdRes id: Int): TextView {
        return headerView.findViewById(id)
    }

    companion object {
        fun newInstance(): ConsumeRecordFragment {
            val args = Bundle()
            val fragment = ConsumeRecordFragment()
            fragment.arguments = args
            return fragment
        }

        /**
         * Socket replies are compared to these by exact equality, except GET_ERROR, which is found
         * with contains; for example, the reply "ERROR|xyz" becomes a failure with the message
         * "xyz".
         */
        private const val GET_SUCCESS   = "SUCCESS|Get success"
        private const val GET_FAIL      = "FAIL|Client is offline"
        private const val GET_ERROR     = "ERROR|"
        private const val CONNECT_SUCCESS = "you connect success"
        private const val WAIT_MINUTE   = "WAIT|Getting the data, please wait a minute."
    }

    /**
     * Stops and closes the socket before the base class tears down the fragment.
     */
    override fun onDestroy() {
        closeSocket()
        super.onDestroy()
    }

    override fun initViews() {
        queryViews = queryIds.map { requireView().findViewById<TextView>(it) }
        requireView().findViewById<RecyclerView>(R.id.rvConsume).layoutManager = LinearLayoutManager(fragmentActivity)
        requireView().findViewById<RecyclerView>(R.id.rvConsume).adapter = adapter
        adapter.addHeaderView(headerView)
        // Lets the header stay visible when the empty view is shown, so the summary and tabs
        // remain usable with no records.
        adapter.headerWithEmptyEnable = true
        adapter.setEmptyView(R.layout.layout_empty)
        adapter.setOnItemClickListener(this)
        adapter.loadMoreModule.isEnableLoadMore = true
        adapter.loadMoreModule.setOnLoadMoreListener(this)

        enableRefresh()
    }

    override fun loadData() {
        initQueryTag()
        initSocket()
    }

    /**
     * Only the clicked tab is bold and in the main color; its view tag must parse as an Int,
     * because it becomes recordDays before the socket sync restarts.
     */
    private fun initQueryTag() {
        queryViews[0].apply {
            typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            setTextColor(ContextCompat.getColor(requireContext(), R.color.x_main))
        }
        queryViews.forEach { tag ->
            tag.setOnClickListener { v ->
                queryViews.filter { it != v }.forEach {
                    it.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                    it.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_gray))
                }
                tag.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                tag.setTextColor(ContextCompat.getColor(requireContext(), R.color.x_main))
                recordDays = v.tag.toString().toInt()
                initSocket()
            }
        }
    }

    /**
     * Resets to page 0 and disables the tabs so no second query starts mid-sync; the tabs are
     * enabled again on success or in the exception callback.
     */
    fun initSocket() {
        showLoadingView()
        index = 0
        queryViews.forEach { it.isEnabled = false }
        closeSocket()
        socketHelper = SimpleSocketHelper(
                "consume.school.example",
                41711,
                lifecycleScope
        ).apply {
            start {
                onReadCall { data ->
                    when (data) {
                        GET_FAIL -> {
                            throw SimpleSocketHelper.SimpleSocketException("校内消费服务器离线")
                        }
                        CONNECT_SUCCESS -> {
                            // Request line built as "APP <enterpriseNO> <teaKey> <days>" plus
                            // CRLF; for example, choosing the tab whose tag is 30 ends the line
                            // with " 30".
                            sendData("APP ${student.enterpriseNO} ${student.teaKey} $recordDays\r\n")
                        }
                        GET_SUCCESS -> {
                            // The socket is no longer needed once the server reports success, and
                            // index is already 0 from initSocket, so the HTTP load starts at the
                            // first page.
                            stopSocket()
                            queryViews.forEach { it.isEnabled = true }
                            switchPageToCurrent()
                            loadConsumeRecord()
                        }
                        WAIT_MINUTE -> toastInfo("同步数据中，请稍等")
                        else -> {
                            if (data.isNotBlank()) {
                                if (data.contains(GET_ERROR)) {
                                    // Drops the first six characters, the length of GET_ERROR, so
                                    // that only the server's text remains as the message.
                                    throw SimpleSocketHelper.SimpleSocketException(data.substring(6, data.length))
                                }
                                // Give up after too many unrecognized replies
                                socketErrorCount++
                                if (socketErrorCount > 9) {
                                    throw TimeoutException()
                                }
                            }
                        }
                    }
                }
                onExceptionCall { e ->
                    queryViews.forEach { it.isEnabled = true }
                    // One specific server message means there are no records for this range, so it
                    // shows an indefinite hint and the empty view instead of the error view.
                    if ((e is SimpleSocketHelper.SimpleSocketException) &&(e.message == "未查询到消费记录")) {
                        snackBar = SnackbarUtils.with(requireView().findViewById<RecyclerView>(R.id.rvConsume))
                            .setBgResource(R.color.x_main)
                            .setMessage("当前时间段未查询到消费记录\n请点击顶部按钮切换查询时间段")
                            .setDuration(BaseTransientBottomBar.LENGTH_INDEFINITE)
                            .setAction("确定", ContextCompat.getColor(requireContext(), R.color.white)) { snackBar?.dismiss() }
                            .show()
                        showEmptyView()
                    } else {
                        toastError((if (e is SimpleSocketHelper.SimpleSocketException) e.message else "校内消费服务器同步数据失败").orEmpty())
                        // Retrying repeats the whole socket sync, not just the HTTP load.
                        showErrorView { initSocket() }
                    }

                }
            }
        }
    }

    private fun closeSocket() {
        socketHelper?.stopSocket()
        socketHelper?.close()
    }

    /**
     * Only acts when the host is ConsumeRecordActivity; with any other host nothing changes.
     */
    fun switchPageToCurrent() {
        if (activity is ConsumeRecordActivity) {
            (activity as ConsumeRecordActivity).resetTabSelection()
        }
    }

    fun loadConsumeRecord() {
        // Arguments are relKey, page index, page size 10 and the day range.
        lifecycleScope.apiRequest<ApiResponse<ConsumeRecordResponse>>(
            ApiServiceAddress.Consume.GET_RECORDS_CONSUMPTION,
            student.relKey, index, 10, recordDays
        ) {
            onSuccess {
                if (index == 0) {
                    getHeaderTextView(R.id.tvTodayConsume).text = "${it.data.todayConTotal} 元"
                    getHeaderTextView(R.id.tvTodayDeposit).text = "${it.data.todayRegTotal} 元"
                    getHeaderTextView(R.id.tvConTotal).text = "${it.data.allConTotal} 元"
                    getHeaderTextView(R.id.tvConTotalTitle).text = it.data.allConText
                    getHeaderTextView(R.id.tvRegTotal).text = "${it.data.allRegTotal} 元"
                    getHeaderTextView(R.id.tvRegTotalTitle).text = it.data.allRegText
                    getHeaderTextView(R.id.tvPayTotal).text = "${it.data.allPayTotal} 元"
                    getHeaderTextView(R.id.tvPayTotalTitle).text = it.data.allPayText
                    getHeaderTextView(R.id.tvErrTotal).text = "${it.data.allErrTotal} 元"
                    getHeaderTextView(R.id.tvErrTotalTitle).text = it.data.allErrText
                    // The balance shown is taken from the first record's dataNewMoney on the first
                    // page.
                    getHeaderTextView(R.id.tvBalanceMoney).text = "${it.data.data[0].dataNewMoney} 元"
                    adapter.setNewInstance(it.data.data.toMutableList())
                } else {
                    adapter.addData(it.data.data)
                }
                adapter.loadMoreModule.loadMoreComplete()
                hideStateViews()
            }
            // Without data on page 0, the list is cleared and the empty view shown; on later
            // pages, load-more is marked finished instead.
            onLoadEnd { _, _ ->
                if (index == 0) {
                    adapter.setNewInstance(null)
                    showEmptyView()
                } else {
                    adapter.loadMoreModule.loadMoreEnd()
                }
            }
            onFailed { code, error ->
                showErrorWithCode(code, error)
                if (index == 0) {
                    showErrorView { loadConsumeRecord() }
                } else {
                    // Rolls back the increment from onLoadMore, so the next load-more attempt
                    // requests the same page again.
                    index--
                    adapter.loadMoreModule.loadMoreFail()
                }
            }
            onFinish {
                // Runs after success, end and failure alike, so a pull-to-refresh spinner never
                // stays open.
                finishRefresh()
            }
        }
    }

    /**
     * Reloads only the HTTP data from page 0; the socket sync is not repeated.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        index = 0
        loadConsumeRecord()
    }

    override fun onItemClick(baseAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The position indexes the adapter's data list to find the image to display.
        ImageCameraHelper.showImage(fragmentActivity, adapter.data[position].dataImage)
    }

    override fun onLoadMore() {
        // Advances to the next page; onFailed undoes this if the request fails.
        index++
        loadConsumeRecord()
    }

}
