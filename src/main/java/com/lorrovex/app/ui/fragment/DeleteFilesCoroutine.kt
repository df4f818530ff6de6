/*
 * Deletes the selected items one by one, then reports the outcome. Each item runs in its own
 * launched coroutine with a DeleteFailureHandler, so failures are collected into files instead of
 * stopping the loop. The collected list then decides between a success toast and an error popup.
 */
package com.lorrovex.app.ui.fragment

import androidx.core.content.ContextCompat
import com.brarelia.spannablex.SpanDsl
import com.brarelia.spannablex.spannable
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.databean.FileItem
import com.lorrovex.hyxs.ui.popup.ConfirmPopup
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

suspend fun CoroutineScope.deleteFiles(fragment: CloudDriveFragment, files: MutableList<Pair<FileItem, String>>) {
    fragment.getSelectedItems().forEach { item ->
        val handler = SupervisorJob() + DeleteFailureHandler(files, item)
        launch(handler) {apiRequestDispatch(fragment, item)}.join() //每个job使用SupervisorJob，异常时由协程异常处理器捕获，不会取消作用域内其他job
    }
    if (files.isEmpty()) {
        fragment.showToast("删除成功")
    } else {
        // For example, 1 failure out of 3 selected items gives the "部分" prefix, while 3 out of 3
        // gives none.
        val prefix = if (files.size != fragment.getSelectedItems().size) "部分" else ""
        ConfirmPopup(fragment)
            .setTitleText(prefix + "文件删除失败")
            .setSpannableContent(spannable { buildErrorSpans(files, fragment,  this@spannable) })
            .hideCancel().showConfirm()
    }
    // Refreshes only when the failure count differs from the selection size, that is, when some
    // item did not fail.
    if(files.size != fragment.getSelectedItems().size) fragment.refreshAll(false)
}

private fun buildErrorSpans(files: List<Pair<FileItem, String>>, fragment: CloudDriveFragment,dsl: SpanDsl){
    files.forEach {
        dsl.text(it.first.itemFixFileName + ": ")
        dsl.color(it.second, ContextCompat.getColor(fragment.requireContext(), R.color.md_theme_onErrorContainer))
        dsl.newline()
    }
}
