/*
 * Pairs a pay action number with its prepay parameters; build() returns only a fixed JSON
 * content-type header map, not a body.
 */
package com.lorrovex.hyxs.api

import androidx.annotation.Keep
import com.lorrovex.hyxs.databean.PrePay

/**
 * The body of a pay request: the action number and the prepay parameters; build() gives the
 * headers the pay call sends with it.
 */
@Keep
class ApiPayRequest(val action: Int, val parameters: PrePay) {
    fun build(): Map<String, String> = mapOf("Content-Type" to "application/json")
}
