/*
 * Captures the generic type ApiResponse<ApiStudyComments> so Gson can parse JSON into exactly that
 * type.
 */
package com.lorrovex.hyxs.ui.study

import com.google.gson.reflect.TypeToken
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.databean.ApiStudyComments

class StudyCommentsTypeToken : TypeToken<ApiResponse<ApiStudyComments>>()
