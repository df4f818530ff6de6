/*
 * Builds a two-tab pager of MajorCategoryFragment instances; the first is created with true and
 * the second with false.
 */
package app.ui.adapter

import app.ui.FragmentTabAdapter
import app.university.detail.MajorCategoryFragment
import com.lorrovex.hyxs.ui.bases.BaseActivity

class ScoreTypePagerAdapter(
    activity: BaseActivity
) : FragmentTabAdapter(activity) {


    init {
        setupTabs()
    }

    private fun setupTabs() {
        addFragments(
            listOf(
                MajorCategoryFragment.newInstance(true),
                MajorCategoryFragment.newInstance(false)
            )
        )
    }
}
