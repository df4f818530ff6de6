/*
 * Binds each FormData row of a fill-in form list into item_form_input_fill_form, writing its text,
 * its logo and a status badge whose look depends on whether the form has been filled. All the work
 * happens in convert, which the base adapter calls for each row it shows. The LoadMoreModule mixin
 * lets the list page in more rows.
 */
package com.lorrovex.hyxs.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.databean.FormData
import com.lorrovex.hyxs.helper.GlideHelper

class FormInputFillFormAdapter : BaseQuickAdapter<FormData, BaseViewHolder>(R.layout.item_form_input_fill_form), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: FormData) {
        // A null or blank publisher falls back to createdByName. A null or blank end date shows
        // "无限期" (no time limit) in place of a date.
        holder
            .setText(R.id.type, item.categoryText)
            .setText(R.id.tvTitle, item.title)
            .setText(R.id.tvDesc, item.desc)
            .setText(R.id.tvCreateBy, "发布人: ${item.publisher?.takeIf { it.isNotBlank() } ?: item.createdByName}")
            .setText(R.id.tvCreateOn, item.createdOn)
            .setText(R.id.tvEndDate, "填表截止日期:  ${item.endDate?.takeIf { it.isNotBlank() } ?: "无限期"}")

        GlideHelper.loadPicture(item.logo, holder.getView(R.id.ivLogo), GlideHelper.LoadType.ROUNDED, R.mipmap.icon_form_default_logo)

        // Only state "0" counts as unfilled; any other value, null included, takes the filled
        // branch. Both branches set the same four text colours, so a reused row never keeps the
        // other state's colours. In the filled branch the blue badge and the "(可修改)" (editable)
        // suffix appear only when edit is true.
        if (item.state == "0") {
            holder
                .setText(R.id.tvState, "待填写")
                .setBackgroundResource(R.id.tvState, R.drawable.bg_radius_blue_16)
                .setTextColorRes(R.id.type, R.color.x_main)
                .setTextColorRes(R.id.tvEndDate, R.color.x_main)
                .setTextColorRes(R.id.tvDesc, R.color.x_textcolor_main)
                .setTextColorRes(R.id.tvCreateBy, R.color.x_textcolor_main)
        } else {
            holder
                .setText(R.id.tvState, "已填写" + if (item.edit) "(可修改)" else "")
                .setBackgroundResource(R.id.tvState, if (item.edit) R.drawable.bg_radius_blue_16 else R.drawable.bg_radius_gray_16_b)
                .setTextColorRes(R.id.type, R.color.x_textcolor)
                .setTextColorRes(R.id.tvEndDate, R.color.x_textcolor)
                .setTextColorRes(R.id.tvDesc, R.color.x_textcolor)
                .setTextColorRes(R.id.tvCreateBy, R.color.x_textcolor)
        }
    }

}
