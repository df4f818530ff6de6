/*
 * Shows the public cloud drive as a list or a two-column grid. Listings come from the server one
 * folder at a time, or from a search request in search mode. Entering a folder pushes it onto
 * cacheFolderStack and pushes the listing it replaces onto cacheDataStack; onBackPressed pops
 * both, so the back key walks up the path without a new request. Checking items fills checkFiles
 * and animates the action bar open or closed, and every action in that bar works on checkFiles.
 * Uploads are allowed only inside a folder that has upload permission, and they run through
 * uploadFile with a progress popup.
 */
package com.lorrovex.hyxs.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.blankj.utilcode.util.ConvertUtils
import com.drake.net.scope.NetCoroutineScope
import com.drake.net.utils.scopeDialog
import com.drake.net.utils.scopeNetLife
import com.drake.tooltip.toast
import com.brarelia.spannablex.spannable
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.api.ApiServiceAddress
import com.lorrovex.hyxs.api.post
import com.lorrovex.hyxs.api.throwIfError
import com.lorrovex.hyxs.databean.CloudDrive
import com.lorrovex.hyxs.databean.CloudDriveFile
import com.lorrovex.hyxs.databean.CloudDriveItem
import com.lorrovex.hyxs.databean.db.CloudDriveDownloadTask
import com.lorrovex.hyxs.databean.db.DBManage
import com.lorrovex.hyxs.databean.db.dbScope
import com.lorrovex.hyxs.databinding.FragmentCloudDrivePublicBinding
import com.lorrovex.hyxs.databinding.LayoutCloudDriveItemMenuBinding
import com.lorrovex.hyxs.helper.ImageCameraHelper
import com.lorrovex.hyxs.helper.ObjectAnimHelper
import com.lorrovex.hyxs.ui.activity.function.CloudDriveActivity
import com.lorrovex.hyxs.ui.bases.BaseBindFragment
import com.lorrovex.hyxs.ui.popup.CloudDriveFolderPopup
import com.lorrovex.hyxs.ui.popup.CloudDriveMenuPopup
import com.lorrovex.hyxs.ui.popup.CloudDriveUploadMenuPopup
import com.lorrovex.hyxs.ui.popup.CloudDriveUploadProgressPopup
import com.lorrovex.hyxs.ui.popup.FilePickerPopup
import com.lorrovex.hyxs.ui.popup.ShowAlertPopup
import com.lorrovex.hyxs.ui.popup.ShowInputPopup
import auth.CloudDriveAuth
import auth.hasAuth
import auth.partitionByAuth
import java.io.File
import java.util.Stack
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CloudDrivePublicFragment() : BaseBindFragment<FragmentCloudDrivePublicBinding>() {

    /**
     * Holds only the latest search request, so onSearchChange can cancel a search still in flight
     * before it starts another.
     */
    private var searchScope: NetCoroutineScope? = null
    /**
     * The listing now on screen. refreshData shows its folders from list and its files from
     * fileList; null shows as an empty list.
     */
    private var currentData: CloudDriveFile? = null
    /**
     * The natural height of the action bar, converted to dp once after the first layout in
     * initViews. The open and close animations use it as the open height.
     */
    private var functionViewHeight = 0
    /**
     * Read from the arguments in checkLoginState. In search mode the upload button stays hidden,
     * and the top level is filled by a search instead of a folder request.
     */
    private var isSearchModel: Boolean = false

    private val cloudDriveActivity: CloudDriveActivity
        get() = activity as CloudDriveActivity
    internal val adapter: CloudDriveActivity.CloudDriveFileAdapter
        get() = viewBinding.rvDrive.adapter as CloudDriveActivity.CloudDriveFileAdapter

    override fun checkLoginState(): Boolean {
        isSearchModel = arguments?.getBoolean(ARGS_SEARCH_MODEL, false) ?: false
        return super.checkLoginState()
    }

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentCloudDrivePublicBinding =
        FragmentCloudDrivePublicBinding.inflate(layoutInflater, container, false)

    override fun initViews() {
        // 变动动画
        val animator = viewBinding.rvDrive.itemAnimator
        // With change animations off, rows whose only change is their check state are not
        // cross-faded.
        if (animator is SimpleItemAnimator) animator.supportsChangeAnimations = false

        // 列表切换
        viewBinding.ivSwitch.setOnClickListener {
            // Switches grid to list, or list to grid. The new adapter starts empty, so refreshData
            // refills it from currentData without a network call.
            if(viewBinding.rvDrive.layoutManager is GridLayoutManager){
                initLineAdapter()
                viewBinding.ivSwitch.setImageResource(R.mipmap.fun_icon_more)
            }else{
                initGridAdapter()
                viewBinding.ivSwitch.setImageResource(R.mipmap.icon_file_style_list)
            }
            refreshData()
        }
        initLineAdapter()

        // 下载、重命名、复制、移动、删除
        viewBinding.iDownload.run {
            bind(this, R.mipmap.icon_cloud_drive_download, "下载") { actionDownload() }
            bind(viewBinding.iRename, R.mipmap.icon_cloud_drive_rename, "重命名") { actionRename() }
            bind(viewBinding.iCopy, R.mipmap.icon_cloud_drive_copy, "复制") { actionCopy() }
            bind(viewBinding.iCut, R.mipmap.icon_cloud_drive_cut, "移动") { actionCut() }
            bind(viewBinding.iDelete, R.mipmap.icon_cloud_drive_delete, "删除") { actionDelete() }
            bind(viewBinding.iMore, R.mipmap.icon_more_info, "更多") { actionShowMore() }
        }

        // 添加
        viewBinding.fabAdd.setOnClickListener { actionUpload() }
        viewBinding.vFunction.run {
            // Posted so the bar has been measured before its height is read. The height is saved,
            // then the bar collapses to zero and is made visible, so that later height animations
            // can reveal it.
            post {
                functionViewHeight = ConvertUtils.px2dp(measuredHeight.toFloat())
                updateLayoutParams<LinearLayout.LayoutParams> { height = 0 }
                visibility = View.VISIBLE
                refreshUploadButton()
            }
        }
        // Also called at once, so the button is correct before the posted block runs.
        refreshUploadButton()
    }

    override fun loadData() {
        super.loadData()
        loadData(true)
    }

    /**
     * Resets everything before a search: the selection, the listing and both stacks. A new search
     * therefore always starts at the path "/". Blank text shows the empty view and sends no
     * request.
     */
    fun onSearchChange(searchText: String){
        cacheSearchText = searchText
        searchScope?.cancel()
        searchScope = null
        adapter.clearSelection()
        adapter.setNewInstance(null)
        currentData = null
        cacheDataStack.clear()
        cacheFolderStack.clear()
        refreshFolderName()
        if(searchText.isNotBlank()){
            // 新增搜索
            showLoadingView()
            searchScope = scopeNetLife {
                val response = post<ApiResponse<CloudDriveFile>>(ApiServiceAddress.NetDisk.PUBLIC_SEARCH,
                    block = SearchRequestBuilder(this@CloudDrivePublicFragment, searchText)).await()
                response.throwIfError()
                currentData = response.data
                refreshData()
            }.apply {
                finally {
                    // A cancellation caused by a newer search is not shown as an error. Any other
                    // failure offers a retry through loadData(true); in search mode at the top
                    // level, that retry calls onSearchChange again with cacheSearchText.
                    if(it != null && it !is CancellationException){
                        showLoadingErrorView {
                            loadData(true)
                        }
                    }
                }
            }
        }else{
            // 恢复默认
            showLoadingViewEmpty()
        }
    }

    fun loadData(isLoading: Boolean) {
        adapter.clearSelection()
        adapter.setNewInstance(null)
        // Stack.peek throws on an empty stack, so runCatching turns that case into null, which
        // means the top level. In search mode the top level comes only from a search; if the
        // cached text is blank, nothing loads and the list stays empty.
        if(isSearchModel && cacheFolderStack.runCatching { peek() }.getOrNull() == null){
            // 搜索模式的顶层：重新搜索
            if(cacheSearchText.isNotBlank()) onSearchChange(cacheSearchText)
            return
        }
        // Callers pass false after copy, move or menu actions, to reload without covering the list
        // with the loading view.
        if (isLoading) showLoadingView()
        scopeNetLife {
            // LoadDataRequestBuilder sends the top folder's id, or an empty one at the root.
            val response = post<ApiResponse<CloudDriveFile>>(ApiServiceAddress.NetDisk.PUBLIC_GET_FILES,
                block = LoadDataRequestBuilder(this@CloudDrivePublicFragment)).await()
            response.throwIfError()
            currentData = response.data
            refreshData()
            refreshUploadButton()
        }.finally {
            // Any throwable from the request, cancellation included, hides the upload button and
            // shows a retry view.
            if (it != null) {
                viewBinding.fabAdd.visibility = View.GONE
                showLoadingErrorView {
                    loadData(true)
                }
            }
        }
    }

    /**
     * Tints both the icon and the title white, and sends taps anywhere in the container to
     * onClick.
     */
    private fun bind(
        menuBinding: LayoutCloudDriveItemMenuBinding,
        icon: Int,
        text: String,
        onClick: () -> Unit
    ) {
        ContextCompat.getColor(requireContext(), R.color.white).let { c ->
            menuBinding.ivIcon.setColorFilter(c)
            menuBinding.ivIcon.setImageResource(icon)
            menuBinding.tvTitle.setTextColor(c)
            menuBinding.tvTitle.text = text
        }
        menuBinding.vContainer.setOnClickListener { onClick.invoke() }
    }


    // 列表
    private fun initLineAdapter() {
        viewBinding.rvDrive.run {
            layoutManager = LinearLayoutManager(requireContext())
            // Each switch builds a new adapter that uses the same three listeners, so clicks and
            // checks behave the same in both layouts.
            setAdapter(CloudDriveActivity.CloudDriveFileAdapter.ListCloudDriveAdapter(adapterClickFolderItem, adapterClickFileItem, adapterCheckListener))
        }
    }

    // 网格
    private fun initGridAdapter() {
        viewBinding.rvDrive.run {
            layoutManager = GridLayoutManager(requireContext(),2)
            setAdapter(CloudDriveActivity.CloudDriveFileAdapter.GridCloudDriveAdapter(adapterClickFolderItem, adapterClickFileItem, adapterCheckListener))
        }
    }

    // 列表点击事件
    private val adapterClickFolderItem = object : CloudDriveActivity.CloudDriveFileAdapter.OnFolderClickListener{
        // The folder and the listing it replaces are pushed together, so onBackPressed pops a
        // matching pair. The saved listing's check flags are cleared first, so nothing is shown as
        // selected on return. Example: entering A and then B from the root gives folders [A, B]
        // and listings [root, A]; one back press restores A's listing and the path "/A".
        override fun onFolderClick(checked: Boolean, folder: CloudDriveFile.Folder, position: Int) {
            cacheFolderStack.push(folder)
            cacheDataStack.push(currentData?.apply {
                list.forEach { it.itemCheck = false }
                fileList.forEach{ it.itemCheck = false }
            })
            refreshFolderName()
            refreshUploadButton()
            loadData(true)
        }
    }
    // 文件打开
    private val adapterClickFileItem = object : CloudDriveActivity.CloudDriveFileAdapter.OnFileClickListener{
        override fun onFileClick(checked: Boolean, file: CloudDriveFile.File, position: Int) {
            // Runs the preview in a dialog-bound scope, so a dialog is shown while it works.
            scopeDialog {
                previewCloudDriveFile(this@CloudDrivePublicFragment, file)
            }
        }
    }
    // 项目选择后的回调(菜单状态控制)
    private val isShowFunctionMenu = AtomicBoolean(false)
    private val adapterCheckListener = object : CloudDriveActivity.CloudDriveFileAdapter.OnCheckListener {
        override fun onCheckChanged(checkFile: List<CloudDriveItem>) {
            checkFiles = checkFile
            if (checkFile.isEmpty()) {
                refreshUploadButton()
                if (isShowFunctionMenu.getAndSet(false)) {
                    ObjectAnimHelper.createHeight(viewBinding.vFunction, 100, functionViewHeight, 0).start()
                }
            } else {
                if (!isShowFunctionMenu.getAndSet(true)) {
                    ObjectAnimHelper.createHeight(viewBinding.vFunction, 100, 0, functionViewHeight).apply {
                        addListener(CloudDrivePublicAnimatorListener(this@CloudDrivePublicFragment))
                    }.start()
                }
                // With one item checked, rename and more are shown and delete is hidden. With
                // several, only delete of those three is shown. Example: three checked items leave
                // download, copy, move and delete.
                val single = checkFile.size == 1
                viewBinding.iRename.vContainer.visibility = if (single) View.VISIBLE else View.GONE
                viewBinding.iDelete.vContainer.visibility = if (single) View.GONE else View.VISIBLE
                viewBinding.iMore.vContainer.visibility = if (single) View.VISIBLE else View.GONE
            }
        }
    }
    /**
     * Written by the check listener and read by every action in the bar.
     */
    var checkFiles: List<CloudDriveItem> = emptyList()
    /**
     * Runs parallel to cacheFolderStack. Entry i is the listing that was showing before folder i
     * was entered, and it may be null if nothing had loaded yet.
     */
    private val cacheDataStack: Stack<CloudDriveFile?> = Stack()
    // 缓存已进入的文件夹
    val cacheFolderStack: Stack<CloudDriveFile.Folder> = Stack<CloudDriveFile.Folder>()
    //  缓存搜索值
    private var cacheSearchText = ""

    // ------------------------------------------------------------------------------------------ //
    // 下载
    private fun actionDownload() {
        // partitionByAuth splits checkFiles by download permission. newData becomes download
        // tasks, with "0" for a folder and "1" for a file. Both parts then go to
        // showDownloadResult, which runs on the main thread because it updates the UI.
        dbScope {
            // 文件下载权限
            val (newData, result) = partitionByAuth(checkFiles, CloudDriveAuth.AUTH_DOWNLOAD_02)
            val tasks = newData.map {
                CloudDriveDownloadTask(student.relKey, it.itemDownloadFileName, it.itemId, it.itemInternetUrl,
                    if(it.itemIsFolder) "0" else "1")
            }
            DBManage.db.taskDao().adds(tasks)
            withContext(Dispatchers.Main) { showDownloadResult(newData, result) }
        }
    }
    // 重命名
    private fun actionRename() {
        // Acts on the first checked item. The rename button is visible only when exactly one item
        // is checked.
        val file = checkFiles.firstOrNull() ?: return
        //  文件重新命名权限
        if(!hasAuth(file, CloudDriveAuth.AUTH_RENAME_07)){
            toastError("无重命名权限")
            return
        }
        // Gives "文件" for a file and "文件夹" for a folder. It is used in both the popup title and the
        // hint.
        val title = "文件" + if(file.itemIsFolder) "夹" else ""
        ShowInputPopup(requireContext())
            .setTitle("重命名$title")
            .setHintContent("请输入${title}名称")
            .setContent(file.itemName)
            .setInputDefaultAreaLine(1)
            .setMustInput(true)
            .setOnInputListener{ newName ->
                if (newName.isBlank()) return@setOnInputListener
                // Blank names are dropped here, even though the popup already requires input.
                scopeDialog{
                    renameItem(this, file, newName)
                }
            }
            .show()
    }
    // 复制
    private fun actionCopy() {
        // The callback reloads the current folder without the full loading view.
        CloudDriveFolderPopup(this).show(CloudDriveFolderPopup.Action.COPY, checkFiles){
            loadData(false)
        }
    }

    // 移动
    private fun actionCut() {
        CloudDriveFolderPopup(this).show(CloudDriveFolderPopup.Action.CUT, checkFiles){
            loadData(false)
        }
    }

    // 删除
    private fun actionDelete() {
        // At most five names are listed. With more, a line with the total is added; for example,
        // eight checked items show five names and then "等8个文件".
        val bottomText = if(checkFiles.size <= 5) checkFiles else checkFiles.take(5)
        ShowAlertPopup(context)
            .setTitle("确定删除${checkFiles.size}个文件?")
            .setConfirmText(spannable {
                color("删除", ContextCompat.getColor(requireContext(), R.color.red))
            })
            .setContent(bottomText.joinToString("\n"){ it.itemName } + if(checkFiles.size > 5) "\n等${checkFiles.size}个文件" else "")
            .setOnAlertClickListener(object : ShowAlertPopup.OnAlertClickListener {
                override fun onConfirm() {
                    val result = arrayListOf<Pair<CloudDriveItem, String>>()
                    scopeDialog {
                        deleteCheckedFiles(this@CloudDrivePublicFragment, result)
                    }
                }

                override fun onCancel() {
                }
            })
            .show()
    }

    // 更多
    private fun actionShowMore() {
        val file = checkFiles.firstOrNull() ?: return
        // Passes the path shown in tvDirectory to the menu. The selection is cleared right after
        // the popup is shown.
        CloudDriveMenuPopup(this).show( file, viewBinding.tvDirectory.text.toString()) {
            loadData(false)
        }
        adapter.clearSelection()

    }

    // ------------------------------------------------------------------------------------------ //
    // 上传
    @Suppress("CheckResult")
    private fun actionUpload() {
        val cloudDrive = cloudDriveActivity.cloudDrive
        // The checks run in order: drive info loaded, upload capacity not zero, not at the root,
        // and upload permission on the current folder. Only the first failure is reported.
        val folder: CloudDriveFile.Folder? = cacheFolderStack.runCatching { peek() }.getOrNull()
        if(cloudDrive == null){
            toast("网盘信息获取中")
        }else if(cloudDrive.fileSize == 0.0){
            toast("网盘上传功能已关闭")
        }else if(folder == null){
            toast("根目录禁止上传文件")
        }else if(!hasAuth(folder, CloudDriveAuth.AUTH_UPLOAD_12)){
            //  文件上传权限
            toastError("无该目录文件上传权限")
        }else{
            CloudDriveUploadMenuPopup(this).show{ operation ->
                when (operation) {
                    // 新建文件夹
                    CloudDriveUploadMenuPopup.Operation.NEW_FOLDER -> {

                        var formName = "新建文件夹"
                        ShowInputPopup(requireContext())
                            .setTitle(formName)
                            .setHintContent("请输入文件夹名称")
                            .setInputDefaultAreaLine(1)
                            .setMustInput(true)
                            .setOnInputListener{ newName ->

                            }
                            .show()

                    }
                    // 图片上传
                    CloudDriveUploadMenuPopup.Operation.IMAGE_VIDEO -> {
                        ImageCameraHelper.openSelectImage(requireActivity(), 99) { list ->
                            CloudDrivePublicUploadPicked(this@CloudDrivePublicFragment, cloudDrive, folder).invoke(list)
                        }
                    }
                    // 文件上传
                    CloudDriveUploadMenuPopup.Operation.OTHER_FILE -> {
                        FilePickerPopup(requireContext())
                            .setConfirmListener { list ->
                                CloudDrivePublicUploadNonEmpty(this@CloudDrivePublicFragment, cloudDrive, folder).invoke(list)
                            }.setSelectionMode(99, false)
                            .showPopupWindow()
                    }
                }
            }
        }
    }
    /**
     * An empty list returns before any popup opens. dbList collects file–string pairs during the
     * upload. The finally handler gets the popup, that list and any throwable on success and
     * failure alike, and the list is cleared afterwards.
     */
    fun uploadFile(files: List<File>, cloudDrive: CloudDrive, folder: CloudDriveFile.Folder){
        if(files.isEmpty()) return
        val dbList = arrayListOf<Pair<File, String>>()
        CloudDriveUploadProgressPopup(this@CloudDrivePublicFragment)
            .show(files.size).also { popup ->
                scopeNetLife {
                    uploadFiles(files, cloudDrive, dbList, popup,  this@CloudDrivePublicFragment, folder)
                }.finally { UploadFinishedHandler(popup, dbList, this@CloudDrivePublicFragment).invoke(this, it); dbList.clear() }
            }
    }

    // ------------------------------------------------------------------------------------------ //
    // 刷新当前路径到顶部
    private fun refreshFolderName() {
        // Stack.toList keeps push order, so the path reads from root to current folder. Example:
        // [A, B] gives "/A/B", and an empty stack gives "/".
        viewBinding.tvDirectory.text = "/" + cacheFolderStack.toList().filterNotNull().joinToString("/") { it.itemName }
    }
    // 刷新上传按钮
    private fun refreshUploadButton() {
        // Hidden in search mode and at the root, which matches the root check in actionUpload.
        viewBinding.fabAdd.visibility = if(isSearchModel || cacheFolderStack.runCatching { peek() }.getOrNull() == null) View.GONE else View.VISIBLE
    }
    // 刷新数据
    private fun refreshData() {
        // Folders come first and files are added after them. The empty view appears only when both
        // are empty.
        adapter.setNewInstance(null)
        currentData?.apply {
            adapter.setNewInstance(list.toMutableList())
            adapter.addData(fileList.toMutableList())
        }
        if(adapter.data.isEmpty()) showLoadingViewEmpty() else goneLoadingView()
    }
    /**
     * With no saved listing, the call goes to super, and any exception from it becomes false.
     * Otherwise one level is popped from each stack and the saved listing is shown again without a
     * request.
     */
    override fun onBackPressed(): Boolean {
        return if(cacheDataStack.empty()) {
            runCatching { super.onBackPressed() }.getOrDefault(false)
        } else {
            adapter.clearSelection()
            currentData = cacheDataStack.runCatching { pop() }.getOrNull()
            cacheFolderStack.runCatching { pop() }
            refreshFolderName()
            refreshUploadButton()
            refreshData()
            true
        }
    }

    companion object {
        private const val ARGS_SEARCH_MODEL = "args_search_model"
        /**
         * The flag is stored in the arguments, which Android restores when it recreates the
         * fragment; checkLoginState reads it back from there.
         */
        fun newInstance(searchModel: Boolean = false): CloudDrivePublicFragment {
            return CloudDrivePublicFragment().apply {
                arguments = Bundle().apply { putBoolean(ARGS_SEARCH_MODEL, searchModel) }
            }
        }
    }
}
