/*
 * Presents a signature pad in a popup limited to 90% of the screen width and 40% of its height. On
 * submit it saves the drawing as a PNG file and passes the file's absolute path to the caller.
 * Views are looked up lazily, and the pad is cleared and listeners are bound when the content view
 * is created. An empty pad is rejected with a toast, and tapping outside does not close the popup.
 */
package com.lorrovex.hyxs.ui.popup

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ScreenUtils
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.helper.ApkFileHelper
import com.lorrovex.hyxs.helper.SignatureFileSaver
import com.lorrovex.hyxs.helper.ToastHelper
import com.lorrovex.hyxs.widget.signature.SignatureView
import razerdp.basepopup.BasePopupWindow

class SignatureInputPopup(
    context: Context
) : BasePopupWindow(context), View.OnClickListener {

    /**
     * These lazy lookups first run in onViewCreated, after setContentView has supplied the views.
     */
    private val signatureView: SignatureView by lazy<SignatureView> { findViewById(R.id.signatureView) }
    private val submitView by lazy<TextView> { findViewById(R.id.submit) }
    private val cancelView by lazy<TextView> { findViewById(R.id.cancel) }
    private val clearView by lazy<ImageView> { findViewById(R.id.ivClear) }

    /** 签名回调 */
    private var onPutSignature: ((String) -> Unit)? = null

    init {
        setContentView(createPopupById(R.layout.talk_signture))
        setOutSideDismiss(false)
        // For example, a screen 2400 pixels tall gives a maximum height of 960.
        setMaxHeight((ScreenUtils.getScreenHeight() * 0.4F).toInt())
        setMaxWidth((ScreenUtils.getScreenWidth() * 0.9F).toInt())
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        bindClickListeners()
    }

    private fun bindClickListeners() {
        signatureView.clear()
        submitView.setOnClickListener(this)
        cancelView.setOnClickListener(this)
        clearView.setOnClickListener(this)
    }

    /** 提交签名，保存签名并回调文件路径 */
    private fun submitSignature() {
        if (signatureView.isEmpty()) {
            ToastHelper.showInfo("请先在空白处签名")
            return
        }
        // The popup closes before the file is written; the callback fires only after save returns
        // a file.
        dismiss() // 关闭弹窗
        // 保存签名
        val signDir = ApkFileHelper.generateFileName(".png")
        val file = SignatureFileSaver.save(context, signDir, signatureView.getTransparentSignatureBitmap())
        // 回调签名
        onPutSignature?.invoke(file.absolutePath)
    }

    /** 显示弹窗并传入回调 */
    fun showWithCallback(onPutSignature: (String) -> Unit) = also {
        this.onPutSignature = onPutSignature
        showPopupWindow()
    }

    /** 点击事件处理 */
    override fun onClick(v: View) {
        // All three views share this listener and are told apart by id.
        when (v.id) {
            R.id.cancel -> dismiss()               // 取消关闭弹窗
            R.id.ivClear -> signatureView.clear()       // 清除签名
            R.id.submit -> submitSignature()       // 提交签名
        }
    }
}
