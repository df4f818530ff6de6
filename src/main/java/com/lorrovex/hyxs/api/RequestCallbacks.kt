package com.lorrovex.hyxs.api

import org.json.JSONObject

/**
 * Holds optional handlers. Each setter replaces any earlier handler, and unset handlers stay null.
 * onParams gets the parsed data of a code-0 answer, onSuccess the message and body of a code-1
 * answer, onError the code and message of any other failure.
 */
class RequestCallbacks<T> {
    var isSilent: Boolean = false
    var onParams: ((T) -> Unit)? = null
    var onStart: (() -> Unit)? = null
    var onSuccess: ((String, String) -> Unit)? = null
    var onError: ((Int, String) -> Unit)? = null
    var onFinally: (() -> Unit)? = null

    fun onParams(block: (T) -> Unit) {
        onParams = block
    }

    fun onStart(block: () -> Unit) {
        onStart = block
    }

    fun onSuccess(block: (String, String) -> Unit) {
        onSuccess = block
    }

    fun onError(block: (Int, String) -> Unit) {
        onError = block
    }

    fun onFinally(block: () -> Unit) {
        onFinally = block
    }

    // The setter form some callers write; each sets the handler as the on* function above does.
    @JvmName("setOnParamsBlock")
    fun setOnParams(block: (T) -> Unit) = onParams(block)
    @JvmName("setOnStartBlock")
    fun setOnStart(block: () -> Unit) = onStart(block)
    @JvmName("setOnSuccessBlock")
    fun setOnSuccess(block: (String, String) -> Unit) = onSuccess(block)
    @JvmName("setOnErrorBlock")
    fun setOnError(block: (Int, String) -> Unit) = onError(block)
    @JvmName("setOnFinallyBlock")
    fun setOnFinally(block: () -> Unit) = onFinally(block)

    fun parseMessage(json: String): String {
        // Returns an empty string when "message" is missing. Invalid JSON throws JSONException.
        return JSONObject(json).optString("message") ?: ""
    }
}
