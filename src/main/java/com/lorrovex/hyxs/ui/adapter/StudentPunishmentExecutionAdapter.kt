package com.lorrovex.hyxs.ui.adapter

import android.app.Activity
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.ConvertUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.databean.StudentPunishmentExecute
import com.lorrovex.hyxs.helper.GlideHelper
import com.lorrovex.hyxs.helper.ImageCameraHelper
import com.lorrovex.hyxs.interfaces.OnImageItemClickListener
import com.lorrovex.hyxs.widget.recycler.ImageGridView
import com.lorrovex.hyxs.widget.recycler.ImageGridView.SimpleImageGrid

class StudentPunishmentExecutionAdapter(private val activity: Activity) :
    BaseQuickAdapter<StudentPunishmentExecute, BaseViewHolder>(R.layout.item_student_punishment_execution) {

    /**
     * This is computed once per adapter, not on every bind.
     */
    private val dp28 = ConvertUtils.dp2px(28f)

    override fun convert(holder: BaseViewHolder, item: StudentPunishmentExecute) {
        val tvMarginTop: TextView = holder.getView(R.id.tvMarginTop)
        val layoutParams = tvMarginTop.layoutParams as LinearLayout.LayoutParams
        // Only the first data row after any headers gets a 28dp top gap; all others get 0. For
        // example, with one header, binding position 1 gets 28dp.
        layoutParams.height = if (holder.bindingAdapterPosition - headerLayoutCount == 0) dp28 else 0
        tvMarginTop.layoutParams = layoutParams

        holder.setText(R.id.tvTime, item.time)
            .setText(R.id.tvMemo, item.memo)

        // Same grid setup as the appeal list: five columns, rounded, tap to preview, long press
        // ignored.
        val igvOne: ImageGridView = holder.getView(R.id.igvOne)
        igvOne.setSpanCount(5)
        igvOne.setGlideLoadType(GlideHelper.LoadType.ROUNDED)
        igvOne.setStringData(item.images)
        igvOne.setOnImageItemClickListener(object : OnImageItemClickListener<SimpleImageGrid> {
            override fun onSelectImageClick(simpleImageGrid: SimpleImageGrid, position: Int, data: MutableList<SimpleImageGrid>, strData: MutableList<String>) {
                ImageCameraHelper.showImage(activity as? androidx.lifecycle.LifecycleOwner, strData, position)
            }

            override fun onSelectImageLongClick(simpleImageGrid: SimpleImageGrid, position: Int, data: MutableList<SimpleImageGrid>, strData: MutableList<String>) {
            }
        })
    }
}
