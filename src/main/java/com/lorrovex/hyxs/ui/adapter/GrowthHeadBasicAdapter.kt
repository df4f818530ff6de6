/*
 * Shows summary pairs as "title: value" rows, starting with the list given to the constructor.
 */
package com.lorrovex.hyxs.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.databean.GrowthSummary

class GrowthHeadBasicAdapter(data: MutableList<GrowthSummary>) : BaseQuickAdapter<GrowthSummary, BaseViewHolder>(R.layout.item_growth_main_basic,data){
    override fun convert(holder: BaseViewHolder, item: GrowthSummary) {
        holder.setText(R.id.tvTitle,"${item.title}: ")
            .setText(R.id.tvValue,item.value)
    }
}
