/*
 * Opens an online service work order once the user confirms the popup. It shows a loading popup
 * and sends a WorkOrderApi.createRequest built from the activity's current order content and key.
 * If the returned order has a non-empty key, it resets the activity's reply state, reloads the
 * details and sends a tag to refresh the service list.
 */
package com.lorrovex.hyxs.ui.activity.common

import androidx.lifecycle.lifecycleScope
import com.lorrovex.hyxs.api.WorkOrderApi
import com.lorrovex.hyxs.api.apiRequest
import com.lorrovex.hyxs.databean.OsData
import com.lorrovex.hyxs.ui.popup.ConfirmPopup
import com.drake.channel.sendTag

class OnlineServiceOpenConfirmListener(private val activity: OnlineServiceDetailsActivity) :
    ConfirmPopup.OnConfirmListener {

    override fun onCancel() {
    }

    override fun onConfirm() {
        activity.showLoadingPopupWithText("开启中")
        // Requires activity.osData to be set, with non-null content and key.
        activity.lifecycleScope.apiRequest(
            WorkOrderApi.createRequest,
            activity.userInfo.relKey,
            0,
            "",
            activity.osData?.content!!,
            activity.osData?.key!!,
            "01",
        ) {
            setOnParams { paramsResult ->
                val obj = paramsResult.data as OsData
                // Only a result with a non-empty key replaces the order; reply count, footer flag
                // and adapter are cleared first so refreshDetails rebuilds replies from zero.
                if (obj.key!!.isNotEmpty()) {
                    activity.showLoadingView()
                    activity.osData = paramsResult.data as OsData
                    activity.replyCount = 0
                    activity.isCommentFooterAdded = false
                    activity.replyAdapter.setNewInstance(ArrayList())
                    OnlineServiceDetailsActivity.refreshDetails(activity)
                    sendTag("et_refresh_online_service_list")
                }
            }
            setOnSuccess { message, _ ->
                activity.showInfoToast(message)
            }
            setOnError { code, error ->
                activity.showErrorWithCode(code, error)
            }
            setOnFinally {
                activity.dismissLoadingPopup()
            }
        }
    }
}
