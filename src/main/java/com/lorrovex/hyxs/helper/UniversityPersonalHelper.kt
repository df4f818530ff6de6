/*
 * Fetches a user's personal settings through an API request run in the caller's coroutine scope,
 * and keeps a local copy as JSON under one key-value store key. Writing null stores an empty
 * string, which the read side treats as no cache.
 */
package com.lorrovex.hyxs.helper

import com.google.gson.Gson
import com.lorrovex.hyxs.api.ApiCallHandler
import com.lorrovex.hyxs.api.ApiExtension
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.api.ApiServiceAddress
import com.lorrovex.hyxs.databean.UniversityUserSettingData
import kotlinx.coroutines.CoroutineScope

object UniversityPersonalHelper {

    /**
     * 获取个人设置
     */
    fun getPersonalSetting(relkey: String, scope: CoroutineScope, handler: ApiCallHandler<ApiResponse<UniversityUserSettingData>>.() -> Unit) {
        // Puts the apiRequest extension on CoroutineScope into scope, passing relkey as the
        // request argument.
        with(ApiExtension) {
            scope.apiRequest(ApiServiceAddress.University.GET_USER_SETTING, relkey, handler = handler)
        }
    }

    fun getPersonalSettingCache(): UniversityUserSettingData? {
        val jsonText = KvHelper.getString("university_personal")
        // Blank text includes the empty string stored when null is cached, so a cleared cache
        // reads back as null.
        if (jsonText.isBlank()) return null
        return Gson().fromJson(jsonText, UniversityUserSettingData::class.java)
    }

    fun setPersonalSettingCache(userSettingData: UniversityUserSettingData?): Boolean {
        // Clearing stores an empty string instead of removing the key; the Boolean is KvHelper's
        // result.
        if (userSettingData == null) return KvHelper.setString("university_personal", "")
        return KvHelper.setString("university_personal", Gson().toJson(userSettingData))
    }
}
