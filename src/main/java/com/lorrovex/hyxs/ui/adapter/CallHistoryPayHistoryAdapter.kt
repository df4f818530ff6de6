/*
 * Shows recharge records as rows of time, amount, minutes, order number and a colored status, with
 * load-more paging enabled from construction. Bound rows parse the record's insert date with a
 * per-thread formatter held in the companion object. The parsed time is then printed again by
 * TimeUtils in its default pattern.
 */
package com.lorrovex.hyxs.ui.adapter

import android.graphics.Color
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.databean.CallHistoryPayHistory
import java.text.SimpleDateFormat
import java.util.Locale

/**
 *@desc: 充值记录列表适配器
 */
class CallHistoryPayHistoryAdapter :
    BaseQuickAdapter<CallHistoryPayHistory, BaseViewHolder>(R.layout.item_call_history_pay_history), LoadMoreModule {

    init {
        loadMoreModule.isEnableLoadMore = true
    }

    /**
     * SimpleDateFormat keeps mutable parse state, so each thread gets its own instance from the
     * ThreadLocal. initialValue builds it on that thread's first get().
     */
    companion object {
        // 创建一个 ThreadLocal 变量来存储 SimpleDateFormat 的副本
        private val safeDateFormat = object : ThreadLocal<SimpleDateFormat>() {
            override fun initialValue(): SimpleDateFormat {
                return SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.getDefault())
            }
        }
    }

    override fun convert(holder: BaseViewHolder, item: CallHistoryPayHistory) {
        // The insert date must match the pattern up to milliseconds. If the chain yields null, the
        // row shows the string for epoch 0 instead.
        holder.setText(R.id.tv_time, TimeUtils.millis2String(safeDateFormat.get()?.parse(item.insertDate)?.time ?: 0L))
            .setText(R.id.tv_amount, "￥ ${item.amount}")
            .setText(R.id.tv_minutes, "${item.minutes} 分钟")
            .setText(R.id.tv_order_no, item.orderNo)
            .setText(R.id.tv_state, item.statusName)
            .setTextColor(
                R.id.tv_state, Color.parseColor(
                    when (item.status) {
                        "1" -> "#FF6600"
                        "2" -> "#449AFD"
                        "3" -> "#D81E06"
                        else -> "#999999"
                    }
                )
            )
    }
}
