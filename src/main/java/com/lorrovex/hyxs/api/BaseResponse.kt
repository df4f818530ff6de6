/*
 * Shared response fields; code reads as type whenever type is not -1.
 */
package com.lorrovex.hyxs.api

import androidx.annotation.Keep

@Keep
abstract class BaseResponse {
    var type = -1
    var code = -1
        get() = if (type != -1) type else field
    var message = ""
}
