/*
 * Shows the exchanges of a punishment case as a vertical timeline. Each entry is labelled by who
 * wrote it and shows its time, text and attached images. A row's timeline segment depends on its
 * place in the list, so inserts go through addSupplement, which also rebinds the row after the new
 * one. teacherKey decides the label colour and text, and setLastItemMargin sets the bottom margin
 * that only the last row receives; a new value takes effect on the next bind.
 */
package com.lorrovex.hyxs.ui.adapter

import android.view.View
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import androidx.core.view.updateLayoutParams
import app.callback.ImageClickListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.databean.StudentPunishmentSupplement
import com.lorrovex.hyxs.helper.GlideHelper
import com.lorrovex.hyxs.helper.PictureSelectorHelper
import com.lorrovex.hyxs.widget.recycler.ImageGridView
import pl.hypeapp.materialtimelineview.MaterialTimelineView

class PunishmentSupplementAdapter(private val activity: ComponentActivity, private val teacherKey: String) : BaseQuickAdapter<StudentPunishmentSupplement, BaseViewHolder>(R.layout.parent_student_punishment_supplement_item) {

    private var lastItemMargin = 0

    /**
     * Routes the library's insert call through addSupplement, so every insert also refreshes the
     * row that follows it.
     */
    override fun addData(position: Int, data: StudentPunishmentSupplement) {
        addSupplement(position, data)
    }

    fun addSupplement(position: Int, data: StudentPunishmentSupplement){
        super.addData(position, data)
        //刷新新增项之后的一项，使其时间线位置正确
        val refreshPosition = position + 1
        try{
            // headerLayoutCount is added because notifyItemChanged takes adapter positions, which
            // count header rows. For example, inserting at 0 pushes the former first item to 1,
            // and rebinding it switches it from POSITION_FIRST to POSITION_MIDDLE.
            notifyItemChanged(refreshPosition + headerLayoutCount)
        }catch (e: Exception){}
    }

    protected fun bindSupplement(holder: BaseViewHolder, item: StudentPunishmentSupplement) {

        //MaterialTimelineView
        val baseOffset = 0
        // This is the index within data, ignoring headers. With two items and one header,
        // bindingAdapterPosition 1 maps to 0 (first) and 2 maps to 1 (last).
        val position = holder.bindingAdapterPosition - headerLayoutCount
        val lastItemPosition = data.size - 1
        holder.getView<MaterialTimelineView>(R.id.pl_material_timeline).run {
            // The first branch wins, so a list with one item draws POSITION_FIRST even though that
            // item is also the last.
            setPosition(when (position) {
                baseOffset -> {
                    MaterialTimelineView.POSITION_FIRST
                }

                lastItemPosition -> {
                    MaterialTimelineView.POSITION_LAST
                }

                else -> {
                    MaterialTimelineView.POSITION_MIDDLE
                }
            })
            updateLayoutParams<FrameLayout.LayoutParams> {
                // A list with one item still gets the margin, because its position equals
                // lastItemPosition.
                if (position == lastItemPosition) {
                    setMargins(0, 0, 0, lastItemMargin)
                } else {
                    setMargins(0, 0, 0, 0)
                }
            }
        }

        // An item whose from equals teacherKey gets the red label and "申诉"; any other sender gets
        // the blue label and "教师回复".
        val isAppeal = item.from == teacherKey

        holder.setBackgroundResource(R.id.label_type, if (isAppeal) R.drawable.label_red else R.drawable.label_blue)
            .setText(R.id.label_type, if (isAppeal) "申诉" else "教师回复")
            .setText(R.id.textView_time, item.time)
            .setText(R.id.textView_content, item.content)

        holder.getView<ImageGridView>(R.id.image_grid_view).run {
            // The grid is hidden when there are no files and shown again otherwise, because
            // holders are reused.
            visibility = if (item.files.isEmpty()) View.GONE else View.VISIBLE
            spanCount = 5

            setGlideLoadType(GlideHelper.TransformType.ROUNDED)
            setOnImageItemClickListener(object : ImageClickListener<ImageGridView.ImageGridItem> {
                override fun onImageClick(item: ImageGridView.ImageGridItem, position: Int, data: List<ImageGridView.ImageGridItem>, strData: List<String>) {
                    PictureSelectorHelper.previewImages(activity, strData, position)

                }

                override fun onImageLongClick(item: ImageGridView.ImageGridItem, position: Int, data: List<ImageGridView.ImageGridItem>, strData: List<String>) {
                }
            })

            setStringData(item.files)
        }

    }

    override fun convert(holder: BaseViewHolder, item: StudentPunishmentSupplement) {
        bindSupplement(holder, item)
    }

    fun setLastItemMargin(value: Int){
        this.lastItemMargin = value
    }
}
