/*
 * Fills a FragmentTabAdapter with a fixed set of six fragments, each built through its newInstance
 * factory when the adapter is constructed.
 */
package com.lorrovex.hyxs.ui.adapter

import androidx.fragment.app.FragmentActivity
import app.ui.FragmentTabAdapter
import com.lorrovex.hyxs.ui.fragment.homepage.ChatListFragment
import com.lorrovex.hyxs.ui.fragment.homepage.HomeFragment
import com.lorrovex.hyxs.ui.fragment.homepage.HomepageFragment
import com.lorrovex.hyxs.ui.fragment.homepage.HomepageFragment2
import com.lorrovex.hyxs.ui.fragment.homepage.UniversityHomeFragment
import com.lorrovex.hyxs.ui.fragment.homepage.UserDynamicFragment

class HomePagerAdapter(activity: FragmentActivity) : FragmentTabAdapter(activity) {

    init {
        initFragments()
    }

    private fun initFragments() {
        // The list goes to addFragments in this order, with HomeFragment first and
        // HomepageFragment2 last, so reordering the list changes that sequence.
        addFragments(
            listOf(
                HomeFragment.newInstance(),
                HomepageFragment.newInstance(),
                UniversityHomeFragment.newInstance(),
                ChatListFragment.newInstance(),
                UserDynamicFragment.newInstance(),
                HomepageFragment2.newInstance()
            )
        )
    }
}
