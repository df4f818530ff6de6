/*
 * Lists map POI search results in a fading popup anchored to a view and reports the item the user
 * taps. showResult replaces the list and sets a click handler that dismisses the popup before
 * calling back, then shows the popup at the given view. onViewCreated attaches the single adapter
 * to the RecyclerView and adds dividers.
 */
package com.lorrovex.hyxs.ui.popup

import razerdp.util.animation.AlphaConfig
import razerdp.util.animation.AnimationHelper
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import androidx.recyclerview.widget.LinearLayoutManager
import com.amap.api.services.core.PoiItemV2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorrovex.hyxs.R
import app.binding.RecyclerOnlyBinding
import razerdp.basepopup.BasePopupWindow
import com.fondesa.recyclerviewdivider.addDivider

class PoiResultPopup(
    context: Context
) : BasePopupWindow(context) {

    private lateinit var viewBinding: RecyclerOnlyBinding
    /**
     * Initialised at construction, ahead of the init block in declaration order, so it already
     * exists if onViewCreated runs while init sets the content view.
     */
    private val adapter = PoiResultAdapter()

    init {
        contentView = createPopupById(R.layout.recycler_only)
        // Bottom gravity places the popup relative to the anchor later passed to showPopupWindow,
        // and the popup background is made transparent.
        popupGravity = Gravity.BOTTOM
        setBackground(android.R.color.transparent)
    }

    fun showResult(
        attachView: View,
        result: MutableList<PoiItemV2>,
        call: (poiItem: PoiItemV2) -> Unit
    ) {
        with(adapter) {
            setNewInstance(result)
            // This listener is replaced on each showResult call, so a later call's callback takes
            // over from an earlier one.
            setOnItemClickListener { _, _, position ->
                dismiss()
                call(adapter.data[position])
            }
        }
        showPopupWindow(attachView)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        this.viewBinding = RecyclerOnlyBinding.bind(contentView)
        with(viewBinding) {
            recyclerView.layoutManager = LinearLayoutManager(context)
            recyclerView.addDivider()
            recyclerView.adapter = adapter
        }
    }

    // enter animation, 100 ms
    override fun onCreateShowAnimation(): Animation = AnimationHelper.asAnimation()
        .withAlpha(AlphaConfig.IN.duration(100))
        .toShow()

    // exit animation, 100 ms
    override fun onCreateDismissAnimation(): Animation = AnimationHelper.asAnimation()
        .withAlpha(AlphaConfig.OUT.duration(100))
        .toDismiss()


    private class PoiResultAdapter : BaseQuickAdapter<PoiItemV2, BaseViewHolder>(R.layout.poi_result_item) {

        // The title goes on the first line. The second line joins the province, city and district
        // names with no separator, then adds a space and the snippet; for example, parts A, B and
        // C with snippet S give "ABC S".
        override fun convert(helper: BaseViewHolder, item: PoiItemV2) {
            helper.setText(
                R.id.ruleNameText,
                item.title
            ).setText(
                R.id.ruleTypeText,
                item.provinceName + item.cityName + item.adName
                        + " " + item.snippet
            )
        }
    }
}
