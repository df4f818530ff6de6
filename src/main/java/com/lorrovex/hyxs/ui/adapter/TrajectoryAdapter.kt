/*
 * Shows a day's trajectory entries as a timeline in a RecyclerView, with two entries on even rows
 * and one on odd rows. setTrajectories pairs the input list into rows; a null or empty list
 * becomes a single placeholder row. bindTrajectoryRow chooses one of three cell groups in the
 * shared row layout by row parity, sizes the middle line and shows connector views on the final
 * row. Because one holder may serve both row kinds, each branch clears the cell groups it does not
 * use, so no stale text, icon or click listener is left behind. Tapping a cell opens a function
 * chosen by the entry's category.
 */
package com.lorrovex.hyxs.ui.adapter

import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ConvertUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.databean.TodayTrajectory
import com.lorrovex.hyxs.helper.FunctionHelper
import com.lorrovex.hyxs.helper.GlideHelper

class TrajectoryAdapter : BaseQuickAdapter<Pair<*, *>, BaseViewHolder>(R.layout.item_trajectory) {

    private var widthMeasured = false
    /**
     * Starting widths, used until a bind measures the RecyclerView: screen width less 48dp, and
     * half of that.
     */
    private var itemWidth = ScreenUtils.getAppScreenWidth() - ConvertUtils.dp2px(48f)
    private var centeredWidth = (itemWidth / 2f).toInt()

    init {
        // BaseQuickAdapter flag that keeps header views shown while the data is empty.
        headerWithEmptyEnable = true
    }

    override fun convert(holder: BaseViewHolder, item: Pair<*, *>) {
        bindTrajectoryRow(holder, item)
    }

    /**
     * row 配置：偶数行显示左右两项，奇数行显示单项
     * */
    protected fun bindTrajectoryRow(holder: BaseViewHolder, item: Pair<*, *>) {
        // Line views whose visibility setLinesHidden sets for each row kind.
        val line1: TextView = holder.getView(R.id.mid_line_1)
        val line4: TextView = holder.getView(R.id.mid_line_4)
        val middle: TextView = holder.getView(R.id.mid_line_2)
        val line2: TextView = holder.getView(R.id.mid_line_2_)
        val line3: TextView = holder.getView(R.id.mid_line_3)

        // Row index within data, not counting header views, so parity and lastPosition match the
        // pairing built by setTrajectories. lastPosition is true only for the final row.
        val position = holder.bindingAdapterPosition - headerLayoutCount
        val lastPosition = position >= data.size - 1

        // 处理今日暂无数据的情况
        if (item.first == EMPTY_TRAJECTORY) {
            // The placeholder row hides every line and shows its text in the first cell of the
            // two-entry group with a fixed icon. The other cells are cleared because a reused
            // holder may still show real entries.
            setLinesHidden(line1, line2, middle, line3, line4, true, true, true, true, true)
            holder.setText(R.id.tv_position, (item.first as TodayTrajectory).position)
                .setText(R.id.tv_time, (item.first as TodayTrajectory).time)
                .setImageResource(R.id.icon_position, R.drawable.ic_trajectory_hide)

            holder.getView<LinearLayout>(R.id.layout_trajectory_left).setOnClickListener(null)
            //左右两边连接线
            holder.getView<View>(R.id.view_t_bottom_left).visibility = View.GONE
            holder.getView<View>(R.id.view_t_bottom_right).visibility = View.GONE

            //上方连接线
            holder.getView<View>(R.id.view_t_top).visibility = View.GONE

            clearLeftCell(holder)
            clearRightCell(holder)

            return
        }

        // 初始化加载
        if (!widthMeasured) {
            // Usable width is the RecyclerView's measured width minus its horizontal padding.
            // Example: 1000px wide with 20px padding on each side gives itemWidth 960 and
            // centeredWidth 480 minus 60dp in pixels.
            itemWidth = recyclerView.measuredWidth - recyclerView.paddingStart - recyclerView.paddingEnd
            centeredWidth = (itemWidth / 2f - ConvertUtils.dp2px(60f)).toInt()
        }

        if (position % 2 == 0) {
            // line1 is hidden only on row 0, the middle line only when the row has no second
            // entry, and line4 only on the last row; line2 and line3 are always hidden here.
            setLinesHidden(line1, line2, middle, line3, line4, position == 0, true, item.second == null, true, lastPosition)

            val params = middle.layoutParams as RelativeLayout.LayoutParams
            params.width = itemWidth
            middle.layoutParams = params

            holder.setText(R.id.tv_position, (item.first as TodayTrajectory).position)
                .setText(R.id.tv_time, (item.first as TodayTrajectory).time)
            GlideHelper.loadImage(
                (item.first as TodayTrajectory).image,
                holder.getView(R.id.icon_position)
            )

            // 如果是今天的最后且没有第二个
            if (lastPosition && item.second == null) {
                // End connectors go with whichever cell ends the timeline: this first cell when
                // the row has no second entry, otherwise the second cell below.
                holder.getView<View>(R.id.view_t_bottom_left).visibility = View.VISIBLE
                holder.getView<View>(R.id.view_t_bottom_right).visibility = View.VISIBLE
                holder.getView<View>(R.id.view_t_top).visibility = View.VISIBLE
            } else {
                holder.getView<View>(R.id.view_t_bottom_left).visibility = View.GONE
                holder.getView<View>(R.id.view_t_bottom_right).visibility = View.GONE

                holder.getView<View>(R.id.view_t_top).visibility = View.GONE
            }

            //column 点击后运行
            holder.getView<LinearLayout>(R.id.layout_trajectory_left).setOnClickListener {
                showCategoryHelp(item.first as TodayTrajectory)
            }

            if (item.second != null) {
                val trajectory = item.second as TodayTrajectory
                holder.setText(R.id.tv_position_, trajectory.position)
                    .setText(R.id.tv_time_, trajectory.time)
                GlideHelper.loadImage(trajectory.image, holder.getView(R.id.icon_position_))

                if (lastPosition) {
                    holder.getView<View>(R.id.view_t_bottom_left_).visibility = View.VISIBLE
                    holder.getView<View>(R.id.view_t_bottom_right_).visibility = View.VISIBLE
                    holder.getView<View>(R.id.view_t_top_).visibility = View.VISIBLE
                } else {
                    holder.getView<View>(R.id.view_t_bottom_left_).visibility = View.GONE
                    holder.getView<View>(R.id.view_t_bottom_right_).visibility = View.GONE
                    holder.getView<View>(R.id.view_t_top_).visibility = View.GONE
                }

                //column 点击后运行
                holder.getView<LinearLayout>(R.id.layout_trajectory_right).setOnClickListener {
                    showCategoryHelp(trajectory)
                }
            } else {
                // Clears old second-cell content when the row holds one entry, such as the last
                // row of a list with a length of 3, 7, 11 and so on.
                clearRightCell(holder)
            }

            // The single-entry group is cleared because a holder last used for an odd row may be
            // reused here.
            clearLeftCell(holder)
            return
        }

        // In odd rows, line1 and line4 are always hidden, line2 is hidden only on the last row,
        // and the middle line and line3 stay visible.
        setLinesHidden(line1, line2, middle, line3, line4, true, lastPosition, false, false, true)

        holder.setText(R.id.tv_position_s, (item.first as TodayTrajectory).position)
            .setText(R.id.tv_time_s, (item.first as TodayTrajectory).time)
        GlideHelper.loadImage((item.first as TodayTrajectory).image, holder.getView(R.id.icon_position_s))

        // The middle line is set to centeredWidth on the last row and to itemWidth otherwise. It
        // is reset on every bind because holders are reused across rows.
        if (lastPosition) {
            val params = middle.layoutParams as RelativeLayout.LayoutParams
            params.width = centeredWidth
            middle.layoutParams = params

            holder.getView<View>(R.id.view_t_bottom_left_s).visibility = View.VISIBLE
            holder.getView<View>(R.id.view_t_bottom_right_s).visibility = View.VISIBLE
            holder.getView<View>(R.id.view_t_top_s).visibility = View.VISIBLE
        } else {
            val params = middle.layoutParams as RelativeLayout.LayoutParams
            params.width = itemWidth
            middle.layoutParams = params

            holder.getView<View>(R.id.view_t_bottom_left_s).visibility = View.GONE
            holder.getView<View>(R.id.view_t_bottom_right_s).visibility = View.GONE

            holder.getView<View>(R.id.view_t_top_s).visibility = View.GONE
        }

        //column 点击后运行
        holder.getView<LinearLayout>(R.id.layout_trajectory_single).setOnClickListener {
            showCategoryHelp(item.first as TodayTrajectory)
        }

        // Clears both two-entry cells so that a holder last used for an even row shows nothing
        // there.
        clearMiddleCell(holder)
        clearRightCell(holder)
    }

    private fun showCategoryHelp(trajectory: TodayTrajectory?) {
        // Only the categories KQ and XF open a function; any other or null category does nothing.
        when (trajectory?.category) {
            "KQ" -> FunctionHelper.openFunction(context, FunctionHelper.findFunctionByFlag("OFF_XSKQ"))
            "XF" -> FunctionHelper.openFunction(context, FunctionHelper.findFunctionByFlag("OFF_XFJL"))
        }
    }

    fun setTrajectories(list: List<TodayTrajectory>?) {
        // An empty or null input gives one placeholder row. Otherwise index counts rows, not
        // entries: even rows take two entries when there are enough, and odd rows take one.
        // Example: a–f give (a,b), (c,null), (d,e), (f,null); a–d give (a,b), (c,null), (d,null).
        if (list.isNullOrEmpty()) {
            setNewInstance(mutableListOf(Pair(EMPTY_TRAJECTORY, null)))
            return
        }

        // 偶数行取两项，奇数行取一项
        setNewInstance(sequence<Pair<*, *>> {
            val iterator = list.listIterator()
            var index = 0
            while (iterator.hasNext()) {
                val trajectory = iterator.next()
                if (index % 2 == 0) {
                    if (iterator.hasNext()) {
                        yield(Pair(trajectory, iterator.next()))
                    } else {
                        yield(Pair(trajectory, null))
                    }
                } else {
                    yield(Pair(trajectory, null))
                }
                index++
            }
        }.toMutableList())
    }

    companion object {

        // true 表示 INVISIBLE，false 表示 VISIBLE
        private fun setLinesHidden(
            line1: TextView,
            line2: TextView,
            middle: TextView,
            line3: TextView,
            line4: TextView,
            hideLine1: Boolean,
            hideLine2: Boolean,
            hideMiddle: Boolean,
            hideLine3: Boolean,
            hideLine4: Boolean
        ) {
            // INVISIBLE keeps the view's space in the layout, so hiding a line does not collapse
            // its area the way GONE would.
            line1.visibility = if (hideLine1) View.INVISIBLE else View.VISIBLE
            line2.visibility = if (hideLine2) View.INVISIBLE else View.VISIBLE
            middle.visibility = if (hideMiddle) View.INVISIBLE else View.VISIBLE
            line3.visibility = if (hideLine3) View.INVISIBLE else View.VISIBLE
            line4.visibility = if (hideLine4) View.INVISIBLE else View.VISIBLE
        }

        /**
         * Resets the single-entry cell group (the _s views): text, icon, click listener and end
         * connectors.
         */
        private fun clearLeftCell(holder: BaseViewHolder) {
            holder.setText(R.id.tv_position_s, "").setText(R.id.tv_time_s, "")
                .setImageResource(R.id.icon_position_s, 0)
            holder.getView<LinearLayout>(R.id.layout_trajectory_single).setOnClickListener(null)
            holder.getView<View>(R.id.view_t_bottom_left_s).visibility = View.GONE
            holder.getView<View>(R.id.view_t_bottom_right_s).visibility = View.GONE
            holder.getView<View>(R.id.view_t_top_s).visibility = View.GONE
        }

        /**
         * Resets the first cell of the two-entry group in the same way, including the views the
         * placeholder row uses.
         */
        private fun clearMiddleCell(holder: BaseViewHolder) {
            holder.setText(R.id.tv_position, "").setText(R.id.tv_time, "")
                .setImageResource(R.id.icon_position, 0)
            holder.getView<LinearLayout>(R.id.layout_trajectory_left).setOnClickListener(null)
            holder.getView<View>(R.id.view_t_bottom_left).visibility = View.GONE
            holder.getView<View>(R.id.view_t_bottom_right).visibility = View.GONE
            holder.getView<View>(R.id.view_t_top).visibility = View.GONE
        }

        /**
         * Resets the second cell of the two-entry group: text, icon, click listener and end
         * connectors.
         */
        private fun clearRightCell(holder: BaseViewHolder) {
            holder.setText(R.id.tv_position_, "").setText(R.id.tv_time_, "")
                .setImageResource(R.id.icon_position_, 0)
            holder.getView<LinearLayout>(R.id.layout_trajectory_right).setOnClickListener(null)
            holder.getView<View>(R.id.view_t_bottom_left_).visibility = View.GONE
            holder.getView<View>(R.id.view_t_bottom_right_).visibility = View.GONE
            holder.getView<View>(R.id.view_t_top_).visibility = View.GONE
        }

        /**
         * Placeholder entry. Rows are recognised by == against it, and its position and time
         * fields are what the empty row displays.
         */
        private val EMPTY_TRAJECTORY = TodayTrajectory("UNKNOWN", "", "", "今日暂无数据", "", "")
    }
}
