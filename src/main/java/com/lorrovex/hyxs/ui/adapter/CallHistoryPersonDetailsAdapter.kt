/*
 * Shows one person's call history, one call per row, with duration, start time and device, and
 * load-more paging enabled.
 */
package com.lorrovex.hyxs.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.databean.CallHistory
import com.lorrovex.hyxs.helper.TimeHelper

class CallHistoryPersonDetailsAdapter :
    BaseQuickAdapter<CallHistory, BaseViewHolder>(R.layout.item_call_history_person_details), LoadMoreModule {

    init {
        loadMoreModule.isEnableLoadMore = true
    }

    override fun convert(holder: BaseViewHolder, item: CallHistory) {
        // Zero call seconds counts as an unanswered call. Such rows show "未接通" in red instead of a
        // formatted duration.
        val isClick = item.callSeconds != 0
        holder.setText(R.id.tv_duration, if (isClick) TimeHelper.timeDuration(item.callSeconds) else "未接通")
            .setTextColorRes(R.id.tv_duration, if (isClick) R.color.text_black else R.color.red)
            .setText(R.id.tv_time, item.beginTime.replace("T", " "))
            .setText(R.id.tv_device, item.facilityName)
    }
}
