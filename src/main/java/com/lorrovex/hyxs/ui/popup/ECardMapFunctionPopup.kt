/*
 * Shows a small menu of map actions beside an anchor view and reports the chosen action to the
 * caller. The content view is set up in init and bound in onViewCreated, and show() reads that
 * binding. Each call to show() relabels the tracking item and rebinds all four rows to close the
 * menu, then pass their MenuFunction to the callback.
 */
package com.lorrovex.hyxs.ui.popup

import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.databinding.PopupEcardMapFunctionBinding
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig

class ECardMapFunctionPopup(fragment: Fragment) : BasePopupWindow(fragment) {

    /**
     * One value per menu row, passed to the show() callback.
     */
    enum class MenuFunction {
        WARN,
        LOOKUP,     //实时追踪
        NAV_AMAP,   //高德导航
        NAV_BAIDU   //百度导航
    }

    private lateinit var viewBinding: PopupEcardMapFunctionBinding

    init {
        setContentView(createPopupById(R.layout.popup_ecard_map_function))
        setBackgroundColor(ContextCompat.getColor(context, R.color.transparent))
        // Places the menu on the anchor's start side, centred vertically on it.
        setPopupGravity(GravityMode.RELATIVE_TO_ANCHOR, Gravity.START or Gravity.CENTER_VERTICAL)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        viewBinding = PopupEcardMapFunctionBinding.bind(contentView)
    }

    fun show(bindView: View, lookupLocating: Boolean, onClickFunction : ((MenuFunction) -> Unit)) {
        // The label reflects the current tracking state, but the row always reports LOOKUP, so the
        // caller decides whether to start or stop.
        viewBinding.tvLookup.text = if (lookupLocating) "停止追踪" else "实时追踪"

        viewBinding.vWarn.setOnClickListener {
            // The menu is dismissed before the callback runs, so the callback acts with the menu
            // already closing.
            dismiss()
            onClickFunction.invoke(MenuFunction.WARN)
        }

        viewBinding.vLookup.setOnClickListener {
            dismiss()
            onClickFunction.invoke(MenuFunction.LOOKUP)
        }

        viewBinding.vNavAmap.setOnClickListener {
            dismiss()
            onClickFunction.invoke(MenuFunction.NAV_AMAP)
        }

        viewBinding.vNavBaidu.setOnClickListener {
            dismiss()
            onClickFunction.invoke(MenuFunction.NAV_BAIDU)
        }

        // Listeners are replaced on every call, so only the latest callback receives clicks.
        showPopupWindow(bindView)
    }

    /**
     * Slides the menu in from the right over 150 ms.
     */
    override fun onCreateShowAnimation(): Animation {
        return AnimationHelper.asAnimation()
            .withTranslation(TranslationConfig.FROM_RIGHT.duration(150))
            .toShow()
    }


}
