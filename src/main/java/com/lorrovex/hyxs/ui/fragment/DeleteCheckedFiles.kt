/*
 * Deletes the fragment's checked cloud drive entries from the public drive one request at a time.
 * Failures are collected as (item, message) pairs in the caller's list. When all requests are
 * done, it shows a success toast or an alert that lists each failed name with its message in red.
 * It reloads data if any deletion succeeded.
 */
package com.lorrovex.hyxs.ui.fragment

import androidx.core.content.ContextCompat
import com.brarelia.spannablex.spannable
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.api.ApiServiceAddress
import com.lorrovex.hyxs.api.Nil
import com.lorrovex.hyxs.api.json
import com.lorrovex.hyxs.api.post
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.api.throwIfError
import com.lorrovex.hyxs.databean.CloudDriveItem
import com.lorrovex.hyxs.ui.popup.ShowAlertPopup
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

internal suspend fun CoroutineScope.deleteCheckedFiles(
    fragment: CloudDrivePublicFragment,
    errorList: MutableList<Pair<CloudDriveItem, String>>,
) {
    // Each file is deleted in its own supervisor job; failures are collected instead of cancelling the rest.
    for (item in fragment.checkFiles) {
        // Each job is joined before the loop moves on, so the deletions run one after another. The
        // handler stores an empty message when the throwable has none.
        launch(
            SupervisorJob()+ CoroutineExceptionHandler { _, throwable ->
            errorList.add(item to (throwable.message ?: ""))
        }) {
            post<ApiResponse<Nil>>(ApiServiceAddress.NetDisk.PUBLIC_DELETE) { request ->
                json(
                    request,
                    fragment.student.relKey,
                    item.itemId,
                    if (item.itemIsFolder) "0" else "1"
                )
            }.await().throwIfError()
        }.join()
    }
    if (errorList.isEmpty()) {
        fragment.toastSuccess("删除成功")
    } else {
        // Example: if 1 of 3 items fails, the title gets the "部分" prefix; if all 3 fail, it has
        // none.
        ShowAlertPopup(fragment)
            .setTitle(
                "${if (errorList.size != fragment.checkFiles.size) "部分" else ""}文件删除失败"
            )
            .setContent(spannable {
                errorList.forEach { (failedItem, message) ->
                    (failedItem.itemFixFileName + ": ").text()
                    message.color(ContextCompat.getColor(fragment.requireContext(), R.color.red_color))
                    newline()
                }
            })
            .goneCancel()
            .show()
    }
    // The reload is skipped when every item failed. It is also skipped when nothing was checked,
    // because both sizes are then zero.
    if (errorList.size != fragment.checkFiles.size) {
        fragment.loadData(false)
    }
}
