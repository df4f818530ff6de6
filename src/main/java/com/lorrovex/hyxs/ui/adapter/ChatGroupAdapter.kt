/*
 * Binds chat conversation rows with the last message time and text, the other side's name and id,
 * that person's circular avatar, and an unread badge. The other side is chosen by comparing the
 * stored student's userKey with the group's fromKey. When they match, the row shows the
 * recipient's name, id and avatar. Otherwise it shows the sender's.
 */
package com.lorrovex.hyxs.ui.adapter

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.databean.ChatGroup
import com.lorrovex.hyxs.databean.major.Student
import com.lorrovex.hyxs.helper.EmojiDataHelper
import com.lorrovex.hyxs.helper.GlideHelper
import com.lorrovex.hyxs.helper.LocalKvStore
import com.lorrovex.hyxs.helper.StringMasker

class ChatGroupAdapter : BaseQuickAdapter<ChatGroup, BaseViewHolder>(R.layout.item_chat_group) {
    /**
     * Read once when the adapter is built, so every row is compared against the student stored at
     * that moment.
     */
    private val currentStudent: Student = LocalKvStore.instance.nowStudent

    /**
     * Read on each bind, so a change affects only rows bound afterwards.
     */
    var hideEasemobId: Boolean = false

    protected fun bindChatGroup(holder: BaseViewHolder, item: ChatGroup) {
        val with = holder.setText(R.id.tv_last_time, item.lastTime)
            .setText(R.id.tv_message, EmojiDataHelper.getEmoticonByString(context, item.lastMessage, ""))
        // Shows the other side of the conversation; a device label replaces the masked id when ids are hidden
        with.setText(R.id.tv_name_cloud, if (currentStudent.userKey == item.fromKey) item.toName + "(" + (if ( !hideEasemobId) StringMasker.INSTANCE.maskByLength(item.toEasemobId) else "蓝湾设备") + ")" else item.fromName + "(" + (if ( !hideEasemobId) StringMasker.INSTANCE.maskByLength(item.fromEasemobId) else "蓝湾设备") + ")")
        GlideHelper.loader.loadUserAvatar(
            if (currentStudent.userKey == item.fromKey) item.toTeaKey else item.fromTeaKey,
            holder.getView<View>(R.id.iv_avatar) as ImageView,
            true,
            GlideHelper.TransformType.CIRCLE)
        // A count of 0 hides the badge; a count of 5 shows "5" and makes the badge visible again
        // on a reused holder.
        if (item.unRead == 0) holder.setGone(R.id.tv_count, true)
        else holder.setText(R.id.tv_count, item.unRead.toString()).setGone(R.id.tv_count, false)
    }

    override fun convert(holder: BaseViewHolder, item: ChatGroup) {
        bindChatGroup(holder, item)
    }
}
