package com.lorrovex.hyxs.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.databean.CallHistory
import com.lorrovex.hyxs.helper.DateUtils

class CallHistoryAdapter : BaseQuickAdapter<CallHistory, BaseViewHolder>(R.layout.item_call_history), LoadMoreModule {
    init {
        loadMoreModule.isEnableLoadMore = true
    }
    override fun convert(holder: BaseViewHolder, item: CallHistory) {
        // Zero seconds is treated as a call that never connected, shown in the muted colour.
        val hasSecond = item.callSeconds != 0
        // The "T" in the ISO time is replaced by a space for display.
        holder.setText(R.id.call_duration,if(hasSecond)
            DateUtils.formatChineseDuration(item.callSeconds)  else
            "未接通")
            .setTextColorRes(R.id.call_duration,if(hasSecond) R.color.black_333333 else R.color.description)
            .setText(R.id.call_begin_time,
                item.beginTime.replace("T"," "))
            .setText(R.id.device_name, item.facilityName)
    }
}
