/*
 * Builds a pager of three university list fragments, created with the indices 0, 1 and 2. All
 * three share the same map flag and achievement key, and they are handed to the tab adapter in
 * that order.
 */
package com.lorrovex.hyxs.ui.adapter

import com.lorrovex.hyxs.ui.bases.BaseActivity
import app.ui.FragmentTabAdapter
import app.university.detail.UniversityListFragment

class AchievementPagerAdapter(
    activity: BaseActivity,
    enableMap: Boolean,
    achievementKey: String
) : FragmentTabAdapter(activity) {

    init {
        // The first argument grows with list order, so the fragment created with 0 is registered
        // first.
        listOf(
            UniversityListFragment.newInstance(
                0,
                enableMap,
                achievementKey
            ),
            UniversityListFragment.newInstance(
                1,
                enableMap,
                achievementKey
            ),
            UniversityListFragment.newInstance(
                2,
                enableMap,
                achievementKey
            )
        ).let {
            addFragments(it)
        }
    }

    companion object
}
