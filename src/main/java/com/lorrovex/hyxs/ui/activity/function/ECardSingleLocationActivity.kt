/*
 * Shows one alarm's position on an AMap map with a single marker. shouldInit reads the
 * ECardMessageWarn that start put into the Intent, and refuses to initialise when it is absent.
 * initMap hands the MapView the saved state, and initData centres the camera on the warning and
 * adds the marker. The activity forwards its pause, resume, save and destroy callbacks to the
 * MapView.
 */
package com.lorrovex.hyxs.ui.activity.function

import android.content.Intent
import android.os.Bundle
import app.binding.MapViewBinding
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.MarkerOptions
import com.lorrovex.hyxs.databean.ECardMessageWarn
import com.lorrovex.hyxs.ui.bases.BaseBindActivity

class ECardSingleLocationActivity : BaseBindActivity<MapViewBinding>() {
    private lateinit var warn: ECardMessageWarn
    /**
     * Assigned after super.onCreate returns; initMap passes whatever it holds at that moment to
     * MapView.onCreate.
     */
    private var savedState: Bundle? = null
    /**
     * Null until initMap reads it from the MapView, so the safe calls in initData skip the camera
     * and marker while no map exists.
     */
    private var map: AMap? = null

    override fun createViewBinding(): MapViewBinding {
        return MapViewBinding.inflate(layoutInflater)
    }

    override fun shouldInit(): Boolean {
        // A missing warning shows an error toast and returns false without asking the base class.
        val w = intent?.getParcelableExtra<ECardMessageWarn>(EXTRA_MESSAGE_WARN)
        if (w != null) {
            warn = w
        } else {
            showErrorToast("数据异常")
            return false
        }
        return super.shouldInit()
    }

    override fun initData() {
        super.initData()
        // The camera goes to zoom 18 with zero tilt and bearing, and the marker shows the
        // warning's time as title and address as snippet.
        val latLng = LatLng(warn.latDouble, warn.lonDouble)
        map?.moveCamera(CameraUpdateFactory.newCameraPosition(CameraPosition(latLng, 18f, 0f, 0f)))
        map?.addMarker(
            MarkerOptions()
                .position(latLng)
                .title(warn.time)
                .snippet(warn.address)
                .draggable(false)
        )
    }

    override fun initView() {
        setTitle("报警定位")
        initMap()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedState = savedInstanceState
    }

    override fun onDestroy() {
        super.onDestroy()
        // Each MapView forward is wrapped so an exception from the binding or map is swallowed
        // instead of escaping the lifecycle callback.
        try {viewBinding.mapView.onDestroy()} catch (e: Exception) {}
    }

    override fun onPause() {
        super.onPause()
        try {viewBinding.mapView.onPause()} catch (e: Exception) {}
    }

    override fun onResume() {
        super.onResume()
        try {viewBinding.mapView.onResume()} catch (e: Exception) {}
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        try {viewBinding.mapView.onSaveInstanceState(outState)} catch (e: Exception) {}
    }

    private fun initMap() {
        // MapView.onCreate is called before the map is read from it.
        viewBinding.mapView.onCreate(savedState)
        map = viewBinding.mapView.map
        map?.mapType = AMap.MAP_TYPE_NORMAL //设置地图模式
        // with runs on a nullable receiver, so each setting needs a safe call; with rotation and
        // tilt gestures off, the view keeps the flat, zero-bearing camera set in initData.
        with(map?.uiSettings) {
            this?.isRotateGesturesEnabled = false//禁止地图旋转
            this?.isTiltGesturesEnabled = false//禁止倾斜
            this?.isZoomControlsEnabled = true//显示缩放按钮
            this?.isCompassEnabled = true//显示指南针
        }
    }

    companion object {
        private const val EXTRA_MESSAGE_WARN = "extra_message_warn"

        /**
         * Only writes the warning into an Intent that the caller launches itself.
         */
        fun start(intent: Intent, warn: ECardMessageWarn) {
            intent.putExtra(EXTRA_MESSAGE_WARN, warn)
        }
    }
}
