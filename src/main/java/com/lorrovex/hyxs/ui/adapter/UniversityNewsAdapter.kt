/*
 * Lists university news items with paged load-more. Each row is bound with the university, publish
 * time, title, summary and writer text, and its cover image is loaded.
 */
package com.lorrovex.hyxs.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.databean.UniversityNews
import com.lorrovex.hyxs.helper.GlideHelper

class UniversityNewsAdapter : BaseQuickAdapter<UniversityNews, BaseViewHolder>(
    R.layout.adapter_university_news_item
), LoadMoreModule {

    protected fun bindNews(holder: BaseViewHolder, item: UniversityNews) {
        holder.setText(R.id.tv_university, item.universityText)
            .setText(R.id.tv_time, "发布时间: ${item.time}")
            .setText(R.id.tv_title, item.title)
            .setText(R.id.tv_desc, item.desc)
            .setText(R.id.tv_writer, item.writer)
        // The cover is requested with the ROUNDED transform type into iv_icon on every bind.
        GlideHelper.loadWithTransform(item.image, holder.getView(R.id.iv_icon), GlideHelper.TransformType.ROUNDED)
    }

    override fun convert(holder: BaseViewHolder, o: UniversityNews) {
        return bindNews(holder, o)
    }


}
