/*
 * Builds the pager's pages for one area code: a student info page, then a web page given the
 * code's codeMemo, with a resident form page inserted between them when showAllItem is true.
 */
package app.adapter

import app.network.request.ResidentFormFragment
import app.network.request.StudentInfoFragment
import app.ui.FragmentTabAdapter
import com.lorrovex.app.ui.fragment.WebPageFragment
import com.lorrovex.hyxs.databean.CodeBS
import com.lorrovex.hyxs.ui.bases.BaseActivity
import com.lorrovex.hyxs.ui.bases.BaseFragment

class AreaCodePagerAdapter(
    activity: BaseActivity, private val areaCode: CodeBS, private val showAllItem: Boolean
) : FragmentTabAdapter(activity) {
    init {
        buildItems()
    }

    private fun buildItems() {
        val list = mutableListOf<BaseFragment>(
            StudentInfoFragment.newInstance(areaCode),
            WebPageFragment.newInstance(areaCode.codeMemo)
        )
        if (showAllItem) list.add(
            1, ResidentFormFragment.newInstance(areaCode, true, "")
        )
        addFragments(list)
    }

    override fun getItemId(position: Int): Long {
        // Uses the fragment's hash code as the item id, falling back to the position when no
        // fragment is at that index.
        return fragments.getOrNull(position)?.hashCode()?.toLong() ?: position.toLong()
    }
}
