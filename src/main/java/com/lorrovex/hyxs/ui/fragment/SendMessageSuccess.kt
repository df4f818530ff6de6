/*
 * On success, toasts the message taken from the response body, puts the sent text at the top of
 * the list with the current time, and clears the input field.
 */
package com.lorrovex.hyxs.ui.fragment

import com.blankj.utilcode.util.TimeUtils
import com.lorrovex.hyxs.api.ApiCallHandler
import com.lorrovex.hyxs.databean.ECardMessage

internal class SendMessageSuccess(
    private val fragment: ECardMessageFragment,
    private val handler: ApiCallHandler<String>,
    private val message: String
) : (String) -> Unit {

    override fun invoke(body: String) {
        fragment.toastSuccess(handler.optMessage(body))
        fragment.adapter.addData(0, ECardMessage(message, TimeUtils.getNowString()))
        fragment.binding.etMessage.setText("")
        // Posted, so the scroll runs after this callback returns and the insertion at index 0 has
        // been applied.
        fragment.binding.rvMain.post { fragment.binding.rvMain.scrollToPosition(0) }
    }
}
