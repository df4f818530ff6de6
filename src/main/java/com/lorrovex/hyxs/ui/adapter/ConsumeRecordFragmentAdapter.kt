/*
 * Pager adapter for consumption records with two pages, the record list and the analysis, passed
 * to setFragments in that order on construction.
 */
package com.lorrovex.hyxs.ui.adapter

import androidx.fragment.app.Fragment

import com.lorrovex.hyxs.ui.bases.BaseActivity
import com.lorrovex.hyxs.ui.bases.BaseFragmentPagerAdapter
import com.lorrovex.hyxs.ui.fragment.ConsumeAnalysisFragment
import com.lorrovex.hyxs.ui.fragment.ConsumeRecordFragment

class ConsumeRecordFragmentAdapter(activity: BaseActivity) : BaseFragmentPagerAdapter<Fragment>(activity) {
    init {
        setFragments(
            mutableListOf(
                ConsumeRecordFragment.newInstance(),
                ConsumeAnalysisFragment.newInstance()
            )
        )
    }
}
