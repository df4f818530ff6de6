/*
 * Captures the generic type ApiResponse<DataList<Function>> so Gson can deserialize it despite
 * erasure.
 */
package com.lorrovex.hyxs.ui.fragment.homepage

import com.google.gson.reflect.TypeToken
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.api.DataList
import com.lorrovex.hyxs.databean.major.Function

class InitFunctionResponseType : TypeToken<ApiResponse<DataList<Function>>>() {
}
