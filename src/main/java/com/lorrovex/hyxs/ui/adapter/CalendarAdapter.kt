/*
 * Turns a month into a flat list of strings for a seven-column calendar grid and keeps one
 * selected day. showMonth builds the day numbers and adds blank cells before them up to the first
 * weekday. It then hands them to setNewInstance, which adds the seven weekday labels in front, so
 * positions 0–6 are always labels. previousMonth, nextMonth and highlightToday all rebuild the
 * grid through showMonth, starting from currentYearMonth. Taps, whether real or simulated, store
 * the selection by adapter position and report the year, zero-based month and day to the listener.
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

class CalendarAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_calendar), OnItemClickListener {

    /**
     * Year and zero-based Calendar month now shown; it stays (-1, -1) until showMonth first runs.
     */
    private var currentYearMonth = Pair(-1, -1)
    /**
     * Holds the adapter position, not the day number; a third value of -1 means nothing is
     * selected yet.
     */
    private var selectedDate = Triple(-1, -1, -1)
    private var dateSelectListener: ((Int, Int, Int) -> Unit)? = null

    init {
        setOnItemClickListener(this)
    }

    /**
     * DAY_OF_WEEK is 1 on Sunday, so a month starting on a Wednesday (4) gets 3 blanks, which
     * lines up with the Sunday-first labels.
     */
    private fun firstWeekdayOffset(year: Int, month: Int): Int {
        val calendar = Calendar.getInstance(Locale.CHINA)
        calendar.set(year, month, 1)
        return calendar[Calendar.DAY_OF_WEEK] - 1
    }

    /**
     * Only day cells can equal a number string, so the match is today's cell. A fresh TextView
     * stands in for a cell not laid out yet, since onItemClick does not use the view.
     */
    fun highlightToday(): Pair<Int, Int> {
        val calendar = Calendar.getInstance(Locale.CHINA)
        val currentYear = calendar[Calendar.YEAR]
        val currentMonth = calendar[Calendar.MONTH]
        val currentDay = calendar[Calendar.DAY_OF_MONTH]

        if (currentYearMonth.first != currentYear || currentYearMonth.second != currentMonth) {
            showMonth(currentYear, currentMonth)
        }

        for ((index, day) in data.withIndex()) {
            if (day == currentDay.toString()) {
                onItemClick(
                    this,
                    getViewByPosition(index, R.id.tv_date) ?: TextView(context),
                    index
                )
                break
            }
        }
        return currentYearMonth
    }

    override fun convert(holder: BaseViewHolder, item: String) {
        bindDay(holder, item)
    }

    protected fun bindDay(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.tv_date, item)
        // Labels get no background. A cell is drawn as selected only when the shown month is the
        // selected month, so the same position in another month stays plain.
        if (holder.bindingAdapterPosition < 7) {
            holder.setBackgroundResource(R.id.tv_date, 0)
            return
        }

        if (currentYearMonth.first == selectedDate.first &&
            currentYearMonth.second == selectedDate.second &&
            holder.bindingAdapterPosition == selectedDate.third
        ) {
            holder.setTextColorRes(R.id.tv_date, R.color.white)
                .setBackgroundResource(R.id.tv_date, R.drawable.bg_calendar_select)
        } else {
            holder.setTextColorRes(R.id.tv_date, R.color.text_main)
                .setBackgroundResource(R.id.tv_date, if (item == "") 0 else R.drawable.bg_rectangle_shape)
        }
    }

    fun setDateSelectListener(listener: ((Int, Int, Int) -> Unit)?) {
        dateSelectListener = listener
    }

    /**
     * Steps from currentYearMonth, so showMonth must have run first. January wraps to December of
     * the previous year, and nextMonth mirrors this by wrapping December to January of the next
     * year.
     */
    fun previousMonth(): Pair<Int, Int> {
        with(currentYearMonth) {
            return if (second > 0) {
                showMonth(first, second - 1)
            } else {
                showMonth(first - 1, Calendar.DECEMBER)
            }
        }
    }

    fun nextMonth(): Pair<Int, Int> {
        with(currentYearMonth) {
            return if (second < 11) {
                showMonth(first, second + 1)
            } else {
                showMonth(first + 1, Calendar.JANUARY)
            }
        }
    }

    /**
     * 设置展示月份
     *
     * year 与 month 均为 Int.MIN_VALUE 时展示当前月份
     */
    fun showMonth(year: Int, month: Int): Pair<Int, Int> {
        val calendar = Calendar.getInstance(Locale.CHINA)
        // 先定位到 1 号，避免切换月份时日期溢出到下个月
        calendar.set(Calendar.DAY_OF_MONTH, 1)

        val calendarYear: Int
        val calendarMonth: Int

        // Both arguments at Int.MIN_VALUE select the current month. Otherwise each value is
        // written into the calendar so that getActualMaximum measures that month.
        if (year == Int.MIN_VALUE && month == Int.MIN_VALUE) {
            calendarYear = calendar[Calendar.YEAR]
            calendarMonth = calendar[Calendar.MONTH]
        } else {
            calendarYear = year
                .takeIf { it != Int.MIN_VALUE }
                ?.also { calendar[Calendar.YEAR] = year }
                ?: year
            calendarMonth = month
                .takeIf { it != Int.MIN_VALUE }
                ?.also { calendar[Calendar.MONTH] = month }
                ?: month
        }

        val i = if (calendarMonth == Calendar.FEBRUARY) {
            // February uses TimeUtils.isLeapYear(year) as the leap-year test, giving 29 or 28 days.
            TimeUtils.isLeapYear(calendarYear).takeIf { it }?.let { 29 } ?: 28
        } else {
            calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        }
        // Example: a 31-day month starting on a Wednesday gives 3 blanks and 31 days. With the
        // labels added that is 41 entries, and day 1 sits at position 10.
        val list = (1..i).map { "${it}" }.toMutableList()
        val n = firstWeekdayOffset(calendarYear, calendarMonth)
        for (j in 0..<n) {
            list.add(0, "")
        }
        setNewInstance(list)
        currentYearMonth = Pair(calendarYear, calendarMonth)
        return currentYearMonth
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The position check skips the labels, which are not blank. The old selection is redrawn
        // first to clear its highlight, and the listener gets the day parsed from the cell text.
        if (!data[position].isBlank() && position >= 7) {
            if (selectedDate.third != -1) {
                notifyItemChanged(selectedDate.third)
            }
            selectedDate = Triple(currentYearMonth.first, currentYearMonth.second, position)
            notifyItemChanged(position)

            dateSelectListener?.invoke(
                currentYearMonth.first,
                currentYearMonth.second,
                data[position].toInt()
            )
        }
    }

    override fun setNewInstance(list: MutableList<String>?) {
        // Changes the caller's list in place, so that list must not already hold the labels; a
        // null list gets none.
        list?.addAll(0, WEEK_DAY_LABELS)
        super.setNewInstance(list)
    }

    companion object {
        /**
         * Sunday comes first, to match the offset from firstWeekdayOffset.
         */
        private val WEEK_DAY_LABELS = mutableListOf("周日", "周一", "周二", "周三", "周四", "周五", "周六")
    }
}
