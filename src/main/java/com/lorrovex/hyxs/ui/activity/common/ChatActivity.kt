/*
 * Shows one chat conversation, pages its history in from the server and sends new messages of
 * several types. Launch extras are checked in shouldInit before the view is built, and initData
 * then loads page 0. Scrolling to the top of the list requests the next page through onUpFetch,
 * and older messages are put in front of those already shown. Sent messages are added at the end
 * of the list, and tapping a message either previews it or plays it. One MediaPlayer and one
 * AnimationDrawable are shared across voice taps, so each new tap stops and releases the previous
 * ones first.
 */
package com.lorrovex.hyxs.ui.activity.common

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.drawable.AnimationDrawable
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.listener.OnUpFetchListener
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.api.VideophoneApi
import com.lorrovex.hyxs.api.apiRequest
import com.lorrovex.hyxs.databean.ChatConversationList
import com.lorrovex.hyxs.databean.ChatData
import com.lorrovex.hyxs.helper.PictureSelectorHelper
import com.lorrovex.hyxs.helper.LocalKvStore
import com.lorrovex.hyxs.helper.AppLog
import com.lorrovex.hyxs.ui.adapter.ChatAdapter
import com.lorrovex.hyxs.ui.bases.BaseBindActivity
import com.lorrovex.hyxs.ui.popup.MapPickerPopup
import com.lorrovex.hyxs.ui.popup.VideoPopup
import com.lorrovex.hyxs.widget.ChatInputView
import app.binding.ChatBinding
import app.constants.ChatMessageType
import com.drake.channel.receiveEvent
import java.io.File

class ChatActivity: BaseBindActivity<ChatBinding>(), OnItemClickListener, ChatInputView.MessageSendListener,
    OnUpFetchListener,
    OnItemChildClickListener {

    companion object {

        /**
         * Puts the target key, name, group type and device flag into the launch intent; the
         * default requestCode of Int.MIN_VALUE means a plain start, and any other value starts for
         * a result.
         */
        fun startFromActivity(
            activity: Activity,
            device: Boolean, userKey: String, userName: String, @GroupType groupType: Int,
            requestCode: Int = Int.MIN_VALUE,
        ) {
            val intent = Intent(activity, ChatActivity::class.java)
            intent.putExtra("chat_is_device", device)
            intent.putExtra("chat_to_key", userKey)
            intent.putExtra("chat_to_name", userName)
            intent.putExtra("chat_group_type", groupType)
            if (requestCode == Int.MIN_VALUE) {
                activity.startActivity(intent)
            } else {
                activity.startActivityForResult(intent, requestCode)
            }
        }

        /**
         * Matches startFromActivity but launches from a fragment, so the result comes back to that
         * fragment; requestCode has no default here, though Int.MIN_VALUE still selects a plain
         * start.
         */
        fun startFromFragment(
            fragment: Fragment,
            device: Boolean, userKey: String, userName: String, @GroupType groupType: Int,
            requestCode: Int,
        ) {
            val intent = Intent(fragment.activity, ChatActivity::class.java)
            intent.putExtra("chat_is_device", device)
            intent.putExtra("chat_to_key", userKey)
            intent.putExtra("chat_to_name", userName)
            intent.putExtra("chat_group_type", groupType)
            if (requestCode == Int.MIN_VALUE) {
                fragment.startActivity(intent)
            } else {
                fragment.startActivityForResult(intent, requestCode)
            }
        }
    }

    /**
     * Int.MIN_VALUE marks an unset group type, and shouldInit rejects an intent that carries it.
     */
    private var groupType: Int = Int.MIN_VALUE
    private var mediaPlayer: MediaPlayer? = null
    private var voiceAnimation: AnimationDrawable? = null
    private lateinit var pRemoteKey: String
    private lateinit var pRemoteName: String
    /**
     * Zero-based history page; each request asks for 20 messages of this page.
     */
    private var page = 0

    private var messages = mutableListOf<ChatData>()
    private var adapter = ChatAdapter()
    private var isDevice = false

    override fun createViewBinding() = ChatBinding.inflate(layoutInflater)

    /**
     * Returns false on a blank key or name or a missing group type, so the lateinit fields are
     * assigned only when all three are present; later steps that read pRemoteKey or pRemoteName
     * rely on this having passed.
     */
    override fun shouldInit(): Boolean {
        val key = intent.getStringExtra("chat_to_key")
        val name = intent.getStringExtra("chat_to_name")
        val groupType = intent.getIntExtra("chat_group_type", Int.MIN_VALUE)
        if (key.isNullOrBlank() || name.isNullOrBlank() || groupType == Int.MIN_VALUE) {
            showErrorToast("数据异常")
            return false
        }
        isDevice = intent.getBooleanExtra("chat_is_device", false)
        pRemoteKey = key
        pRemoteName = name
        this.groupType = groupType
        return super.shouldInit()
    }

    override fun initData() {
        showLoadingView()
        loadChatHistory()
    }

    override fun initView() {
        title = pRemoteName
        val layout = LinearLayoutManager(context)
        // stackFromEnd anchors the list to the bottom, so the newest messages are shown first and
        // older pages grow upward.
        layout.stackFromEnd = true
        binding.messageList.layoutManager = layout
        binding.messageList.adapter = adapter
        adapter.setOnItemClickListener(this)
        // Up-fetch calls onUpFetch when the user scrolls to the top, which is how older pages are
        // loaded.
        adapter.upFetchModule.isUpFetchEnable = true
        adapter.upFetchModule.setOnUpFetchListener(this)
        adapter.isDevice = isDevice
        adapter.setOnItemChildClickListener(this)
        binding.chatInput.chatMessageSendListener = this
        binding.chatInput.setRtcCallInfo(
            isDevice,
            pRemoteKey,
            pRemoteName,
            "https://image.example/DataImages/$pRemoteKey.jpg",
        )
        // A push for this conversation reloads it from the first page
        receiveEvent<String?>("et_chat_push") { key ->
            if (key == pRemoteKey) {
                page = 0
                loadChatHistory()
            }
        }
    }

    private fun loadChatHistory() {
        val request = VideophoneApi.getVideophoneHistory()
        lifecycleScope.apiRequest<ApiResponse<ChatConversationList>>(
            request, pRemoteKey, currentUser().userKey, page, 20
        ) {
            // onParams gets the parsed page; onSuccess passes its message to handleHistoryFailure,
            // which ends paging; onError backs off the page counter.
            onParams { handleHistoryResponse(it) }
            onSuccess { message, _ -> handleHistoryFailure(message) }
            onError { code, error -> handleLoadFailure(code, error) }
            onFinally { finishLoadMore() }
        }
    }

    /**
     * Page 0 replaces the list and stores the other party's keys, which onItemChildClick later
     * reads; later pages are inserted at index 0 so older messages sit above the ones already
     * loaded.
     */
    private fun handleHistoryResponse(response: ApiResponse<ChatConversationList>) {
        if (page == 0) {
            hideLoading()
        }
        if (page == 0) {
            adapter.otherTeaKey = response.data.otherTeaKey
            adapter.otherUserId = response.data.otherUserID
            adapter.setNewInstance(response.data.messages.toMutableList())
        } else {
            adapter.addData(0, response.data.messages.toMutableList())
        }
    }

    /**
     * Shows the message, turns off up-fetch and adds the end-of-history header, so no further
     * pages are requested for this screen.
     */
    private fun handleHistoryFailure(message: String) {
        if (page == 0) {
            hideLoading()
        }
        showInfoToast(message)
        // Stop paging and show the header layout on top of the list
        adapter.upFetchModule.isUpFetchEnable = false
        val view = LayoutInflater.from(context).inflate(R.layout.header_chat_history_end, binding.messageList, false)
        adapter.addHeaderView(view)
    }

    private fun handleSendError(code: Int, error: String) {
        showErrorWithCode(code, error)
    }

    private fun finishSend() {
        dismissLoadingPopup()
    }

    /**
     * Example: up-fetch moves page from 1 to 2; if that request errors, page returns to 1, so the
     * next up-fetch asks for page 2 again.
     */
    private fun handleLoadFailure(code: Int, error: String) {
        if (page == 0) {
            // The retry view replaces the screen only when the first page fails; later pages show
            // the error and step the page counter back so the same page is requested again.
            showRetryView { reloadMessages() }
        } else {
            --page
        }
        showErrorWithCode(code, error)
    }

    private fun reloadMessages() {
        loadChatHistory()
    }

    /**
     * Runs after every history request, whatever its outcome, so the up-fetch flag and the top
     * loading view are always reset.
     */
    private fun finishLoadMore() {
        adapter.upFetchModule.isUpFetching = false
        binding.loadingView.visibility = View.GONE
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = this.adapter.getItem(position)
        when (item.itemType) {
            ChatMessageType.TEXT.code -> {

            }
            ChatMessageType.IMAGE.code -> {
                PictureSelectorHelper.previewImage(getActivity(), item.content)
            }
            ChatMessageType.VOICE.code -> {
                // Local and remote voice bubbles use different icon views, and the icon's
                // background is the animation that runs during playback.
                if (item.isLocal) {
                    playVoice(item, this.adapter.getViewByPosition(position, R.id.ivLocalVoice))
                } else {
                    playVoice(item, this.adapter.getViewByPosition(position, R.id.ivRemoteVoice))
                }
            }
            ChatMessageType.VIDEO.code -> {
                VideoPopup(this).playVideo(item.content)
            }
            ChatMessageType.FILE.code -> {

                val intent = Intent()
                intent.action = "android.intent.action.VIEW"
                val url = Uri.parse(item.content)
                intent.data = url
                try {
                    startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    AppLog.error("打开文件异常：${e.message}")
                }
            }
            // Content is read as "latitude,longitude": for "30.5,114.3", latitude is 30.5 and
            // longitude is 114.3, and the popup takes longitude first.
            ChatMessageType.LOCATION.code -> {
                val content = item.content.split(",")
                if (content.size < 2) {
                    showErrorToast("地图数据异常: ${content.size}")
                    return
                }
                val longitude = content[1].toDouble()
                val latitude = content[0].toDouble()
                MapPickerPopup(context).showAtCoordinate(longitude, latitude)
            }
        }
    }

    /**
     * Returns without playing when the icon view or its background is missing or the message holds
     * no audio source.
     */
    private fun playVoice(chatData: ChatData, view: View?) {
        if (view == null || view.background == null || chatData.content.isNullOrBlank()) return
        try {
            // Stops the previous bubble's animation and releases the previous player, so only one
            // voice message plays at a time.
            voiceAnimation?.let {
                if (it.isRunning) it.stop()
            }
            mediaPlayer?.let {
                if (it.isPlaying) it.stop()
                it.release()
            }
            mediaPlayer = null
        } catch (e: Exception) {
            // the previous playback may be in an invalid state; ignore it
        }
        // The background is cast directly, so the voice icon's background must be an
        // AnimationDrawable.
        voiceAnimation = view.background as AnimationDrawable
        voiceAnimation?.start()
        try {
            mediaPlayer = MediaPlayer().apply {
                val builder = AudioAttributes.Builder()
                @Suppress("DEPRECATION")
                builder.setLegacyStreamType(AudioManager.STREAM_MUSIC)
                setAudioAttributes(builder.build())
                setDataSource(chatData.content)
                // Preparation runs asynchronously, and startPlayback starts the audio once the
                // prepared callback fires.
                prepareAsync()
                setOnPreparedListener(this@ChatActivity::startPlayback)
                setOnErrorListener(this@ChatActivity::handlePlayerError)
                setOnCompletionListener(this@ChatActivity::handlePlayerCompletion)
            }
        } catch (e: Exception) {
            AppLog.error("播放语音异常：${e.message}")
        }
    }

    private fun startPlayback(player: MediaPlayer) {
        player.start()
    }

    /**
     * Returning false tells MediaPlayer the error was not handled, so it then calls the completion
     * listener, which stops the animation; both handlers release a null player without failing.
     */
    private fun handlePlayerError(player: MediaPlayer, what: Int, extra: Int): Boolean {
        mediaPlayer?.release()
        mediaPlayer = null
        return false
    }

    private fun handlePlayerCompletion(player: MediaPlayer) {
        voiceAnimation?.let {
            if (it.isRunning) it.stop()
        }
        mediaPlayer?.release()
        mediaPlayer = null
    }

    override fun onBackPressed() {
        // Back navigation goes through only when the input view reports isLocked as true.
        if (binding.chatInput.isLocked()) super.onBackPressed()
    }

    /**
     * Releases any player still playing so it does not outlive the screen.
     */
    override fun onDestroy() {
        mediaPlayer?.release()
        mediaPlayer = null
        super.onDestroy()
    }

    override fun onUpFetch() {
        // Sets the fetching flag and shows the loading view before moving to the next page;
        // finishLoadMore clears both once the request ends.
        adapter.upFetchModule.isUpFetching = true
        binding.loadingView.visibility = View.VISIBLE
        ++this.page
        loadChatHistory()
    }

    override fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // Avatar taps on a local message open the current user's profile; other taps use
        // otherTeaKey and otherUserId, which are set only when page 0 loads.
        val item = this.adapter.data[position]
        if (item.isLocal) {
            UserProfileActivity.start(getActivity(), currentUser().teaKey, currentUser().teaName, LocalKvStore.getLoginInfo().userId)
        } else {
            UserProfileActivity.start(getActivity(), this.adapter.otherTeaKey, pRemoteName, this.adapter.otherUserId)
        }
    }

    /**
     * Appends the server's copy of the sent message, or starts a new list when none has loaded
     * yet, and then scrolls to it.
     */
    private fun handleSendResponse(response: ApiResponse<ChatData>) {
        val msgs = adapter.data
        if (msgs.isNotEmpty()) {
            adapter.addData(response.data)
        } else {
            adapter.setNewInstance(mutableListOf(response.data))
        }
        scrollToLatest()
        // Sets RESULT_OK so a caller that started this screen with a request code can tell that a
        // message was sent.
        setResult(RESULT_OK)
    }

    /**
     * Shows a blocking popup, uploads any attached files with the request and posts the message
     * fields in order; finishSend dismisses the popup whatever the outcome.
     */
    override fun sendMessage(chatType: ChatMessageType, message: String, duration: String, files: List<File>, filenames: List<String>) {
        showLoadingPopupWithText("正在发送${chatType.label}")
        val request = VideophoneApi.getVideophoneSend()
        request.files = files ?: mutableListOf()
        request.filenames = filenames ?: mutableListOf()
        lifecycleScope.apiRequest<ApiResponse<ChatData>>(
            request,
            chatType.code,
            currentUser().relKey,
            currentUser().userKey,
            currentUser().userName,
            pRemoteKey,
            pRemoteName,
            message,
            duration,
            "",
            TimeUtils.getNowString(),
            groupType,
            if (chatType == ChatMessageType.FILE && !files.isNullOrEmpty())
                ".${files[0].extension}"
            else ""
        ) {
            onParams { handleSendResponse(it) }
            // A success callback carrying only a message is passed to the error handler with code
            // 1, so it is shown as a send error.
            onSuccess { message, _ -> onError?.invoke(1, message) }
            onError { code, error -> handleSendError(code, error) }
            onFinally { finishSend() }
        }
    }

    /**
     * The last row's index counts header and footer rows: with 10 messages, one header and no
     * footer, it scrolls to position 10.
     */
    private fun scrollToLatest() {
        binding.messageList.scrollToPosition(0)
        val layout = binding.messageList.layoutManager as LinearLayoutManager
        layout.scrollToPositionWithOffset(
            adapter.data.size + adapter.footerLayoutCount + adapter.headerLayoutCount - 1, 0
        )
    }

    /**
     * Marks the int fields and parameters that hold a group type; with SOURCE retention it is
     * dropped at compile time and limits no values.
     */
    @Retention(AnnotationRetention.SOURCE)
    @Target(AnnotationTarget.FIELD, AnnotationTarget.VALUE_PARAMETER)
    annotation class GroupType
}
