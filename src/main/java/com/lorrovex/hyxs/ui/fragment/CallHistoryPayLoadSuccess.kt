/*
 * On a successful load, replaces the adapter's items with the response's package list, then hides
 * the loading view.
 */
package com.lorrovex.hyxs.ui.fragment

import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.api.DataList
import com.lorrovex.hyxs.databean.CallHistoryPayPackage

/**
 * @describe 成功加载通话记录支付套餐列表
 *
 */
private class CallHistoryPayLoadSuccess(val fragment: CallHistoryPayFragment) :
    (ApiResponse<DataList<CallHistoryPayPackage>>) -> Unit {

    /**
     * 触发回调
     */
    override fun invoke(it: ApiResponse<DataList<CallHistoryPayPackage>>) {
        fragment.adapter.setNewInstance(it.data.list)
        fragment.goneLoadingView()
    }
}
