/*
 * Shows a chat-style thread of service replies, using one layout for item type 1 and another for
 * item type 2. bindItem fills the shared time, text and image-grid views. For type 1 rows it then
 * shows the time only on the last row, unless lockTail is set. nowClosePosition records the row
 * that last showed the time. After such a bind, a posted call refreshes the previously recorded
 * row so its time hides, which works only once attachRecyclerView has been called.
 */
package com.lorrovex.hyxs.ui.adapter

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.recyclerview.widget.RecyclerView
import app.callback.ImageClickListener
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.databean.OnlineServiceDetailsReply
import com.lorrovex.hyxs.helper.AppLog
import com.lorrovex.hyxs.helper.GlideHelper
import com.lorrovex.hyxs.helper.PictureSelectorHelper
import com.lorrovex.hyxs.widget.recycler.ImageGridView

class OnlineServiceAdapter: BaseMultiItemQuickAdapter<OnlineServiceDetailsReply, BaseViewHolder>(null) {

    /**
     * When true, every type 1 row hides its time view.
     */
    var lockTail = false
    /**
     * Adapter position of the type 1 row that last showed its time, or NO_POSITION before any row
     * has.
     */
    var nowClosePosition= RecyclerView.NO_POSITION
    var parentRecyclerView: RecyclerView? = null

    fun attachRecyclerView(recyclerView: RecyclerView) {
        parentRecyclerView = recyclerView
    }

    init {
        // item type 1: service reply, item type 2: user reply
        addItemType(1, com.lorrovex.hyxs.R.layout.layout_online_reply_service)
        addItemType(2, com.lorrovex.hyxs.R.layout.layout_online_reply_user)

        nowClosePosition = RecyclerView.NO_POSITION
    }

    /**
     * Refreshes the previously recorded row so it rebinds and hides its time, then records this
     * holder's position.
     */
    private fun updateClosePosition(adapter: OnlineServiceAdapter,holder: BaseViewHolder) {

        if (adapter.nowClosePosition > 0) {
            adapter.notifyItemChanged(adapter.nowClosePosition)
        }

        adapter.nowClosePosition = holder.adapterPosition
    }

    protected fun bindItem(holder: BaseViewHolder, item: OnlineServiceDetailsReply) {

        holder.setText(R.id.service_date_text_view, item.time)
            .setText(R.id.service_content_text_view, item.content)
            .also {

                // Empty content hides the text view, so replies with only images show no empty
                // text.
                if (StringUtils.isEmpty(item.content)) {
                    it.getView<TextView>(R.id.service_content_text_view).visibility = View.GONE
                } else {
                    it.getView<TextView>(R.id.service_content_text_view).visibility = View.VISIBLE
                }
            }

        // The grid is shown and given a click listener only when the reply has images. Tapping one
        // previews the whole string list from the tapped position, and only when the context
        // resolves to an activity.
        if (item.image.size > 0) {

            holder.getView<ImageGridView>(R.id.service_photos_grid_view).also {

                it.setStringData(item.image)
                it.setOnImageItemClickListener(object : ImageClickListener<ImageGridView.ImageGridItem> {
                    override fun onImageClick(d: ImageGridView.ImageGridItem, position:Int, data: MutableList<ImageGridView.ImageGridItem>, strData: MutableList<String>) {

                        val activity = ActivityUtils.getActivityByContext(context)

                        if (activity != null) {
                            PictureSelectorHelper.previewImages(activity as ComponentActivity, strData, position)
                        }
                    }

                    override fun onImageLongClick(d: ImageGridView.ImageGridItem, position:Int, data: MutableList<ImageGridView.ImageGridItem>, strData: MutableList<String>) {

                    }

                })
                it.visibility = View.VISIBLE
            }

        } else {

            holder.getView<ImageGridView>(R.id.service_photos_grid_view).also {

                it.visibility = View.GONE
            }
        }

        // Type 1 rows use a fixed name and the app logo as avatar. Other rows take their name and
        // avatar from replyUserName and replyUserKey.
        if (item.itemType == 1) {
            holder.setText(R.id.service_user_name_text_view, "示例学苑客服")
            val view  = holder.getView<ImageView>(R.id.user_avatar_image_view)
            view.apply {
               GlideHelper.loader.loadWithOptions(R.mipmap.main_logo, view, GlideHelper.TransformType.CIRCLE)
            }


                AppLog.info("nowCloseServicePos: " + nowClosePosition + " | helper.adapterPosition:" + holder.absoluteAdapterPosition + "|  data.size:" + data.size)
            // 只显示最后一个的时间
            var serviceTimeView = holder.getView<LinearLayout>(R.id.service_date_layout)

            if (!lockTail) {

                // The last adapter position counts header and footer views, so with 5 replies, one
                // header and no footer it is 5. The time shows only on that row, and only if that
                // row is not already nowClosePosition.
                if (holder.adapterPosition == nowClosePosition || holder.adapterPosition != data.size + headerLayoutCount + footerLayoutCount - 1) {
                    AppLog.info("Gone helper.adapterPosition:" + holder.adapterPosition)
                    serviceTimeView.visibility = View.GONE
                } else {
                    serviceTimeView.visibility = View.VISIBLE
                    // The update is posted rather than called directly because RecyclerView
                    // rejects notifyItemChanged while it is computing a layout. With no attached
                    // RecyclerView, the update is skipped.
                    parentRecyclerView?.post {
                        updateClosePosition(this, holder)
                    }
                }
            } else {
                AppLog.info("Gone helper.adapterPosition:" + holder.adapterPosition)
                serviceTimeView.visibility = View.GONE
            }

        } else {
            holder.setText(R.id.service_user_name_text_view, item.replyUserName)

            val view  = holder.getView<ImageView>(R.id.user_avatar_image_view)
            GlideHelper.loader.loadUserAvatar(item.replyUserKey,view, true, GlideHelper.TransformType.CIRCLE)
        }
    }

    override fun convert(holder: BaseViewHolder, item: OnlineServiceDetailsReply) {

        bindItem(holder, item)
    }

}
