/*
 * Binds live-session entries into rows with load-more support and opens LivePlayActivity when a
 * row is tapped. The adapter registers itself as its own item click listener at construction.
 * convert and bindItem handle display, and onItemClick handles navigation from the same data list.
 */
package com.lorrovex.hyxs.ui.adapter

import android.content.Intent
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.databean.LiveListData
import com.lorrovex.hyxs.helper.DateUtils
import com.lorrovex.hyxs.helper.GlideHelper
import com.lorrovex.hyxs.helper.GlideHelper.TransformType
import com.lorrovex.hyxs.ui.study.LivePlayActivity

class LiveListAdapter : BaseQuickAdapter<LiveListData.LivesBean, BaseViewHolder>(R.layout.listitem_live), LoadMoreModule, OnItemClickListener {
    init {
        setOnItemClickListener(this)
    }

    override fun convert(holder: BaseViewHolder, item: LiveListData.LivesBean) = bindItem(holder, item)

    protected fun bindItem(holder: BaseViewHolder, item: LiveListData.LivesBean) {
        holder.setText(R.id.title, item.liveTitle)
            .setText(R.id.author, item.liveUserName)
            .setText(R.id.startDate, "开始时间：%s".format(DateUtils.toDisplayDateTime(item.liveStart)))
            .setText(R.id.endDate, "结束时间：%s".format(DateUtils.toDisplayDateTime(item.liveEnd)))
        // The presenter's avatar is cropped to a circle and the cover image gets rounded corners,
        // both loaded through GlideHelper into this row's views.
        GlideHelper.apply {
            loadAvatar(item.liveUserImage, holder.getView(R.id.authorhead), transformType = TransformType.CIRCLE)
            loadWithCustomPlaceholder(
                item.liveImage,
                holder.getView(R.id.thumb),
                transformType = TransformType.ROUNDED
            )
        }

        // Both branches set the indicator explicitly because rows are recycled. Setting it only in
        // the live case would leave a reused row showing a stale indicator.
        if (item.isLivePlayState) {
            holder.setVisible(R.id.playbk, true)
        } else {
            holder.setVisible(R.id.playbk, false)
        }
    }


    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        Intent(context, LivePlayActivity::class.java).apply {
            // The tapped item is looked up by position in the adapter's data list and passed under
            // the ec_data key.
            putExtra("ec_data", this@LiveListAdapter.data[position])
            context.startActivity(this)
        }

    }
}
