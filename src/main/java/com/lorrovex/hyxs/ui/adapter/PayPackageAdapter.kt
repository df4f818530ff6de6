/*
 * Shows call packages as a single-choice list. The adapter registers itself as its own item click
 * listener, so a tap moves selectedPosition and repaints the rows that changed, and convert draws
 * that row in the selected style. Setting another item click listener would replace this one and
 * stop the selection from moving.
 */
package com.lorrovex.hyxs.ui.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.databean.CallHistoryPayPackage

class PayPackageAdapter : BaseQuickAdapter<CallHistoryPayPackage, BaseViewHolder>(R.layout.item_pay_package),OnItemClickListener {

    private var selectedPosition = -1
    init {
        setOnItemClickListener(this)
    }

    override fun convert(holder: BaseViewHolder, item: CallHistoryPayPackage) {
        // 默认状态（未选中）
        var textColor = R.color.black_333333
        var boxBg = R.drawable.bg_item_call_pay_package_check_box
        // 选中状态
        if (holder.layoutPosition == selectedPosition) {
            textColor = R.color.white
            boxBg = R.drawable.bg_item_call_pay_package_check_box_select
        }
        holder.setText(R.id.call_pay_pac_amount, "${item.amount}")
            .setText(R.id.call_duration, "${item.time}分钟")
            .setTextColorRes(R.id.call_duration, textColor)
            .setTextColorRes(R.id.call_pay_pac_amount, textColor)
            .setTextColorRes(R.id.call_pay_pac_label, textColor)
            .setBackgroundResource(R.id.root, boxBg)
    }

    /**
     * Stays -1 until a row has been tapped.
     */
    fun getSelectedPosition():Int{
        return selectedPosition
    }
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Tapping the selected row again changes nothing; moving from row 2 to row 5 rebinds just
        // rows 2 and 5.
        if (position != selectedPosition) {
            val old = selectedPosition
            selectedPosition = position
            // 局部刷新
            notifyItemChanged(old)
            notifyItemChanged(position)
        }
    }
}
