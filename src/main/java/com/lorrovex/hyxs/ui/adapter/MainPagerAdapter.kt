/*
 * Registers two fragments with the activity's tab adapter at construction, ClassIntroFragment
 * first and ListFragment second.
 */
package com.lorrovex.hyxs.ui.adapter

import androidx.fragment.app.Fragment
import app.ui.FragmentTabAdapter
import com.lorrovex.hyxs.ui.bases.BaseActivity
import com.lorrovex.app.ui.fragment.ClassIntroFragment
import com.lorrovex.app.ui.fragment.ListFragment

class MainPagerAdapter(activity: BaseActivity) : FragmentTabAdapter(activity) {
    init {
        this.addFragments(listOf<Fragment>(
            ClassIntroFragment.newInstance(),
            ListFragment.newInstance()
        ))
    }
}
