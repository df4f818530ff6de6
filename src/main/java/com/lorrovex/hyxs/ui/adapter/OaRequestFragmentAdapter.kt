/*
 * Pager adapter that gives the supplied OaRequestFragment list to BaseFragmentPagerAdapter once,
 * when it is constructed.
 */
package com.lorrovex.hyxs.ui.adapter

import androidx.fragment.app.FragmentActivity

import com.lorrovex.hyxs.ui.bases.BaseActivity
import com.lorrovex.hyxs.ui.bases.BaseFragmentPagerAdapter
import com.lorrovex.hyxs.ui.fragment.OaRequestFragment

class OaRequestFragmentAdapter(activity: BaseActivity, fragments:List<OaRequestFragment>)
    : BaseFragmentPagerAdapter<OaRequestFragment>(activity as FragmentActivity) {
    init {
        setFragments(fragments)
    }
}
