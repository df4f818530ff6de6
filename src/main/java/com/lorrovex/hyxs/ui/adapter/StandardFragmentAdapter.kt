/*
 * Pages a list of fragments through a FragmentStatePagerAdapter. setFragments replaces the list,
 * getCount reports its size, or 0 when it is null, and only the visible page is moved to the
 * resumed lifecycle state.
 */
package com.lorrovex.hyxs.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class StandardFragmentAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(
    fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
) {

    private var fragments: List<Fragment>? = ArrayList()

    fun setFragments(fragments: List<Fragment>) {
        this.fragments = fragments
    }

    override fun getItem(position: Int): Fragment {
        var fragment = fragments?.get(position)
        if (fragment == null) {
            fragment = Fragment()
        }
        return fragment
    }

    override fun getCount(): Int {
        return fragments?.size ?: 0
    }
}
