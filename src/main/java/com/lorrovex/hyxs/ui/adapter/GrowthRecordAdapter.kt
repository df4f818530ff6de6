/*
 * Lists growth records with a date, an optional memo and a result, and supports paging through
 * LoadMoreModule. When built with showImages, each record's images appear in a four-column rounded
 * grid. Tapping an image opens a preview through PictureSelectorHelper, starting at the tapped
 * position. Row content is centered without images and has no gravity when images are enabled. One
 * click listener instance is shared by all grids.
 */
package com.lorrovex.hyxs.ui.adapter

import android.annotation.SuppressLint
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.activity.ComponentActivity
import app.callback.ImageClickListener
import com.blankj.utilcode.util.ActivityUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.databean.GrowthRecordList
import com.lorrovex.hyxs.helper.GlideHelper
import com.lorrovex.hyxs.helper.PictureSelectorHelper
import com.lorrovex.hyxs.widget.recycler.ImageGridView

class GrowthRecordAdapter(private val showImages: Boolean = false) :
    BaseQuickAdapter<GrowthRecordList, BaseViewHolder>(R.layout.item_growth_record), LoadMoreModule {

    /**
     * Using the position as the view type gives each position its own type, so holders are not
     * reused between different positions.
     */
    override fun getDefItemViewType(position: Int): Int {
        return position
    }

    private val imageClickListener = object : ImageClickListener<ImageGridView.ImageGridItem> {
        override fun onImageClick(
            item: ImageGridView.ImageGridItem,
            position: Int,
            data: List<ImageGridView.ImageGridItem>,
            strData: List<String>
        ) {
            // The adapter's context is resolved to its activity, and taps do nothing when none is
            // found. The cast assumes the host is a ComponentActivity.
            val activity = ActivityUtils.getActivityByContext(context)
            if (activity != null) {
                PictureSelectorHelper.previewImages(
                    activity as ComponentActivity,
                    strData,
                    position
                )
            }
        }

        override fun onImageLongClick(
            item: ImageGridView.ImageGridItem,
            position: Int,
            data: List<ImageGridView.ImageGridItem>,
            strData: List<String>
        ) {
            // 长按不做处理
        }
    }

    @SuppressLint("SetTextI18n")
    override fun convert(g: BaseViewHolder, bean: GrowthRecordList) {
        g.setText(R.id.tvGR1, bean.date).setText(R.id.tvGR2, bean.memo)
            .setText(R.id.tvGR3, bean.result)
            .setGone(R.id.tvGR2, bean.memo.isNullOrBlank())

        val ll = g.getView<LinearLayout>(R.id.rlItem)
        var gravity = Gravity.CENTER
        if (showImages) {
            gravity = Gravity.NO_GRAVITY
            val igv = g.getView<ImageGridView>(R.id.igvImages)
            // A null or empty image list hides the grid; visibility is set in both branches
            // because rows are recycled.
            if (bean.images == null || bean.images!!.isEmpty()) {
                igv.visibility = View.GONE
            } else {
                igv.visibility = View.VISIBLE
                // scGroup holds the image count. A count of 0 gives the grid a one-element list
                // containing "none" instead of the images.
                var scGroup = 0
                try {
                    scGroup = bean.images?.size ?: 0
                } catch (e: Exception) {
                }
                igv.glideLoadType = GlideHelper.TransformType.ROUNDED
                igv.spanCount = 4
                igv.stringData =
                    if (scGroup == 0) mutableListOf("none") else bean.images.orEmpty()
                igv.setOnImageItemClickListener(imageClickListener)
            }

        }

        // Gravity is reapplied on every bind: CENTER when showImages is false, NO_GRAVITY when it
        // is true.
        ll.gravity = gravity
    }
}
