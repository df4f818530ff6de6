/*
 * Pager adapter that registers a caller-supplied fragment list once, at construction, in the given
 * order.
 */
package com.lorrovex.hyxs.ui.adapter

import androidx.fragment.app.Fragment
import com.lorrovex.hyxs.ui.bases.BaseActivity
import app.ui.FragmentTabAdapter

class FragmentPagerAdapter2(
    activity: BaseActivity,
    fragments: List<Fragment>,
) : FragmentTabAdapter(activity) {

    init {
        addFragments(fragments)
    }
}
