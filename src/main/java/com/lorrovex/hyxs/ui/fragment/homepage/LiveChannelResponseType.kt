/*
 * Captures the generic type ApiResponse<LiveChannel> so Gson can deserialize live channel
 * responses.
 */
package com.lorrovex.hyxs.ui.fragment.homepage

import com.google.gson.reflect.TypeToken
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.databean.LiveChannel

class LiveChannelResponseType : TypeToken<ApiResponse<LiveChannel>>() {}
