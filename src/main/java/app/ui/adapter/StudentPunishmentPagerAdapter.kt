/*
 * Builds a three-tab pager for one StudentPunishment and gives the same punishment object to a
 * detail fragment, an appeal fragment and an execute fragment.
 */
package app.ui.adapter

import app.ui.FragmentTabAdapter
import com.lorrovex.hyxs.databean.StudentPunishment
import com.lorrovex.hyxs.ui.bases.BaseActivity
import com.lorrovex.app.ui.fragment.PunishmentDetailFragment
import com.lorrovex.app.ui.fragment.PunishmentExecuteFragment
import com.lorrovex.hyxs.ui.fragment.StudentPunishmentAppealFragment

class StudentPunishmentPagerAdapter(
    activity: BaseActivity,
    private val punishment: StudentPunishment
) : FragmentTabAdapter(activity) {

    /**
     * The punishment property is assigned from the constructor before init runs, so every fragment
     * gets the value that was passed in.
     */
    init {
        setupTabs()
    }

    private fun setupTabs() {
        addFragments(
            listOf(
                PunishmentDetailFragment.newInstance(punishment),
                StudentPunishmentAppealFragment.newInstance(punishment),
                PunishmentExecuteFragment.newInstance(punishment)
            )
        )
    }
}
