/*
 * Shows a loaded call-duration response in the pay fragment's three minute labels, then dismisses
 * the loading dialog opened for the request.
 */
package com.lorrovex.hyxs.ui.fragment

import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.databean.CallHistoryDuration

/**
 * 显示通话时长的剩余、总量与已用分钟数
 */
operator fun CallHistoryPayFragment.invoke(event: ApiResponse<CallHistoryDuration>){
    binding.apply {
        tvDurationRemain.text = "${event.data.balance} 分钟"
        tvDurationAll.text = "${event.data.minutes} 分钟"
        tvDurationUsed.text = "${event.data.callMinutes} 分钟"
    }
    dismissLoadingDialog()
}
