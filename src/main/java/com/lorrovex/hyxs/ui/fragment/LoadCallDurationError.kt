/*
 * Routes a call-duration business error to the handler's onFailed with a fixed code of 1, and lets
 * the pay fragment be called like a function to show an error toast.
 */
package com.lorrovex.hyxs.ui.fragment

import com.lorrovex.hyxs.api.ApiCallHandler
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.databean.CallHistoryDuration

/**
 * 业务错误转交给 onFailed，错误码固定为 1
 */
fun ApiCallHandler<ApiResponse<CallHistoryDuration>>.forwardLoadCallDurationError(
    message: String,
    @Suppress("UNUSED_PARAMETER") detail: String
) {
    onFailed?.invoke(1, message)
}

operator fun CallHistoryPayFragment.invoke(code: Int, msg: String) {
    toastError(code, msg)
}
