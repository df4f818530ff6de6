/*
 * Gson type token for parsing an ApiResponse that wraps LiveListData.
 */
package com.lorrovex.hyxs.ui.fragment.homepage

import com.google.gson.reflect.TypeToken
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.databean.LiveListData

class LiveListTypeToken : TypeToken<ApiResponse<LiveListData>>()
