/*
 * Invokes the pay-request start callback block directly, nothing else.
 */
package com.lorrovex.hyxs.api

internal suspend fun apiPayRequestStart(block: () -> Unit) {
    block()
}
