/*
 * Opens the payment web page for the URL carried in a successful CallHistoryPay response, launched
 * from the given fragment with request code 1609.
 */
package com.lorrovex.hyxs.ui.fragment

import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.databean.CallHistoryPay
import com.lorrovex.hyxs.ui.activity.common.WebPayActivity

internal class OpenPayWebAction(private val fragment: CallHistoryPayFragment) : (ApiResponse<CallHistoryPay>) -> Unit {
    override fun invoke(it: ApiResponse<CallHistoryPay>) {
        WebPayActivity.toWebByFragment(
            fragment,
            "请稍等",
            it.data.uRL,
            1609
        )
    }
}
