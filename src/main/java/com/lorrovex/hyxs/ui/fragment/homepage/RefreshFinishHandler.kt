/*
 * Ends the homepage pull-to-refresh animation with a 200 ms delay; view!! throws if the fragment
 * has no view.
 */
package com.lorrovex.hyxs.ui.fragment.homepage

import com.lorrovex.hyxs.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * 刷新完成处理函数
 */
class RefreshFinishHandler(private val fragment: HomepageFragment) : () -> Unit {

    override fun invoke() {
        fragment.view!!.findViewById<SmartRefreshLayout>(R.id.srlMain).finishRefresh(200)
    }
}
