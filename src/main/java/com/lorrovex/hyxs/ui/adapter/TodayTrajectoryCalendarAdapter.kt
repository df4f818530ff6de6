/*
 * Builds a month calendar for a RecyclerView grid: seven weekday header cells first, then blank
 * cells for the weekdays before the 1st, then one cell per day number. updateCalendar builds that
 * list and records the year and 0-based month shown. toMonthLast and toMonthNext step from that
 * recorded month, and clickTodayCalendar jumps to today's month and taps today's cell. onItemClick
 * stores the tapped position with its year and month so that convert highlights the cell only
 * while that month is on screen, then reports the date through onClickCalendar.
 */
package com.lorrovex.hyxs.ui.adapter

import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorrovex.hyxs.R
import java.util.Calendar
import java.util.Locale

class TodayTrajectoryCalendarAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_calendar), OnItemClickListener {

    companion object {
        /**
         * Sunday comes first to match getMonthFirstWeek, where 0 means Sunday; setNewInstance puts
         * these in front of every list.
         */
        private val WEEK_DATA = mutableListOf("周日", "周一", "周二", "周三", "周四", "周五", "周六")
    }

    /**
     * Receives the year, the 0-based month (0 is January) and the day of month.
     */
    var onClickCalendar: ((Int, Int, Int) -> Unit)? = null

    /**
     * Holds -1 values until updateCalendar runs; the month steppers start from this value.
     */
    private var nowYearMonth: Pair<Int, Int> = -1 to -1
    /**
     * The position counts the 7 headers and the blank cells, so it only has meaning together with
     * the stored year and month.
     */
    private var nowClickItem: Triple<Int, Int, Int> = Triple(-1, -1, -1)

    init {
        setOnItemClickListener(this)
    }

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.tvDate, item)
        // The header check comes first, so header cells never pick up the highlight.
        when {
            // 头部星期视图
            holder.bindingAdapterPosition < 7 -> {
                // 移除背景
                holder.setBackgroundResource(R.id.tvDate, 0)
            }
            // 点击日期视图
            nowYearMonth.first == nowClickItem.first && nowYearMonth.second == nowClickItem.second && holder.bindingAdapterPosition == nowClickItem.third -> {
                holder.setTextColorRes(R.id.tvDate, R.color.x_main).setBackgroundResource(R.id.tvDate, R.drawable.bg_round_white)
            }
            // 其他日期视图
            else -> {
                // Blank filler cells get no background.
                holder.setTextColorRes(R.id.tvDate, R.color.white).setBackgroundResource(R.id.tvDate, if (item != "") R.drawable.bg_round_white_link else 0)
            }
        }
    }

    override fun setNewInstance(list: MutableList<String>?) {
        // Changes the caller's list in place, so every day's position is shifted by 7.
        list?.addAll(0, WEEK_DATA)
        super.setNewInstance(list)
    }

    /**
     * 上一个月
     */
    fun toMonthLast(): Pair<Int, Int> {
        var y = nowYearMonth.first
        var m = nowYearMonth.second
        // From January (0), this wraps to December (11) of the previous year.
        if (m > 0) {
            m -= 1
            return updateCalendar(y, m)
        } else {
            y -= 1
            return updateCalendar(y, 11)
        }
    }

    /**
     * 下一个月
     */
    fun toMonthNext(): Pair<Int, Int> {
        var y = nowYearMonth.first
        var m = nowYearMonth.second
        // From December (11), this wraps to January (0) of the next year.
        if (m < 11) {
            m += 1
            return updateCalendar(y, m)
        } else {
            y += 1
            return updateCalendar(y, 0)
        }
    }

    /**
     * 更新日历
     * @param pYear  年份。注意：为自定义的极限值时，将默认为当前年月数据
     * @param pMonth 月份
     */
    fun updateCalendar(
        pYear: Int = Int.MIN_VALUE,
        pMonth: Int = Int.MIN_VALUE
    ): Pair<Int, Int> {
        var year = pYear
        var month = pMonth
        val cal: Calendar = Calendar.getInstance(Locale.CHINA)
        // 仅在整形数值的int极限值时获取当前年月的日历
        if (year == Int.MIN_VALUE && month == Int.MIN_VALUE) {
            year = cal.get(Calendar.YEAR)
            month = cal.get(Calendar.MONTH)
        } else {
            // 先置为1日，避免切换到天数较少的月份时日期溢出到下个月
            cal.set(Calendar.DAY_OF_MONTH, 1)
            if (year != Int.MIN_VALUE) {
                cal.set(Calendar.YEAR, year)
            }
            if (month != Int.MIN_VALUE) {
                cal.set(Calendar.MONTH, month)
            }
        }

        // 获取需要显示几日
        var maxDays = cal.getActualMaximum(Calendar.DAY_OF_MONTH)
        // February is set from the leap-year check instead of the calendar value: 29 in a leap
        // year, otherwise 28.
        if (month == Calendar.FEBRUARY) {
            maxDays = if (TimeUtils.isLeapYear(year)) 29 else 28
        }
        val calendarList = (1..maxDays).map { it.toString() }.toMutableList()

        // 获取该月第一日前面需要显示几个空日期块
        val firstWeek = getMonthFirstWeek(year, month)
        (0 until firstWeek).forEach { _ -> calendarList.add(0, "") }

        // 更新本界面的数据源
        setNewInstance(calendarList)
        nowYearMonth = year to month
        return nowYearMonth
    }

    /**
     * 点击今日日历
     */
    fun clickTodayCalendar(): Pair<Int, Int> {

        val cal = Calendar.getInstance(Locale.CHINA)
        val y = cal.get(Calendar.YEAR)
        val m = cal.get(Calendar.MONTH)
        val d = cal.get(Calendar.DAY_OF_MONTH)

        // 若年月不一致则更新日历
        if (nowYearMonth.first != y || nowYearMonth.second != m) {
            updateCalendar(y, m)
        }

        // Header and blank cells hold no digits, so the first match is today's cell.
        val dayPos = data.indexOfFirst { day -> day == d.toString() }
        if (dayPos != -1) {
            // If that cell is not bound, a new TextView is passed in its place; onItemClick does
            // not use the view.
            onItemClick(this, getViewByPosition(dayPos, R.id.tvDate) ?: TextView(context), dayPos)
        }

        return nowYearMonth
    }

    /**
     * 本月第一天是星期几，0为周天，1为周一，依次往后推
     */
    private fun getMonthFirstWeek(year: Int, month: Int): Int {
        val cal = Calendar.getInstance(Locale.CHINA)
        // Sets only the date; the time of day is kept from now.
        cal.set(year, month, 1)
        // DAY_OF_WEEK runs from 1 (Sunday) to 7, so subtracting 1 gives 0–6, which is the number
        // of blank cells.
        return cal.get(Calendar.DAY_OF_WEEK) - 1
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // 跳过空视图和头部星期视图
        if (data[position].isBlank() || position < 7) {
            return
        }
        // 刷新上次选中的item
        if (nowClickItem.third != -1) {
            // The old cell is redrawn even if it belongs to another month; convert's year and
            // month check clears its highlight.
            notifyItemChanged(nowClickItem.third)
        }
        // 刷新当前选中的item，并重新记录本次点击数据
        nowClickItem = Triple(nowYearMonth.first, nowYearMonth.second, position)
        notifyItemChanged(nowClickItem.third)

        // This is safe to parse as an Int, because blanks and headers were filtered out above.
        onClickCalendar?.invoke(nowYearMonth.first, nowYearMonth.second, data[position].toInt())
    }
}
