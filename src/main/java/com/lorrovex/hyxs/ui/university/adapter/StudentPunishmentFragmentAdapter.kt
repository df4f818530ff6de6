/*
 * Builds a three-page pager around a single StudentPunishment record, giving the same object to a
 * details page, an appeal page and an execution page in that order. The pages are created once, in
 * the constructor, through setFragments on the base pager adapter.
 */
package com.lorrovex.hyxs.ui.university.adapter

import androidx.fragment.app.Fragment

import com.lorrovex.hyxs.databean.StudentPunishment
import com.lorrovex.hyxs.ui.bases.BaseActivity
import com.lorrovex.hyxs.ui.bases.BaseFragmentPagerAdapter
import com.lorrovex.hyxs.ui.fragment.StudentPunishmentAppealFragment
import com.lorrovex.hyxs.ui.fragment.StudentPunishmentDetailsFragment
import com.lorrovex.hyxs.ui.fragment.StudentPunishmentExecutionFragment

class StudentPunishmentFragmentAdapter(activity: BaseActivity, private val studentPunishment: StudentPunishment)
    : BaseFragmentPagerAdapter<Fragment>(activity = activity) {
    init {
        initFragment()
    }
    private fun initFragment() {
        setFragments(mutableListOf<Fragment>().apply {
            // The order of these adds fixes the tab positions: 0 is details, 1 is appeal and 2 is
            // execution.
            add(StudentPunishmentDetailsFragment.newInstance(studentPunishment = studentPunishment))
            add(StudentPunishmentAppealFragment.newInstance(studentPunishment = studentPunishment))
            add(StudentPunishmentExecutionFragment.newInstance(studentPunishment = studentPunishment))
        })
    }
}
