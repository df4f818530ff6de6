/*
 * Shows a popup where the user draws a signature, saves it as a transparent PNG and uploads it
 * through a caller-supplied ApiRequest. configure() must run first: it stores the request, its
 * parameters and the result callback, then shows the popup. Once the content view exists,
 * onViewCreated clears the pad and wires the buttons. Submitting saves the bitmap to a file,
 * attaches that file to the request and launches it. On success the caller gets the local file
 * path and the popup closes; the loading dialog is closed on every outcome.
 */
package com.lorrovex.hyxs.ui.popup

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ScreenUtils
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.api.ApiRequest
import com.lorrovex.hyxs.api.apiRequest
import com.lorrovex.hyxs.helper.ApkFileHelper
import com.lorrovex.hyxs.helper.SignatureFileSaver
import com.lorrovex.hyxs.helper.ToastHelper
import com.lorrovex.hyxs.widget.signature.SignatureView
import kotlinx.coroutines.GlobalScope
import razerdp.basepopup.BasePopupWindow

class SignaturePopup2(context: Context) : BasePopupWindow(context), View.OnClickListener {

    private val loadingDialog by lazy {
        LoadingPopup(context, "上传签名中...").showLoading()
    }
    private val signatureView by lazy { findViewById<SignatureView>(R.id.sv_signature) }
    private val submitButton by lazy { findViewById<TextView>(R.id.tv_submit) }
    private val cancelButton by lazy { findViewById<TextView>(R.id.tv_cancel) }
    private val clearButton by lazy { findViewById<ImageView>(R.id.tv_clear) }
    private var onPutSignature: ((String) -> Unit)? = null
    /**
     * api and parameter are lateinit and set only by configure(), so configure() must run before
     * any submit.
     */
    private lateinit var api: ApiRequest
    private lateinit var parameter: Array<String>

    init {
        setContentView(createPopupById(R.layout.popup_signature))
        // Taps outside the popup do not close it, so a signature in progress is not lost by
        // accident.
        setOutSideDismiss(false)
        // The popup is capped at 40% of ScreenUtils.getScreenHeight() in height and 90% of ScreenUtils.getScreenWidth() in width.
        setMaxHeight((ScreenUtils.getScreenHeight() * 0.4f).toInt())
        setMaxWidth((ScreenUtils.getScreenWidth() * 0.9f).toInt())
    }

    private fun initViews() {
        signatureView.clear()
        submitButton.setOnClickListener(this)
        cancelButton.setOnClickListener(this)
        clearButton.setOnClickListener(this)
    }

    private fun submitSignature() {
        if (signatureView.isEmpty) {
            ToastHelper.showInfo("请先在空白处签名")
            return
        }
        loadingDialog.showLoading()
        val file = SignatureFileSaver.save(context, ApkFileHelper.generateFileName(".png"), signatureView.transparentSignatureBitmap)
        // No request has started yet, so onFinally will not run and the loading dialog has to be
        // closed here.
        if (!file.exists()) {
            ToastHelper.showInfo("保存签名失败")
            loadingDialog.dismiss()
            return
        }
        // 设置文件参数
        api.setFiles(mutableListOf(file))
        // 构建提交内容&上传回调处理
        GlobalScope.apiRequest<String>(api, *parameter) {
            // On success the caller receives the absolute path of the local PNG that was uploaded.
            onParams = {
                onPutSignature?.invoke(file.absolutePath)
                ToastHelper.showSuccess(parseMessage(it))
                dismiss()
            }
            onError = { _, error -> ToastHelper.showError(error) }
            // This runs after both success and error, so the loading dialog never stays open.
            onFinally = { loadingDialog.dismiss() }
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_submit -> {
                // 提交签名
                submitSignature()
            }
            R.id.tv_clear -> {
                // 清除签名
                signatureView.clear()
            }
            R.id.tv_cancel -> {
                // 取消提交
                dismiss()
            }
        }
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        initViews()
    }

    fun configure(api: ApiRequest, parameter: Array<String>, onPutSignature: ((String) -> Unit)): SignaturePopup2 {
        this.api = api
        this.parameter = parameter
        this.onPutSignature = onPutSignature
        // The popup is shown here, so configure() both sets it up and opens it, and returns the
        // popup for chaining.
        showPopupWindow()
        return this
    }
}
