/*
 * Binds video comments with a circular avatar, the commenter's name, the comment text and a
 * formatted time, and supports load-more paging through LoadMoreModule.
 */
package com.lorrovex.hyxs.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.databean.StudyComments
import com.lorrovex.hyxs.helper.GlideHelper
import com.lorrovex.hyxs.helper.toDisplayDateTime

class StudyCommentAdapter : BaseQuickAdapter<StudyComments, BaseViewHolder>(R.layout.student_video_comment_item), LoadMoreModule {

    protected fun bindComment(holder: BaseViewHolder, item: StudyComments) {

        // Avatars go through the loader's dedicated user-avatar call, not the general image call
        // the other adapters use.
        GlideHelper.loader.loadUserAvatar(item.image, holder.getView(R.id.imageView_image), true,
            GlideHelper.TransformType.CIRCLE, 0)

        holder.setText(R.id.textView_name, item.name)
            .setText(R.id.textView_comment_content, item.content)
            .setText(R.id.textView_comment_time, item.time.toDisplayDateTime())
    }

    override fun convert(holder: BaseViewHolder, item: StudyComments) {
        bindComment(holder, item)
    }
}
