/*
 * Empties the fragment's shared adapter first, then forwards the failure type and message
 * unchanged to the fragment's toastError.
 */
package com.lorrovex.hyxs.ui.studentregister.fragment

/** obtainApprovalRecord 的 onFailed 回调：清空列表，展示错误 Toast。 */
internal class ApprovalRecordFailed(
    private val fragment: StudentRegisterQueryFragment,
) : (Int, String) -> Unit {

    override fun invoke(type: Int, msg: String) {
        fragment.adapter.setNewInstance(null)
        fragment.toastError(type, msg)
    }
}
