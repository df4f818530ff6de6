/*
 * Subclassing TypeToken keeps the full generic type ApiResponse<VideoPhoneLastNotice> available at
 * runtime. Gson needs this type to parse the response body, because erasure would otherwise drop
 * the type argument.
 */
package com.lorrovex.hyxs.ui.activity

import com.google.gson.reflect.TypeToken
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.databean.VideoPhoneLastNotice

internal class VideoPhoneLastNoticeToken : TypeToken<ApiResponse<VideoPhoneLastNotice>>() {
}
