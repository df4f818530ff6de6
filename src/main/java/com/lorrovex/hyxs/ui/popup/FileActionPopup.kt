/*
 * Shows a menu that slides up from the bottom of a fragment's screen and reports the tapped row as
 * a FileAction through a callback. The constructor sets the layout, onViewCreated binds it into
 * viewBinding, and show attaches the row listeners before displaying the popup. So show depends on
 * onViewCreated having run. Each tap closes the popup before it calls back.
 */
package com.lorrovex.hyxs.ui.popup

import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig
import android.view.View
import android.view.animation.Animation
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.lorrovex.hyxs.R
import app.binding.LinearGroupBinding
import razerdp.basepopup.BasePopupWindow

class FileActionPopup(fragment: Fragment) : BasePopupWindow(fragment) {

    private lateinit var viewBinding: LinearGroupBinding

    init {
        setContentView(createPopupById(R.layout.linear_group))
    }

    /**
     * The listeners are reassigned on every call, so only the callback from the latest show
     * receives taps.
     */
    fun show(call: (FileAction) -> Unit) {
        viewBinding.secondRow.setOnClickListener {
            // The popup is dismissed first, so it is already closing when the caller handles the
            // action.
            dismiss()
            call(FileAction.NEW_FOLDER)
        }
        viewBinding.firstRow.setOnClickListener {
            dismiss()
            call(FileAction.IMAGE_VIDEO)
        }
        viewBinding.thirdRow.setOnClickListener {
            dismiss()
            call(FileAction.OTHER_FILE)
        }
        // The new-folder entry is not offered
        viewBinding.secondRow.isVisible = false
        showPopupWindow()
    }

    override fun onCreateDismissAnimation(): Animation {
        // Dismissal slides down over 150 ms, which mirrors the 150 ms slide-up in
        // onCreateShowAnimation.
        val builder = AnimationHelper.asAnimation().withTranslation(TranslationConfig.TO_BOTTOM.duration(150L))
        return builder.toDismiss()
    }

    override fun onCreateShowAnimation(): Animation {
        val builder = AnimationHelper.asAnimation().withTranslation(TranslationConfig.FROM_BOTTOM.duration(150L))
        return builder.toShow()
    }


    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        // show reads viewBinding, so calling it before this assignment throws an uninitialized
        // lateinit error.
        viewBinding = LinearGroupBinding.bind(contentView)
    }

    enum class FileAction {
        NEW_FOLDER,
        IMAGE_VIDEO,
        OTHER_FILE
    }

}
