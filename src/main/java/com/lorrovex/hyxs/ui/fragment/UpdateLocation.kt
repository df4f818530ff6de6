/*
 * Hands a location list response to the fragment's updateLocation, so it can be passed wherever a
 * response callback is expected.
 */
package com.lorrovex.hyxs.ui.fragment

import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.api.DataList
import com.lorrovex.hyxs.databean.ECardMessageLocation

private class UpdateLocation(
    private val fragment: ECardLocationFragment
) : (ApiResponse<DataList<ECardMessageLocation>>) -> Unit {

    override fun invoke(response: ApiResponse<DataList<ECardMessageLocation>>) {
        fragment.updateLocation(response)
    }
}
