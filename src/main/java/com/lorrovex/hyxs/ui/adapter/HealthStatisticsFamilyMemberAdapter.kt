/*
 * Shows family members in a list that starts with one sentinel ADD_BEAN item, recognised by its
 * key ADD_TYPE. That item is drawn as an add icon with the delete button hidden. Other members
 * show their name, a delete button, and a circular photo or the default avatar.
 */
package com.lorrovex.hyxs.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.databean.HealthStatisticsFamilyMember
import com.lorrovex.hyxs.helper.GlideHelper

/**
 * 家庭成员管理Adapter
 */
class HealthStatisticsFamilyMemberAdapter :
    BaseQuickAdapter<HealthStatisticsFamilyMember, BaseViewHolder>(R.layout.item_health_statistics_family_member) {
    init {
        // It is added at construction so the add entry is there before any members are.
        setNewInstance(arrayListOf(ADD_BEAN))
    }

    override fun convert(holder: BaseViewHolder, item: HealthStatisticsFamilyMember) {
        if (item.key == ADD_TYPE) {
            holder.setGone(R.id.ivDel, true)
            holder.setImageResource(R.id.ivImage, R.mipmap.icon_add_circular)
        } else {
            holder.setGone(R.id.ivDel, false)
                .setText(R.id.tvName, item.localName)
            // A blank image path skips loading and shows the default avatar directly; the same
            // avatar also serves as the loader's placeholder.
            if (item.localImage.isNullOrBlank()) {
                holder.setImageResource(R.id.ivImage, R.mipmap.icon_family_member_default)
            } else {
                GlideHelper.loadPicture(
                    item.localImage,
                    holder.getView(R.id.ivImage),
                    GlideHelper.LoadType.CIRCLE,
                    R.mipmap.icon_family_member_default
                )
            }
        }
    }

    companion object {
        const val ADD_TYPE = "type_add"
        /**
         * This single shared instance is matched in convert by its key alone.
         */
        val ADD_BEAN = HealthStatisticsFamilyMember(ADD_TYPE, "", "", "", "", "", "", "")
    }
}
