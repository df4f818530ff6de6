/*
 * Binds bank order rows: student name, amount with an optional fee, order number, creation time,
 * payment and sync state texts, and a rounded logo. Payment state "1" switches the row to its paid
 * look (pay view shown, sync text hidden, green state text). Sync state "0" colours the sync text
 * orange. Taps on the logo and the pay view are reported as child clicks, so whoever sets the
 * adapter's child-click listener handles them.
 */
package com.lorrovex.hyxs.ui.adapter

import android.view.View
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.databean.BankOrderBean
import com.lorrovex.hyxs.helper.GlideHelper

/**
 * @Description 银行订单适配器
 */
class BankOrderAdapter : BaseQuickAdapter<BankOrderBean, BaseViewHolder>(R.layout.item_bank), LoadMoreModule {

    //子控件点击事件设置
    init {
        // Registers these ids with the library's child-click dispatch; without this, tapping them
        // fires no child-click listener.
        addChildClickViewIds(R.id.orderLogoImageView, R.id.payView)
    }

    override fun convert(holder: BaseViewHolder, item: BankOrderBean) {
        // 设置学生基础信息
        holder.setText(R.id.studentNameTextView, item.studentName)

        // 处理金额信息
        val feeMoneyIsEffective = item.feeMoney.isNotBlank() && (item.feeMoney.toDoubleOrNull() ?: 0.0) != 0.0
        // The fee counts only when it is non-blank and parses to a non-zero number. "2.5" shows
        // the 实际到账/费用 line plus the fee text. "", "0.00" or "abc" (null from parsing, treated as
        // 0.0) fall back to the plain amount and remove the fee view.
        when {
            //费用有效
            feeMoneyIsEffective -> holder.setText(R.id.orderAmountTextView,
                    "实际到账: ${item.orderAmount}  费用: ${item.feeMoney}").setText(R.id.feeMoneyTextView, item.feeMoneyText)
                    .setVisible(R.id.feeMoneyTextView, true)
            //费用无效
            else -> holder.setText(R.id.orderAmountTextView, "金额: ${item.orderAmount}").setGone(R.id.feeMoneyTextView, true)
        }

        val checkPayState: String = item.orderPayState

        //设置订单信息
        holder.setText(R.id.orderNoTextView, "订单号: ${item.orderNo}")
                .setText(R.id.timeTextView, "创建时间: ${item.orderTime}")
                .setText(R.id.orderStateTextView, item.orderPayStateText)
                .setText(R.id.orderSyncStateTextView, item.orderSyncStateText)

        // 加载Logo
        GlideHelper.loadWithCustomPlaceholder(item.orderImage, holder.getView(R.id.orderLogoImageView),
                GlideHelper.TransformType.ROUNDED, -1)

        //是否支付
        if ("1" == checkPayState) {
            // 处理支付状态视图
            holder.getView<View>(R.id.payView).visibility = View.VISIBLE
            // Visibility and colour are set in both branches because a reused holder keeps
            // whatever the previous row left.
            holder.getView<View>(R.id.orderSyncStateTextView).visibility = View.GONE
            holder.setTextColor(R.id.orderStateTextView, ContextCompat.getColor(context, R.color.green))
        } else {
            // 隐藏支付状态视图
            holder.getView<View>(R.id.payView).visibility = View.GONE
            holder.getView<View>(R.id.orderSyncStateTextView).visibility = View.VISIBLE
            holder.setTextColor(R.id.orderStateTextView, ContextCompat.getColor(context, R.color.colorPrimary))
        }

        //是否同步成功
        if ("0" == item.orderSyncState) {
            holder.setTextColor(R.id.orderSyncStateTextView, ContextCompat.getColor(context, R.color.orange))
        } else {
            holder.setTextColor(R.id.orderSyncStateTextView, ContextCompat.getColor(context, R.color.colorPrimary))
        }
    }

}
