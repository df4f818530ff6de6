/*
 * Binds each SelectCoursesHistory record to item_course_history: convert hands every row to
 * bindHistory, which fills the time, title and content text views.
 */
package com.lorrovex.hyxs.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.databean.SelectCoursesHistory
import com.lorrovex.hyxs.helper.DateUtils

/**
 * 历史记录的适配器
 */
class CourseHistoryAdapter: BaseQuickAdapter<SelectCoursesHistory, BaseViewHolder>(R.layout.item_course_history) {

    override fun convert(holder: BaseViewHolder, item: SelectCoursesHistory) {
        bindHistory(holder, item)
    }

    // 将 item 的 业务逻辑 填入
    protected fun bindHistory(holder: BaseViewHolder, item: SelectCoursesHistory) {
        // The raw time value is passed through DateUtils.toDisplayDateTime before display, while
        // title and content are shown as they are.
        holder.setText(R.id.tv_history_time, DateUtils.toDisplayDateTime(item.time))
            .setText(R.id.tv_title, item.title)
            .setText(R.id.tv_history_content,item.content)
    }
}
