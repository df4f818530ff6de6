/*
 * Feeds a two-page pager with two instances of the same degree fragment, which differ only in a
 * boolean argument.
 */
package com.lorrovex.hyxs.ui.university.adapter

import androidx.fragment.app.Fragment

import com.lorrovex.hyxs.ui.bases.BaseActivity
import com.lorrovex.hyxs.ui.bases.BaseFragmentPagerAdapter
import com.lorrovex.hyxs.ui.university.fragment.SubjectDegreeFragment

class SubjectFragmentAdapter(activity: BaseActivity): BaseFragmentPagerAdapter<Fragment>(activity = activity) {

    init {
        initFragment()
    }


    private fun initFragment() {
        setFragments(mutableListOf<Fragment>().apply {
            // Position 0 gets true and position 1 gets false. What the flag means is decided
            // inside SubjectDegreeFragment.
            add(SubjectDegreeFragment.newInstance(true))
            add(SubjectDegreeFragment.newInstance(false))
        })
    }

}
