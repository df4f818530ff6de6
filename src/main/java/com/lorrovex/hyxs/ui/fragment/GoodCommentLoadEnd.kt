/*
 * The second argument is ignored, and nothing runs while the handler's onFailed is null.
 */
package com.lorrovex.hyxs.ui.fragment

import com.lorrovex.hyxs.api.ApiCallHandler

/** 加载结束时以错误码1转交失败回调 */
class GoodCommentLoadEnd(private val apiRequest: ApiCallHandler<String>) : (String, String) -> Unit {
    override fun invoke(message: String, s: String) {
        apiRequest.onFailed?.invoke(1, message)
    }
}
