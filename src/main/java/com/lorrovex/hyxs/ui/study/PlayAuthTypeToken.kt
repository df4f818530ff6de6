/*
 * Captures the generic type ApiResponse<PlayAuth> for Gson; only code in this module can create
 * it.
 */
package com.lorrovex.hyxs.ui.study

import com.google.gson.reflect.TypeToken
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.databean.PlayAuth

class PlayAuthTypeToken internal constructor() : TypeToken<ApiResponse<PlayAuth>>()
