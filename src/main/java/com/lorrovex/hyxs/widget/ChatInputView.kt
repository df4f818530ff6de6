/*
 * Chat input bar that turns each user action into either a message for chatMessageSendListener or
 * an RTC call. Panel entries carry ChatMessageType codes, and onActionClick routes a tapped code
 * to a picker whose result handler builds the arguments for dispatchMessage. Voice input runs
 * through the record popup callbacks: onPopupOpening starts voiceRecorder, onPopupDismissed
 * cancels, discards or stops it, and onStop dispatches the recorded file. The call actions read
 * isDevice and the peer fields, so setRtcCallInfo should be called before they are used. In device
 * mode a device is picked in a dialog before the call starts.
 */
package com.lorrovex.hyxs.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.app.AppCompatActivity
import app.callback.MapSelectionListener
import app.constants.ChatMessageType
import com.baidu.mapapi.model.LatLng
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.FileUtils
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.databean.VideophoneDeviceData
import com.lorrovex.hyxs.databean.major.Student
import com.lorrovex.hyxs.helper.AppLog
import com.lorrovex.hyxs.helper.DateUtils
import com.lorrovex.hyxs.helper.EmojiDataHelper
import com.lorrovex.hyxs.helper.LocalKvStore
import com.lorrovex.hyxs.helper.PictureSelectorHelper
import com.lorrovex.hyxs.helper.ToastHelper
import com.lorrovex.hyxs.helper.VoiceRecorder
import com.lorrovex.hyxs.ui.activity.common.RtcActivity
import com.lorrovex.hyxs.ui.dialog.DeviceSelectDialog
import com.lorrovex.hyxs.ui.popup.FilePickerPopup
import com.lorrovex.hyxs.ui.popup.MapPickerPopup
import com.luck.picture.lib.entity.LocalMedia
import java.io.File

class ChatInputView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseChatInputView(context, attrs, defStyleAttr),
    BaseChatInputView.OnActionListener,
    VoiceRecorder.VoiceRecordListener {

    /**
     * Its listener is set to this view in initView, so the recorder's results reach onStop.
     */
    private val voiceRecorder: VoiceRecorder = VoiceRecorder()

    // 语音录制相关变量
    private var recordStartTime: Long = 0L
    
    // 是否是设备，否：手机HyxsId，是：设备HyxsId
    private var isDevice: Boolean = false
    
    // 绑定什么信息当成一条消息发送
    var chatMessageSendListener: MessageSendListener? = null

    // RTC 通话相关变量
    private var rtcCallUserKey: String = ""
    private var rtcCallUsername: String = ""
    private var rtcCallUserAvatar: String = ""

    /**
     * Kotlin runs initializers in declaration order, so this block runs before activity and
     * student below are assigned. initView and setEmoticon must therefore not touch those two
     * fields.
     */
    init {
        initView()
        setEmoticon(EmojiDataHelper)
    }

    /**
     * The cast throws ClassCastException unless the view is created with an AppCompatActivity
     * context. The pickers, dialogs and calls all depend on it.
     */
    private val activity: AppCompatActivity = context as AppCompatActivity
    /**
     * Read once at construction, so later changes to the current student are not seen here. Its
     * relKey is passed to DeviceSelectDialog in device mode.
     */
    private val student: Student = LocalKvStore.getNowStudent()

    /**
     * Each actionType is a ChatMessageType code that onActionClick matches. A code with no branch
     * there would be ignored on tap.
     */
    private fun initActionData() {
        val actionLists: MutableList<ChatAction> = ArrayList()
        actionLists.add(ChatAction(R.mipmap.chat_action_image, "发送图片", ChatMessageType.IMAGE.code))
        actionLists.add(ChatAction(R.mipmap.chat_action_video, "拍摄视频", ChatMessageType.VIDEO.code))
        actionLists.add(ChatAction(R.mipmap.chat_action_file, "发送文件", ChatMessageType.FILE.code))
        actionLists.add(ChatAction(R.mipmap.chat_action_location, "发送位置", ChatMessageType.LOCATION.code))
        actionLists.add(ChatAction(R.mipmap.chat_action_call_video, "视频通话", ChatMessageType.CALL_VIDEO.code))
        actionLists.add(ChatAction(R.mipmap.chat_action_call_voice, "语音通话", ChatMessageType.CALL_VOICE.code))
        setActionData(actionLists)
    }

    private fun initView() {
        initActionData()
        setOnActionClickListener(this)

        // 设置语音录制监听器
        voiceRecorder.listener = this
    }

    /**
     * Single exit for outgoing messages, and the message is dropped silently if no listener is
     * set. duration carries a size or length string depending on the type, and files and filenames
     * are parallel lists.
     */
    private fun dispatchMessage(
        chatType: ChatMessageType, message: String,
        duration: String = "",
        files: List<File> = ArrayList(),
        filenames: List<String> = ArrayList()
    ) {
        chatMessageSendListener?.sendMessage(chatType, message, duration, files, filenames)
    }

    /**
     * 打开文件选择弹窗
     */
    private fun showFilePicker() {
        // The confirm callback passes every chosen file to handleFileResult.
        FilePickerPopup(context)
            .setSelectionMode(1, true)
            .setConfirmListener { files: List<File> ->
                handleFileResult(this, files)
            }
            .showPopupWindow()
    }

    /**
     * 打开定位弹窗
     */
    private fun showLocationPicker() {
        MapPickerPopup(context).showForSelection(object : MapSelectionListener {
            override fun onLocationSelected(name: String, address: String, latLng: LatLng) {
                // Encoded as longitude, then latitude, then the name with the address in
                // parentheses. For example, longitude 116.4, latitude 39.9, name A and address B
                // give 116.4,39.9,A(B).
                val message =
                    "${latLng.longitude},${latLng.latitude},${name}($address)"
                dispatchMessage(ChatMessageType.LOCATION, message)
            }

        })
    }

    /**
     * 打开选择图片
     */
    private fun showImagePicker() {
        // The result list goes to handleImageResult, which reads only its first item.
        PictureSelectorHelper.openGallery2(activity) { result: List<LocalMedia> ->
            handleImageResult(this, result)
        }
    }

    /**
     * 打开视频录制
     */
    private fun showVideoPicker() {
        PictureSelectorHelper.openCamera2(activity, video = true) { result: String ->
            handleVideoResult(this, result)
        }
    }

    /**
     * RTC 拨号：根据是否是设备选择直接拨号或选择设备
     */
    private fun callVideo() {
        // In device mode the peer comes from the chosen device; otherwise it comes from the values
        // stored by setRtcCallInfo. The third startDirectCall argument is false here and true in
        // callVoice.
        if (isDevice) {
            // 设备模式：显示设备选择对话框
            val deviceSelectDialog = DeviceSelectDialog(activity)
            deviceSelectDialog.showWithCallback(student.relKey) { position, deviceData ->
                // 回调中发起呼叫
                startVideoCallOnDevice(this, position, deviceData)
            }
        } else {
            RtcActivity.startDirectCall(
                activity, isDevice, false, rtcCallUserKey, rtcCallUsername, rtcCallUserAvatar
            )
        }
    }

    /**
     * RTC 拨号：发起语音通话
     */
    private fun callVoice() {
        // Mirrors callVideo but passes true as the third startDirectCall argument.
        if (isDevice) {
            // 设备模式：显示设备选择对话框，选中后发起 VoIP
            val deviceSelectDialog = DeviceSelectDialog(activity)
            deviceSelectDialog.showWithCallback(student.relKey) { position, deviceData ->
                // 回调中发起呼叫
                startVoiceCallOnDevice(this, position, deviceData)
            }
        } else {
            RtcActivity.startDirectCall(
                activity, isDevice, true, rtcCallUserKey, rtcCallUsername, rtcCallUserAvatar
            )
        }
    }

    /**
     * 发送选中的文件，文件名和大小取第一个文件
     */
    private fun handleFileResult(view: ChatInputView, list: List<File>) {
        // No message is sent when the picker confirms an empty selection.
        if (list.isEmpty()) return

        val file = list[0]
        // Only the first file's size and name are sent, while files still holds the whole list.
        // byte2FitMemorySize picks a unit such as KB or MB to fit the byte count.
        val fileSize = ConvertUtils.byte2FitMemorySize(file.length())
        view.dispatchMessage(
            ChatMessageType.FILE, "", fileSize, list, mutableListOf(file.name)
        )
    }

    /**
     * 单图片
     */
    private fun handleImageResult(view: ChatInputView, list: List<LocalMedia>) {
        // Reads only the first selected item.
        val item = list[0]
        val file = File(PictureSelectorHelper.getMediaPath(item))
        // Size in whole kilobytes by integer division, unlike the formatted sizes used for files
        // and videos. For example, 2,048,000 bytes gives "2000" and 1000 bytes gives "0". For
        // images the filenames list carries the absolute path rather than the bare name.
        val length = (item.size / 1024).toString()
        view.dispatchMessage(
            ChatMessageType.IMAGE, "", length, mutableListOf(file), mutableListOf(file.absolutePath)
        )
    }

    /**
     * 录制视频
     */
    private fun handleVideoResult(view: ChatInputView, videoPath: String) {
        val newVideoFile = File(videoPath)

        // File.length() returns 0 for a missing file, so an invalid path is sent with a zero size
        // rather than failing here.
        val fileSize = ConvertUtils.byte2FitMemorySize(newVideoFile.length())
        view.dispatchMessage(
            ChatMessageType.VIDEO, "", fileSize, mutableListOf(newVideoFile), mutableListOf(newVideoFile.name)
        )
    }

    override fun onActionClick(actionType: Int, position: Int) {
        AppLog.info("onActionClick: actionType=$actionType , position=$position")
        // Codes are compared as plain ints from ChatMessageType; a code with no branch is only
        // logged.
        when {
            actionType == ChatMessageType.IMAGE.code -> {
                showImagePicker()
            }

            actionType == ChatMessageType.VIDEO.code -> {
                showVideoPicker()
            }

            actionType == ChatMessageType.FILE.code -> {
                showFilePicker()
            }

            actionType == ChatMessageType.LOCATION.code -> {
                showLocationPicker()
            }

            actionType == ChatMessageType.CALL_VIDEO.code -> {
                callVideo()
            }

            actionType == ChatMessageType.CALL_VOICE.code -> {
                callVoice()
            }
        }
    }

    /**
     * Called when the record popup opens. The start time is stored first so that onPopupDismissed
     * can measure how long recording lasted.
     */
    override fun onPopupOpening() {
        // 记录开始时间
        recordStartTime = System.currentTimeMillis()
        // 开始录制语音
        voiceRecorder.start(context)
    }

    override fun onAmplitude(db: Double, time: Long) {
        // 录音过程中的音量回调，不做处理
    }

    override fun onPopupDismissed(isCancel: Boolean) {
        // The cancel and too-short paths both release the recorder and return before
        // stopAndGetDuration is reached.
        if (isCancel) {
            ToastHelper.showInfo("已取消录音")
            voiceRecorder.release()
            return
        }
        // 计算录制时间
        val recordTime = System.currentTimeMillis() - recordStartTime
        // 如果录制时间小于1000毫秒，则认为录制时间过短
        if (recordTime < 1000) {
            // For example, a dismissal 800 ms after opening gives 800 < 1000, so the recording is
            // released and nothing is sent. At 1000 ms or more, control goes on to
            // stopAndGetDuration.
            ToastHelper.showInfo("录制时间过短")
            voiceRecorder.release()
            return
        }
        // 结束录制语音
        voiceRecorder.stopAndGetDuration()
    }

    /**
     * Returns true after dispatching, even when no send listener is set.
     */
    override fun onSendText(message: String): Boolean {
        dispatchMessage(ChatMessageType.TEXT, message)
        AppLog.info("onSendString: message=$message")
        return true
    }

    override fun onStop(filePath: String?, time: Long?) {
        // A blank path or a zero time sends nothing. A null time passes this check and is
        // formatted as 0.
        if (filePath.isNullOrBlank() || time == 0L) return
        dispatchMessage(
            ChatMessageType.VOICE, "", DateUtils.formatCountdown(time ?: 0L), mutableListOf(
                File(filePath)
            ), mutableListOf(
                FileUtils.getFileName(filePath)
            )
        )
    }

    /**
     * Implemented by the host to receive each outgoing message. length holds whatever
     * dispatchMessage got as duration: a formatted size, a kilobyte count or a countdown string.
     */
    interface MessageSendListener {
        fun sendMessage(
            chatType: ChatMessageType, message: String, length: String,
            files: List<File>,
            filenames: List<String>
        )
    }

    /**
     * 在设备上发起视频呼叫
     * @param view ChatInputView 实例
     * @param index 设备索引
     * @param deviceData 设备数据
     */
    private fun startVideoCallOnDevice(view: ChatInputView, index: Int, deviceData: VideophoneDeviceData) {
        // The device's key, stuname and stukey fill the startDirectCall slots that setRtcCallInfo
        // uses for user key, name and avatar.
        val key = deviceData.key

        // 检查必要数据
        if (key.isNullOrBlank() || deviceData.stuname.isNullOrBlank() || deviceData.stukey.isNullOrBlank()) {
            // Any blank field stops the call with an error toast, so the !! operators below cannot
            // throw.
            ToastHelper.showError("设备信息异常")
            return
        }

        // 发起视频呼叫
        RtcActivity.startDirectCall(
            view.activity,
            view.isDevice,
            false,
            deviceData.key!!,
            deviceData.stuname!!,
            deviceData.stukey!!
        )
    }

    /**
     * 在设备上发起语音呼叫
     * @param view ChatInputView 实例
     * @param index 设备索引
     * @param deviceData 设备数据
     */
    private fun startVoiceCallOnDevice(view: ChatInputView, index: Int, deviceData: VideophoneDeviceData) {
        // Same checks and argument order as startVideoCallOnDevice, with true as the voice flag.
        val key = deviceData.key

        if (key.isNullOrBlank() || deviceData.stuname.isNullOrBlank() || deviceData.stukey.isNullOrBlank()) {
            ToastHelper.showError("设备信息异常")
            return
        }

        // 发起 VoIP 呼叫
        RtcActivity.startDirectCall(
            view.activity,
            view.isDevice,
            true,
            deviceData.key!!,
            deviceData.stuname!!,
            deviceData.stukey!!
        )
    }

    /**
     * 设置 RTC 通话相关信息
     * @param rtcCallUserKey 对方用户 Key
     * @param rtcCallUsername 对方用户名
     * @param rtcCallUserAvatar 对方头像 URL
     */
    fun setRtcCallInfo(isDevice: Boolean, rtcCallUserKey: String, rtcCallUsername: String, rtcCallUserAvatar: String) {
        // Stores the values read later by callVideo and callVoice. Until this is called, the
        // non-device path starts calls with the initial defaults.
        this.isDevice = isDevice
        this.rtcCallUserKey = rtcCallUserKey
        this.rtcCallUsername = rtcCallUsername
        this.rtcCallUserAvatar = rtcCallUserAvatar
    }
}
