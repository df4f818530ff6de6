/*
 * Binds evaluation tasks to paged rows showing title, description, creator name, creation time, a
 * start-to-end range and the creator's circular avatar.
 */
package com.lorrovex.hyxs.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.databean.TeacherEvalTask
import com.lorrovex.hyxs.helper.GlideHelper

class TeacherEvalTaskAdapter :
    BaseQuickAdapter<TeacherEvalTask, BaseViewHolder>(R.layout.item_teacher_eval_task),
    LoadMoreModule {

    init {
        // Load more is on from construction, before any data arrives.
        this.loadMoreModule.isEnableLoadMore = true
    }

    override fun convert(holder: BaseViewHolder, item: TeacherEvalTask) {
        bindTask(holder, item)
    }

    private fun bindTask(holder: BaseViewHolder, item: TeacherEvalTask) {
        holder.setText(R.id.text_title, item.title)
            .setText(R.id.text_desc, item.desc)
            .setText(R.id.text_creater, item.createdByName)
            .setText(R.id.text_time, item.createdOn)
            .setText(R.id.text_duration, "${item.start} ~ ${item.end}")

        GlideHelper.loader
            .loadUserAvatar(
                item.createdByImage,
                holder.getView(R.id.image_head),
                transformType = GlideHelper.TransformType.CIRCLE
            )
    }
}
