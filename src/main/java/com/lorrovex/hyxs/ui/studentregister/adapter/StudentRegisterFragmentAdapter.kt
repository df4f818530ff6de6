/*
 * Builds a pager's pages for one area: a query page, an optional self-registration page, then a
 * web page for the area's memo.
 */
package com.lorrovex.hyxs.ui.studentregister.adapter

import com.lorrovex.hyxs.databean.CodeBS
import com.lorrovex.hyxs.ui.bases.BaseActivity
import com.lorrovex.hyxs.ui.bases.BaseFragment
import com.lorrovex.hyxs.ui.bases.BaseFragmentPagerAdapter
import com.lorrovex.app.ui.fragment.WebPageFragment as WebFragment
import com.lorrovex.hyxs.ui.studentregister.fragment.StudentRegisterFragment
import com.lorrovex.hyxs.ui.studentregister.fragment.StudentRegisterQueryFragment

class StudentRegisterFragmentAdapter(
    activity: BaseActivity,
    private val areaCode: CodeBS,
    private val showSelfRegistration:Boolean
) : BaseFragmentPagerAdapter<BaseFragment>(activity) {

    init {
        initFragment()
    }

    private fun initFragment() {
        val list = mutableListOf<BaseFragment>()
        list.add(StudentRegisterQueryFragment.newInstance(areaCode))
        // With the flag off there are two pages, so the web page moves from position 2 to 1.
        if (showSelfRegistration){
            list.add(StudentRegisterFragment.newInstance(areaCode, true, ""))
        }
        list.add(WebFragment.newInstance(areaCode.codeMemo))
        setFragments(list)
    }

    override fun getItemId(position: Int): Long {
        // Ids come from the fragment's hash code; a position without a fragment uses its index.
        return getAllFragment().getOrNull(position)?.hashCode()?.toLong() ?: position.toLong()
    }


}
