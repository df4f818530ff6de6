/*
 * Reacts to a load error with a toast. On the first page (index 0) it shows an error view whose
 * retry calls loadData; otherwise it decrements index and marks load-more as failed.
 */
package com.lorrovex.hyxs.ui.fragment

/**
 * 加载错误
 */
private class LoadMessageErrorLambda(
    val activity: ECardMessageFragment
) : ((Int, String) -> Unit){
    override fun invoke(code: Int, message: String) {
        activity.toastError(code, message)
        if (activity.index == 0) {
            activity.showLoadingErrorView {
                activity.loadData()
            }
        } else {
            activity.index--
            activity.adapter.loadMoreModule.loadMoreFail()
        }
    }
}
