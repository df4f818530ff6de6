package com.lorrovex.hyxs.ui.fragment

/**
 * @describe 加载通话记录支付套餐列表出错，点击后重新获取
 *
 */
private class CallHistoryPayRetry(val fragment: CallHistoryPayFragment) : (Int, String) -> Unit {

    /**
     * 触发回调
     */
    override fun invoke(first: Int, error: String) {
        fragment.toastError(first, error)
        // The retry click reruns loadData, so a failed load can be repeated any number of times.
        fragment.showLoadingErrorView { fragment.loadData() }
    }
}
