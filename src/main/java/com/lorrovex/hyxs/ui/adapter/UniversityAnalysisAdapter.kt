/*
 * Binds each university score-analysis record to a list row showing its title, province and type,
 * predicted rank, exam year and total score.
 */
package com.lorrovex.hyxs.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.databean.UniversityAnalysis

class UniversityAnalysisAdapter : BaseQuickAdapter<UniversityAnalysis, BaseViewHolder>(
    R.layout.adapter_university_analysis_item
) {


    protected fun bindAnalysis(
        holder: BaseViewHolder,
        item: UniversityAnalysis
    ) {
        holder.setText(R.id.tv_id, item.title)
            .setText(R.id.tv_info, item.provinceText + ", " + item.typeText)
            .setText(R.id.tv_rank, "预测位次: ${item.lowrank.let { if (it.isNullOrBlank()) "-" else it }}")
            .setText(R.id.tv_time, "考试时间: ${item.year}")
            .setText(
                R.id.tv_score,
                (item.language + item.mathematics + item.english + item.physics + item.politics + item.chemistry + item.history + item.geography + item.biology).toFloat().toString() + "分"
            )
    }

    override fun convert(holder: BaseViewHolder, item: UniversityAnalysis) {
        return bindAnalysis(holder, item)
    }
}
