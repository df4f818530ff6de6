/*
 * Shows a paged list of function-fee orders for the current student and lets the user pay one. The
 * shared `page` counter drives `loadOrders`: `initData`, pull-to-refresh and a successful payment
 * result start from page 0 and replace the list, while load-more raises the page and appends to
 * it. Tapping an item's child view builds a prepay for that order and opens `WebPayActivity` with
 * the returned pay URL. When that activity returns OK, the list is reloaded from page 0.
 */
package com.lorrovex.hyxs.ui.activity.common

import androidx.lifecycle.lifecycleScope
import com.lorrovex.hyxs.ui.activity.HyxFunctionCostOrderAdapter
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.api.DataList
import com.lorrovex.hyxs.api.OrderApi
import com.lorrovex.hyxs.api.apiPayRequest
import com.lorrovex.hyxs.api.apiRequest
import com.lorrovex.hyxs.databean.HyxFunctionCostOrder
import com.lorrovex.hyxs.databean.HyxFunctionCostPay
import com.lorrovex.hyxs.databean.PrePay
import com.lorrovex.hyxs.helper.DateUtils
import com.lorrovex.hyxs.ui.bases.BaseBindActivity
import com.scwang.smart.refresh.layout.api.RefreshLayout
import app.binding.RefreshRecyclerBinding

/**
 * 功能费订单列表
 */
class HyxFunctionCostOrderActivity : BaseBindActivity<RefreshRecyclerBinding>(), OnLoadMoreListener {

    /**
     * Holds the orders in display order, so a click position indexes straight into `adapter.data`.
     */
    private val adapter=HyxFunctionCostOrderAdapter()

    /**
     * 当前页码值 默认为0
     */
    private var page=0

    /**
     * 加载订单列表
     */
    private fun loadOrders(){
        // Requests ten orders per page with a zero-based page index; for example, after two
        // load-mores `page` is 2 and the third batch of ten is asked for.
        lifecycleScope.apiRequest<ApiResponse<DataList<HyxFunctionCostOrder>>>(OrderApi.getOrderList(),student.relKey,"","","",student.teaKey,"","",page,10) {
            // Page 0 replaces the whole list, so rows from before a refresh or payment are
            // dropped; later pages are appended.
            onParams = {
                if(page==0){
                    hideStateViews()
                    adapter.setNewInstance(it.data.list)
                }else{
                    adapter.addData(it.data.list)
                }
                adapter.loadMoreModule.loadMoreComplete()
            }
            // This callback ends load-more so no further pages are requested, and on page 0 it
            // shows the server message as the empty state.
            onSuccess = { message, _ ->
                adapter.loadMoreModule.loadMoreEnd()
                if (page == 0) {
                    showEmptyView(message)
                }
            }
            // On page 0 the error view retries the same first page; on a later page the page number
            // is stepped back and load-more is marked failed, so the user can retry that page.
            onError = { code, error ->
                showErrorWithCode(code,error)
                if (page== 0) {
                    showErrorView { loadOrders() }
                } else {
                    page--
                    adapter.loadMoreModule.loadMoreFail()
                }
            }
            // Runs whatever the outcome, so the pull-to-refresh spinner always stops.
            onFinally = {
                finishRefreshLayout()
            }
        }
    }

    /**
     * 提交支付
     */
    private fun submitPayment(cost: HyxFunctionCostOrder){
        showLoadingPopupWithText("提交支付中")
        // The `!!` throws if no prepay object is produced.
        val prepay=PrePay().createHyxFunctionCostPrePay(student.relKey,cost.fee, DateUtils.toDisplayDateTime(cost.start),cost.key)
        lifecycleScope.apiPayRequest<ApiResponse<HyxFunctionCostPay>>(7,prepay!!,"https://pay.example/api/WeChat") {
            onSuccess = {
                showInfoToast(it.message)
            }
            // 需要支付时返回的数据中带有支付地址
            onLoadEnd = { message, body ->
                val data = Gson().fromJson<ApiResponse<HyxFunctionCostPay>>(body, object : TypeToken<ApiResponse<HyxFunctionCostPay>>() {}.type)
                if (!data.data.resultPayUrl.isBlank()) {
                    // A non-blank pay URL means the order still needs paying, so the payment page
                    // is opened.
                    showMessage(message)
                    // Request code 949 must match the check in `onActivityResult`, or the list
                    // will not reload after paying.
                    WebPayActivity.startForResult(activity,data.data.resultMessage,data.data.resultPayUrl,949)
                } else {
                    showInfoToast("支付地址异常，$message")
                }
            }
            onFailed = { code, error ->
                showErrorWithCode(code,error)
            }
            // Dismisses the popup shown before the request, on every path.
            onFinish = {
                dismissLoadingPopup()
            }
        }
    }

    // ############################################################## 覆写各类监听函数

    override fun createViewBinding(): RefreshRecyclerBinding =RefreshRecyclerBinding.inflate(layoutInflater)

    override fun initView() {
        setTitle("合·云校服务订单")
        viewBinding.recyclerView.layoutManager= LinearLayoutManager(context)
        viewBinding.recyclerView.adapter=adapter
        adapter.setEmptyView(R.layout.view_empty)
        adapter.loadMoreModule.isEnableLoadMore=true
        adapter.loadMoreModule.setOnLoadMoreListener(this)
        // Any child-view click on a row starts payment for that row's order.
        adapter.setOnItemChildClickListener{_,_,position->submitPayment(adapter.data[position])}
        enableRefreshLayout()
    }

    override fun initData() {
        loadOrders()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        showLoadingView()
        // Resetting to 0 before loading makes the result replace the list rather than append to
        // it.
        page=0
        loadOrders()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only an OK result for the payment request reloads from page 0; every other result goes
        // to the superclass.
        if(requestCode==949 && resultCode==RESULT_OK){
            page=0
            loadOrders()
        }else{
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onLoadMore() {
        // The page is raised before the request, and `onError` lowers it again so a failed page
        // can be retried.
        ++page
        loadOrders()
    }

    companion object

}
