/*
 * Ignores both string arguments; passing null to setNewInstance leaves the shared adapter with no
 * items.
 */
package com.lorrovex.hyxs.ui.studentregister.fragment

/** obtainApprovalRecord 的 onLoadEnd 回调：清空审批记录列表。 */
internal class ApprovalRecordCleared(
    private val fragment: StudentRegisterQueryFragment,
) : (String, String) -> Unit {

    override fun invoke(msg: String, extra: String) {
        fragment.adapter.setNewInstance(null)
    }
}
