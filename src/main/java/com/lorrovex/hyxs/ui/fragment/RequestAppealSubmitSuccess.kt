/*
 * Handles a successful appeal by showing the response message, updating the fragment's punishment
 * record and triggering both refreshes.
 */
package com.lorrovex.hyxs.ui.fragment

import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.databean.StudentPunishmentAppeal

class RequestAppealSubmitSuccess(private val fragment: StudentPunishmentAppealFragment) : (ApiResponse<StudentPunishmentAppeal>) -> Unit {
    override fun invoke(response: ApiResponse<StudentPunishmentAppeal>) {
        fragment.toastSuccess(response.message)
        // The fields are set and the new appeal is put first in appeals before the two refresh
        // calls.
        fragment.punishmentData.apply {
            this.state = "03"
            this.isAppeal = false
            this.isAppealMessage = true
            (this.appeals as MutableList).add(0, response.data)
            fragment.refreshAppealData()
            fragment.requestToRefreshListActivity()
        }
    }
}
