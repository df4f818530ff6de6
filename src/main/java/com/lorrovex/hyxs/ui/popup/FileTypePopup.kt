/*
 * Shows a bottom popup with two panels and reports which panel was tapped to the caller as a
 * FileType. The binding is created in onViewCreated, and showWithCallback installs fresh panel
 * listeners on each call before showing.
 */
package com.lorrovex.hyxs.ui.popup

import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig
import android.content.Context
import android.view.View
import android.view.animation.Animation
import app.binding.DualPanelBinding
import com.lorrovex.hyxs.R
import razerdp.basepopup.BasePopupWindow

/** 文件类型选择面板 */
class FileTypePopup(context: Context) : BasePopupWindow(context) {

    private lateinit var viewBinding: DualPanelBinding

    enum class FileType { IMAGE_VIDEO, OTHER_FILE }

    init {
        setContentView(createPopupById(R.layout.talk_file_type_panel))
        setOverlayMask(true)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        viewBinding = DualPanelBinding.bind(contentView)
    }

    fun showWithCallback(call: (FileType) -> Unit) {
        // Each panel dismisses first and then calls back; the left panel maps to IMAGE_VIDEO and
        // the right panel to OTHER_FILE.
        viewBinding.leftPanel.setOnClickListener { dismiss(); call(FileType.IMAGE_VIDEO) }
        viewBinding.rightPanel.setOnClickListener { dismiss(); call(FileType.OTHER_FILE) }
        showPopupWindow()
    }

    /**
     * Slides in from the bottom and out to the bottom, each over 150 ms.
     */
    override fun onCreateShowAnimation(): Animation = AnimationHelper.asAnimation().withTranslation(TranslationConfig.FROM_BOTTOM.duration(150L)).toShow()
    override fun onCreateDismissAnimation(): Animation = AnimationHelper.asAnimation().withTranslation(TranslationConfig.TO_BOTTOM.duration(150L)).toDismiss()
}
