/*
 * Supplies a handler-setup function whose invoke leaves the given ApiCallHandler unchanged.
 */
package com.lorrovex.hyxs.helper

import com.lorrovex.hyxs.api.ApiCallHandler

internal object UpdateGetuiIdHandler : (ApiCallHandler<String>) -> Unit {
    override fun invoke(handler: ApiCallHandler<String>) {}
}
