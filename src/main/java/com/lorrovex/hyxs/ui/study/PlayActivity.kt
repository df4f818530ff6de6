/*
 * Plays a course question's video and shows its likes and comment thread. Launcher.start packs the
 * question and three strings into the intent, and shouldInit unpacks them; after that, initData
 * asks the server for play authorization. handlePlayAuth stores the reply in playAuth and then
 * builds the player, fills the header, loads page 0 of comments and sends a course-question
 * request, so the rest of the screen waits on that reply. The progress listener reads the shared
 * playAuth to stop playback, and page tracks comment paging across onLoadMore and loadComments.
 * Lifecycle overrides pause, resume, rotate and release the player.
 */
package com.lorrovex.hyxs.ui.study

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.api.CourseApi
import com.lorrovex.hyxs.api.apiRequest
import com.lorrovex.hyxs.databean.ApiStudyComments
import com.lorrovex.hyxs.databean.PlayAuth
import com.lorrovex.hyxs.databean.Question
import com.lorrovex.hyxs.databean.StudyComments
import com.lorrovex.hyxs.helper.GlideHelper
import com.lorrovex.hyxs.helper.UrlEncoder
import com.lorrovex.hyxs.ui.adapter.StudyCommentAdapter
import com.lorrovex.hyxs.ui.bases.BaseBindActivity
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.shuyu.gsyvideoplayer.utils.OrientationUtils
import com.lorrovex.hyxs.databinding.ActivityPlayBinding
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack

class PlayActivity : BaseBindActivity<ActivityPlayBinding>(), OnLoadMoreListener {


    companion object Launcher {

        /**
         * Any argument may be null here, because shouldInit refuses to start when any of the four
         * extras is missing. secondary becomes the teacher avatar, third becomes the teacher name,
         * and key becomes ecKey.
         */
        fun start(activity: Activity, question: Question?, key: String?, secondary: String?, third: String?) {
            val intent = Intent(activity, PlayActivity::class.java)
            intent.putExtra("ec_data", question)
            intent.putExtra("ec_secondary_data", secondary)
            intent.putExtra("ec_third_data", third)
            intent.putExtra("ec_key", key)
            activity.startActivity(intent)
        }

    }

    /**
     * Set in onPrepared; it gates forwarding of configuration changes and the player release in
     * onDestroy.
     */
    private var isVideoStarted = false

    /**
     * Set after super in onPause and cleared after super in onResume; while it is true, rotations
     * are not forwarded to the player.
     */
    private var isPaused = false

    /**
     * Zero-based comment page. Page 0 replaces the list and the likes line, and higher pages
     * append to the list.
     */
    private var page: Int = 0

    private lateinit var question: Question

    /**
     * Placeholder with min 0 until handlePlayAuth replaces it. The progress listener blocks
     * playback when min is 0, cuts it off after min minutes when min is positive, and skips the
     * check when min is negative.
     */
    private var playAuth: PlayAuth = PlayAuth(0)

    private var ecKey: String = ""

    private var teacherAvatar: String = ""

    private var teacherName: String = ""

    /**
     * Lazy, so viewBinding.videoPlay is read on first use rather than during construction.
     */
    private val orientationUtils by lazy {
        OrientationUtils(this, viewBinding.videoPlay)
    }

    /**
     * Load-more events come back to this activity's onLoadMore.
     */
    private var commentAdapter: StudyCommentAdapter = StudyCommentAdapter().apply {
        loadMoreModule.isEnableLoadMore = true
        loadMoreModule.setOnLoadMoreListener(this@PlayActivity)
    }

    /**
     * Placeholder text for the likes line; submitComment compares against it to decide whether to
     * replace the line or append a name.
     */
    private val emptyGoodsText = "暂无点赞"

    override fun shouldInit(): Boolean {
        // All four extras must be present. Otherwise an error toast is shown, false is returned,
        // and the keyboard fixes and base init are skipped.
        val data = intent.getParcelableExtra("ec_data") as Question?
        val secondary = intent.getStringExtra("ec_secondary_data")
        val third = intent.getStringExtra("ec_third_data")
        val key = intent.getStringExtra("ec_key")
        if (data != null && secondary != null && third != null && key != null) {
            question = data
            teacherAvatar = secondary
            teacherName = third
            ecKey = key
            KeyboardUtils.fixAndroidBug5497(this)
            KeyboardUtils.fixSoftInputLeaks(this)
            return super.shouldInit()
        }
        showErrorToast("数据异常")
        return false
    }

    override fun initData() {
        // Everything else on screen is set up from handlePlayAuth once this request answers.
        requestPlayAuth()
    }

    override fun initView() {
        title = "名师详解"
        // The like icon submits with a null comment, and the submit button passes the typed text
        // only if it is not blank after trimming.
        viewBinding.ivGoods.setOnClickListener {
            submitComment(null)
        }
        viewBinding.tvCommentSubmit.setOnClickListener {
            val content = viewBinding.etComment.text.toString()
            if (StringUtils.isTrimEmpty(content)) {
                showErrorToast("请先输入评论内容")
                return@setOnClickListener
            }
            submitComment(content)
        }
        viewBinding.rvMain.layoutManager = LinearLayoutManager(context)
        viewBinding.rvMain.adapter = commentAdapter
        commentAdapter.setEmptyView(R.layout.base_status_view)
        viewBinding.videoPlay.backButton.visibility = View.GONE
    }

    override fun createViewBinding(): ActivityPlayBinding {
        return ActivityPlayBinding.inflate(layoutInflater)
    }

    /**
     * A null comment is a like, sent with operation 01 and empty content; any text is a comment,
     * sent with operation 02. The on-screen change is made in the onStart callback, not from the
     * reply data.
     */
    private fun submitComment(comment: String?) {
        val operation: String
        val content: String
        if (comment != null) {
            operation = "02"
            content = comment
        } else {
            operation = "01"
            content = ""
        }
        lifecycleScope.apiRequest<Any>(CourseApi.getCourseCreateRequest(), userInfo().relKey, userInfo().teaName, userInfo().teaKey, question.key, ecKey, operation, content) {
            onStart = {
                if (comment == null) {
                    showMessage("点赞成功")
                    try {
                        // If tvGood does not hold a number, toInt throws before either view
                        // changes, and the catch just logs it.
                        var count = viewBinding.tvGood.text.toString().toInt()
                        viewBinding.tvGood.text = (++count).toString()

                        // While the placeholder is shown, the user's name replaces it. Otherwise
                        // the name is appended with the same full-width comma that loadComments
                        // joins names with.
                        if (viewBinding.tvGoods.text == emptyGoodsText) {
                            viewBinding.tvGoods.text = userInfo().userName
                        } else {
                            viewBinding.tvGoods.append("，${userInfo().userName}")
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    showMessage("评论成功")
                    // The new comment goes to the top of the list. When userName is null, the name
                    // falls back to teaName followed by 家长.
                    val comments = StudyComments()
                    comments.image = userInfo().userKey
                    comments.name = userInfo().userName ?: "${userInfo().teaName}家长"
                    comments.time = TimeUtils.getNowString()
                    comments.content = comment
                    commentAdapter.addData(0, comments)
                    viewBinding.etComment.setText("")
                    KeyboardUtils.hideSoftInput(activity)
                }

            }
            // A call to this callback is passed on to onError with code 1, so it shows the same
            // failure toast.
            onSuccess = { message, _ ->
                onError?.invoke(1, message)
            }
            // The toast names the action (like or comment) along with the code and the message.
            onError = { code, error ->
                val action = if (comment == null) "点赞" else "评论"
                showErrorToast("${action}异常 , $code , $error")
            }
        }
    }

    private fun requestCourseQuestion() {
        // The request is only sent; the empty block handles no result.
        lifecycleScope.apiRequest<Any>(CourseApi.getCourseQuestionRequest(), userInfo().teaKey, question.key, ecKey, "app-hy") {}
    }

    /**
     * Fills the teacher and count views from the launch extras and the question; it is called
     * once, from handlePlayAuth.
     */
    private fun bindQuestionInfo() {
        // 主讲老师
        if (teacherName != null) {
            viewBinding.tvTeacher.text = "主讲教师 : $teacherName"
        }
        // 头像
        GlideHelper.loadAvatar(teacherAvatar, viewBinding.ivTeacher, true, GlideHelper.TransformType.CIRCLE, 0)
        // 浏览量
        viewBinding.tvSee.text = question.viewCount.toString()
        // 评论列表size
        viewBinding.tvContent.text = question.commentCount.toString()
        // 点赞列表size
        viewBinding.tvGood.text = question.goodCount.toString()
    }

    /**
     * Automatic rotation stays off until the video actually starts playing (callback onPrepared), then
     * follows the lock state.
     */
    private fun setupVideoPlayer(isAuth: Boolean) {
        //外部辅助的旋转，帮助全屏
        orientationUtils.setEnable(false)

        // Used as the thumbnail, and setThumbPlay below makes it clickable to start playback.
        val cover = ImageView(context).apply {
            setImageResource(R.drawable.bg_character)
            scaleType = ImageView.ScaleType.FIT_XY
        }

        val gsyVideoOption = GSYVideoOptionBuilder()
        gsyVideoOption.setThumbImageView(cover)
            .setIsTouchWiget(true)
            .setRotateViewAuto(false)
            .setLockLand(false)
            .setAutoFullWithSize(true)
            .setShowFullAnimation(false)
            .setNeedLockFull(true)
        // Without authorization no URL is set and the start button is hidden, so only the cover
        // shows.
        if (isAuth) gsyVideoOption.setUrl(UrlEncoder.encodeUrl(question.video)) else viewBinding.videoPlay.startButton.visibility = View.GONE
        gsyVideoOption
            .setCacheWithPlay(false)
            .setThumbPlay(true)
            .setVideoTitle("")
            .setStartAfterPrepared(true)
            .setVideoAllCallBack(object : GSYSampleCallBack() {
                override fun onPlayError(url: String, vararg objects: Any?) {
                    super.onPlayError(url, *objects)
                    showErrorToast("视频载入失败...")
                }

                // Returns the screen to portrait after leaving fullscreen.
                override fun onQuitFullscreen(url: String, vararg objects: Any?) {
                    super.onQuitFullscreen(url, *objects)
                    orientationUtils.backToProtVideo()
                }

                override fun onPrepared(url: String, vararg objects: Any?) {
                    super.onPrepared(url, *objects)
                    // Rotation is turned on here, and the lock listener below turns it off while
                    // the player is locked.
                    orientationUtils.setEnable(true)
                    isVideoStarted = true
                }
            }).setLockClickListener { _, lock -> orientationUtils.setEnable(!lock) }.build(viewBinding.videoPlay)
        // Orientation is resolved first, and then the player opens its own fullscreen window.
        viewBinding.videoPlay.fullscreenButton.setOnClickListener {
            orientationUtils.resolveByClick()
            viewBinding.videoPlay.startWindowFullscreen(activity, true, true)
        }


        // 试看时长以分钟计，播放位置以毫秒计
        viewBinding.videoPlay.setGSYVideoProgressListener { _, _, currentPosition, _ ->
            if (playAuth.min >= 0) {
                // With min 0, the first progress tick resets and releases the player;
                // handlePlayAuth also sets no URL in that case.
                if (playAuth.min == 0) {
                    viewBinding.videoPlay.currentPlayer.onVideoReset()
                    viewBinding.videoPlay.currentPlayer.release()
                    showInfoToast("视频未授权")
                } else {
                    // Integer division on both sides. With min 3 the limit is 180 s, so 179999 ms
                    // gives 179 and keeps playing, while 180000 ms resets the video.
                    if (currentPosition / 1000 >= playAuth.min * 60) {
                        showInfoToast("试看" + playAuth.min + "分钟已结束")
                        viewBinding.videoPlay.currentPlayer.onVideoReset()
                    }
                }
            }
        }

    }

    /**
     * Fetches ten comments for the current page. onParams receives the parsed page; page 0
     * replaces the list and rebuilds the likes line from goods by name, and later pages append.
     */
    private fun loadComments() {
        lifecycleScope.apiRequest<ApiResponse<ApiStudyComments>>(CourseApi.getCourseKeyPageRequest(), question.key, page, 10) {
            onParams = {
                if (page == 0) {
                    commentAdapter.setNewInstance(it.data.comments)
                    if (it.data.goods.isEmpty()) {
                        viewBinding.tvGoods.text = emptyGoodsText
                    } else {
                        viewBinding.tvGoods.text = it.data.goods.joinToString("，") { good -> good.name }
                    }
                } else {
                    commentAdapter.addData(it.data.comments)
                }
                commentAdapter.loadMoreModule.loadMoreComplete()
            }
            // This path is treated as no more data: page 0 clears the list and shows the empty
            // likes text, and load-more is ended either way.
            onSuccess = { _, _ ->
                if (page == 0) {
                    viewBinding.tvGoods.text = "暂无点赞"
                    commentAdapter.setNewInstance(null)
                }
                commentAdapter.loadMoreModule.loadMoreEnd()
            }
            // On page 0 the error is shown on screen. On later pages, page is stepped back and the
            // footer shows the failure.
            onError = { code, message ->
                if (page == 0) {
                    showErrorWithCode(code, message)
                } else {
                    page--
                    commentAdapter.loadMoreModule.loadMoreFail()
                }
            }
            onFinally = {}
        }
    }

    private fun requestPlayAuth() {
        showLoadingView()
        // onParams hands the parsed data to handlePlayAuth. onSuccess shows its first argument as
        // a toast, parses the raw JSON with Gson into the same ApiResponse type, and then does the
        // same.
        lifecycleScope.apiRequest<ApiResponse<PlayAuth>>(CourseApi.getCourseVideoTypeRequest(), userInfo().userKey, question.video, question.courseType) {
            onStart = {
                showLoadingView()
            }
            onParams = {
                handlePlayAuth(it.data)
            }
            onSuccess = { test, json ->
                showInfoToast(test)
                handlePlayAuth(Gson().fromJson<ApiResponse<PlayAuth>>(json, object : TypeToken<ApiResponse<PlayAuth>>() {}.type).data)
            }
            // A failure shows an error view whose retry runs this whole request again.
            onError = { code, message ->
                showErrorWithCode(code, message)
                showErrorView {
                    requestPlayAuth()
                }
            }
        }
    }

    private fun handlePlayAuth(auth: PlayAuth) {
        // Stored before setupVideoPlayer, because the progress listener it installs reads
        // playAuth. Any min other than 0 counts as authorized, negative values included.
        playAuth = auth
        val isAuth = auth.min != 0
        if (!isAuth) {
            showInfoToast("视频未授权")
        }
        setupVideoPlayer(isAuth)
        bindQuestionInfo()
        loadComments()
        requestCourseQuestion()
        hideStateViews()
    }


    override fun onBackPressed() {
        orientationUtils.backToProtVideo()
        // backFromWindowFull returns true when it left fullscreen; in that case the press is
        // consumed and the activity stays open.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return
        }
        super.onBackPressed()
    }


    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Forwarded only while the video has started and the activity is not paused.
        if (isVideoStarted && !isPaused) {
            viewBinding.videoPlay.onConfigurationChanged(this, newConfig, orientationUtils, true, true)
        }
    }

    override fun onDestroy() {
        // The player is released only if it ever prepared, while the orientation listener is
        // released either way.
        if (isVideoStarted) {
            if (viewBinding.videoPlay.currentPlayer != null) viewBinding.videoPlay.currentPlayer.release()
        }
        orientationUtils.releaseListener()
        super.onDestroy()
    }

    /**
     * The page number is advanced before the request and rolled back on failure, so a retry
     * after loadMoreFail asks for the same page.
     */
    override fun onLoadMore() {
        page++
        loadComments()
    }

    override fun onPause() {
        // The player is paused before super, and isPaused is set only afterwards.
        if (viewBinding.videoPlay.currentPlayer != null) {
            viewBinding.videoPlay.currentPlayer.onVideoPause()
        }
        super.onPause()
        isPaused = true
    }

    override fun onResume() {
        // Resumes the player before super, then clears isPaused so rotations reach the player
        // again.
        if (viewBinding.videoPlay.currentPlayer != null) {
            viewBinding.videoPlay.currentPlayer.onVideoResume(false)
        }
        super.onResume()
        isPaused = false
    }

}
