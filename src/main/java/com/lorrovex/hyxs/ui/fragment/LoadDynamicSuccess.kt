/*
 * Success callback that puts one page of dynamic data into the fragment's adapter.
 */
package com.lorrovex.hyxs.ui.fragment

import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.api.DataList
import com.lorrovex.hyxs.databean.DynamicData

class LoadDynamicSuccess(private val fragment: ClassDynamicFragment) : (ApiResponse<DataList<DynamicData>>) -> Unit {
    override fun invoke(it: ApiResponse<DataList<DynamicData>>) {
        // Index 0 replaces the list, and later pages are appended. Either way, load-more completes
        // and the loading view is hidden.
        if (fragment.index == 0) {
            fragment.adapter.setNewInstance(it.data.list)
        }else{
            fragment.adapter.addData(it.data.list)
        }
        fragment.adapter.loadMoreModule.loadMoreComplete()
        fragment.goneLoadingView()
    }
}
