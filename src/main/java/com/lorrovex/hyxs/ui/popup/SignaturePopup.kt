/*
 * Shows a signature pad in a popup, saves the drawn signature as a transparent PNG file, and hands
 * that file to the callback given to show. Views are looked up lazily. onViewCreated clears the
 * pad and registers this popup as the click listener for confirm, cancel and clear, and onClick
 * then routes each click by view id. show stores the callback in a field before the window
 * appears, and it is read only when confirm is pressed.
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
import java.io.File
import razerdp.basepopup.BasePopupWindow

class SignaturePopup(context: Context) : BasePopupWindow(context), View.OnClickListener {
    /**
     * This stays null until show is called. Confirm then closes the popup without saving a file.
     */
    private var onPutSignature: ((signatureFile: File) -> Unit)? = null
    /**
     * Each lazy lookup runs on first access, which happens in bindClickListeners from
     * onViewCreated.
     */
    private val signatureView: SignatureView by lazy { findViewById(R.id.signatureView) }
    private val confirmButton: TextView by lazy { findViewById(R.id.tv_confirm) }
    private val cancelButton: TextView by lazy { findViewById(R.id.tv_cancel) }
    private val clearView: ImageView by lazy { findViewById(R.id.iv_clear) }

    /**
     * Tapping outside cannot close it, and the popup is held to at most 40% of ScreenUtils.getScreenHeight() in height
     * and 90% of ScreenUtils.getScreenWidth() in width.
     */
    init {
        contentView = createPopupById(R.layout.fill_signature_popup)
        setOutSideDismiss(false)
        setMaxHeight((ScreenUtils.getScreenHeight() * 0.4f).toInt())
        setMaxWidth((ScreenUtils.getScreenWidth() * 0.9f).toInt())
    }

    private fun bindClickListeners() {
        // Clearing here means the pad starts empty whenever the content view is created.
        signatureView.clear()
        confirmButton.setOnClickListener(this)
        cancelButton.setOnClickListener(this)
        clearView.setOnClickListener(this)
    }

    /**
     * Returns this so a caller can chain further calls on the popup.
     */
    fun show(onPutSignature: ((signatureFile: File) -> Unit)): SignaturePopup {
        this.onPutSignature = onPutSignature
        showPopupWindow()
        return this
    }

    /**
     * Confirm closes the popup, even with no callback set; an empty signature shows a hint and
     * keeps it open.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_clear -> signatureView.clear()
            R.id.tv_cancel -> dismiss()
            R.id.tv_confirm -> {
                if (signatureView.isEmpty()) {
                    ToastHelper.showInfo("请在签名区域内签名")
                    return
                } else {
                    // A local copy lets the null check and the call use the same value.
                    val onPutSignatureCallback = onPutSignature
                    if (onPutSignatureCallback != null) {
                        // Saves the signature under a name from generateFileName(".png") and
                        // passes the resulting File to the callback.
                        val signatureFile = SignatureFileSaver.save(
                            context, ApkFileHelper.generateFileName(".png"), signatureView.getTransparentSignatureBitmap()
                        )
                        onPutSignatureCallback(signatureFile)
                    }
                }
                dismiss()
            }
        }
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        bindClickListeners()
    }
}
