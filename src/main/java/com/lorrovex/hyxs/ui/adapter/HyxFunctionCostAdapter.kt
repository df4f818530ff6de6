/*
 * Lists paid package options and tracks one selected row. The adapter is its own item click
 * listener. Clicking a new row records its position, then rebinds the old and new rows so that
 * convert redraws both with selected or unselected styling. It then reports the item through
 * onClickCostPackage. The struck-through original price appears only when it differs from the
 * current price.
 */
package com.lorrovex.hyxs.ui.adapter

import android.graphics.Paint
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.databean.HyxFunctionCost

class HyxFunctionCostAdapter : BaseQuickAdapter<HyxFunctionCost, BaseViewHolder>(R.layout.item_hyx_function_cost),OnItemClickListener {
    init {
        setOnItemClickListener(this)
    }

    override fun convert(holder: BaseViewHolder, item: HyxFunctionCost) {
        // The selection is matched by holder position, and it starts at -1, so no row is
        // highlighted until the first click.
        if(holder.absoluteAdapterPosition == nowSelectPosition){
            holder.setBackgroundResource(R.id.clTop,R.drawable.btn_gradient_pay)
                .setBackgroundResource(R.id.tvHyxOldMoney,R.drawable.btn_gradient_pay_old)
                .setTextColorRes(R.id.tvHyxOldMoney,R.color.white)
                .setTextColorRes(R.id.tvHyxMoney,R.color.white)
                .setTextColorRes(R.id.tvHyxMonth,R.color.white)
                .setTextColorRes(R.id.tvTypeText,R.color.white)
        }else{
            holder.setBackgroundResource(R.id.clTop,R.drawable.btn_gradient_pay_un)
                .setBackgroundResource(R.id.tvHyxOldMoney,R.drawable.btn_gradient_pay_old_un)
                .setTextColorRes(R.id.tvHyxOldMoney,R.color.x_hui_c)
                .setTextColorRes(R.id.tvHyxMoney,R.color.x_hui_c)
                .setTextColorRes(R.id.tvHyxMonth,R.color.x_hui_c)
                .setTextColorRes(R.id.tvTypeText,R.color.x_hui_c)
        }
        holder.setText(R.id.tvHyxMoney,"${item.money}元")
            .setText(R.id.tvHyxMonth,"/${item.month}个月")
            .setText(R.id.tvTypeText,"(${item.typeText})")

        val tvOldMoney = holder.getView<TextView>(R.id.tvHyxOldMoney)
        // When the prices are equal, a fixed label is shown and the paint flags are reset to 0.
        // This clears any strike-through left on a recycled view.
        if (item.oldMoney == item.money){
            tvOldMoney.apply {
                text = "合 · 云校"
                paint.flags = 0
            }
        }else {
            tvOldMoney.apply {
                text = "原价${item.oldMoney}元"
                paint.flags =  Paint.STRIKE_THRU_TEXT_FLAG
            }
        }
        tvOldMoney.paint.isAntiAlias = true
    }

    var onClickCostPackage : ((HyxFunctionCost) ->Unit) ?= null
    private var nowSelectPosition = -1
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Clicking the row that is already selected does nothing, so the callback fires only when
        // the selection changes. The previous position is saved before it is overwritten so that
        // both rows redraw.
        if (nowSelectPosition != position){
            val selectPosition = nowSelectPosition
            nowSelectPosition = position
            notifyItemChanged(selectPosition)
            notifyItemChanged(nowSelectPosition)
            onClickCostPackage?.invoke(data[position])
        }
    }
}
