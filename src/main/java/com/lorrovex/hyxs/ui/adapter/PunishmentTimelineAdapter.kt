/*
 * Binds a plain timeline of punishment states, one row per entry, copying its time and state text
 * straight from the item with no formatting.
 */
package com.lorrovex.hyxs.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.databean.StudentPunishmentTimeline

class PunishmentTimelineAdapter : BaseQuickAdapter<StudentPunishmentTimeline, BaseViewHolder>(R.layout.parent_student_punishment_timeline_item) {

    protected fun bindTimeline(holder: BaseViewHolder, item: StudentPunishmentTimeline) {

        holder.setText(R.id.textView_time, item.time)
            .setText(R.id.textView_state, item.state)
    }

    override fun convert(holder: BaseViewHolder, item: StudentPunishmentTimeline) {
        bindTimeline(holder, item)
    }
}
