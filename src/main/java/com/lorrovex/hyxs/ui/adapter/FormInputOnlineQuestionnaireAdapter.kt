/*
 * Binds FormData rows of an online questionnaire list into item_form_input_online_questionnaire.
 * It shares the fill-form list's text fields but adds a state icon, a flag view and a second
 * status label, tvEdit. convert runs for each row it shows, and state picks one of two full
 * styling sets. The logo is loaded inside each branch, with an extra flag passed in the filled
 * case.
 */
package com.lorrovex.hyxs.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.databean.FormData
import com.lorrovex.hyxs.helper.GlideHelper

class FormInputOnlineQuestionnaireAdapter : BaseQuickAdapter<FormData, BaseViewHolder>(R.layout.item_form_input_online_questionnaire), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: FormData) {
        // The deadline row is hidden when endDate is null or blank, so no placeholder is shown,
        // unlike the fill-form list. A null or blank publisher falls back to createdByName.
        holder
            .setText(R.id.type, item.categoryText)
            .setText(R.id.tvTitle, item.title)
            .setText(R.id.tvDesc, item.desc)
            .setText(R.id.tvCreateBy, "发布人: ${item.publisher?.takeIf { it.isNotBlank() } ?: item.createdByName}")
            .setText(R.id.tvCreateOn, item.createdOn)
            .setText(R.id.tvEndDate, "填表截止日期: ${item.endDate}")
            .setGone(R.id.tvEndDate, item.endDate.isNullOrBlank())
        // Any state other than "0" is treated as filled. In this branch tvEdit reads "待填写" when
        // edit is true and "已过期" (expired) when it is false, and tvStateFlag is hidden.
        if (item.state == "0") {    //待填写
            GlideHelper.loadPicture(item.logo, holder.getView(R.id.ivLogo), GlideHelper.LoadType.ROUNDED, R.mipmap.icon_form_default_logo)

            holder
                .setText(R.id.tvState, "待填写")
                .setText(R.id.tvEdit, if (item.edit) "待填写" else "已过期")
                .setTextColorRes(R.id.tvState, R.color.x_main)
                .setTextColorRes(R.id.tvEdit, if (item.edit) R.color.x_main else R.color.x_textcolor)
                .setTextColorRes(R.id.type, R.color.x_main)
                .setTextColorRes(R.id.tvEndDate, R.color.x_main)
                .setTextColorRes(R.id.tvDesc, R.color.x_textcolor_main)
                .setTextColorRes(R.id.tvCreateBy, R.color.x_textcolor_main)
                .setImageResource(R.id.ivState, R.mipmap.icon_form_fill)
                .setGone(R.id.tvStateFlag, true)
        } else {
            // This matches the unfilled branch's load except for the trailing true passed to
            // GlideHelper.
            GlideHelper.loadPicture(item.logo, holder.getView(R.id.ivLogo), GlideHelper.LoadType.ROUNDED, R.mipmap.icon_form_default_logo, true)

            // When edit is false, tvEdit is empty. Otherwise it reads "<endDate>前可修改", or just
            // "可修改" when endDate is null or blank; for example, endDate "D" gives "D前可修改".
            // tvStateFlag is shown only in this branch.
            holder
                .setText(R.id.tvState, "已填写")
                .setText(R.id.tvEdit, if (!item.edit) "" else "${item.endDate?.takeIf { it.isNotBlank() }?.let { "${it}前" } ?: ""}可修改")
                .setTextColorRes(R.id.tvState, R.color.x_textcolor)
                .setTextColorRes(R.id.tvEdit, if (!item.edit) R.color.x_textcolor else R.color.x_main)
                .setTextColorRes(R.id.type, R.color.x_textcolor)
                .setTextColorRes(R.id.tvEndDate, R.color.x_textcolor)
                .setTextColorRes(R.id.tvDesc, R.color.x_textcolor)
                .setTextColorRes(R.id.tvCreateBy, R.color.x_textcolor)
                .setImageResource(R.id.ivState, R.mipmap.icon_form_fill_gary)
                .setGone(R.id.tvStateFlag, false)
        }
    }

}
