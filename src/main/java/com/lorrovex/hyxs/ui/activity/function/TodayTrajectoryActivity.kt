/*
 * Shows trajectory entries under a calendar header and fetches the entries for whichever day is
 * picked in the calendar. initView sets up the list and builds the header. The calendar's date
 * listener drives requestTrajectory, whose callbacks fill or empty the trajectory adapter and
 * always end the refresh through hideLoading. Month arrows and pull-to-refresh only move the
 * calendar and rewrite the month title; they send no request themselves.
 */
package com.lorrovex.hyxs.ui.activity.function

import com.scwang.smart.refresh.layout.api.RefreshLayout
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.RefreshListBinding
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.api.DataList
import com.lorrovex.hyxs.api.TodayApi
import com.lorrovex.hyxs.api.apiRequest
import com.lorrovex.hyxs.databean.TodayTrajectory
import com.lorrovex.hyxs.ui.adapter.CalendarAdapter
import com.lorrovex.hyxs.ui.adapter.TrajectoryAdapter
import com.lorrovex.hyxs.ui.bases.BaseBindActivity

class TodayTrajectoryActivity : BaseBindActivity<RefreshListBinding>() {

    private val trajectoryAdapter = TrajectoryAdapter()
    private val calendarAdapter = CalendarAdapter().apply {
        this.setDateSelectListener(::onClickCalendar)
    }

    /**
     * Stays null until addCalendarHeader runs, so earlier title updates do nothing.
     */
    private var monthTitle: TextView? = null

    // The calendar reports a zero-based month, the API expects it one-based
    private fun onClickCalendar(year: Int, month: Int, day: Int) {
        requestTrajectory(year, month + 1, day)
    }

    private fun addCalendarHeader() {
        // Clears any earlier header so that calling this again does not add a second calendar.
        if (trajectoryAdapter.hasHeaderLayout()) {
            trajectoryAdapter.removeAllHeaderView()
        }
        // Passing the list as parent with attach set to false gives the header proper layout
        // params without adding it twice.
        val headerView = LayoutInflater.from(this).inflate(R.layout.layout_main_calendar_view, viewBinding.list, false)
        val recyclerView = headerView.findViewById<RecyclerView>(R.id.recycler_view)
        // Seven columns, so each grid row holds seven calendar cells.
        recyclerView.layoutManager = GridLayoutManager(this, 7)
        recyclerView.adapter = calendarAdapter

        monthTitle = headerView.findViewById<TextView>(R.id.month_title)
        // highlightToday returns the year and zero-based month that the title shows.
        updateMonthTitle(calendarAdapter.highlightToday())

        headerView.findViewById<ImageView>(R.id.prev_month).setOnClickListener(this::onPrevMonthClick)
        headerView.findViewById<ImageView>(R.id.next_month).setOnClickListener(this::onNextMonthClick)

        trajectoryAdapter.setHeaderView(headerView)
    }

    private fun onPrevMonthClick(view: View) {
        updateMonthTitle(calendarAdapter.previousMonth())
    }

    private fun onNextMonthClick(view: View) {
        updateMonthTitle(calendarAdapter.nextMonth())
    }

    private fun updateMonthTitle(pair: Pair<Int, Int>) {
        // The second value is zero-based, so a pair with second 11 is shown as 12月.
        monthTitle?.text = pair.run { "${pair.first}年${pair.second + 1}月" }
    }

    private fun requestTrajectory(year: Int, month: Int, day: Int) {
        lifecycleScope.apiRequest<ApiResponse<DataList<TodayTrajectory>>>(
            TodayApi.getTodayList(),
            userInfo.relKey,
            userInfo.teaKey,
            "$year-$month-$day"
        ) {
            // This callback gets the whole parsed response and fills the list, while the
            // message-only callback below shows a toast and clears it.
            onParams { handleSuccess(it) }
            onSuccess { message, _ -> handleFailure(message) }
            onError { code, error -> handleError(code, error) }
            // This runs after every outcome, so the refresh indicator is always dismissed.
            onFinally { hideLoading() }
        }
    }

    private fun handleSuccess(response: ApiResponse<DataList<TodayTrajectory>>) {
        trajectoryAdapter.setTrajectories(response.data.list)
    }

    private fun handleFailure(message: String) {
        showInfoToast(message)
        trajectoryAdapter.setTrajectories(null)
    }

    private fun handleError(code: Int, error: String) {
        showErrorWithCode(code, error)
        trajectoryAdapter.setTrajectories(null)
    }

    override fun hideLoading() {
        finishRefreshLayout()
    }

    override fun createViewBinding() = RefreshListBinding.inflate(layoutInflater)

    override fun initData() = Unit

    override fun initView() {
        this.setTitle(function.moduleTitle)

        viewBinding.list.setBackgroundResource(R.drawable.bg_trajectory_list)
        viewBinding.list.layoutManager = LinearLayoutManager(this)
        viewBinding.list.adapter = trajectoryAdapter

        addCalendarHeader()
        enableRefreshLayout()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // This only jumps the calendar back to today and sends no request.
        updateMonthTitle(calendarAdapter.highlightToday())
    }
}
