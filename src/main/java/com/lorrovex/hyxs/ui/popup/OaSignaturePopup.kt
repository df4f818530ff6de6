/*
 * Collects a handwritten signature in a popup capped at 40% of the screen height and 90% of the
 * width, and hands it on as a file. show stores the callback and opens the popup. The submit
 * button saves the pad's transparent bitmap under a random file name and passes the resulting File
 * to that callback. The clean and cancel buttons either clear the pad or close the popup without
 * calling back.
 */
package com.lorrovex.hyxs.ui.popup

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ScreenUtils
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.helper.SignatureFileSaver
import com.lorrovex.hyxs.helper.FileHelper
import com.lorrovex.hyxs.helper.ToastHelper
import com.lorrovex.hyxs.widget.signature.SignatureView
import java.io.File
import razerdp.basepopup.BasePopupWindow

class OaSignaturePopup(context: Context) : BasePopupWindow(context),
    View.OnClickListener {

    /**
     * These views are resolved lazily on first use, which happens in initView during
     * onViewCreated.
     */
    private val svMain: SignatureView by lazy { findViewById(R.id.sv_main) }
    private val tvSubmit: TextView by lazy { findViewById(R.id.tv_submit) }
    private val tvCancel: TextView by lazy { findViewById(R.id.tv_cancel) }
    private val ivClean: ImageView by lazy { findViewById(R.id.iv_clean) }

    private var onPutSignature: ((File) -> Unit)? = null

    init {
        setContentView(createPopupById(R.layout.dialog_oa_signature))
        setOutSideDismiss(false)
        setMaxHeight((ScreenUtils.getScreenHeight() * 0.4f).toInt())
        setMaxWidth((ScreenUtils.getScreenWidth() * 0.9f).toInt())
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        initView()
    }

    private fun initView() {
        // The pad starts empty when the view is created.
        svMain.clear()
        tvSubmit.setOnClickListener(this)
        tvCancel.setOnClickListener(this)
        ivClean.setOnClickListener(this)
    }

    fun show(onPutSignature: (File) -> Unit): OaSignaturePopup {
        this.onPutSignature = onPutSignature
        showPopupWindow()
        return this
    }

    /**
     * One listener serves all three controls and dispatches on the view id.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_clean -> svMain.clear()
            R.id.tv_submit -> {
                if (svMain.isEmpty()) {
                    ToastHelper.info("请在签名区域内签名")
                    return
                } else {
                    // When no callback has been set, the safe call skips the argument too, so
                    // nothing is saved.
                    onPutSignature?.invoke(SignatureFileSaver.save(context, FileHelper.randomFileUUID(), svMain.getTransparentSignatureBitmap()))
                }
                // Submit dismisses only after the signature was handed on; an empty pad keeps the
                // popup open for signing.
                dismiss()
            }
            // Cancel closes the popup without calling the signature callback.
            R.id.tv_cancel -> dismiss()
        }
    }
}
