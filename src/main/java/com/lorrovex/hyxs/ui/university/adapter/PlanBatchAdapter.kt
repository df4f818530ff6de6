/*
 * Renders each enrollment-plan entry as a row showing name, code, planned count, length of study
 * and fee.
 */
package com.lorrovex.hyxs.ui.university.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.databean.PlanBatchData

class PlanBatchAdapter: BaseQuickAdapter<PlanBatchData, BaseViewHolder>(R.layout.item_plan_batch) {

    override fun convert(holder: BaseViewHolder, item: PlanBatchData) {
        // Labels are put in front of the values and units after them, so planCount "30" shows as
        // "计划数: 30人". Name and fee are set as they are.
        holder.setText(R.id.tvName, item.name)
            .setText(R.id.tvCode, "代码: ${item.code}")
            .setText(R.id.tvPlanCount, "计划数: ${item.planCount}人")
            .setText(R.id.tvStudyYear, "学制: ${item.studyYear}年")
            .setText(R.id.tvFee, item.fee)

    }

}
