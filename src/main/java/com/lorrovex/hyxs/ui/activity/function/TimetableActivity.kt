/*
 * Shows the current week's timetable as a grid of periods by weekdays. The header gets the current
 * month and the day numbers of this Monday-to-Sunday week. The schedule is requested through
 * apiRequest, with callbacks wired in configureRequest. On a parsed response, courses are placed
 * into rows by period ("what") and columns by weekday ("week"), and time labels are cut to hours
 * and minutes. Rows are then handed to TimetableAdapter, which fills seven cells per row and
 * colors them through SubjectColors. The SubjectColors map is cleared before each new response is
 * bound.
 */
package com.lorrovex.hyxs.ui.activity.function

import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brarelia.spannablex.spannable
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.api.RequestCallbacks
import com.lorrovex.hyxs.api.SchedulingApi
import com.lorrovex.hyxs.databean.TimetableList
import com.lorrovex.hyxs.ui.bases.BaseBindActivity
import com.lorrovex.hyxs.databinding.ActivityTimetableBinding
import com.lorrovex.hyxs.api.apiRequest
import java.util.Calendar

class TimetableActivity : BaseBindActivity<ActivityTimetableBinding>() {

    private val adapter = TimetableAdapter()

    /**
     * The month label is read before stepping back, so it shows today's month even when Monday
     * falls in the previous month. For example, on Wednesday the 10th it steps back to Monday the
     * 8th and labels 8 through 14, with Calendar rolling over month ends.
     */
    private fun fillDates() {
        val calendar = Calendar.getInstance()
        viewBinding.tvWeekId.text = "${calendar.get(Calendar.MONTH) + 1}月"
        while (calendar.get(Calendar.DAY_OF_WEEK) != Calendar.MONDAY)
            calendar.add(Calendar.DAY_OF_WEEK, -1)
        listOf(
            viewBinding.tvWeek1,
            viewBinding.tvWeek2,
            viewBinding.tvWeek3,
            viewBinding.tvWeek4,
            viewBinding.tvWeek5,
            viewBinding.tvWeek6,
            viewBinding.tvWeek7
        ).forEach {
            it.text = "${calendar.get(Calendar.DAY_OF_MONTH)}日"
            calendar.add(Calendar.DAY_OF_MONTH, 1)
        }
    }

    private fun loadTimetable() {
        // The trailing lambda runs with the callback object as its receiver, which is why `this`
        // can be passed to configureRequest.
        lifecycleScope.apiRequest<ApiResponse<TimetableList>>(
            SchedulingApi.getSchedulingBinding(),
            student.relKey,
            "1",
            "",
            student.teaKey
        ) {
            configureRequest(this)
        }
    }

    /**
     * Only onParams receives the parsed body and builds rows; onSuccess shows the server message
     * and the empty view instead.
     */
    private fun configureRequest(apiRequest: RequestCallbacks<ApiResponse<TimetableList>>) {
        apiRequest.onStart = {
            startLoading()
        }

        apiRequest.onParams = {
            handleTimetableResponse(it)
        }

        apiRequest.onSuccess = { message, data ->
            handleSuccessMessage(message, data)
        }

        apiRequest.onError =  { i, error ->
            handleRequestError(i, error)
        }
    }

    private fun startLoading() {
        showLoadingView()
    }

    private fun handleTimetableResponse(response: ApiResponse<TimetableList>) {
        // Despite its name, this is the highest period number. For example, "what" values "1",
        // "3", "3" give 3 rows with row 2 left null, and non-numeric values count as 0.
        val weeks =
            response.data.list.maxOfOrNull { it.what.toIntOrNull() ?: 0 } ?: 0
        // Indexed by period: row n-1 holds period n, so the list length is the highest parsed
        // "what" and the rows come out in period order. A period with no courses stays null and
        // renders as an empty row; an empty list gives no rows.
        val timeTable: MutableList<List<TimetableList.Timetable?>?> = MutableList(weeks) { null }
        response.data.list.groupBy { it.what }.forEach { (what, list) ->
            val day: MutableList<TimetableList.Timetable?> = MutableList(7) { null }
            list.forEach { course ->
                course.week.toIntOrNull()?.let {
                    // "week" is a 1-based weekday, so "1" fills column 0, the Monday cell. A later
                    // course with the same period and weekday replaces the earlier one.
                    day[it - 1] = course
                }
            }
            // A group whose "what" is not numeric is not placed in any row.
            what.toIntOrNull()?.let {
                timeTable[it - 1] = day
            }
        }
        // Clearing here, before the new rows are bound, makes each load assign colors from the
        // start of the rotation again rather than continuing from the previous load.
        SubjectColors.reset()
        response.data.time.forEach { time ->
            time.beginTime = time.beginTime?.let { formatTime(it) }
            time.endTime = time.endTime?.let { formatTime(it) }
        }
        adapter.setTimes(response.data.time)
        adapter.setNewInstance(timeTable)
        hideStateViews()
    }

    private fun handleSuccessMessage(message: String, data: String) {
        showInfoToast(message)
        showEmptyView()
    }

    private fun handleRequestError(i: Int, error: String) {
        showErrorWithCode(i, error)
        // The retry action on the error view simply issues the same request again.
        showErrorView { loadTimetable() }
    }

    // 带秒的时间只保留时和分
    private fun formatTime(time: String?): String {
        if (time == null) return ""
        val parts = time.split(":")
        // For example, "08:00:00" becomes "08:00", while "8:00", having only two parts, is
        // returned unchanged.
        return if (parts.size > 2) "${parts[0]}:${parts[1]}" else time
    }

    override fun createViewBinding(): ActivityTimetableBinding {
        return ActivityTimetableBinding.inflate(layoutInflater)
    }

    /**
     * The header dates come from the device clock, not from the response, so they are filled
     * regardless of how the request ends.
     */
    override fun initData() {
        loadTimetable()
        fillDates()
    }

    override fun initView() {
        setTitle(function.moduleTitle)
        viewBinding.rvMain.layoutManager = LinearLayoutManager(this)
        viewBinding.rvMain.adapter = adapter
    }

    class TimetableAdapter :
        BaseQuickAdapter<List<TimetableList.Timetable?>?, BaseViewHolder>(R.layout.item_table) {

        /**
         * Slot times are matched to rows by period number; while this is null, rows show only the
         * period label.
         */
        private var times: List<TimetableList.Time>? = null

        override fun convert(
            holder: BaseViewHolder,
            item: List<TimetableList.Timetable?>?
        ) {
            bindItem(holder, item)
        }

        fun setTimes(times: List<TimetableList.Time>?) {
            this.times = times
        }

        private fun bindItem(
            holder: BaseViewHolder,
            item: List<TimetableList.Timetable?>?
        ) {
            // Row position plus one is the period number, because row n-1 holds period n.
            val section = holder.layoutPosition + 1
            holder.setText(
                R.id.valueText8,
                spannable {
                    "第${section}节".style(Typeface.BOLD)
                    newline()
                    // If no slot matches this period, the label shows only "第n节".
                    val time =
                        times?.find { it.what == section.toString() }
                    time?.let {
                        text("${time.beginTime}\n${time.endTime}")
                    }
                }
            )

            val backgrounds: List<LinearLayout> = listOf(
                holder.getView(R.id.cell1),
                holder.getView(R.id.cell2),
                holder.getView(R.id.cell3),
                holder.getView(R.id.cell4),
                holder.getView(R.id.cell5),
                holder.getView(R.id.cell6),
                holder.getView(R.id.cell7)
            )
            val views: List<TextView> = listOf(
                holder.getView(R.id.valueText1),
                holder.getView(R.id.valueText2),
                holder.getView(R.id.valueText3),
                holder.getView(R.id.valueText4),
                holder.getView(R.id.valueText5),
                holder.getView(R.id.valueText6),
                holder.getView(R.id.valueText7)
            )

            // Views are recycled, so a null row must clear both the text and the backgrounds left
            // by a previous row.
            if (item == null) {
                views.forEach { it.text = "" }
                backgrounds.forEach { it.background = null }
            } else {
                views.forEachIndexed { index, textView ->
                    val course = item.getOrNull(index)
                    val text = course?.let {
                        spannable {
                            it.subjectName.style(Typeface.BOLD)
                            newline(2)
                            text(it.teacherName)
                            newline()
                            it.classRoom.style(Typeface.ITALIC)
                        }
                    } ?: ""
                    textView.text = text
                }

                // 课表背景
                backgrounds.forEachIndexed { index, layout ->
                    val course = item.getOrNull(index)
                    // An empty cell gets a null background, which removes a color left by a
                    // recycled view.
                    layout.background = course?.let {
                        // 根据科目分配颜色
                        SubjectColors.drawableFor(it.subjectName)
                    }
                }

            }
        }
    }

    /**
     * A single object shared by every binding, so a subject keeps one color across all rows until
     * reset.
     */
    private object SubjectColors {
        private val palette = listOf(
            "#AAA3DB",
            "#86ACE9",
            "#92D261",
            "#80D8A3",
            "#F1C672",
            "#FDAD8B",
            "#ADBEFF",
            "#94D6FA",
            "#C3B5F6",
            "#99CCFF",
            "#FBA6ED",
            "#EE8262",
            "#EE6363",
            "#EEB4B4",
            "#D2B48C",
            "#CD9B9B",
            "#5F9EA0"
        ).map { Color.parseColor(it) }
        private var nextIndex = 0
        private val assigned = mutableMapOf<String, Int>()

        fun reset() {
            nextIndex = 0
            assigned.clear()
        }

        fun colorFor(subject: String): Int {
            return assigned.getOrPut(subject) {
                // The index advances before it is used, so the first subject gets palette[1]. With
                // 17 colors, the 17th distinct subject wraps to palette[0], and the 18th repeats
                // palette[1].
                nextIndex = if (nextIndex + 1 >= palette.size) 0 else nextIndex + 1
                palette[nextIndex]
            }
        }

        fun drawableFor(subject: String): GradientDrawable {
            return GradientDrawable().apply {
                setColor(colorFor(subject))
                // Converts 2dp to pixels so the corner radius scales with screen density.
                cornerRadius = SizeUtils.dp2px(2.0f).toFloat()
            }
        }
    }

}
