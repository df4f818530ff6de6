/*
 * Handles a successful news response by caching the list as JSON and then showing that list in the
 * fragment's adapter.
 */
package com.lorrovex.hyxs.ui.fragment.homepage

import com.google.gson.Gson
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.api.DataList
import com.lorrovex.hyxs.databean.UniversityNews
import com.lorrovex.hyxs.helper.KvHelper

/** 获取数据成功处理 **/
internal class GetNewsOnSuccess(private val fragment: UniversityChoiceFragment) :
    (ApiResponse<DataList<UniversityNews>>) -> Unit {
    override fun invoke(it: ApiResponse<DataList<UniversityNews>>) {
        // The list is serialized before display, so the stored copy matches what the adapter
        // receives.
        KvHelper.setString("university_news", Gson().toJson(it.data.list))
        fragment.adapter.setNewInstance(it.data.list)
    }

}
