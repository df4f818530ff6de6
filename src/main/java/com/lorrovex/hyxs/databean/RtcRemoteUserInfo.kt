/*
 * Data holder for a remote RTC user, carrying Gson field names and optional camera and screen
 * video canvases.
 */
package com.lorrovex.hyxs.databean

import com.alivc.rtc.AliRtcEngine
import com.google.gson.annotations.SerializedName

data class RtcRemoteUserInfo(
    @SerializedName("userId")
    val userId: String? = "",
    @SerializedName("userName")
    val userName: String? = "",
    @SerializedName("cameraCanvas")
    var cameraCanvas: AliRtcEngine.AliVideoCanvas? = null,
    @SerializedName("screenCanvas")
    var screenCanvas: AliRtcEngine.AliVideoCanvas? = null,
) : Cloneable {
    /**
     * Object.clone gives a shallow copy, so both copies share the same canvas objects. On a
     * RuntimeException it returns a new instance with default fields.
     */
    override fun clone(): RtcRemoteUserInfo {
        return try {
            super.clone() as RtcRemoteUserInfo
        } catch (e: RuntimeException) {
            RtcRemoteUserInfo()
        }
    }
}
