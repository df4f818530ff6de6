/*
 * Supplies the Gson type for a response that carries a list of UniversityNews items.
 */
package com.lorrovex.hyxs.ui.fragment.homepage

import com.google.gson.reflect.TypeToken
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.api.DataList
import com.lorrovex.hyxs.databean.UniversityNews

class NewsListTypeToken : TypeToken<ApiResponse<DataList<UniversityNews>>>()
