/*
 * Shows a bottom-sheet chat thread for one homework answer. It loads replies from the server,
 * sends text, image, voice, video and other messages, and plays or opens their media on tap.
 * Callers must set homework and answerKey before showing it: onShow triggers a load that sends
 * answerKey, and the result fills the shared adapter while showLoading picks which status view is
 * visible. The input view calls back into onSendMessage, which fills the reused REP_HOMEWORK
 * request, appends a local entry and reloads on success. mediaPlayer and animationVoice track a
 * single voice message at a time and are released when the dialog leaves the window.
 */
package com.lorrovex.hyxs.ui.dialog

import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.graphics.drawable.AnimationDrawable
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ThreadUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.listener.OnItemLongClickListener
import com.github.ybq.android.spinkit.SpinKitView
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.api.ApiExtension.apiRequest
import com.lorrovex.hyxs.api.ApiRequest
import com.lorrovex.hyxs.api.ApiServiceAddress
import com.lorrovex.hyxs.constant.ChatType
import com.lorrovex.hyxs.databean.HomeworkChatCorrect
import com.lorrovex.hyxs.databean.HomeworkResources
import com.lorrovex.hyxs.databean.HomeworkV2ListData
import com.lorrovex.hyxs.helper.KvHelper
import com.lorrovex.hyxs.helper.LogHelper
import com.lorrovex.hyxs.helper.ToastHelper
import com.lorrovex.hyxs.ui.adapter.HomeworkChatAdapter
import com.lorrovex.hyxs.ui.popup.LoadingPopup
import com.lorrovex.hyxs.ui.popup.ShowAlertPopup
import com.lorrovex.hyxs.ui.popup.ShowSimpleVideoPlayPopup
import com.lorrovex.hyxs.widget.HomeworkChatInputView
import java.io.File

/**
 * The dialog registers itself as its own show listener, send listener and item click and
 * long-click listener, so every callback from the sheet, the input view and the list lands in this
 * instance.
 */
class HomeworkChatBottomDialog(private val activity: AppCompatActivity) :
    NotTouchBottomSheetDialog(activity), DialogInterface.OnShowListener,
    HomeworkChatInputView.ChatMessageSendListener, OnItemClickListener, OnItemLongClickListener {
    lateinit var homework: HomeworkV2ListData
    /**
     * Sent with the load and send requests; loadHomeworkChat reads it without a check, so showing
     * the dialog before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var answerKey: String
    /**
     * Read once when the dialog is built, so a later change to KvHelper.nowStudent does not reach
     * this instance.
     */
    private val student = KvHelper.nowStudent
    /**
     * Holds the player of the voice message being played, or null once it is released.
     */
    private var mediaPlayer: MediaPlayer? = null
    /**
     * Created on first access, which is the wiring in onCreate unless other code touches it
     * earlier.
     */
    internal val adapter by lazy {
        HomeworkChatAdapter(activity)
    }
    /**
     * The voice icon animation paired with mediaPlayer; it is stopped on completion, on the next
     * voice tap and on detach.
     */
    private var animationVoice: AnimationDrawable? = null

    init {
        setOnShowListener(this)
        // The content view is set here rather than in onCreate, so the sheet lookup just below can
        // already find design_bottom_sheet and clear its default background; any exception from
        // that lookup is ignored.
        setContentView(R.layout.dialog_homework_chat)
        // 底部sheet背景
        try {
            window?.apply {
                findViewById<View>(R.id.design_bottom_sheet)
                    ?.setBackgroundResource(android.R.color.transparent)
            }
        } catch (_: Exception) {
        }
    }

    /**
     * Lets callers check both required fields first, since reading either lateinit before
     * assignment throws.
     */
    fun isInitialized() = this::answerKey.isInitialized && this::homework.isInitialized

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<HomeworkChatInputView>(R.id.civHomework).apply {
            setActivity(this@HomeworkChatBottomDialog.activity)
            setPopupDialogContext(this@HomeworkChatBottomDialog)
            setChatMessageSendListener(this@HomeworkChatBottomDialog)
        }

        findViewById<RelativeLayout>(R.id.vContainer).apply {
            // The cast requires vContainer's parent to be a LinearLayout; the height is fixed at
            // 75% of the app screen height, for example 2000 px gives 1500 px.
            this.layoutParams = (this@apply.layoutParams as LinearLayout.LayoutParams).apply {
                height = (ScreenUtils.getAppScreenHeight() * 0.75F).toInt()
            }
        }

        // Retry reloads with the spinner shown.
        findViewById<TextView>(R.id.tvLoadErrorRetry).setOnClickListener {
            loadHomeworkChat(true)
        }

        findViewById<RecyclerView>(R.id.rvHomeworkChat).apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = this@HomeworkChatBottomDialog.adapter
        }
        adapter.apply {
            setOnItemClickListener(this@HomeworkChatBottomDialog)
            setOnItemLongClickListener(this@HomeworkChatBottomDialog)
        }
        // The peek height is 80% of the screen, for example 1600 px on a 2000 px screen, which
        // exceeds the 1500 px container, so the whole container fits in the collapsed sheet.
        behavior.peekHeight = (ScreenUtils.getAppScreenHeight() * 0.8F).toInt()
    }

    override fun onDetachedFromWindow() {
        // Releases the player and stops the icon animation so playback does not continue after the
        // dialog closes; errors here are swallowed so detaching always finishes.
        try {
            mediaPlayer?.apply {
                release()
                mediaPlayer = null
            }
            animationVoice?.apply {
                if (isRunning) {
                    stop()
                }
            }
        } catch (_: Exception) {
        }
        super.onDetachedFromWindow()
    }

    override fun onShow(dialog: DialogInterface?) {
        //判断老师名字是否多余此设置
        val teaName = findViewById<TextView>(R.id.tvTeacherName).text
        // A teacher name already in the view is kept; otherwise a publisher value X is shown as
        // "X老师".
        if (teaName.isNullOrBlank() && this::homework.isInitialized) {
            findViewById<TextView>(R.id.tvTeacherName).text = "${this.homework.publisher}老师"
        }
        // The list's bottom margin takes the input view's measured height at this moment, so the
        // last message is not covered by the input bar.
        calculateRecyclerViewMarginBottom()
        loadHomeworkChat(true)
    }

    private fun calculateRecyclerViewMarginBottom() {
        findViewById<RecyclerView>(R.id.rvHomeworkChat).apply {
            this.layoutParams = (this@apply.layoutParams as LinearLayout.LayoutParams).apply {
                setMargins(0, 0, 0, findViewById<HomeworkChatInputView>(R.id.civHomework).measuredHeight)
            }
        }
    }
    /**
     * 滚动到最底部
     */
    internal fun toRecyclerViewBottom() {
        // The post defers scrolling until after the pending layout, so newly set items are
        // counted. The target is the last adapter position: data plus footers plus headers minus
        // one, for example 10 messages with no header or footer gives position 9.
        if (findViewById<RecyclerView>(R.id.rvHomeworkChat) != null) {
            findViewById<RecyclerView>(R.id.rvHomeworkChat).post {
                findViewById<RecyclerView>(R.id.rvHomeworkChat).scrollToPosition(0)
                val layoutManager: LinearLayoutManager =
                    findViewById<RecyclerView>(R.id.rvHomeworkChat).layoutManager as LinearLayoutManager
                layoutManager.scrollToPositionWithOffset(
                    adapter.data.size + adapter.footerLayoutCount + adapter.headerLayoutCount - 1,
                    0
                )
            }
        }
    }

    //加载回复
    private fun loadHomeworkChat(isShowLoading: Boolean) {
        // Fetches the replies for answerKey. The flag only decides whether the spinner is shown,
        // and it is false for the quiet reload after a send.
        activity.lifecycleScope.apiRequest<List<HomeworkChatCorrect>>(
            ApiServiceAddress.Homework.LOAD_HOMEWORK_REP,
            student.relKey,
            answerKey
        ) {
            if (isShowLoading) {
                ThreadUtils.runOnUiThread {
                    showLoading(LoadState.LOADING)
                }
            }
            onSuccess {
                // The list is replaced as a whole, so local entries added by onSendMessage are
                // dropped in favour of the server's data.
                adapter.setList(it)
                showLoading(if (it.isEmpty()) LoadState.EMPTY else LoadState.GONE)
                toRecyclerViewBottom()
            }
            // The error view carries the retry button wired in onCreate.
            onFailed { _, _ ->
                showLoading(LoadState.ERROR)
            }
        }
    }

    private fun compositeFile(request: ApiRequest, pFiles: List<File>?, tag: String) {
        // Each file is added with the name tag, index and extension, for example the second .jpg
        // with tag "image" becomes "image1.jpg". A null list adds nothing.
        pFiles?.apply {
            forEachIndexed { index, file ->
                request.files.add(file)
                request.filenames.add("${tag}$index.${FileUtils.getFileExtension(file)}")
            }
        }
    }

    /**
     * 发送消息
     * @param chatType ChatType
     * @param message String
     * @param duration String
     * @param files List<File>?
     * @param filenames List<String>?
     */
    override fun onSendMessage(
        chatType: ChatType,
        message: String,
        duration: String,
        files: List<File>?,
        filenames: List<String>?
    ) {
        // Hides every status view, including an empty-state view left from the last load, before
        // the new entry is appended.
        ThreadUtils.runOnUiThread {
            showLoading(HomeworkChatBottomDialog.LoadState.GONE)
        }

        val request = ApiServiceAddress.Homework.REP_HOMEWORK
        // The request object is reused for every send, so attachments from an earlier send are
        // cleared before new ones are added.
        request.files.clear()
        request.filenames.clear()
        val displayData = when (chatType) {
            // For IMAGE and VOICE, each file becomes one resource with an empty first field, the
            // given duration and the file's local path.
            ChatType.IMAGE -> {
                compositeFile(request, files, "image")
                HomeworkChatCorrect.compose(student.teaKey, chatType, message, files?.map {
                    HomeworkResources("", duration, it.absolutePath)
                }?.toMutableList() ?: ArrayList<HomeworkResources>())
            }

            ChatType.VOICE -> {
                compositeFile(request, files, "voice")
                HomeworkChatCorrect.compose(student.teaKey, chatType, message, files?.map {
                    HomeworkResources("", duration, it.absolutePath)
                }?.toMutableList() ?: ArrayList<HomeworkResources>())
            }

            ChatType.VIDEO -> {
                // For VIDEO, only the first file is uploaded as the video and only the second as
                // its cover; further files are ignored. For example, [clip.mp4, thumb.jpg] uploads
                // "video0.mp4" and "cover0.jpg".
                if (!files.isNullOrEmpty()) {
                    compositeFile(request, mutableListOf(files[0]), "video")
                    if (files.size > 1) {
                        val coverFile = files[1]
                        request.files.add(coverFile)
                        request.filenames.add("cover0.${FileUtils.getFileExtension(coverFile)}")
                    }
                }
                HomeworkChatCorrect.compose(student.teaKey, chatType, message, files?.let {
                    mutableListOf(
                        when (it.size) {
                            // With two files the cover path goes first and the video path last.
                            // With zero or more than two files the entry has empty paths, and null
                            // files give an empty resource list.
                            1 -> {
                                HomeworkResources("", duration, it[0].absolutePath)
                            }

                            2 -> {
                                HomeworkResources(it[1].absolutePath, duration, it[0].absolutePath)
                            }

                            else -> {
                                HomeworkResources("", duration, "")
                            }
                        }
                    )
                } ?: ArrayList())
            }

            else -> {
                // Every other type, such as TEXT, is sent as a message with no resources.
                HomeworkChatCorrect.compose(student.teaKey, chatType, message)
            }
        }
        // The message is appended locally before the request runs, so it shows at once. On success
        // the list is reloaded without the spinner and replaced by the server's data. On failure
        // the local entry stays as added and an error toast says the send failed.
        adapter.addData(displayData)
        activity.lifecycleScope.apiRequest<String>(
            request,
            student.relKey,
            answerKey,
            displayData.type,
            message,
            duration,
            0,
            ""
        ) {
            onSuccess {
                // Reloads without the spinner so the server's copy replaces the local entry.
                loadHomeworkChat(false)
            }
            onLoadEnd { _, _ ->
            }
            onFailed { code, error ->
                ToastHelper.error("消息发送失败: $code , $error")
            }
        }
    }


    internal fun showLoading(state: LoadState) {
        // Sets the spinner, error and empty views so that exactly one shows, or none for GONE; the
        // list itself is never hidden.
        when (state) {
            LoadState.LOADING -> {
                findViewById<SpinKitView>(R.id.skvLoading).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.vLoadingError).visibility = View.GONE
                findViewById<LinearLayout>(R.id.vLoadingEmpty).visibility = View.GONE
            }

            LoadState.EMPTY -> {
                findViewById<SpinKitView>(R.id.skvLoading).visibility = View.GONE
                findViewById<LinearLayout>(R.id.vLoadingError).visibility = View.GONE
                findViewById<LinearLayout>(R.id.vLoadingEmpty).visibility = View.VISIBLE
            }

            LoadState.ERROR -> {
                findViewById<SpinKitView>(R.id.skvLoading).visibility = View.GONE
                findViewById<LinearLayout>(R.id.vLoadingError).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.vLoadingEmpty).visibility = View.GONE
            }

            LoadState.GONE -> {
                findViewById<SpinKitView>(R.id.skvLoading).visibility = View.GONE
                findViewById<LinearLayout>(R.id.vLoadingError).visibility = View.GONE
                findViewById<LinearLayout>(R.id.vLoadingEmpty).visibility = View.GONE
            }
        }
    }


    //语音播放的动画控制
    private fun playVoice(chatData: HomeworkChatCorrect, view: View?) {
        // A tap plays nothing unless the icon view exists, has a background and the message has at
        // least one voice resource.
        if (view != null && view.background != null && chatData.voices.isNotEmpty()) {
            try {
                // The previous animation and player are stopped and released before starting, so
                // only one voice plays at a time.
                animationVoice?.apply {
                    if (isRunning) {
                        stop()
                    }
                }
                mediaPlayer?.apply {
                    if (isPlaying) {
                        stop()
                    }
                    release()
                    mediaPlayer = null
                }
            } catch (e: Exception) {

            }
            // The cast requires the icon's background to be an AnimationDrawable.
            animationVoice = view.background as AnimationDrawable
            animationVoice?.start()

            try {
                val player = MediaPlayer()
                player.setAudioAttributes(
                    AudioAttributes.Builder()
                        .setLegacyStreamType(AudioManager.STREAM_MUSIC)
                        .build()
                )
                player.setDataSource(chatData.voices[0].url)
                // Preparation runs in the background; playback begins only in the prepared
                // listener.
                player.prepareAsync()
                player.setOnPreparedListener {
                    it.start()
                }
                // Returning false makes MediaPlayer also call the completion listener, which stops
                // the icon animation.
                player.setOnErrorListener { _, _, _ ->
                    mediaPlayer?.apply {
                        release()
                        mediaPlayer = null
                    }
                    return@setOnErrorListener false
                }
                player.setOnCompletionListener {
                    animationVoice?.apply {
                        if (isRunning) {
                            stop()
                        }
                    }
                    mediaPlayer?.apply {
                        release()
                        mediaPlayer = null
                    }
                }
                // The player is stored only after its whole setup succeeds. If setDataSource
                // throws, the player built here is never assigned. The earlier player has already
                // been released.
                mediaPlayer = player
            } catch (e: Exception) {
                LogHelper.error("播放语音异常：${e.message}")
            }
        }
    }

    override fun onItemClick(baseAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = this.adapter.getItem(position)
        // TEXT and IMAGE taps do nothing beyond the empty check.
        when (item.itemType) {
            ChatType.TEXT.value -> {
            }

            ChatType.IMAGE.value -> {
                if (item.images.isEmpty()) {
                    return
                }
            }

            ChatType.VOICE.value -> {
                // Local and remote voice messages use different icon views, and the animation runs
                // on whichever one is in the tapped row.
                if (item.isLocal) {
                    playVoice(item, this.adapter.getViewByPosition(position, R.id.ivLocalVoice))
                } else {
                    playVoice(item, this.adapter.getViewByPosition(position, R.id.ivRemoteVoice))
                }
            }

            ChatType.VIDEO.value -> {
                if (item.videos.isEmpty()) {
                    return
                }
                //打开视频播放器
                ShowSimpleVideoPlayPopup(this).show(item.videos[0].url)
            }

            // FILE messages open their content string as a URI with a plain VIEW intent. If no app
            // can handle it, nothing is opened.
            ChatType.FILE.value -> {
                val intent = Intent()
                intent.action = "android.intent.action.VIEW"
                intent.data = Uri.parse(item.content)
                try {
                    activity.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    LogHelper.error("打开文件异常：${e.message}")
                }
            }
        }
    }

    override fun onItemLongClick(
        bsaeAdapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ): Boolean {
        // Only messages whose dataKey equals the student's teaKey can be withdrawn. Every path
        // returns true, so the long press is consumed and no click follows.
        val chatData = this.adapter.data[position]
        if (chatData.dataKey != student.teaKey) {
            return true
        }
        ShowAlertPopup(this)
            .setTitle("确定撤回该消息？")
            .setTitleColor(R.color.red_color)
            .setOnAlertClickListener(object : ShowAlertPopup.OnAlertClickListener {
                override fun onCancel() {
                }

                override fun onConfirm() {
                    //撤回消息
                    val loadingPopup = LoadingPopup(this@HomeworkChatBottomDialog, "撤回中....")
                    // Withdraws by the message key. On success the row is removed at the position
                    // captured at the long press, and the loading popup is dismissed when the
                    // request ends.
                    activity.lifecycleScope.apiRequest<String>(
                        ApiServiceAddress.Homework.WITHDRAW_HOMEWORK_REP,
                        student.relKey,
                        chatData.key
                    ) {
                        loadingPopup.show()
                        onSuccess {
                            adapter.removeAt(position)
                        }
                        onLoadEnd { _, _ ->
                            loadingPopup.dismiss()
                        }
                    }
                }
            }).show()
        return true
    }

    /**
     * The states read by showLoading: LOADING shows the spinner, EMPTY and ERROR show their views,
     * and GONE hides all three.
     */
    internal enum class LoadState {
        LOADING,
        EMPTY,
        ERROR,
        GONE
    }
}
