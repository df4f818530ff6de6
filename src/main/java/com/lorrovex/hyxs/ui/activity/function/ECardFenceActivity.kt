/*
 * Shows the electronic fences configured for one e-card device on an AMap map, with a panel
 * describing the selected fence. The device arrives as an Intent extra checked in shouldInit.
 * initData then loads the fence list, draws every fence and focuses the first. updateFence fills
 * the panel, moves the camera to the fence centre and starts a reverse geocode, whose callback
 * writes the nearby address into the marquee. The title bar's right icon opens the add-or-modify
 * screen and reloads on RESULT_OK, and the activity's lifecycle callbacks are forwarded to the map
 * view.
 */
package com.lorrovex.hyxs.ui.activity.function

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.CircleOptions
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.PolygonOptions
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeQuery
import com.amap.api.services.geocoder.RegeocodeResult
import com.hjq.bar.TitleBar
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.api.ApiServices
import com.lorrovex.hyxs.api.DataList
import com.lorrovex.hyxs.api.ECardApi
import com.lorrovex.hyxs.api.apiRequest
import com.lorrovex.hyxs.databean.ECardDevice
import com.lorrovex.hyxs.databean.ECardFence
import com.lorrovex.hyxs.ui.bases.BaseBindActivity
import com.lorrovex.hyxs.ui.popup.FenceSelectPopup
import app.binding.MapMarqueeBinding
import com.hjq.bar.OnTitleBarListener as TitleBarListener

/**
 * 电子围栏管理
 */
class ECardFenceActivity : BaseBindActivity<MapMarqueeBinding>() {

    /**
     * Set in shouldInit before other use, so later code reads it without null checks.
     */
    private lateinit var eCardDevice: ECardDevice

    /**
     * Holds the bundle given to onCreate, which initMap passes on to mapView.onCreate.
     */
    private var savedState: Bundle? = null

    /**
     * Null until initMap runs, so every map call goes through a safe call and is skipped before
     * then.
     */
    private var aMap: AMap? = null

    /**
     * Cached list shared by the loader and the fence picker.
     */
    private val fences = ArrayList<ECardFence>()

    override fun createViewBinding(): MapMarqueeBinding {
        return MapMarqueeBinding.inflate(layoutInflater)
    }

    override fun shouldInit(): Boolean {
        // Without the device extra, a toast is shown and false is returned before
        // super.shouldInit() is reached.
        eCardDevice = intent?.getParcelableExtra("extra_ecard_device") ?: run {
            showErrorToast("数据异常")
            return false
        }

        return super.shouldInit()
    }

    override fun initData() {
        super.initData()

        /**
         * 读取电子围栏
         */
        lifecycleScope.apiRequest<ApiResponse<DataList<ECardFence>>>(
            ECardApi.getCardStatusRequest(),
            student.relKey,
            eCardDevice.imei
        ) {
            onStart {
                showLoadingView()
                // Overlays and the cached list are emptied when a request starts, so a reload
                // replaces the fences rather than appending to them.
                aMap?.clear()
                fences.clear()
            }
            onParams {
                fences.addAll(it.data.list)
                drawFences(it.data.list)
                // An empty list makes getOrNull(0) return null, which puts the panel into its "no
                // fence configured" state.
                updateFence(fences.getOrNull(0))
                hideStateViews()
            }
            onSuccess { _, _ ->
                updateFence(null)
                hideStateViews()
            }
            onError { code, error ->
                showErrorWithCode(code, error)
                // The retry action reruns the whole load, including the clearing in onStart.
                showErrorView { initData() }
            }
        }
    }

    /**
     * 重新加载电子围栏
     */
    fun reloadFences() {
        initData()
    }

    override fun initView() {
        setTitle("电子围栏")
        titleBar?.setRightIcon(R.menu.menu_dial_right)
        titleBar?.setOnTitleBarListener(object : TitleBarListener {
            override fun onLeftClick(bar: TitleBar?) {
                super.onLeftClick(bar)
                onBackPressed()
            }

            override fun onRightClick(bar: TitleBar?) {
                super.onRightClick(bar)
                // The first lambda puts the same device into the launch intent; the second
                // receives the result code.
                startActivityForResult(
                    ECardFenceAddOrModifyActivity::class,
                    {
                        putExtra("extra_ecard_device", eCardDevice)
                    }
                ) { result, _ ->
                    if (result == RESULT_OK) {
                        // Only a RESULT_OK return triggers a reload, so cancelling the editor
                        // keeps the current map.
                        reloadFences()
                    }
                }
            }
        })

        initMap()

        viewBinding.container.setOnClickListener {
            showFenceSelectPopup(it)
        }
    }

    private fun initMap() {
        viewBinding.run {
            // AMap's MapView expects onCreate before getMap() and before the later lifecycle
            // calls.
            mapView.onCreate(savedState)
            aMap = mapView.getMap()
            aMap?.run {
                mapType = AMap.MAP_TYPE_NORMAL
                uiSettings?.run {
                    // Rotation and tilt are disabled, which matches the zero bearing and tilt that
                    // updateFence sets.
                    isRotateGesturesEnabled = false
                    isTiltGesturesEnabled = false
                    isZoomControlsEnabled = true
                    isCompassEnabled = true
                }
            }
        }
    }

    /**
     * 围栏选择
     */
    private fun showFenceSelectPopup(v: View) {
        // Choosing a fence from the cached list shows a toast with its name and recentres the map
        // through updateFence, without reloading.
        FenceSelectPopup(this, eCardDevice)
            .showItems(fences) { index, fence ->
                showInfoToast("已移动至： ${fence.fenceName}")
                updateFence(fence)
            }
    }

    /**
     * 逆地理编码
     */
    private fun reverseGeocode(latLng: LatLng?) {
        (latLng ?: return).run {
            val geocoder = GeocodeSearch(this@ECardFenceActivity)
            geocoder.setOnGeocodeSearchListener(object : GeocodeSearch.OnGeocodeSearchListener {
                override fun onRegeocodeSearched(regeocodeResult: RegeocodeResult?, rCode: Int) {
                    // A null result leaves the marquee untouched.
                    if(null == regeocodeResult){
                        return
                    }
                    // Writes the formatted address, followed by the "附近" suffix, into the marquee
                    // that updateFence has just cleared.
                    viewBinding.marqueeView.setText(regeocodeResult.regeocodeAddress.formatAddress + "附近", true)
                }

                override fun onGeocodeSearched(geocodeResult: GeocodeResult?, rCode: Int) {

                }
            })
            // Searches within 200 metres of the point, with the coordinates given in AMap's own
            // system.
            geocoder.getFromLocationAsyn(RegeocodeQuery(LatLonPoint(latitude, longitude), 200F, "autonavi"))
        }
    }

    /**
     * 围栏更新
     */
    private fun updateFence(fence: ECardFence?) {
        viewBinding.run {
            if (null == fence) {
                // With no fence, the direction caption is hidden and the marquees show guidance
                // text or nothing.
                caption.visibility = View.GONE
                label.text = "暂未配置电子围栏"
                marqueeView.setText("点击右侧更多按钮新增电子围栏")
                secondMarqueeView.setText("")
            } else {
                caption.visibility = View.VISIBLE
                caption.text = ECardFence.FenceDirection.fromId(fence.type).desc
                label.text = fence.fenceName
                marqueeView.setText("")
                // Each time period becomes "begin~end", and the periods are joined by a full-width
                // comma, for example 08:00~12:00，14:00~18:00.
                secondMarqueeView.setText("生效时间: ${fence.timeperiod.joinToString("，") { "${it.beginTime}~${it.endTime}" }}")
                // 取坐标范围的中心点
                runCatching {
                    // Takes the centre of the bounding box: latitudes 30.0 and 30.2 give 30.1. If
                    // gps is empty (maxOf throws) or a value fails to convert, runCatching yields
                    // null, so the camera stays put and no address is looked up.
                    val centerLat = (fence.gps.maxOf { it.lat.toDouble() } + fence.gps.minOf { it.lat.toDouble() }).div(2)
                    val centerLon = (fence.gps.maxOf { it.lon.toDouble() } + fence.gps.minOf { it.lon.toDouble() }).div(2)
                    LatLng(centerLat, centerLon)
                }
                    .getOrNull()?.let {
                        aMap?.moveCamera(CameraUpdateFactory.newCameraPosition(
                            CameraPosition(it, 17f, 0f, 0f)))
                        reverseGeocode(it)
                    }
            }
        }
    }

    /**
     * 地图绘制
     */
    private fun drawFences(fences: List<ECardFence>?) {
        // 绘制到指定地图
        val map = aMap ?: return
        // Clearing here means drawFences always redraws from scratch.
        map.clear()
        fences ?: return

        fences.forEach { fence ->
            // 不同类型
            when (ECardFence.FenceShape.fromId(fence.fenceShape)) {
                // Fences whose shape id maps to NONE are not drawn.
                ECardFence.FenceShape.NONE -> {
                }

                ECardFence.FenceShape.CIRCULAR -> {
                    // A circle needs at least one valid point. The first point is the centre, and
                    // the radius is passed to AMap, which reads it in metres.
                    fence.gps.toLatLngs().takeIf { it.isNotEmpty() }?.also {
                        try {
                            map.addCircle(
                                CircleOptions().center(it[0])
                                    .radius(fence.radius.toDouble())
                                    .fillColor(ContextCompat.getColor(this, R.color.color_view_ebon))
                                    .strokeWidth(2f)
                                    .strokeColor(ContextCompat.getColor(this, R.color.color_theme))
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                            // A drawing failure is reported for this fence only, and the loop
                            // continues with the next fence.
                            showErrorToast("围栏坐标数据异常")
                        }
                    }
                }

                ECardFence.FenceShape.RECTANGLE, ECardFence.FenceShape.POLYGON -> {
                    // Rectangles and polygons are both drawn as a polygon through their listed
                    // points, and each needs more than one valid point.
                    fence.gps.toLatLngs().takeIf { it.size > 1 }?.also {
                        try {
                            map.addPolygon(
                                PolygonOptions().addAll(it)
                                    .fillColor(ContextCompat.getColor(this, R.color.color_view_ebon))
                                    .strokeWidth(2f)
                                    .strokeColor(ContextCompat.getColor(this, R.color.color_theme))
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                            showErrorToast("围栏坐标数据异常")
                        }
                    }
                }
            }
        }
    }

    /**
     * 将 GPS 数据转换为高德 LatLng
     *
     * @param this GPS 坐标列表
     * @return LatLng 列表
     */
    private fun List<ECardFence.Gp>?.toLatLngs(): List<LatLng> {
        // Points whose lat or lon cannot be converted are dropped instead of failing the whole
        // list.
        return (this ?: return emptyList()).mapNotNull {
            runCatching {
                LatLng(it.lat.toDouble(), it.lon.toDouble())
            }.getOrNull()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedState = savedInstanceState
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            // Each lifecycle event is forwarded to the map view, and any exception is swallowed so
            // that teardown continues.
            viewBinding.mapView.onDestroy()
        } catch (e: Exception) {
        }
    }

    override fun onPause() {
        super.onPause()
        try {
            viewBinding.mapView.onPause()
        } catch (e: Exception) {
        }
    }

    override fun onResume() {
        super.onResume()
        try {
            viewBinding.mapView.onResume()
        } catch (e: Exception) {
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        try {
            // Lets the map view save its own state into the activity's bundle.
            viewBinding.mapView.onSaveInstanceState(outState)
        } catch (e: Exception) {
        }
    }

}
