/*
 * Renders a form-list row whose look depends on whether the form still has to be filled in.
 * bindForm first sets the texts shared by both cases, then branches on state: "0" means pending,
 * and any other value, including an empty one, takes the filled branch. Each branch writes the
 * same views (button text, status text, colors, status icon, hint visibility), so a recycled row
 * keeps nothing from its previous item. LoadMoreModule lets the list append further pages at its
 * end.
 */
package com.lorrovex.hyxs.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.databean.FormData
import com.lorrovex.hyxs.helper.GlideHelper

class FormStatusAdapter : BaseQuickAdapter<FormData, BaseViewHolder>(R.layout.layout_item_form_status), LoadMoreModule {

    private fun bindForm(helper: BaseViewHolder, item: FormData) {
        helper.setText(R.id.form_category, item.categoryText)
            .setText(R.id.form_title, item.title)
            .setText(R.id.form_desc, item.desc)
            .setText(R.id.form_publisher, "发布人: ${item.publisher.takeIf { it.isNotBlank() } ?: item.createdByName}")
            .setText(R.id.form_publish_time, item.createdOn)
            .setText(R.id.form_end_time, "填表截止日期: ${item.endDate}")
            .setGone(R.id.form_end_time, item.endDate.isBlank())


        val isPending = item.state == "0"
        if (isPending) {
            // Pending rows load the logo through the custom-placeholder loader. Filled rows use
            // loadWithPlaceholder with an extra true argument.
            GlideHelper.loadWithCustomPlaceholder(item.logo,helper.getView(R.id.form_logo),GlideHelper.TransformType.ROUNDED, R.mipmap.img_loading_error)

            helper.setText(R.id.form_btn, "待填写")
                .setText(R.id.cost_info, if (item.edit) "待填写" else "已过期")
                .setTextColorRes(R.id.form_btn, R.color.colorTextBState)
                .setTextColorRes(R.id.cost_info, if (item.edit) R.color.colorTextBState else R.color.colorBText)
                .setTextColorRes(R.id.form_category, R.color.colorTextBState)
                .setTextColorRes(R.id.form_end_time, R.color.colorTextBState)
                .setTextColorRes(R.id.form_desc, R.color.colorText333)
                .setTextColorRes(R.id.form_publisher, R.color.colorText333)
                .setImageResource(R.id.cost_symbol, R.mipmap.icon_pending)
                .setGone(R.id.form_state_hint,true)

        } else {
            GlideHelper.loadWithPlaceholder(item.logo,helper.getView(R.id.form_logo),GlideHelper.TransformType.ROUNDED, R.mipmap.img_loading_error,true)

            // daysText is empty when edit is false. With edit true and endDate "X", it reads
            // "X前可修改"; with a blank endDate it reads just "可修改".
            val daysText = buildString {
                if (item.edit) {
                    if (item.endDate.isNotBlank()) append("${item.endDate}前")
                    append("可修改")
                }
            }

            helper.setText(R.id.form_btn, "已填写")
                .setText(R.id.cost_info, daysText)
                .setTextColorRes(R.id.form_btn, R.color.colorBText)
                .setTextColorRes(R.id.cost_info, if (item.edit) R.color.colorTextBState else R.color.colorBText)
                .setTextColorRes(R.id.form_category, R.color.colorBText)
                .setTextColorRes(R.id.form_end_time, R.color.colorBText)
                .setTextColorRes(R.id.form_desc, R.color.colorBText)
                .setTextColorRes(R.id.form_publisher, R.color.colorBText)
                .setImageResource(R.id.cost_symbol, R.mipmap.icon_completed)
                .setGone(R.id.form_state_hint,false)

        }
    }

    override fun convert(helper: BaseViewHolder, item: FormData) {
        bindForm(helper, item)
    }
}
