/*
 * Lets the user browse cloud drive folders and copy or move a list of items into the folder on
 * screen. show() stores the action, the items and a success callback, then lists the folder on top
 * of folderStack. Tapping a row pushes that folder and reloads, and going back pops it and
 * reloads. The top of the stack is therefore both the folder listed and the destination, and an
 * empty stack means the root, sent as an empty id. The action button sends one request per item,
 * gathers the failures and reports them, while the four show* methods switch the state overlay
 * around each load.
 */
package com.lorrovex.hyxs.ui.popup

import android.view.View
import android.view.animation.Animation
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.drake.net.utils.scopeDialog
import com.drake.net.utils.scopeNetLife
import com.brarelia.spannablex.spannable
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.api.ApiServiceAddress
import com.lorrovex.hyxs.api.Nil
import com.lorrovex.hyxs.api.post
import com.lorrovex.hyxs.api.isSuccess
import com.lorrovex.hyxs.api.json
import com.lorrovex.hyxs.api.throwIfError
import com.lorrovex.hyxs.databean.CloudDriveFile
import com.lorrovex.hyxs.databean.CloudDriveItem
import com.lorrovex.hyxs.databean.major.Student
import com.lorrovex.hyxs.databinding.PopupCloudDriveFolderBinding
import com.lorrovex.hyxs.helper.KvHelper
import com.lorrovex.hyxs.helper.ToastHelper
import java.util.Stack
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig

class CloudDriveFolderPopup(
    private val fragment: Fragment,
) : BasePopupWindow(fragment) {

    /**
     * The action string is sent as the last json argument of each copy or move request: COPY sends
     * "1", CUT sends "0".
     */
    enum class Action(val action: String) {
        COPY("1"), CUT("0")
    }

    /**
     * Read once, when the popup is constructed; its relKey goes into every request.
     */
    private val student: Student = KvHelper.getNowStudent()
    private val adapter = Adapter()

    private lateinit var viewBinding: PopupCloudDriveFolderBinding

    private var action = Action.COPY
    private var actionItem = listOf<CloudDriveItem>()
    /**
     * Holds the folders opened so far, with the current folder on top; an empty stack means the
     * root.
     */
    private val folderStack = Stack<CloudDriveFile.Folder>()
    /**
     * Does nothing until show() replaces it.
     */
    private var callSuccess: () -> Unit = {}
    private val actionName: String
        get() = when (action) {
            Action.COPY -> "复制"
            Action.CUT -> "移动"
        }

    init {
        // The layout is set here, and onViewCreated binds it.
        setContentView(createPopupById(R.layout.popup_cloud_drive_folder))
        setOutSideDismiss(false)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        val view = PopupCloudDriveFolderBinding.bind(contentView)
        viewBinding = view

        // 列表
        viewBinding.rvFolder.layoutManager = LinearLayoutManager(context)
        viewBinding.rvFolder.adapter = adapter
        // The push must come first, because loadFolder and refreshBackArrow both read the top of
        // the stack.
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.data[position]
            folderStack.push(item)
            loadFolder()
            refreshBackArrow()
        }

        // 头部
        viewBinding.tvTitle.text = "我的文件"
        viewBinding.vBack.visibility = View.INVISIBLE
        viewBinding.vBack.setOnClickListener {
            onBack()
        }
        viewBinding.ivClose.setOnClickListener {
            dismiss()
        }

        viewBinding.vNewFolder.setOnClickListener {

        }

        // 底部
        viewBinding.tvAction.setOnClickListener {
            fragment.scopeDialog {
                val errorList = mutableListOf<Pair<CloudDriveItem, String>>()
                // Each launch is joined before the next item starts, so items are sent one at a
                // time in list order. An error raised by throwIfError goes to the handler, which
                // records it with its message, or an empty string if there is none.
                actionItem.forEach { item ->
                    val exceptionHandler =
                        CoroutineExceptionHandler { _, throwable ->
                            errorList.add(item to (throwable.message ?: ""))
                        }
                    val supervisorJob = SupervisorJob()
                    // each item runs on its own job so one failure does not cancel the rest
                    launch(supervisorJob + exceptionHandler) {
                        // Only the endpoint depends on itemIsFolder; both requests take the same
                        // arguments.
                        val response = (if (item.itemIsFolder) {
                            post<ApiResponse<Nil>>(ApiServiceAddress.NetDisk.PUBLIC_COPY_CUT_FOLDER) {
                                json(
                                    it,
                                    student.relKey,
                                    item.itemId,
                                    runCatching { folderStack.peek() }.getOrNull()?.id ?: "",
                                    action.action
                                )
                            }
                        } else {
                            post<ApiResponse<Nil>>(ApiServiceAddress.NetDisk.PUBLIC_COPY_CUT_FILE) {
                                json(
                                    it,
                                    student.relKey,
                                    item.itemId,
                                    runCatching { folderStack.peek() }.getOrNull()?.id ?: "",
                                    action.action,
                                )
                            }
                        }).await()
                        response.throwIfError()
                    }.join()
                }
                // Example: with 3 items and 1 failure, the alert lists that one item and its
                // message in red. Since 1 != 3, the popup then closes and callSuccess runs.
                if (errorList.isEmpty()) {
                    ToastHelper.success("${actionName}成功")
                } else {
                    ShowAlertPopup(context)
                        .setTitle("${actionName}失败")
                        .setContent(spannable {
                            errorList.forEach { errorItem ->
                                text(errorItem.first.itemFixFileName + ": ")
                                color(errorItem.second, ContextCompat.getColor(context, R.color.red_color))
                                newline()
                            }
                        })
                        .goneCancel()
                        .show()
                }
                // The popup stays open only when every item failed.
                if (errorList.size != actionItem.size) {
                    dismiss()
                    callSuccess()
                }
            }
        }
    }

    /**
     * Writes to viewBinding, so it relies on onViewCreated having run. folderStack is not cleared
     * here, so the listing starts at whichever folder is on top.
     */
    fun show(action: Action, item: List<CloudDriveItem>, success: () -> Unit) {
        this.action = action
        this.actionItem = item
        this.callSuccess = success
        // The label combines the action name with "到此", e.g. "复制到此" for COPY.
        viewBinding.tvAction.text = "${actionName}到此"
        // The new-folder button is hidden in this flow.
        viewBinding.vNewFolder.visibility = View.GONE
        loadFolder()
        showPopupWindow()
    }

    /**
     * Slides in from the bottom over 150 ms; the dismiss animation reverses it.
     */
    override fun onCreateShowAnimation(): Animation {
        return AnimationHelper.asAnimation()
            .withTranslation(TranslationConfig.FROM_BOTTOM.duration(150L))
            .toShow()
    }

    override fun onCreateDismissAnimation(): Animation {
        return AnimationHelper.asAnimation()
            .withTranslation(TranslationConfig.TO_BOTTOM.duration(150L))
            .toDismiss()
    }

    // 文件夹加载

    private fun loadFolder() {
        // The loading state covers the list while the request runs, and every outcome below
        // replaces it.
        showLoading()
        // Scoped to the fragment's lifecycle and reads the current stack top when the request is
        // built.
        fragment.scopeNetLife {
            val response = post<ApiResponse<CloudDriveFile>>(ApiServiceAddress.NetDisk.PUBLIC_GET_FILES) {
                // Sends the folder to list: the top folder's id, or an empty string at the root.
                json(
                    it,
                    student.relKey,
                    runCatching { folderStack.peek().id }.getOrElse { "" }
                )
            }.await()
            // One branch clears the adapter and shows the empty state; the other replaces the
            // adapter data with a copy of the returned list.
            if (response.isSuccess || response.data.list.isEmpty()) {
                adapter.setNewInstance(null)
                showEmpty()
            } else {
                adapter.setNewInstance(response.data.list.toMutableList())
                showContent()
            }
        }.finally {
            // finally receives a non-null throwable only when the request failed. The retry then
            // calls loadFolder again for the same stack top.
            if (it != null) {
                showError {
                    loadFolder()
                }
            }
        }
    }

    // 页面状态

    private fun showLoading() {
        // Each show* method sets all four views, so only one state is visible at a time.
        viewBinding.iState.layoutStateMain.visibility = View.VISIBLE
        viewBinding.iState.layoutStateLoading.visibility = View.VISIBLE
        viewBinding.iState.layoutStateEmpty.visibility = View.GONE
        viewBinding.iState.layoutStateError.visibility = View.GONE
    }

    private fun showEmpty() {
        viewBinding.iState.layoutStateMain.visibility = View.VISIBLE
        viewBinding.iState.layoutStateLoading.visibility = View.GONE
        viewBinding.iState.layoutStateEmpty.visibility = View.VISIBLE
        viewBinding.iState.layoutStateError.visibility = View.GONE
    }

    private fun showError(refresh: () -> Unit) {
        viewBinding.iState.layoutStateMain.visibility = View.VISIBLE
        viewBinding.iState.layoutStateLoading.visibility = View.GONE
        viewBinding.iState.layoutStateEmpty.visibility = View.GONE
        viewBinding.iState.layoutStateError.visibility = View.VISIBLE
        viewBinding.iState.layoutStateRefresh.setOnClickListener { refresh() }
    }

    private fun showContent() {
        // Hiding the main overlay lets the RecyclerView behind it show through.
        viewBinding.iState.layoutStateMain.visibility = View.GONE
        viewBinding.iState.layoutStateLoading.visibility = View.GONE
        viewBinding.iState.layoutStateEmpty.visibility = View.GONE
        viewBinding.iState.layoutStateError.visibility = View.GONE
    }

    // 返回

    override fun onBackPressed(): Boolean {
        // At the root, the base class handles back; inside a folder, back moves up one level and
        // returns false.
        if (folderStack.empty()) {
            return super.onBackPressed()
        } else {
            onBack()
            return false
        }
    }

    private fun onBack() {
        // runCatching keeps a pop on an empty stack from throwing; the labels and listing are
        // refreshed either way.
        runCatching {
            folderStack.pop()
        }
        refreshBackArrow()
        loadFolder()
    }

    private fun refreshBackArrow() {
        if (folderStack.empty()) {
            viewBinding.vBack.visibility = View.INVISIBLE
            viewBinding.tvBack.text = ""
            viewBinding.tvTitle.text = "我的文件"
        } else {
            viewBinding.vBack.visibility = View.VISIBLE
            // The back label shows the parent folder's name. The code pops a clone so the real
            // stack is left alone, then peeks at the parent. Example: stack [A, B] gives the label
            // A and the title B. With only [A], the clone's peek throws, so the label falls back
            // to "我的文件".
            viewBinding.tvBack.text =
                runCatching {
                    @Suppress("UNCHECKED_CAST")
                    val clone = folderStack.clone() as Stack<CloudDriveFile.Folder>
                    clone.pop()
                    return@runCatching clone.peek().itemName
                }.getOrElse { "我的文件" }
            viewBinding.tvTitle.text = runCatching { folderStack.peek().itemName }.getOrElse { "" }
        }
    }

    private class Adapter : BaseQuickAdapter<CloudDriveFile.Folder, BaseViewHolder>(
        R.layout.item_popup_cloud_drive_folder
    ) {
        /**
         * Each row shows only the folder's name, and clicks are handled by the listener set in
         * onViewCreated.
         */
        override fun convert(holder: BaseViewHolder, item: CloudDriveFile.Folder) {
            holder.setText(R.id.tv_folder_name, item.itemName)
        }

    }

}
