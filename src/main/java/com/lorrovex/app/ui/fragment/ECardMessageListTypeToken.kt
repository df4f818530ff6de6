/*
 * Captures the full nested generic type so Gson can decode responses listing ECardMessageLocation
 * entries.
 */
package com.lorrovex.app.ui.fragment

import com.google.gson.reflect.TypeToken
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.api.DataList
import com.lorrovex.hyxs.databean.ECardMessageLocation

/**
 * Subclassing TypeToken keeps the generic arguments readable at runtime despite type erasure.
 */
internal class ECardMessageListTypeToken : TypeToken<ApiResponse<DataList<ECardMessageLocation>>>()
