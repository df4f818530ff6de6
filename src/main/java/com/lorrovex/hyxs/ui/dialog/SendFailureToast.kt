/*
 * Failure callback that shows an error toast containing both the code and the message.
 */
package com.lorrovex.hyxs.ui.dialog

import com.lorrovex.hyxs.helper.ToastHelper

internal object SendFailureToast : (Int, String) -> Unit {
    override fun invoke(code: Int, error: String) {
        ToastHelper.error("消息发送失败: $code , $error")
    }
}
