/*
 * Turns a menu choice from the e-card map popup into an action on the fragment it was built with.
 * The warning entry opens ECardInfoActivity, with its intent filled by
 * ECardDeviceIntentInitializer. The lookup entry asks for confirmation, and
 * LookupAlertClickListener handles the click. The two navigation entries pass the fragment's
 * latestLocation to MapsUtils, and other entries do nothing.
 */
package com.lorrovex.hyxs.ui.fragment

import com.brarelia.msa.IManageStartActivity
import com.lorrovex.hyxs.databean.ECardDevice
import com.lorrovex.hyxs.ui.activity.function.ECardInfoActivity
import com.lorrovex.hyxs.ui.popup.ECardMapFunctionPopup
import com.lorrovex.hyxs.ui.popup.ECardMapFunctionPopup.MenuFunction
import com.lorrovex.hyxs.ui.popup.ShowAlertPopup
import com.lorrovex.hyxs.utils.MapsUtils

/** Handles the menu entries picked in the e-card map function popup. */
internal class ECardMenuFunctionHandler(
    private val fragment: ECardLocationFragment,
    private val eCardDevice: ECardDevice
): (ECardMapFunctionPopup.MenuFunction)->Unit{

    override fun invoke(menu: MenuFunction) {


        when(menu){
            MenuFunction.WARN->{

                fragment.startActivity(
                    ECardInfoActivity::class,
                    initializer = ECardDeviceIntentInitializer(
                        eCardDevice=eCardDevice, fragment
                    )

                )
            }
            MenuFunction.LOOKUP->{

                // The title and content are read from lookupLocating when the popup opens, so the
                // extra content appears only while tracking is off.
                ShowAlertPopup(fragment)
                    .setTitle(if(fragment.lookupLocating) "停止追踪？" else "开始追踪？")
                    .apply {
                        if(fragment.lookupLocating.not())
                            setContent("开启实时追踪后，将会连续定位合·云校电子小排10分钟。")
                    }
                    .setOnAlertClickListener(LookupAlertClickListener(fragment))
                    .show()
            }
            MenuFunction.NAV_AMAP->{

                // A null latestLocation shows a toast instead of a launch, and a false result from
                // openAMap shows a failure toast.
                fragment.latestLocation?.let {
                    if(MapsUtils.openAMap(it.latDouble, it.lonDouble, true).not())
                        fragment.toastInfo("打开高德地图失败")
                }?:run {
                    fragment.toastInfo("未获取到校牌位置")
                }
            }
            MenuFunction.NAV_BAIDU->{

                // This works like the AMap branch, but uses openBaidu.
                fragment.latestLocation?.let {
                    if(MapsUtils.openBaidu(it.latDouble, it.lonDouble, true).not())
                        fragment.toastInfo("打开百度地图失败")
                }?:run {
                    fragment.toastInfo("未获取到校牌位置")
                }
            }
            else->{}
        }
    }
}
