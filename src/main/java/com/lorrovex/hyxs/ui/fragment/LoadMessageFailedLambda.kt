/*
 * On an unsuccessful result, the first page (index 0) shows a toast and the empty view, while
 * later pages end load-more; detail is ignored.
 */
package com.lorrovex.hyxs.ui.fragment

/**
 * 加载失败
 */
private class LoadMessageFailedLambda(
    val activity: ECardMessageFragment
) : ((String, String) -> Unit) {
    override fun invoke(message: String, detail: String) {
        if (activity.index == 0) {
            activity.toastInfo(message)
            activity.showLoadingViewEmpty()
        } else {
            activity.adapter.loadMoreModule.loadMoreEnd()
        }
    }
}
