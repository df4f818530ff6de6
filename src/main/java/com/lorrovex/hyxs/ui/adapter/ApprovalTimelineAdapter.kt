/*
 * Binds each approval step (OaRun) into one timeline row. convert hands every row to bindRun,
 * which picks the connector style from the row's adapter position and fills the name, time and
 * memo. It shows the active marker only for a running step and the signature button only when the
 * step carries a signature image. Tapping that button opens a SignPopup on the activity passed to
 * the constructor.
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
import com.lorrovex.hyxs.ui.popup.SignPopup

class ApprovalTimelineAdapter(
    private val activity: Activity
) : BaseQuickAdapter<OaRun, BaseViewHolder>(R.layout.layout_item_approval_timeline) {

    private fun bindRun(helper: BaseViewHolder, item: OaRun) {
        val timeline = helper.getView<TimelineView>(R.id.timeline)
        val position = helper.bindingAdapterPosition
        // 线型: 1 首项, 2 末项, 0 中间项
        val orientationLine = when (position) {
            0 -> 1
            data.size - 1 -> 2
            else -> 0
        }
        timeline.initLine(orientationLine)

        helper.setText(R.id.approval_timeline_user, item.name)
            .setText(R.id.approval_timeline_time, item.time)
            .setText(R.id.approval_timeline_memo, item.memo)

        helper.getView<View>(R.id.approval_timeline_active).visibility =
            if (item.runing) View.VISIBLE else View.GONE

        val signBtn = helper.getView<TextView>(R.id.approval_timeline_sign)
        val hasSign = item.signImage.isNotBlank()
        signBtn.visibility = if (hasSign) View.VISIBLE else View.GONE
        signBtn.setOnClickListener {
            val popup = SignPopup(activity)
            popup.showSign(item.signImage)
        }
    }

    override fun convert(helper: BaseViewHolder, item: OaRun) {
        bindRun(helper, item)
    }
}
