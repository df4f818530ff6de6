/*
 * Binds one payment record per row. The insertDate text is parsed into epoch milliseconds and
 * shown again through TimeUtils, and the amount, minutes, order number and status name are set as
 * text. The status code picks the colour of the status name, and load-more paging is switched on
 * when the adapter is built.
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

class CallPayHistoryAdapter : BaseQuickAdapter<CallHistoryPayHistory, BaseViewHolder>(R.layout.item_call_pay_history_pay), LoadMoreModule {
    // 创建一个线程安全的 SimpleDateFormat 实例
    companion object {
        /**
         * SimpleDateFormat keeps mutable state while parsing, so each thread gets its own
         * instance, created on its first get().
         */
        private val threadDateFormat = object : ThreadLocal<SimpleDateFormat>() {
            override fun initialValue(): SimpleDateFormat {
                return SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.getDefault())
            }
        }
    }
    init {
        loadMoreModule.isEnableLoadMore = true
    }

    override fun convert(holder: BaseViewHolder, item: CallHistoryPayHistory) {
        val dateFormat = threadDateFormat.get()
        // The pattern expects year-month-day, a literal T, then hours, minutes, seconds and
        // milliseconds, read in the device's default time zone.
        val date = dateFormat?.parse(item.insertDate)?.time?:0L
        holder.setText(R.id.call_begin_time,
            TimeUtils.millis2String(date))
            .setText(R.id.pay_amount,"￥ ${item.amount}")
            .setText(R.id.duration_minutes,"${item.minutes} 分钟")
            .setText(R.id.order_no_tv,item.orderNo)
            .setText(R.id.status_name,item.statusName)
            .setTextColor(
                R.id.status_name,
                Color.parseColor(when(item.status){
                    "1" ->"#FF6600"
                    "2" ->"#449AFD"
                    "3" ->"#D81E06"
                    else -> "#999999"
                }))
    }
}
