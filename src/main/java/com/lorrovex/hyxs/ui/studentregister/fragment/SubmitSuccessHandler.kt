/*
 * Handles a successful submit: it shows the server message, then either resets the form in place
 * or closes the host activity with an OK result. A null or blank key takes the reset path. That
 * path broadcasts a success tag, empties the old adapter, swaps in a new FormAdapter on the same
 * RecyclerView and marks the fragment as submitted.
 */
package com.lorrovex.hyxs.ui.studentregister.fragment

import com.lorrovex.hyxs.api.ApiCallHandler

/**
 * startSubmit 提交成功回调：
 * 无 key 时重置表单并广播注册成功，否则返回结果并关闭页面
 */
internal class SubmitSuccessHandler(
    private val fragment: StudentRegisterFragment,
    private val apiRequest: ApiCallHandler<String>,
    private val key: String?
) : Function1<String, kotlin.Unit> {

    override fun invoke(result: String) {
        fragment.showSuccessToast(apiRequest.optMessage(result))
        if (key.isNullOrBlank()) {
            com.drake.channel.sendTag("student_independent_register_success")
            fragment.adapter.setNewInstance(null)
            fragment.adapter.removeAllFooterView()
            // The listener is saved before the swap so the new adapter still notifies the same
            // listener.
            val formChangeListener = fragment.adapter.onFormChangeListener
            fragment.adapter = com.lorrovex.hyxs.ui.adapter.FormAdapter(fragment::submitForm)
            fragment.adapter.onFormChangeListener = formChangeListener
            fragment.view!!.findViewById<androidx.recyclerview.widget.RecyclerView>(com.lorrovex.hyxs.R.id.rv_main).adapter =
                fragment.adapter
            fragment.adapter.setEditable(fragment.isAllowedToEdit)
            fragment.isSubmitSuccess = true
        } else {
            fragment.fragmentActivity.setResult(android.app.Activity.RESULT_OK)
            fragment.fragmentActivity.finish()
        }
    }
}
