package com.lorrovex.hyxs.ui.fragment

/**
 * Used as an onStart callback, so it runs on the main thread.
 */
private class DeleteDynamicShowLoading(private val fragment: ClassDynamicFragment) : () -> Unit {

    override fun invoke() {
        fragment.showLoadingDialog("删除动态中...")
    }
}
