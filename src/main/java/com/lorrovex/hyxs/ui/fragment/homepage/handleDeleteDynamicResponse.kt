/*
 * Routes a parsed delete-dynamic response to the matching ApiCallHandler callback by its result
 * code.
 */
package com.lorrovex.hyxs.ui.fragment.homepage

import com.lorrovex.hyxs.api.ApiCallHandler
import org.json.JSONObject

// Result code 0 goes to onSuccess, 1 to onLoadEnd, anything else to onFailed.
internal fun handleDeleteDynamicResponse(
    code: Int,
    apiCall: ApiCallHandler<String>,
    bodyString: String?,
    json: JSONObject
) {
    // Each handler callback is nullable, so an unset one makes its branch a no-op.
    when (code) {
        0 -> {
            // Requires a non-null body; the cast throws otherwise.
            apiCall.onSuccess?.invoke(bodyString as String)
        }

        1 -> {
            apiCall.onLoadEnd?.invoke(json.optString("message") ?: "\u6570\u636e\u5f02\u5e38", bodyString.orEmpty())
        }

        else -> {
            apiCall.onFailed?.invoke(code, json.optString("message") ?: "\u6570\u636e\u5f02\u5e38")
        }
    }
}
