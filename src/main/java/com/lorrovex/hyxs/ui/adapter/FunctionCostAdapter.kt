/*
 * Renders a list of HyxFunctionCost price options and keeps one of them highlighted as the current
 * choice. A tap goes through onItemClick, which stores the new selectedPosition, asks RecyclerView
 * to rebind both the old and the new row, and then hands the tapped item to the listener set with
 * setSelectListener. bindCost reads selectedPosition to choose the highlighted or plain colours,
 * so the highlight lives only in this field and not in the data items.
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

class FunctionCostAdapter : BaseQuickAdapter<HyxFunctionCost, BaseViewHolder>(R.layout.parent_function_cost_item), OnItemClickListener {
    private var selectListener: ((HyxFunctionCost) -> Unit)? = null
    /**
     * Index of the highlighted row; -1 means nothing has been chosen yet.
     */
    private var selectedPosition = -1

    init {
        setOnItemClickListener(this)
    }

    protected fun bindCost(holder: BaseViewHolder, item: HyxFunctionCost) {
        // Both branches set the same five styles, because a recycled holder keeps whatever the
        // previous row left behind.
        if (holder.absoluteAdapterPosition == selectedPosition) {
            holder.setBackgroundResource(R.id.root_layout, R.drawable.bg_selected_card)
                .setBackgroundResource(R.id.textView_old_price, R.drawable.bg_selected_label)
                .setTextColorRes(R.id.textView_old_price, R.color.yellow_light1)
                .setTextColorRes(R.id.textView_price, R.color.yellow_light1)
                .setTextColorRes(R.id.textView_price_unit, R.color.yellow_light1)
                .setTextColorRes(R.id.textView_current_type, R.color.yellow_light1)
        } else {
            holder.setBackgroundResource(R.id.root_layout, R.drawable.bg_unselected_card)
                .setBackgroundResource(R.id.textView_old_price, R.drawable.bg_unselected_label)
                .setTextColorRes(R.id.textView_old_price, R.color.black_gray)
                .setTextColorRes(R.id.textView_price, R.color.black_gray)
                .setTextColorRes(R.id.textView_price_unit, R.color.black_gray)
                .setTextColorRes(R.id.textView_current_type, R.color.black_gray)
        }

        holder.setText(R.id.textView_price, "${item.money}元")
            .setText(R.id.textView_price_unit, "/${item.month}个月")
            .setText(R.id.textView_current_type, "(${item.typeText})")

        holder.getView<TextView>(R.id.textView_old_price).run {
            // For example, money 98 and oldMoney 128 show "原价128元" struck through, while equal
            // amounts show the fixed label with no strike.
            if (item.oldMoney == item.money) {
                text = "合 · 云校"
                paint.flags = 0
            } else {
                text = "原价${item.oldMoney}元"
                paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
            }

            // Assigning flags replaces the whole flag set, anti-aliasing included, so
            // anti-aliasing is turned back on here.
            paint.isAntiAlias = true
        }
    }

    fun setSelectListener(listener: ((HyxFunctionCost) -> Unit)?){
        this.selectListener = listener
    }

    override fun convert(holder: BaseViewHolder, item: HyxFunctionCost) {
        bindCost(holder, item)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Tapping the row that is already selected does nothing and fires no callback.
        if(selectedPosition != position){
            val previousPosition = selectedPosition
            selectedPosition = position
            // Both rows are rebound so that the old one loses its highlight and the new one gains
            // it.
            notifyItemChanged(previousPosition)
            notifyItemChanged(selectedPosition)
            //应当触发selectListener
            selectListener?.run {
                val item = data[position]
                this(item)
            }
        }
    }
}
