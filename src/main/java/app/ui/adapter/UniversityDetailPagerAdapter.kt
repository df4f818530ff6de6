/*
 * Builds a four-tab pager for one university and passes the same UniversityData to the detail,
 * speciality list, admission and plan fragments.
 */
package app.ui.adapter

import app.ui.FragmentTabAdapter
import app.university.detail.UniversityAdmitFragment
import app.university.detail.UniversityDetailFragment
import app.university.detail.UniversityPlanFragment
import app.university.detail.UniversitySpecialityListFragment
import com.lorrovex.hyxs.databean.UniversityData
import com.lorrovex.hyxs.ui.bases.BaseActivity

class UniversityDetailPagerAdapter(
    activity: BaseActivity,
    private val university: UniversityData
) : FragmentTabAdapter(activity) {

    /**
     * The university property is set from the constructor before init runs, so each fragment
     * receives the value that was passed in.
     */
    init {
        setupTabs()
    }

    private fun setupTabs() {
        addFragments(
            listOf(
                UniversityDetailFragment.newInstance(university),
                UniversitySpecialityListFragment.newInstance(university),
                UniversityAdmitFragment.newInstance(university),
                UniversityPlanFragment.newInstance(university)
            )
        )
    }
}
