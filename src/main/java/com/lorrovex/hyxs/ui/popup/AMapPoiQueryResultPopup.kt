/*
 * Shows map POI search results in a popup anchored to a given view and hands the tapped item back
 * to the caller. The layout is bound in onViewCreated, where the RecyclerView gets a vertical
 * linear layout, dividers and the one adapter the popup keeps. Each call to show then swaps in new
 * data and a new click handler before displaying. Opening and closing fade over 100 ms.
 */
package com.lorrovex.hyxs.ui.popup

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import androidx.recyclerview.widget.LinearLayoutManager
import com.amap.api.services.core.PoiItemV2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fondesa.recyclerviewdivider.addDivider
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.databinding.PopupAMapPoiQueryResultBinding
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AlphaConfig
import razerdp.util.animation.AnimationHelper

/**
 * 描述: 地图poi选择结果显示
 */
class AMapPoiQueryResultPopup(context: Context) : BasePopupWindow(context) {

    /**
     * Created once with the popup and reused by every show call; only its data and click listener
     * change between calls.
     */
    private val adapter = ResultAdapter()

    private lateinit var viewBinding: PopupAMapPoiQueryResultBinding

    init {
        setContentView(createPopupById(R.layout.popup_a_map_poi_query_result))
        setPopupGravity(Gravity.BOTTOM)
        setBackground(android.R.color.transparent)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        viewBinding = PopupAMapPoiQueryResultBinding.bind(contentView)
        viewBinding.rvResult.layoutManager = LinearLayoutManager(context)
        viewBinding.rvResult.addDivider()
        viewBinding.rvResult.adapter = adapter
    }

    fun show(attachView: View, result: List<PoiItemV2>, call : ((PoiItemV2) -> Unit)) {
        // The results are copied into a new mutable list, so the adapter's backing list is not the
        // caller's list.
        adapter.setNewInstance(result.toMutableList())
        // The listener is replaced on each call, so only the latest callback fires. The popup
        // closes first, and the item is then read from the adapter's current data at the clicked
        // position.
        adapter.setOnItemClickListener { _, _, position ->
            dismiss()
            call(adapter.data[position])
        }
        showPopupWindow(attachView)
    }

    override fun onCreateShowAnimation(): Animation {
        return AnimationHelper.asAnimation()
            .withAlpha(AlphaConfig.IN.duration(100))
            .toShow()
    }

    override fun onCreateDismissAnimation(): Animation {
        return AnimationHelper.asAnimation()
            .withAlpha(AlphaConfig.OUT.duration(100))
            .toDismiss()
    }

    private class ResultAdapter :
        BaseQuickAdapter<PoiItemV2, BaseViewHolder>(R.layout.item_a_map_poi_query_result) {
        override fun convert(holder: BaseViewHolder, item: PoiItemV2) {
            // The address line joins province, city and district with no separator, then adds a
            // space and the snippet, so P, C, D and S render as "PCD S".
            holder.setText(R.id.tv_title, item.title)
                .setText(
                    R.id.tv_address,
                    "${item.provinceName}${item.cityName}${item.adName} ${item.snippet}"
                )
        }
    }
}
