/*
 * Captures the full generic type ApiResponse<CallHistoryDuration> so Gson can deserialize it
 * despite type erasure.
 */
package com.lorrovex.hyxs.ui.fragment

import com.google.gson.reflect.TypeToken
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.databean.CallHistoryDuration

private class ApiResponseDurationToken : TypeToken<ApiResponse<CallHistoryDuration>>()
