/*
 * Binds approval steps into timeline rows: position picks the line style for the TimelineView,
 * text views take the step's name, time and memo, and the pass icon and sign link follow the
 * item's flags; tapping the sign link opens ShowSignToViewPopup on the constructor's activity.
 */
package com.lorrovex.hyxs.ui.adapter

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.github.vipulasri.timelineview.TimelineView
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.databean.OaRun
import com.lorrovex.hyxs.ui.popup.ShowSignToViewPopup

class OaRequestRunAdapter(private val activity: Activity) : BaseQuickAdapter<OaRun, BaseViewHolder>(R.layout.item_oa_request_run) {

    private object LineType {
        const val NORMAL = 0
        const val START = 1
        const val END = 2
    }

    override fun convert(holder: BaseViewHolder, item: OaRun) {
        val timeline = holder.getView<TimelineView>(R.id.timeline)

        // Position 0 is checked first, so a list of one item gets START rather than END; in a list
        // of 3, positions 0, 1 and 2 map to START, NORMAL and END.
        val type = when (holder.bindingAdapterPosition) {
            0 -> LineType.START
            data.size - 1 -> LineType.END
            else -> LineType.NORMAL
        }

        timeline.initLine(type)

        holder.setText(R.id.tv_oa_name, item.name)
                .setText(R.id.tv_oa_time, item.time)
                .setText(R.id.tv_oa_memo, item.memo)

        holder.getView<View>(R.id.iv_pass).visibility = if (item.runing) View.VISIBLE else View.GONE

        holder.getView<TextView>(R.id.tv_oa_sign).visibility = if (item.signImage.isBlank()) View.GONE
        else View.VISIBLE

        holder.getView<TextView>(R.id.tv_oa_sign).setOnClickListener {
            val popup = ShowSignToViewPopup(activity)
            popup.show(item.signImage)
        }
    }
}
