/*
 * Subclassing TypeToken captures the full generic type
 * ApiResponse<DataList<StudentPunishmentSupplement>> for Gson, which erasure would otherwise lose.
 */
package com.lorrovex.hyxs.ui.fragment

import com.google.gson.reflect.TypeToken
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.api.DataList
import com.lorrovex.hyxs.databean.StudentPunishmentSupplement

class AppealSupplementListTypeToken : TypeToken<ApiResponse<DataList<StudentPunishmentSupplement>>>()
