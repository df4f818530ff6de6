/*
 * Ends the study fragment's pull-to-refresh with a 200 ms delay; view!! throws if the fragment has
 * no view.
 */
package com.lorrovex.hyxs.ui.fragment.homepage

import com.lorrovex.hyxs.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout

internal class GetLiveListFinishRefresh(
    private val fragment: StudyFragment
) : (() -> Unit) {
    override fun invoke() {
        fragment.view!!.findViewById<SmartRefreshLayout>(R.id.srlStudy).finishRefresh(200)
    }
}
