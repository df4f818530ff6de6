/*
 * Lets the current student pick a payment method for a given pay type from a bottom sheet. show()
 * blocks overlapping loads, opens the sheet, builds the caller's callbacks and calls initData.
 * initData first fills the list from a per-student cached JSON string, or shows a loading view,
 * then fetches fresh methods from the server. Success replaces the cache and list and auto-selects
 * a lone method; failure empties the list, closes the sheet and shows an alert whose confirm
 * finishes the activity. Choices and dismissal reach the caller through selectCallFunction.
 */
package com.lorrovex.hyxs.ui.dialog

import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lorrovex.hyxs.api.ApiExtension.apiRequest
import com.lorrovex.hyxs.api.ApiRequestCatalog
import com.lorrovex.hyxs.api.JsonResponse
import app.constants.PayType as PayWayType
import com.lorrovex.hyxs.databean.PayWay
import com.lorrovex.hyxs.databean.major.Student
import com.lorrovex.hyxs.helper.KvHelper
import com.lorrovex.hyxs.helper.ToastHelper
import com.lorrovex.hyxs.interfaces.SelectCallFunction
import com.lorrovex.hyxs.ui.adapter.ImageTextHorizontalAdapter
import com.lorrovex.hyxs.ui.popup.ShowAlertPopup

class SelectPayWayDialog(internal val activity: AppCompatActivity) : BaseSheetBottomDialog<PayWay>(activity), DialogInterface.OnDismissListener {

    /**
     * Replaced on each show() from the caller's configuring lambda and null before the first show,
     * so every callback call is null-safe.
     */
    internal var selectCallFunction: SelectCallFunction<PayWay>? = null

    /**
     * True from show() until the request's onFinish; meanwhile another show() only toasts and
     * returns, so one request runs at a time.
     */
    internal var loadingPayWay = false

    /**
     * Resolved on first access and then kept, so the cache key and request always use the same
     * student.
     */
    internal val student: Student by lazy { KvHelper.getNowStudent() }


    /**
     * With both cancel paths off, the sheet closes only through the dismiss() calls in this class.
     */
    init {
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        setOnDismissListener(this)
    }

    override fun getTitle(): String {
        return "选择支付方式"
    }

    override fun getAdapter(): BaseQuickAdapter<PayWay, BaseViewHolder> {
        return ImageTextHorizontalAdapter()
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (isAutoDismiss()) {
            dismiss()
        }
        onSelectPayWay(adapter.data[position] as PayWay)
    }

    private var isSelect = false

    /**
     * isSelect is set to true only in onSelectPayWay and nothing here sets it back to false.
     */
    override fun onDismiss(dialog: DialogInterface) {
        selectCallFunction?.onDismiss?.invoke(isSelect)
    }

    fun show(payType: PayWayType, call: (SelectCallFunction<PayWay>) -> Unit) {
        if (loadingPayWay) {
            ToastHelper.info("正在获取支付方式中...")
            return
        }
        loadingPayWay = true
        super.show()
        selectCallFunction = SelectCallFunction<PayWay>().apply(call)
        selectCallFunction?.onStart?.invoke()
        initData(payType)
    }

    private fun initData(payType: PayWayType) {
        // Each student has a separate cache entry under "pay_way_" plus relKey; a blank value
        // means a first load.
        val data = KvHelper.getString("pay_way_" + student.relKey)
        if (!data.isNullOrBlank()) {
            // 有缓存，则加载缓存
            try {
                // A parse failure is swallowed, leaving the list unchanged while the network
                // request below still runs.
                val cacheList = Gson().fromJson<MutableList<PayWay>>(data, object : TypeToken<MutableList<PayWay>>() {}.type)
                setAdapterData(cacheList ?: emptyList())
            } catch (_: Exception) { }
        } else {
            // 首次进入
            visibleLoadingView()
        }

        // The request runs even when cached data was shown, so the cache only fills the list until
        // the server answers.
        activity.lifecycleScope.apiRequest<JsonResponse>(
            ApiRequestCatalog.getPayWayRequest(),
            student.relKey, payType.code
        ) {
            onSuccess {
                val list = Gson().fromJson<MutableList<PayWay>>(it.data.toString(), object : TypeToken<MutableList<PayWay>>() {}.type)
                // A null or empty list only toasts; cache and list keep their earlier content and
                // onFinish still runs.
                if (list.isNullOrEmpty()) {
                    ToastHelper.error("获取支付参数异常，${it.message}")
                    return@onSuccess
                }

                // Stores the raw data text, which the next show parses with the same TypeToken.
                KvHelper.setString("pay_way_" + student.relKey, "${it.data}")
                // With exactly one method returned, the sheet closes and that method is reported
                // as chosen without a tap.
                if (list.count() == 1) {
                    dismiss()
                    onSelectPayWay(list[0])
                }

                setAdapterData(list)
            }
            // Clears the cached entry, then calls the onFailed handler, if one is set, with code
            // 1.
            onLoadEnd { message, _ ->
                // 清除缓存后按失败处理
                KvHelper.setString("pay_way_" + student.relKey, "")
                onFailed?.invoke(1, message)
            }
            // The alert has no cancel button and ignores outside touches and back, so confirming
            // it is the way out and finishes the activity.
            onFailed { errorCode, errorMessage ->
                setAdapterData(emptyList())
                dismiss()
                // 加载失败、支付方式获取异常
                ShowAlertPopup(activity)
                    .setTitle("提示")
                    .setContent("$errorCode , $errorMessage")
                    .closeOutSideDismiss()
                    .closeBackPressDismiss()
                    .goneCancel()
                    .setOnAlertClickListener(object : ShowAlertPopup.OnAlertClickListener {
                        override fun onConfirm() {
                            activity.finish()
                        }

                        override fun onCancel() {}
                    })
                    .show()
                selectCallFunction?.onFailed?.invoke("$errorCode , $errorMessage")
            }
            // Resets loadingPayWay so show() works again and hides the loading view from the
            // first-load branch.
            onFinish {
                loadingPayWay = false
                goneLoadingView()
                selectCallFunction?.onFinish?.invoke()
            }
        }

    }

    /**
     * Reached from item clicks and from the single-method auto-select.
     */
    internal fun onSelectPayWay(payWay: PayWay) {
        isSelect = true
        selectCallFunction?.onSelect?.invoke(payWay)
    }
}
