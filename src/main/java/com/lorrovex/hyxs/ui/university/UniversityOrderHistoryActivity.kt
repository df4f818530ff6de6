/*
 * Shows the user's university order history as a list inside a pull-to-refresh layout. The first
 * load and each pull-to-refresh both go through loadOrders, which sends the request with the
 * user's relKey and userKey. It then replaces the adapter's rows with the returned list and clears
 * the state views. The two paths differ only in whether the full loading view is shown.
 */
package com.lorrovex.hyxs.ui.university

import com.scwang.smart.refresh.layout.api.RefreshLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.brarelia.spannablex.utils.getColor
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.api.DataList
import com.lorrovex.hyxs.api.UniversityApi
import com.lorrovex.hyxs.api.apiRequest
import com.lorrovex.hyxs.databean.UniversityOrderHistory
import com.lorrovex.hyxs.ui.adapter.UniversityOrderAdapter
import com.lorrovex.hyxs.ui.bases.BaseBindActivity
import app.binding.RefreshListBinding

class UniversityOrderHistoryActivity : BaseBindActivity<RefreshListBinding>() {
    private val adapter = UniversityOrderAdapter()

    override fun createViewBinding(): RefreshListBinding {
        return RefreshListBinding.inflate(layoutInflater)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        super.onRefresh(refreshLayout)
        // Passes false so the full loading view stays hidden while the refresh header is showing.
        loadOrders(false)
    }

    override fun initData() {
        super.initData()
        loadOrders(true)
    }

    override fun initView() {
        setTitle("历史订单")
        viewBinding.list.setBackgroundColor("#f3f5f9".getColor())
        viewBinding.list.layoutManager = LinearLayoutManager(this)
        viewBinding.list.adapter = adapter
    }

    private fun loadOrders(showLoading: Boolean) {
        lifecycleScope.apiRequest<ApiResponse<DataList<UniversityOrderHistory>>>(
            UniversityApi.getUniversityFavorite(),
            userInfo().relKey,
            userInfo().userKey
        ) {
            onStart {
                if (showLoading) {
                    showLoadingView()
                }
            }
            onParams {
                // setNewInstance replaces the whole list instead of appending, so repeated
                // refreshes do not duplicate rows.
                adapter.setNewInstance(it.data.list)
                hideStateViews()
            }
            onError { code, error ->
                showErrorWithCode(code, error)
                // The retry action reloads with the loading view shown, the same as on first
                // entry.
                showErrorView {
                    loadOrders(true)
                }
            }
            onSuccess { msg, _ ->
                showInfoToast(msg)
                hideStateViews()
                dismissLoadingPopup()
            }
            onFinally {
                // Placed in onFinally so the refresh header is finished after both success and
                // error.
                finishRefreshLayout()
            }
        }
    }
}
