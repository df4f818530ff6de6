package com.lorrovex.hyxs.ui.adapter

import android.annotation.SuppressLint
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.databean.GrowthSummary

/**
 * When showSelected is true, the row at selectedPosition gets the yellow background and every
 * other row the white one. Built with a list, it shows the overview rows (title: value).
 */
class GrowthSummaryAdapter(private val showSelected: Boolean = false, private val overview: Boolean = false, data: MutableList<GrowthSummary>? = null) :
    BaseQuickAdapter<GrowthSummary, BaseViewHolder>(if (overview) R.layout.item_growth_overview else R.layout.item_growth_summary, data) {

    constructor(data: MutableList<GrowthSummary>) : this(false, true, data)

    /**
     * -1 means no row is selected. Only the rows that are rebound pick up a change, so the old and
     * new positions must be redrawn.
     */
    var selectedPosition = -1

    @SuppressLint("SetTextI18n")
    override fun convert(h: BaseViewHolder, bean: GrowthSummary) {
        if (overview) {
            // A colon is appended to the title, so titles should come without one.
            h.setText(R.id.title_tv,bean.title +": ")
                .setText(R.id.value_tv,bean.value)
            return
        }
        h.setText(R.id.tvGS1,bean.value)
            .setText(R.id.tvGS2,"/"+bean.unit)
            .setText(R.id.tvGS3,bean.title)
        if (showSelected){
            h.setBackgroundResource(R.id.rlItem,if (selectedPosition == h.bindingAdapterPosition) R.drawable.bg_medium_yellow_1 else R.drawable.bg_medium_white_1)
        }

    }
}
