/*
 * Builds a tab pager of two fragments, a MajorDetailFragment and a UniversityListFragment2, each
 * created from the same key.
 */
package app.ui.adapter

import app.ui.FragmentTabAdapter
import app.university.detail.MajorDetailFragment
import app.university.detail.UniversityListFragment2
import com.lorrovex.hyxs.ui.bases.BaseActivity

class AdmitBatchPagerAdapter(
    activity: BaseActivity,
    private val key: String
) : FragmentTabAdapter(activity) {

    init {
        setupTabs()
    }

    private fun setupTabs() {
        addFragments(
            listOf(
                MajorDetailFragment.newInstance(key),
                UniversityListFragment2.newInstance(key)
            )
        )
    }
}
