/*
 * Renders a row for a form to be filled in. bindForm sets the shared texts and loads the logo as a
 * rounded image. It then styles the button text, button background and text colors by state: "0"
 * is pending, and any other value is treated as filled. Both branches set the same views, so a
 * recycled row carries nothing over from its previous item. LoadMoreModule lets the list append
 * pages.
 */
package com.lorrovex.hyxs.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.databean.FormData
import com.lorrovex.hyxs.helper.GlideHelper

class PendingFormAdapter : BaseQuickAdapter<FormData, BaseViewHolder>(R.layout.layout_item_form), LoadMoreModule {


    private fun bindForm(helper: BaseViewHolder, item: FormData) {
        helper.setText(R.id.form_category, item.categoryText)
            .setText(R.id.form_title, item.title)
            .setText(R.id.form_desc, item.desc)
            .setText(R.id.form_publisher, "发布人: ${item.publisher.takeIf { it.isNotBlank() } ?: item.createdByName}")
            .setText(R.id.form_publish_time, item.createdOn)
            .setText(R.id.form_end_time, "填表截止日期:  ${item.endDate.takeIf { it.isNotBlank() } ?: "无限期"}")

        GlideHelper.loadWithCustomPlaceholder(item.logo, helper.getView(R.id.form_logo), GlideHelper.TransformType.ROUNDED, R.mipmap.img_loading_error)

        if (item.state == "0") {
            helper.setText(R.id.form_btn, "待填写")
                .setBackgroundResource(R.id.form_btn, R.drawable.shape_radius_hollow)
                .setTextColorRes(R.id.form_category, R.color.colorTextBState)
                .setTextColorRes(R.id.form_end_time, R.color.colorTextBState)
                .setTextColorRes(R.id.form_desc, R.color.colorText333)
                .setTextColorRes(R.id.form_publisher, R.color.colorText333)
        } else {
            // A filled form reads "已填写(可修改)" on shape_radius_right_bg while edit is true.
            // Otherwise it reads plain "已填写" on shape_radius_hollow_all.
            helper.setText(R.id.form_btn, "已填写${if (item.edit) "(可修改)" else ""}")
                .setBackgroundResource(R.id.form_btn, if (item.edit) R.drawable.shape_radius_right_bg else R.drawable.shape_radius_hollow_all)
                .setTextColorRes(R.id.form_category, R.color.colorBText)
                .setTextColorRes(R.id.form_end_time, R.color.colorBText)
                .setTextColorRes(R.id.form_desc, R.color.colorBText)
                .setTextColorRes(R.id.form_publisher, R.color.colorBText)
        }
    }

    override fun convert(helper: BaseViewHolder, item: FormData) {
        bindForm(helper, item)
    }
}
