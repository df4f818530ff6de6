/*
 * Shows supplement entries as a vertical timeline in which each row's shape and bottom margin
 * depend on its index in data: the first row gets the first shape, the last gets the last shape
 * plus a bottom margin of sendButtonHeight, and the rest get the middle shape. Each row shows a
 * time, content text, a badge chosen by comparing item.from with teaKey, and a five-column image
 * grid whose tapped image opens in ImageCameraHelper. Because shapes depend on neighbours, addData
 * rebinds the rows next to an insert. sendButtonHeight must be set before rows bind for the last
 * row to use it.
 */
package com.lorrovex.hyxs.ui.adapter

import androidx.activity.ComponentActivity
import android.view.View
import android.widget.FrameLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.databean.StudentPunishmentSupplement
import com.lorrovex.hyxs.helper.GlideHelper
import com.lorrovex.hyxs.helper.ImageCameraHelper
import com.lorrovex.hyxs.interfaces.OnImageItemClickListener
import com.lorrovex.hyxs.widget.recycler.ImageGridView
import com.lorrovex.hyxs.widget.recycler.ImageGridView.SimpleImageGrid
import pl.hypeapp.materialtimelineview.MaterialTimelineView

class StudentPunishmentSupplementAdapter(
    private val activity: ComponentActivity,
    private val teaKey: String
) : BaseQuickAdapter<StudentPunishmentSupplement, BaseViewHolder>(R.layout.item_student_punishment_supplement) {

    /**
     * Bottom margin for the last row, in pixels as setMargins expects; changing it does not rebind
     * any row by itself.
     */
    var sendButtonHeight = 0

    override fun convert(holder: BaseViewHolder, item: StudentPunishmentSupplement) {
        // Subtracting headerLayoutCount turns the adapter position into an index into data, e.g.
        // with one header, adapter position 3 gives index 2.
        val index = holder.bindingAdapterPosition - headerLayoutCount
        val lastIndex = data.size - 1

        val mtv = holder.getView<MaterialTimelineView>(R.id.mtvMain)
        // With a single item, index 0 also equals lastIndex, but the first branch wins, so that
        // row gets POSITION_FIRST.
        mtv.position = when (index) {
            0 -> MaterialTimelineView.POSITION_FIRST
            lastIndex -> MaterialTimelineView.POSITION_LAST
            else -> MaterialTimelineView.POSITION_MIDDLE
        }
        // The cast only works while the timeline view sits directly in a FrameLayout; any other
        // parent throws ClassCastException here.
        val layParms = mtv.layoutParams as FrameLayout.LayoutParams
        if (index == lastIndex) {
            layParms.setMargins(0, 0, 0, sendButtonHeight)
        } else {
            // Holders are recycled, so the margin is reset to zero; without this, a row reusing
            // the former last row's view would keep its gap.
            layParms.setMargins(0, 0, 0, 0)
        }
        mtv.layoutParams = layParms

        // A match with teaKey gives the gray badge and the first label; any other sender gives the
        // blue badge and the teacher-reply label.
        val isStuRep = item.from == teaKey
        holder.setBackgroundResource(
            R.id.tvRepState,
            if (isStuRep) R.drawable.x_yuanjiao_20_gray else R.drawable.x_yuanjiao_20_blue
        ).setText(
            R.id.tvRepState,
            if (isStuRep) "申诉" else "教师回复"
        ).setText(R.id.tvTime, item.time)
            .setText(R.id.tvRepContent, item.content)

        val igvSupplement = holder.getView<ImageGridView>(R.id.igvSupplement)
        // An empty file list hides the grid, but it is still set up below, so a recycled view
        // stays consistent.
        if (item.files.isEmpty()) {
            igvSupplement.visibility = View.GONE
        } else {
            igvSupplement.visibility = View.VISIBLE
        }
        igvSupplement.spanCount = 5
        igvSupplement.glideLoadType = GlideHelper.LoadType.ROUNDED
        igvSupplement.setOnImageItemClickListener(object :
            OnImageItemClickListener<SimpleImageGrid> {
            override fun onSelectImageClick(
                d: SimpleImageGrid,
                position: Int,
                data: MutableList<SimpleImageGrid>,
                strData: MutableList<String>
            ) {
                // Opens the viewer on the full list of image strings, starting at the tapped
                // position.
                ImageCameraHelper.showImage(activity, strData, position)
            }

            override fun onSelectImageLongClick(
                d: SimpleImageGrid,
                position: Int,
                data: MutableList<SimpleImageGrid>,
                strData: MutableList<String>
            ) {

            }
        })
        igvSupplement.setStringData(item.files)
    }

    /**
     * Also rebinds the rows just before and after the inserted one, because their first, middle or
     * last timeline shape and their margin depend on their neighbours.
     */
    override fun addData(position: Int, data: StudentPunishmentSupplement) {
        super.addData(position, data)
        try {
            if (position > 0) notifyItemChanged(position - 1 + headerLayoutCount)
            notifyItemChanged(position + 1 + headerLayoutCount)
        } catch (e: Exception) {
        }
    }

}
