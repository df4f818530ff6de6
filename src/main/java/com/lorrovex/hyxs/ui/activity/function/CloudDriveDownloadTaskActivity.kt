/*
 * Lists the current student's cloud-drive download tasks from the local database and keeps each
 * row current with updates sent by the download service. Opening the screen starts the service.
 * initData then runs loadTasks on the db scope, which queries the DAO and switches to Main to fill
 * the adapter and pick the empty or content view. Updates from the service replace a row matched
 * by uid in place. The title bar's right icon clears every record and its local file after
 * confirmation, and a row's retry button puts a failed task back to WAITING and restarts the
 * service.
 */
package com.lorrovex.hyxs.ui.activity.function

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ConvertUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.hjq.bar.TitleBar
import com.brarelia.spannablex.SpanDsl
import com.brarelia.spannablex.spannable
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.databean.db.CloudDriveDownloadTask
import com.lorrovex.hyxs.helper.FileTypeHelper
import com.lorrovex.hyxs.helper.GlideHelper
import com.lorrovex.hyxs.service.CloudDriveDownloadService
import com.lorrovex.hyxs.ui.bases.BaseBindActivity
import com.lorrovex.hyxs.ui.popup.ConfirmPopup
import com.lorrovex.hyxs.ui.popup.DownloadTaskPopup
import com.lorrovex.hyxs.databean.db.DBManage
import com.lorrovex.hyxs.databean.db.dbScope
import app.binding.RefreshListBinding
import com.lorrovex.hyxs.ui.popup.LoadingPopup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.util.ToastManager.showToast as show
import java.io.File

class CloudDriveDownloadTaskActivity : BaseBindActivity<RefreshListBinding>() {
    override fun createViewBinding(): RefreshListBinding {
        return RefreshListBinding.inflate(layoutInflater)
    }

    override fun shouldInit(): Boolean {
        // Starts the download service first, then returns the base class's result unchanged.
        CloudDriveDownloadService.start(this)
        return super.shouldInit()
    }

    override fun initData() {
        super.initData()
        // loadTasks does the DAO query on whatever dispatcher dbScope provides and switches to
        // Main itself for view work, so it must be called from here or another coroutine.
        dbScope {
            loadTasks()
        }
    }

    /**
     * The single adapter shared by initView, loadTasks, updateTask and onTaskClick; its data list
     * supplies the positions used for clicks and in-place updates.
     */
    private val adapter = TaskAdapter()

    override fun initView() {
        setTitle("下载任务")
        titleBar?.setRightIcon(R.drawable.ic_clear)
        viewBinding.list.layoutManager = LinearLayoutManager(this)
        viewBinding.list.adapter = adapter
        (viewBinding.list.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        adapter.setOnItemClickListener { adapter, view, position -> onTaskClick(adapter, view, position) }
        // The button inside a row calls retryTask, separate from the whole-row click handled by
        // onTaskClick.
        adapter.clickListener = {
            task -> retryTask(task)
        }
        // Pull-to-refresh is disabled; the list changes only through loadTasks and service
        // updates.
        viewBinding.refreshLayout.setEnableRefresh(false)
        // The collector is bound to lifecycleScope, so it ends when the activity is destroyed;
        // null emissions are dropped in updateTask.
        lifecycleScope.launch {
            CloudDriveDownloadService.getDownloadUpdates().collect {
                updateTask(it)
            }
        }
    }

    override fun onTitleBarRightClick(titleBar: TitleBar) {
        super.onTitleBarRightClick(titleBar)
        ConfirmPopup(this)
            .setTitleText("清空下载记录？")
            .setSpannableContent(spannable(buildClearHint()))
            .setConfirmListener(object : ConfirmPopup.OnConfirmListener {
                override fun onCancel() {

                }

                override fun onConfirm() {
                    // Back press and outside taps are blocked so the popup stays up until the
                    // deletion and reload finish.
                    var loadingPopup = LoadingPopup(this@CloudDriveDownloadTaskActivity, "请稍等")
                    loadingPopup.disableBackPress()
                    loadingPopup.setOutSideDismiss(false)
                    loadingPopup.showLoading()

                    // The service is stopped before any file or row is removed.
                    CloudDriveDownloadService.stop(this@CloudDriveDownloadTaskActivity)
                    dbScope {
                        // Only tasks with a non-blank path have a file to delete; File.delete
                        // returns false for a file that is already gone, so missing files don't
                        // stop the loop.
                        DBManage.db.taskDao().all(student.relKey)
                            .filter { it.localFile.isNotBlank() }
                            .map { File(it.localFile) }
                            .forEach { it.delete() }
                        // Rows are removed only after the delete pass, because the file paths are
                        // read from those rows.
                        DBManage.db.taskDao().removeAll(student.relKey)

                        // The reload runs before the popup is dismissed, which has to happen on
                        // Main.
                        loadTasks()
                        withContext(Dispatchers.Main) {
                            loadingPopup.dismiss()
                        }
                    }
                }
            })
            .showConfirm()
    }

    private fun onTaskClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The cast holds because this listener is only attached to TaskAdapter.
        var task = adapter.data[position] as CloudDriveDownloadTask
        // Finished and failed tasks open the detail popup, which receives initData so it can
        // trigger a full reload. Tasks that are still running only show a toast.
        when (task.state) {
            CloudDriveDownloadTask.DownloadState.COMPLETE, // 完成
            CloudDriveDownloadTask.DownloadState.FAILURE_NET_ERROR, // 网络异常
            CloudDriveDownloadTask.DownloadState.FAILURE_PERMISSION, // 无下载权限
            CloudDriveDownloadTask.DownloadState.FAILURE_404,
            CloudDriveDownloadTask.DownloadState.FAILURE_500 -> {
                DownloadTaskPopup(this).bindTask(task, ::initData)
            }
            CloudDriveDownloadTask.DownloadState.WAITING, // 等待中
            CloudDriveDownloadTask.DownloadState.LOAD_DOWNLOAD_URL, // 获取下载链接中
            CloudDriveDownloadTask.DownloadState.DOWNLOADING // 正在下载
                -> {
                    show("任务进行中，请稍等...")
                }
        }
    }

    /**
     * Only the state is reset. The service is started after the update is written, so the database
     * already holds WAITING by then.
     */
    private fun retryTask(task: CloudDriveDownloadTask) {
        dbScope {
            task.state = CloudDriveDownloadTask.DownloadState.WAITING
            DBManage.db.taskDao().update(task)
            CloudDriveDownloadService.start(this@CloudDriveDownloadTaskActivity)
        }
    }

    /**
     * Returns a builder lambda for spannable() that colours the whole warning text with the
     * warning colour.
     */
    private fun buildClearHint(): SpanDsl.() -> Unit = {
        "注意清空下载记录会同步删除本地已下载的文件".color(
            ContextCompat.getColor(this@CloudDriveDownloadTaskActivity.context, R.color.warning_text)
        )
    }

    /**
     * The loading view appears before the query, and the adapter's list is replaced in one step.
     * An empty result shows the empty view instead of the list.
     */
    private suspend fun loadTasks() {
        withContext(Dispatchers.Main) {
            showLoadingView()
        }
        val result = DBManage.db.taskDao().all(student.relKey)
        withContext(Dispatchers.Main) {
            adapter.setNewInstance(result.toMutableList())
            if (adapter.data.isEmpty()) {
                showEmptyView()
            } else {
                hideStateViews()
            }
        }
    }

    /**
     * Updates for a uid that isn't in the list are ignored rather than inserted, so a new task
     * appears only after a reload. For example, an update whose uid is at index 3 replaces entry 3
     * and redraws only that row.
     */
    private fun updateTask(task: CloudDriveDownloadTask?) {
        task?:return
        var position = adapter.data.indexOfFirst { it.uid == task.uid }
        if (position != -1) {
            adapter.data[position] = task
            adapter.notifyItemChanged(position)
        }
    }

    private class TaskAdapter: BaseQuickAdapter<CloudDriveDownloadTask, BaseViewHolder>(R.layout.item_cloud_drive_download_task) {
        /**
         * Defaults to a no-op until initView assigns retryTask.
         */
        var clickListener: (task: CloudDriveDownloadTask) -> Unit = {  }

        override fun convert(holder: BaseViewHolder, item: CloudDriveDownloadTask) {
            bindTask(holder, item)
        }

        /**
         * The extension keeps its dot. "report.pdf" gives dotIndex 6 and ext ".pdf", while
         * "README" gives -1 and an empty ext.
         */
        protected fun bindTask(holder: BaseViewHolder, item: CloudDriveDownloadTask) {
            // names without a dot have no extension
            val dotIndex = item.fileName.lastIndexOf('.')
            val ext = if (dotIndex >= 0) item.fileName.substring(dotIndex) else ""
            // A thumbnail loads only for a completed image whose local file exists. runCatching
            // turns an exception from File.exists into false, which falls back to the type icon.
            if (FileTypeHelper.isImageExt(ext)
                && item.state == CloudDriveDownloadTask.DownloadState.COMPLETE
                && kotlin.runCatching { File(item.localFile).exists() }
                    .getOrDefault(false)) {
                GlideHelper.loadImage(item.localFile, holder.getView(R.id.iv_file_ext), GlideHelper.TransformType.ROUNDED)
            } else {
                holder.setImageResource(R.id.iv_file_ext, FileTypeHelper.getIconForName(ext))
            }
            holder.setText(R.id.tv_file_name, item.fileName)
            val session = item.session
            holder.setText(
                R.id.tv_state, when (item.state) {
                    CloudDriveDownloadTask.DownloadState.WAITING -> "等待中"
                    CloudDriveDownloadTask.DownloadState.LOAD_DOWNLOAD_URL -> "获取下载链接中"
                    // The speed text comes from the live session, so it changes with each update
                    // from the service.
                    CloudDriveDownloadTask.DownloadState.DOWNLOADING -> "正在下载  ${session.speedText()}/s"
                    CloudDriveDownloadTask.DownloadState.COMPLETE -> "成功 ${TimeUtils.millis2String(item.endTime)}"
                    CloudDriveDownloadTask.DownloadState.FAILURE_NET_ERROR -> "网络异常"
                    CloudDriveDownloadTask.DownloadState.FAILURE_PERMISSION -> "无下载权限"
                    CloudDriveDownloadTask.DownloadState.FAILURE_404 -> "下载文件异常(404)"
                    CloudDriveDownloadTask.DownloadState.FAILURE_500 -> "获取下载链接失败(500)"
                }
            )
                .setTextColorRes(
                    R.id.tv_state, when (item.state) {
                        CloudDriveDownloadTask.DownloadState.WAITING,
                        CloudDriveDownloadTask.DownloadState.LOAD_DOWNLOAD_URL,
                        CloudDriveDownloadTask.DownloadState.DOWNLOADING -> R.color.primary_text
                        CloudDriveDownloadTask.DownloadState.COMPLETE -> R.color.secondary_text
                        CloudDriveDownloadTask.DownloadState.FAILURE_NET_ERROR,
                        CloudDriveDownloadTask.DownloadState.FAILURE_PERMISSION,
                        CloudDriveDownloadTask.DownloadState.FAILURE_404,
                        CloudDriveDownloadTask.DownloadState.FAILURE_500 -> R.color.error
                    }
                )
                .setText(
                    R.id.tv_file_size, when (item.state) {
                        // Waiting, URL-lookup and failed rows show no size.
                        CloudDriveDownloadTask.DownloadState.WAITING,
                        CloudDriveDownloadTask.DownloadState.LOAD_DOWNLOAD_URL,
                        CloudDriveDownloadTask.DownloadState.FAILURE_NET_ERROR,
                        CloudDriveDownloadTask.DownloadState.FAILURE_PERMISSION,
                        CloudDriveDownloadTask.DownloadState.FAILURE_404,
                        CloudDriveDownloadTask.DownloadState.FAILURE_500 -> ""
                        CloudDriveDownloadTask.DownloadState.DOWNLOADING -> {
                            session.sizeText()
                        }
                        // For a completed task the size is read from the file on disk and
                        // formatted to 2 decimals. If the file is missing, the row says it was
                        // deleted.
                        CloudDriveDownloadTask.DownloadState.COMPLETE -> {
                            val f = File(item.localFile)
                            if (f.exists()) {
                                ConvertUtils.byte2FitMemorySize(f.length(), 2)
                            } else {
                                "文件已删除"
                            }
                        }
                    }
                )
            // The progress bar and percentage are shown only while the URL is being fetched or the
            // file is downloading; every other state hides them.
            if (item.state == CloudDriveDownloadTask.DownloadState.LOAD_DOWNLOAD_URL
                || item.state == CloudDriveDownloadTask.DownloadState.DOWNLOADING) {
                var progress = if (item.state == CloudDriveDownloadTask.DownloadState.COMPLETE) {
                    100
                } else if (session.totalSize() == 0L) {
                    0
                } else {
                    session.progress()
                }
                holder.getView<LinearProgressIndicator>(R.id.progress_bar)
                    .setProgress(progress)
                holder.getView<TextView>(R.id.tv_progress)
                    .text = "${progress}%"
                holder.setGone(R.id.layout_progress, false)
            } else {
                holder.setGone(R.id.layout_progress, true)
            }
            // The retry button is visible only for the network, 404 and 500 failures; it stays
            // hidden for permission failures and for all non-failed states.
            holder.getView<LinearLayout>(R.id.layout_clear_btn).apply {
                visibility = if (
                    item.state  == CloudDriveDownloadTask.DownloadState.WAITING
                    || item.state == CloudDriveDownloadTask.DownloadState.LOAD_DOWNLOAD_URL
                    || item.state == CloudDriveDownloadTask.DownloadState.DOWNLOADING
                    || item.state == CloudDriveDownloadTask.DownloadState.COMPLETE
                    || item.state == CloudDriveDownloadTask.DownloadState.FAILURE_PERMISSION
                ) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
                // The listener is set again on every bind because rows are recycled, so it always
                // captures the item currently shown.
                setOnClickListener {
                    clickListener(item)
                }
            }
        }
    }
}
