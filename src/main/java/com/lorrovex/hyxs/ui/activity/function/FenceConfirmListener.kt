/*
 * Confirm-popup listener bound to one activity and one fence: confirming asks the activity to
 * delete that fence, while cancelling does nothing.
 */
package com.lorrovex.hyxs.ui.activity.function

import com.lorrovex.hyxs.databean.ECardFence
import com.lorrovex.hyxs.ui.popup.ConfirmPopup

internal class FenceConfirmListener : ConfirmPopup.OnConfirmListener {

    private val activity: ECardFenceAddOrModifyActivity
    private val fence: ECardFence
    
    
    constructor(
        activity: ECardFenceAddOrModifyActivity, fence: ECardFence
    ) {
        this.activity = activity
        this.fence = fence
    }

    /**
     * Dismissing the popup leaves the fence untouched.
     */
    override fun onCancel() {
    }

    override fun onConfirm() {
        activity.deleteFence(fence)
    }
}
