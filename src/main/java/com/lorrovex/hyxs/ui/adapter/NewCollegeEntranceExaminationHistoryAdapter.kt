/*
 * Binds each SelectCoursesHistory item to one history row: the raw time goes through
 * TimeHelper.processServerTime before display, while title and content are shown exactly as given,
 * with no per-row state kept in the adapter.
 */
package com.lorrovex.hyxs.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.databean.SelectCoursesHistory
import com.lorrovex.hyxs.helper.TimeHelper

class NewCollegeEntranceExaminationHistoryAdapter :
    BaseQuickAdapter<SelectCoursesHistory, BaseViewHolder>(R.layout.item_new_college_entrance_examination_history) {

    override fun convert(holder: BaseViewHolder, item: SelectCoursesHistory) {
        holder.setText(R.id.tv_time, TimeHelper.processServerTime(item.time))
            .setText(R.id.tv_title, item.title)
            .setText(R.id.tv_content, item.content)
    }
}
