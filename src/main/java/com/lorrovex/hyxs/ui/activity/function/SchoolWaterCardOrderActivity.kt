/*
 * Shows the current student's water card top-up orders as a paged list, requesting 20 per page
 * from WaterCard/SelectOrderList. initView wires the list and a load-more listener that raises
 * pageIndex and calls initData. For page 0, initData replaces the data and uses the full-screen
 * loading and error views. Later pages are appended and report through the load-more footer
 * instead.
 */
package com.lorrovex.hyxs.ui.activity.function

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.RefreshListBinding
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.api.ApiCoreRequest
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.api.DataList
import com.lorrovex.hyxs.api.apiCoreRequest
import com.lorrovex.hyxs.databean.SchoolWaterCardHistory
import com.lorrovex.hyxs.helper.PictureSelectorHelper
import com.lorrovex.hyxs.ui.adapter.WaterCardHistoryAdapter
import com.lorrovex.hyxs.ui.bases.BaseBindActivity

/**
 * 描述： 水卡充值订单列表
 */
class SchoolWaterCardOrderActivity : BaseBindActivity<RefreshListBinding>() {

	// 当前页数
	private var pageIndex = 0

	// 是否需要刷新(返回时重置查询条件并刷新)
	private var needReload = false
	// 数据适配器
	private val adapter = WaterCardHistoryAdapter()

	// 视图绑定
	override fun createViewBinding(): RefreshListBinding {
		return RefreshListBinding.inflate(layoutInflater)
	}

	// 初始化数据
	override fun initData() {
		if (pageIndex == 0) {
			showLoadingView()
		}
		lifecycleScope.apiCoreRequest<ApiResponse<DataList<SchoolWaterCardHistory>>>(
			ApiCoreRequest(
				"WaterCard/SelectOrderList",
				arrayOf("relKey", "studentKey", "pageIndex", "pageSize", "startTime", "endTime", "enterpriseNo", "accId")
			),
			student.relKey,
			student.teaKey,
			pageIndex,
			20,
			"",
			"",
			"",
			""
		) {
			onParams { response ->
				hideStateViews()
				// Page 0 replaces all rows, so a reload from onRestart drops earlier pages rather
				// than duplicating them.
				if (pageIndex == 0) {
					adapter.setNewInstance(response.data.list)
				} else {
					adapter.addData(response.data.list)
				}
				// loadMoreComplete re-arms the footer so scrolling to the end can request the next
				// page.
				adapter.loadMoreModule.loadMoreComplete()
			}
			// 没有更多数据
			onSuccess { _, _ ->
				hideStateViews()
				// loadMoreEnd stops further load-more calls.
				adapter.loadMoreModule.loadMoreEnd()
			}
			onError { code, msg ->
				if (pageIndex == 0) {
					showErrorView { initData() }
					showErrorWithCode(code, msg)
				} else {
					// Undoes the listener's increment, so retrying asks for the same page: if page
					// 3 fails, pageIndex returns to 2, and the retry raises it to 3 again.
					pageIndex -= 1
					adapter.loadMoreModule.loadMoreFail()
				}
			}
		}
	}
 
	// 初始化视图
	override fun initView() {
		setTitle("水卡充值订单")
		viewBinding.list.layoutManager = LinearLayoutManager(this)
		viewBinding.list.adapter = adapter
		adapter.setEmptyView(R.layout.view_empty_layout)
		adapter.loadMoreModule.isEnableLoadMore = true
		adapter.loadMoreModule.setOnLoadMoreListener {
			pageIndex += 1
			initData()
		}
		adapter.setOnItemChildClickListener { _, view, position ->
			when (view.id) {
				R.id.source_code -> PictureSelectorHelper.previewFile(this, adapter.data[position].orderImage)
			}
		}
	}

	override fun onRestart() {
		super.onRestart()
		if (needReload) {
			pageIndex = 0
			initData()
		}
	}
 
}
