/*
 * Fragment for spending analysis: the user picks a start and an end day, at most ten days apart
 * counting both ends, and the fragment fetches the student's spending for that range. Daily
 * entries go to a line chart and monthly summaries go to a pie chart. Each chart's label opens a
 * popup that lists the same entries as styled text. The two date-picker callbacks and the request
 * share `startDate` and `endDate`. `initViews` writes those dates into the labels, and every load
 * reads them again at call time.
 */
package com.lorrovex.hyxs.ui.fragment

import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.TimeUtils
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.databean.ApiConsumeAnalysis
import com.lorrovex.hyxs.api.ApiExtension.apiRequest
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.api.ApiServiceAddress
import com.lorrovex.hyxs.databean.ConsumeAnalysis
import com.lorrovex.hyxs.helper.TimeHelper
import com.lorrovex.hyxs.ui.bases.BaseFragment
import com.lorrovex.hyxs.ui.dialog.DateTimePicker
import com.lorrovex.hyxs.ui.popup.ShowAlertPopup
import android.widget.LinearLayout
import android.widget.TextView
import com.lorrovex.hyxs.widget.ConsumeAnalysisLineChart
import com.lorrovex.hyxs.widget.ConsumeAnalysisPieChart
import java.util.Calendar

/**
 *
 * @Description: 消费分析
 */
class ConsumeAnalysisFragment(
    private val isRegEventBus: Boolean = true,
    override val layoutId: Int = R.layout.fragment_consume_analysis,
    private val titleBarId: Int = 0,
    private val isLazyLoad: Boolean = true
): BaseFragment() {
    override fun getTitleBarId() = titleBarId
    override fun isLazyLoad() = isLazyLoad
    /**
     * Each of these getters calls `findViewById` on `requireView()` every time it is read, so they
     * only work while the fragment's view exists.
     */
    private val lcAnalysis get() = requireView().findViewById<ConsumeAnalysisLineChart>(R.id.lcAnalysis)
    private val pcMonthAnalysis get() = requireView().findViewById<ConsumeAnalysisPieChart>(R.id.pcMonthAnalysis)
    private val tvAnalysisShow get() = requireView().findViewById<TextView>(R.id.tvAnalysisShow)
    private val tvMonthAnalysisShow get() = requireView().findViewById<TextView>(R.id.tvMonthAnalysisShow)
    private val tvSelectEnd get() = requireView().findViewById<TextView>(R.id.tvSelectEnd)
    private val tvSelectStart get() = requireView().findViewById<TextView>(R.id.tvSelectStart)
    private val vSelectEnd get() = requireView().findViewById<LinearLayout>(R.id.vSelectEnd)
    private val vSelectStart get() = requireView().findViewById<LinearLayout>(R.id.vSelectStart)

    companion object {
        // Used both as a bound and as a calendar offset: end minus 9 days gives a start whose span
        // covers 10 days.
        private const val MAX_ACROSS_DAYS = 9 // 最大跨度(10天, 加上开始的1天)
        private val TIME_SDF_DAY = TimeUtils.getSafeDateFormat("yyyy年MM月dd日")
        private val TIME_SDF_MONTH = TimeUtils.getSafeDateFormat("yyyy年MM月")
        fun newInstance(): ConsumeAnalysisFragment {
            val fragment = ConsumeAnalysisFragment()
            val bundle = Bundle()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Resolved on first use, which happens during span styling, so it needs the activity to be
     * attached by then.
     */
    private val mainBlueColor: Int by lazy { ContextCompat.getColor(fragmentActivity!!, R.color.x_main) }

    private var endDate: Calendar = Calendar.getInstance()
    /**
     * Starts the window at the widest allowed span ending at the current moment.
     */
    private var startDate: Calendar = TimeHelper.copyCalendarAddition(endDate, -MAX_ACROSS_DAYS)
    /**
     * Latches the pie chart after the first non-empty summary, so later reloads do not redraw it.
     */
    @Volatile
    private var isInitMonthAnalysis = false // 月度分析

    override fun initViews() {

        tvSelectStart.text = calendarToString(startDate, true)
        tvSelectEnd.text = calendarToString(endDate, true)

        // The picked start is checked against the current `endDate`. A negative distance resets it
        // to the end day. A distance above 9 is clamped so the window ends exactly at `endDate`.
        // The result is then stored, shown, and reloaded.
        vSelectStart.setOnClickListener { showDatePickerDialog(startDate) { year, month, day ->
            var safeStartDate = assembleCalendar(year, month, day)
            val dateDistance = TimeHelper.getDateDistance(safeStartDate, endDate)
            if (dateDistance < 0) {
                toastInfo("开始日期必须大于结束日期")
                safeStartDate = endDate
            } else if (dateDistance > MAX_ACROSS_DAYS) {
                toastInfo("最长分析周期为${MAX_ACROSS_DAYS + 1}天")
                safeStartDate = TimeHelper.copyCalendarAddition(endDate, -MAX_ACROSS_DAYS)
            }
            startDate = safeStartDate
            tvSelectStart.text = calendarToString(startDate, true)
            loadConsumeAnalysis(true)
        } }

        // Mirrors the start-date handler. The new end is checked against `startDate` and, if it is
        // too far, clamped to start plus 9 days.
        vSelectEnd.setOnClickListener { showDatePickerDialog(endDate) { year, month, day ->
            var safeEndDate = assembleCalendar(year, month, day)
            val dateDistance = TimeHelper.getDateDistance(startDate, safeEndDate)
            if (dateDistance < 0) {
                toastInfo("结束日期必须大于开始日期")
                safeEndDate = startDate
            } else if (dateDistance > MAX_ACROSS_DAYS) {
                toastInfo("最长分析周期为${MAX_ACROSS_DAYS + 1}天")
                safeEndDate = TimeHelper.copyCalendarAddition(startDate, MAX_ACROSS_DAYS)
            }
            endDate = safeEndDate
            tvSelectEnd.text = calendarToString(endDate, true)
            loadConsumeAnalysis(true)
        } }
    }

    override fun loadData() {
        loadConsumeAnalysis(true)
    }

    private fun loadConsumeAnalysis(isShowLoadingPopup: Boolean) {
        // Sends the student's `relKey` and both dates in dashed form, for example month index 2
        // sent as "3", with no zero padding.
        lifecycleScope.apiRequest<ApiResponse<ApiConsumeAnalysis>>(
            ApiServiceAddress.Consume.GET_ANALYSIS,
            student.relKey, calendarToString(startDate, false), calendarToString(endDate, false)
        ) {
            onStart {
                // Silent retries pass false here, so they skip the popup and rely on the loading
                // view instead.
                if (isShowLoadingPopup) showLoadingPopupWithMessage("获取数据中")
            }
            onSuccess { response ->
                // 近期消费列表
                response.data.list.mapTo(mutableListOf()) {
                    // If parsing throws, the empty catch keeps the server's raw `day` string, so
                    // the entry still displays.
                    var day = it.day
                    try {
                        val date = TimeUtils.string2Date(it.day, "yyyy-MM-dd")
                        day = TIME_SDF_DAY.format(date)
                    } catch (e: Exception) {}
                    it.copy(day = day)
                }.let { showNearlyPeriodTime(it) }
                // 月度分析
                response.data.summary.mapTo(mutableListOf()) {
                    var day = it.day
                    try {
                        val date = TimeUtils.string2Date(it.day, "yyyy-MM")
                        day = TIME_SDF_MONTH.format(date)
                    } catch (e: Exception) {}
                    it.copy(day = day)
                }.let { showMonthAnalysis(it) }
                // Both charts are filled before the loading view is hidden.
                goneLoadingView()
            }
            onLoadEnd { message, _ ->
                toastInfo(message)
                // Shows the callback's message and switches to the empty-state view.
                showLoadingViewEmpty()
            }
            onFailed { code, error ->
                toastError(code, error)
                // The retry action shows the loading view and reloads without the popup.
                showLoadingErrorView { showLoadingView(); loadConsumeAnalysis(false) }
            }
            onFinish { dismissLoadingDialog() }
        }
    }

    // 近期消费
    private fun showNearlyPeriodTime(data: List<ConsumeAnalysis>) {
        lcAnalysis.setConsumeData(data)
        // The listener captures this exact list, so the popup matches what the chart last
        // received.
        tvAnalysisShow.setOnClickListener { showDetails("消费情况", data) }
    }

    // 月度分析
    private fun showMonthAnalysis(data: List<ConsumeAnalysis>) {
        if (isInitMonthAnalysis) return
        // An empty summary does not set the latch, so a later non-empty response can still fill
        // the chart.
        if (data.isNotEmpty()) isInitMonthAnalysis = true
        pcMonthAnalysis.setSummaryData(student.teaName, data)
        tvMonthAnalysisShow.setOnClickListener { showDetails("消费统计", data) }
    }

    private fun showDetails(title: String, data: List<ConsumeAnalysis>) {
        val style = SpannableStringBuilder()
        // Each entry adds one line, so the popup lists the entries in server order.
        data.forEach { addConsumeAnalysisStyle(style, it) }
        ShowAlertPopup(fragmentActivity!!).setTitle(title).setContent(style).goneCancel().show()
    }

    private fun addConsumeAnalysisStyle(
        builder: SpannableStringBuilder,
        data: ConsumeAnalysis
    ) {
        builder.append(data.day)
        // Only the date text just appended is coloured, because the range starts at
        // `builder.length - day.length`.
        mutableListOf<Any>(ForegroundColorSpan(mainBlueColor)).forEach {
            builder.setSpan(
                it,
                builder.length - data.day.length,
                builder.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        builder.append(" : ")
        builder.append("${data.total}元")
        mutableListOf<Any>(StyleSpan(Typeface.BOLD_ITALIC), UnderlineSpan()).forEach {
            builder.setSpan(
                it,
                builder.length - data.total.toString().length - 1,
                builder.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        builder.append("\n")
    }

    private fun showDatePickerDialog(date: Calendar?, call: (Int, Int, Int) -> Unit) {
        // `rangeEnd` set to now keeps future days out of the picker. A null date opens the picker
        // at today.
        DateTimePicker.showDatePicker(
            fragmentActivity!!,
            date ?: Calendar.getInstance(),
            rangeEnd = Calendar.getInstance()
        ) { year, month, day -> call(year, month, day) }
    }

    private fun assembleCalendar(year: Int, month: Int, day: Int): Calendar {
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.YEAR, year)
        // The picker's month is 1-based and `Calendar.MONTH` is 0-based. The hour, minute and
        // second fields keep the current time.
        calendar.set(Calendar.MONTH, month - 1)
        calendar.set(Calendar.DATE, day)
        return calendar
    }

    private fun calendarToString(date: Calendar, isCN: Boolean): String {
        // The month is shifted back to 1-based. The true branch is used for labels and the false
        // branch for request parameters.
        return if (isCN) "${date.get(Calendar.YEAR)}年${date.get(Calendar.MONTH) + 1}月${date.get(Calendar.DATE)}日"
        else "${date.get(Calendar.YEAR)}-${date.get(Calendar.MONTH) + 1}-${date.get(Calendar.DATE)}"
    }
}
