/*
 * Lets the user browse a cloud-drive folder tree and pick a destination to copy or move a list of
 * items into. showTransfer stores the action, the items and a callback, then loadFolders posts a
 * list request for the folder on top of folderStack and switches among loading, empty, error and
 * list views. Tapping a row pushes that folder and reloads; the back button and the header back
 * panel pop it, and refreshHeader shows the parent and current names from the stack. Confirm sends
 * one request per item in turn, reports failures, and dismisses and calls back if at least one
 * item succeeded.
 */
package com.lorrovex.hyxs.ui.popup

import android.view.View
import android.view.animation.Animation
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig
import app.binding.ItemCardBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brarelia.spannablex.spannable
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.api.Nil
import com.lorrovex.hyxs.api.NetDiskApi
import com.lorrovex.hyxs.api.isSuccess
import com.lorrovex.hyxs.api.post
import com.lorrovex.hyxs.api.throwIfError
import com.lorrovex.hyxs.api.writeJsonBody
import com.lorrovex.hyxs.databean.CloudDriveFile
import com.lorrovex.hyxs.databean.CloudDriveItem
import com.lorrovex.hyxs.databean.major.Student
import com.lorrovex.hyxs.helper.LocalKvStore
import com.lorrovex.hyxs.helper.ToastHelper
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import razerdp.basepopup.BasePopupWindow
import app.util.launchInFragment
import app.util.launchUntilFragmentEvent
import java.util.Stack

/**
 * 文件夹选择器弹窗
 *
 * 功能：选择目标文件夹，用于复制、移动等操作
 * 特性：
 * - 文件夹导航（进入/返回）
 * - 支持复制/移动操作
 * - 操作状态反馈
 *
 * @property fragment 宿主 Fragment
 */
class FolderPickerPopup(private val fragment: Fragment) : BasePopupWindow(fragment) {

    // ========== 枚举 ==========

    /**
     * 传输操作类型
     */
    enum class TransferAction(val value: String) {
        /**
         * value is the string sent as the last field of each copy or move request body.
         */
        COPY("1"),  // 复制
        CUT("0")    // 移动
    }

    // ========== 依赖 ==========

    private val student: Student = LocalKvStore.nowStudent

    /**
     * Assigned in onViewCreated; the state-view methods, refreshHeader and showTransfer all read
     * it, so they must not run before that.
     */
    private lateinit var viewBinding: ItemCardBinding
    /**
     * Holds the folders of the level on screen; the row click reads data[position] from it.
     */
    private val adapter = FolderAdapter()

    // ========== 状态 ==========

    /** 当前操作类型 */
    private var action: TransferAction = TransferAction.COPY

    /** 待操作的文件列表 */
    private var items: List<CloudDriveItem> = emptyList()

    /** 文件夹导航栈 */
    private val folderStack = Stack<CloudDriveFile.Folder>()

    /** 操作成功回调 */
    private var onSuccess: () -> Unit = {}

    /**
     * Outside taps do not close the popup; it closes through the close icon, the default back
     * handling at root, or a confirm where at least one item succeeded.
     */
    init {
        setContentView(createPopupById(R.layout.item_card))
        setOutSideDismiss(false)
    }

    // ========== 九、数据加载 ==========

    /**
     * 加载当前目录的文件夹列表
     *
     * 无数据时显示空状态，失败时显示错误页面
     */
    private fun loadFolders() {
        showLoadingState()

        // finally gets a non-null argument when the block did not complete normally, which
        // switches to the error view with a retry that reruns loadFolders.
        fragment.launchUntilFragmentEvent {
            // peek on an empty Stack throws, so runCatching turns the root level into an empty
            // parent id.
            val res = post<ApiResponse<CloudDriveFile>>(NetDiskApi.listFolder()) { request ->
                // 根目录时父级 id 为空
                writeJsonBody(request, student.relKey, runCatching { folderStack.peek().id }.getOrDefault(""))
            }.await()

            if (res.isSuccess || res.data.list.isEmpty()) {
                adapter.setNewInstance(null)
                showEmptyState()
            } else {
                // A fresh mutable copy is handed to the adapter, replacing the previous level's
                // rows.
                adapter.setNewInstance(res.data.list.toMutableList())
                hideAllStates()
            }
        }.finally {
            if (it != null) {
                showErrorState { loadFolders() }
            }
        }
    }

    // ========== 状态视图 ==========

    /**
     * 隐藏所有状态视图，显示列表
     */
    private fun hideAllStates() {
        // third is set in every non-list state and cleared only here; second, container and first
        // mark loading, empty and error respectively.
        viewBinding.headerSection.apply {
            third.isVisible = false
            second.isVisible = false
            container.isVisible = false
            first.isVisible = false
        }
    }

    /**
     * 显示空状态
     */
    private fun showEmptyState() {
        viewBinding.headerSection.apply {
            third.isVisible = true
            second.isVisible = false
            container.isVisible = true
            first.isVisible = false
        }
    }

    /**
     * 显示错误状态，支持重试
     */
    private fun showErrorState(action: () -> Unit) {
        viewBinding.headerSection.apply {
            third.isVisible = true
            second.isVisible = false
            container.isVisible = false
            first.isVisible = true

            // Setting a listener replaces the previous one, so only the latest retry action is
            // bound.
            label.setOnClickListener { action() }
        }
    }

    /**
     * 显示加载状态
     */
    private fun showLoadingState() {
        viewBinding.headerSection.apply {
            third.isVisible = true
            second.isVisible = true
            container.isVisible = false
            first.isVisible = false
        }
    }

    // ========== Header 更新 ==========

    /**
     * 刷新顶部导航栏
     *
     * 根据当前文件夹层级更新标题显示
     */
    @Suppress("UNCHECKED_CAST")
    private fun refreshHeader() {
        // 空文件夹层
        val root = folderStack.empty()

        // 根目录时隐藏返回按钮，显示"我的文件"
        if (root) {
            // isInvisible keeps the back panel's layout space, so the titles do not shift between
            // root and sub-levels.
            viewBinding.panelOne.isInvisible = true
            viewBinding.textTwo.text = ""
            viewBinding.textThree.text = "我的文件"
            return
        }

        // 显示返回按钮
        viewBinding.panelOne.isVisible = true

        // 安全获取上一级文件夹名
        val parent = kotlin.runCatching {
            (folderStack.clone() as Stack<CloudDriveFile.Folder>).apply { pop() }.peek().itemName
        }
        // Cloning and popping reads the second-from-top entry without touching the real stack: for
        // stack [A, B] this shows A; for [A] the clone is empty after pop, peek throws and the
        // root title is used.
        viewBinding.textTwo.text = parent.getOrDefault("我的文件")

        // 安全获取当前文件夹名
        val current = kotlin.runCatching {
            folderStack.peek().itemName
        }
        viewBinding.textThree.text = current.getOrDefault("")
    }

    // ========== 弹窗生命周期 ==========

    override fun onCreateShowAnimation(): Animation {
        // Slides in from the bottom over 150 ms; the dismiss animation mirrors it.
        return AnimationHelper.asAnimation()
            .withTranslation(TranslationConfig.FROM_BOTTOM.duration(150))
            .toShow()
    }

    override fun onCreateDismissAnimation(): Animation {
        return AnimationHelper.asAnimation()
            .withTranslation(TranslationConfig.TO_BOTTOM.duration(150))
            .toDismiss()
    }

    /**
     * 弹窗创建后初始化视图
     */
    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)

        viewBinding = ItemCardBinding.bind(contentView)

        viewBinding.listView.apply {
            layoutManager = LinearLayoutManager(this@FolderPickerPopup.context)
            adapter = this@FolderPickerPopup.adapter
        }

        // 列表项点击：进入子文件夹
        adapter.setOnItemClickListener { _, _, position ->
            val folder = adapter.data[position]
            // The push must come before loadFolders, because the request reads the new top as its
            // parent id.
            folderStack.push(folder)
            loadFolders()
            refreshHeader()
        }

        // Header 初始化
        viewBinding.apply {
            textThree.text = "我的文件"
            panelOne.isInvisible = true

            // 返回按钮点击监听
            panelOne.setOnClickListener { goBack() }
            // 关闭按钮
            imageView.setOnClickListener { dismiss() }
            // 新建文件夹（无操作）
            panelTwo.setOnClickListener { }
            // 确认操作：逐项复制/移动并收集失败项，
            // 全部成功时提示成功，否则列出失败原因；至少一项成功时关闭弹窗并回调
            textOne.setOnClickListener {
                // Items are handled one at a time: each child is joined before the next one is
                // launched.
                fragment.launchInFragment {
                    val failedItems = mutableListOf<Pair<CloudDriveItem, String>>()

                    items.forEach { item ->
                        val handler = CoroutineExceptionHandler { _, throwable ->
                            failedItems += item to (throwable.message ?: "")
                        }

                        // A new SupervisorJob detaches the child from the outer coroutine, so a
                        // thrown error reaches the handler and is recorded with its message, or an
                        // empty string if it has none, instead of cancelling the remaining items.
                        launch(SupervisorJob() + handler) {
                            // 判断是文件夹还是文件
                            val deferred = if (item.itemIsFolder) {
                                // Folders go to moveFile and files to copyFile; both bodies carry
                                // relKey, item id, target folder id (empty at root) and action
                                // value.
                                post<ApiResponse<Nil>>(NetDiskApi.moveFile()) { request ->
                                    writeJsonBody(
                                        request,
                                        student.relKey,
                                        item.itemId,
                                        runCatching { folderStack.peek() }.getOrNull()?.id ?: "",
                                        action.value
                                    )
                                }
                            } else {
                                post<ApiResponse<Nil>>(NetDiskApi.copyFile()) { request ->
                                    writeJsonBody(
                                        request,
                                        student.relKey,
                                        item.itemId,
                                        runCatching { folderStack.peek() }.getOrNull()?.id ?: "",
                                        action.value
                                    )
                                }
                            }
                            val res = deferred.await()
                            // An error response becomes an exception here, which the handler
                            // records as a failed item.
                            res.throwIfError()
                        }.join()
                    }

                    // 全部成功
                    if (failedItems.isEmpty()) {
                        val message = getActionText() + "成功"
                        ToastHelper.showSuccess(message)
                    }
                    // 部分失败
                    else {
                        val message = getActionText() + "失败"

                        // Builds one line per failure, the file name followed by the reason in
                        // red.
                        val content = spannable {
                            failedItems.forEach { (failedItem, reason) ->
                                (failedItem.itemFixFileName + ": ").text()
                                reason.color(ContextCompat.getColor(context, R.color.md_red_500))
                                newline()
                            }
                        }

                        ConfirmPopup(context)
                            .setTitleText(message)
                            .setSpannableContent(content)
                            .hideCancel()
                            .showConfirm()
                    }

                    // 至少一项成功时关闭弹窗并回调
                    if (failedItems.size != items.size) {
                        // Example: three items with one failure show the failure dialog and still
                        // dismiss, since 1 differs from 3; with an empty item list the success
                        // toast shows but 0 equals 0, so the popup stays open.
                        dismiss()
                        onSuccess()
                    }
                }
            }
        }
    }

    // ========== 导航操作 ==========

    /**
     * 返回键：非根目录时返回上一级
     */
    override fun onBackPressed(): Boolean {
        // At root the default back handling applies; inside a folder, back only moves up one
        // level.
        if (folderStack.empty()) {
            return super.onBackPressed()
        }

        // 出栈并返回上一级
        goBack()
        return false
    }

    /**
     * 返回上一级目录
     *
     * 弹出当前文件夹，刷新列表和顶部导航。
     * 根目录时安全处理空栈异常。
     */
    private fun goBack() {
        // runCatching swallows the empty-stack exception if this runs at root, leaving the stack
        // empty.
        runCatching(folderStack::pop)
        refreshHeader()
        loadFolders()
    }

    /**
     * 获取操作文本
     */
    private fun getActionText(): String {
        return when (action) {
            TransferAction.COPY -> "复制"
            TransferAction.CUT -> "移动"
        }
    }

    // ========== 公开 API ==========

    /**
     * 显示传输弹窗（复制/移动）
     *
     * @param action 操作类型（复制/移动）
     * @param item 待操作的文件列表
     * @param success 操作成功回调
     */
    fun showTransfer(action: TransferAction, item: List<CloudDriveItem>, success: () -> Unit) {
        this.action = action
        this.items = item
        this.onSuccess = success

        // For example COPY gives the label "复制到此".
        viewBinding.textOne.text = getActionText() + "到此"
        viewBinding.panelTwo.isVisible = false

        // Loading starts before the popup is shown, so it opens in the loading view.
        loadFolders()
        showPopupWindow()
    }

    /**
     * 文件夹适配器
     */
    private class FolderAdapter : BaseQuickAdapter<CloudDriveFile.Folder, BaseViewHolder>(R.layout.item_folders) {

        override fun convert(holder: BaseViewHolder, item: CloudDriveFile.Folder) {
            // Binds only the folder name into the folderName view of item_folders.
            holder.setText(R.id.folderName, item.itemName)
        }
    }
}
