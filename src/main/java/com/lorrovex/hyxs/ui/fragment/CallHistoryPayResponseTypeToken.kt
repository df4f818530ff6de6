/*
 * Captures the full generic type ApiResponse<CallHistoryPay> so Gson can deserialise it despite
 * type erasure.
 */
package com.lorrovex.hyxs.ui.fragment

import com.google.gson.reflect.TypeToken
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.databean.CallHistoryPay

class CallHistoryPayResponseTypeToken : TypeToken<ApiResponse<CallHistoryPay>>()
