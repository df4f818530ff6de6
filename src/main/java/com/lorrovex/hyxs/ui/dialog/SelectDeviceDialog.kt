/*
 * Bottom-sheet dialog that lists videophone devices fetched for a given relkey and reports the
 * tapped row to a caller's callback. show registers the callback, opens the sheet, then requests
 * the device list only while the cached list is empty. The response is stored in a field, so later
 * shows reuse it without a new request.
 */
package com.lorrovex.hyxs.ui.dialog

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.api.ApiExtension.apiRequest
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.api.ApiRequestCatalog
import com.lorrovex.hyxs.databean.VideophoneDeviceData
import com.lorrovex.hyxs.helper.ToastHelper

/**
 * 选择设备对话框
 */
class SelectDeviceDialog(
    private val activity: AppCompatActivity
) : BaseSheetBottomDialog<VideophoneDeviceData>(activity) {
    /**
     * Empty means not yet loaded. An empty server result also stays empty, so the next show
     * requests again.
     */
    private var videophoneDeviceDataList: MutableList<VideophoneDeviceData> = ArrayList()

    override fun getTitle(): String = "请选择拨打的设备"

    override fun getAdapter(): BaseQuickAdapter<VideophoneDeviceData, BaseViewHolder> {
        return object : BaseQuickAdapter<VideophoneDeviceData, BaseViewHolder>(R.layout.item_text) {
            override fun convert(holder: BaseViewHolder, item: VideophoneDeviceData) {
                // Each row reads name followed by stuname in parentheses, e.g. "Gate(Li)".
                holder.setText(R.id.text_txt, "${item.name}(${item.stuname})")
            }
        }
    }

    fun show(relkey: String, call: (Int, VideophoneDeviceData) -> Unit): SelectDeviceDialog {
        setOnSelectListener { i, videophoneDeviceData ->
            call(i, videophoneDeviceData)
        }

        super.show()

        // Once a list is cached, the relkey passed to later calls is ignored.
        if (videophoneDeviceDataList.isEmpty()) {
            initData(relkey)
        }
        return this
    }

    private fun initData(relkey: String) {
        visibleLoadingView()
        activity.lifecycleScope.apiRequest<ApiResponse<MutableList<VideophoneDeviceData>>>(
            ApiRequestCatalog.getAppContactsRequest(), relkey
        ) {
            onSuccess {
                videophoneDeviceDataList = it.data
                setAdapterData(videophoneDeviceDataList) // 一次性全部加载
            }
            onLoadEnd { msg, _ ->
                ToastHelper.info(msg)
            }
            onFailed { code, msg ->
                ToastHelper.error("$code , $msg")
            }
            // Hides the loading view whether the request succeeded or failed.
            onFinish {
                goneLoadingView()
            }
        }
    }
}
