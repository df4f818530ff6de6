/*
 * Shows a popup, which taps outside do not close, where the user draws a signature and then
 * uploads it through a caller-supplied ApiRequest. The caller calls show with the request, its
 * parameters and a callback; these are kept in fields that submit later reads, so show must come
 * before any tap on submit. Submitting saves the drawing as a transparent bitmap file, attaches it
 * as the request's files and sends it. Only on success is the callback given the file's absolute
 * path and the popup closed.
 */
package com.lorrovex.hyxs.ui.popup

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ScreenUtils
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.api.ApiExtension.apiRequest
import com.lorrovex.hyxs.api.ApiRequest
import com.lorrovex.hyxs.helper.SignatureFileSaver
import com.lorrovex.hyxs.helper.FileHelper
import com.lorrovex.hyxs.helper.ToastHelper
import com.lorrovex.hyxs.widget.signature.SignatureView
import kotlinx.coroutines.GlobalScope
import razerdp.basepopup.BasePopupWindow

class SignaturePopupByApi(context: Context) :
    BasePopupWindow(context),
    View.OnClickListener
{
    // Built on first access, which already calls showLoading; onFinish dismisses it after either
    // outcome.
    private val loading by lazy {
        LoadingPopup(context, "上传签名中...").showLoading()
    }

    // Lateinit, so reading it before show throws UninitializedPropertyAccessException.
    private lateinit var api: ApiRequest
    private lateinit var parameter: Array<String>
    private val svMain by lazy {
        findViewById<SignatureView>(R.id.sv_main)
    }

    private val tvSubmit by lazy {
        findViewById<TextView>(R.id.tv_submit)
    }

    private val tvCancel by lazy {
        findViewById<TextView>(R.id.tv_cancel)
    }

    private val ivClean by lazy {
        findViewById<ImageView>(R.id.iv_clean)
    }

    private var onPutSignature: ((path: String) -> Unit)? = null

    init {
        setContentView(createPopupById(R.layout.dialog_signature))
        setOutSideDismiss(false)
        // Caps size to fractions of the screen, e.g. a 2000 px tall screen gives a height of at
        // most 800 px.
        setMaxHeight((ScreenUtils.getScreenHeight() * 0.4f).toInt())
        setMaxWidth((ScreenUtils.getScreenWidth() * 0.9f).toInt())
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        initView()
    }

    private fun initView() {
        svMain.clear()
        tvSubmit.setOnClickListener(this)
        tvCancel.setOnClickListener(this)
        ivClean.setOnClickListener(this)
    }

    fun show(
        api: ApiRequest,
        parameter: Array<String>,
        onPutSignature: (path: String) -> Unit
    ): SignaturePopupByApi {
        this.api = api
        this.parameter = parameter
        this.onPutSignature = onPutSignature

        showPopupWindow()

        return this
    }

    override fun onClick(v: View) {
        when(v.id) {
            R.id.tv_submit -> updateSignature()

            R.id.tv_cancel -> dismiss()
            R.id.iv_clean -> svMain.clear()
        }
    }

    private fun updateSignature() {
        if(svMain.isEmpty()) {
            ToastHelper.info("请先在空白处签名")
            return
        }

        loading.showLoading()
        val file = SignatureFileSaver.save(context, FileHelper.randomFileUUID(), svMain.getTransparentSignatureBitmap())
        // A missing file means saving failed, so the request is never sent and the spinner is
        // closed here instead of in onFinish.
        if(!file.exists()) {
            ToastHelper.info("保存签名失败")
            loading.dismiss()
            return
        }

        // Replaces any files the request already held with just this signature.
        api.files = mutableListOf(file)
        // The parameters are spread as varargs in the order show received them.
        GlobalScope.apiRequest<String>(api, *parameter) {
            onSuccess {
                onPutSignature?.invoke(file.absolutePath)
                ToastHelper.success(optMessage(it))
                dismiss()
            }
            onFailed { _, error ->
                ToastHelper.error(error)
            }
            onFinish {
                loading.dismiss()
            }
        }
    }
}
