/*
 * Feeds three UniversityMatchFragment pages to a pager, one per match-type constant. All three
 * share the achievement flag and key given to the constructor.
 */
package com.lorrovex.hyxs.ui.adapter

import com.lorrovex.hyxs.ui.bases.BaseActivity
import com.lorrovex.hyxs.ui.bases.BaseFragmentPagerAdapter
import com.lorrovex.hyxs.ui.university.fragment.UniversityMatchFragment

class UniversityMatchFragmentAdapter constructor(activity: BaseActivity, achievement: Boolean, achievementKey: String) : BaseFragmentPagerAdapter<UniversityMatchFragment>(activity) {

    companion object {
        const val MATCH_TYPE_SECOND = 0

        const val MATCH_TYPE_FIRST = 1

        const val MATCH_TYPE_THREE = 2
    }

    init {
        // The pages are added in the order 0, 1, 2 of the constants, so each page index equals its
        // match type even though the names read second, first, three.
        setFragments(mutableListOf(UniversityMatchFragment.newInstance(MATCH_TYPE_SECOND, achievement, achievementKey),
            UniversityMatchFragment.newInstance(MATCH_TYPE_FIRST, achievement, achievementKey),
            UniversityMatchFragment.newInstance(MATCH_TYPE_THREE, achievement, achievementKey)))
    }
}
