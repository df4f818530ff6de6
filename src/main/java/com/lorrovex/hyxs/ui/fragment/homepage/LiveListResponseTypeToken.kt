/*
 * Gson type token carrying ApiResponse<LiveListData>, so parsing keeps both generic levels.
 */
package com.lorrovex.hyxs.ui.fragment.homepage

import com.google.gson.reflect.TypeToken
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.databean.LiveListData

class LiveListResponseTypeToken : TypeToken<ApiResponse<LiveListData>>()
