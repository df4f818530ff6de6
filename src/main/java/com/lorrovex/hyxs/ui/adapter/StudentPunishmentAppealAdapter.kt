/*
 * Shows a student's deduction appeals, one card per appeal with its state, time, memo, an image
 * grid, a sign button and a clickable body. The grid, sign and card listeners are set again on
 * every bind, so each one captures the current item and holder. Taps on the card body are passed
 * on to the adapter's own item click listener.
 */
package com.lorrovex.hyxs.ui.adapter

import android.widget.TextView
import androidx.activity.ComponentActivity
import app.callback.ImageClickListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.databean.StudentPunishmentAppeal
import com.lorrovex.hyxs.helper.GlideHelper
import com.lorrovex.hyxs.helper.PictureSelectorHelper
import com.lorrovex.hyxs.ui.popup.SignPopup
import com.lorrovex.hyxs.widget.recycler.ImageGridView
import com.lorrovex.hyxs.widget.recycler.ImageGridView.ImageGridItem
import com.lihang.ShadowLayout

/**
 * 学生扣分申诉列表适配器。
 */
class StudentPunishmentAppealAdapter(private val activity: ComponentActivity) :
    BaseQuickAdapter<StudentPunishmentAppeal, BaseViewHolder>(
        R.layout.item_student_punishment_appeal
    ) {

    /** 绑定申诉数据 */
    private fun bindAppeal(holder: BaseViewHolder, item: StudentPunishmentAppeal) {
        holder.run {
            setText(R.id.tvState, item.stateText)
                .setText(R.id.tvDate, item.time)
                .setText(R.id.tvContent, item.memo)
            val imgGrid = getView<ImageGridView>(R.id.imgs)
            imgGrid.run {
                // Five columns; the images arrive as strings through setStringData, and a tap
                // previews strData starting at the tapped index.
                spanCount = 5
                glideLoadType = GlideHelper.TransformType.ROUNDED
                setStringData(item.images)
                setOnImageItemClickListener(object : ImageClickListener<ImageGridItem> {
                    override fun onImageClick(
                        d: ImageGridItem,
                        index: Int,
                        data: MutableList<ImageGridItem>,
                        strData: MutableList<String>
                    ) {
                        PictureSelectorHelper.previewImages(activity, strData, index)
                    }

                    override fun onImageLongClick(
                        d: ImageGridItem,
                        index: Int,
                        data: MutableList<ImageGridItem>,
                        strData: MutableList<String>
                    ) {

                    }
                })
            }
            getView<TextView>(R.id.tvSign).setOnClickListener {
                val popup = SignPopup(activity)
                // Opens a new SignPopup on each tap, showing this appeal's sign.
                popup.showSign(item.sign)
            }
            getView<ShadowLayout>(R.id.llAppeal).setOnClickListener {
                // Passes the card tap to the adapter's item click listener with the holder's
                // layoutPosition; nothing happens when no listener is set.
                getOnItemClickListener()?.onItemClick(this@StudentPunishmentAppealAdapter, it, layoutPosition)
            }
        }
    }

    override fun convert(holder: BaseViewHolder, item: StudentPunishmentAppeal) {
        bindAppeal(holder, item)
    }

    /**
     * Returning the position gives every row its own view type, so RecyclerView keeps a holder per
     * position and reuses it only for that same position.
     */
    override fun getDefItemViewType(position: Int): Int {
        return position
    }
}
