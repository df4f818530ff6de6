/*
 * Binds HyxFunctionCostOrder items to list rows in a quick adapter that also supports load-more
 * paging. convert hands each row to bindOrder, which fills the texts, loads a circular logo and
 * picks the state icon. The clear area is registered as a child click target, so the owner reacts
 * to it through the adapter's child click listener.
 */
package app.order.ui

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.databean.HyxFunctionCostOrder
import com.lorrovex.hyxs.helper.DateUtils
import com.lorrovex.hyxs.helper.GlideHelper

class HyxFunctionCostOrderAdapter: BaseQuickAdapter<HyxFunctionCostOrder, BaseViewHolder>(
    R.layout.hyx_function_cost_order_layout
), LoadMoreModule {
    init{
        // Taps on this view go to the child click listener, not the item click listener.
        addChildClickViewIds(R.id.hyx_order_clear_layout)
    }
    override fun convert(helper: BaseViewHolder, item: HyxFunctionCostOrder) {
        bindOrder(helper, item)
    }

    protected fun bindOrder(holder: BaseViewHolder, order: HyxFunctionCostOrder) {
        // The service period removes the exact text " 00:00:00", so a midnight value shows only
        // its date and any other time is kept.
        holder.setText(R.id.hyx_order_deploy_date, DateUtils.toDisplayDateTime(order.time)).setText(
            R.id.hyx_order_area_name, order.name
        ).setText(R.id.hyx_order_area_name_str, order.orgName).setText(
            R.id.hyx_order_amount, "支付金额：" + order.money + "元"
        ).setText(R.id.hyx_order_number, "订单编号：" + order.id).setText(
            R.id.hyx_order_server_time,
            "服务期限：" + DateUtils.toDisplayDateTime(order.start).replace(" 00:00:00", ""
                ) + " 至 " + DateUtils.toDisplayDateTime(order.end).replace(" 00:00:00", "")
        )
        val imageView = holder.getView<ImageView>(R.id.hyx_order_company_logo)
        GlideHelper.loader.loadUserAvatar(order.image,
            imageView, false, GlideHelper.TransformType.CIRCLE)
        // Only states "1", "2" and "3" are handled; any other value leaves the clear area and icon
        // as the recycled row last had them.
        when (order.state) {
            "1" -> {
                holder.setVisible(R.id.hyx_order_clear_layout, true)
                holder.setImageResource(R.id.hyx_order_state_image, R.mipmap.xmjc_order_unsubmit)
            }

            "2" -> {
                holder.setVisible(R.id.hyx_order_clear_layout, false)
                holder.setImageResource(R.id.hyx_order_state_image, R.mipmap.xmjc_order_paying)
            }

            "3" -> {
                holder.setVisible(R.id.hyx_order_clear_layout, false)
                holder.setImageResource(R.id.hyx_order_state_image, R.mipmap.xmjc_order_paided)
            }
        }
    }
}
