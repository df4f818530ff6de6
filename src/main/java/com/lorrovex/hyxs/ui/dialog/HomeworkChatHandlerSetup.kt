/*
 * Configures the handler that loads the homework chat list into a HomeworkChatBottomDialog. On
 * start it shows the loading state if isShowLoading is set, and on success it fills the adapter
 * and scrolls to the bottom. On load end or failure it shows a toast and switches to the EMPTY or
 * ERROR state.
 */
package com.lorrovex.hyxs.ui.dialog

import com.lorrovex.hyxs.api.ApiCallHandler
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.databean.ApiHomeworkChat
import com.lorrovex.hyxs.helper.ToastHelper

internal class HomeworkChatHandlerSetup(
    private val isShowLoading: Boolean,
    private val dialog: HomeworkChatBottomDialog
) : (ApiCallHandler<ApiResponse<ApiHomeworkChat>>) -> Unit {

    override fun invoke(handler: ApiCallHandler<ApiResponse<ApiHomeworkChat>>) {
        handler.apply {
            onStart {
                if (isShowLoading)
                    dialog.showLoading(HomeworkChatBottomDialog.LoadState.LOADING)
            }
            onSuccess {
                // The response list is reversed, so its last item appears first, and the adapter
                // gets a new mutable list.
                dialog.adapter.setNewInstance(it.data.list.reversed().toMutableList())
                dialog.showLoading(HomeworkChatBottomDialog.LoadState.GONE)
                dialog.toRecyclerViewBottom()
            }
            onLoadEnd { message, _ ->
                ToastHelper.info(message)
                dialog.showLoading(HomeworkChatBottomDialog.LoadState.EMPTY)
            }
            onFailed { code, error ->
                ToastHelper.error("$code , $error")
                dialog.showLoading(HomeworkChatBottomDialog.LoadState.ERROR)
            }
        }
    }
}
