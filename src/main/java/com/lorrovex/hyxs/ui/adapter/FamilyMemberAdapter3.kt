/*
 * Lists family members and singles out the one that FamilyMemberDialog reports as the managed
 * member. That row gets a fixed management icon and the theme color on its name. Every other row
 * uses the normal text color and the member's own picture, or a default male icon when it has
 * none.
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
import com.lorrovex.hyxs.ui.dialog.FamilyMemberDialog

class FamilyMemberAdapter3(vararg data: FamilyMember) :
    BaseQuickAdapter<FamilyMember, BaseViewHolder>(R.layout.item_family_member, data.toMutableList()) {
    override fun convert(h: BaseViewHolder, bean: FamilyMember) {
        // The comparison uses ==, so the match follows FamilyMember's equals rather than identity.
        // When nothing matches, every row takes the else branch.
        if (FamilyMemberDialog.getManageMember() == bean){
            h.setText(R.id.tvFM1,bean.name).setText(R.id.tvFM2,bean.relation)
                .setImageResource(R.id.ivFM, R.mipmap.icon_manage_family)
                .setTextColor(
                R.id.tvFM1,
                ContextCompat.getColor(
                    TxcA.requireAppContext(),
                    R.color.colorTheme
                )
            )
        } else{
            h.setText(R.id.tvFM1,bean.name).setText(R.id.tvFM2,bean.relation)
                .setTextColor(
                R.id.tvFM1,
                ContextCompat.getColor(
                    TxcA.requireAppContext(),
                    R.color.textColor
                )
            )
            // A null or empty image skips loading and sets the default directly; a non-empty one
            // loads as a circle, with the same default icon passed to the loader.
            if (StringUtils.isEmpty(bean.image)) {
                h.setImageResource(R.id.ivFM, R.mipmap.icon_user_def_male)
            } else{
                GlideHelper.loadImage(bean.image,h.getView(R.id.ivFM), GlideHelper.TransformType.CIRCLE,R.mipmap.icon_user_def_male)
            }
        }

    }
}
