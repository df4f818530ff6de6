/*
 * Shows a bottom-sheet chat between the current student and a teacher about one homework. It loads
 * the chat history from the server, sends text, image, voice and video messages, lets the student
 * recall their own messages, and plays voice and video items. Callers set answerKey and homework
 * before showing the dialog; onShow then loads the history through apiRequest, whose callbacks
 * switch the visible state view and fill the adapter. Each outgoing message is added to the
 * adapter at once while a request carrying its files in parallel file and filename lists is sent.
 * Voice playback uses one shared MediaPlayer and one frame animation, both released when the
 * window detaches.
 */
package com.lorrovex.hyxs.ui.dialog

import android.annotation.SuppressLint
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
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ChatInputBinding
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.listener.OnItemLongClickListener
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.api.ApiRequest
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.api.HomeWorkApi
import com.lorrovex.hyxs.api.RequestCallbacks
import com.lorrovex.hyxs.api.apiRequest
import com.lorrovex.hyxs.databean.ApiHomeworkChat
import com.lorrovex.hyxs.databean.HomeworkChatCorrect
import com.lorrovex.hyxs.databean.HomeworkResources
import com.lorrovex.hyxs.databean.HomeworkV2ListData
import com.lorrovex.hyxs.helper.AppLog
import com.lorrovex.hyxs.helper.LocalKvStore
import com.lorrovex.hyxs.helper.ToastHelper
import com.lorrovex.hyxs.ui.adapter.HomeworkChatAdapter
import com.lorrovex.hyxs.ui.popup.ConfirmPopup
import com.lorrovex.hyxs.ui.popup.LoadingPopup
import com.lorrovex.hyxs.ui.popup.VideoPopup
import com.lorrovex.hyxs.widget.HomeworkChatInputView
import app.constants.ChatMessageType
import java.io.File

/**
 * 作业聊天对话框
 */
class HomeworkChatDialog(private val activity: AppCompatActivity) :
    BaseBottomSheetDialog(activity), DialogInterface.OnShowListener,
    HomeworkChatInputView.ChatMessageSendListener,
    OnItemClickListener, OnItemLongClickListener {
    /** ui布局 */
    private lateinit var viewBinding: ChatInputBinding

    /** 学生 */
    private val student = LocalKvStore.getNowStudent()

    /** 适配器 */
    private val adapter by lazy { HomeworkChatAdapter(activity) }

    /** 播放语音 */
    private var player: MediaPlayer? = null

    /** 动画效果 */
    private var frameAnimation: AnimationDrawable? = null

    /** 作业答案 */
    lateinit var answerKey: String

    /** 作业 */
    lateinit var homework: HomeworkV2ListData

    /** 是否已准备好 */
    val isReady get() = this::answerKey.isInitialized && this::homework.isInitialized

    /**
     * The dialog registers itself as its own show listener, so onShow, and with it the first
     * history load, runs every time the sheet is shown.
     */
    init {
        setOnShowListener(this)

        // 设置背景透明
        try {
            // The lookup and background change may fail before the sheet's view exists, so any
            // exception is swallowed and the default background stays.
            window?.findViewById<View>(R.id.design_bottom_sheet)
                ?.setBackgroundResource(android.R.color.transparent)
        } catch (_: Exception) {

        }
    }

    // ==================== 数据加载相关 ====================

    //加载对话列表
    @SuppressLint("SetTextI18n")
    private fun loadHistory(isInit: Boolean) {
        // Reads answerKey, so the dialog must only be shown once isReady is true; otherwise the
        // lateinit access throws UninitializedPropertyAccessException.
        activity.lifecycleScope.apiRequest<ApiResponse<ApiHomeworkChat>>(
            HomeWorkApi.getHomeWorkAnswerQuery(),
            student.relKey, answerKey
        ) { setupLoadRequest(isInit, this) }
    }

    /**
     * 配置加载请求回调
     */
    private fun setupLoadRequest(
        isInit: Boolean,
        cb: RequestCallbacks<ApiResponse<ApiHomeworkChat>>
    ) {
        // Only the initial load or a retry (isInit true) shows the loading indicator; a load with
        // isInit false keeps the current view.
        cb.onStart = { showLoadingState(isInit) }
        // onParams is the path that receives the parsed response, so it fills the list; onSuccess
        // here gets a message and error string and is handled as the no-data case.
        cb.onParams = { onHistoryLoaded(it) }
        cb.onSuccess = { msg, err -> onLoadFailed(msg, err) }
        cb.onError = { code, err -> onLoadError(code, err) }
    }

    /**
     * 显示加载状态
     */
    private fun showLoadingState(isInit: Boolean) {
        // Loads started with isInit false leave the current state view untouched.
        if (isInit) showState(ViewState.LOADING)
    }

    /**
     * 历史记录加载成功处理
     */
    private fun onHistoryLoaded(it: ApiResponse<ApiHomeworkChat>) {
        // The server list is reversed before display. New messages are appended at the end, which
        // is the end scrollToBottom moves to.
        adapter.setNewInstance((it.data as ApiHomeworkChat).list.reversed().toMutableList())
        showState(ViewState.GONE)
        scrollToBottom()
    }

    /**
     * 加载失败处理（无数据）
     */
    private fun onLoadFailed(msg: String, err: String) {
        ToastHelper.showWarning(msg)
        // The empty state shows extraLayout and hides the loading indicator and the retry area.
        showState(ViewState.EMPTY)
    }

    /**
     * 加载错误处理
     */
    private fun onLoadError(code: Int, err: String) {
        // Shows the code and error together, e.g. code 500 with "timeout" gives "500 , timeout".
        ToastHelper.showError("$code , $err")
        // The error state shows bottomLayout, the area paired with the retry click on the title.
        showState(ViewState.ERROR)
    }

    /**
     * 重试按钮点击处理
     */
    private fun onRetryClick(it: View) {
        // A retry counts as an initial load, so the loading indicator appears again.
        loadHistory(true)
    }

    /**
     * 隐藏状态视图
     */
    private fun hideStateView() {
        showState(ViewState.GONE)
    }

    // ==================== 发送消息相关 ====================

    /**
     * 聊天输入发送
     */
    @SuppressLint("SetTextI18n")
    override fun onChatSend(
        chatType: ChatMessageType,
        message: String,
        duration: String,
        file: List<File>?,
        image: List<Any?>?
    ) {
        // Hiding the state views is posted to the UI thread because it changes view visibility;
        // the rest of the send runs on the calling thread.
        com.blankj.utilcode.util.ThreadUtils.runOnUiThread {
            hideStateView()
        }

        // The request starts from empty file and filename lists, which the build helpers then fill
        // in matching order, so index i of files pairs with index i of filenames.
        val request = HomeWorkApi.getHomeWorkAnswer()
        request.files.clear()
        request.filenames.clear()

        // Image, voice and video add attachments to the request; any other type, including TEXT,
        // sends only the text.
        val chat = when (chatType) {
            ChatMessageType.IMAGE -> buildImageRequest(request, chatType, message, duration, file)
            ChatMessageType.VOICE -> buildVoiceRequest(request, chatType, message, duration, file)
            ChatMessageType.VIDEO -> buildVideoRequest(request, chatType, message, duration, file)
            else -> buildTextRequest(chatType, message)
        }

        // The message is added to the list before the server answers, so it appears immediately.
        adapter.addData(chat)
        activity.lifecycleScope.apiRequest<String>(
            request,
            student.relKey, answerKey, chat.type, message, duration, 0, ""
        ) { setupSendRequest(this) }
    }

    /**
     * 配置发送请求回调
     */
    private fun setupSendRequest(cb: RequestCallbacks<String>) {
        // On success the list is only scrolled, since the message was already added in onChatSend.
        cb.onParams = { onSendSuccess(it) }
        // The onSuccess path is routed into onError with code 1, so it shows the same toast as a
        // network error.
        cb.onSuccess = { msg, err -> reportSendFailure(cb, msg, err) }
        cb.onError = { code, err -> onSendError(code, err) }
    }

    /**
     * 发送成功处理
     */
    private fun onSendSuccess(it: String) {
        scrollToBottom()
    }

    /**
     * 上报发送失败错误
     */
    private fun reportSendFailure(cb: RequestCallbacks<String>, msg: String, err: String) {
        // Forwards to whatever onError the given callbacks hold. In a recall this produces "撤回失败:
        // 1 , <msg>".
        cb.onError?.invoke(1, msg)
    }

    /**
     * 发送错误处理
     */
    private fun onSendError(code: Int, err: String) {
        ToastHelper.showError("消息发送失败: $code , $err")
    }

    /**
     * 构建文本消息
     */
    private fun buildTextRequest(chatType: ChatMessageType, text: String): HomeworkChatCorrect {
        // Builds the local message under the student's teaKey, the same key onItemLongClick
        // compares to decide whether a message can be recalled.
        return HomeworkChatCorrect.build(student.teaKey, chatType, text)
    }

    /**
     * 构建图片消息，并添加附件到请求
     */
    private fun buildImageRequest(
        req: ApiRequest,
        chatType: ChatMessageType,
        text: String,
        second: String,
        file: List<File>?
    ): HomeworkChatCorrect {
        // Each file becomes an upload named image0, image1 and so on. The local message shows
        // every file by its absolute path, with the duration string in each resource.
        addAttachments(req, file, "image")
        return HomeworkChatCorrect.build(
            student.teaKey, chatType, text,
            file?.map { HomeworkResources("", second, it.absolutePath) }?.toMutableList()
                ?: mutableListOf())
    }

    /**
     * 构建语音消息，并添加附件到请求
     */
    private fun buildVoiceRequest(
        req: ApiRequest,
        chatType: ChatMessageType,
        text: String,
        second: String,
        file: List<File>?
    ): HomeworkChatCorrect {
        // Named like images but with the "voice" prefix, so a single recording is uploaded as
        // voice0.<suffix>.
        addAttachments(req, file, "voice")
        return HomeworkChatCorrect.build(
            student.teaKey, chatType, text,
            file?.map { HomeworkResources("", second, it.absolutePath) }?.toMutableList()
                ?: mutableListOf())
    }

    /**
     * 构建视频消息，并添加视频与封面到请求
     */
    private fun buildVideoRequest(
        req: ApiRequest,
        chatType: ChatMessageType,
        text: String,
        second: String,
        file: List<File>?
    ): HomeworkChatCorrect {
        // The first file is taken as the video and the optional second file as its cover. An empty
        // or null list adds no attachments.
        if (file != null && file.isNotEmpty()) {
            addAttachments(req, mutableListOf(file[0]), "video")
            if (file.size > 1) {
                val coverFile = file[1]
                req.files.add(coverFile)
                req.filenames.add("cover0." + FileUtils.getFileExtension(coverFile))
            }
        }

        // One file gives a resource with an empty first field and the video path. Two files put
        // the cover path first and the video path third. Any other size, including null or empty,
        // gives a resource with both paths empty.
        val res = file?.let {
            when (it.size) {
                1 -> HomeworkResources("", second, file[0].absolutePath)
                2 -> HomeworkResources(
                    file[1].absolutePath, second, file[0].absolutePath
                )

                else -> HomeworkResources("", second, "")
            }
        }
        return HomeworkChatCorrect.build(student.teaKey, chatType, text,
            res?.let { mutableListOf(it) } ?: mutableListOf())
    }

    /**
     * 添加附件到请求
     */
    private fun addAttachments(req: ApiRequest, files: List<File>?, prefix: String) {
        // A null list adds nothing, and each file is paired with a name at the same index.
        files?.forEachIndexed { idx, file ->
            req.files.add(file)
            // Each name is prefix plus index plus the suffix from FileUtils.getFileExtension. For two images that gives
            // "image0.<suffix>" and "image1.<suffix>".
            req.filenames.add("$prefix$idx." + FileUtils.getFileExtension(file))
        }
    }

    // ==================== 生命周期相关 ====================

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is created here, so anything that touches viewBinding, such as showState,
        // onShow or scrolling, must run after onCreate.
        viewBinding = ChatInputBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)

        // The input view gets the activity, this dialog as its popup context, and this dialog as
        // its send listener, so sends come back through onChatSend.
        viewBinding.chatInput.setActivity(activity)
        viewBinding.chatInput.setPopupDialogContext(this)
        viewBinding.chatInput.setChatMessageSendListener(this)

        val headerParams = viewBinding.headerLayout
            .layoutParams as LinearLayout.LayoutParams
        // The header is 75% of ScreenUtils.getAppScreenHeight() and the sheet peek is 80% of it, which keeps the input area
        // within the peeked height.
        headerParams.height = (ScreenUtils.getAppScreenHeight() * 0.75f).toInt()
        viewBinding.headerLayout.layoutParams = headerParams

        // Tapping the title reloads the history; this is the only retry entry point in this class.
        viewBinding.titleText.setOnClickListener { onRetryClick(it) }
        viewBinding.messageList.layoutManager = LinearLayoutManager(activity)
        viewBinding.messageList.adapter = adapter
        adapter.setOnItemClickListener(this)
        adapter.setOnItemLongClickListener(this)
        // For an app screen height of 2000 px, the header is 1500 px and the peek height is 1600
        // px.
        behavior.peekHeight = (ScreenUtils.getAppScreenHeight() * 0.8f).toInt()
    }

    /**
     * Releases the player and stops the animation before the window goes away; failures are
     * ignored so that super always runs.
     */
    override fun onDetachedFromWindow() {
        try {
            player?.run {
                release()
                player = null
            }
            frameAnimation?.run { if (isRunning) stop() }
        } catch (_: Exception) {
        }
        super.onDetachedFromWindow()
    }

    // ==================== 事件处理相关 ====================

    /**
     * 消息项点击
     */
    override fun onItemClick(
        baseAdapter: BaseQuickAdapter<*, *>, view: View, position: Int
    ) {
        val chat = this.adapter.getItem(position)

        // Items are dispatched on their type code. TEXT has no click action.
        when (chat.itemType) {
            ChatMessageType.TEXT.code -> {}
            ChatMessageType.IMAGE.code -> {
                if (chat.images.isEmpty()) {}
            }

            ChatMessageType.VOICE.code -> {
                // Local and server messages use different view ids for the voice icon, so the
                // animated view is looked up by whether the item is local.
                if (chat.isLocal)
                    playVoice(chat, this.adapter.getViewByPosition(position, R.id.voice_imageview))
                else
                    playVoice(chat, this.adapter.getViewByPosition(position, R.id.yuyin_imageview))
            }

            ChatMessageType.VIDEO.code -> {
                // Only the first video resource is played, using its url.
                if (chat.videos.isNotEmpty()) {
                    VideoPopup(this).playVideo((chat.videos[0] as HomeworkResources).url)
                }
            }

            ChatMessageType.FILE.code -> {
                val intent = Intent()
                intent.action = Intent.ACTION_VIEW
                // The message content is used directly as the URI to open. If no app can handle
                // it, the ActivityNotFoundException is logged instead of crashing.
                val uri = Uri.parse(chat.content)
                intent.data = uri
                try {
                    activity.startActivity(intent)
                } catch (ex: ActivityNotFoundException) {
                    AppLog.error("打开文件异常：" + ex.message)
                }
            }
        }
    }

    /**
     * 消息项长按
     */
    override fun onItemLongClick(
        bsaeAdapter: BaseQuickAdapter<*,*>, view: View, position: Int
    ): Boolean {
        val chat = adapter.data[position]

        // Only messages whose dataKey equals the student's teaKey can be recalled. Returning true
        // in both branches consumes the long press.
        if (chat.dataKey != student.teaKey)
            return true

        ConfirmPopup(this).setTitleText("确定撤回该消息？")
            .setTitleColor(R.color.popup_title_warning).setConfirmListener(object :
                ConfirmPopup.OnConfirmListener {
                override fun onConfirm() {
                    // A loading popup is shown from onStart and dismissed in onFinally, whichever
                    // way the request ends.
                    val loading = LoadingPopup(this@HomeworkChatDialog, "撤回中....")

                    activity.lifecycleScope.apiRequest<String>(
                        HomeWorkApi.getHomeWorkKeyQuery(),
                        student.relKey, chat.key
                    ) {
                        onStart = {
                            loading.showLoading()
                        }
                        onSuccess = { msg, err ->
                            reportSendFailure(this, msg, err)
                        }
                        onParams = {
                            adapter.removeAt(position)
                            ToastHelper.showSuccess("撤回成功")
                        }
                        onError = { code, err ->
                            ToastHelper.showError("撤回失败: $code , $err")
                        }
                        onFinally = {
                            if (loading.isShowing)
                                loading.dismiss()
                        }
                    }
                }

                override fun onCancel() {

                }
            }).showConfirm()
        return true
    }

    /**
     * 显示事件
     */
    @SuppressLint("SetTextI18n")
    override fun onShow(dialog: DialogInterface?) {
        // The teacher label is filled only once: while it is blank and homework has been set.
        val status = viewBinding.statusText.text
        if (status.isBlank() && this::homework.isInitialized)
            viewBinding.statusText.text = "${homework.publisher}老师"

        // The margin uses the input view's measured height, so it is set here on show rather than
        // in onCreate, before layout has run.
        updateListMargin()
        loadHistory(true)
    }

    // ==================== 语音播放相关 ====================

    /**
     * 播放语音消息
     */
    private fun playVoice(chat: HomeworkChatCorrect, play: View?) {
        // Playback needs a view with a background and at least one voice resource; the background
        // is then cast to AnimationDrawable.
        if (play == null || play.background == null || chat.voices.isEmpty())
            return

        try {
            // Any previous animation and player are stopped and released first, so only one voice
            // plays at a time.
            frameAnimation?.run { if (isRunning) stop() }
            player?.run { if (isPlaying) stop(); release() }
            player = null
        } catch (_: Exception) {
        }

        frameAnimation = play.background as AnimationDrawable
        frameAnimation!!.start()

        try {
            player = MediaPlayer().apply {
                setAudioAttributes(
                    AudioAttributes.Builder().setLegacyStreamType(AudioManager.STREAM_MUSIC).build()
                )
                // Plays the url of the first voice resource. Preparation is asynchronous and
                // playback starts in the prepared listener.
                setDataSource((chat.voices[0] as HomeworkResources).url)
                prepareAsync()
                setOnPreparedListener { it.start() }
                setOnErrorListener { _, _, _ ->
                    player?.release()
                    player = null
                    // Returning false lets MediaPlayer also call the completion listener, which
                    // stops the animation.
                    false
                }
                setOnCompletionListener { mp ->
                    frameAnimation?.run { if (isRunning) stop() }
                    player?.release()
                    player = null
                }
            }
        } catch (ex: Exception) {
            AppLog.error("播放语音异常：" + ex.message)
        }
    }

    // ==================== UI 状态管理相关 ====================

    /**
     * 显示状态视图
     */
    private fun showState(state: ViewState) {
        // Each state shows at most one of the loading indicator, bottomLayout or extraLayout; GONE
        // hides all three.
        when (state) {
            ViewState.LOADING -> {
                viewBinding.loadingIndicator.visibility = View.VISIBLE
                viewBinding.bottomLayout.visibility = View.GONE
                viewBinding.extraLayout.visibility = View.GONE
            }

            ViewState.ERROR -> {
                viewBinding.loadingIndicator.visibility = View.GONE
                viewBinding.bottomLayout.visibility = View.VISIBLE
                viewBinding.extraLayout.visibility = View.GONE
            }

            ViewState.EMPTY -> {
                viewBinding.loadingIndicator.visibility = View.GONE
                viewBinding.bottomLayout.visibility = View.GONE
                viewBinding.extraLayout.visibility = View.VISIBLE
            }

            ViewState.GONE -> {
                viewBinding.loadingIndicator.visibility = View.GONE
                viewBinding.bottomLayout.visibility = View.GONE
                viewBinding.extraLayout.visibility = View.GONE
            }
        }
    }

    /**
     * 滚动到底部
     */
    private fun scrollToBottom() {
        // Posting defers the scroll until the RecyclerView has handled the adapter change.
        viewBinding.messageList.post { scrollToBottomNow() }
    }

    /**
     * 立即滚动到底部
     */
    private fun scrollToBottomNow() {
        viewBinding.messageList.scrollToPosition(0)
        val layoutManager = viewBinding.messageList.layoutManager as LinearLayoutManager
        // The last index counts headers and footers. For example, 5 messages with no header and no
        // footer scroll to position 4 with zero offset.
        layoutManager.scrollToPositionWithOffset(
            adapter.data.size + adapter.footerLayoutCount + adapter.headerLayoutCount - 1,
            0
        )
    }

    /**
     * 更新列表边距
     */
    private fun updateListMargin() {
        val params =
            viewBinding.messageList.layoutParams as LinearLayout.LayoutParams
        // The bottom margin equals the chat input's measured height, which is 0 if the input has
        // not been measured yet.
        params.setMargins(0, 0, 0, viewBinding.chatInput.measuredHeight)
        viewBinding.messageList.layoutParams = params
    }

    // ==================== 辅助类 ====================

    /**
     * 视图状态枚举
     */
    private enum class ViewState { LOADING, EMPTY, ERROR, GONE }
}
