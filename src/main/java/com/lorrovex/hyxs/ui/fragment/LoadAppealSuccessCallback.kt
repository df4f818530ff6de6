/*
 * Success callback that takes a response holding a list of StudentPunishmentSupplement items and
 * replaces the fragment adapter's contents with that list.
 */
package com.lorrovex.hyxs.ui.fragment

import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.api.DataList
import com.lorrovex.hyxs.databean.StudentPunishmentSupplement

internal class LoadAppealSuccessCallback(val fragment: StudentPunishmentAppealFragment) : (ApiResponse<DataList<StudentPunishmentSupplement>>) -> Unit {
    override fun invoke(it: ApiResponse<DataList<StudentPunishmentSupplement>>) {
        fragment.adapter.setNewInstance(it.data.list)
    }
}
