/*
 * Forwards a failure message to the handler's onFailed with the fixed code 1 and ignores the body;
 * it does nothing when onFailed is unset.
 */
package com.lorrovex.hyxs.ui.fragment

import com.lorrovex.hyxs.api.ApiCallHandler
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.databean.StudentPunishmentAppeal

class RequestAppealSubmitFailure(private val handler: ApiCallHandler<ApiResponse<StudentPunishmentAppeal>>) : (String, String) -> Unit {
    override fun invoke(message: String, body: String) {
        handler.onFailed?.invoke(1, message)
    }
}
