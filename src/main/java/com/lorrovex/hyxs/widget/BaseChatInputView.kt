/*
 * Implements a chat input bar that switches between a text field and a press-and-hold button, and
 * can expand one of two bottom grids beneath it: an action grid and an emoticon grid. Two flags
 * drive the state. keyboardMode picks the text field or the hold button, and actionMode picks
 * whether the more button or the send button fills the trailing slot. A grid counts as open
 * whenever its RecyclerView height is above zero, and opening one collapses the other. Touches on
 * the hold button drive a FingerWavePopup, and results leave through OnActionListener, which
 * callers set with setOnActionClickListener.
 */
package com.lorrovex.hyxs.widget

import android.animation.Animator
import android.app.Dialog
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.ButtonListBinding
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.helper.AnimationHelper
import com.lorrovex.hyxs.helper.AppLog
import com.lorrovex.hyxs.ui.popup.FingerWavePopup

/**
 * Open so subclasses can reuse it. The getters below hand out the emoticon, more-action and
 * input-switch icons, and isLocked lets the host pass back presses here.
 */
open class BaseChatInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {


    private lateinit var viewBinding: ButtonListBinding

    /**
     * Natural height of the action grid in dp, filled by the posted block in initViews. Until that
     * block runs it stays 0, so opening a grid before then targets a height of 0 and the grid
     * still counts as closed.
     */
    private var bottomHeight = 0

    private lateinit var actionAdapter: ChatActionAdapter

    private lateinit var emoticonAdapter: ImageGridAdapter

    private var emoticon: EmojiTextView? = null

    private var popup: FingerWavePopup? = null

    /**
     * 键盘模式，默认为键盘模式
     */
    private var keyboardMode = true

    /**
     * 工具模式，默认为工具模式
     */
    private var actionMode = true

    /**
     * Receives sends and popup events. It stays null until setOnActionClickListener is called, and
     * until then the send button never clears the field.
     */
    private var actionListener: OnActionListener? = null

    /**
     * Optional dialog that hosts the popup; when it is null the popup is built from this view's
     * context instead.
     */
    private var popupDialog: Dialog? = null

    /**
     * onSendText returns true when the text was taken, and only then is the field cleared.
     * onPopupOpening fires before each new popup is built, and onPopupDismissed reports the
     * outcome on release or cancel. onPopupOffsetChanged has an empty default and is not called
     * from this class.
     */
    interface OnActionListener {
        fun onActionClick(actionType: Int, position: Int)
        fun onSendText(text: String): Boolean
        fun onPopupOpening()
        fun onPopupDismissed(isCancel: Boolean)
        fun onPopupOffsetChanged(offsetX: Int, offsetY: Int) {}
    }

    fun getBaseEmoticonView(): ImageView {
        return viewBinding.ivEmoticon
    }

    fun getBaseMoreActionView(): ImageView {
        return viewBinding.ivAction
    }

    fun getBaseVoiceSwitchView(): ImageView {
        return viewBinding.ivInputSwitch
    }

    fun getPopupDialogContext(): Dialog? {
        return popupDialog
    }

    fun setPopupDialogContext(dialog: Dialog?) {
        this.popupDialog = dialog
    }

    init {
        initViews()
    }

    private fun initViews() {
        // Inflates into this layout, so the binding is bound on the view itself.
        inflate(context, R.layout.button_list, this)
        viewBinding = ButtonListBinding.bind(this)

        // 设置第一个列表（功能按钮）
        actionAdapter = ChatActionAdapter(context)
        viewBinding.rvBottomAction.layoutManager = GridLayoutManager(context, 4)
        viewBinding.rvBottomAction.adapter = actionAdapter
        // Posted so it runs after the view is attached. With UNSPECIFIED specs the grid reports
        // the height of all its rows, and that becomes the open height for both grids.
        viewBinding.rvBottomAction.post {
            val widthMeasureSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
            val heightMeasureSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
            viewBinding.rvBottomAction.measure(widthMeasureSpec, heightMeasureSpec)
            bottomHeight = AnimationHelper.pxToDp(viewBinding.rvBottomAction.measuredHeight.toFloat())
        }

        // 设置第二个列表（表情）
        emoticonAdapter = ImageGridAdapter(context)
        viewBinding.rvBottomEmoticon.layoutManager = GridLayoutManager(context, 7)
        viewBinding.rvBottomEmoticon.adapter = emoticonAdapter
        viewBinding.rvBottomEmoticon.post {
            val widthMeasureSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
            val heightMeasureSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
            viewBinding.rvBottomEmoticon.measure(widthMeasureSpec, heightMeasureSpec)
        }

        // 设置语音或文字输入切换监听
        viewBinding.ivInputSwitch.setOnClickListener {
            // Both grids collapse instantly before the mode flips, so a mode switch never leaves a
            // grid open.
            hidePanels(false)
            if (keyboardMode) {
                showPanelMode()
            } else {
                showKeyboardMode(true)
            }
        }

        // 设置其它功能
        viewBinding.ivAction.setOnClickListener {
            if (isActionPanelShown()) {
                hideActionPanel(true)
            } else {
                showActionPanel(true)
            }
        }

        // 设置表情按钮
        viewBinding.ivEmoticon.setOnClickListener {
            if (isEmoticonPanelShown()) {
                hideEmoticonPanel(true)
            } else {
                showEmoticonPanel(true)
            }
        }

        // 设置发送按钮
        viewBinding.tvSend.setOnClickListener {
            // Clears the field only on an explicit true; with no listener, null == true is false
            // and the text stays.
            if (actionListener?.onSendText(viewBinding.etInputContent.text.toString()) == true) {
                viewBinding.etInputContent.setText("")
            }
        }

        // 按钮处理监听
        bindTouchListener()
        bindListeners()
    }

    /**
     * 绑定各种监听器
     */
    private fun bindListeners() {
        // 输入框焦点变化监听
        viewBinding.etInputContent.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                // Focusing the field closes any open grid without animation. The click listener
                // below covers taps on a field that already has focus, where no focus change
                // fires.
                hidePanels(false)
            }
        }

        // 输入框点击监听
        viewBinding.etInputContent.setOnClickListener {
            hidePanels(false)
        }

        // 文本变化监听
        viewBinding.etInputContent.addTextChangedListener(object : android.text.TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Example: typing "a" into an empty field in keyboard mode while the more button shows
            // gives non-blank text and actionMode true, so the send button replaces it. Deleting
            // back to blank while send shows meets the first test and restores the more button. In
            // panel mode the first test always holds, and showMoreButton returns at once if that
            // style is already active.
            override fun afterTextChanged(s: android.text.Editable?) {
                if ((s.isNullOrBlank() && !actionMode) || !keyboardMode) {
                    showMoreButton()
                } else {
                    if (!s.isNullOrBlank() && actionMode) {
                        showSendButton()
                    }
                }
            }
        })
    }

    /**
     * 绑定按钮处理监听
     */
    private fun bindTouchListener() {
        // Returning true for every action keeps the rest of the gesture coming to this button; a
        // disabled button returns false and gets none of it.
        viewBinding.actionButton.setOnTouchListener { v, event ->
            if (!v.isEnabled) return@setOnTouchListener false

            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    showPopup()
                    true
                }

                MotionEvent.ACTION_MOVE -> {
                    // Passes raw screen coordinates, not view-relative ones, to the popup's
                    // selection.
                    updatePopupPosition(event.rawX, event.rawY)
                    true
                }

                MotionEvent.ACTION_UP -> {
                    // Release finishes the popup normally.
                    dismissPopup(false)
                    true
                }

                MotionEvent.ACTION_CANCEL -> {
                    // A cancelled gesture dismisses the popup as cancelled.
                    dismissPopup(true)
                    true
                }

                else -> true
            }
        }
    }

    private fun showActionPanel(anim: Boolean) {
        if (isActionPanelShown()) return
        // Collapses the emoticon grid instantly. If it was open, the action grid is also set to
        // full height at once instead of animating, so the swap happens in one step.
        val hideEmoticonView = hideEmoticonPanel(false)
        val listView = viewBinding.rvBottomAction
        animatePanelHeight(listView, if (hideEmoticonView) false else true)
    }

    private fun showEmoticonPanel(anim: Boolean) {
        if (isEmoticonPanelShown()) return
        // Brings back the text field without raising the soft keyboard, because chosen emoticons
        // are appended to that field.
        showKeyboardMode(false)
        val hideActionView = hideActionPanel(false)
        val listView = viewBinding.rvBottomEmoticon
        animatePanelHeight(listView, if (hideActionView) false else true)
    }

    /**
     * 展开面板动画
     */
    private fun animatePanelHeight(bottomView: RecyclerView, anim: Boolean) {
        // The animated path grows the grid from 0 to bottomHeight over 200 ms. The direct path
        // converts bottomHeight from dp to px. Either way, the soft keyboard is then hidden.
        if (anim) {
            AnimationHelper.createHeightAnimator(bottomView, 200, 0, bottomHeight).start()
        } else {
            bottomView.layoutParams.run {
                height = AnimationHelper.dpToPx(bottomHeight.toFloat())
                bottomView.layoutParams = this
            }
        }
        ChatInputViewUtils.hideSoftInput(this)
    }


    /**
     * 切换到键盘模式
     */
    private fun showKeyboardMode(isShowKeyboard: Boolean) {
        // Acts only when leaving panel mode. The switch itself raises no afterTextChanged, so text
        // typed earlier brings the send button back here.
        if (!keyboardMode) {
            keyboardMode = true
            updateInputIcons()
            if (isShowKeyboard) {
                ChatInputViewUtils.showSoftInput(viewBinding.etInputContent)
            }
            val text = viewBinding.etInputContent.text
            if (!text.isBlank()) {
                showSendButton()
            }
        }
    }

    /**
     * 切换到面板模式
     */
    private fun showPanelMode() {
        // Hides the soft keyboard, and if the send button was showing it returns to the more
        // button, since the text field is hidden in this mode.
        if (keyboardMode) {
            keyboardMode = false
            updateInputIcons()
            ChatInputViewUtils.hideSoftInput(this)
            if (!actionMode) {
                showMoreButton()
            }
        }
    }

    /**
     * 显示更多按钮，带动画效果
     */
    private fun showMoreButton() {
        // The guard makes repeated calls no-ops. The flag flips before any animation starts, so
        // the listener checks below see the new state.
        if (actionMode) return
        AppLog.info("准备切换到功能样式")
        actionMode = true

        // 动画效果
        // 从0到42宽度
        AnimationHelper.createWidthAnimator(
            viewBinding.ivAction,
            200,
            0,
            42
        ).start()
        // 更多按钮alpha为从0到1
        AnimationHelper.createAlphaAnimator(viewBinding.ivAction, 200, 0.0f, 1.0f).start()
        // 发送按钮宽度为从60到30
        AnimationHelper.createWidthAnimator(
            viewBinding.tvSend,
            200,
            60,
            30
        ).start()
        // 发送按钮alpha从1到0
        AnimationHelper.createAlphaAnimator(viewBinding.tvSend, 200, 1.0f, 0.0f).run {
            // Each callback checks actionMode when it fires. If showSendButton runs before these
            // 200 ms end, actionMode is false again, and this end callback leaves the send button
            // visible.
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    if (actionMode) {
                        viewBinding.ivAction.visibility = View.VISIBLE
                    }
                }

                override fun onAnimationEnd(animation: Animator) {
                    if (actionMode) {
                        viewBinding.tvSend.visibility = View.GONE
                    }
                }

                override fun onAnimationCancel(animation: Animator) {

                }

                override fun onAnimationRepeat(animation: Animator) {

                }

            })
            start()
        }
    }


    /**
     * 显示发送按钮，带动画效果
     */
    private fun showSendButton() {
        // Mirror of showMoreButton: the more button shrinks from 42 to 0 while the send button
        // widens from 30 to 60.
        if (!actionMode) return
        AppLog.info("准备切换到发送样式")
        actionMode = false
        // 动画效果
        // 从42到0宽度
        AnimationHelper.createWidthAnimator(
            viewBinding.ivAction,
            200,
            42,
            0
        ).start()
        // 更多按钮alpha为从1到0
        AnimationHelper.createAlphaAnimator(viewBinding.ivAction, 200, 1.0f, 0.0f).start()
        // 发送按钮宽度为从30到60
        AnimationHelper.createWidthAnimator(
            viewBinding.tvSend,
            200,
            30,
            60
        ).start()
        // 发送按钮alpha从0到1
        AnimationHelper.createAlphaAnimator(viewBinding.tvSend, 200, 0.0f, 1.0f).run {
            // The more button is hidden at the end only if no switch back to the more style began
            // in the meantime.
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    if (!actionMode) {
                        viewBinding.tvSend.visibility = View.VISIBLE
                    }
                }

                override fun onAnimationEnd(animation: Animator) {
                    if (!actionMode) {
                        viewBinding.ivAction.visibility = View.GONE
                    }
                }

                override fun onAnimationCancel(animation: Animator) {

                }

                override fun onAnimationRepeat(animation: Animator) {

                }
            })
            start()
        }
    }

    /**
     * 更新输入图标
     */
    private fun updateInputIcons() {
        // In keyboard mode the switch shows ic_voice and only the text field is visible; otherwise
        // it shows ic_keyboard and only the hold button is visible.
        viewBinding.ivInputSwitch.setImageResource(
            if (keyboardMode) R.drawable.ic_voice else R.drawable.ic_keyboard
        )
        viewBinding.etInputContent.visibility = if (keyboardMode) VISIBLE else GONE
        viewBinding.actionButton.visibility = if (!keyboardMode) VISIBLE else GONE
    }

    /**
     * 取消弹出窗口并执行操作
     */
    private fun dismissPopup(isCancel: Boolean) {
        // Acts only on a showing popup. Cancel dismisses it and reports true but keeps the
        // reference. Release reports the result of finishAndGetSelected, or false if that is null,
        // then drops the reference.
        popup?.let {
            if (it.isShowing) {
                if (isCancel) {
                    popup?.dismiss()
                    actionListener?.onPopupDismissed(true)
                } else {
                    actionListener?.onPopupDismissed(popup?.finishAndGetSelected() ?: false)
                    popup = null
                }
            }
        }
    }

    /**
     * 更新弹出窗口位置
     */
    private fun updatePopupPosition(x: Float, y: Float) {
        popup?.updateSelection(x, y)
    }

    /**
     * 显示弹出窗口
     */
    private fun showPopup() {
        actionListener?.onPopupOpening()
        // Builds a new popup on each press, hosted by popupDialog when one is set.
        popup = popupDialog?.let { FingerWavePopup(it) } ?: FingerWavePopup(context)
        popup?.showAndStartWave()
    }

    /**
     * 判断动作面板是否展开
     */
    private fun isActionPanelShown(): Boolean {
        // Height is the open test, so a grid that is mid-collapse still counts as open until it
        // reaches 0.
        return viewBinding.rvBottomAction.height > 0
    }

    /**
     * 判断表情面板是否展开
     */
    private fun isEmoticonPanelShown(): Boolean {
        return viewBinding.rvBottomEmoticon.height > 0
    }

    /**
     * 隐藏面板
     */
    private fun hidePanels(anim: Boolean) {
        hideActionPanel(anim)
        hideEmoticonPanel(anim)
    }

    /**
     * 隐藏动作面板
     */
    private fun hideActionPanel(anim: Boolean): Boolean {
        // Returns whether there was anything to collapse; the show methods use this to skip their
        // own animation.
        if (!isActionPanelShown()) return false
        collapsePanel(viewBinding.rvBottomAction, anim)
        return true
    }

    /**
     * 隐藏表情面板
     */
    private fun hideEmoticonPanel(anim: Boolean): Boolean {
        if (!isEmoticonPanelShown()) return false
        collapsePanel(viewBinding.rvBottomEmoticon, anim)
        return true
    }

    /**
     * 收起面板动画
     */
    private fun collapsePanel(recyclerView: RecyclerView, anim: Boolean) {
        if (anim) {
            // Shrinks the grid from bottomHeight to 0 over 200 ms.
            AnimationHelper.createHeightAnimator(recyclerView, 200, bottomHeight, 0).start()
        } else {
            recyclerView.layoutParams.run {
                height = 0
                recyclerView.layoutParams = this
            }
        }
    }


    /**
     * 返回按钮处理
     */
    fun isLocked(): Boolean {
        // Back handling: with a grid open it collapses both grids instantly and returns false;
        // with none open it returns true.
        if (isActionPanelShown() || isEmoticonPanelShown()) {
            hidePanels(false)
            return false
        }
        return true
    }

    /**
     * 设置动作数据
     */
    fun setActionData(actionData: List<ChatAction>) {
        // Replaces the grid data and redraws every item.
        actionAdapter.data = actionData
        actionAdapter.notifyDataSetChanged()
    }


    /**
     * 设置表情
     */
    fun setEmoticon(emoticon: EmojiTextView) {
        this.emoticon = emoticon
        // Casts the emoticon list unchecked to the adapter's item type. A tap appends to the end
        // of the field whatever getEmoticonByString builds from that text and image.
        emoticonAdapter.addItems(emoticon.getEmoticons() as List<BaseEmoticon.BaseEmoticonData>)
        emoticonAdapter.setListener(object : ImageGridAdapter.OnImageClickListener {
            override fun onSelect(text: String, image: String) {
                viewBinding.etInputContent.append(
                    emoticon.getEmoticonByString(context, text, image)
                )
            }
        })
    }


    /**
     * 设置动作点击监听器
     */
    fun setOnActionClickListener(listener: OnActionListener) {
        this.actionListener = listener
        // Also hands the same listener to the action grid's adapter.
        actionAdapter.onChatInputListener = listener
    }


}
