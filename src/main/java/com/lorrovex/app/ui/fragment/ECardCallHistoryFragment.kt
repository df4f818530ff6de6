/*
 * Shows a paged list of call records for the device currently selected in the activity-scoped view
 * model, fetched 20 per page. Three triggers set or advance the shared pageIndex and then go
 * through reloadHistory: a change of selected device, pull-to-refresh and the adapter's load-more.
 * Whether pageIndex is zero decides each response handler's branch. A first page replaces the list
 * and drives the full-screen loading, empty and error views, while later pages append and drive
 * only the load-more footer.
 */
package com.lorrovex.app.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.PlainRefreshRecyclerBinding
import com.blankj.utilcode.util.PhoneUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.api.DataList
import com.lorrovex.hyxs.api.ECardApi
import com.lorrovex.hyxs.api.apiRequest
import com.lorrovex.hyxs.databean.ECardCallHistory
import com.lorrovex.hyxs.databean.ECardDevice
import com.lorrovex.hyxs.helper.DateHelper
import com.lorrovex.hyxs.ui.activity.function.ECardManageActivity
import com.lorrovex.hyxs.ui.bases.BaseBindFragment

class ECardCallHistoryFragment : BaseBindFragment<PlainRefreshRecyclerBinding>() {

    companion object {
        fun createInstance(): ECardCallHistoryFragment = ECardCallHistoryFragment().apply {
            arguments = Bundle()
        }
    }

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): PlainRefreshRecyclerBinding {
        return PlainRefreshRecyclerBinding.inflate(layoutInflater, container, false)
    }

    /**
     * Zero-based page number shared by every request. It must be set before reloadHistory is
     * called, because the response handlers read it again when the reply arrives.
     */
    private var pageIndex = 0
    /**
     * Together with endDate, a fixed range sent with every request; nothing in this class changes
     * either value.
     */
    private var startDate: String = "2020-01-01"
    private var endDate: String = "2099-12-31"
    private val adapter = CallHistoryAdapter()
    /**
     * Shared with the hosting activity, so the device chosen there decides which history this list
     * shows.
     */
    private val viewModel: ECardManageActivity.ECardViewModel by activityViewModels()

    override fun initViews() {
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        viewBinding.recyclerView.adapter = adapter
        adapter.loadMoreModule.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore() {
                // The index is bumped before the request and is rolled back on failure, so the
                // next load-more asks for the same page again.
                pageIndex++
                reloadHistory()
            }
        })
        viewBinding.refreshLayout.setOnRefreshListener {
            pageIndex = 0
            reloadHistory()
        }
        // A newly selected device starts again from the first page, replacing whatever rows were
        // shown.
        viewModel.selectedDevice.observe(this) { device ->
            pageIndex = 0
            reloadHistory()
        }
    }

    private fun reloadHistory() {
        requestHistory(viewModel.selectedDevice.value)
    }

    private fun requestHistory(device: ECardDevice?) {
        // With no device there is nothing to query, so the empty view is shown and no request is
        // made.
        if (device == null) {
            showEmptyView()
            return
        }
        lifecycleScope.apiRequest<ApiResponse<DataList<ECardCallHistory>>>(
            ECardApi.getCardHistoryRequest(),
            student.relKey,
            bindActivity.function.moduleKey,
            device.imei,
            "1",
            startDate,
            endDate,
            pageIndex,
            // page size
            20
        ) {
            onStart {
                if (pageIndex == 0) showLoadingView()
            }
            onParams {
                // The first page replaces the adapter's data and later pages append. For example,
                // with two full pages shown, pageIndex 2 adds up to 20 more rows after the
                // existing 40.
                if (pageIndex == 0) {
                    adapter.setNewInstance(it.data.list)
                } else {
                    adapter.addData(it.data.list)
                }
                adapter.loadMoreModule.loadMoreComplete()
                hideStateViews()
            }
            // This handler treats a first page as having nothing to show, so it gives the server
            // message and the empty view. On later pages it marks the footer as ended so load-more
            // stops firing.
            onSuccess { msg, _ ->
                if (pageIndex == 0) {
                    showWarningToast(msg)
                    showEmptyView()
                } else {
                    adapter.loadMoreModule.loadMoreEnd()
                }
            }
            onError { code, msg ->
                showErrorWithCode(code, msg)
                // A first-page failure swaps the list for an error view whose retry reloads
                // whichever device is selected at that moment. A later failure keeps the rows
                // already loaded and shows the footer's failure state.
                if (pageIndex == 0) {
                    showErrorView { reloadHistory() }
                } else {
                    pageIndex--
                    adapter.loadMoreModule.loadMoreFail()
                }
            }
            onFinally { finishRefresh() }
        }
    }

    /**
     * Binds one call record per row; mixing in LoadMoreModule supplies the loadMoreModule footer
     * that the fragment drives.
     */
    private class CallHistoryAdapter : BaseQuickAdapter<ECardCallHistory, BaseViewHolder>(R.layout.item_ecard_call_history), LoadMoreModule {

        init {
            loadMoreModule.isEnableLoadMore = true
        }

        override fun convert(holder: BaseViewHolder, item: ECardCallHistory) {
            // Direction 1 gets the outgoing icon, and every other value shows the incoming one.
            holder.setImageResource(R.id.icon,
                if (item.direction == 1) R.mipmap.ic_ecard_call_outgoing else R.mipmap.ic_ecard_call_incoming)
            // A blank name promotes the number to the title and leaves the second line empty, so
            // the number never appears twice. A duration that does not parse as an integer, such
            // as "12.5", falls back to 0.
            holder.setText(R.id.phoneName, item.name.ifBlank { item.number })
                .setText(R.id.phoneNumber, if (item.name.isBlank()) "" else item.number)
                .setText(R.id.duration, DateHelper.formatChineseDuration(item.duration.toIntOrNull() ?: 0))
                .setText(R.id.time, item.time)
            // The listener is set again on each bind, so a recycled row dials the number of the
            // record it now shows.
            holder.getView<ImageView>(R.id.callButton).setOnClickListener {
                PhoneUtils.dial(item.number)
            }
        }
    }
}
