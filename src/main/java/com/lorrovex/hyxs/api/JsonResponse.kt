/*
 * Response whose data field holds a JSONArray, next to the shared response fields.
 */
package com.lorrovex.hyxs.api

import androidx.annotation.Keep
import org.json.JSONArray

@Keep
open class JsonResponse(val data: JSONArray) : BaseResponse()
