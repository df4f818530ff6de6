/*
 * Captures ApiResponse<DataList<StudyBean>> as a TypeToken so gson keeps the generic type when
 * parsing.
 */
package com.lorrovex.hyxs.ui.fragment.homepage

import com.google.gson.reflect.TypeToken
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.api.DataList
import com.lorrovex.hyxs.databean.StudyBean

class StudyResponseType : TypeToken<ApiResponse<DataList<StudyBean>>>()
