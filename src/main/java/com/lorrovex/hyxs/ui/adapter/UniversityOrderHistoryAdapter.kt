/*
 * Binds UniversityOrderHistory items to rows, showing the name and the labelled time, order id,
 * serial number, status and amount with a yuan sign.
 */
package com.lorrovex.hyxs.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.databean.UniversityOrderHistory

class UniversityOrderHistoryAdapter : BaseQuickAdapter<UniversityOrderHistory, BaseViewHolder>(R.layout.item_university_order_history) {

    override fun convert(holder: BaseViewHolder, item: UniversityOrderHistory) {
        // A blank transactionId shows as "-". State "2" colours the status in the main colour, "3"
        // in the error colour, and any other state in gray.
        holder.setText(R.id.tv_config_name, item.configname).setText(R.id.tv_time, "订单时间: ${item.time}").setText(R.id.tv_id, "订单编号: ${item.id}").setText(R.id.tv_transaction_id, "流水号: ${if (item.transactionId.isBlank()) "-" else item.transactionId}").setText(R.id.tv_state, item.statename).setText(R.id.tv_money, "￥${item.money}").setTextColorRes(R.id.tv_state, when (item.state) {
            "2" -> R.color.x_main
            "3" -> R.color.design_default_color_error
            else -> R.color.text_gray
        })
    }
}
