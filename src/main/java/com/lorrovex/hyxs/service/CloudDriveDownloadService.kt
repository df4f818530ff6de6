/*
 * Runs a foreground Android service that downloads the current student's cloud drive tasks one at
 * a time. Each state change is saved to the task table and published through a shared flow.
 * onCreate starts the service in the foreground and calls checkPendingDownloads, which collects
 * the pending-count flow and passes each count to downloadMutex. When tasks are pending and no run
 * is active, downloadMutex starts one run, and dispatchDownloads then walks the waiting tasks
 * through downloadTask. Errors reach saveFailure through DownloadErrorHandler and handleHttpError.
 * The service stops itself when a run ends.
 */
package com.lorrovex.hyxs.service

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import com.blankj.utilcode.util.RegexUtils
import com.drake.net.Get
import com.drake.net.Post
import com.drake.net.component.Progress
import com.drake.net.exception.HttpResponseException
import com.drake.net.interfaces.ProgressListener
import com.lorrovex.hyxs.databean.db.CloudDriveDownloadTask
import com.lorrovex.hyxs.databean.db.CloudDriveDownloadTask.DownloadState
import com.lorrovex.hyxs.helper.LocalKvStore
import com.lorrovex.hyxs.helper.ToastHelper
import com.lorrovex.hyxs.utils.NotificationUtils
import com.lorrovex.hyxs.databean.db.CloudDriveDownloadTaskDao
import com.lorrovex.hyxs.databean.db.DBManage
import com.lorrovex.hyxs.databean.db.dbScope
import session.DownloadSession
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope
import okhttp3.OkHttpClient
import java.io.File
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.locks.ReentrantLock
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class CloudDriveDownloadService : Service() {
    /**
     * Captured once when the service is created, and every task query and request in a run uses
     * this relKey, so a student switch needs a new instance, which is what reset provides.
     */
    private val student = LocalKvStore.getNowStudent()

    // 标记是否有正在进行的下载
    private val downloading = AtomicBoolean(false)

    // 数据库访问实例
    private val database by lazy { createDatabase() }

    // 互斥锁，确保同一时间只有一个协程在下载数据
    private val lock = ReentrantLock()

    // 用于存储协程任务
    private var downloadJob: Job? = null

    // 监听待下载数量的协程任务
    private var pendingCollectJob: Job? = null

    companion object {
        // 标记服务是否在运行
        private var isRunning = false

        // 使用 SharedFlow 进行下载进度更新分发
        private val downloadUpdates =
            MutableSharedFlow<CloudDriveDownloadTask>(extraBufferCapacity = 1)

        /**
         * Collectors receive the same task instances the service mutates, so the fields they read
         * reflect the latest state.
         */
        fun getDownloadUpdates(): MutableSharedFlow<CloudDriveDownloadTask> = downloadUpdates

        /**
         * The service is started only when the current student has at least one task. The count
         * query runs on dbScope (IO), not on the caller's thread.
         */
        fun start(context: Context) {
            dbScope {
                val count = DBManage.db.taskDao()
                    .notDownloadCount(LocalKvStore.getNowStudent().relKey)
                if (count > 0) {
                    val intent = Intent(context, CloudDriveDownloadService::class.java)
                    context.startService(intent)
                }
            }
        }

        fun stop(context: Context) {
            val intent = Intent(context, CloudDriveDownloadService::class.java)
            context.stopService(intent)
        }

        /** 切换学生后重启服务，按新学生的任务下载 */
        fun reset(context: Context) {
            // start queries the count on dbScope asynchronously, so the service comes back only if
            // the new student has tasks that are not yet downloaded.
            stop(context)
            start(context)
        }
    }


    // 自定义异常处理元素
    private inner class CoroutineErrorHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // Any uncaught failure in the download run ends the service.
            stopSelf()
        }
    }

    // 初始化协程异常处理器
    private val exceptionHandler = CoroutineErrorHandler()

    private fun createDatabase(): CloudDriveDownloadTaskDao = DBManage.db.taskDao()


    // 启动协程任务
    private suspend fun launchDownloadJob() {
        supervisorScope {
            // Passing a fresh SupervisorJob makes this job its own root rather than a child of
            // supervisorScope. The scope therefore returns at once, and downloadMutex can release
            // the lock while the run continues.
            val job = launch(SupervisorJob() + exceptionHandler + Dispatchers.IO) {
                dispatchDownloads(this)
            }
            // 下载结束后重置标记并停止服务
            job.invokeOnCompletion {
                downloading.set(false)
                stopSelf()
            }
            downloadJob = job
        }
    }

    // 下载分发器，控制下载任务调度
    private suspend fun dispatchDownloads(scope: CoroutineScope) {
        var downloads = database.waitingDownloadTask(student.relKey).toMutableList()

        // The loop ends when the run is cancelled or a re-query finds no waiting tasks.
        while (scope.isActive && downloads.isNotEmpty()) {
            // 依次取出待下载任务，列表取空后重新查询
            val task = downloads.removeFirstOrNull() ?: continue
            notifyDownloading(task)
            // Sets the task to LOAD_DOWNLOAD_URL while its real download URL is being resolved.
            markStarted(task, true)
            // Each task gets its own root job with DownloadErrorHandler, so a failed download is
            // recorded on that task and the dispatcher goes on to the next one.
            val downloadJob = scope.launch(
                SupervisorJob() + DownloadErrorHandler(task)
            ) { downloadTask(this, task) }

            // Joining makes tasks run strictly one after another.
            downloadJob.join()
            while (downloadJob.isActive) {
                delay(100)
            }
            // Re-querying after the list drains picks up tasks added during the run. An empty
            // result ends the loop and completes the run.
            if (downloads.isEmpty()) downloads = database.waitingDownloadTask(student.relKey).toMutableList()
        }
    }

    // 下载任务执行
    private suspend fun downloadTask(scope: CoroutineScope, task: CloudDriveDownloadTask) {
        val downloadUrl = if (task.fileType == "0") {
            scope.Post<String>("http://203.0.113.10:21000/api/Upload/DirectoryDown") {
                setClient { configureTimeouts(this, 10L) }
                param("RelKey", student.relKey)
                param("FolderKey", task.fileKey)
                param("Type", task.fileType)
            }.await()
        } else {
            scope.Get<String>("${task.fileKey}/${student.relKey}").await()
        }
        // A body that is not a URL is treated as a refusal. The literal "false" maps to
        // FAILURE_PERMISSION, and anything else maps to FAILURE_NET_ERROR.
        if (RegexUtils.isURL(downloadUrl)) {
            // Switches the task to DOWNLOADING and resets startTime, so the stored start reflects
            // the file transfer itself.
            markStarted(task, false)
            val file = scope.Get<File>(downloadUrl) {
                setClient { configureTimeouts(this, 30L) }
                // The file is saved under the task's fileName, and each progress callback stores
                // the current and total bytes in the session and publishes the task.
                setDownloadFileName(task.fileName)
                addDownloadListener(object : ProgressListener() {
                    override fun onProgress(p: Progress) {
                        task.session = DownloadSession(p.currentByteCount, p.totalByteCount)
                        downloadUpdates.tryEmit(task)
                    }
                })
            }.await()
            markCompleted(task, file)
        } else {
            if (downloadUrl == "false") {
                saveFailure(task, DownloadState.FAILURE_PERMISSION)
            } else {
                saveFailure(task, DownloadState.FAILURE_NET_ERROR)
            }
        }
    }

    private fun saveFailure(download: CloudDriveDownloadTask, failure: DownloadState) {
        download.state = failure
        // The state is persisted before it is emitted, so observers never see a state that the
        // table lacks.
        database.update(download)
        downloadUpdates.tryEmit(download)
    }

    private fun markStarted(download: CloudDriveDownloadTask, isLoadUrl: Boolean) {
        // isLoadUrl is true during URL resolution and false once the file transfer begins.
        download.state = if (isLoadUrl) {
            DownloadState.LOAD_DOWNLOAD_URL
        } else {
            DownloadState.DOWNLOADING
        }
        download.startTime = System.currentTimeMillis()
        database.update(download)
        downloadUpdates.tryEmit(download)
    }

    private fun markCompleted(download: CloudDriveDownloadTask, response: File) {
        download.state = DownloadState.COMPLETE
        download.endTime = System.currentTimeMillis()
        download.localFile = response.absolutePath
        database.update(download)
        downloadUpdates.tryEmit(download)
    }

    private fun notifyDownloading(download: CloudDriveDownloadTask) {
        NotificationUtils.show(
            NotificationUtils.CloudNotificationTags.downloadTag,
            "正在下载: ${download.fileName}"
        )
    }

    /**
     * The count check and the flow collection both run inside dbScope. The collection lasts for
     * the life of the service, so tasks added later trigger a new run when none is active. A zero
     * count stops the service immediately.
     */
    private fun checkPendingDownloads() {
        dbScope {
            val count = DBManage.db.taskDao().notDownloadCount(LocalKvStore.getNowStudent().relKey)
            if (count > 0) {
                // Keeps the collecting coroutine's Job so onDestroy can cancel the collection.
                pendingCollectJob = currentCoroutineContext()[Job]
                this@CloudDriveDownloadService.database
                    .notDownloadCountFlow(student.relKey)
                    .collect { count ->
                        downloadMutex(count)
                    }
            } else {
                stopSelf()
            }
        }
    }

    /**
     * Takes the lock before checking the flag and releases it on the same thread once the check
     * and any launch are done. A run already in progress is detected through the downloading flag.
     */
    private suspend fun downloadMutex(count: Long) {
        // The lock keeps concurrent calls from interleaving their check and launch.
        lock.lock()

        // getAndSet(true) makes the check-and-claim one atomic step. A run starts only when
        // pending tasks exist and no run is active. The lock is released afterwards in every case.
        if (count > 0 && !downloading.getAndSet(true)) {
            launchDownloadJob()
        }
        lock.unlock()
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        // The service must be in the foreground before work begins. If no notification can be
        // built, nothing is scheduled and only an error toast is shown.
        val notification = NotificationUtils.createNotification(NotificationUtils.CloudNotificationTags.downloadTag, "")
        if (notification != null) {
            startForeground(NotificationUtils.CloudNotificationTags.downloadTag.notificationId, notification)
            isRunning = true
            checkPendingDownloads()
        } else {
            ToastHelper.showError("开启下载服务失败")
        }
    }

    override fun onDestroy() {
        // Cancelling the run fires its completion handler, which clears the downloading flag.
        downloadJob?.cancel()
        // Stops listening for pending-count changes, so a stopped service cannot start a new run.
        pendingCollectJob?.cancel()
        isRunning = false
        stopForeground(true)
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int = super.onStartCommand(intent, flags, startId)

    // 处理下载任务的异常
    private inner class DownloadErrorHandler(val task: CloudDriveDownloadTask) :
        AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // Records the failure on the task whose download threw.
            this@CloudDriveDownloadService.handleHttpError(task, exception)
        }
    }

    /**
     * The timeout is given in minutes, so 10 sets 10-minute connect, read and write limits.
     */
    private fun configureTimeouts(builder: OkHttpClient.Builder, timeout: Long) {
        builder.connectTimeout(timeout, TimeUnit.MINUTES)
        builder.readTimeout(timeout, TimeUnit.MINUTES)
        builder.writeTimeout(timeout, TimeUnit.MINUTES)
    }


    // 处理HTTP错误
    private fun handleHttpError(task: CloudDriveDownloadTask, e: Throwable) {
        if (e is HttpResponseException) {
            val code = e.response.code
            // Only 404 and 500 get their own states. Any other status, for example 403, becomes
            // FAILURE_NET_ERROR.
            saveFailure(task, when (code) {
                404 -> DownloadState.FAILURE_404
                500 -> DownloadState.FAILURE_500
                else -> DownloadState.FAILURE_NET_ERROR
            })
        } else {
            saveFailure(task, DownloadState.FAILURE_NET_ERROR)
        }
    }
}
