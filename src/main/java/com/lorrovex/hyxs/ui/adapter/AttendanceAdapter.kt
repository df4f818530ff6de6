/*
 * Binds attendance records to list rows: device name, date and time, an in/out mark, an optional
 * result text and a grid of the record's images. Each row's grid gets a column count from its
 * image count, a single placeholder entry when there are no images, and one shared click listener
 * that opens a preview of that row's images. The class also takes LoadMoreModule, so the library's
 * load-more module is available on it.
 */
package com.lorrovex.hyxs.ui.adapter

import androidx.activity.ComponentActivity
import app.callback.ImageClickListener
import com.blankj.utilcode.util.ActivityUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.databean.AttendanceRecord
import com.lorrovex.hyxs.helper.GlideHelper
import com.lorrovex.hyxs.helper.PictureSelectorHelper
import com.lorrovex.hyxs.widget.recycler.ImageGridView

/**
 *@Description 考勤记录适配器
 * @property imageClickListener ImageClickListener
 */
class AttendanceAdapter : BaseQuickAdapter<AttendanceRecord, BaseViewHolder>(R.layout.item_attendance), LoadMoreModule {

    /**
     * Shared by every row's grid. A tap resolves the Activity behind the adapter's context and,
     * only when one is found, previews the tapped row's image URLs starting at the tapped index;
     * the cast requires that Activity to be a ComponentActivity.
     */
    private val imageClickListener = object : ImageClickListener<ImageGridView.ImageGridItem> {
        override fun onImageClick(item: ImageGridView.ImageGridItem, position: Int, list: List<ImageGridView.ImageGridItem>, imageList: List<String>) {
            ActivityUtils.getActivityByContext(context).let {
                if (it != null) PictureSelectorHelper.previewImages(it as ComponentActivity, imageList, position)
            }
        }

        // Long presses are received but do nothing.
        override fun onImageLongClick(item: ImageGridView.ImageGridItem, position: Int, list: List<ImageGridView.ImageGridItem>, imageList: List<String>) {
        }
    }

    /**
     * Returning the position gives every row its own view type, so a holder is only reused for the
     * same position.
     */
    override fun getDefItemViewType(position: Int): Int {
        return position
    }

    /**
     * 方法功能：设置记录数据
     * @param holder BaseViewHolder
     * @param item AttendanceRecord
     */
    override fun convert(holder: BaseViewHolder, item: AttendanceRecord) {
        // The date loses a literal " 0:00:00" (case-sensitive) before the time is appended. In/out
        // is matched after lowercasing, so "IN" shows (进) and anything other than in/out shows
        // (未知). The result label is hidden when blank.
        holder
                //设置考勤机器名称
                .setText(R.id.attdDeviceNameTextView, item.attdDeviceName)
                //设置考勤日期时间
                .setText(R.id.attdTextView, "${item.attdDate.replace(" 0:00:00", "", false)} ${item.attdTime}")
                //设置考勤进出标识
                .setText(R.id.attdInOutTextView, when (item.attdInOut.lowercase()) {
                    "in" -> "(进)"
                    "out" -> "(出)"
                    else -> "(未知)"
                })
                //设置考勤结果文字
                .setText(R.id.attdResultTextView, " ${item.attdResult}")
                //可视化控制:设置考勤结果文字
                .setVisible(R.id.attdResultTextView, item.attdResult.isNotBlank())
        //设置九宫格图片
        holder.getView<ImageGridView>(R.id.attdImagesGridView).also { gridView ->
            val count: Int = try {
                item.attdImageList.size
            } catch (_: Exception) {
                0
            }
            //设置列数(多张图片的处理)
            var span = 1
            if (count >= 0) {
                // Column count by image count: 0 gives 1 (for the placeholder), 1 gives 2, 2 gives
                // 3, and 3 or more stay at 3.
                span = if (count > 2) 3 else count + 1
            }
            //执行操作:加载框类型/设置列数/添加图片数据源
            gridView.setGlideLoadType(GlideHelper.TransformType.ROUNDED)
            gridView.setSpanCount(span)
            // With no images, a single "none" entry is passed instead of an empty list, so the
            // grid still receives one item.
            gridView.setStringData(if (count == 0) {
                //使用none代替空
                mutableListOf("none")
            } else {
                //使用远程图片
                item.attdImageList
            })
            //设置图片点击回调
            gridView.setOnImageItemClickListener(imageClickListener)
        }
    }
}
