/*
 * Captures the full generic type ApiResponse<CallHistoryDuration?> through subclassing, so that
 * responseHandlerCoroutine can hand Gson a parameterized type that survives erasure.
 */
package com.lorrovex.app.ui.fragment

import com.google.gson.reflect.TypeToken
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.databean.CallHistoryDuration

internal class CallHistoryDurationTypeToken : TypeToken<ApiResponse<CallHistoryDuration?>>()
