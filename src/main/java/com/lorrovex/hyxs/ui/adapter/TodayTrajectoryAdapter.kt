/*
 * Lays out today's trajectory entries as a snaking timeline in a RecyclerView. setTodayTrajectory
 * groups the flat list into rows that alternate between a left/right pair and a single centred
 * entry. When there is no data, it sets one placeholder row instead. convert picks the layout by
 * row parity and draws the connecting line segments. It marks the final entry with the
 * latest-position views and empties every slot the row does not use, so recycled holders show
 * nothing stale. Tapping an entry opens a function chosen by its category.
 */
package com.lorrovex.hyxs.ui.adapter

import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.view.updateLayoutParams
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.databean.TodayTrajectory
import com.lorrovex.hyxs.helper.FunctionHelper
import com.lorrovex.hyxs.helper.GlideHelper

/**
 * Each item is one row: first is the left or centre entry, and second is the right entry, which
 * setTodayTrajectory only fills on even rows.
 */
class TodayTrajectoryAdapter : BaseQuickAdapter<Pair<TodayTrajectory, TodayTrajectory?>, BaseViewHolder>(R.layout.item_today_trajectory) {

    companion object {
        /**
         * Placeholder row used when setTodayTrajectory gets a null or empty list; convert
         * recognises it by comparing the row's first entry with it using ==.
         */
        private val UNKNOWN_DATA = TodayTrajectory("UNKNOWN", "", "", "今日暂无数据", "", "")
    }

    /**
     * While false, convert recomputes both line widths from the RecyclerView on each bind of a
     * non-placeholder row.
     */
    private var isCalculateRecyclerView = false

    /**
     * Starting estimate of the full centre line width: app screen width less 48dp, replaced from
     * the RecyclerView's measured width when a real row is bound.
     */
    private var lineCenterMaxWidth = ScreenUtils.getAppScreenWidth() - ConvertUtils.dp2px(48F)

    /**
     * Centre line width used when the last row is a single centred entry.
     */
    private var lineCenterHalfWidth = (lineCenterMaxWidth / 2F).toInt()

    init {
        // BaseQuickAdapter flag that keeps header views shown together with the empty view.
        headerWithEmptyEnable = true
    }

    override fun convert(holder: BaseViewHolder, item: Pair<TodayTrajectory, TodayTrajectory?>) {
        val lineLT = holder.getView<TextView>(R.id.tvLineLeftTop)
        val lineRB = holder.getView<TextView>(R.id.tvLineRightBottom)
        val lineC = holder.getView<TextView>(R.id.tvLineCenter)
        val lineLB = holder.getView<TextView>(R.id.tvLineLeftBottom)
        val lineRT = holder.getView<TextView>(R.id.tvLineRightTop)
        // Row index without headers compared with the last data index; the final row carries the
        // latest-position marker and loses its outgoing line segment.
        val last = holder.bindingAdapterPosition - headerLayoutCount >= data.size - 1

        // true hides a segment with INVISIBLE rather than GONE, so the hidden segment still takes
        // its space and the others keep their places.
        fun setLineInvisible(
            invLT: Boolean,
            invLB: Boolean,
            invC: Boolean,
            invRT: Boolean,
            invRB: Boolean
        ) {
            lineLT.visibility = if (invLT) View.INVISIBLE else View.VISIBLE
            lineLB.visibility = if (invLB) View.INVISIBLE else View.VISIBLE
            lineC.visibility = if (invC) View.INVISIBLE else View.VISIBLE
            lineRT.visibility = if (invRT) View.INVISIBLE else View.VISIBLE
            lineRB.visibility = if (invRB) View.INVISIBLE else View.VISIBLE
        }

        // The clean functions empty a slot the row does not use. Holders are recycled, so without
        // them the slot would keep the text, icon, click listener and marker of the row it showed
        // before. An image resource of 0 clears the icon.
        fun cleanLeft(holder: BaseViewHolder) {
            holder.setText(R.id.tvLeftAddress, "")
                .setText(R.id.tvLeftTime, "")
                .setImageResource(R.id.ivLeftIcon, 0)
            holder.getView<LinearLayout>(R.id.vLeft).setOnClickListener(null)
            holder.getView<View>(R.id.ivLeftTodayLatestBg).visibility = View.GONE
            holder.getView<View>(R.id.ivLeftTodayPerson).visibility = View.GONE
            holder.getView<View>(R.id.vLeftPosition).visibility = View.GONE
        }

        fun cleanCenter(holder: BaseViewHolder) {
            holder.setText(R.id.tvCenterAddress, "")
                .setText(R.id.tvCenterTime, "")
                .setImageResource(R.id.ivCenterIcon, 0)
            holder.getView<LinearLayout>(R.id.vCenter).setOnClickListener(null)
            holder.getView<View>(R.id.ivCenterTodayLatestBg).visibility = View.GONE
            holder.getView<View>(R.id.ivCenterTodayPerson).visibility = View.GONE
            holder.getView<View>(R.id.vCenterPosition).visibility = View.GONE
        }

        fun cleanRight(holder: BaseViewHolder) {
            holder.setText(R.id.tvRightAddress, "")
                .setText(R.id.tvRightTime, "")
                .setImageResource(R.id.ivRightIcon, 0)
            holder.getView<LinearLayout>(R.id.vRight).setOnClickListener(null)
            holder.getView<View>(R.id.ivRightTodayLatestBg).visibility = View.GONE
            holder.getView<View>(R.id.ivRightTodayPerson).visibility = View.GONE
            holder.getView<View>(R.id.vRightPosition).visibility = View.GONE
        }

        // Placeholder row: no line segments, only the left slot with its text and the unknown
        // icon, and no click action.
        if (item.first == UNKNOWN_DATA) {
            setLineInvisible(
                invLT = true,
                invLB = true,
                invC = true,
                invRT = true,
                invRB = true
            )

            holder.setText(R.id.tvLeftAddress, item.first.position)
                .setText(R.id.tvLeftTime, item.first.time)
                .setImageResource(R.id.ivLeftIcon, R.mipmap.icon_today_unknown)
            holder.getView<LinearLayout>(R.id.vLeft).setOnClickListener(null)
            holder.getView<View>(R.id.ivLeftTodayLatestBg).visibility = View.GONE
            holder.getView<View>(R.id.ivLeftTodayPerson).visibility = View.GONE
            holder.getView<View>(R.id.vLeftPosition).visibility = View.GONE

            cleanCenter(holder)
            cleanRight(holder)
        } else {
            if (!isCalculateRecyclerView) {
                // Width inside the RecyclerView's padding; the half width also drops 60dp.
                // Example: 1080px measured with 24px padding on each side gives 1032 full; at
                // density 3 the half is 516 − 180 = 336.
                lineCenterMaxWidth = recyclerView.measuredWidth -
                        recyclerView.paddingStart - recyclerView.paddingEnd
                lineCenterHalfWidth = (lineCenterMaxWidth / 2F - ConvertUtils.dp2px(60F)).toInt()
            }

            // Row parity matches the grouping in setTodayTrajectory: even rows hold a left/right
            // pair, odd rows one centred entry.
            val pos = holder.bindingAdapterPosition - headerLayoutCount
            if (pos % 2 == 0) {
                // Even row: the top-left segment is hidden only on the first row. The centre line
                // is drawn only when there is a right entry, and the bottom-right segment is
                // hidden on the last row.
                setLineInvisible(
                    invLT = pos == 0,
                    invLB = true,
                    invC = item.second == null,
                    invRT = true,
                    invRB = last
                )
                lineC.updateLayoutParams<RelativeLayout.LayoutParams> { width = lineCenterMaxWidth }

                holder.setText(R.id.tvLeftAddress, item.first.position)
                    .setText(R.id.tvLeftTime, item.first.time)
                GlideHelper.loadPicture(item.first.image, holder.getView(R.id.ivLeftIcon))
                // The left entry gets the marker only when it is the very last entry, which is a
                // last row without a right entry.
                if (last && item.second == null) {
                    holder.getView<View>(R.id.ivLeftTodayLatestBg).visibility = View.VISIBLE
                    holder.getView<View>(R.id.ivLeftTodayPerson).visibility = View.VISIBLE
                    holder.getView<View>(R.id.vLeftPosition).visibility = View.VISIBLE
                } else {
                    holder.getView<View>(R.id.ivLeftTodayLatestBg).visibility = View.GONE
                    holder.getView<View>(R.id.ivLeftTodayPerson).visibility = View.GONE
                    holder.getView<View>(R.id.vLeftPosition).visibility = View.GONE
                }
                holder.getView<LinearLayout>(R.id.vLeft).setOnClickListener {
                    toOtherFunctionModule(item.first)
                }

                // The right slot is filled when there is a second entry and carries the marker if
                // this is the last row; otherwise it is emptied.
                item.second?.let { right ->
                    holder.setText(R.id.tvRightAddress, right.position)
                        .setText(R.id.tvRightTime, right.time)
                    GlideHelper.loadPicture(right.image, holder.getView(R.id.ivRightIcon))
                    if (last) {
                        holder.getView<View>(R.id.ivRightTodayLatestBg).visibility = View.VISIBLE
                        holder.getView<View>(R.id.ivRightTodayPerson).visibility = View.VISIBLE
                        holder.getView<View>(R.id.vRightPosition).visibility = View.VISIBLE
                    } else {
                        holder.getView<View>(R.id.ivRightTodayLatestBg).visibility = View.GONE
                        holder.getView<View>(R.id.ivRightTodayPerson).visibility = View.GONE
                        holder.getView<View>(R.id.vRightPosition).visibility = View.GONE
                    }
                    holder.getView<LinearLayout>(R.id.vRight).setOnClickListener {
                        toOtherFunctionModule(right)
                    }
                } ?: run {
                    cleanRight(holder)
                }

                // Even rows never use the centre slot.
                cleanCenter(holder)
            } else {
                // Odd row: the line comes in at top-right and leaves at bottom-left, except on the
                // last row, where the bottom-left segment is hidden.
                setLineInvisible(
                    invLT = true,
                    invLB = last,
                    invC = false,
                    invRT = false,
                    invRB = true
                )
                holder.setText(R.id.tvCenterAddress, item.first.position)
                    .setText(R.id.tvCenterTime, item.first.time)
                GlideHelper.loadPicture(item.first.image, holder.getView(R.id.ivCenterIcon))
                // On the last row the centre line is cut to lineCenterHalfWidth and the centre
                // entry shows the marker.
                if (last) {
                    lineC.updateLayoutParams<RelativeLayout.LayoutParams> { width = lineCenterHalfWidth }
                    holder.getView<View>(R.id.ivCenterTodayLatestBg).visibility = View.VISIBLE
                    holder.getView<View>(R.id.ivCenterTodayPerson).visibility = View.VISIBLE
                    holder.getView<View>(R.id.vCenterPosition).visibility = View.VISIBLE
                } else {
                    lineC.updateLayoutParams<RelativeLayout.LayoutParams> { width = lineCenterMaxWidth }
                    holder.getView<View>(R.id.ivCenterTodayLatestBg).visibility = View.GONE
                    holder.getView<View>(R.id.ivCenterTodayPerson).visibility = View.GONE
                    holder.getView<View>(R.id.vCenterPosition).visibility = View.GONE
                }
                holder.getView<LinearLayout>(R.id.vCenter).setOnClickListener {
                    toOtherFunctionModule(item.first)
                }

                // Odd rows use only the centre slot, so both side slots are emptied.
                cleanLeft(holder)
                cleanRight(holder)
            }
        }
    }

    /**
     * Only categories KQ and XF open a function, each looked up by its flag; a null entry or any
     * other category does nothing.
     */
    private fun toOtherFunctionModule(todayTrajectory: TodayTrajectory?) {
        todayTrajectory ?: return
        when (todayTrajectory.category) {
            "KQ" -> FunctionHelper.openFunction(context, FunctionHelper.findFunctionByFlag("OFF_XSKQ"))
            "XF" -> FunctionHelper.openFunction(context, FunctionHelper.findFunctionByFlag("OFF_XFJL"))
        }
    }

    /**
     * Replaces the adapter data with rows built from the flat list, which convert then binds by
     * parity.
     */
    fun setTodayTrajectory(list: List<TodayTrajectory>?) {
        if (list.isNullOrEmpty()) {
            // A single placeholder row, which convert draws without lines or click action.
            setNewInstance(mutableListOf(UNKNOWN_DATA to null))
        } else {//以左边起始方格
            // ct counts rows emitted so far: an even row takes the current entry and the next one,
            // while an odd row takes one. Example: a,b,c,d,e gives (a,b), (c,null), (d,e), and
            // a,b,c,d gives (a,b), (c,null), (d,null).
            setNewInstance(sequence {
                val ite = list.listIterator()
                var ct = 0
                while (ite.hasNext()) {
                    val item = ite.next()
                    if (ct % 2 == 0) {
                        if (ite.hasNext()) {//不是最后一个
                            yield(item to ite.next())
                        } else {
                            yield(item to null)
                        }
                    } else {
                        yield(item to null)
                    }
                    ct++
                }
            }.toMutableList())
        }
    }
}
