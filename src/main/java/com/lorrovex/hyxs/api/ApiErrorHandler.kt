/*
 * Global Net error handler: CustomNetworkException is logged through Net.debug and shown as a
 * toast, while other errors and state errors keep the library defaults.
 */
package com.lorrovex.hyxs.api

import android.view.View
import com.drake.net.Net
import com.drake.net.interfaces.NetErrorHandler
import com.drake.net.utils.TipUtils

object ApiErrorHandler : NetErrorHandler {
    override fun onStateError(e: Throwable, view: View?) {
        super.onStateError(e, view)
    }

    override fun onError(e: Throwable) {
        when (e) {
            is CustomNetworkException -> {
                Net.debug(e)
                val message = e.message
                // Uses a fixed fallback text when the exception has no message.
                TipUtils.toast(if (message != null) message else "未知网络错误")
            }
            else -> super.onError(e)
        }
    }
}
