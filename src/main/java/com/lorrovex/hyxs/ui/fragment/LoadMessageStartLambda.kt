/*
 * When a load starts, shows the loading view only for the first page (index 0).
 */
package com.lorrovex.hyxs.ui.fragment

private class LoadMessageStartLambda(
    val activity: ECardMessageFragment
) : (() -> Unit) {
    override fun invoke() {
        if (activity.index == 0) {
            activity.showLoadingView()
        }
    }
}
