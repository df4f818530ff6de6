/*
 * Shows the user's cloud drive as a folder browser, in list or grid form, with a bottom action bar
 * for the checked items and a floating button for uploads. Opening a folder pushes it onto
 * folderStack and saves the current listing on navigationStack; back pops both and shows the saved
 * listing again without a request. Each listing is fetched with a POST and shown through
 * refreshItems, which builds the adapter data from currentFile. In search mode the root level
 * shows search results instead of a listing. Download, rename, copy, cut, delete and move all act
 * on selectedItems, which the adapter's check listener keeps current.
 */
package com.lorrovex.app.ui.fragment

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import auth.CloudDriveAuth
import auth.hasAuth
import auth.partitionByAuth
import com.blankj.utilcode.util.SizeUtils
import com.drake.net.scope.NetCoroutineScope
import com.drake.net.Post
import com.drake.net.utils.scopeDialog
import com.drake.net.utils.scopeNetLife
import com.drake.tooltip.toast
import com.brarelia.spannablex.spannable
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.api.NetDiskApi
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.api.post
import com.lorrovex.hyxs.api.throwIfError
import com.lorrovex.hyxs.api.writeJsonBody
import com.lorrovex.hyxs.databean.CloudDrive
import com.lorrovex.hyxs.databean.CloudDriveFile
import com.lorrovex.hyxs.databean.CloudDriveItem
import com.lorrovex.hyxs.databean.db.CloudDriveDownloadTask
import com.lorrovex.hyxs.helper.AnimationHelper
import com.lorrovex.hyxs.helper.PictureSelectorHelper
import com.luck.picture.lib.config.SelectMimeType
import com.lorrovex.hyxs.ui.activity.function.CloudDriveActivity
import com.lorrovex.hyxs.ui.bases.BaseBindFragment
import com.lorrovex.hyxs.ui.popup.CloudFileMenuPopup
import com.lorrovex.hyxs.ui.popup.ConfirmPopup
import com.lorrovex.hyxs.ui.popup.FileActionPopup
import com.lorrovex.hyxs.ui.popup.FilePickerPopup
import com.lorrovex.hyxs.ui.popup.FolderPickerPopup
import com.lorrovex.hyxs.ui.popup.InputPopup
import com.lorrovex.hyxs.ui.popup.UploadProgressPopup
import app.util.launchIn
import com.lorrovex.hyxs.databean.db.DBManage
import com.lorrovex.hyxs.service.CloudDriveDownloadService
import app.binding.FabListBinding
import app.binding.ImageTextItemBinding2
import java.io.File
import java.util.Stack
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CloudDriveFragment : BaseBindFragment<FabListBinding>() {
    private var searchText = ""
    // Height of the bottom function bar, measured once after layout
    private var functionHeight = 0
    /**
     * Read from the fragment arguments in checkLoginState; when true, the root level shows search
     * results and the floating button is always hidden.
     */
    private var searchModel = false
    /**
     * Holds only the latest search request, so a new search can cancel one still running.
     */
    private var searchJob: NetCoroutineScope? = null
    /**
     * The listing on screen; folders come from its list and files from its fileList, and
     * refreshItems rebuilds the adapter from it.
     */
    private var currentFile: CloudDriveFile? = null
    private var selectedItems: List<CloudDriveItem> = emptyList()
    // Listings of the parent folders, restored when navigating back
    private val navigationStack: Stack<CloudDriveFile?> = Stack<CloudDriveFile?>()
    /**
     * True while the action bar is expanded; getAndSet makes the open and close animations run
     * only when this state changes.
     */
    private var functionVisible: AtomicBoolean = AtomicBoolean(false)
    /**
     * Top is the folder being shown; an empty stack means the root.
     */
    private var folderStack: Stack<CloudDriveFile.Folder> = Stack<CloudDriveFile.Folder>()

    private val folderClickListener = object : CloudDriveActivity.CloudDriveFileAdapter.OnFolderClickListener {
        override fun onFolderClick(isCheckMode: Boolean, folder: CloudDriveFile.Folder, position: Int) {
            // Both stacks are pushed together here and popped together in onBackPressed, so their
            // depths stay equal.
            folderStack.push(folder)
            // Check marks are cleared before the listing is saved, so going back does not show
            // stale selections.
            navigationStack.push(currentFile?.apply {
                list.forEach { it.itemCheck = false }
                fileList.forEach { it.itemCheck = false }
            })
            refreshPath()
            refreshBackVisibility()
            refreshList(true)
        }
    }

    private val fileClickListener = object : CloudDriveActivity.CloudDriveFileAdapter.OnFileClickListener {
        override fun onFileClick(isCheckMode: Boolean, file: CloudDriveFile.File, position: Int) {
            scopeDialog {
                file.openPreview()
            }
        }
    }

    private val checkListener = object : CloudDriveActivity.CloudDriveFileAdapter.OnCheckListener {
        override fun onCheckChanged(checkFile: List<CloudDriveItem>) {
            selectedItems = checkFile
            // An empty selection collapses the action bar and lets refreshBackVisibility restore
            // the floating button hidden when the bar opened.
            if (checkFile.isEmpty()) {
                refreshBackVisibility()
                if (functionVisible.getAndSet(false))
                    AnimationHelper.createHeightAnimator(viewBinding.footerLayout, 100, functionHeight, 0).start()
                return
            }
            if (!functionVisible.getAndSet(true)) {
                AnimationHelper.createHeightAnimator(viewBinding.footerLayout, 100, 0, functionHeight).apply {
                    addListener(object : AnimatorListenerAdapter() {
                        // The floating button is hidden only once the bar has finished expanding.
                        override fun onAnimationEnd(animation: Animator) {
                            viewBinding.fab.isVisible = false
                        }
                    })
                }.start()
            }
            // With one item selected the second and sixth actions (rename, move) are shown and the
            // fifth (delete) is hidden; with several it is the other way round.
            val single = checkFile.size == 1
            viewBinding.secondItem.container.isVisible = single
            viewBinding.fifthItem.container.isGone = single
            viewBinding.sixthItem.container.isVisible = single
        }
    }

    override fun checkLoginState(): Boolean {
        // The flag is read again on every call, so it is set before the base class check runs.
        searchModel = arguments?.getBoolean("args_search_model", false) ?: false
        return super.checkLoginState()
    }

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): FabListBinding {
        return FabListBinding.inflate(layoutInflater, container, false)
    }

    override fun loadData() {
        super.loadData()
        refreshList(true)
    }

    override fun initViews() {
        (viewBinding.recyclerView.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        viewBinding.iconImage.setOnClickListener { toggleLayout() }
        setupListLayout()
        setupActionButton(viewBinding.firstItem, R.drawable.ic_download, "") { handleDownload() }
        setupActionButton(viewBinding.secondItem, R.drawable.ic_rename, "") { handleRename() }
        setupActionButton(viewBinding.thirdItem, R.drawable.ic_copy, "") { handleCopy() }
        setupActionButton(viewBinding.fourthItem, R.drawable.ic_cut, "") { handleCut() }
        setupActionButton(viewBinding.fifthItem, R.drawable.ic_delete, "") { handleDelete() }
        setupActionButton(viewBinding.sixthItem, R.drawable.ic_move_gray, "") { handleMove() }

        viewBinding.fab.setOnClickListener { handleUpload() }
        val layout = viewBinding.footerLayout
        // Posted so it runs after layout, when measuredHeight is known; the bar is then collapsed
        // to zero height and made visible, ready to be animated open.
        layout.post {
            functionHeight = SizeUtils.px2dp(layout.measuredHeight.toFloat())
            layout.layoutParams = (layout.layoutParams as LinearLayout.LayoutParams).apply { height = 0 }
            layout.visibility = View.VISIBLE
            refreshBackVisibility()
        }
        refreshBackVisibility()
    }

    override fun onBackPressed(): Boolean {
        // At the root the call goes to the base class; any exception from it is caught and treated
        // as "not handled".
        return if (navigationStack.empty()) {
            runCatching { super.onBackPressed() }.getOrDefault(false)
        } else {
            adapterOf().clearSelection()
            // The saved listing is shown as is, with no network request; runCatching guards the
            // pops against an empty stack.
            currentFile = runCatching { navigationStack.pop() }.getOrNull()
            runCatching { folderStack.pop() }.getOrNull()
            refreshPath()
            refreshBackVisibility()
            refreshItems()
            true
        }
    }

    /**
     * Starts a new search: clears the selection, the list and both stacks, so results are always
     * shown at the root level.
     */
    fun search(searchText: String) {
        this.searchText = searchText
        searchJob?.cancel()
        searchJob = null
        adapterOf().run {
            clearSelection()
            setNewInstance(null)
        }
        currentFile = null
        navigationStack.clear()
        folderStack.clear()
        refreshPath()
        if (searchText.isNotBlank()) {
            showLoadingView()
            val scope = scopeNetLife {
                // Posts the relKey and the search text to the endpoint from
                // NetDiskApi.createFolder() and shows the returned data as the current listing.
                val response = post<ApiResponse<CloudDriveFile>>(NetDiskApi.createFolder()) { request ->
                    writeJsonBody(request, student.relKey, searchText)
                }.await()
                response.throwIfError()
                currentFile = response.data
                refreshItems()
            }
            scope.finally { e ->
                if (e != null && e !is CancellationException) {
                    showErrorView { refreshList(true) }
                }
            }
            searchJob = scope
            return
        }
        // Blank search text sends no request and just shows the empty view.
        showEmptyView()
    }

    private fun refreshList(loading: Boolean) {
        adapterOf().run {
            clearSelection()
            setNewInstance(null)
        }
        // In search mode at the root, nothing is listed: the last search is re-run, or, if it was
        // blank, the cleared list stays as is.
        if (searchModel && runCatching { folderStack.peek() }.getOrNull() == null) {
            if (searchText.isNotBlank())
                search(searchText)
            return
        }
        // Pass false to refresh after an action without covering the list with the loading view.
        if (loading)
            showLoadingView()
        scopeNetLife {
            // Sends the id of the folder on top of folderStack, or an empty id at the root.
            val response = post<ApiResponse<CloudDriveFile>>(NetDiskApi.listFolder()) { request ->
                writeJsonBody(request, student.relKey, runCatching { folderStack.peek() }.getOrNull()?.id ?: "")
            }.await()
            response.throwIfError()
            currentFile = response.data
            refreshItems()
            refreshBackVisibility()
        }.finally { e ->
            if (e != null) {
                viewBinding.fab.visibility = View.GONE
                showErrorView { refreshList(true) }
            }
        }
    }

    /**
     * Folders are added before files, so they always appear first; an empty result shows the empty
     * view instead of the list.
     */
    private fun refreshItems() {
        adapterOf().setNewInstance(null)
        currentFile?.run {
            adapterOf().setNewInstance(list.toMutableList<CloudDriveItem>())
            adapterOf().addData(fileList.toMutableList())
        }
        if (adapterOf().data.isEmpty()) {
            showEmptyView()
            return
        }
        hideStateViews()
    }

    private fun refreshPath() {
        // For example a stack holding folders A then B gives "/A/B"; an empty stack gives "/".
        viewBinding.titleText.text = "/" + folderStack.toList().filterNotNull().joinToString("/") { it.itemName }
    }

    private fun refreshBackVisibility() {
        // Despite its name this controls the upload button: it shows only outside search mode and
        // inside a folder, matching the root check in handleUpload.
        viewBinding.fab.isVisible = when (searchModel) {
            true -> false
            else -> runCatching { folderStack.peek() }.getOrNull() != null
        }
    }

    private fun handleDownload() {
        // Runs on the IO dispatcher because it writes tasks to the database; UI updates switch
        // back to Main.
        launchIn(Dispatchers.IO) {
            // Items without download permission are left out and only counted, so the user is
            // warned about how many were skipped.
            val (allowed, denied) = partitionByAuth(selectedItems, CloudDriveAuth.AUTH_DOWNLOAD_02)
            val tasks = allowed.map { item ->
                CloudDriveDownloadTask(student.relKey, item.itemDownloadFileName, item.itemId, item.itemInternetUrl, if (item.itemIsFolder) "0" else "1")
            }
            DBManage.db.taskDao().adds(tasks)
            // The service is started after the tasks are stored, so it can pick them up.
            CloudDriveDownloadService.start(requireContext())
            withContext(Dispatchers.Main) {
                adapterOf().clearSelection()
                if (allowed.isNotEmpty())
                    showSuccessToast("${allowed.size}")
                if (denied.isNotEmpty())
                    showWarningToast("${denied.size}")
            }
        }
    }

    private fun handleRename() {
        // Rename works on the first selected item only; the action is shown only when exactly one
        // item is checked.
        val item = selectedItems.firstOrNull() ?: return
        if (hasAuth(item, CloudDriveAuth.AUTH_RENAME_07)) {
            val typeName = if (item.itemIsFolder) "" else ""
            InputPopup(requireContext())
                .setTitleText(typeName)
                .setInputHint(typeName)
                .setInputText(item.itemName)
                .setInputType(InputType.TYPE_CLASS_TEXT)
                .setOnConfirmListener { name ->
                    if (name.isBlank()) return@setOnConfirmListener
                    scopeDialog {
                        post<ApiResponse<Any>>(NetDiskApi.renameFile()) {
                            writeJsonBody(it, student.relKey, item.itemId, name, if (item.itemIsFolder) "0" else "1")
                        }.await().throwIfError()
                        // Reloads the folder so the new name comes from the server.
                        refreshList(false)
                    }
                }.showInput()
            return
        }
        showWarningToast("无重命名权限")
    }

    private fun handleCopy() {
        FolderPickerPopup(this)
            .showTransfer(FolderPickerPopup.TransferAction.COPY, selectedItems) {
                refreshList(false)
            }
    }

    private fun handleCut() {
        // Same as handleCopy, but with the CUT action.
        FolderPickerPopup(this)
            .showTransfer(FolderPickerPopup.TransferAction.CUT, selectedItems) {
                refreshList(false)
            }
    }

    private fun handleMove() {
        val item = selectedItems.firstOrNull() ?: return
        CloudFileMenuPopup(this)
            .showItem(item, viewBinding.titleText.text.toString()) {
                refreshList(false)
            }
        // The selection is cleared right after the popup opens, not when it finishes.
        adapterOf().clearSelection()
    }

    private fun handleDelete() {
        ConfirmPopup(context)
            .setTitleText("${selectedItems.size}")
            .setConfirmText(spannable { "".color(ContextCompat.getColor(requireContext(), R.color.red_main)) })
            .setContent("${(if (selectedItems.size <= 5) selectedItems else selectedItems.take(5)).joinToString("\n") { it.itemFixFileName }}${if (selectedItems.size > 5) "${selectedItems.size}" else ""}")
            .setConfirmListener(object : ConfirmPopup.OnConfirmListener {
                override fun onCancel() {

                }

                override fun onConfirm() {
                    val failures = ArrayList<String>()
                    scopeDialog {
                        // Items are deleted one after another; a failure is recorded by name and
                        // the loop continues with the next item.
                        selectedItems.forEach { item ->
                            runCatching {
                                val request = NetDiskApi.deleteFile()
                                post<ApiResponse<Any>>(request) {
                                    writeJsonBody(it, student.relKey, item.itemId, if (item.itemIsFolder) "0" else "1")
                                }.await().throwIfError()
                            }.onFailure { failures += item.itemFixFileName }
                        }
                        // All failures are reported together in one warning, and the list is
                        // reloaded in every case so it shows what was really deleted.
                        if (failures.isNotEmpty())
                            showWarningToast(failures.joinToString("\n"))
                        refreshList(false)
                    }
                }
            }).showConfirm()
    }

    /**
     * The checks run in order: drive info not yet loaded, a fileSize of exactly 0.0, the root
     * folder, and then upload permission on the current folder; each failed check shows a toast
     * and stops.
     */
    private fun handleUpload() {
        val drive = cloudDriveActivity().cloudDrive
        val folder = runCatching { folderStack.peek() }.getOrNull()
        if (drive == null) {
            toast("网盘信息获取中")
            return
        }
        if (drive.fileSize == 0.0) {
            toast("网盘上传功能已关闭")
            return
        }
        if (folder == null) {
            toast("根目录禁止上传文件")
            return
        }
        if (hasAuth(folder, CloudDriveAuth.AUTH_UPLOAD_12)) {
            FileActionPopup(this).show { operation ->
                when (operation) {
                    FileActionPopup.FileAction.NEW_FOLDER -> {
                        InputPopup(requireContext())
                            .setTitleText("")
                            .setInputHint("请输入文件夹名称")
                            .setInputType(InputType.TYPE_CLASS_TEXT)
                            .setOnConfirmListener {

                            }.showInput()
                    }
                    FileActionPopup.FileAction.IMAGE_VIDEO -> {
                        // Up to 99 images or videos can be picked; each result is turned into a
                        // File from its media path before upload.
                        PictureSelectorHelper.openGallery2(requireActivity(), 99, mediaType = SelectMimeType.ofAll()) { result ->
                            uploadFiles(result.map { File(PictureSelectorHelper.getMediaPath(it)) }, drive, folder)
                        }
                    }
                    FileActionPopup.FileAction.OTHER_FILE -> {
                        // The file picker also allows up to 99 files; an empty selection uploads
                        // nothing.
                        FilePickerPopup(requireContext())
                            .setConfirmListener {
                                if (it.isNotEmpty())
                                    uploadFiles(it, drive, folder)
                            }.setSelectionMode(99, false).showPopupWindow()
                    }
                }
            }
        } else {
            showWarningToast("无该目录文件上传权限")
        }
    }

    private fun uploadFiles(files: List<File>, cloudDrive: CloudDrive, folder: CloudDriveFile.Folder) {
        // Returns before the progress popup is created, so an empty pick shows nothing.
        if (files.isEmpty())
            return
        val failures = ArrayList<Pair<File, String?>>()
        val progressPopup = UploadProgressPopup(this).showForTotal(files.size)
        scopeNetLife {
            // Files are sent one at a time as a multipart form with relKey, parentId and the file;
            // each failure is kept with its error message and the loop goes on.
            files.forEach { file ->
                runCatching {
                    Post<ApiResponse<Any>>("https://203.0.113.10:21000/api/Upload/Directory") {
                        param("relKey", student.relKey)
                        param("parentId", folder.id)
                        param("files", file)
                    }.await().throwIfError()
                }.onFailure { failures += file to it.message }
            }
        }.finally {
            progressPopup.dismiss()
            if (failures.isNotEmpty()) {
                ConfirmPopup(this@CloudDriveFragment)
                    .setTitleText("文件上传失败")
                    .setContent("部分文件获取上传失败:\n${failures.joinToString("\n") { (file, message) ->
                        "${file.name}:  $message"
                    }}")
                    .hideCancel()
                    .showConfirm()
            } else {
                showSuccessToast("")
            }
            refreshList(false)
        }
    }

    private fun toggleLayout() {
        // The icon shows the layout the user can switch to, not the one in use.
        if (viewBinding.recyclerView.layoutManager is GridLayoutManager) {
            setupListLayout()
            viewBinding.iconImage.setImageResource(R.drawable.ic_grid_item)
        } else {
            setupGridLayout()
            viewBinding.iconImage.setImageResource(R.drawable.ic_list_item)
        }
        // A new adapter starts empty and with no selection, so its data is rebuilt from
        // currentFile.
        refreshItems()
    }

    private fun setupGridLayout() {
        viewBinding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 2)
        viewBinding.recyclerView.adapter = CloudDriveActivity.CloudDriveFileAdapter.GridCloudDriveAdapter(folderClickListener, fileClickListener, checkListener)
    }

    private fun setupListLayout() {
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        viewBinding.recyclerView.adapter = CloudDriveActivity.CloudDriveFileAdapter.ListCloudDriveAdapter(folderClickListener, fileClickListener, checkListener)
    }

    private fun setupActionButton(binding: ImageTextItemBinding2, iconRes: Int, text: String, onClickAction: () -> Unit) {
        // The icon and the label get the same tint.
        val color = ContextCompat.getColor(requireContext(), R.color.text_black)
        binding.imageView.setColorFilter(color)
        binding.imageView.setImageResource(iconRes)
        binding.textView.setTextColor(color)
        binding.textView.text = text
        binding.container.setOnClickListener { onClickAction() }
    }

    /**
     * Suspend wrapper that passes this file to openPreview, so it can be called from the
     * scopeDialog block in fileClickListener.
     */
    private suspend fun CloudDriveFile.File.openPreview() {
        openPreview(this)
    }

    private fun cloudDriveActivity(): CloudDriveActivity {
        // The cast throws ClassCastException if the fragment is hosted by any other activity.
        return activity as CloudDriveActivity
    }

    /**
     * Returns whichever list or grid adapter setupListLayout or setupGridLayout installed last;
     * initViews installs the list one first, so this must not be called before initViews.
     */
    internal fun adapterOf(): CloudDriveActivity.CloudDriveFileAdapter {
        @Suppress("UNCHECKED_CAST")
        return viewBinding.recyclerView.adapter as CloudDriveActivity.CloudDriveFileAdapter
    }

    companion object {
        fun newInstance(searchModel: Boolean = false): CloudDriveFragment {
            val fragment = CloudDriveFragment()
            val bundle = Bundle()
            // Stored under the key that checkLoginState reads.
            bundle.putBoolean("args_search_model", searchModel)
            fragment.arguments = bundle
            return fragment
        }
    }
}
