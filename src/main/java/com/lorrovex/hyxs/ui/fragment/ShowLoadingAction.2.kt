/*
 * Start callback that shows the fragment's loading view only if isShowLoading was true.
 */
package com.lorrovex.hyxs.ui.fragment

/** 显示加载进度 */
class ShowLoadingAction(private val isShowLoading: Boolean, private val fragment: ClassDynamicFragment) : () -> Unit {
    override fun invoke() {
        if (isShowLoading) fragment.showLoadingView()
    }
}
