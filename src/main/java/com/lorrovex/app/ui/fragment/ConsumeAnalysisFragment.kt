/*
 * Shows a student's spending over a chosen date range that ends no later than today and spans at
 * most ten days. initViews writes the two date labels and wires the pickers. Each accepted pick
 * clamps the range against the other end, updates its label and reloads. loadData sends the
 * student key and both dates as dash-separated strings. The response's daily list goes to
 * lcAnalysis and its summary to pcMonthAnalysis, with day strings reformatted to Chinese patterns,
 * and the show buttons open a popup listing the same entries. startCalendar and endCalendar are
 * the state every step reads.
 */
package com.lorrovex.app.ui.fragment

import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.TimeUtils
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.api.ConsumeApi
import com.lorrovex.hyxs.api.apiRequest
import com.lorrovex.hyxs.databean.ApiConsumeAnalysis
import com.lorrovex.hyxs.databean.ConsumeAnalysis
import com.lorrovex.hyxs.helper.DateUtils
import com.lorrovex.hyxs.ui.bases.BaseBindFragment
import com.lorrovex.hyxs.ui.popup.ConfirmPopup
import com.lorrovex.hyxs.databinding.FragmentConsumeAnalysisBinding
import java.util.Calendar

/**
 * 消费分析
 * */
class ConsumeAnalysisFragment : BaseBindFragment<FragmentConsumeAnalysisBinding>() {

    private val shouldLoad: Boolean = true

    /**
     * Once set, this stays true for the life of the fragment, so later reloads never rebind the
     * summary view.
     */
    @Volatile
    private var summaryBound: Boolean = false

    //当前选择的时间范围
    private var endCalendar = Calendar.getInstance()
    /**
     * The first range runs from nine days before now up to now, which is ten days counted
     * inclusively and matches the limit the two apply methods enforce.
     */
    private var startCalendar: Calendar = DateUtils.addDays(endCalendar, -9)

    private val accentColor by lazy {
        ContextCompat.getColor(fragmentActivity, R.color.colorAccent)
    }

    companion object {
        /**
         * These shared formats only render the dates shown to the user. Dates sent to the server
         * come from formatDate with isCN set to false.
         */
        private val dayFormat = TimeUtils.getSafeDateFormat("yyyy年MM月dd日")
        private val monthFormat = TimeUtils.getSafeDateFormat("yyyy年MM月")

        fun newInstance(): ConsumeAnalysisFragment {
            val args = Bundle()
            val fragment = ConsumeAnalysisFragment()
            fragment.arguments = args
            return fragment
        }
    }


    override fun isLazyLoad() = shouldLoad


    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentConsumeAnalysisBinding {
        return FragmentConsumeAnalysisBinding.inflate(inflater, container, false)
    }


    override fun loadData() {
        loadData(true)
    }

    override fun initViews() {
        this.viewBinding.tvSelectStart.text = formatDate(startCalendar, true)
        this.viewBinding.tvSelectEnd.text = formatDate(endCalendar, true)

        this.viewBinding.vSelectStart.setOnClickListener { onStartDateClick(it) }
        this.viewBinding.vSelectEnd.setOnClickListener { onEndDateClick(it) }
    }

    private fun onStartDateClick(view: View) {
        showDatePicker(startCalendar) { year, month, day ->
            applyStartDate(year, month, day);
        }
    }

    private fun onEndDateClick(view: View) {
        showDatePicker(endCalendar) { year, month, day ->
            applyEndDate(year, month, day);
        }
    }

    /**
     * A null initial falls back to the current time. maxDate is always now, so no date after today
     * can be picked.
     */
    private fun showDatePicker(initial: Calendar?, onPicked: (year: Int, month: Int, day: Int) -> Unit) {
        val cal = initial ?: Calendar.getInstance()
        com.lorrovex.hyxs.ui.dialog.DateTimePickerHelper.showDatePicker(
            fragmentActivity,
            cal,
            maxDate = Calendar.getInstance()
        ) { y, m, d ->
            onPicked(y, m, d)
        }
    }

    /**
     * The month argument is 1-based, hence the minus one. For example, month 3 sets the Calendar
     * MONTH field to 2.
     */
    private fun createDate(year: Int, month: Int, day: Int): Calendar {
        return Calendar.getInstance().apply {
            set(Calendar.YEAR, year)
            set(Calendar.MONTH, month - 1)
            set(Calendar.DAY_OF_MONTH, day)
        }
    }

    /**
     * The fields are not zero-padded, so a Calendar whose MONTH field is 0 and day is 5 prints
     * month 1 and day 5 as single digits in both styles.
     */
    private fun formatDate(cal: Calendar, isCN: Boolean): String {
        return if (isCN) "${cal[Calendar.YEAR]}年${cal[Calendar.MONTH] + 1}月${cal[Calendar.DAY_OF_MONTH]}日" else "${cal[Calendar.YEAR]}-${cal[Calendar.MONTH] + 1}-${cal[Calendar.DAY_OF_MONTH]}"
    }

    /**
     * This keeps daysBetween(start, end) within 0..9. For example, a start 15 days before the end
     * gives 15, which is over 9, so the start becomes the end minus 9.
     */
    private fun applyStartDate(year: Int, month: Int, day: Int) {
        var start = createDate(year, month, day)
        val days = DateUtils.daysBetween(start, endCalendar)
        if (days < 0) {
            //开始日期必须小于结束日期
            showWarningToast("开始日期必须小于结束日期")
            // A start after the end collapses the range to the single end day.
            start = endCalendar
        } else if (days > 9) {
            showWarningToast("最长分析周期为10天")
            start = DateUtils.addDays(endCalendar, -9)
        }
        //更新时间范围
        startCalendar = start

        this.viewBinding.tvSelectStart.text = formatDate(startCalendar, true)
        loadData(true)
    }

    /**
     * This mirrors applyStartDate. An end before the start collapses to the start day, and an end
     * more than 9 days after the start is pulled back to start plus 9.
     */
    private fun applyEndDate(year: Int, month: Int, day: Int) {
        var end = createDate(year, month, day)
        val days = DateUtils.daysBetween(startCalendar, end)
        if (days < 0) {
            showWarningToast("结束日期必须大于开始日期")
            end = startCalendar
        } else if (days > 9) {
            showWarningToast("最长分析周期为10天")
            end = DateUtils.addDays(startCalendar, 9)
        }
        //更新时间范围
        endCalendar = end

        this.viewBinding.tvSelectEnd.text = formatDate(endCalendar, true)
        loadData(true)
    }


    /**
     * The flag only controls the loading popup. The error retry passes false because
     * showLoadingView is called first.
     */
    private fun loadData(isShowLoadingPopup: Boolean) {

        val request = ConsumeApi.getConsumeRangeRequest()
        lifecycleScope.apiRequest<ApiResponse<ApiConsumeAnalysis>>(
            request,
            student.relKey,
            formatDate(startCalendar, false),
            formatDate(endCalendar, false)
        ) {
            // This runs before the request, so the popup is up while it is in flight.
            onStart {
                if (isShowLoadingPopup)
                    showLoadingPopupWithMessage("获取数据中")
            }
            onParams {
                handleAnalysisResponse(it)
            }
            // In this branch the server's message is shown as a toast and the page switches to the
            // empty view instead of the charts.
            onSuccess { message, _ ->
                showWarningToast(message)
                showEmptyView()
            }
            // The error view's retry callback reloads the same range.
            onError { code, error ->
                showErrorWithCode(code, error)
                showErrorView {
                    showLoadingView()
                    loadData(false)
                }
            }
            // This dismisses the popup after success and after error alike.
            onFinally {
                dismissLoadingPopup()
            }
        }

    }

    /**
     * An empty list still binds the view but leaves the flag false, so the next response gets
     * another try.
     */
    private fun bindSummary(data: List<ConsumeAnalysis>) {
        if (summaryBound)
            return
        if (data.isNotEmpty())
            summaryBound = true

        this.viewBinding.pcMonthAnalysis.setSummaryData(student.teaName, data)
        this.viewBinding.tvMonthAnalysisShow.setOnClickListener {
            showDetailDialog("消费统计", data)
        }
    }

    /**
     * Both lists are rewritten with display-friendly day strings before binding. hideStateViews
     * then clears any loading, empty or error view.
     */
    private fun handleAnalysisResponse(response: ApiResponse<ApiConsumeAnalysis>) {
        bindConsumeList(response.data.list.map {
            var day = ""
            try {
                // If parsing or formatting throws, the raw server string is kept, so one bad entry
                // does not drop the list.
                day = dayFormat.format(TimeUtils.string2Date(it.day, "yyyy-MM-dd"))
            } catch (e: Exception) {
                day = it.day
            }
            it.copy(day = day)
        }.toList())

        // Summary entries carry a month in yyyy-MM form in their day field, and it is re-rendered
        // with monthFormat.
        bindSummary(response.data.summary.map {
            var month = ""
            try {
                month = monthFormat.format(TimeUtils.string2Date(it.day, "yyyy-MM"))
            } catch (e: Exception) {
                month = it.day
            }
            it.copy(day = month)
        }.toList())

        hideStateViews()
    }

    /**
     * The click listener captures this list, so the dialog shows the most recent data bound here.
     */
    private fun bindConsumeList(data: List<ConsumeAnalysis>) {
        this.viewBinding.lcAnalysis.setConsumeData(data)
        this.viewBinding.tvAnalysisShow.setOnClickListener {
            showDetailDialog("消费情况", data)
        }
    }


    /**
     * Each line reads day, then " : ", then the amount and 元. The day is tinted with the accent
     * colour, and the amount is styled.
     */
    private fun showDetailDialog(title: String, data: List<ConsumeAnalysis>) {
        val content = SpannableStringBuilder()
        data.forEachIndexed { i, item ->

            content.append(item.day).apply {
                val spans = listOf(
                    ForegroundColorSpan(accentColor),
                )
                spans.forEach {
                    setSpan(it, this.length - item.day.length, this.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }

                append(" : ")

                append(item.total.toString())
                append("元")
                // The start offset backs up over the amount plus the one-character 元. For example,
                // a total printed as 12.5 gives a 5-character span of bold italic and underline.
                listOf(StyleSpan(Typeface.BOLD_ITALIC), UnderlineSpan()).forEach {
                    setSpan(
                        it, this.length - item.total.toString().length - 1, this.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }

                append("\n")
            }
        }

        // With hideCancel, the popup offers only a confirm button.
        ConfirmPopup(fragmentActivity).setTitleText(title).setSpannableContent(content).hideCancel()
            .showConfirm()
    }
}
