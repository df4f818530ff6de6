/*
 * Binds paged fee-order items to list rows. Each row shows time, name, school, amount, order
 * number and a service period, plus a round avatar and a state badge. The pay button is registered
 * as a child click view, so taps on it reach the adapter's child click listener instead of the
 * item click.
 */
package com.lorrovex.hyxs.ui.activity

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.databean.HyxFunctionCostOrder
import com.lorrovex.hyxs.helper.GlideHelper
import com.lorrovex.hyxs.helper.TimeHelper

class HyxFunctionCostOrderAdapter : BaseQuickAdapter<HyxFunctionCostOrder, BaseViewHolder>
    (R.layout.item_hyx_function_cost_order), LoadMoreModule {
    init {
        addChildClickViewIds(R.id.tvOrderPay)
    }

    override fun convert(holder: BaseViewHolder, item: HyxFunctionCostOrder) {
        // For the service period, " 00:00:00" is removed from each formatted start and end. A
        // midnight value shows only its date part, and any other time stays in full.
        holder.setText(R.id.tvOrderTime, TimeHelper.processServerTime(item.time))//订单时间
            .setText(R.id.tvOrderTitle, item.name)//缴费名称
            .setText(R.id.tvOrgName, item.orgName)//学校名称
            .setText(R.id.tvOrderMoney, "支付金额：${item.money}元")//订单金额
            .setText(R.id.tvOrderId, "订单编号：${item.id}")//订单编号
            .setText(R.id.tvOrderServiceTime, "服务期限：${TimeHelper.processServerTime(item.start).replace(" 00:00:00", "")} 至 ${TimeHelper.processServerTime(item.end).replace(" 00:00:00", "")}")
        GlideHelper.loadUser(item.image, holder.getView(R.id.iv_image), false, GlideHelper.LoadType.CIRCLE)
        // States "1", "2" and "3" each pick a badge, and only "1" shows the pay button. Any other
        // state leaves the button and badge as this recycled row last had them.
        when (item.state) {
            "1" -> {
                holder.setVisible(R.id.tvOrderPay, true)
                    .setImageResource(R.id.tvOrderState, R.mipmap.icon_hyx_pay_state_1)
            }

            "2" -> {
                holder.setVisible(R.id.tvOrderPay, false)
                    .setImageResource(R.id.tvOrderState, R.mipmap.icon_hyx_pay_state_2)
            }

            "3" -> {
                holder.setVisible(R.id.tvOrderPay, false)
                    .setImageResource(R.id.tvOrderState, R.mipmap.icon_hyx_pay_state_3)
            }
        }
    }
}
