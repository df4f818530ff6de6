package com.lorrovex.hyxs.ui.university.fragment

import com.google.gson.reflect.TypeToken
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.databean.AdmitBatchList

/**
 * Gson 反射后返回类型处理
 */
internal class AdmitBatchTypeToken : TypeToken<ApiResponse<AdmitBatchList>>()
