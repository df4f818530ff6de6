/*
 * Binds flat ContactUser search results onto the user-row layout of the contact tree, showing the
 * name with a masked user id, the organisation name and a circular avatar.
 */
package com.lorrovex.hyxs.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.databean.ContactUser
import com.lorrovex.hyxs.helper.GlideHelper
import com.lorrovex.hyxs.helper.StringSecretHelper

class ChatContactSearchAdapter : BaseQuickAdapter<ContactUser, BaseViewHolder>(R.layout.item_chat_contact_user) {

    override fun convert(holder: BaseViewHolder, item: ContactUser) {
        // Background and tvOrgName visibility are set on every bind, since the same layout hides
        // tvOrgName in the tree.
        holder.setBackgroundResource(R.id.clItemChatContactUser, android.R.color.white)
            .setText(R.id.tvTitleContent, item.name + "(" + StringSecretHelper.userNameReplaceWithStar(item.userId) + ")")
            .setText(R.id.tvOrgName, item.orgName)
            .setGone(R.id.tvOrgName, false)
        GlideHelper.loadUser(item.image, holder.getView(R.id.ivUserHeadImage), false, GlideHelper.LoadType.CIRCLE)
    }
}
