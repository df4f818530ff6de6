/*
 * Shows a four-action menu beside an anchor view and reports the tapped action as a MenuItem.
 * onViewCreated binds the inflated card_item layout into viewBinding. showAtAnchor reuses that
 * binding on every call to set the tracking label and replace all four click listeners before
 * showing. Each listener dismisses the popup first and then runs the callback.
 */
package com.lorrovex.hyxs.ui.popup

import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.lorrovex.hyxs.R
import app.binding.CardItemBinding
import razerdp.basepopup.BasePopupWindow

class MoreMenuPopup(fragment: Fragment) : BasePopupWindow(fragment) {
    init {
        setContentView(createPopupById(R.layout.card_item))
        setBackgroundColor(ContextCompat.getColor(context, R.color.half_transparent))
        // Places the popup relative to the anchor, centred vertically on it and on its start side.
        setPopupGravity(BasePopupWindow.GravityMode.RELATIVE_TO_ANCHOR, Gravity.CENTER_VERTICAL or Gravity.START)
    }

    private lateinit var viewBinding: CardItemBinding

    enum class MenuItem { WARN, LOOKUP, NAV_AMAP, NAV_BAIDU }


    /**
     * 在指定锚点上显示更多菜单
     * @param bindView 作为锚点的视图
     * @param bindWarning 是否正在追踪（为真时显示“停止追踪”）
     * @param onClickFunction 菜单项点击回调
     */
    fun showAtAnchor(
        bindView: View,
        bindWarning: Boolean,
        onClickFunction: (MenuItem) -> Unit
    ) {
        // 根据追踪状态设置文字
        viewBinding.titleText.text = if (bindWarning) "停止追踪" else "实时追踪"

        // Layouts map to items out of numeric order: layoutFour is WARN and layoutOne is LOOKUP.
        // Listeners are set again on each call, so only the latest callback fires.
        viewBinding.layoutFour.setOnClickListener {
            dismiss()
            onClickFunction(MenuItem.WARN)
        }
        viewBinding.layoutOne.setOnClickListener {
            dismiss()
            onClickFunction(MenuItem.LOOKUP)
        }
        viewBinding.layoutTwo.setOnClickListener {
            dismiss()
            onClickFunction(MenuItem.NAV_AMAP)
        }
        viewBinding.layoutThree.setOnClickListener {
            dismiss()
            onClickFunction(MenuItem.NAV_BAIDU)
        }
        // 显示弹窗，以 bindView 为锚点
        showPopupWindow(bindView)
    }

    override fun onCreateShowAnimation(): Animation {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.FROM_RIGHT.duration(150L)).toShow()
    }

    /**
     * The binding exists only from here on, so showAtAnchor must not run before the content view
     * is created.
     */
    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        viewBinding = CardItemBinding.bind(contentView)
    }
}
