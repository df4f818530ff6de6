/*
 * Shows a signature image loaded from a URL inside a fixed-size popup that has a close button.
 * Every constructor sets the same layout and size: the width is 90% of the app screen width and
 * the height is half that screen width. For example, a 1080 px screen gives 972 by 540.
 * `onViewCreated` caches the image view, and `show` starts the load and then opens the popup.
 */
package com.lorrovex.hyxs.ui.popup

import android.app.Dialog
import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.ScreenUtils
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.helper.GlideHelper
import razerdp.basepopup.BasePopupWindow

/**
 * 显示签名图片
 */
class ShowSignToViewPopup : BasePopupWindow {

    /**
     * The three constructors repeat the same setup, so any change to the layout or size has to be
     * made in all of them.
     */
    constructor(context: Context) : super(context) {
        setContentView(createPopupById(R.layout.popup_show_sign_to_view))
        val appScreenWidth = ScreenUtils.getAppScreenWidth()
        width = (appScreenWidth * 0.9F).toInt()
        // Both products are truncated toward zero by `toInt`, so an odd width such as 1081 gives a
        // height of 540.
        height = (appScreenWidth * 0.5).toInt()
    }

    constructor(fragment: Fragment) : super(fragment) {
        setContentView(createPopupById(R.layout.popup_show_sign_to_view))
        val appScreenWidth = ScreenUtils.getAppScreenWidth()
        width = (appScreenWidth * 0.9F).toInt()
        height = (appScreenWidth * 0.5).toInt()
    }

    constructor(dialog: Dialog) : super(dialog) {
        setContentView(createPopupById(R.layout.popup_show_sign_to_view))
        val appScreenWidth = ScreenUtils.getAppScreenWidth()
        width = (appScreenWidth * 0.9F).toInt()
        height = (appScreenWidth * 0.5).toInt()
    }

    private lateinit var ivSign: ImageView

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        // `show` writes into this view, so it must not run before `onViewCreated` has assigned it.
        ivSign = contentView.findViewById(R.id.ivSign)
        contentView.findViewById<ImageView>(R.id.ivClose).setOnClickListener {
            this@ShowSignToViewPopup.dismiss()
        }
    }

    fun show(signUrl: String) {
        // Glide loads asynchronously, so the popup opens immediately and the image appears once
        // loading finishes.
        GlideHelper.loadPicture(
            signUrl, ivSign,
            GlideHelper.LoadType.INSIDE
        )
        showPopupWindow()
    }
}
