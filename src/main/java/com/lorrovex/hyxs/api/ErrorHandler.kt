package com.lorrovex.hyxs.api

object ErrorHandler : k1.b_2 {
    /**
     * Only ApiException gets a message shown. Anything else goes to the default handling.
     */
    override fun onError(e: Throwable) {
        when (e) {
            is ApiException -> {
                e1.a_2.b(e)
                // Falls back to generic text when the exception has no message.
                s1.e_2.c(e.message ?: "未知网络错误")
            }

            else -> super.onError(e)
        }
    }
}
