/*
 * Captures the full generic type ApiResponse<DataList<StudyBean>> so Gson can deserialize it
 * despite type erasure.
 */
package com.lorrovex.hyxs.ui.fragment.homepage

import com.google.gson.reflect.TypeToken
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.api.DataList
import com.lorrovex.hyxs.databean.StudyBean

class StudyResponseTypeToken : TypeToken<ApiResponse<DataList<StudyBean>>>()
