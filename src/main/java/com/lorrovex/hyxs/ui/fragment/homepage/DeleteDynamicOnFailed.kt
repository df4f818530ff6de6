/*
 * Failure callback: shows a toast such as "500 , 删除动态失败 , msg", then reports false through call.
 */
package com.lorrovex.hyxs.ui.fragment.homepage

internal class DeleteDynamicOnFailed(
    private val fragment: DynamicFragment,
    private val call: (Boolean) -> Unit
) : (Int, String) -> Unit {

    override fun invoke(code: Int, error: String) {
        fragment.toastError("$code , 删除动态失败 , $error")
        call.invoke(false)
    }
}
