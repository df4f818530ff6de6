/*
 * Binds notices to rows showing title, content, time, a circular avatar, a signing status, an
 * unread dot and a divider. The status text and colour, the dot and the divider are each set in
 * both directions on every bind, so recycled rows never keep a previous notice's state.
 */
package com.lorrovex.hyxs.ui.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.databean.NoticeData
import com.lorrovex.hyxs.helper.GlideHelper

class NoticeAdapter :
    BaseQuickAdapter<NoticeData.NoticesBean, BaseViewHolder>(R.layout.item_notice),
    LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: NoticeData.NoticesBean) {
        bindNotice(holder, item)
    }

    private fun bindNotice(holder: BaseViewHolder, item: NoticeData.NoticesBean) {
        holder.setText(R.id.text_title, item.title)
            .setText(R.id.text_content, item.content)
            .setText(R.id.text_time, item.time)

        GlideHelper.loader.loadUserAvatar(
            item.headImage,
            holder.getView(R.id.image_head),
            transformType = GlideHelper.TransformType.CIRCLE
        )

        val sign = item.signInfo

        // A signInfo with any non-whitespace character counts as signed (level2 colour); empty or
        // blank counts as pending (level1).
        if (!sign.isBlank()) {
            holder.setText(R.id.text_sign, "已签名")
                .setTextColorRes(R.id.text_sign, R.color.color_text_level2)
        } else {
            holder.setText(R.id.text_sign, "待签名")
                .setTextColorRes(R.id.text_sign, R.color.color_text_level1)
        }

        // Only state "01" shows the unread marker.
        holder.getView<View>(R.id.image_unread).visibility =
            if (item.state == "01") View.VISIBLE else View.GONE

        // hide the divider below the last item
        try {
            // Compares the holder's adapter position with the last data index, so only the final
            // row loses its divider.
            if (holder.bindingAdapterPosition == data.size - 1) {
                holder.getView<View>(R.id.view_line)
                    .visibility = View.GONE
            } else {
                holder.getView<View>(R.id.view_line)
                    .visibility = View.VISIBLE
            }
        } catch (_: Exception) {

        }


    }


}
