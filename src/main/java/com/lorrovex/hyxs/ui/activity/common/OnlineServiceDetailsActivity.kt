/*
 * Shows one online support conversation: it loads the thread for the key in the launching intent
 * and lists its replies, with an optional header for a parent question and a footer for the
 * closing evaluation, and lets the user send text or picked images. Loading, sending and polling
 * share state: a load or send sets sending until it finishes, and a background task ticks every 10
 * seconds and reloads only when nothing is in flight and the screen is not paused. replyCount
 * records how many replies the last load held, so later loads append only new ones. Finishing the
 * evaluation screen with RESULT_OK clears the list and reloads it from scratch.
 */
package com.lorrovex.hyxs.ui.activity.common

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.RatingBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatRatingBar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.FormPanelBinding
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ThreadUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.api.WorkOrderApi
import com.lorrovex.hyxs.api.apiRequest
import com.lorrovex.hyxs.api.ApiResponse
import androidx.lifecycle.lifecycleScope
import com.lorrovex.hyxs.databean.OnlineServiceDetails
import com.lorrovex.hyxs.databean.OnlineServiceDetailsReply
import com.lorrovex.hyxs.databean.OsData
import com.lorrovex.hyxs.helper.AnimationHelper
import com.lorrovex.hyxs.helper.ObjectAnimHelper
import com.lorrovex.hyxs.helper.PictureSelectorHelper
import com.lorrovex.hyxs.ui.adapter.OnlineServiceAdapter
import com.lorrovex.hyxs.ui.bases.BaseBindActivity
import com.lorrovex.hyxs.ui.popup.CompactOptionListPopup
import com.lorrovex.hyxs.ui.popup.ConfirmPopup
import com.luck.picture.lib.entity.LocalMedia
import com.drake.channel.sendTag
import java.io.File
import java.util.ArrayList
import java.util.concurrent.TimeUnit

/**
 * Screen for one support thread; it also receives child-view clicks on reply rows, where the
 * action view opens the evaluation screen.
 */
@Suppress("DEPRECATION")
class OnlineServiceDetailsActivity : BaseBindActivity<FormPanelBinding>(), OnItemChildClickListener {

    /** 回复选择按钮的切换标志 */
    var selectVisible = false

    /** 回复的总数量 */
    var replyCount = 0

    /** 正在轮询请求最新的数据 */
    var polling = false

    /** 正在请求或发送数据 */
    var sending = false

    /** 当前Activity处于暂停状态，在轮询请求的时候判断 */
    var paused = false

    /** 评论页尾线是否已经插入到列表 */
    var commentFooterAdded = false

    /**
     * Thread being shown, read from the ec_data extra in shouldInit; both request paths stop with
     * an error toast when its key is null.
     */
    var osData: OsData? = null
    /**
     * Holds the reply rows plus an optional header and footer; its lockTail flag follows the
     * thread state on each load and is passed to the evaluation screen.
     */
    val replyAdapter = OnlineServiceAdapter()
    /**
     * Images picked in the gallery; they become upload files on the next send and are cleared only
     * after a send succeeds, so a failed send keeps them for the next attempt.
     */
    private var mediaList: MutableList<LocalMedia> = ArrayList()

    /**
     * Reads the thread before the base class decides whether to initialise; when the secondary
     * extra is true, the et_refresh_online_service_list tag is sent at once.
     */
    override fun shouldInit(): Boolean {
        osData = intent.getParcelableExtra("ec_data")
        val refresh = intent.getBooleanExtra("ec_secondary_data", false)
        if (refresh) {
            sendTag("et_refresh_online_service_list")
        }
        return super.shouldInit()
    }

    override fun initData() {
        showLoadingView()
        requestDetails()
        // The polling flag keeps a second call from scheduling another repeating task; it is
        // cleared again when the task is cancelled or fails.
        if (!polling) {
            polling = true
            ThreadUtils.executeByIoAtFixRate(pollTask, 10, TimeUnit.SECONDS)
        }
    }

    override fun initView() {
        setTitle("在线客服")
        viewBinding!!.recyclerView.layoutManager = LinearLayoutManager(context)
        viewBinding!!.recyclerView.adapter = replyAdapter
        replyAdapter.setOnItemChildClickListener(this)
        replyAdapter.addChildClickViewIds(R.id.tvReplyAction)
        replyAdapter.attachRecyclerView(viewBinding!!.recyclerView)
        viewBinding!!.imageView.setOnClickListener { view: View? -> showPickerPopup() }
        viewBinding!!.textView.setOnClickListener { sendReply() }
        // Hides the keyboard once a fling starts settling, so the list is not covered while it
        // moves.
        viewBinding!!.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_SETTLING) KeyboardUtils.hideSoftInput(activity)
            }
        })
        // Send, Done and a hardware Enter press all send; returning true marks the action as
        // handled.
        viewBinding!!.editText.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_SEND ||
                        actionId == EditorInfo.IME_ACTION_DONE ||
                        event != null && KeyEvent.KEYCODE_ENTER == event.keyCode && event.action == KeyEvent.ACTION_DOWN) {
                    sendReply()
                    return true
                }
                return false
            }
        })
        // Catches Enter presses that arrive as key events rather than editor actions; both
        // listeners end in the same sendReply.
        viewBinding!!.editText.setOnKeyListener(object : View.OnKeyListener {
            override fun onKey(view: View?, keyCode: Int, event: KeyEvent?): Boolean {
                if (event != null && KeyEvent.KEYCODE_ENTER == event.keyCode && event.action == KeyEvent.ACTION_DOWN) {
                    sendReply()
                    return true
                }
                return false
            }
        })
        viewBinding!!.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            // Swaps the picker button and the send button with paired translate and scale
            // animations; selectVisible records which one was last shown, so a swap runs once per
            // change rather than on every keystroke.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val content = s.toString().trim()
                // Text cleared while the send button is shown: the picker slides from 0 to 42 and
                // scales back from 0 to 1, while the send button shrinks to 0 and is set GONE only
                // when its animation ends.
                if (StringUtils.isTrimEmpty(content) && selectVisible) {
                    selectVisible = false
                    val displacementAnimator = ObjectAnimHelper
                            .createTranslationX(viewBinding!!.imageView, 200, 0F, 42F)
                    displacementAnimator.start()
                    val scaleXAnimator = ObjectAnimHelper.createScaleX(viewBinding!!.imageView, 200, 0F, 1.0F)
                    scaleXAnimator.start()
                    val displacementAnimator2 = ObjectAnimHelper.createTranslationX(viewBinding!!.textView, 200, 60F, 30F)
                    displacementAnimator2.start()
                    val scaleXAnimator2 = ObjectAnimHelper.createScaleX(viewBinding!!.textView, 200, 1.0F, 0F)
                    scaleXAnimator2.addListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            viewBinding!!.textView.visibility = View.GONE
                        }
                    })
                    scaleXAnimator2.start()
                } else if (!selectVisible) {
                    selectVisible = true
                    val trans = ObjectAnimHelper
                            .createTranslationX(viewBinding!!.imageView, 200, 42F, 0F)
                    trans.start()
                    val show = ObjectAnimHelper.createScaleX(viewBinding!!.imageView, 200, 1.0F, 0F)
                    show.start()
                    val trans2 = ObjectAnimHelper.createTranslationX(viewBinding!!.textView, 200, 30F, 60F)
                    trans2.start()
                    val show2 = ObjectAnimHelper.createScaleX(viewBinding!!.textView, 200, 0F, 1.0F)
                    show2.addListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationStart(animation: Animator) {
                            viewBinding!!.textView.visibility = View.VISIBLE
                        }
                    })
                    show2.start()
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        // The left panel is shown only for state "2" threads and asks whether to continue the
        // consultation.
        viewBinding!!.leftPanel.setOnClickListener { showContinueDialog() }
    }

    /**
     * Opens the evaluation screen with request code 1640, which onActivityResult checks before
     * resetting the list; lockTail goes along as the secondary extra.
     */
    private fun startEvaluate() {
        val intent = Intent(activity, OnlineServiceEvaluateActivity::class.java)
        intent.putExtra("ec_data", osData?.key)
        intent.putExtra("ec_secondary_data", replyAdapter.lockTail)
        startActivityForResult(intent, 1640)
    }

    /**
     * Adapter positions count header, replies and footer together, so the last row is their sum
     * minus one: with one header, 5 replies and one footer it scrolls to position 6 with no
     * offset.
     */
    private fun scrollToLatestReply() {
        val manager = viewBinding!!.recyclerView.layoutManager as LinearLayoutManager
        val last = replyAdapter.data.size +
                replyAdapter.footerLayoutCount +
                replyAdapter.headerLayoutCount
        manager.scrollToPositionWithOffset(last - 1, 0)
    }

    /**
     * Loads the thread and brings the header, footer, panels and reply rows in line with the
     * response; sending stays true until setOnFinally, which keeps the poll task from starting an
     * overlapping load.
     */
    private fun requestDetails() {
        sending = true
        if (osData?.key == null) {
            showErrorToast("数据异常")
            sending = false
            return
        }
        lifecycleScope.apiRequest<ApiResponse<OnlineServiceDetails>>(WorkOrderApi.getReplyRequest(), currentUser.relKey, osData!!.key!!) {
            setOnParams {
                val details = it.data as OnlineServiceDetails
                val parentKey = details.parent.key
                // A non-blank parent key adds a header with the parent's time and question, once
                // only, and tapping it opens this screen for the parent; without a parent any
                // header is removed.
                if (!parentKey?.trim().isNullOrEmpty()) {
                    if (!replyAdapter.hasHeaderLayout()) {
                        val header = LayoutInflater.from(context).inflate(R.layout.part_online_service_header, viewBinding!!.recyclerView, false)
                        if (header != null) {
                            val time = header.findViewById<TextView>(R.id.tvServiceTime)
                            time.text = details.parent.time
                            val question = header.findViewById<TextView>(R.id.tvServiceContent)
                            question.text = details.parent.content
                            header.setOnClickListener { view: View? ->
                                val intent = Intent(activity, OnlineServiceDetailsActivity::class.java)
                                intent.putExtra("ec_data", details.parent)
                                startActivity(intent)
                            }
                            replyAdapter.addHeaderView(header)
                            scrollToLatestReply()
                        }
                    }
                } else if (replyAdapter.hasHeaderLayout()) {
                    replyAdapter.removeAllHeaderView()
                }
                // For state "2" the input panel is hidden, the continue panel shown, lockTail set,
                // and a footer chosen by whether a comment exists.
                if (details.state == "2") {
                    // Posted so the row at nowClosePosition is redrawn on a later main-thread
                    // pass, then the index goes back to -1 so it is refreshed only once.
                    val runnable = Runnable {
                        if (replyAdapter.nowClosePosition != -1) {
                            replyAdapter.notifyItemChanged(replyAdapter.nowClosePosition)
                            replyAdapter.nowClosePosition = -1
                        }
                    }
                    viewBinding!!.recyclerView.post(runnable)
                    viewBinding!!.leftPanel.visibility = View.VISIBLE
                    viewBinding!!.rightPanel.visibility = View.GONE
                    replyAdapter.lockTail = true
                    val comment = details.comment
                    val key = comment?.key?.trim()
                    // No comment or a blank comment key: a post footer that opens the evaluation
                    // screen. commentFooterAdded tells which footer kind is present, so a comment
                    // footer is removed and the post footer is added only once across polls.
                    if (comment == null || key?.isEmpty() != false) {
                        if (replyAdapter.hasFooterLayout() && commentFooterAdded) replyAdapter.removeAllFooterView()
                        if (!replyAdapter.hasFooterLayout()) {
                            commentFooterAdded = false

                            val footer = LayoutInflater.from(context)
                                    .inflate(R.layout.part_online_service_footer_post, viewBinding!!.recyclerView, false)
                            footer?.setOnClickListener { startEvaluate() }
                            replyAdapter.addFooterView(footer!!)
                            scrollToLatestReply()
                        }
                    } else {
                        // A comment exists: any post footer is replaced by a comment footer
                        // showing the text, a solved label when solve is the string "True", and
                        // the star rating.
                        if (replyAdapter.hasFooterLayout() && !commentFooterAdded) {
                            replyAdapter.removeAllFooterView()
                        }
                        if (!replyAdapter.hasFooterLayout()) {
                            commentFooterAdded = true

                            val footer = LayoutInflater.from(context)
                                    .inflate(R.layout.part_online_service_footer_comment, viewBinding!!.recyclerView, false)
                            if (footer != null) {
                                val content = footer.findViewById<TextView>(R.id.tvServiceContent)
                                content.text = comment.content
                                val solve = footer.findViewById<TextView>(R.id.tvServiceSolve)
                                if (comment.solve == "True") solve.text = "已解决" else solve.text = "未解决"

                                try {
                                    val ratingBar: RatingBar = footer.findViewById<AppCompatRatingBar>(R.id.footerRatingBar)
                                    comment.star?.toFloat()?.let { ratingBar.rating = it }
                                } catch (e: NumberFormatException) {
                                    // 评分格式错误时不显示评分
                                }
                                replyAdapter.addFooterView(footer)
                            }
                        }
                    }
                } else {
                    // Other states drop any footer, show the input panel and clear lockTail;
                    // commentFooterAdded is left as is here.
                    if (replyAdapter.hasFooterLayout()) replyAdapter.removeAllFooterView()
                    viewBinding!!.leftPanel.visibility = View.GONE
                    viewBinding!!.rightPanel.visibility = View.VISIBLE
                    replyAdapter.lockTail = false
                }
                val reply = details.reply
                // Runs only when the server holds more replies than the last load counted: with
                // replyCount 3 and 5 returned, the list is reversed, the 3 already shown are
                // removed by removeAll, and 2 are appended; with replyCount 0 the whole list
                // replaces the adapter data.
                if (reply != null && reply.size > replyCount) {
                    var replyList: ArrayList<OnlineServiceDetailsReply> = reply
                    if (replyList.size > 1) {
                        replyList = reply.reversed() as ArrayList<OnlineServiceDetailsReply>
                    }
                    if (replyAdapter.data.size > 0) {
                        replyList.removeAll(replyAdapter.data)
                    }
                    if (replyCount > 0) {
                        replyAdapter.addData(replyList)
                    } else {
                        replyAdapter.setList(replyList)
                    }
                    scrollToLatestReply()
                    replyCount = reply.size
                }
            }
            // A message delivered here is only shown as an info toast; the list is not touched.
            setOnSuccess { message: String, body: String -> showInfoToast(message) }
            // A failed load shows the error and an error view whose retry shows the loading view
            // and calls this method again.
            setOnError { code: Int, error: String ->
                showErrorWithCode(code, error)
                showErrorView {
                    showLoadingView()
                    requestDetails()
                }
            }
            // Clears sending on every outcome, which lets the next poll tick load again.
            setOnFinally {
                hideStateViews()
                sending = false
            }
        }
    }

    /**
     * Sends the typed text and any picked images in one request; the emptiness check is not
     * trimmed, so text of only spaces counts as content.
     */
    fun sendReply() {
        if (osData?.key == null) {
            showErrorToast("数据异常")
            return
        }
        val files = ArrayList<File>()
        val filenames = ArrayList<String>()
        if (mediaList.size > 0) {
            for (media in mediaList) {
                // Each picked item becomes a File for upload, and its absolute path goes alongside
                // in filenames.
                val path = PictureSelectorHelper.getMediaPath(media)
                val file = File(path)
                files.add(file)
                filenames.add(file.absolutePath)
            }
        }
        if (StringUtils.isEmpty(viewBinding!!.editText.text.toString()) && filenames.size == 0) {
            showInfoToast("请输入内容或选择图片")
            return
        }
        sending = true
        showLoadingPopupWithText("发送中")
        val request = WorkOrderApi.getUpdateRequest()
        request.files = files
        request.filenames = filenames
        lifecycleScope.apiRequest<ApiResponse<OnlineServiceDetailsReply>>(request, currentUser.relKey, osData!!.key!!, viewBinding!!.editText.text.toString()) {
            setOnParams {
                // selectVisible is set true before the input is cleared, so the text watcher sees
                // empty text with the button shown and animates the send button away, even when
                // only images were sent.
                selectVisible = true
                viewBinding!!.editText.setText("")
                mediaList.clear()
                // The returned reply is appended at once, but replyCount is unchanged, so the next
                // load still counts more replies and relies on removeAll to drop this one as
                // already shown.
                replyAdapter.addData(it.data as OnlineServiceDetailsReply)
                // Redraws the row at nowClosePosition after the new item is in; unlike the load
                // path, the index is not reset here.
                val runnable = Runnable {
                    if (replyAdapter.nowClosePosition != -1) {
                        replyAdapter.notifyItemChanged(replyAdapter.nowClosePosition)
                    }
                }
                viewBinding!!.recyclerView.post(runnable)
                scrollToLatestReply()
            }
            // 服务端返回失败信息时按错误码 1 交给错误回调处理
            setOnSuccess { message: String, _: String ->
                onError?.invoke(1, message)
            }
            setOnError { code: Int, error: String -> showErrorWithCode(code, error) }
            // Closes the sending popup and clears sending on every outcome.
            setOnFinally {
                dismissLoadingPopup()
                sending = false
            }
        }
    }

    /**
     * Confirming reloads the thread and sends the list refresh tag; no other request is made here.
     */
    private fun showContinueDialog() {
        ConfirmPopup(context)
                .setTitleText("是否继续咨询")
                .setConfirmListener {
                    requestDetails()
                    sendTag("et_refresh_online_service_list")
                }.showConfirm()
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (view.id == R.id.tvReplyAction) {
            startEvaluate()
        }
    }

    /**
     * Option 0 opens the gallery and sends right away with the picked images plus any text already
     * typed; option 1 goes to evaluation.
     */
    private fun showPickerPopup() {
        CompactOptionListPopup(activity)
                .setItems("发送图片", "结束并评价")
                .setOnOptionClickListener { position: Int, text: String? ->
                    when (position) {
                        0 -> PictureSelectorHelper.openGallery2(activity, 3) { result ->
                            mediaList = result.toMutableList()
                            sendReply()
                        }
                        1 -> startEvaluate()
                    }
                }
                .setPopupGravity(Gravity.TOP)
                .showPopupWindow(viewBinding!!.imageView)
    }

    /**
     * Each tick in the background only reads paused; onSuccess then reloads unless the screen was
     * paused or a load or send is in flight.
     */
    private val pollTask: ThreadUtils.Task<Boolean> = object : ThreadUtils.Task<Boolean>() {
        override fun doInBackground(): Boolean {
            polling = true
            return paused
        }

        // Cancellation in onDestroy or a failure clears polling, so initData may schedule the task
        // again.
        override fun onCancel() {
            polling = false
        }

        override fun onSuccess(result: Boolean?) {
            if (!sending && result == false) requestDetails()
        }

        override fun onFail(t: Throwable) {
            polling = false
        }
    }

    override fun createViewBinding(): FormPanelBinding {
        return FormPanelBinding.inflate(layoutInflater)
    }

    /**
     * After a successful evaluation the list is rebuilt from empty: replyCount 0 makes the next
     * load use setList, commentFooterAdded false lets the footer be chosen anew, and lockTail is
     * set before the reload.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1640 && resultCode == Activity.RESULT_OK) {
            showLoadingView()
            replyCount = 0
            commentFooterAdded = false
            replyAdapter.setNewInstance(ArrayList())
            replyAdapter.lockTail = true
            requestDetails()
            sendTag("et_refresh_online_service_list")
        }
    }

    /**
     * Stops the repeating poll so it no longer reloads after the screen is gone.
     */
    override fun onDestroy() {
        ThreadUtils.cancel(pollTask)
        super.onDestroy()
    }

    /**
     * paused is the value the poll task returns, so no reload is triggered while the screen is in
     * the background.
     */
    override fun onPause() {
        paused = true
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        paused = false
    }

    companion object

}
