/*
 * Ends the fragment's pull-to-refresh once the news request finishes.
 */
package com.lorrovex.hyxs.ui.fragment.homepage

internal class GetNewsOnFinish(private val fragment: UniversityChoiceFragment) : () -> Unit {
    override fun invoke() {
        fragment.finishSmartRefreshLayout()
    }

}
