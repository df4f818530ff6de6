/*
 * Pager adapter for class information with two pages, the information fragment and the class
 * dynamic fragment, passed to setFragments in that order on construction.
 */
package com.lorrovex.hyxs.ui.adapter

import androidx.fragment.app.Fragment

import com.lorrovex.hyxs.ui.bases.BaseActivity
import com.lorrovex.hyxs.ui.bases.BaseFragmentPagerAdapter
import com.lorrovex.hyxs.ui.fragment.ClassDynamicFragment
import com.lorrovex.hyxs.ui.fragment.ClassInformationFragment

class ClassInformationFragmentAdapter(activity: BaseActivity) : BaseFragmentPagerAdapter<Fragment>(activity) {
    init {
        setFragments(
            mutableListOf(
                ClassInformationFragment.newInstance(),
                ClassDynamicFragment.newInstance()
            )
        )
    }
}
