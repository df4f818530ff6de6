package com.lorrovex.hyxs.api

import org.json.JSONObject

/**
 * Holds optional handlers. Each setter replaces any earlier handler, and unset handlers stay null.
 */
class RequestCallbacks {
    var isSilent: Boolean = false
        private set
    var onParams: ((Any?, Any?) -> Unit)? = null
        private set
    var onStart: (() -> Unit)? = null
        private set
    var onSuccess: ((Any?) -> Unit)? = null
        private set
    var onError: ((Any?, Any?) -> Unit)? = null
        private set
    var onFinally: (() -> Unit)? = null
        private set

    fun onParams(block: (Any?, Any?) -> Unit) {
        onParams = block
    }

    fun onStart(block: () -> Unit) {
        onStart = block
    }

    fun onSuccess(block: (Any?) -> Unit) {
        onSuccess = block
    }

    fun onError(block: (Any?, Any?) -> Unit) {
        onError = block
    }

    fun onFinally(block: () -> Unit) {
        onFinally = block
    }

    fun parseMessage(json: String): String {
        // Returns an empty string when "message" is missing. Invalid JSON throws JSONException.
        return JSONObject(json).optString("message") ?: ""
    }
}
