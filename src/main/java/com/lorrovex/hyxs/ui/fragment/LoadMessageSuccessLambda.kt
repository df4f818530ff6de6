/*
 * Puts a loaded page of messages into the fragment's adapter: index 0 replaces the list, and any
 * other index appends to it.
 */
package com.lorrovex.hyxs.ui.fragment

import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.api.DataList
import com.lorrovex.hyxs.databean.ECardMessage

/**
 * 加载成功
 */
private class LoadMessageSuccessLambda(
    val activity: ECardMessageFragment
) : ((ApiResponse<DataList<ECardMessage>>) -> Unit) {
    override fun invoke(response: ApiResponse<DataList<ECardMessage>>) {
        if (activity.index == 0) {
            activity.adapter.setNewInstance(response.data.list)
        } else {
            activity.adapter.addData(response.data.list)
        }
        // Both paths then complete load-more and hide the loading view.
        activity.adapter.loadMoreModule.loadMoreComplete()
        activity.goneLoadingView()
    }
}
