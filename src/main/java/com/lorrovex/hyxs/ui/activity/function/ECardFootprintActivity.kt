/*
 * Shows a school-card device's location track for one chosen day on an AMap map. shouldInit reads
 * the device from the intent, initView prepares the date label and the map, and initData starts
 * the first fetch. Each fetch clears the map, requests that day's history from 00:00:00 to
 * 23:59:59, then draws one marker per point and a polyline through them. Tapping the container
 * opens a date picker whose result replaces the date and fetches again. The activity's lifecycle
 * callbacks are forwarded to the MapView.
 */
package com.lorrovex.hyxs.ui.activity.function

import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope

import app.binding.MapInfoBinding

import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.PolylineOptions
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.api.DataList
import com.lorrovex.hyxs.api.ECardApi
import com.lorrovex.hyxs.api.apiRequest
import com.lorrovex.hyxs.databean.ECardDevice
import com.lorrovex.hyxs.databean.ECardMessageLocation
import com.lorrovex.hyxs.ui.bases.BaseBindActivity
import com.lorrovex.hyxs.ui.dialog.DateTimePickerHelper

import java.util.Calendar

class ECardFootprintActivity: BaseBindActivity<MapInfoBinding>() {

    private lateinit var eCardDevice: ECardDevice
    private var savedInstanceState: Bundle? = null
    private var aMap: AMap? = null
    /**
     * Holds the day being queried as year-month-day text; it is read by loadLocations each time a
     * request is built.
     */
    private var date = Calendar.getInstance().toTimeString()

    /**
     * Calendar.MONTH is zero-based, hence the +1; parts are not zero-padded, so month index 2, day
     * 5 gives "...-3-5".
     */
    private fun Calendar.toTimeString() = "${get(Calendar.YEAR)}-${get(Calendar.MONTH) + 1}-${get(Calendar.DAY_OF_MONTH)}"

    override fun createViewBinding(): MapInfoBinding {
        return MapInfoBinding.inflate(layoutInflater)
    }

    override fun shouldInit(): Boolean {
        // Returning false when the extra is missing stops initialization, since eCardDevice is
        // lateinit and any later read would throw.
        val device = intent?.getParcelableExtra<ECardDevice?>("extra_ecard_device")
        if (device != null) {
            this.eCardDevice = device
        } else {
            showErrorToast("数据异常")
            return false
        }
        return super.shouldInit()
    }

    override fun initData() {
        super.initData()
        loadLocations()
    }

    override fun initView() {
        setTitle("校牌足迹")
        viewBinding.title.text = "查询日期: $date"
        viewBinding.container.setOnClickListener {
            showDatePicker(it)
        }
        initMap()
    }

    private fun initMap() {
        // The MapView must get onCreate before its map is read on the next line.
        viewBinding.mapView.onCreate(savedInstanceState)
        aMap = viewBinding.mapView.map
        aMap?.let { map ->
            map.mapType = AMap.MAP_TYPE_NORMAL
            val uiSetting = map.uiSettings
            uiSetting?.let {
                // Rotation and tilt are turned off so the track stays flat and north-up; zoom
                // buttons and the compass stay visible.
                it.isRotateGesturesEnabled = false
                it.isTiltGesturesEnabled = false
                it.isZoomControlsEnabled = true
                it.isCompassEnabled = true
            }
        }
    }

    private fun showDatePicker(view: View) {
        DateTimePickerHelper
            .showDatePicker(this,now = Calendar.getInstance()) { year, month, day ->
                "$year-$month-$day".let { date ->
                    applyDate(date)
                }
            }
    }

    private fun applyDate(date: String) {
        // The field is set before loadLocations because the request's start and end times are
        // built from it.
        this.date = date
        viewBinding.title.text = "查询日期: $date"
        loadLocations()
    }

    private fun resetMap() {
        // Clearing removes the previous day's markers and polyline so tracks from different dates
        // never overlap.
        aMap?.clear()
        showLoadingView()
    }

    private fun loadLocations() {
        val api = ECardApi.getCardHistoryRequest()
        // Query the whole selected day
        val parameters = arrayOf(
            userInfo.relKey, function3.moduleKey,
            eCardDevice.imei, "2", "$date 00:00:00", "$date 23:59:59",
            0, 9999
        )
        // The spread passes the parameters to the request in the order listed; onStart resets the
        // map, the parsed body goes to showFootprints, and the message path shows a toast.
        lifecycleScope.apiRequest<ApiResponse<DataList<ECardMessageLocation>>>(api, *parameters) {
            setOnStart {
                resetMap()
            }
            setOnParams {
                showFootprints(it)
            }
            setOnSuccess { message, body ->
                showRequestFailure(message, body)
            }
            setOnError { code, error ->
                showErrorWithCode(code, error)
                // Retry calls initData, which runs super.initData and then fetches the same date
                // again.
                showErrorView {
                    initData()
                }
            }
        }
    }

    private fun showFootprints(data: ApiResponse<DataList<ECardMessageLocation>>) {
        val locations = data.data.list
        val count = locations.size
        val points = ArrayList<LatLng>()
        val markers = ArrayList<MarkerOptions>()
        // Points keep the server's list order, which also sets the polyline's drawing order.
        locations.forEachIndexed { index: Int, location: ECardMessageLocation ->
            val point = LatLng(location.getLatDouble(), location.getLonDouble())
            points.add(point)
            MarkerOptions()
                .position(point)
                .title(location.time)
                .snippet(location.address)
                .draggable(false)
                .also { option ->
                    // First and last points get start and end icons
                    if (index == 0)
                        // With a single point, index 0 also equals count - 1, but this branch runs
                        // first, so it gets the start icon; middle points keep the default marker.
                        option.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(this.resources, R.drawable.icon_card_location_start)))
                    else if (index == count - 1)
                        option.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(this.resources, R.drawable.icon_card_location_end)))
                }.also { markers.add(it) }
        }
        if (points.isNotEmpty()) {
            // The camera centers on the first point at zoom 17 with no tilt or bearing; with an
            // empty list it stays where it was.
            val cameraPosition = CameraPosition(points[0], 17f, 0f, 0f)
            val cu = CameraUpdateFactory.newCameraPosition(cameraPosition)
            aMap?.moveCamera(cu)
        }
        markers.forEach { option ->
            aMap?.addMarker(option)
        }
        // The line joins the points in list order, 5 pixels wide.
        aMap?.addPolyline(PolylineOptions().addAll(points).width(5f).color(ContextCompat.getColor(this, R.color.blue3)))
        hideStateViews()
    }

    private fun showRequestFailure(message: String, body: String) {
        // A toast shows the message and the loading popup is hidden; body is not used.
        showInfoToast(message)
        hideLoadingPopup()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.savedInstanceState = savedInstanceState
    }

    override fun onDestroy() {
        super.onDestroy()
        // Each MapView lifecycle call is wrapped so any exception it throws is caught and ignored.
        try { viewBinding.mapView.onDestroy() } catch (_: Exception) {}
    }

    override fun onPause() {
        super.onPause()
        try { viewBinding.mapView.onPause() } catch (_: Exception) {}
    }

    override fun onResume() {
        super.onResume()
        try { viewBinding.mapView.onResume() } catch (_: Exception) {}
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        try { viewBinding.mapView.onSaveInstanceState(outState) } catch (_: Exception) {}
    }
}
