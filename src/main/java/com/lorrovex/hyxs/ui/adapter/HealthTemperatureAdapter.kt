/*
 * Lists temperatures to pick from and marks the selected one. The values are built once per
 * adapter from a fixed start and step. The selected row is held in nowSelectPosition.
 * setNowSelectPosition refreshes only the old and new rows, and convert then redraws each with or
 * without the select marker.
 */
package com.lorrovex.hyxs.ui.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.helper.ColorHelper
import java.util.Locale

/**
 * 体温选择Adapter
 */
class HealthTemperatureAdapter :
    BaseQuickAdapter<Double, BaseViewHolder>(R.layout.item_health_temperature, getTemperature()) {

    companion object {
        private fun getTemperature(): MutableList<Double> {
            val list = mutableListOf<Double>()
            // The value is raised before each add, so the 28 entries run from about 36.2 to 38.9.
            // Adding 0.1 over and over builds up floating-point drift, which the %.1f format in
            // convert hides.
            var temperature = 36.1
            repeat(28) {
                temperature += 0.1
                list.add(temperature)
            }
            return list
        }
    }

    private var nowSelectPosition = -1

    /**
     * 设置当前选中的position
     */
    fun setNowSelectPosition(position: Int) {
        val lastPosition = nowSelectPosition
        nowSelectPosition = position
        notifyItemChanged(lastPosition)
        notifyItemChanged(nowSelectPosition)
    }

    override fun convert(holder: BaseViewHolder, item: Double) {
        val tvTemperature = holder.getView<TextView>(R.id.tv_temperature)
        val temperature = String.format(Locale.getDefault(), "%.1f", item)
        // 设置值
        tvTemperature.text = temperature
        // 设置颜色
        tvTemperature.setTextColor(ColorHelper.getTemperatureColor(tvTemperature.context, item))
        if (holder.adapterPosition == nowSelectPosition) {
            holder.setVisible(R.id.tv_select, true)
        } else {
            holder.setVisible(R.id.tv_select, false)
        }
    }
}
