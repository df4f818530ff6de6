/*
 * Binds ContactUser items into chat contact rows for a binder-based RecyclerView adapter: convert
 * fills the name, org and circular avatar, onClick opens a chat only for contacts with a userKey,
 * and Differ matches items by codeALLID.
 */
package com.lorrovex.hyxs.ui.adapter.itembinder

import android.app.Activity
import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.DiffUtil

import com.chad.library.adapter.base.binder.QuickItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.databean.ContactUser
import com.lorrovex.hyxs.helper.GlideHelper
import com.lorrovex.hyxs.helper.StringSecretHelper
import com.lorrovex.hyxs.helper.ToastHelper
import com.lorrovex.hyxs.ui.activity.common.ChatActivity

/**
 * 聊天联系人Binder
 */
class ChatContactItemBinder : QuickItemBinder<ContactUser>() {
    override fun getLayoutId(): Int {
        return R.layout.item_chat_contact_user
    }

    override fun convert(holder: BaseViewHolder, data: ContactUser) {
        // The white background is reset on every bind, so a recycled row keeps no other
        // background; setGone with false keeps the org line shown.
        holder.setBackgroundResource(R.id.itemLayout, android.R.color.white)
            .setText(R.id.tvName, "${data.name}(${StringSecretHelper.userNameReplaceWithStar(data.userId)})")
            .setText(R.id.tvOrgName, data.orgName)
            .setGone(R.id.tvOrgName, false)
        val imageView = holder.getView<ImageView>(R.id.ivAvatar)
        GlideHelper.loadUser(data.image, imageView, false, GlideHelper.LoadType.CIRCLE)
    }

    override fun onClick(holder: BaseViewHolder, view: View, data: ContactUser, position: Int) {
        // With a blank userKey no chat can be opened, so the tap ends with an info toast naming
        // the contact.
        if (data.userKey.isBlank()) {
            ToastHelper.info("${data.name}暂未注册合云校")
            return
        }
        // The cast requires the binder's context to be an Activity.
        ChatActivity.startFromActivity(context as Activity, false, data.userKey, data.name, 0)
    }

    class Differ : DiffUtil.ItemCallback<ContactUser>() {
        override fun areItemsTheSame(oldItem: ContactUser, newItem: ContactUser): Boolean {
            return oldItem.codeALLID == newItem.codeALLID
        }

        /**
         * Contents count as equal whenever codeALLID matches, so a change to only the name,
         * orgName or image does not rebind the row.
         */
        override fun areContentsTheSame(oldItem: ContactUser, newItem: ContactUser): Boolean {
            return oldItem.codeALLID == newItem.codeALLID
        }

    }
}
