/*
 * Configures the immediate-location API callbacks for ECardLocationFragment. When isRealtimeLookup
 * is true, all notices and toasts are suppressed and only the location update is shown.
 */
package com.lorrovex.hyxs.ui.fragment

import com.lorrovex.hyxs.api.ApiCallHandler
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.api.DataList
import com.lorrovex.hyxs.databean.ECardMessageLocation

private class ImmediateLocationHandler(
    private val isRealtimeLookup: Boolean,
    private val fragment: ECardLocationFragment
) : (ApiCallHandler<ApiResponse<DataList<ECardMessageLocation>>>) -> Unit {
    override fun invoke(api: ApiCallHandler<ApiResponse<DataList<ECardMessageLocation>>>) {
        api.onStart {
            if (!isRealtimeLookup)
                fragment.updateNoticeMessage("正在定位中...")
        }
        api.onSuccess {
            fragment.updateLocation(it)
            if (!isRealtimeLookup)
                fragment.toastSuccess(it.message)
        }
        api.onLoadEnd { message, _ ->
            if (!isRealtimeLookup)
                fragment.toastInfo(message)
        }
        api.onFailed { code, error ->
            if (!isRealtimeLookup)
                fragment.toastError(code, error)
        }
        // If lookupLocating is still set, a realtime lookup is started again instead of the notice
        // being reset. isLocating is cleared either way.
        api.onFinish {
            if (!fragment.lookupLocating)
                fragment.updateNoticeMessage()
            else
                fragment.immediateLocation(true)
            fragment.isLocating = false
        }
    }
}
