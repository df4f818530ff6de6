/*
 * A dropdown list of the whole numbers from minNum to maxNum, anchored to a view and sized to that
 * view's width. The constructor sets the layout, which binds the views and attaches the adapter in
 * onViewCreated. Each show call replaces the list data and the click handler. Tapping a row closes
 * the popup and passes the chosen number, as a string, to the caller's callback.
 */
package com.lorrovex.hyxs.ui.popup

import android.content.Context
import android.view.View
import android.view.animation.Animation
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ScreenUtils
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.databinding.PopupTeacherEvalAppraisalNumBinding
import com.lorrovex.hyxs.ui.adapter.StringAdapter
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig

class TeacherEvalAppraisalNumPopup constructor(context: Context) : BasePopupWindow(context) {

    private val numAdapter = StringAdapter()
    private lateinit var viewBinding: PopupTeacherEvalAppraisalNumBinding

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        viewBinding = PopupTeacherEvalAppraisalNumBinding.bind(contentView)
        val rvNum = viewBinding.rvNum
        rvNum.layoutManager = LinearLayoutManager(rvNum.context)
        rvNum.adapter = numAdapter
    }

    init {
        setContentView(createPopupById(R.layout.popup_teacher_eval_appraisal_num))
        // The popup is at least a quarter of the app screen height, so a screen 2000 px tall gives
        // a minimum height of 500 px.
        setMinHeight((ScreenUtils.getAppScreenHeight() * 0.25f).toInt())
        setBackground(0)
    }

    fun show(v: View, minNum: Int, maxNum: Int, onClickNum: (String) -> Unit) {
        viewBinding.vContainer.also {
            // The cast only works when the container's parent is a FrameLayout.
            it.layoutParams = (it.layoutParams as FrameLayout.LayoutParams).apply {
                width = v.width
            }
        }
        // For example, minNum 1 and maxNum 5 give "1" to "5", while minNum greater than maxNum
        // gives an empty list.
        numAdapter.setNewInstance((minNum..maxNum).map { it.toString() }.toMutableList())
        // Each call replaces the listener, so only the latest callback receives the tap.
        numAdapter.setOnItemClickListener { adapter, _, position ->
            dismiss()
            onClickNum(numAdapter.data[position])
        }
        showPopupWindow(v)
    }

    override fun onCreateShowAnimation(): Animation {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.FROM_TOP.duration(150))
            .toShow()
    }
}
