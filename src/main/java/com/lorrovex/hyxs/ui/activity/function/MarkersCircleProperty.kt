/*
 * Exposes markersCircle on an ECardFenceAddOrModifyActivity through Kotlin's property-reference
 * API, so the field can be read and written indirectly.
 */
package com.lorrovex.hyxs.ui.activity.function

import com.amap.api.maps.model.Circle
import kotlin.jvm.internal.MutablePropertyReference0Impl

// Bound reference to the activity's markersCircle property
private class MarkersCircleProperty(receiver: Any?) : MutablePropertyReference0Impl(
    receiver, ECardFenceAddOrModifyActivity::class.java,
    "markersCircle", "getMarkersCircle()Lcom/amap/api/maps/model/Circle;", 0
) {
    override fun get(): Any? {
        return (receiver as ECardFenceAddOrModifyActivity).markersCircle
    }

    /**
     * The receiver must be that activity and the value a Circle, or the casts throw.
     */
    override fun set(value: Any?) {
        (receiver as ECardFenceAddOrModifyActivity).markersCircle = value as Circle
    }
}
