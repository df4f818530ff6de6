/*
 * Captures the full generic type ApiResponse<FormDataDetails> so Gson can deserialize it despite
 * type erasure.
 */
package com.lorrovex.hyxs.ui.studentregister.fragment

import com.google.gson.reflect.TypeToken
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.databean.FormDataDetails

class FormDataDetailsTypeToken : TypeToken<ApiResponse<FormDataDetails>>()
