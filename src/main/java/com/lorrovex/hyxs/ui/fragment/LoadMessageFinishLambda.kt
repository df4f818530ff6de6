/*
 * Finishes the fragment's refresh layout when a load ends.
 */
package com.lorrovex.hyxs.ui.fragment

/**
 * 加载结束
 */
private class LoadMessageFinishLambda(
    val activity: ECardMessageFragment
) : (() -> Unit) {
    override fun invoke() {
        activity.finishSmartRefreshLayout()
    }
}
