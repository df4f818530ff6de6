package com.lorrovex.hyxs.ui.fragment

import com.lorrovex.hyxs.databean.CallHistoryPayPackage
import com.lorrovex.hyxs.ui.popup.ShowAlertPopup

/**
 * @describe 确认支付
 * @param fragment         通话记录支付Fragment
 * @param payPackage       支付套餐
 * @param localImage       本地图片
 *
 */
class CallHistoryPayConfirmListener(
    private val fragment: CallHistoryPayFragment, private val payPackage: CallHistoryPayPackage, private val localImage: String
) : ShowAlertPopup.OnAlertClickListener {

    /**
     * 确认支付
     */
    override fun onConfirm() {
        // Payment starts only when the alert is confirmed; the package and local image passed at
        // construction are used unchanged.
        fragment.payCallDuration(payPackage, localImage)
    }

    /**
     * 取消支付
     */
    override fun onCancel() {}
}
