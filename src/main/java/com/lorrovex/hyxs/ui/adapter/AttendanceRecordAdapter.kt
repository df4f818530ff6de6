/*
 * Binds paged attendance records to rows showing the device, date and time, an in/out mark, an
 * optional result and a photo grid. Tapping a photo opens a preview of that row's images through
 * the activity that owns the adapter's context.
 */
package com.lorrovex.hyxs.ui.adapter

import com.blankj.utilcode.util.ActivityUtils
import androidx.lifecycle.LifecycleOwner
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.databean.AttendanceRecord
import com.lorrovex.hyxs.helper.GlideHelper
import com.lorrovex.hyxs.helper.ImageCameraHelper
import com.lorrovex.hyxs.interfaces.OnImageItemClickListener
import com.lorrovex.hyxs.widget.recycler.ImageGridView
import java.util.Locale

class AttendanceRecordAdapter :
    BaseQuickAdapter<AttendanceRecord, BaseViewHolder>(R.layout.item_kaoqin),
    LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: AttendanceRecord) {
        // In/out is compared after lowercasing, so "IN" and "in" both show the entry mark, and any
        // other value shows unknown. The result view is hidden when the result is blank.
        holder.setText(R.id.tvDeviceName, item.attdDeviceName)//设备名称
            .setText(R.id.tvAttdDateTime, "${item.attdDate.replace(" 0:00:00", "")} ${item.attdTime}")//时间
            .setText(
                R.id.tvInOrOut,
                when (item.attdInOut.lowercase(Locale.ROOT)) {
                    "in" -> {
                        "(进)"
                    }

                    "out" -> {
                        "(出)"
                    }

                    else -> {
                        "(未知)"
                    }
                }
            )
            .setText(R.id.tvAttdResult, " ${item.attdResult}")
            .setVisible(R.id.tvAttdResult, !item.attdResult.isBlank())

        //图片处理
        val imageGridView = holder.getView<ImageGridView>(R.id.imageGridView)
        // Any exception while reading the list size leaves size at 0, and the row is then treated
        // as having no images.
        var size = 0
        try {
            size = item.attdImageList.size
        } catch (e: Exception) {
        }
        imageGridView.setGlideLoadType(GlideHelper.LoadType.ROUNDED)
        // The column count follows the image count. 0 images gives 1 column, 1 gives 2, 2 gives 3,
        // and 3 or more stay at 3.
        imageGridView.setSpanCount(if (size > 0) {if (size>2){3}else{size+1}} else { 1 })
        // With no images, a one-item list holding "none" is passed instead of the record's list.
        imageGridView.setStringData(if (size == 0) { mutableListOf("none") } else { item.attdImageList })
        imageGridView.setOnImageItemClickListener(imageGridViewOnImageItemClickListener)
    }

    //图片预览调用方法
    private val imageGridViewOnImageItemClickListener =
        object : OnImageItemClickListener<ImageGridView.SimpleImageGrid> {
            override fun onSelectImageClick(
                d: ImageGridView.SimpleImageGrid, position: Int, data: MutableList<ImageGridView.SimpleImageGrid>, strData: MutableList<String>
            ) {
                // The adapter context is mapped to its activity and cast to LifecycleOwner. The
                // preview then opens at the tapped position over all of this row's image strings.
                // Nothing happens when no activity is found.
                ActivityUtils.getActivityByContext(this@AttendanceRecordAdapter.context)?.let {
                    ImageCameraHelper.showImage(it as LifecycleOwner, strData, position)
                }
            }

            override fun onSelectImageLongClick(
                d: ImageGridView.SimpleImageGrid, position: Int, data: MutableList<ImageGridView.SimpleImageGrid>, strData: MutableList<String>
            ) {
            }
        }


    /**
     * Each position reports its own view type, so a row's view holder is reused only for the same
     * position.
     */
    override fun getDefItemViewType(position: Int)
            = position
}
