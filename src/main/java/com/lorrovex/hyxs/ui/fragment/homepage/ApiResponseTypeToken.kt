package com.lorrovex.hyxs.ui.fragment.homepage

import com.google.gson.reflect.TypeToken
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.api.DataList
import com.lorrovex.hyxs.databean.DynamicData

/**
 * ApiResponse<DataList<DynamicData>> 的类型标记
 */

class ApiResponseTypeToken: TypeToken<ApiResponse<DataList<DynamicData>>>()
