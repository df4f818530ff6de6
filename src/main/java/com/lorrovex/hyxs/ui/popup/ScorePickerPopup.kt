/*
 * A drop-down list of consecutive whole numbers under an anchor view, at least a quarter of the
 * app screen tall. One ScoreAdapter is created with the popup and attached to the RecyclerView in
 * onViewCreated. showRange refills it and resets its click listener each time, so it must run
 * after view creation.
 */
package com.lorrovex.hyxs.ui.popup

import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig
import android.content.Context
import android.view.View
import android.view.animation.Animation
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ScreenUtils
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.ui.adapter.ScoreAdapter
import app.binding.ShadowListBinding
import razerdp.basepopup.BasePopupWindow

class ScorePickerPopup(context: Context) : BasePopupWindow(context) {
    private val adapter = ScoreAdapter()

    init {
        setContentView(createPopupById(R.layout.shadow_list))
        // The minimum height is a quarter of ScreenUtils.getAppScreenHeight(), truncated to an Int.
        setMinHeight((ScreenUtils.getAppScreenHeight() * 0.25f).toInt())
        setBackground(0)
    }

    private lateinit var viewBinding: ShadowListBinding

    /**
     * Matches the list width to v, then fills it with min through max inclusive as strings. For
     * example, min 1 and max 5 give the five items "1" to "5". max must be at least min - 1, which
     * gives an empty list.
     */
    fun showRange(v: View, min: Int, max: Int, onClickNum: (String) -> Unit) {
        val layout = viewBinding.shadowLayout
        val lp = layout.layoutParams as FrameLayout.LayoutParams
        lp.width = v.width
        layout.layoutParams = lp
        adapter.setNewInstance(MutableList(max - min + 1) { index -> (index + min).toString() })
        adapter.setOnItemClickListener { _, _, position ->
            dismiss()
            // Reads the tapped string back from the adapter by position after dismissing.
            onClickNum(adapter.data[position])
        }
        showPopupWindow(v)
    }

    override fun onCreateShowAnimation(): Animation {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.FROM_TOP.duration(150L)).toShow()
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        viewBinding = ShadowListBinding.bind(contentView)
        with(viewBinding.recyclerView) {
            layoutManager = LinearLayoutManager(context)
            adapter = this@ScorePickerPopup.adapter
        }
    }
}
