/*
 * Offers a fixed list of 28 temperatures in steps of 0.1, each shown to one decimal in its
 * temperature color. A check mark marks the selected row. setSelectedPosition rebinds the old and
 * new rows, and bindTemperature compares each holder's adapterPosition with selectedPosition.
 */
package com.lorrovex.hyxs.ui.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.helper.ColorHelper
import java.util.Locale

/**
 * 体温选择列表适配器。
 *
 * - 数据源固定为 36.2~38.9
 * - 选中状态通过布局里的 `imgCheck` 显示/隐藏
 */
class TemperatureAdapter : BaseQuickAdapter<Double, BaseViewHolder>(
    R.layout.item_temperature, getTemperatures()
) {

    /**
     * -1 means nothing is selected, so at first no row matches.
     */
    private var selectedPosition: Int = -1

    /**
     * 选中指定位置（仅刷新对应 item 局部状态）。
     */
    fun setSelectedPosition(position: Int) {
        val old = selectedPosition
        selectedPosition = position
        notifyItemChanged(old)
        notifyItemChanged(position)
    }

    /** 绑定体温数据 */
    private fun bindTemperature(holder: BaseViewHolder, d: Double) {
        holder.getView<TextView>(R.id.tvTemperature).run {
            // %.1f rounds each summed value to one decimal for display.
            text = String.format(Locale.getDefault(), "%.1f", d)
            setTextColor(ColorHelper.getTemperatureColor(context, d))
        }
        if (holder.adapterPosition == selectedPosition) {
            holder.setVisible(R.id.imgCheck, true)
        } else {
            holder.setVisible(R.id.imgCheck, false)
        }
    }

    override fun convert(holder: BaseViewHolder, item: Double) {
        bindTemperature(holder, item)
    }

    companion object {

        /**
         * Column count for callers; nothing in this adapter reads it.
         */
        const val spanCount = 8

        /** 构造体温列表数据 */
        private fun getTemperatures(): MutableList<Double> {
            val list = mutableListOf<Double>()
            var firstValue = 36.1
            // Starts at 36.1 and adds 0.1 before each add, so the list runs from 36.2 to 38.9
            // (36.1 + 28 × 0.1).
            repeat(28) {
                firstValue += 0.1
                list.add(firstValue)
            }
            return list
        }
    }
}
