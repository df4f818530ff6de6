/*
 * Exposes markerPolyLine on an ECardFenceAddOrModifyActivity through Kotlin's property-reference
 * API, so the field can be read and written without direct access.
 */
package com.lorrovex.hyxs.ui.activity.function

import com.amap.api.maps.model.Polyline
import kotlin.jvm.internal.MutablePropertyReference0Impl

// Bound reference to the activity's markerPolyLine property
private class MarkerPolyLineProperty(receiver: Any?) : MutablePropertyReference0Impl(
    receiver, ECardFenceAddOrModifyActivity::class.java,
    "markerPolyLine", "getMarkerPolyLine()Lcom/amap/api/maps/model/Polyline;", 0
) {
    override fun get(): Any? {
        return (receiver as ECardFenceAddOrModifyActivity).markerPolyLine
    }

    /**
     * The receiver must be that activity and the value a Polyline, or the casts throw.
     */
    override fun set(value: Any?) {
        (receiver as ECardFenceAddOrModifyActivity).markerPolyLine = value as Polyline
    }
}
