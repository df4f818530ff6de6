package com.lorrovex.hyxs.ui.study

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.H_2
import com.blankj.utilcode.util.J_2
import com.blankj.utilcode.util.KeyboardUtils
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
import app.binding.VideoDetailBinding

class PlayActivity : BaseBindActivity<VideoDetailBinding>(), OnLoadMoreListener {


    companion object Launcher {

        fun start(activity: Activity, question: Question?, key: String?, secondary: String?, third: String?) {
            val intent = Intent(activity, PlayActivity::class.java)
            intent.putExtra("ec_data", question)
            intent.putExtra("ec_secondary_data", secondary)
            intent.putExtra("ec_third_data", third)
            intent.putExtra("ec_key", key)
            activity.startActivity(intent)
        }

    }

    private var isVideoStarted = false

    private var isPaused = false

    private var page: Int = 0

    private lateinit var question: Question

    private var playAuth: PlayAuth = PlayAuth(0)

    private var ecKey: String = ""

    private var teacherAvatar: String = ""

    private var teacherName: String = ""

    private val orientationUtils by lazy {
        OrientationUtils(this, viewBinding.videoPlayer)
    }

    private var commentAdapter: StudyCommentAdapter = StudyCommentAdapter().apply {
        loadMoreModule.isEnableLoadMore = true
        loadMoreModule.setOnLoadMoreListener(this@PlayActivity)
    }

    private val emptyGoodsText = "暂无点赞"

    /**
     * All four extras must be present or the screen refuses to start. start() can pass nulls,
     * which end up here.
     */
    override fun shouldInit(): Boolean {
        val data = intent.getParcelableExtra("ec_data") as Question?
        val secondary = intent.getStringExtra("ec_secondary_data")
        val third = intent.getStringExtra("ec_third_data")
        val key = intent.getStringExtra("ec_key")
        if (data != null && secondary != null && third != null && key != null) {
            question = data
            teacherAvatar = secondary
            teacherName = third
            ecKey = key
            KeyboardUtils.c(this)
            KeyboardUtils.e(this)
            return super.shouldInit()
        }
        showErrorToast("数据异常")
        return false
    }

    override fun initData() {
        requestPlayAuth()
    }

    override fun initView() {
        title = "名师详解"
        viewBinding.imageFirst.setOnClickListener {
            submitComment(null)
        }
        viewBinding.titleText.setOnClickListener {
            val content = viewBinding.inputField.text.toString()
            // Blank input is rejected here, so submitComment only ever gets a non-null comment
            // from this button.
            if (H_2.a(content)) {
                showErrorToast("请先输入评论内容")
                return@setOnClickListener
            }
            submitComment(content)
        }
        viewBinding.listView.layoutManager = LinearLayoutManager(context)
        viewBinding.listView.adapter = commentAdapter
        commentAdapter.setEmptyView(R.layout.base_status_view)
        viewBinding.videoPlayer.backButton.visibility = View.GONE
    }

    override fun createViewBinding(): VideoDetailBinding {
        return VideoDetailBinding.inflate(layoutInflater)
    }

    private fun submitComment(comment: String?) {
        val operation: String
        val content: String
        // A null comment means a like (operation "01", empty content); any text means a comment
        // ("02").
        if (comment != null) {
            operation = "02"
            content = comment
        } else {
            operation = "01"
            content = ""
        }
        lifecycleScope.apiRequest<Any>(CourseApi.getCourseCreateRequest(), userInfo().relKey, userInfo().teaName, userInfo().teaKey, question.key, ecKey, operation, content) {
            // The like and comment feedback runs in onStart, before the server answers. The like
            // count, liker names or the new comment row are updated here even if the request later
            // fails.
            onStart = {
                if (comment == null) {
                    showMessage("点赞成功")
                    try {
                        // The count is read back from the label, so a non-numeric label throws;
                        // the catch leaves the label unchanged instead of crashing.
                        var count = viewBinding.priceText.text.toString().toInt()
                        viewBinding.priceText.text = (++count).toString()

                        // The placeholder text has to be replaced, not appended to, or the first
                        // liker's name would follow "暂无点赞".
                        if (viewBinding.countText.text == emptyGoodsText) {
                            viewBinding.countText.text = userInfo().userName
                        } else {
                            viewBinding.countText.append("，${userInfo().userName}")
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    showMessage("评论成功")
                    val comments = StudyComments()
                    comments.image = userInfo().userKey
                    comments.name = userInfo().userName ?: "${userInfo().teaName}家长"
                    comments.time = J_2.e()
                    comments.content = comment
                    commentAdapter.addData(0, comments)
                    viewBinding.inputField.setText("")
                    KeyboardUtils.i(activity)
                }

            }
            // A success reply without a usable payload is routed into onError with code 1, so the
            // user sees an error toast for it.
            onSuccess = { message, _ ->
                onError?.invoke(1, message)
            }
            onError = { code, error ->
                val action = if (comment == null) "点赞" else "评论"
                showErrorToast("${action}异常 , $code , $error")
            }
        }
    }

    private fun requestCourseQuestion() {
        lifecycleScope.apiRequest<Any>(CourseApi.getCourseQuestionRequest(), userInfo().teaKey, question.key, ecKey, "app-hy") {}
    }

    private fun bindQuestionInfo() {
        // 主讲老师
        if (teacherName != null) {
            viewBinding.descriptionText.text = "主讲教师 : $teacherName"
        }
        // 头像
        GlideHelper.loadAvatar(teacherAvatar, viewBinding.imageSecond, true, GlideHelper.TransformType.CIRCLE, 0)
        // 浏览量
        viewBinding.dateText.text = question.viewCount.toString()
        // 评论列表size
        viewBinding.subtitleText.text = question.commentCount.toString()
        // 点赞列表size
        viewBinding.priceText.text = question.goodCount.toString()
    }

    /**
     * Automatic rotation stays off until the video actually starts playing (callback i), then
     * follows the lock state.
     */
    private fun setupVideoPlayer(isAuth: Boolean) {
        //外部辅助的旋转，帮助全屏
        orientationUtils.setEnable(false)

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
        // With no authorization the player gets no URL and its start button is hidden, so only the
        // cover image is shown.
        if (isAuth) gsyVideoOption.setUrl(UrlEncoder.encodeUrl(question.video)) else viewBinding.videoPlayer.startButton.visibility = View.GONE
        gsyVideoOption
            .setCacheWithPlay(false)
            .setThumbPlay(true)
            .setVideoTitle("")
            .setStartAfterPrepared(true)
            .setVideoAllCallBack(object : R5.b_2() {
                override fun d(url: String, vararg objects: Any?) {
                    super.d(url, *objects)
                    showErrorToast("视频载入失败...")
                }

                override fun f(url: String, vararg objects: Any?) {
                    super.f(url, *objects)
                    orientationUtils.backToProtVideo()
                }

                override fun i(url: String, vararg objects: Any?) {
                    super.i(url, *objects)
                    orientationUtils.setEnable(true)
                    isVideoStarted = true
                }
            }).setLockClickListener { _, lock -> orientationUtils.setEnable(!lock) }.build(viewBinding.videoPlayer)
        viewBinding.videoPlayer.fullscreenButton.setOnClickListener {
            orientationUtils.resolveByClick()
            viewBinding.videoPlayer.startWindowFullscreen(activity, true, true)
        }


        // 试看时长以分钟计，播放位置以毫秒计
        viewBinding.videoPlayer.setGSYVideoProgressListener { _, _, currentPosition, _ ->
            if (playAuth.min >= 0) {
                // Zero minutes means no authorization, so the player is reset and released on the
                // first progress callback even if it somehow started.
                if (playAuth.min == 0) {
                    viewBinding.videoPlayer.currentPlayer.onVideoReset()
                    viewBinding.videoPlayer.currentPlayer.release()
                    showInfoToast("视频未授权")
                } else {
                    // Trial limit check: the listener reports the position in milliseconds and the
                    // allowance in minutes, so both are compared in seconds. With min = 3,
                    // playback is reset once the position reaches 180000 ms (180 s), and it can be
                    // started again from the beginning.
                    if (currentPosition / 1000 >= playAuth.min * 60) {
                        showInfoToast("试看" + playAuth.min + "分钟已结束")
                        viewBinding.videoPlayer.currentPlayer.onVideoReset()
                    }
                }
            }
        }

    }

    /**
     * Page 0 replaces the list and the liker line; later pages append. The page size is fixed at
     * 10.
     */
    private fun loadComments() {
        lifecycleScope.apiRequest<ApiStudyComments>(CourseApi.getCourseKeyPageRequest(), question.key, page, 10) {
            onParams = {
                if (page == 0) {
                    commentAdapter.setNewInstance(it.data.comments)
                    if (it.data.goods.isEmpty()) {
                        viewBinding.countText.text = emptyGoodsText
                    } else {
                        viewBinding.countText.text = it.data.goods.joinToString("，") { good -> good.name }
                    }
                } else {
                    commentAdapter.addData(it.data.comments)
                }
                commentAdapter.loadMoreModule.loadMoreComplete()
            }
            // A success with no parsed payload is treated as the end of the data. On the first
            // page it also clears the list and shows the no-likes text.
            onSuccess = { _, _ ->
                if (page == 0) {
                    viewBinding.countText.text = "暂无点赞"
                    commentAdapter.setNewInstance(null)
                }
                commentAdapter.loadMoreModule.loadMoreEnd()
            }
            // A first-page error is shown to the user, while a later-page error only marks
            // load-more as failed so it can be retried.
            onError = { code, message ->
                if (page == 0) {
                    showErrorWithCode(code, message)
                } else {
                    commentAdapter.loadMoreModule.loadMoreFail()
                }
            }
            onFinally = {}
        }
    }

    private fun requestPlayAuth() {
        showLoadingView()
        lifecycleScope.apiRequest<PlayAuth>(CourseApi.getCourseVideoTypeRequest(), userInfo().userKey, question.video, question.courseType) {
            onStart = {
                showLoadingView()
            }
            // A parsed payload and a success callback with raw JSON both lead to handlePlayAuth.
            // The JSON path parses the body again as ApiResponse<PlayAuth> itself, so both
            // branches run the same setup.
            onParams = {
                handlePlayAuth(it.data)
            }
            onSuccess = { test, json ->
                showInfoToast(test)
                handlePlayAuth(Gson().fromJson<ApiResponse<PlayAuth>>(json, object : TypeToken<ApiResponse<PlayAuth>>() {}.type).data)
            }
            onError = { code, message ->
                showErrorWithCode(code, message)
                showErrorView {
                    requestPlayAuth()
                }
            }
        }
    }

    /**
     * Each call rebuilds the player, rebinds the header fields and reloads comments from the
     * current page, so every auth response triggers it again.
     */
    private fun handlePlayAuth(auth: PlayAuth) {
        playAuth = auth
        // Only zero counts as unauthorized. Negative values get a URL, and so do positive ones,
        // which are then cut off by the progress listener.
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


    /**
     * The player returns to portrait first. If the check that follows consumes the back press, the
     * activity stays open so fullscreen can exit.
     */
    override fun onBackPressed() {
        orientationUtils.backToProtVideo()
        if (P5.c_2.p(this)) {
            return
        }
        super.onBackPressed()
    }


    /**
     * Rotation is forwarded to the player only while a video has started and the activity is not
     * paused.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (isVideoStarted && !isPaused) {
            viewBinding.videoPlayer.onConfigurationChanged(this, newConfig, orientationUtils, true, true)
        }
    }

    /**
     * The player is released only if playback ever started. The orientation listener is always
     * released, which creates the lazy instance if it was never used.
     */
    override fun onDestroy() {
        if (isVideoStarted) {
            if (viewBinding.videoPlayer.currentPlayer != null) viewBinding.videoPlayer.currentPlayer.release()
        }
        orientationUtils.releaseListener()
        super.onDestroy()
    }

    /**
     * The page number is advanced before the request and never rolled back on failure, so a retry
     * after loadMoreFail asks for the next page.
     */
    override fun onLoadMore() {
        page++
        loadComments()
    }

    override fun onPause() {
        if (viewBinding.videoPlayer.currentPlayer != null) {
            viewBinding.videoPlayer.currentPlayer.onVideoPause()
        }
        super.onPause()
        isPaused = true
    }

    override fun onResume() {
        if (viewBinding.videoPlayer.currentPlayer != null) {
            viewBinding.videoPlayer.currentPlayer.onVideoResume(false)
        }
        super.onResume()
        isPaused = false
    }

}
