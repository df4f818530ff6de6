/*
 * Registers the consumption record and consumption analysis fragments as tabs in that order, so
 * tab 0 is records and tab 1 is analysis.
 */
package com.lorrovex.hyxs.ui.adapter

import app.ui.FragmentTabAdapter
import com.lorrovex.app.ui.fragment.ConsumeAnalysisFragment
import com.lorrovex.hyxs.ui.fragment.ConsumeRecordFragment
import com.lorrovex.hyxs.ui.bases.BaseActivity

class MainPagerAdapter2(activity: BaseActivity) : FragmentTabAdapter(activity) {


    init {
        addFragments(
            listOf(
                ConsumeRecordFragment.newInstance(),
                ConsumeAnalysisFragment.newInstance()
            )
        )
    }
}
