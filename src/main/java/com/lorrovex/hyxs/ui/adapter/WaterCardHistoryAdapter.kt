/*
 * Binds one water card recharge record per row, with load-more paging. Whether the record has a
 * fee decides the amount line and whether state_name is shown. The order image goes into
 * source_code, whose taps reach the child click listener, and the pay state picks the status text
 * colour.
 */
package com.lorrovex.hyxs.ui.adapter

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.databean.SchoolWaterCardHistory
import com.lorrovex.hyxs.helper.GlideHelper

/**
 * 水卡充值记录适配器
 */
class WaterCardHistoryAdapter : BaseQuickAdapter<SchoolWaterCardHistory, BaseViewHolder>(R.layout.item_water_card_history),
    LoadMoreModule {

    init {
        addChildClickViewIds(R.id.source_code)
    }

    override fun convert(holder: BaseViewHolder, item: SchoolWaterCardHistory) {
        holder.setText(R.id.user_name, item.studentName)

        // 无费用时只显示金额，否则显示实际到账和费用
        if (item.feeMoney == 0f) {
            holder.setText(R.id.userName, "金额: ${item.orderAmount}")
            // Both branches set the visibility of state_name, so a recycled row does not keep the
            // previous record's state.
            holder.setGone(R.id.state_name, true)
        } else {
            // Stored values are divided by 1000 for display: an actualMoney of 12500 shows as
            // 12.5.
            val actualMoney = item.actualMoney / 1000f
            val feeMoney = item.feeMoney / 1000f
            holder.setText(R.id.userName, "实际到账: $actualMoney  费用: $feeMoney")
            holder.setVisible(R.id.state_name, true)
        }

        holder.setText(R.id.order_no, "订单号: ${item.orderNo}")
        holder.setText(R.id.call_begin_time, "创建时间: ${item.createTime}")
        holder.setText(R.id.card_state_name, item.orderPayStateText)

        // 加载图片
        GlideHelper.loader.loadWithCustomPlaceholder(
            item.orderImage,
            holder.getView(R.id.source_code),
            GlideHelper.TransformType.ROUNDED,
            -1
        )

        // 设置状态文字颜色
        if ("2" == item.orderPayState) {
            // Pay state "2" is shown in orange; every other value, null included, uses the title
            // colour.
            holder.setTextColor(R.id.card_state_name, ContextCompat.getColor(context, R.color.orange_ff9900))
        } else {
            holder.setTextColor(R.id.card_state_name, ContextCompat.getColor(context, R.color.title))
        }
    }
}
