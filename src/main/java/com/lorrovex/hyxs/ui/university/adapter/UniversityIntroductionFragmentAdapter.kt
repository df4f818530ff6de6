/*
 * Supplies the four pages of a university detail screen, each built from the same UniversityData:
 * introduction, majors, admission batches and enrollment plan, in that order. The pages are filled
 * during construction through setFragments, so every page receives the data object that was passed
 * in.
 */
package com.lorrovex.hyxs.ui.university.adapter

import androidx.fragment.app.Fragment

import com.lorrovex.hyxs.databean.UniversityData
import com.lorrovex.hyxs.ui.bases.BaseActivity
import com.lorrovex.hyxs.ui.bases.BaseFragmentPagerAdapter
import com.lorrovex.hyxs.ui.university.fragment.UniversityAdmitBatchFragment
import com.lorrovex.hyxs.ui.university.fragment.UniversityIntroductionFragment
import com.lorrovex.hyxs.ui.university.fragment.UniversityMajorFragment
import app.university.detail.UniversityPlanFragment

class UniversityIntroductionFragmentAdapter(activity: BaseActivity, private val universityData: UniversityData): BaseFragmentPagerAdapter<Fragment>(activity = activity) {
    init {
        initFragment()
    }

    private fun initFragment() {
        // The order of the list sets the pager positions 0 to 3.
        setFragments(mutableListOf<Fragment>().apply {
            add(UniversityIntroductionFragment.newInstance(universityData))
            add(UniversityMajorFragment.newInstance(universityData))
            add(UniversityAdmitBatchFragment.newInstance(universityData))
            add(UniversityPlanFragment.newInstance(universityData))
        })
    }
}
