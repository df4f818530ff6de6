/*
 * Binds each order history row in a RecyclerView list, setting the text fields with fixed labels
 * and coloring the state text by its code.
 */
package com.lorrovex.hyxs.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.databean.UniversityOrderHistory

class UniversityOrderAdapter : BaseQuickAdapter<UniversityOrderHistory, BaseViewHolder>(R.layout.univeristy_order_item) {

    override fun convert(holder: BaseViewHolder, item: UniversityOrderHistory) {
        bindItem(holder, item)
    }

    protected fun bindItem(holder: BaseViewHolder, item: UniversityOrderHistory) {
        // A blank transactionId shows "-". State "1" and any unknown code use the waiting color,
        // "2" uses col_tick, and "3" uses col_red.
        holder.setText(R.id.type, item.configname)
            .setText(R.id.time, "订单时间: ${item.time}")
            .setText(R.id.order_id, "订单编号: ${item.id}")
            .setText(R.id.flow_code, "流水号: ${item.transactionId.ifBlank { "-" }}")
            .setText(R.id.state, item.statename)
            .setText(R.id.money, "￥${item.money}")
            .setTextColorRes(
                R.id.state,
                when(item.state) {
                    "1" -> R.color.col_order_wait
                    "2" -> R.color.col_tick
                    "3" -> R.color.col_red
                    else -> R.color.col_order_wait
                }
            )
    }
}
