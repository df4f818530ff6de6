/*
 * Carries the full generic type ApiResponse<DataList<DynamicData>> so that Gson can parse the
 * dynamic list reply.
 */
package com.lorrovex.hyxs.ui.fragment.homepage

import com.google.gson.reflect.TypeToken
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.api.DataList
import com.lorrovex.hyxs.databean.DynamicData

class DynamicApiResponseTypeToken : TypeToken<ApiResponse<DataList<DynamicData>>>()
