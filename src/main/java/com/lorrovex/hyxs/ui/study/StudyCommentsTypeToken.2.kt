package com.lorrovex.hyxs.ui.study

import com.google.gson.reflect.TypeToken
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.databean.ApiStudyComments

/**
 * Subclassing keeps the generic type at runtime so gson can build ApiResponse<ApiStudyComments>.
 */
class StudyCommentsTypeToken : TypeToken<ApiResponse<ApiStudyComments>>()
