/*
 * Response wrapper with typed data; the no-argument constructor fills data with Nil and both codes
 * with -1.
 */
package com.lorrovex.hyxs.api

import androidx.annotation.Keep

@Keep
open class ApiResponse<T>(val data: T) : BaseResponse() {
    @Suppress("UNCHECKED_CAST")
    constructor() : this(Nil as T) {
        type = -1
        code = -1
        message = ""
    }

    override fun toString(): String = "code: $code, message: $message, data: $data"
}
