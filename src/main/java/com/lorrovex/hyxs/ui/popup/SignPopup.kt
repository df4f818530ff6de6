/*
 * Shows a signature image, loaded from a URL, in a popup sized from the screen width with a close
 * button. ivSign is looked up in onViewCreated, which showSign relies on.
 */
package com.lorrovex.hyxs.ui.popup

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.blankj.utilcode.util.ScreenUtils
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.helper.GlideHelper
import razerdp.basepopup.BasePopupWindow

class SignPopup(context: Context): BasePopupWindow(context) {

    private lateinit var ivSign: ImageView
    init {
        setContentView(createPopupById(R.layout.popup_sign))
        val width = ScreenUtils.getAppScreenWidth()
        // Both sizes come from the width: on a 1080 px app screen, the popup is 972 px wide and
        // 540 px high.
        setWidth((width*0.9f).toInt())
        setHeight((width*0.5).toInt())
    }

    fun showSign(signUrl:String) {
        GlideHelper.loader.loadUrl(signUrl,ivSign,GlideHelper.TransformType.INSIDE)
        showPopupWindow()
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        ivSign = contentView.findViewById<ImageView>(R.id.ivSign)
        // The close button only dismisses the popup.
        contentView.findViewById<ImageView>(R.id.ivClose).setOnClickListener {
            dismiss()
        }
    }
}
