/*
 * Binds a history of punishment appeals. Each row shows state, time and memo, plus a five-column
 * grid of rounded appeal images. It also has a button that opens the appeal's sign in
 * ShowSignToViewPopup, and a card that forwards clicks to the item click listener. Tapping an
 * image opens the image viewer through the activity, which must be a LifecycleOwner.
 */
package com.lorrovex.hyxs.ui.adapter

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.databean.StudentPunishmentAppeal
import com.lorrovex.hyxs.helper.GlideHelper
import com.lorrovex.hyxs.helper.ImageCameraHelper
import com.lorrovex.hyxs.interfaces.OnImageItemClickListener
import com.lorrovex.hyxs.ui.popup.ShowSignToViewPopup
import com.lorrovex.hyxs.widget.recycler.ImageGridView
import com.lorrovex.hyxs.widget.recycler.ImageGridView.SimpleImageGrid
import com.lihang.ShadowLayout

class StudentPunishmentAppealHistoryAdapter(private val activity: Activity) :
    BaseQuickAdapter<StudentPunishmentAppeal, BaseViewHolder>(R.layout.item_student_punishment_appeal_history) {

    override fun convert(holder: BaseViewHolder, item: StudentPunishmentAppeal) {
        holder.setText(R.id.tvState, item.stateText)
            .setText(R.id.tvTime, item.time)
            .setText(R.id.tvMemo, item.memo)

        val igvAppeal: ImageGridView = holder.getView(R.id.igvAppeal)
        igvAppeal.setSpanCount(5)
        igvAppeal.setGlideLoadType(GlideHelper.LoadType.ROUNDED)
        igvAppeal.setStringData(item.images)
        // A tap opens the whole strData list at the tapped index; the cast throws if the activity
        // is not a LifecycleOwner. A long press does nothing.
        igvAppeal.setOnImageItemClickListener(object : OnImageItemClickListener<SimpleImageGrid> {
            override fun onSelectImageClick(simpleImageGrid: SimpleImageGrid, position: Int, data: MutableList<SimpleImageGrid>, strData: MutableList<String>) {
                ImageCameraHelper.showImage(activity as LifecycleOwner, strData, position)
            }

            override fun onSelectImageLongClick(simpleImageGrid: SimpleImageGrid, position: Int, data: MutableList<SimpleImageGrid>, strData: MutableList<String>) {
            }
        })

        holder.getView<TextView>(R.id.tvShowSign).setOnClickListener {
            ShowSignToViewPopup(activity).show(item.sign)
        }

        holder.getView<ShadowLayout>(R.id.vShadow)
            .setOnClickListener { view -> getOnItemClickListener()?.onItemClick(this, view, holder.layoutPosition) }
    }

    /**
     * Returning the position as the view type gives every row its own type, so a holder is never
     * reused for a different position.
     */
    override fun getDefItemViewType(position: Int): Int {
        return position
    }
}
