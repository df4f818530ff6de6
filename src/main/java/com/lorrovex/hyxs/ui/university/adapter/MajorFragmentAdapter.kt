/*
 * Supplies a two-page pager for one major, with both pages built from the same key: an info page
 * first, then a university page.
 */
package com.lorrovex.hyxs.ui.university.adapter

import androidx.fragment.app.Fragment

import com.lorrovex.hyxs.ui.bases.BaseActivity
import com.lorrovex.hyxs.ui.bases.BaseFragmentPagerAdapter
import com.lorrovex.hyxs.ui.university.fragment.MajorInfoFragment
import com.lorrovex.hyxs.ui.university.fragment.MajorUniversityFragment

class MajorFragmentAdapter(activity: BaseActivity, val key: String): BaseFragmentPagerAdapter<Fragment>(activity = activity) {
    init {
        // Pages are created during construction, so position 0 is always MajorInfoFragment and
        // position 1 is MajorUniversityFragment.
        initFragment()
    }
    private fun initFragment() {
        setFragments(mutableListOf<Fragment>().apply {
            add(MajorInfoFragment.newInstance(key))
            add(MajorUniversityFragment.newInstance(key))
        })
    }
}
