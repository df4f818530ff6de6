/*
 * Shows one member's health statistics in a popup built from a shared item layout, filling text
 * fields and three thumbnails from the HealthStatisticsMemberDetails passed at construction. The
 * layout is inflated in init, and onViewCreated then binds every view from healthData. Each
 * thumbnail tap opens a full preview of that image's path through PictureSelectorHelper, using the
 * activity the popup holds. The travel row appears only when travelImage has non-blank text, while
 * the health and contact images are always loaded and bound.
 */
package com.lorrovex.hyxs.ui.popup

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.ComponentActivity
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.databean.HealthStatisticsMemberDetails
import com.lorrovex.hyxs.helper.GlideHelper
import com.lorrovex.hyxs.helper.PictureSelectorHelper
import razerdp.basepopup.BasePopupWindow

// 健康统计详情弹窗：展示成员的健康信息及各项附图
class HealthDetailPopup(
    private val activity: ComponentActivity,
    private val healthData: HealthStatisticsMemberDetails
) : BasePopupWindow(activity) {

    init {
        // Inflating in init lets the base popup call onViewCreated with this content view, where
        // all binding happens; healthData is already assigned by then because constructor
        // properties are set before init blocks run.
        setContentView(createPopupById(R.layout.ideology_item_popup))
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        val title: TextView = contentView.findViewById(R.id.ideology_item_popup_tv_title)
        title.text = healthData.name
        val type: TextView = contentView.findViewById(R.id.ideology_item_popup_tv_type)
        type.text = healthData.typeText
        val expect: TextView = contentView.findViewById(R.id.ideology_item_popup_tv_title)
        expect.text = healthData.name
        val status: TextView = contentView.findViewById(R.id.ideology_item_popup_tv_status)
        status.text = healthData.vaccines
        val result: TextView = contentView.findViewById(R.id.ideology_item_popup_tv_result)
        result.text = healthData.touch

        val imgParent: ImageView = contentView.findViewById(R.id.ideology_item_popup_iv_img)
        // The health image is loaded with rounded corners whatever its value, unlike the travel
        // image below, which is guarded.
        GlideHelper.loadImage(
            healthData.healthImage, imgParent, GlideHelper.TransformType.ROUNDED)
        imgParent.setOnClickListener {
            onHealthImageClick(it)
        }
        // isNotBlank treats empty and whitespace-only paths alike, so a travel image of "  " hides
        // the whole ll_travel row and leaves its image unloaded and without a click handler.
        if (healthData.travelImage.isNotBlank()) {
            val imgTravel: ImageView = contentView.findViewById(R.id.ideology_item_popup_iv_img_travel)
            GlideHelper.loadImage(
                healthData.travelImage, imgTravel, GlideHelper.TransformType.ROUNDED)
            imgTravel.setOnClickListener {
                onTravelImageClick(it)
            }
            val llTravel: View = contentView.findViewById(R.id.ll_travel)
            llTravel.visibility = View.VISIBLE
        } else {
            val llTravel: View = contentView.findViewById(R.id.ll_travel)
            llTravel.visibility = View.GONE
        }
        val imgTouch: ImageView = contentView.findViewById(R.id.ideology_item_popup_iv_img_touch)
        GlideHelper.loadImage(
            healthData.touchImage, imgTouch, GlideHelper.TransformType.ROUNDED)
        imgTouch.setOnClickListener {
            onTouchImageClick(it)
        }
        val ivClose: ImageView = contentView.findViewById(R.id.ideology_item_popup_iv_close)
        ivClose.setOnClickListener {
            onCloseClick(it)
        }
    }

    // ==================== 事件处理 ====================

    // 查看健康图片大图
    private fun onHealthImageClick(v: View) {
        // The preview uses the path held in healthData rather than anything read from the clicked
        // view, so v is not used.
        PictureSelectorHelper.previewFile(activity, healthData.healthImage)
    }

    // 查看行程图片大图
    private fun onTravelImageClick(v: View) {
        PictureSelectorHelper.previewFile(activity, healthData.travelImage)
    }

    // 查看接触图片大图
    private fun onTouchImageClick(v: View) {
        PictureSelectorHelper.previewFile(activity, healthData.touchImage)
    }

    // 关闭弹窗
    private fun onCloseClick(v: View) {
        dismiss()
    }
}
