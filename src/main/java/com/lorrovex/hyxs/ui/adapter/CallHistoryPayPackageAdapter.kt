/*
 * Lists top-up packages as cards and keeps a single selection. The adapter registers itself as its
 * own item click listener. A click updates selectIndex and redraws only the old and new rows.
 * convert then paints the selected card white on a blue gradient and every other card black on a
 * gray outline.
 */
package com.lorrovex.hyxs.ui.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.databean.CallHistoryPayPackage

/**
 *@desc:套餐列表适配器
 */
class CallHistoryPayPackageAdapter : BaseQuickAdapter<CallHistoryPayPackage, BaseViewHolder>(
    R.layout.item_call_history_package
), OnItemClickListener {

    /**
     * Holds -1 until the first click, so no card starts selected. Outside code can read it but
     * only a click can change it.
     */
    var selectIndex = -1
        private set

    init {
        setOnItemClickListener(this)
    }

    override fun convert(holder: BaseViewHolder, item: CallHistoryPayPackage) {
        // The colour is chosen from the row's layout position, so the row's text and background
        // both follow selectIndex on every rebind.
        val selectColor = if (holder.layoutPosition == selectIndex) R.color.white else R.color.text_black
        holder.setText(R.id.tv_price, item.amount.toString())
            .setText(R.id.tv_duration, "${item.time}分钟")
            .setTextColorRes(R.id.tv_rmb, selectColor)
            .setTextColorRes(R.id.tv_price, selectColor)
            .setTextColorRes(R.id.tv_duration, selectColor)
            .setBackgroundResource(
                R.id.v_container, if (holder.layoutPosition == selectIndex) {
                    R.drawable.bg_gradient_blue_button_6
                } else {
                    R.drawable.bg_radius_gray_6_line
                }
            )
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Clicking the already selected card does nothing. For example, with selectIndex 2 and a
        // click on 5, row 2 rebinds unselected and row 5 rebinds selected.
        if (position != selectIndex) {
            notifyItemChanged(selectIndex)
            selectIndex = position
            notifyItemChanged(position)
        }
    }
}
