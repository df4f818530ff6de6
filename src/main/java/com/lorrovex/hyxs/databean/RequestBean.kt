/*
 * Mutable envelope whose action starts at -1 and whose other fields start at null until they are
 * filled before sending.
 */
package com.lorrovex.hyxs.databean

import androidx.annotation.Keep

/**
 * The signed envelope that ApiRequester sends: action, time stamp, version, signature and parameters.
 */
@Keep
class RequestBean {
    var action: Int = -1
    var time: String? = null
    var version: String? = null
    var sign: String? = null
    var parameters: Map<String, Any>? = null
}
