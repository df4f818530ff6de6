package com.lorrovex.hyxs.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.databean.GrowthSummary

class GrowthSummaryAdapter(data: MutableList<GrowthSummary>) : BaseQuickAdapter<GrowthSummary, BaseViewHolder>(R.layout.item_growth_overview, data) {
    override fun convert(helper: BaseViewHolder, item: GrowthSummary) {
        // A colon is appended to the title, so titles should come without one.
        helper.setText(R.id.title_tv,item.title +": ")
            .setText(R.id.value_tv,item.value)
    }
}
