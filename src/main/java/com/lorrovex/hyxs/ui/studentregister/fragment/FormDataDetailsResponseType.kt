/*
 * Subclassing TypeToken keeps the type argument of ApiResponse<FormDataDetails> at runtime, so
 * Gson can parse into it.
 */
package com.lorrovex.hyxs.ui.studentregister.fragment

import com.google.gson.reflect.TypeToken
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.databean.FormDataDetails

class FormDataDetailsResponseType : TypeToken<ApiResponse<FormDataDetails>>() {
}
