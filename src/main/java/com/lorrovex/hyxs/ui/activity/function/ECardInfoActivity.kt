/*
 * Shows one e-card device's details and a paged list of its warning messages. shouldInit takes the
 * device from the intent and stops setup if it is absent, so deviceInfo is set before bindHeader
 * and initData read it. initData requests page pageIndex; page 0 replaces the list and drives the
 * full-screen loading and error views, while later pages append and report through the adapter's
 * load-more state. Reaching the list end advances pageIndex and calls initData again. Items whose
 * alertType is "3" show a location icon and open a location screen.
 */
package com.lorrovex.hyxs.ui.activity.function

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.api.DataList
import com.lorrovex.hyxs.api.ECardApi
import com.lorrovex.hyxs.api.apiRequest
import com.lorrovex.hyxs.databean.ECardDevice
import com.lorrovex.hyxs.databean.ECardMessageWarn
import com.lorrovex.hyxs.ui.bases.BaseBindActivity
import com.lorrovex.hyxs.databinding.ActivityECardInfoBinding

class ECardInfoActivity : BaseBindActivity<ActivityECardInfoBinding>() {

    /**
     * Assigned only in shouldInit; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var deviceInfo: ECardDevice

    // 分页控制
    private var pageIndex: Int = 0
    private val adapter = WarnAdapter()
    /**
     * Sent with every request; no shown code assigns these two fields.
     */
    private var searchKeyword: String = ""
    private var searchType: String = ""

    override fun createViewBinding(): ActivityECardInfoBinding {
        return ActivityECardInfoBinding.inflate(layoutInflater)
    }

    override fun shouldInit(): Boolean {
        val device = intent?.getParcelableExtra<ECardDevice>("extra_ecard_device")
        if (device == null) {
            showErrorToast("数据异常")
            // Returning false skips the rest of setup, so nothing reads the unset deviceInfo.
            return false
        }
        deviceInfo = device
        return super.shouldInit()
    }

    override fun initData() {
        super.initData()
        val request = ECardApi.getCardHistoryRequest()
        // These values are passed positionally to the request, so their order matters; the last
        // two are the page index and a page size of 20.
        val args = arrayOf(
            student.relKey,
            function3.moduleKey,
            deviceInfo.imei,
            "3",
            searchKeyword,
            searchType,
            pageIndex,
            20
        )
        lifecycleScope.apiRequest<ApiResponse<DataList<ECardMessageWarn>>>(request, *args) {
            onStart { if (pageIndex == 0) showLoadingView() }
            onParams {
                // Page 0 replaces the data, so a retry from the error view does not duplicate
                // rows.
                if (pageIndex == 0) adapter.setNewInstance(it.data.list)
                else adapter.addData(it.data.list)
                adapter.loadMoreModule.loadMoreComplete()
                hideStateViews()
            }
            // On a later page this ends load-more, so no further pages are requested.
            onSuccess { msg, _ ->
                if (pageIndex == 0) {
                    showInfoToast(msg)
                    hideStateViews()
                } else adapter.loadMoreModule.loadMoreEnd(false)
            }
            onError { code, msg ->
                showErrorWithCode(code, msg)
                if (pageIndex == 0) {
                    // The retry runs with pageIndex still 0, so it reloads the first page.
                    showErrorView { initData() }
                } else {
                    // Undoes the increment from the load-more listener, so the next attempt
                    // requests the same page.
                    pageIndex--
                    adapter.loadMoreModule.loadMoreFail()
                }
            }
        }
    }

    override fun initView() {
        setTitle("校牌信息")
        bindHeader()
        viewBinding.rvMain.layoutManager = LinearLayoutManager(this)
        viewBinding.rvMain.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.data[position]
            // Only items of alert type "3" open the location screen; taps on other items do
            // nothing.
            if (item.alertType == "3") {
                startActivity(ECardSingleLocationActivity::class) { ECardSingleLocationActivity.start(this, item) }
            }
        }
        adapter.loadMoreModule.setOnLoadMoreListener {
            // pageIndex is advanced before the request and is rolled back if that page fails.
            pageIndex++
            initData()
        }
    }

    private fun bindHeader() {
        viewBinding.tvName.text = deviceInfo.name
        viewBinding.tvType.text = deviceInfo.typeText
        viewBinding.tvImei.text = "IMEI: ${deviceInfo.imei}"

        val bt = deviceInfo.batteryObj
        // A missing battery object or value shows "未知", while a blank value shows "-".
        val batteryVal = bt?.battery?.let { if (it.isBlank()) "-" else it } ?: "未知"
        viewBinding.tvBattery.text = "电量: $batteryVal"
        // With no battery object the update-time suffix is left empty instead of showing a
        // placeholder.
        viewBinding.tvBatteryTime.text = if (bt == null) "" else " (更新于: ${bt.time.takeIf { it.isNotBlank() } ?: "-"})"
        viewBinding.tvPhone.text = "电话: ${deviceInfo.sim}"
        viewBinding.tvCard.text = "卡号: ${deviceInfo.card}"
        viewBinding.tvConnectTime.text = "最新连接时间: ${deviceInfo.connectTime}"
    }

    private class WarnAdapter : BaseQuickAdapter<ECardMessageWarn, BaseViewHolder>(R.layout.item_ecard_warn), LoadMoreModule {
        init {
            loadMoreModule.isEnableLoadMore = true
        }

        override fun convert(holder: BaseViewHolder, item: ECardMessageWarn) {
            holder.setText(R.id.tv_time, item.time)
                .setText(R.id.tv_type, item.alertTypeText)
                .setText(R.id.tv_address, item.address)
                .setBackgroundResource(R.id.tv_type, if (item.alertType == "3") R.drawable.ui_label_green else R.drawable.ui_label_red)
                .setVisible(R.id.iv_location, item.alertType == "3")
        }
    }
}
