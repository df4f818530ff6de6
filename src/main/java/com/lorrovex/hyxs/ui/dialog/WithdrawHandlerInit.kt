/*
 * Configures the withdraw request's callbacks. A loading popup is shown at the start and dismissed
 * at the end. Success removes the item at position from the dialog's adapter and shows a toast,
 * while failures show an error toast.
 */
package com.lorrovex.hyxs.ui.dialog

import com.lorrovex.hyxs.api.ApiCallHandler
import com.lorrovex.hyxs.helper.ToastHelper
import com.lorrovex.hyxs.ui.popup.LoadingPopup

class WithdrawHandlerInit(
    private val withdrawLoading: LoadingPopup,
    private val dialog: HomeworkChatBottomDialog,
    private val position: Int
) : (ApiCallHandler<String>) -> Unit {

    override fun invoke(handler: ApiCallHandler<String>) {
        handler.apply {
            onStart {
                withdrawLoading.show()
            }
            onSuccess { data ->
                dialog.getAdapter().removeAt(position)
                ToastHelper.success("撤回成功")
            }
            // Forwards the message to onFailed with code 1, so it produces the same error toast.
            onLoadEnd { message, _ ->
                handler.onFailed?.invoke(1, message)
            }
            onFailed { failCode, error ->
                ToastHelper.error("撤回失败: $failCode , $error")
            }
            onFinish {
                if (withdrawLoading.isShowing) {
                    withdrawLoading.dismiss()
                }
            }
        }
    }
}
