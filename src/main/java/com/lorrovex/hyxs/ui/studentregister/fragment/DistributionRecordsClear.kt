/*
 * Handler taking a title and content, both ignored, that resets the fragment's distribution list
 * to empty.
 */
package com.lorrovex.hyxs.ui.studentregister.fragment

internal class DistributionRecordsClear(
    private val fragment: StudentRegisterQueryFragment
) : (String, String) -> Unit {
    override operator fun invoke(title: String, content: String) {
        fragment.distributionList = arrayListOf()
    }
}
