/*
 * Fills the fragment's list adapter from one page request of the dynamic API and drives its
 * load-more state. The page index is captured when the object is built. Each result callback is
 * ignored once the fragment's index has moved on, so a late answer cannot overwrite a newer page.
 */
package com.lorrovex.hyxs.ui.fragment.homepage

import com.google.gson.Gson
import com.lorrovex.hyxs.api.ApiCallHandler
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.api.DataList
import com.lorrovex.hyxs.databean.DynamicData
import com.lorrovex.hyxs.helper.KvHelper

class LoadDynamicRequest(
    private val fragment: DynamicFragment
) : (ApiCallHandler<ApiResponse<DataList<DynamicData>>>) -> Unit {

    /** The page this request asks for; an answer for a page that is no longer current is dropped. */
    private val page = fragment.index

    override fun invoke(apiRequest: ApiCallHandler<ApiResponse<DataList<DynamicData>>>) {
        apiRequest.onSuccess {
            if (page != fragment.index) return@onSuccess
            // Page 0 replaces the list and is cached only when no single user is set. Later pages
            // are appended.
            if (fragment.index == 0) {
                // 未指定单独用户时缓存首页数据
                if (fragment.aloneUserTeaKey.isBlank()) {
                    KvHelper.setString(
                        "dynamic_cache",
                        Gson().toJson(it.data.list)
                    )
                }
                fragment.adapter.setNewInstance(it.data.list)
            } else {
                fragment.adapter.addData(it.data.list)
            }
            fragment.adapter.loadMoreModule.loadMoreComplete()
        }

        apiRequest.onLoadEnd { _, _ ->
            if (page != fragment.index) return@onLoadEnd
            fragment.adapter.loadMoreModule.loadMoreEnd()
        }

        apiRequest.onFailed { _, _ ->
            if (page != fragment.index) return@onFailed
            fragment.adapter.loadMoreModule.loadMoreFail()
            // Rolls the index back so that the next load-more asks for the same page again. For
            // example, a failed page 3 leaves index 2.
            if (fragment.index > 0) fragment.index--
        }

        // onFinish has no page check, so the refresh layout is closed even for a stale request.
        apiRequest.onFinish {
            fragment.finishSmartRefreshLayout()
        }
    }
}
