/*
 * Shows family members in a list whose first entry is an add-member placeholder. The placeholder
 * is recognised only by its key "type_add". bindMember checks that key to draw either the add icon
 * with no name, or a member's name and avatar.
 */
package com.lorrovex.hyxs.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.databean.HealthStatisticsFamilyMember
import com.lorrovex.hyxs.helper.GlideHelper

/**
 * 健康统计家庭成员列表适配器（带“添加成员”占位项）。
 */
class FamilyMemberAdapter4 : BaseQuickAdapter<HealthStatisticsFamilyMember, BaseViewHolder>(
    R.layout.item_health_statistics_family_member
) {

    companion object {
        /** 占位项数据 */
        private val addItem = HealthStatisticsFamilyMember(
            key = "type_add",
            name = "",
            type = "",
            image = "",
            memo = "",
            disc = "",
            sort = "",
            stat = "",
        )
    }

    init {
        // Seeds the list so the add entry shows before any data arrives; a later setNewInstance
        // call replaces this list, placeholder included.
        setNewInstance(mutableListOf(addItem))
    }

    /** 绑定成员数据 */
    private fun bindMember(holder: BaseViewHolder, item: HealthStatisticsFamilyMember) {
        holder.run {
            if (item.key == "type_add") {
                setGone(R.id.tvMemberName, true)
                setImageResource(R.id.imgHead, R.mipmap.img_user_add)
            } else {
                setGone(R.id.tvMemberName, false)
                setText(R.id.tvMemberName, item.localName)
                // A blank localImage shows the default avatar directly; otherwise Glide loads it
                // as a circle, with ic_avatar passed as the last argument.
                if (item.localImage.isBlank()) {
                    setImageResource(R.id.imgHead, R.mipmap.ic_avatar)
                } else {
                    GlideHelper.loader.loadImage(item.localImage, getView(R.id.imgHead), GlideHelper.TransformType.CIRCLE,R.mipmap.ic_avatar)
                }
            }
        }
    }

    override fun convert(holder: BaseViewHolder, item: HealthStatisticsFamilyMember) {
        bindMember(holder, item)
    }
}
