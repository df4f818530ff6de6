/*
 * Shows a paged list of health check records with a line chart header of recent temperatures. The
 * list starts at page 0 and loads 10 records per request, on refresh or on load-more. The
 * request's callbacks are bound to the handlers below, and each handler branches on pageIndex:
 * page 0 replaces the list and redraws the chart, later pages append. Tapping buttons in a row
 * previews that record's files, or picks a family member to show in a popup.
 */
package com.lorrovex.hyxs.ui.activity.function

import android.view.LayoutInflater
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.RefreshListBinding
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.github.mikephil.charting.data.Entry
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.api.DataList
import com.lorrovex.hyxs.api.TemperatureApi
import com.lorrovex.hyxs.api.apiRequest
import com.lorrovex.hyxs.databean.HealthStatisticsDetails
import com.lorrovex.hyxs.helper.PictureSelectorHelper
import com.lorrovex.hyxs.ui.adapter.HealthStatisticsAdapter
import com.lorrovex.hyxs.ui.bases.BaseBindActivity
import com.lorrovex.hyxs.ui.dialog.StringListDialog
import com.lorrovex.hyxs.ui.popup.HealthDetailPopup
import com.lorrovex.hyxs.widget.TemperatureLineChart
import com.scwang.smart.refresh.layout.api.RefreshLayout

class HealthTemperatureDetailsActivity : BaseBindActivity<RefreshListBinding>(), OnLoadMoreListener {
    /**
     * Zero-based page index sent with every request; 0 means the list and chart are being rebuilt.
     */
    private var pageIndex = 0

    /**
     * Set from the header view in initView; it stays null until then.
     */
    private var temperatureChart: TemperatureLineChart? = null

    private var adapter = HealthStatisticsAdapter()

    override fun createViewBinding() = RefreshListBinding.inflate(layoutInflater)

    override fun initView() {
        setTitle("健康统计")
        showLoadingView()
        enableRefreshLayout()
        viewBinding.list.layoutManager = LinearLayoutManager(context)
        viewBinding.list.adapter = adapter
        adapter.loadMoreModule.isEnableLoadMore = true
        adapter.loadMoreModule.setOnLoadMoreListener(this)
        adapter.addChildClickViewIds(R.id.btn_temperature, R.id.btn_video, R.id.btn_touch, R.id.ll_family)
        adapter.setOnItemChildClickListener { adapter, view, position ->
            val details = adapter.data[position] as HealthStatisticsDetails
            when (view.id) {
                R.id.btn_temperature -> {
                    // Falls back to tempImage when healthImage is blank.
                    PictureSelectorHelper.previewFile(activity, details.healthImage.ifBlank { details.tempImage })
                }

                R.id.btn_video -> {
                    // A blank travelImage ends the click handler, so nothing is previewed.
                    val videoUrl = details.travelImage.ifBlank { null } ?: return@setOnItemChildClickListener
                    PictureSelectorHelper.previewFile(activity, videoUrl)
                }

                R.id.btn_touch -> {
                    details.touchImage.ifBlank { null }?.let { videoUrl ->
                        PictureSelectorHelper.previewFile(activity, videoUrl)
                    }
                }

                R.id.ll_family->{
                    // Rows with no members do nothing, so the dialog never opens empty.
                    details.members.ifEmpty { null } ?: return@setOnItemChildClickListener
                    // Each label reads "name(relation)", with a fixed fallback text when relation
                    // is blank; the chosen index i selects the same member for the popup.
                    StringListDialog(this).configure("选择家庭成员", details.members.map { "${it.name}(${it.relation.ifBlank { "未备注" }})" }
                        ) { i, s ->
                            HealthDetailPopup(this,details.members[i]).showPopupWindow()
                        }.show()
                }
            }
        }

        // The list is passed for layout params only; attachToRoot is false because the adapter
        // adds the header itself.
        val header = LayoutInflater.from(context).inflate(R.layout.widget_temperature_chart, viewBinding.list, false)
        temperatureChart = header.findViewById(R.id.temperature_chart)
        adapter.addHeaderView(header)
    }

    override fun initData() {
        loadData()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Resetting to 0 makes the next result replace the list rather than append.
        pageIndex = 0
        loadData()
    }

    override fun onLoadMore() {
        // The index moves forward before the request; the failure handler steps it back.
        pageIndex += 1
        loadData()
    }

    private fun loadData() {
        lifecycleScope.apiRequest<ApiResponse<DataList<HealthStatisticsDetails>>>(TemperatureApi.getTemperatureList(),
            userInfo().relKey, 3, userInfo().teaKey, "", "", "", "", pageIndex, 10) {
            onParams = ::onRequestSuccess
            onSuccess = ::onRequestError
            onError = ::onRequestFailure
            onFinally = ::hideLoading
        }
    }

    private fun onRequestSuccess(response: ApiResponse<DataList<HealthStatisticsDetails>>) {
        hideStateViews()

        // An empty first page leaves the previous chart as it was.
        if (pageIndex==0&&response.data.list.isNotEmpty()){updateChart(response.data.list)}

        if (pageIndex == 0) {
            adapter.setNewInstance(response.data.list)
        } else {
            adapter.addData(response.data.list)
        }
        adapter.loadMoreModule.loadMoreComplete()
    }

    private fun updateChart(data:List<HealthStatisticsDetails>){
        var list: MutableList<HealthStatisticsDetails?> = ArrayList()
        list.addAll(data)
        // Keep exactly 7 records, padding with empty ones in front, then show them oldest first
        if (list.size > 7) {
            // subList keeps the first 7 entries as the server ordered them.
            list = list.subList(0, 7)
        } else {
            while (list.size < 7) {
                list.add(0, HealthStatisticsDetails())
            }
        }
        // Example: records [a, b, c] pad to [_, _, _, _, a, b, c] and reverse to [c, b, a, _, _,
        // _, _], so the x positions are 0 to 6.
        list.reverse()
        val dataSet = ArrayList<Entry>()
        for (index1 in 0 until list.size) {
            val healthStatisticsDetails = list[index1]!!
            // Each point's data string joins date and check for display on the chart.
            dataSet.add(Entry(index1.toFloat(), healthStatisticsDetails.getTemperatureFloat(),"${healthStatisticsDetails.date}${healthStatisticsDetails.check}"))
        }
        temperatureChart!!.setLabel("${userInfo().teaName} 最近7次体温统计")
        temperatureChart!!.setNewData(dataSet)
    }

    private fun onRequestError(message: String, response: String) {
        if (pageIndex == 0) {
            showInfoToast(message)
            dismissLoadingPopup()
            showErrorView { loadData() }
        } else {
            // On a later page this marks the end of data, so load-more stops.
            adapter.loadMoreModule.loadMoreEnd()
        }
    }

    private fun onRequestFailure(code: Int, error: String) {
        if (pageIndex == 0) {
            showErrorWithCode(code, error)
            showErrorView { loadData() }
        } else {
            // Undoes the increment from onLoadMore, so the next load-more asks for the same page
            // again.
            pageIndex -= 1
            adapter.loadMoreModule.loadMoreFail()
        }
    }

    /**
     * Passed as the request's finally callback; it only stops the refresh animation.
     */
    override fun hideLoading() {
        finishRefreshLayout()
    }

    companion object
}
