/*
 * Lists recent chat threads, each with the last time, the last message with emoticons rendered,
 * the other party's title and avatar, and an unread badge. The other party is the receiver when
 * the current student sent the record and the sender otherwise.
 */
package com.lorrovex.hyxs.ui.adapter

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.databean.ChatGroup
import com.lorrovex.hyxs.databean.major.Student
import com.lorrovex.hyxs.helper.EmoticonDataHelper
import com.lorrovex.hyxs.helper.GlideHelper
import com.lorrovex.hyxs.helper.KvHelper
import com.lorrovex.hyxs.helper.StringSecretHelper

class ChatRecentListAdapter : BaseQuickAdapter<ChatGroup, BaseViewHolder>(R.layout.item_video_phone_recent_chat_list) {

    // 当前学生
    private val nowStudent: Student = KvHelper.getNowStudent()

    /**
     * When true, titles show a fixed device label in the parentheses instead of the masked id;
     * rows already bound change only after a refresh.
     */
    var isDevice = false

    override fun convert(holder: BaseViewHolder, item: ChatGroup) {
        // 设置基本信息
        holder.setText(R.id.tvDatetime, item.lastTime)
            .setText(R.id.tvLastMessage, EmoticonDataHelper.getEmoticonByString(context, item.lastMessage))

        val headImage = holder.getView<ImageView>(R.id.ivUserHeadImage)

        if (nowStudent.userKey == item.fromKey) {
            // 如果相关履历是我学生主键发送的，那么显示接受者的信息
            holder.setText(R.id.tvTitleContent, item.toName + "(" + if (!isDevice) {
                StringSecretHelper.userNameReplaceWithStar(item.toEasemobId)
            } else {
                "青松设备"
            }  + ")")
            GlideHelper.loadUser(item.toTeaKey, headImage, true, GlideHelper.LoadType.CIRCLE)
        } else {
            // 如果相关履历不是我学生主键发送的，那么显示发送者的信息
            holder.setText(R.id.tvTitleContent, item.fromName + "(" + if (!isDevice) {
                StringSecretHelper.userNameReplaceWithStar(item.fromEasemobId)
            } else {
                "青松设备"
            } + ")")
            GlideHelper.loadUser(item.fromTeaKey, headImage, true, GlideHelper.LoadType.CIRCLE)
        }

        // 判断是否存在未读
        if (item.unRead == 0) {
            holder.setGone(R.id.tvUnread, true)
        } else {
            holder.setText(R.id.tvUnread, "${item.unRead}")
                .setGone(R.id.tvUnread, false)
        }
    }
}
