/*
 * On an error code and message, empties the fragment's distribution list, then passes both to the
 * fragment's toastError.
 */
package com.lorrovex.hyxs.ui.studentregister.fragment

internal class DistributionRecordsError(
    private val fragment: StudentRegisterQueryFragment
) : (Int, String) -> Unit {
    override operator fun invoke(code: Int, error: String) {
        fragment.distributionList = arrayListOf()
        fragment.toastError(code, error)
    }
}
