/*
 * Binds each UniversityNews item to a row, setting five text fields, with the time prefixed by a
 * publish-time label. LoadMoreModule turns on the library's load-more footer so the list can be
 * paged.
 */
package com.lorrovex.hyxs.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.databean.UniversityNews
import com.lorrovex.hyxs.helper.GlideHelper

class UniversityChoiceNewsAdapter : BaseQuickAdapter<UniversityNews, BaseViewHolder>(R.layout.item_university_choice_news), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: UniversityNews) {
        holder.setText(R.id.tvUniversityText, item.universityText).setText(R.id.tvTime, "发布时间: ${item.time}").setText(R.id.tvNewsTitle, item.title).setText(R.id.tvNewsDesc, item.desc).setText(R.id.tvNewsWriter, item.writer)

        // The image is loaded into ivImage through GlideHelper with rounded corners.
        GlideHelper.loadPicture(item.image, holder.getView(R.id.ivImage), GlideHelper.LoadType.ROUNDED)
    }
}
