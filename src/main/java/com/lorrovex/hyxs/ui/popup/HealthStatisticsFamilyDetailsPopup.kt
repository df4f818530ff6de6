/*
 * Shows one family member's health details in a popup window, filling text fields and up to three
 * rounded images from a single HealthStatisticsMemberDetails. The layout is set in init, and the
 * views are bound in onViewCreated once the library hands back the inflated content view. Tapping
 * any image opens it full size through ImageCameraHelper. The close icon dismisses the popup.
 */
package com.lorrovex.hyxs.ui.popup

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.databean.HealthStatisticsMemberDetails
import com.lorrovex.hyxs.helper.GlideHelper
import com.lorrovex.hyxs.helper.ImageCameraHelper
import razerdp.basepopup.BasePopupWindow

/**
 * The activity is cast to LifecycleOwner only when an image is tapped, so it must implement that
 * interface or the tap throws.
 */
class HealthStatisticsFamilyDetailsPopup(
    private val activity: Activity,
    private val healthData : HealthStatisticsMemberDetails,
): BasePopupWindow(activity){

    init {
        contentView = createPopupById(R.layout.popup_health_statistics_family_details)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)

        contentView.findViewById<TextView>(R.id.tvHSMDPMemberName).text = healthData.name
        contentView.findViewById<TextView>(R.id.tvHSMDPMemberHealth).text = healthData.typeText
        contentView.findViewById<TextView>(R.id.tvHSMDPMemberName).text = healthData.name
        contentView.findViewById<TextView>(R.id.tvHSMDPVaccines).text = healthData.vaccines
        contentView.findViewById<TextView>(R.id.tvHSMDPTouch).text = healthData.touch

        val ivHealthCode = contentView.findViewById<ImageView>(R.id.ivHealthCode)
        GlideHelper.loadPicture(healthData.healthImage, ivHealthCode, GlideHelper.LoadType.ROUNDED)
        ivHealthCode.setOnClickListener {
            ImageCameraHelper.showImage(activity as LifecycleOwner, healthData.healthImage)
        }

        // A blank travelImage, whether empty or only spaces such as "  ", hides the whole
        // vTravelCode group. Otherwise the image is loaded and the group is shown.
        if(healthData.travelImage.isNotBlank()){
            val ivTravelCode = contentView.findViewById<ImageView>(R.id.ivTravelCode)
            GlideHelper.loadPicture(healthData.travelImage, ivTravelCode, GlideHelper.LoadType.ROUNDED)
            ivTravelCode.setOnClickListener {
                ImageCameraHelper.showImage(activity as LifecycleOwner, healthData.travelImage)
            }
            contentView.findViewById<View>(R.id.vTravelCode).visibility = View.VISIBLE
        }else{
            contentView.findViewById<View>(R.id.vTravelCode).visibility = View.GONE
        }

        // Unlike the travel image, the touch image is loaded and made clickable even when its
        // value is blank.
        val ivTouchImage = contentView.findViewById<ImageView>(R.id.ivTouchImage)
        GlideHelper.loadPicture(healthData.touchImage, ivTouchImage, GlideHelper.LoadType.ROUNDED)
        ivTouchImage.setOnClickListener {
            ImageCameraHelper.showImage(activity as LifecycleOwner, healthData.touchImage)
        }

        contentView.findViewById<ImageView>(R.id.ivClosePopup).setOnClickListener {
            dismiss()
        }

    }

}
