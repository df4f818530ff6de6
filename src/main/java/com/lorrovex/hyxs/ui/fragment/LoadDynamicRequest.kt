/*
 * Wires the dynamic-list request callbacks to a ClassDynamicFragment. It shows loading on start,
 * hands data to LoadDynamicSuccess, and on an empty reply or a failure updates either the
 * first-page views or the load-more footer. The success, end and failure callbacks first compare
 * the page captured at construction with fragment.index, so replies for a page the fragment has
 * left change nothing. onFinish stops the refresh layout without that check.
 */
package com.lorrovex.hyxs.ui.fragment

import com.lorrovex.hyxs.api.ApiCallHandler
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.api.DataList
import com.lorrovex.hyxs.databean.DynamicData

/** 动态列表请求的回调配置 */
internal class LoadDynamicRequest(
    val isShowLoading: Boolean,
    private val fragment: ClassDynamicFragment
) : (ApiCallHandler<ApiResponse<DataList<DynamicData>>>) -> Unit {

    /** The page this request asks for; an answer for a page that is no longer current is dropped. */
    private val page = fragment.index

    override fun invoke(apiRequest: ApiCallHandler<ApiResponse<DataList<DynamicData>>>) {
        apiRequest.run {
            onStart(ShowLoadingAction(isShowLoading, fragment))
            onSuccess { if (page == fragment.index) LoadDynamicSuccess(fragment)(it) }
            onLoadEnd { _, _ ->
                if (page != fragment.index) return@onLoadEnd
                // 首页为空时显示空视图，否则结束加载更多
                if (fragment.index == 0) {
                    fragment.showLoadingViewEmpty()
                } else {
                    fragment.adapter.loadMoreModule.loadMoreEnd()
                }
            }
            onFailed { code, error ->
                if (page != fragment.index) return@onFailed
                fragment.toastError(code, error)
                if (fragment.index == 0) {
                    fragment.showLoadingErrorView {
                        fragment.loadDynamic(true)
                    }
                } else {
                    // Stepping index back by one, e.g. from 3 to 2 after page 3 fails, also makes
                    // any later callback of this request fail the page check.
                    fragment.index--
                    fragment.adapter.loadMoreModule.loadMoreFail()
                }
            }
            onFinish {
                fragment.finishSmartRefreshLayout()
            }
        }
    }
}
