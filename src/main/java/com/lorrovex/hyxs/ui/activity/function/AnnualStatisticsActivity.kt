/*
 * Shows a student's yearly report as vertical tabs, one per report section, with a list of
 * name/value rows for the selected tab. On start it requests the current calendar year, and the
 * response fills the tabs, the date range title and the first section's rows. Tapping the footer
 * opens a year picker. A picked year updates the subtitle, blanks the title and requests that
 * year. Switching tabs only swaps in rows already attached to each tab, so it makes no request.
 */
package com.lorrovex.hyxs.ui.activity.function

import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.VerticalTabBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import androidx.lifecycle.lifecycleScope
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.api.ApiRequestCatalog
import com.lorrovex.hyxs.api.apiRequest
import com.lorrovex.hyxs.widget.recycler.RecyclerViewDivider
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.databean.StudentReport
import com.lorrovex.hyxs.ui.bases.BaseBindActivity
import com.lorrovex.hyxs.ui.popup.CompactOptionListPopup
import com.lorrovex.hyxs.widget.verticaltablayout.VerticalTabLayout
import com.lorrovex.hyxs.widget.verticaltablayout.widget.QTabView
import com.lorrovex.hyxs.widget.verticaltablayout.widget.TabView
import java.util.Calendar

class AnnualStatisticsActivity: BaseBindActivity<VerticalTabBinding>() {

    /**
     * One adapter serves every year and tab, and its list is always replaced, never appended.
     */
    private val adapter = AnnualStatisticsAdapter()

    override fun createViewBinding(): VerticalTabBinding {
        return VerticalTabBinding.inflate(layoutInflater)
    }

    override fun initData() {
        loadYearData(currentYear.toString())
    }

    override fun initView() {
        setTitle(function3.moduleTitle)
        viewBinding.subtitleView.text = currentYear.toString()

        viewBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        viewBinding.recyclerView.addItemDecoration(RecyclerViewDivider.builder().color(Color.parseColor("#EEEEEE")).height(2).build())
        viewBinding.recyclerView.adapter = adapter

        // Each tab carries its section as data, set in renderYearTabs; if a tab's data is not that
        // section type, the list keeps its current rows.
        viewBinding.tabLayout.setOnTabSelectedListener(object: VerticalTabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabView, position: Int) {
                (tab.data as? StudentReport.DataBeanX)?.let {
                    adapter.setNewInstance(it.data)
                }
            }

            override fun onTabReselected(tab: TabView, position: Int) {}
        })

        viewBinding.footerLayout.setOnClickListener {
            showYearPopup(it)
        }
    }

    private fun loadYearData(year: String) {
        showLoadingPopup()
        // The request takes the student key and the year string; setOnFinally closes the loading
        // popup opened above whether the call succeeds or fails.
        lifecycleScope.apiRequest<ApiResponse<StudentReport>>(ApiRequestCatalog.getStudentReportRequest(), student.relKey, year) {
            setOnParams {
                bindReportResponse(it)
            }
            setOnSuccess { message, _ ->
                showInfoToast(message)
            }
            setOnError { code, error ->
                showErrorWithCode(code, error)
            }
            setOnFinally {
                dismissLoadingPopup()
            }
        }
    }

    private fun bindReportResponse(data: ApiResponse<StudentReport>) {

        renderYearTabs(data.data)

        // dates come with a zero time part that is not shown
        viewBinding.titleView.text = data.data.start.replace(" 0:00:00", "") +
                " - " + data.data.end.replace(" 0:00:00", "")

        // After a load only the first section's rows are shown; with no sections the list keeps
        // the previous rows and a toast is shown instead.
        if (data.data.data.isNotEmpty()) {
            adapter.setNewInstance(data.data.data[0].data)
        }
        else {
            showInfoToast("数据异常")
        }
    }

    private fun renderYearTabs(data: StudentReport) {
        // Tabs are cleared first so reloading a year does not stack sections from earlier
        // responses.
        viewBinding.tabLayout.clearTabs()
        data.data.forEach {
            viewBinding.tabLayout.addTab(QTabView(context, it.name, it))
        }
    }

    /**
     * Computed once per activity, so a screen left open across New Year keeps offering the old
     * year as the latest.
     */
    private val currentYear by lazy {
        readCurrentYear()
    }

    private fun readCurrentYear() = Calendar.getInstance().get(Calendar.YEAR)

    private fun showYearPopup(it: View) {
        val years = mutableListOf<String>()
        // Example: in 2024 the picker lists 2018 through 2024, seven entries, oldest first.
        for (i in 2018..currentYear) years.add(i.toString())

        CompactOptionListPopup(activity)
                .setItems(*years.toTypedArray())
                .setOnOptionClickListener(::onYearPicked)
                .showPopupWindow(viewBinding.footerLayout)
    }

    private fun onYearPicked(index: Int, year: String) {
        viewBinding.subtitleView.text = year
        // The title is blanked so the old year's date range does not show while the new request
        // runs.
        viewBinding.titleView.text = ""
        loadYearData(year)
    }

    private class AnnualStatisticsAdapter() : BaseQuickAdapter<StudentReport.DataBeanX.DataBean, BaseViewHolder>(R.layout.annual_statistics_row) {

        override fun convert(holder: BaseViewHolder, item: StudentReport.DataBeanX.DataBean) {
            holder.setText(R.id.title, item.name)
                    .setText(R.id.value, item.`val`)

            // Values containing the yuan sign are orange and others blue; a null value gets blue
            // because the safe call yields null, which is not true.
            val color = if (item.`val`?.contains("￥") == true) {
                "#ff6420"
            }
            else {
                "#1a5eed"
            }

            holder.getView<TextView>(R.id.value).setTextColor(Color.parseColor(color))
        }

    }

}
