/*
 * Open, mutable answer holder whose data array starts empty, so subclasses can add their own
 * fields beside it.
 */
package com.lorrovex.hyxs.databean

import androidx.annotation.Keep
import org.json.JSONArray

/**
 * The outdated API's answer: type (the status as text), message and the data array.
 */
@Keep
open class JsonData {
    var type: String = ""
    var message: String = ""
    var data: JSONArray = JSONArray()
}
