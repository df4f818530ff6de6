/*
 * Shows one homework assignment with its web content and the teacher's marking state, then either
 * collects a new submission or shows the earlier one read-only. shouldInit takes the homework from
 * the intent, and initData binds the header and web view before fetching details, whose state flag
 * decides which mode the screen is in. shouldSubmit controls whether images can be picked or
 * removed and whether submitHomework runs. images and selectImageView are kept in step, and
 * voicePath is shared by recording, playback and submission. The page reports its height through a
 * JavaScript bridge, which resizes the web container.
 */
package com.lorrovex.hyxs.ui.activity.function

import android.app.Activity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.hjq.bar.TitleBar
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.api.HomeWorkApi
import com.lorrovex.hyxs.api.apiRequest
import com.lorrovex.hyxs.databean.ApiHomeworkV2Details
import com.lorrovex.hyxs.databean.HomeworkV2ListData
import com.lorrovex.hyxs.helper.ApkFileHelper
import com.lorrovex.hyxs.helper.CallSoundHelper
import com.lorrovex.hyxs.helper.DateHelper
import com.lorrovex.hyxs.helper.GlideHelper
import com.lorrovex.hyxs.helper.PictureSelectorHelper
import com.lorrovex.hyxs.helper.SignatureFileSaver
import com.lorrovex.hyxs.helper.ToastHelper
import com.lorrovex.hyxs.helper.VoiceRecorder
import com.lorrovex.hyxs.ui.bases.BaseActivity
import com.lorrovex.hyxs.ui.bases.BaseBindActivity
import com.lorrovex.hyxs.ui.dialog.HomeworkChatDialog
import com.lorrovex.hyxs.ui.popup.FingerWavePopup
import com.lorrovex.hyxs.widget.recycler.ImageGridView
import com.lorrovex.hyxs.widget.recycler.SelectImageView
import com.just.agentweb.AgentWeb
import com.just.agentweb.DefaultWebClient
import com.just.agentweb.WebViewClient
import com.luck.picture.lib.entity.LocalMedia
import app.binding.PhotoSignBinding
import app.callback.ImageClickListener
import java.io.File

/**
 * Acts as its own listener for the editable picker's add and remove actions, for voice recorder
 * callbacks, and for clicks in the read-only image grid.
 */
class HomeworkV2DetailsActivity : BaseBindActivity<PhotoSignBinding>(), SelectImageView.OnAddPicClickListener, VoiceRecorder.VoiceRecordListener, ImageClickListener<ImageGridView.SimpleImageGrid> {

    companion object {
    }
    private var agentWeb: AgentWeb? = null

    private var fingerWavePopup: FingerWavePopup? = null
    /**
     * Set on each ACTION_DOWN of the record button and compared at release, so that recordings
     * shorter than 1000 ms are thrown away.
     */
    private var pressStartTime: Long = 0

    // 作业详情
    private lateinit var homework:HomeworkV2ListData

    // 图片选择器的图片列表
    private var images = mutableListOf<LocalMedia>()
    // 是否能提交
    private  var shouldSubmit=true

    /**
     * Built on first use. bindHomeworkView gives it the homework, and loadDetails later sets its
     * answerKey; showChatDialog opens it only once it reports isReady.
     */
    private val chatDialog by lazy {
        HomeworkChatDialog(this)
    }

    // 声音记录器
    private val voiceRecorder = VoiceRecorder()
    // 声音路径
    private var voicePath = ""

    /**
     * The read-only grid of image URLs from an earlier submission; it is filled only when the
     * state is "1".
     */
    private val imageGridView by lazy {
        viewBinding.imageGrid
    }
    /**
     * The editable picker, capped at 9 items; submitHomework reads its data for the image files.
     */
    private val selectImageView by lazy {
        viewBinding.selectImage
    }

    /**
     * homework is lateinit, so it must be assigned here before initData reads it. When the
     * "homework_flag" extra is missing, this returns false without asking the base class.
     */
    override fun shouldInit(): Boolean {
            val flag = intent.getParcelableExtra<HomeworkV2ListData>("homework_flag")
            if (flag != null) {
                homework = flag
            } else {
                showErrorToast("作业数据异常")
                return false
            }
            return super.shouldInit()
        }

    override fun createViewBinding(): PhotoSignBinding = PhotoSignBinding.inflate(layoutInflater)

    override fun initData() {
        bindHomeworkView()
        loadDetails()
    }
    /**
     * The arguments are positional: relKey, homework key, teaKey. The submit call in
     * submitHomework uses the same order with the answer text added.
     */
    private fun loadDetails(){
        val request = HomeWorkApi.getHomeWorkStudent()
        val data = arrayOf<Any>(
            student.relKey,
            homework.key,
            student.teaKey
        )
        lifecycleScope.apiRequest<ApiResponse<ApiHomeworkV2Details>>(request, *data) {
            onParams {
                // The response payload is cast straight to ApiHomeworkV2Details. The marking state
                // from these details overwrites the one taken from the list item in
                // bindHomeworkView.
                val detailsData = (it.data as ApiHomeworkV2Details).result
                // 聊天对话框
                chatDialog.answerKey = detailsData.answer
                // 老师批改
                updateCorrectState(detailsData.correct,detailsData.levelText)
                // 作业状态
                val state = detailsData.state
                // "0" keeps the screen editable and shows the submit button. "1" switches it to
                // read-only with the saved answer. Any other value only shows a toast, so
                // shouldSubmit keeps its earlier value, which starts as true.
                if (state == "0") {
                    // 可以提交
                    shouldSubmit = true
                    // 设置提交按钮状态
                    viewBinding.textFive.visibility = View.VISIBLE
                }else if(state == "1"){
                    // 无法再提交，显示已提交的内容
                    shouldSubmit = false
                    // Hides the input controls: the picker, the recording panel, the signature
                    // area and the submit button. The text field stays visible but disabled.
                    selectImageView.visibility = View.GONE
                    viewBinding.panelThree.visibility = View.GONE

                    viewBinding.relativeLayout.visibility = View.GONE
                    viewBinding.textFive.visibility = View.GONE
                    viewBinding.inputText.isEnabled = false
                    viewBinding.inputText.setText(detailsData.text)
                    // 显示作业的图片
                    if (detailsData.images.isNotEmpty()){
                        imageGridView.visibility = View.VISIBLE
                        imageGridView.glideLoadType = GlideHelper.TransformType.INSIDE
                        imageGridView.spanCount = 3
                        imageGridView.setOnImageItemClickListener(this@HomeworkV2DetailsActivity)
                        imageGridView.setStringData(detailsData.images)
                    }
                    // 显示作业的语音
                    if (detailsData.voices.isNotEmpty()){
                        // Only the first saved voice is kept; playback through imageFive then uses
                        // this path.
                        voicePath = detailsData.voices[0]
                        viewBinding.panelFour.visibility = View.VISIBLE
                    }
                    // 作业的签名
                    viewBinding.imageThree.visibility = View.VISIBLE
                    // In read-only mode the signature pad is replaced by the stored signature
                    // image.
                    viewBinding.textFour.text = "已 签 名"
                    GlideHelper.loadImage(detailsData.sign,viewBinding.imageThree, GlideHelper.TransformType.ROUNDED)
                }else {
                    showInfoToast("未知作业状态")
                }
            }
            // This reports the message to the user instead of filling in the screen.
            onSuccess { msg, _ -> showInfoToast(msg) }
            onError { code, msg -> showErrorWithCode(code, msg) }
        }
    }

    /**
     * imageFour, not the signature pad, starts voice recording through onSignatureTouch. imageOne
     * only clears the signature pad.
     */
    override fun initView() {
        setTitle("作业详情")
        titleBar?.setRightIcon(R.drawable.chat_ic)
        selectImageView.setSelectMax(9)
        selectImageView.setOnAddPicClickListener(this)
        viewBinding.imageOne.setOnClickListener {
            viewBinding.signatureView.clear()
        }
        viewBinding.textFive.setOnClickListener {
            submitHomework()
        }
        voiceRecorder.listener = this
        viewBinding.imageFour.setOnTouchListener(this::onSignatureTouch)
        // 播放语音播放器
        viewBinding.imageFive.setOnClickListener(this::onVoiceClick)
    }


    // web客户端
    private fun bindHomeworkView(){
        chatDialog.homework = homework
        viewBinding.textSix.text = homework.title
        viewBinding.textTwo.text = "发布时间：${DateHelper.formatTime(homework.time)}"
        viewBinding.textOne.text = "最晚提交时间: ${homework.complete}"
        // Hosts the page in frame_layout and registers the bridge as "android_call", the name used
        // by the script that runs when the page finishes loading. Links to other pages first ask
        // the user.
        agentWeb = AgentWeb.with(getActivity())
            .setAgentWebParent(findViewById<ViewGroup>(R.id.frame_layout), LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
            .useDefaultIndicator(ContextCompat.getColor(this, R.color.theme_primary),1)
            .addJavascriptInterface("android_call", ContentHeightBridge(this, agentWeb?.webCreator?.webView, viewBinding.frameLayout))
            .setWebViewClient(object :WebViewClient(){
                // Once loading ends, injects a script that passes the html element's scrollHeight
                // to the bridge's getContentWidth, then hides the loading panel panelFive.
                override fun onPageFinished(view: WebView, url: String) {
                    super.onPageFinished(view, url)
                    // 需要隐藏我们的Loding面板.
                    view.loadUrl("javascript: window.android_call.getContentWidth(document.getElementsByTagName('html')[0].scrollHeight);")

                    viewBinding.panelFive.visibility = View.GONE
                }
            }).setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)
            .createAgentWeb()
            .ready()
            .go(homework.url) //WebView载入该url地址的页面并显示。
        // Scroll bars and overscroll are turned off, so the page scrolls only with the outer
        // scroll view, and its height is set by the bridge.
        val webView = agentWeb?.webCreator?.webView
        webView?.setHorizontalScrollBarEnabled(false);//水平不显示
        webView?.setVerticalScrollBarEnabled(false); //垂直不显示
        webView?.setOverScrollMode(View.OVER_SCROLL_NEVER);

        // Both panels open the same chat dialog that the title bar's right icon opens.
        viewBinding.panelOne.setOnClickListener(this::onPanelOneClick)
        viewBinding.panelTwo.setOnClickListener(this::onPanelTwoClick)
        // 设置老师批改结果
        updateCorrectState(homework.isCorrect,homework.levelText)
    }
    /**
     * Called from page JavaScript, so its public method can run off the main thread; all layout
     * changes are posted to the UI thread.
     */
    private class ContentHeightBridge(
        private val activity: BaseActivity,
        private val webView: WebView?,
        private val container: FrameLayout,
    ) {
        /**
         * Treats the value as dp. For example, 800 at a density of 2 gives a height of 1600 px. It
         * casts the container's params to LinearLayout.LayoutParams, so the container's parent
         * must be a LinearLayout. Nothing happens once the activity is destroyed.
         */
        private fun setContentHeight(size:Float) {
            if (!activity.isDestroyed){
                activity.runOnUiThread {
                    val layoutParams = container.layoutParams as LinearLayout.LayoutParams
                    layoutParams.height = com.blankj.utilcode.util.SizeUtils.dp2px(size)
                    container.layoutParams = layoutParams
                }
            }
        }

        // 由网页调用，传入内容高度；无效时延迟读取 WebView 的内容高度
        @JavascriptInterface
        fun getContentWidth(value:String?) {
            try {
                // A positive whole number is used directly. A null, blank or zero value falls back
                // to the delayed read. A non-integer such as "12.5" throws in toInt, the catch
                // below swallows it, and no resize happens.
                if (!value.isNullOrBlank() && value.toInt()>0){
                    setContentHeight(value.toFloat())
                }else{
                    // Waits 500 ms for layout, then uses the WebView's own contentHeight; nothing
                    // is scheduled when webView is null.
                    webView?.postDelayed({
                        setContentHeight(webView.contentHeight.toFloat())
                    },500)
                }
            } catch (e: Exception) { }
        }
    }

    /**
     * Stops any voice playback started from imageFive before the activity goes away.
     */
    override fun onDestroy() {
        CallSoundHelper.instance.stop()
        super.onDestroy()
    }

    override fun onPause() {
        // Forwards the pause to the page so that media playing in it stops; onResume restarts it.
        agentWeb?.webLifeCycle?.onPause();//调用，暂停网页中正在播放的视频
        super.onPause()
    }
    override fun onResume() {
        agentWeb?.webLifeCycle?.onResume();//恢复网页
        super.onResume()
    }

    override fun onTitleBarRightClick(titleBar: TitleBar) {
        super.onTitleBarRightClick(titleBar)
        showChatDialog()
    }

    /**
     * 聊天框点击事件
     */
    private fun onPanelOneClick(view: View){
        showChatDialog()
    }

    /**
     * 聊天框点击事件
     */
    private fun onPanelTwoClick(view: View){
        showChatDialog()
    }

    /**
     * 打开聊天框
     */
    private fun showChatDialog(){
        // isReady is decided inside the dialog; until it is true, only a wait message is shown.
        if (chatDialog.isReady){
            chatDialog.show()
        }else{
            showInfoToast("请稍等，获取数据中")
        }
    }

    /**
     * 监听录音按钮的触摸
     */
    private fun onSignatureTouch(view: View, event: MotionEvent):Boolean{
        // When the view is disabled, the event is not consumed. When it is enabled, every action
        // is consumed, including actions not listed.
        if (view.isEnabled){
            when(event.action) {
                MotionEvent.ACTION_DOWN -> startRecording()
                MotionEvent.ACTION_UP -> stopRecording(false)
                MotionEvent.ACTION_MOVE -> updateRecording(event.rawX, event.rawY)
                MotionEvent.ACTION_CANCEL -> stopRecording(true)
            }
            return true
        }
        return false
    }

    private fun startRecording() {
        // Stops parents from taking over the gesture, and disabling the scroll view also keeps
        // vertical moves from scrolling the page during recording.
        viewBinding.imageFour.parent.requestDisallowInterceptTouchEvent(true)
        // 禁制 ScrollView 的滚动
        viewBinding.scrollView.setScrollEnable(false);
        // A new popup is made on each press; updateRecording passes raw screen coordinates to it.
        fingerWavePopup = FingerWavePopup(context)
        fingerWavePopup?.showAndStartWave()
        pressStartTime = System.currentTimeMillis()
        voiceRecorder.start(context)
    }

    private fun updateRecording(x: Float, y: Float) {
        fingerWavePopup?.updateSelection(x, y)
    }

    /**
     * Runs only if the popup is still showing. For example, a release after 600 ms that is not a
     * cancel gives "too short" and releases the recorder. A release after 1500 ms calls
     * stopAndGetDuration. A cancel event, or finishAndGetSelected returning true, dismisses the
     * popup and releases the recorder.
     */
    private fun stopRecording(isCancel: Boolean) {
        viewBinding.scrollView.setScrollEnable(true);
        if (fingerWavePopup?.isShowing == true) {
            if (!isCancel && fingerWavePopup?.finishAndGetSelected() == false) {
                val duration = System.currentTimeMillis() - pressStartTime
                if (duration < 1000) {
                    // 录音时间过短
                    ToastHelper.show("录制时间过短")
                    voiceRecorder.release()
                    return
                }
                voiceRecorder.stopAndGetDuration()
            } else {
                // 取消录音了
                fingerWavePopup?.dismiss()
                ToastHelper.show("已取消录音")
                voiceRecorder.release()
            }
        }
        fingerWavePopup = null
    }

    override fun onAddPicClick() {
        // 打开选择图片
        if (shouldSubmit) {
            // The current images are passed in as the selection so that the gallery opens with
            // them chosen; the result replaces the whole list.
            PictureSelectorHelper.openGallery2(this, 9, images, onResult = { onImagesSelected(it.toMutableList()) })
        }
    }

    override fun onItemRemoved(position: Int) {
        if (shouldSubmit) {
            selectImageView.removeItemAt(position)
            // The index is checked because the picker and images may differ in length.
            if (position in images.indices) images.removeAt(position)
        }
    }

    /**
     * Rebuilds the picker from the returned media paths. Earlier picker items are replaced, not
     * appended.
     */
    private fun onImagesSelected(result: MutableList<LocalMedia>){
        images = result
        val items = mutableListOf<SelectImageView.SimpleSelectImage>()
        for (item in result) {
            val itemData = SelectImageView.SimpleSelectImage(PictureSelectorHelper.getMediaPath(item))
            items.add(itemData)
        }
        selectImageView.setNewData(items)
    }

    /**
     * Opens a preview over all submitted image URLs, starting at the tapped one.
     */
    override fun onImageItemClick(d: ImageGridView.SimpleImageGrid, position: Int, data: List<ImageGridView.SimpleImageGrid>, strData: List<String>) {
        PictureSelectorHelper.previewFiles(this, strData, position)
    }

    override fun onImageItemLongClick(d: ImageGridView.SimpleImageGrid, position: Int, data: List<ImageGridView.SimpleImageGrid>, strData: List<String>) {
    }

    override fun onAmplitude(amplitude: Double, time: Long) {}

    /**
     * 录音完成
     */
    override fun onStop(filePath: String?, time: Long?) {
        // Only a zero time is rejected, so a null time still sets voicePath and shows the playback
        // panel.
        if (!filePath.isNullOrBlank() && time != 0L){
            voicePath = filePath
            viewBinding.panelFour.visibility = View.VISIBLE
        }
    }

    private fun onVoiceClick(view: View){
        // Plays voicePath, whether it is a local recording or a URL loaded in read-only mode.
        CallSoundHelper.instance.play(this,voicePath,false)
    }

    /**
     * Only "1" counts as marked; any other value, including an empty one, shows the unmarked icon
     * and the blue text.
     */
    private fun updateCorrectState(correct:String,levelText:String){
        if (correct == "1"){
            // 设置已经批改的老师图标
            viewBinding.imageTwo.setImageResource(R.drawable.mainc_ic)
            viewBinding.textThree.text = "老师已批改: $levelText"
            viewBinding.textThree.setTextColor(ContextCompat.getColor(this, R.color.theme_primary))
        }else{
            viewBinding.imageTwo.setImageResource(R.drawable.mainc1_ic)
            viewBinding.textThree.text = "老师暂未批改"
            viewBinding.textThree.setTextColor(ContextCompat.getColor(this, R.color.login_blue))
        }
    }

    /**
     * 提交作业
     */
    private fun submitHomework(){
        // Checks are made in this order, and the first failure stops with a toast: text, images if
        // isimage is "1", voice if isvoice is "1", signature, and then that the signature file was
        // saved.
        if (!shouldSubmit){
            return
        }
        val input = viewBinding.inputText.text.toString().trim()
        if (input.isBlank()){
            showInfoToast("请输入作业内容")
            return
        }
        // 判断作业是否需要图片
        if (homework.isimage == "1" && selectImageView.data.isEmpty()){
            showInfoToast("请提交图片")
            return
        }
        // 判断作业是否需要语音
        if (homework.isvoice == "1" && voicePath.isBlank()){
            showInfoToast("请提交录音")
            return
        }
        // 判断是否签名
        if (viewBinding.signatureView.isEmpty()){
            showInfoToast("请在签名处签名")
            return
        }
        // 准备签名文件
        val file = SignatureFileSaver.save(context, ApkFileHelper.generateFileName(".png"), viewBinding.signatureView.transparentSignatureBitmap)
        // The signature is saved as a PNG with a transparent background before the upload is
        // built.
        if (!file.exists()){
            showInfoToast("保存签名失败")
            return
        }
        // files and filenames are matched by position, so every add must happen in pairs.
        val request = HomeWorkApi.getHomeWorkSubmit()
        request.files = mutableListOf()
        request.filenames = mutableListOf()

        // 设置语音相关参数
        if (voicePath.isNotBlank()){
            // Only one voice file is sent, under the name "voice0".
            request.files.add(File(voicePath))
            request.filenames.add("voice0")
        }
        // 设置图片参数
        for ((index, item) in selectImageView.data.withIndex()) {
            request.files.add(File(item.path))
            // Images are named by their order in the picker; three images become image0, image1
            // and image2.
            request.filenames.add("image$index")
        }
        // 设置保存签名
        request.files.add(file)
        // The signature goes last, under the name "sign".
        request.filenames.add("sign")

        // Same positional order as in loadDetails, with the trimmed answer text as the fourth
        // value.
        val data = arrayOf<Any>(
            student.relKey,
            homework.key,
            student.teaKey,
            input
        )

        lifecycleScope.apiRequest<String>(request, *data) {
            onStart {
                showLoadingPopupWithText("作业提交中")
            }
            onParams {
                showSuccessToast("作业提交成功")
                // RESULT_OK tells the caller the submission succeeded; the loading popup is closed
                // in onFinally on every path.
                setResult(Activity.RESULT_OK)
                finish()
            }
            onSuccess { msg, _ -> showInfoToast(msg) }
            onError { code, msg -> showErrorWithCode(code, msg) }
            onFinally {
                dismissLoadingPopup()
            }
        }
    }
}
