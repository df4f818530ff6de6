/*
 * Binds family member rows. A reserved manage entry, found by equality with
 * SelectFamilyMemberDialog.FAMILY_MEMBER_MANAGE_BEAN, gets a fixed icon and an x_main title, while
 * other members get a black title and an avatar.
 */
package com.lorrovex.hyxs.ui.adapter

import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.TxcA
import com.lorrovex.hyxs.databean.FamilyMember
import com.lorrovex.hyxs.helper.GlideHelper
import com.lorrovex.hyxs.ui.dialog.SelectFamilyMemberDialog

/**
 * 选择家庭成员
 */
class SelectFamilyMemberAdapter(vararg data: FamilyMember) : BaseQuickAdapter<FamilyMember, BaseViewHolder>(R.layout.item_family_member_info, data.toMutableList()) {

    override fun convert(holder: BaseViewHolder, item: FamilyMember) {
        if (SelectFamilyMemberDialog.FAMILY_MEMBER_MANAGE_BEAN == item) {
            // 管理家庭成员
            holder.setText(R.id.tvPersonName, item.name)
                .setText(R.id.tvPersonRelationship, item.relation)
                .setImageResource(R.id.ivImage, R.mipmap.icon_family_manage)
                .setTextColor(R.id.tvPersonName, ContextCompat.getColor(TxcA.context, R.color.x_main))
        } else {
            // The name colour is set on both paths so a recycled holder never keeps the manage
            // entry's colour.
            holder.setText(R.id.tvPersonName, item.name)
                .setText(R.id.tvPersonRelationship, item.relation)
                .setTextColor(R.id.tvPersonName, ContextCompat.getColor(TxcA.context, R.color.black))
            // StringUtils.isEmpty treats null and "" alike, so either one uses the bundled default
            // icon; otherwise the image is loaded as a circle through GlideHelper, with the same
            // default passed along.
            if (StringUtils.isEmpty(item.image)) {
                holder.setImageResource(R.id.ivImage, R.mipmap.icon_family_member_default)
            } else {
                GlideHelper.loadPicture(item.image, holder.getView(R.id.ivImage), GlideHelper.LoadType.CIRCLE, R.mipmap.icon_family_member_default)
            }
        }
    }
}
