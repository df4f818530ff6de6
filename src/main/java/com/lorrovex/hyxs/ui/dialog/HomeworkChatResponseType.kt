/*
 * Captures ApiResponse<ApiHomeworkChat> as a Gson TypeToken so its full generic type is available
 * at runtime.
 */
package com.lorrovex.hyxs.ui.dialog

import com.google.gson.reflect.TypeToken
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.databean.ApiHomeworkChat

class HomeworkChatResponseType : TypeToken<ApiResponse<ApiHomeworkChat>>()
