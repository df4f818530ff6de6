/*
 * Same bound reference to markerStart as MarkerStartProperty: it reads and writes the field on the
 * activity passed as receiver.
 */
package com.lorrovex.hyxs.ui.activity.function

import com.amap.api.maps.model.Marker
import kotlin.jvm.internal.MutablePropertyReference0Impl

private class MarkerStartPropertyDup(receiver: Any?) : MutablePropertyReference0Impl(
    receiver, ECardFenceAddOrModifyActivity::class.java,
    "markerStart", "getMarkerStart()Lcom/amap/api/maps/model/Marker;", 0
) {
    override fun get(): Any? {
        return (receiver as ECardFenceAddOrModifyActivity).markerStart
    }

    /**
     * The receiver must be that activity and the value a Marker, or the casts throw.
     */
    override fun set(value: Any?) {
        (receiver as ECardFenceAddOrModifyActivity).markerStart = value as Marker
    }
}
