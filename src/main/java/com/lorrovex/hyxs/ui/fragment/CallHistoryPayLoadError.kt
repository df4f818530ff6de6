/*
 * On a failed package-list load, toasts the first string and shows the empty loading view,
 * ignoring the second.
 */
package com.lorrovex.hyxs.ui.fragment

/**
 * @describe 加载通话记录支付套餐列表失败
 *
 */
private class CallHistoryPayLoadError(val fragment: CallHistoryPayFragment) : (String, String) -> Unit {

    /**
     * 触发回调
     */
    override fun invoke(message: String, second: String) {
        fragment.toastInfo(message)
        fragment.showLoadingViewEmpty()
    }
}
