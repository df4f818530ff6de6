/*
 * Success callback that hands the response's lives list to the fragment's liveListAdapter through
 * setNewInstance.
 */
package com.lorrovex.hyxs.ui.fragment.homepage

import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.databean.LiveListData

internal class GetLiveListOnSuccess(
    private val fragment: StudyFragment
) : ((ApiResponse<LiveListData>) -> Unit) {
    override fun invoke(it: ApiResponse<LiveListData>) {
        fragment.liveListAdapter.setNewInstance(it.data.lives)
    }
}
