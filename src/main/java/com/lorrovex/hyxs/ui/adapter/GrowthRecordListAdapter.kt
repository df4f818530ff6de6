/*
 * Shows growth records as date, result and memo, and can also show an image grid for each record.
 * The constructor flag decides whether the grid is used and how the text block is aligned. Tapping
 * an image opens a viewer on that record's image list.
 */
package com.lorrovex.hyxs.ui.adapter

import android.view.Gravity
import androidx.lifecycle.LifecycleOwner
import android.view.View
import android.widget.LinearLayout
import com.blankj.utilcode.util.ActivityUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.databean.GrowthRecordList
import com.lorrovex.hyxs.helper.GlideHelper
import com.lorrovex.hyxs.helper.ImageCameraHelper
import com.lorrovex.hyxs.interfaces.OnImageItemClickListener
import com.lorrovex.hyxs.widget.recycler.ImageGridView

class GrowthRecordListAdapter(private val isShowImages: Boolean = false) : BaseQuickAdapter<GrowthRecordList, BaseViewHolder>(R.layout.item_growth_record_list,null),LoadMoreModule{

    /**
     * The viewer starts at the tapped image. The hosting activity is found from the adapter's
     * context and cast to LifecycleOwner. Long presses do nothing.
     */
    private val imageGridViewOnImageItemClickListener = object : OnImageItemClickListener<ImageGridView.SimpleImageGrid>{
        override fun onSelectImageClick(d: ImageGridView.SimpleImageGrid, position: Int, data: MutableList<ImageGridView.SimpleImageGrid>, strData: MutableList<String>) {
            ImageCameraHelper.showImage(ActivityUtils.getActivityByContext(context) as LifecycleOwner?,strData,position)
        }

        override fun onSelectImageLongClick(d: ImageGridView.SimpleImageGrid, position: Int, data: MutableList<ImageGridView.SimpleImageGrid>, strData: MutableList<String>) {
        }
    }

    /**
     * 当不显示照片的情况下,结果一行居中
     */
    override fun convert(holder: BaseViewHolder, item: GrowthRecordList) {
        // A blank memo is hidden so that it takes no space under the result.
        holder.setText(R.id.tvGrowthDate,item.date)
            .setText(R.id.tvGrowthMemo,item.memo)
            .setText(R.id.tvGrowthResult,item.result)
            .setGone(R.id.tvGrowthMemo,item.memo.isBlank())
        val llGrowthResultMemo = holder.getView<LinearLayout>(R.id.llGrowthResultMemo)

        // When images are shown, the text keeps its default alignment next to the grid. Otherwise
        // the grid is left as laid out.
        if(isShowImages){
            val igvGrowth = holder.getView<ImageGridView>(R.id.igvGrowth)
            // A null or empty list hides the grid, so a recycled row does not keep showing the
            // images of another record.
            if(item.images==null||item.images.isNullOrEmpty()){
                igvGrowth.visibility = View.GONE
            }else{
                igvGrowth.visibility = View.VISIBLE
                igvGrowth.glideLoadType = GlideHelper.LoadType.ROUNDED
                // Four images per row, with rounded corners.
                igvGrowth.spanCount = 4
                igvGrowth.setStringData(
                        if(item.images.size == 0) mutableListOf("none") else item.images
                )
                igvGrowth.setOnImageItemClickListener(imageGridViewOnImageItemClickListener)
            }
            llGrowthResultMemo.gravity = Gravity.NO_GRAVITY
        }else {
            llGrowthResultMemo.gravity = Gravity.CENTER
        }
    }

    /**
     * Each position gets its own view type, so a holder is only reused for the same position and
     * never for a different record.
     */
    override fun getDefItemViewType(position: Int): Int {
        return position
    }
}
