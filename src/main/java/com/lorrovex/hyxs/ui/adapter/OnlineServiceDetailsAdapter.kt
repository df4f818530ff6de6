/*
 * Shows a chat-style service conversation in a multi-type list: type 1 rows are replies from the
 * service side with a fixed name and logo, and type 2 rows use the reply's own user name and
 * avatar. Every row fills its time, content and image grid, hiding the parts that are empty. A
 * close-service bar is kept on only the last type 1 row by remembering its position in
 * nowCloseServicePos and rebinding the old holder after a new one takes it. isCloseService hides
 * the bar everywhere, and mRecycler must be set for the handover to run.
 */
package com.lorrovex.hyxs.ui.adapter

import android.view.View
import androidx.lifecycle.LifecycleOwner
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.databean.OnlineServiceDetailsReply
import com.lorrovex.hyxs.helper.GlideHelper
import com.lorrovex.hyxs.helper.ImageCameraHelper
import com.lorrovex.hyxs.helper.LogHelper
import com.lorrovex.hyxs.interfaces.OnImageItemClickListener
import com.lorrovex.hyxs.widget.recycler.ImageGridView

class OnlineServiceDetailsAdapter : BaseMultiItemQuickAdapter<OnlineServiceDetailsReply, BaseViewHolder>(null) {
    var isCloseService = false
    var mRecycler: RecyclerView? = null
    /**
     * Adapter position of the row that last took the close-service bar; -1 means no row has it
     * yet.
     */
    var nowCloseServicePos: Int

    init {
        addItemType(1, R.layout.item_online_service_details_reply)
        addItemType(2, R.layout.item_online_service_details_me)
        nowCloseServicePos = -1
    }

    override fun convert(holder: BaseViewHolder, item: OnlineServiceDetailsReply) {
        holder.setText(R.id.tvTime, item.time)
            .setText(R.id.tvContent, item.content)
        if (StringUtils.isEmpty(item.content)) {
            holder.getView<TextView>(R.id.tvContent).visibility = View.GONE
        } else {
            holder.getView<TextView>(R.id.tvContent).visibility = View.VISIBLE
        }
        // Tapping an image opens the viewer on the full list of image strings at the tapped index;
        // long presses do nothing.
        if (item.image.size > 0) {
            val image = holder.getView<ImageGridView>(R.id.vImage)
            image.setStringData(item.image)
            image.setOnImageItemClickListener(object : OnImageItemClickListener<ImageGridView.SimpleImageGrid> {
                override fun onSelectImageClick(
                    d: ImageGridView.SimpleImageGrid,
                    position: Int,
                    data: MutableList<ImageGridView.SimpleImageGrid>,
                    strData: MutableList<String>
                ) {
                    ImageCameraHelper.showImage(ActivityUtils.getActivityByContext(context) as LifecycleOwner?, strData, position)
                }

                override fun onSelectImageLongClick(
                    d: ImageGridView.SimpleImageGrid,
                    position: Int,
                    data: MutableList<ImageGridView.SimpleImageGrid>,
                    strData: MutableList<String>
                ) {
                }
            })
            image.visibility = View.VISIBLE
        } else {
            holder.getView<ImageGridView>(R.id.vImage).visibility = View.GONE
        }

            if (item.itemType == 1) {
                holder.setText(R.id.tvName, "晨光学苑客服")
                GlideHelper.loadPicture(R.mipmap.icon_new_logo, holder.getView(R.id.ivHeadImage), GlideHelper.LoadType.CIRCLE)
                LogHelper.debug("nowCloseServicePos: $nowCloseServicePos | helper.adapterPosition:${holder.absoluteAdapterPosition}|  data.size:${data.size}")

               val vCloseService =  holder.getView<LinearLayout>(R.id.vCloseService)

                // The close-service bar is only shown on the last reply; the previous holder of it is refreshed
                if (!isCloseService){
                    // The last position counts header and footer rows: with 5 items and no header
                    // or footer, only position 4 qualifies.
                    if (holder.adapterPosition != nowCloseServicePos && holder.adapterPosition == (data.size + headerLayoutCount + footerLayoutCount - 1)) {
                        vCloseService.visibility = View.VISIBLE
                        // The update is posted rather than run inside convert, since RecyclerView
                        // rejects change notifications while it is binding or laying out; the
                        // previous holder is rebound and, no longer last, hides its bar.
                        mRecycler?.post(Runnable {
                            // The initial -1 is skipped here.
                            if (nowCloseServicePos > 0) {
                                notifyItemChanged(nowCloseServicePos)
                            }
                            nowCloseServicePos = holder.adapterPosition
                        })
                    } else {
                        LogHelper.debug("Gone helper.adapterPosition:${holder.adapterPosition}" )
                        vCloseService.visibility = View.GONE
                    }
                }else{
                    LogHelper.debug("Gone helper.adapterPosition:${holder.adapterPosition}" )
                    vCloseService.visibility = View.GONE
                }
            } else {
                // Any item type other than 1 is drawn as a user's message.
                holder.setText(R.id.tvName, item.replyUserName)
                GlideHelper.loadUser(item.replyUserKey, holder.getView(R.id.ivHeadImage), true, GlideHelper.LoadType.CIRCLE)
            }
    }
}
