package com.lorrovex.app.ui.fragment

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.os.Bundle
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
import com.drake.net.utils.scopeDialog
import com.drake.net.utils.scopeNetLife
import com.drake.tooltip.toast
import com.brarelia.spannablex.spannable
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.api.NetDiskApi
import com.lorrovex.hyxs.api.getData
import com.lorrovex.hyxs.api.throwIfError
import com.lorrovex.hyxs.api.writeJsonBody
import com.lorrovex.hyxs.databean.CloudDrive
import com.lorrovex.hyxs.databean.CloudDriveFile
import com.lorrovex.hyxs.databean.CloudDriveItem
import com.lorrovex.hyxs.databean.db.CloudDriveDownloadTask
import com.lorrovex.hyxs.helper.AnimationHelper
import com.lorrovex.hyxs.helper.PictureSelectorHelper
import com.lorrovex.hyxs.ui.activity.function.CloudDriveActivity
import com.lorrovex.hyxs.ui.bases.BaseBindFragment
import com.lorrovex.hyxs.ui.popup.CloudFileMenuPopup
import com.lorrovex.hyxs.ui.popup.ConfirmPopup
import com.lorrovex.hyxs.ui.popup.FileActionPopup
import com.lorrovex.hyxs.ui.popup.FilePickerPopup
import com.lorrovex.hyxs.ui.popup.FolderPickerPopup
import com.lorrovex.hyxs.ui.popup.InputPopup
import com.lorrovex.hyxs.ui.popup.UploadProgressPopup
import core.AppDownloadManager
import core.launchGlobal
import app.binding.FabListBinding
import databinding.ImageTextItemBinding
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
    private var searchModel = false
    private var searchJob: NetCoroutineScope? = null
    private var currentFile: CloudDriveFile? = null
    private var selectedItems: List<CloudDriveItem> = emptyList()
    // Listings of the parent folders, restored when navigating back
    private val navigationStack: Stack<CloudDriveFile?> = Stack<CloudDriveFile?>()
    private var functionVisible: AtomicBoolean = AtomicBoolean(false)
    private var folderStack: Stack<CloudDriveFile.Folder> = Stack<CloudDriveFile.Folder>()

    private val folderClickListener = object : CloudDriveActivity.CloudDriveAdapter.OnFolderClickListener {
        override fun onFolderClick(isCheckMode: Boolean, folder: CloudDriveFile.Folder, position: Int) {
            folderStack.push(folder)
            navigationStack.push(currentFile?.apply {
                list.forEach { it.itemCheck = false }
                fileList.forEach { it.itemCheck = false }
            })
            refreshPath()
            refreshBackVisibility()
            refreshList(true)
        }
    }

    private val fileClickListener = object : CloudDriveActivity.CloudDriveAdapter.OnFileClickListener {
        override fun onFileClick(isCheckMode: Boolean, file: CloudDriveFile.File, position: Int) {
            scopeDialog {
                file.openPreview()
            }
        }
    }

    private val checkListener = object : CloudDriveActivity.CloudDriveAdapter.OnCheckListener {
        override fun onCheckChanged(checkFile: List<CloudDriveItem>) {
            selectedItems = checkFile
            if (checkFile.isEmpty()) {
                refreshBackVisibility()
                if (functionVisible.getAndSet(false))
                    AnimationHelper.animateHeight(viewBinding.vFunction, 100, functionHeight, 0).start()
                return
            }
            if (!functionVisible.getAndSet(true)) {
                AnimationHelper.animateHeight(viewBinding.vFunction, 100, 0, functionHeight).apply {
                    addListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            viewBinding.fabUpload.isVisible = false
                        }
                    })
                }.start()
            }
            val single = checkFile.size == 1
            viewBinding.iRename.vContainer.isVisible = single
            viewBinding.iDelete.vContainer.isGone = single
            viewBinding.iMore.vContainer.isVisible = single
        }
    }

    override fun isInvalidate(): Boolean {
        searchModel = arguments?.getBoolean("args_search_model", false) ?: false
        return super.isInvalidate()
    }

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): FabListBinding {
        return FabListBinding.inflate(layoutInflater, container, false)
    }

    override fun loadData() {
        super.loadData()
        refreshList(true)
    }

    override fun initViews() {
        (viewBinding.rvList.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        viewBinding.ivLayout.setOnClickListener { toggleLayout() }
        setupListLayout()
        setupActionButton(viewBinding.iDownload, R.drawable.ic_download, "") { handleDownload() }
        setupActionButton(viewBinding.iRename, R.drawable.ic_rename, "") { handleRename() }
        setupActionButton(viewBinding.iCopy, R.drawable.ic_copy, "") { handleCopy() }
        setupActionButton(viewBinding.iCut, R.drawable.ic_cut, "") { handleCut() }
        setupActionButton(viewBinding.iDelete, R.drawable.ic_delete, "") { handleDelete() }
        setupActionButton(viewBinding.iMore, R.drawable.ic_move_gray, "") { handleMove() }

        viewBinding.fabUpload.setOnClickListener { handleUpload() }
        val layout = viewBinding.vFunction
        layout.post {
            functionHeight = SizeUtils.px2dp(layout.measuredHeight.toFloat())
            layout.layoutParams = (layout.layoutParams as LinearLayout.LayoutParams).apply { height = 0 }
            layout.visibility = View.VISIBLE
            refreshBackVisibility()
        }
        refreshBackVisibility()
    }

    override fun onBackPressed(): Boolean {
        return if (navigationStack.empty()) {
            runCatching { super.onBackPressed() }.getOrDefault(false)
        } else {
            adapterOf().clearCheck()
            currentFile = runCatching { navigationStack.pop() }.getOrNull()
            runCatching { folderStack.pop() }.getOrNull()
            refreshPath()
            refreshBackVisibility()
            refreshItems()
            true
        }
    }

    fun search(searchText: String) {
        this.searchText = searchText
        searchJob?.cancel()
        searchJob = null
        adapterOf().run {
            clearCheck()
            setNewInstance(null)
        }
        currentFile = null
        navigationStack.clear()
        folderStack.clear()
        refreshPath()
        if (searchText.isNotBlank()) {
            showLoadingView()
            val scope = scopeNetLife {
                val response = getData<CloudDriveFile>(NetDiskApi.createFolder()) { request ->
                    writeJsonBody(request, currentDrive().relKey, searchText)
                }.await()
                response.throwIfError()
                currentFile = response.data
                refreshItems()
            }
            scope.finally { e ->
                if (e != null && e !is CancellationException) {
                    showNetAbnormalView { refreshList(true) }
                }
            }
            searchJob = scope
            return
        }
        showEmptyView()
    }

    private fun refreshList(loading: Boolean) {
        adapterOf().run {
            clearCheck()
            setNewInstance(null)
        }
        if (searchModel && runCatching { folderStack.peek() }.getOrNull() == null) {
            if (searchText.isNotBlank())
                search(searchText)
            return
        }
        if (loading)
            showLoadingView()
        scopeNetLife {
            val response = getData<CloudDriveFile>(NetDiskApi.listFolder()) { request ->
                writeJsonBody(request, currentDrive().relKey, runCatching { folderStack.peek() }.getOrNull()?.id ?: "")
            }.await()
            response.throwIfError()
            currentFile = response.data
            refreshItems()
            refreshBackVisibility()
        }.finally { e ->
            if (e != null) {
                viewBinding.fabUpload.visibility = View.GONE
                showNetAbnormalView { refreshList(true) }
            }
        }
    }

    private fun refreshItems() {
        adapterOf().setNewInstance(null)
        currentFile?.run {
            adapterOf().setNewInstance(list.toMutableList())
            adapterOf().addData(fileList.toMutableList())
        }
        if (adapterOf().data.isEmpty()) {
            showEmptyView()
            return
        }
        hideStateViews()
    }

    private fun refreshPath() {
        viewBinding.tvPath.text = "/" + folderStack.toList().filterNotNull().joinToString("/") { it.itemName }
    }

    private fun refreshBackVisibility() {
        viewBinding.fabUpload.isVisible = when (searchModel) {
            true -> false
            else -> runCatching { folderStack.peek() }.getOrNull() != null
        }
    }

    private fun handleDownload() {
        launchGlobal {
            val (allowed, denied) = partitionByAuth(selectedItems, CloudDriveAuth.AUTH_DOWNLOAD_02)
            val tasks = allowed.map { item ->
                CloudDriveDownloadTask(currentDrive().relKey, item.itemDownloadFileName, item.itemId, item.itemInternetUrl, if (item.itemIsFolder) "0" else "1")
            }
            AppDownloadManager.getInstance().db.enqueue(tasks)
            withContext(Dispatchers.Main) {
                adapterOf().clearCheck()
                if (allowed.isNotEmpty())
                    showSuccess("${allowed.size}")
                if (denied.isNotEmpty())
                    showWarning("${denied.size}")
            }
        }
    }

    private fun handleRename() {
        val item = selectedItems.firstOrNull() ?: return
        if (hasAuth(item, CloudDriveAuth.AUTH_RENAME_07)) {
            val typeName = if (item.itemIsFolder) "" else ""
            InputPopup(requireContext())
                .setTitle(typeName)
                .setHint(typeName)
                .setText(item.itemName)
                .setInputType(1)
                .setAutoFocus(true)
                .setOnConfirmListener { name ->
                    if (name.isBlank()) return@setOnConfirmListener
                    scopeDialog {
                        getData<Any>(NetDiskApi.renameFolderFile()) {
                            writeJsonBody(it, item.itemId, name)
                        }.await().throwIfError()
                        refreshList(false)
                    }
                }.show()
            return
        }
        showWarning("无重命名权限")
    }

    private fun handleCopy() {
        FolderPickerPopup(this)
            .show(FolderPickerPopup.TransferAction.COPY, selectedItems) {
                refreshList(false)
            }
    }

    private fun handleCut() {
        FolderPickerPopup(this)
            .show(FolderPickerPopup.TransferAction.CUT, selectedItems) {
                refreshList(false)
            }
    }

    private fun handleMove() {
        val item = selectedItems.firstOrNull() ?: return
        CloudFileMenuPopup(this)
            .show(item, viewBinding.tvPath.text.toString()) {
                refreshList(false)
            }
        adapterOf().clearCheck()
    }

    private fun handleDelete() {
        ConfirmPopup(context)
            .setTitle("${selectedItems.size}")
            .setMessage(spannable { "".color(ContextCompat.getColor(requireContext(), R.color.red_main)) })
            .setContent("${(if (selectedItems.size <= 5) selectedItems else selectedItems.take(5)).joinToString("\n") { it.itemFixFileName }}${if (selectedItems.size > 5) "${selectedItems.size}" else ""}")
            .setOnConfirmListener(object : ConfirmPopup.OnConfirmListener {
                override fun onCancel() {

                }

                override fun onConfirm() {
                    val failures = ArrayList<String>()
                    scopeDialog {
                        selectedItems.forEach { item ->
                            runCatching {
                                val request = if (item.itemIsFolder) NetDiskApi.deleteFolder() else NetDiskApi.deleteFile()
                                getData<Any>(request) {
                                    writeJsonBody(it, currentDrive().relKey, item.itemId)
                                }.await().throwIfError()
                            }.onFailure { failures += item.itemFixFileName }
                        }
                        if (failures.isNotEmpty())
                            showWarning(failures.joinToString("\n"))
                        refreshList(false)
                    }
                }
            }).show()
    }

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
                            .setTitle("")
                            .setHint("请输入文件夹名称")
                            .setInputType(1)
                            .setAutoFocus(true)
                            .setOnConfirmListener {

                            }.show()
                    }
                    FileActionPopup.FileAction.IMAGE_VIDEO -> {
                        PictureSelectorHelper.selectMedia(requireActivity(), 99) { result ->
                            uploadFiles(result.map { File(PictureSelectorHelper.getPath(it)) }, drive, folder)
                        }
                    }
                    FileActionPopup.FileAction.OTHER_FILE -> {
                        FilePickerPopup(requireContext())
                            .setOnSelectListener {
                                if (it.isNotEmpty())
                                    uploadFiles(it, drive, folder)
                            }.setMaxSelect(99, false).showPopupWindow()
                    }
                }
            }
        } else {
            showWarning("无该目录文件上传权限")
        }
    }

    private fun uploadFiles(files: List<File>, cloudDrive: CloudDrive, folder: CloudDriveFile.Folder) {
        if (files.isEmpty())
            return
        val failures = ArrayList<Pair<File, String?>>()
        val progressPopup = UploadProgressPopup(this).setTotal(files.size)
        scopeNetLife {
            files.forEach { file ->
                runCatching {
                    getData<Any>(NetDiskApi.uploadFile()) {
                        param("relKey", cloudDrive.relKey)
                        param("parentId", folder.id)
                        param("files", file)
                    }.await().throwIfError()
                }.onFailure { failures += file to it.message }
            }
        }.finally {
            progressPopup.dismiss()
            if (failures.isNotEmpty()) {
                ConfirmPopup(this@CloudDriveFragment)
                    .setTitle("文件上传失败")
                    .setContent("部分文件获取上传失败:\n${failures.joinToString("\n") { (file, message) ->
                        "${file.name}:  $message"
                    }}")
                    .hideCancel()
                    .show()
            } else {
                showSuccess("")
            }
            refreshList(false)
        }
    }

    private fun toggleLayout() {
        if (viewBinding.rvList.layoutManager is GridLayoutManager) {
            setupListLayout()
            viewBinding.ivLayout.setImageResource(R.drawable.ic_grid_item)
        } else {
            setupGridLayout()
            viewBinding.ivLayout.setImageResource(R.drawable.ic_list_item)
        }
        refreshItems()
    }

    private fun setupGridLayout() {
        viewBinding.rvList.layoutManager = GridLayoutManager(requireContext(), 2)
        viewBinding.rvList.adapter = CloudDriveActivity.CloudDriveAdapter.GridCloudDriveAdapter(folderClickListener, fileClickListener, checkListener)
    }

    private fun setupListLayout() {
        viewBinding.rvList.layoutManager = LinearLayoutManager(requireContext())
        viewBinding.rvList.adapter = CloudDriveActivity.CloudDriveAdapter.ListCloudDriveAdapter(folderClickListener, fileClickListener, checkListener)
    }

    private fun setupActionButton(binding: ImageTextItemBinding, iconRes: Int, text: String, onClickAction: () -> Unit) {
        val color = ContextCompat.getColor(requireContext(), R.color.text_black)
        binding.ivIcon.setColorFilter(color)
        binding.ivIcon.setImageResource(iconRes)
        binding.tvText.setTextColor(color)
        binding.tvText.text = text
        binding.vContainer.setOnClickListener { onClickAction() }
    }

    private fun CloudDriveFile.File.openPreview() {

    }

    private fun cloudDriveActivity(): CloudDriveActivity {
        return activity as CloudDriveActivity
    }

    private fun adapterOf(): CloudDriveActivity.CloudDriveAdapter<CloudDriveItem> {
        @Suppress("UNCHECKED_CAST")
        return viewBinding.rvList.adapter as CloudDriveActivity.CloudDriveAdapter<CloudDriveItem>
    }

    companion object {
        fun newInstance(searchModel: Boolean = false): CloudDriveFragment {
            val fragment = CloudDriveFragment()
            val bundle = Bundle()
            bundle.putBoolean("args_search_model", searchModel)
            fragment.arguments = bundle
            return fragment
        }
    }
}
