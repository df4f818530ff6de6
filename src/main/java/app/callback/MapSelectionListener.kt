/*
 * Single callback with the picked place's name, address and Baidu map coordinates.
 */
package app.callback

import com.baidu.mapapi.model.LatLng

/** Receives the place picked on the map (written from its callers: MapPickerPopup, ChatInputView). */
interface MapSelectionListener {
    fun onLocationSelected(name: String, address: String, latLng: LatLng)
}
