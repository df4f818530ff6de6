/*
 * Holds four optional handlers that callers can read but only replace through the matching
 * function. Each call replaces the earlier handler, and unset handlers stay null, so callers must
 * check before invoking them.
 */
package com.lorrovex.hyxs.api

class ResultCallbacks {

    var onSuccess: (() -> Unit)? = null
        private set
    var onFailure: ((String) -> Unit)? = null
        private set
    var onError: ((Throwable) -> Unit)? = null
        private set
    var onFinish: ((Any?, Any?, Any?, Any?) -> Unit)? = null
        private set

    fun onSuccess(block: () -> Unit) {
        onSuccess = block
    }

    fun onFailure(block: (String) -> Unit) {
        onFailure = block
    }

    fun onError(block: (Throwable) -> Unit) {
        onError = block
    }

    fun onFinish(block: (Any?, Any?, Any?, Any?) -> Unit) {
        onFinish = block
    }

}
