/*
 * Gson type token for reading a JSON reply as ApiResponse<ApiHomeworkChat>.
 */
package com.lorrovex.hyxs.ui.dialog

import com.google.gson.reflect.TypeToken
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.databean.ApiHomeworkChat

class ApiHomeworkChatResponseType : TypeToken<ApiResponse<ApiHomeworkChat>>()
