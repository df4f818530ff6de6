package com.lorrovex.hyxs.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.databean.StudentPunishmentTimeline

/**
 * Binds each timeline entry's time and state text into its row, with no state kept between binds.
 */
class StudentPunishmentTimelineAdapter :
    BaseQuickAdapter<StudentPunishmentTimeline, BaseViewHolder>(R.layout.item_student_punishment_timeline) {

    override fun convert(holder: BaseViewHolder, item: StudentPunishmentTimeline) {
        holder.setText(R.id.tvTime, item.time)
            .setText(R.id.tvState, item.state)
    }

}
