/*
 * Logs an ApiException through Net's debug output and shows its message as a toast, with a fixed
 * fallback text when the message is null. Every other error goes to Net's default handling.
 */
package com.lorrovex.hyxs.api

import com.drake.net.Net
import com.drake.net.interfaces.NetErrorHandler
import com.drake.net.utils.TipUtils

object ErrorHandler : NetErrorHandler {
    override fun onError(e: Throwable) {
        when (e) {
            is ApiException -> {
                Net.debug(e)
                TipUtils.toast(e.message ?: "未知网络错误")
            }

            else -> super.onError(e)
        }
    }
}
