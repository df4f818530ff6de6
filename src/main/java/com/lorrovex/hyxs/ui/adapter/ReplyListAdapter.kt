package com.lorrovex.hyxs.ui.adapter

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.databean.OsData
import com.lorrovex.hyxs.helper.GlideHelper
import com.lorrovex.hyxs.helper.LocalKvStore

class ReplyListAdapter : BaseQuickAdapter<OsData, BaseViewHolder>(R.layout.layout_item_intervene), LoadMoreModule {


    /**
     * 回复列表
     */
    private fun bindReply(helper: BaseViewHolder, item: OsData) {
        helper.setText(R.id.item_date, item.time)
            .setText(R.id.form_btn, item.stateText)
            .setText(R.id.item_time, item.content)

        // A null latestReplay only resets the reply text; reply_layout and iv_reply_status keep
        // whatever a recycled row last showed.
        item.latestReplay?.let {
            if (StringUtils.isEmpty(it.content)) {
                // Reached only when the reply content is blank; a null image list throws here
                // because of the !! operator.
                if (it.image?.size!! > 0) {
                    helper.setText(R.id.latest_replay_content,  "[回复图片，请点击查看]")
                } else {
                    helper.setText(R.id.latest_replay_content, "等待回复")
                }
            } else {
                helper.setText(R.id.latest_replay_content, it.content)
            }

            // A reply with a replyUserKey is shown as coming from support, with the app icon as
            // its avatar.
            if (!StringUtils.isEmpty(it.replyUserKey)) {
                helper.getView<LinearLayout>(R.id.reply_layout).visibility = View.VISIBLE
                helper.setText(R.id.reply_user_tv, "青禾学堂客服")
                GlideHelper.loadWithCustomPlaceholder(R.mipmap.ic_launcher_round, helper.getView(R.id.reply_user_iv), GlideHelper.TransformType.CIRCLE)
            }else{
                helper.getView<LinearLayout>(R.id.reply_layout).visibility = View.GONE
            }

            // The unread marker shows when the last reply key matches the current student's
            // teaKey.
            if(item.lastReply.equals(LocalKvStore.getNowStudent().teaKey)){
                helper.getView<ImageView>(R.id.iv_reply_status).visibility = View.VISIBLE
            }else{
                helper.getView<ImageView>(R.id.iv_reply_status).visibility = View.GONE
            }

        } ?: run {
            helper.setText(R.id.latest_replay_content, "等待回复")
        }

        // State "2" is done; every other state is styled as waiting.
        if (item.state == "2") {
            helper.setTextColor(R.id.form_btn, ContextCompat.getColor(context, R.color.colorBText))
            val completedDrawable = ContextCompat.getDrawable(context, R.mipmap.icon_reply_done)
            completedDrawable?.let {
                helper.getView<TextView>(R.id.item_time).setCompoundDrawablesWithIntrinsicBounds(it, null, null, null)
                // Padding is in raw pixels, so the gap between icon and text varies with screen
                // density.
                helper.getView<TextView>(R.id.item_time).compoundDrawablePadding = 12
            }
        } else {
            helper.setTextColor(R.id.form_btn, ContextCompat.getColor(context, R.color.colorTextBState))
            val pendingDrawable = ContextCompat.getDrawable(context, R.mipmap.icon_reply_wait)
            pendingDrawable?.let {
                helper.getView<TextView>(R.id.item_time).setCompoundDrawablesWithIntrinsicBounds(it, null, null, null)
                helper.getView<TextView>(R.id.item_time).compoundDrawablePadding = 12
            }
        }

    }

    override fun convert(helper: BaseViewHolder, item: OsData) {
        bindReply(helper, item)
    }
}
