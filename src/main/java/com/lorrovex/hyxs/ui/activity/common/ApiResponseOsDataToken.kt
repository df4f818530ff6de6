/*
 * Gives Gson the full ApiResponse<OsData> type, which erasure would otherwise drop.
 */
package com.lorrovex.hyxs.ui.activity.common

import com.google.gson.reflect.TypeToken
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.databean.OsData

class ApiResponseOsDataToken : TypeToken<ApiResponse<OsData>>() {}
