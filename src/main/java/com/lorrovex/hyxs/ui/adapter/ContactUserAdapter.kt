/*
 * Shows a flat list of contacts with the same child-row layout as the tree adapter, but on a white
 * row background. Each row shows the contact's organization name in the label that the tree hides,
 * and avatars load as circles.
 */
package com.lorrovex.hyxs.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.databean.ContactUser
import com.lorrovex.hyxs.helper.GlideHelper
import com.lorrovex.hyxs.helper.StringMasker

class ContactUserAdapter() :
    BaseQuickAdapter<ContactUser, BaseViewHolder>(R.layout.item_key_child) {
    override fun convert(h: BaseViewHolder, bean: ContactUser) {
        h.setBackgroundResource(R.id.rlItem, android.R.color.white)
            .setText(R.id.tvChild, bean.name+"("+StringMasker.INSTANCE.maskByLength(bean.userId)+")")
        .setText(R.id.tvChatLabel,bean.orgName)
            .setGone(R.id.tvChatLabel,false)

        GlideHelper.loadAvatar(bean.image, h.getView(R.id.ivChildAvatar), false, GlideHelper.TransformType.CIRCLE)
    }
}
