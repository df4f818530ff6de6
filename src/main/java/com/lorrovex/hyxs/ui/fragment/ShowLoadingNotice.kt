/*
 * Callback that puts a fixed loading text into the fragment's notice area.
 */
package com.lorrovex.hyxs.ui.fragment

private class ShowLoadingNotice(private val fragment: ECardLocationFragment) : () -> Unit {
    override fun invoke() {
        fragment.updateNoticeMessage("加载位置中...")
    }
}
