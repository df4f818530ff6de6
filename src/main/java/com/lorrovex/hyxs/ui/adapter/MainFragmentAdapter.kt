/*
 * Supplies the base pager adapter with six top-level fragments, built once when the adapter is
 * constructed for the given activity; nothing in this class changes the list afterwards.
 */
package com.lorrovex.hyxs.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.lorrovex.hyxs.ui.bases.BaseFragmentPagerAdapter
import com.lorrovex.hyxs.ui.fragment.homepage.ChatFragment
import com.lorrovex.hyxs.ui.fragment.homepage.DynamicFragment
import com.lorrovex.hyxs.ui.fragment.homepage.HomepageFragment
import com.lorrovex.hyxs.ui.fragment.homepage.PersonFragment
import com.lorrovex.hyxs.ui.fragment.homepage.StudyFragment
import com.lorrovex.hyxs.ui.fragment.homepage.UniversityChoiceFragment

class MainFragmentAdapter(activity: FragmentActivity) :
    BaseFragmentPagerAdapter<Fragment>(activity) {

    init {
        initFragment()
    }

    private fun initFragment() {
        // Assigns the inherited fragments property a fresh mutable list; each newInstance call
        // makes a new fragment, so every adapter instance holds its own six.
        fragments = mutableListOf(
            HomepageFragment.newInstance(),
            StudyFragment.newInstance(),
            UniversityChoiceFragment.newInstance(),
            ChatFragment.newInstance(),
            DynamicFragment.newInstance(),
            PersonFragment.newInstance()
        )
    }
}
