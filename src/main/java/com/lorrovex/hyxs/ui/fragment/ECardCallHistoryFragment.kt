/*
 * Shows paged call records for the e-card device currently selected in the activity-scoped view
 * model, with pull-to-refresh and load-more. A device change, a refresh or a scroll to the list
 * end each set the shared page counter index and call loadData, which reads the current device and
 * sends one request. The request callbacks read index when they run to decide whether to replace
 * or append rows and whether to use the full-screen loading, empty and error views or the adapter
 * footer.
 */
package com.lorrovex.hyxs.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.PhoneUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.api.ApiExtension.apiRequest
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.api.ApiServiceAddress
import com.lorrovex.hyxs.api.DataList
import com.lorrovex.hyxs.databean.ECardCallHistory
import com.lorrovex.hyxs.databean.ECardDevice
import com.lorrovex.hyxs.databinding.LayoutRecyclerviewNottitleBinding
import com.lorrovex.hyxs.helper.TimeHelper
import com.lorrovex.hyxs.ui.activity.function.ECardManageActivity
import com.lorrovex.hyxs.ui.bases.BaseBindFragment

/**
 * 通话记录
 *
 */
class ECardCallHistoryFragment : BaseBindFragment<LayoutRecyclerviewNottitleBinding>() {

    /**
     * Zero-based page number sent with each request; 0 marks the first page and switches the
     * callbacks to whole-list behaviour.
     */
    var index: Int = 0

    private val viewModel by activityViewModels<ECardManageActivity.ECardViewModel>()
    var adapter = ECardCallHistoryAdapter()

    /**
     * Query date range; these wide bounds are never changed here, so every request covers the full
     * history.
     */
    private var startTime = "2020-01-01"
    private var endTime = "2099-12-31"

    companion object {
        fun newInstance(): ECardCallHistoryFragment {
            return ECardCallHistoryFragment().apply {
                arguments = Bundle()
            }
        }
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): LayoutRecyclerviewNottitleBinding {
        return LayoutRecyclerviewNottitleBinding.inflate(layoutInflater, container, false)
    }

    override fun initViews() {
        viewBinding.rvMain.layoutManager = LinearLayoutManager(requireContext())
        viewBinding.rvMain.adapter = adapter
        // Advancing index before the request means a failed later page must step it back, which
        // onFailed does.
        adapter.loadMoreModule.setOnLoadMoreListener {
            index += 1
            loadData()
        }
        viewBinding.baseSrlMain.setOnRefreshListener {
            index = 0
            loadData()
        }
        // Observed with the fragment as owner; resetting to page 0 makes the new device's records
        // replace the old list.
        viewModel.selectedDevice.observe(this) {
            index = 0
            loadData()
        }
    }

    override fun loadData() {
        loadMessage(viewModel.selectedDevice.value)
    }

    private fun loadMessage(eCardDevice: ECardDevice?) {
        // With no device selected, the empty view is shown and no request is sent.
        if (eCardDevice == null) {
            showLoadingViewEmpty()
            return
        }
        // Requests pages of 20 records for the device's imei within the date range.
        lifecycleScope.apiRequest<ApiResponse<DataList<ECardCallHistory>>>(
            ApiServiceAddress.ECard.GET_ECARD_MESSAGE,
            student.relKey,
            bindActivity.function.moduleKey,
            eCardDevice.imei,
            "1",
            startTime,
            endTime,
            index,
            20
        ) {
            onStart {
                // Only the first page uses the full-screen loading view; later pages rely on the
                // load-more footer.
                if (index == 0) {
                    showLoadingView()
                }
            }
            onSuccess {
                if (index == 0) {
                    adapter.setNewInstance(it.data.list)
                } else {
                    adapter.addData(it.data.list)
                }
                adapter.loadMoreModule.loadMoreComplete()
                goneLoadingView()
            }
            // On the first page this means there are no records, so the message is shown with the
            // empty view; on a later page the footer is marked as ended.
            onLoadEnd { msg, _ ->
                if (index == 0) {
                    toastInfo(msg)
                    showLoadingViewEmpty()
                } else {
                    adapter.loadMoreModule.loadMoreEnd()
                }
            }
            onFailed { code, msg ->
                toastError(code, msg)
                // A failed first page shows an error view whose retry reloads the same index. A
                // failed later page steps index back, and the footer shows the failure.
                if (index == 0) {
                    showLoadingErrorView {
                        loadData()
                    }
                } else {
                    index--
                    adapter.loadMoreModule.loadMoreFail()
                }
            }
            // Stops the pull-to-refresh indicator once the request finishes.
            onFinish {
                finishSmartRefreshLayout()
            }
        }
    }

    class ECardCallHistoryAdapter :
        BaseQuickAdapter<ECardCallHistory, BaseViewHolder>(R.layout.item_e_card_call_history),
        LoadMoreModule {

        init {
            // Enabled at construction so the footer can trigger the fragment's load-more listener.
            loadMoreModule.isEnableLoadMore = true
        }

        override fun convert(holder: BaseViewHolder, item: ECardCallHistory) {
            // Direction 1 shows the outgoing icon and any other value the answered icon. With a
            // blank name the number fills the name slot and the phone line stays empty, so it is
            // not shown twice. A non-numeric duration is shown as 0.
            holder.setImageResource(
                R.id.iv_direction,
                if (item.direction == 1) R.mipmap.icon_ecard_phone_call else R.mipmap.icon_ecard_phone_answer
            )
                .setText(R.id.tv_name, if (item.name.isNullOrBlank()) item.number else item.name)
                .setText(R.id.tv_phone, if (item.name.isNullOrBlank()) "" else item.number)
                .setText(R.id.tv_duration, TimeHelper.timeDuration(item.duration.toIntOrNull() ?: 0))
                .setText(R.id.tv_time, item.time)
            // Opens the dialer with this record's number.
            holder.getView<ImageView>(R.id.iv_info).setOnClickListener {
                PhoneUtils.dial(item.number)
            }
        }
    }

}
