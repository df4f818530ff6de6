/*
 * Shows a full-screen map popup in two modes: showAtCoordinate pins a given point for viewing and
 * driving navigation, while showForSelection lets the user pick a place and passes it to a
 * MapSelectionListener. A one-shot location request fills myLocation, and in selection mode it
 * also moves the map. Each move draws a single marker and, only while followLocation is true,
 * starts a reverse geocode whose POI list fills the adapter and sets selectedPoi. Typing runs a
 * nearby keyword search around selectedPoi, tapping a row recenters the map on it, and the select
 * button reports selectedPoi and dismisses.
 */
package com.lorrovex.hyxs.ui.popup

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callback.MapSelectionListener
import com.baidu.location.BDAbstractLocationListener
import com.baidu.location.BDLocation
import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.BitmapDescriptorFactory
import com.baidu.mapapi.map.MapPoi
import com.baidu.mapapi.map.MapStatus
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.map.MapView
import com.baidu.mapapi.map.MarkerOptions
import com.baidu.mapapi.map.MyLocationData
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.search.core.PoiInfo
import com.baidu.mapapi.search.core.SearchResult
import com.baidu.mapapi.search.geocode.GeoCodeResult
import com.baidu.mapapi.search.geocode.GeoCoder
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener
import com.baidu.mapapi.search.poi.PoiDetailResult
import com.baidu.mapapi.search.poi.PoiDetailSearchResult
import com.baidu.mapapi.search.poi.PoiIndoorResult
import com.baidu.mapapi.search.poi.PoiNearbySearchOption
import com.baidu.mapapi.search.poi.PoiResult
import com.baidu.mapapi.search.poi.PoiSearch
import com.baidu.mapapi.utils.route.BaiduMapRoutePlan
import com.baidu.mapapi.utils.route.RouteParaOption
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.helper.AppLog
import com.lorrovex.hyxs.helper.LocationClientHelper
import com.lorrovex.hyxs.helper.ToastHelper
import com.lorrovex.hyxs.ui.adapter.PoiAddressAdapter
import razerdp.basepopup.BasePopupWindow

/**
 * 选择地图 弹窗
 */
class MapPickerPopup(context: Context) : BasePopupWindow(context),
    OnGetGeoCoderResultListener, OnItemClickListener,
    OnGetPoiSearchResultListener {

    /**
     * These views are bound in onViewCreated, which runs while the first init block sets the
     * content view, so reading them earlier throws.
     */
    private lateinit var mapView: MapView
    private lateinit var vTitleBar: RelativeLayout
    private lateinit var ivBack: ImageView
    private lateinit var ivMore: ImageView
    private lateinit var vPoi: LinearLayout
    private lateinit var etSearch: EditText
    private lateinit var tvSelection: TextView
    private lateinit var vLoading: RelativeLayout
    private lateinit var rvPoi: RecyclerView

    // 地图选择监听器
    private var selectionListener: MapSelectionListener? = null
    // 选择的Poi
    private var selectedPoi: PoiInfo? = null
    // 定位辅助类
    private val locationHelper = LocationClientHelper()
    // 自己的位置
    private var myLocation: LatLng? = null
    // 弹窗位置
    private val popupOffset = intArrayOf(99999, dipToPx(50f).toInt())
    // 实例化Adapter
    private val poiAdapter = PoiAddressAdapter()
    // 是否自动定位
    private var followLocation = true
    // 根据坐标获取地址信息
    private val reverseOption = ReverseGeoCodeOption().newVersion(1).radius(500).pageNum(0)
    // 根据坐标获取地址列表信息
    private val nearbyOption = PoiNearbySearchOption().radius(10000).radiusLimit(true).scope(1)
        .pageNum(0)
    // 标注样式
    private val markerIcon = BitmapDescriptorFactory.fromResource(R.drawable.ic_position)

    // 第一次定位
    private var firstLocate = true

    // 视图在设置内容时初始化, 地图需在其后获取
    init {
        contentView = createPopupById(R.layout.popup_address_list_picker)
    }

    /**
     * Declared after the content-view init so the lateinit mapView is already assigned; moving
     * this line above that block would throw during construction.
     */
    private val baiduMap = mapView.map
    // 获取地址服务
    private val geoCoder = GeoCoder.newInstance()
    // 位置搜索服务
    private val poiSearch = PoiSearch.newInstance()

    // 定位结果回调
    private val locationListener = object : BDAbstractLocationListener() {
        // Acts as a one-shot fix: the listener removes itself on the first non-null location, so
        // later updates are ignored until startLocation adds it again.
        override fun onReceiveLocation(location: BDLocation?) {
            if (location != null) {
                locationHelper.removeListener(this)

                // Only the GPS and Wi-Fi success codes count; any other code goes into an error
                // toast and leaves myLocation as it was.
                if (location.locType == LocationClientHelper.LocType.SUCCESS_GPS.value
                    || location.locType == LocationClientHelper.LocType.SUCCESS_WIFI.value
                ) {
                    myLocation = LatLng(location.latitude, location.longitude)

                    val locData = MyLocationData.Builder()
                        .accuracy(location.radius)
                        .direction(location.direction)
                        .latitude(location.latitude)
                        .longitude(location.longitude)
                        .build()
                    // The location dot is always updated, but the map only recenters (and so only
                    // re-geocodes) in selection mode, where followLocation is true; in coordinate
                    // mode the fix only supplies myLocation for navigation.
                    baiduMap.apply {
                        setMyLocationData(locData)
                        if (followLocation) {
                            moveToLocation(myLocation!!)
                        }
                    }
                } else {
                    ToastHelper.showError("定位失败: ${location.locType}")
                }
            }
        }
    }

    /**
     * Runs after all the property initializers above, so geoCoder, poiSearch and baiduMap exist
     * before listeners are attached and views are wired.
     */
    init {
        geoCoder.setOnGetGeoCodeResultListener(this)
        poiSearch.setOnGetPoiSearchResultListener(this)

        setupViews()
        setupMap()
    }

    /**
     * 显示坐标
     */
    fun showAtCoordinate(lat: Double, lng: Double): MapPickerPopup {
        // With followLocation off, a later fix cannot move the map away, and requestReverseGeocode
        // returns early, so the placeholder PoiInfo built here stays the selection.
        followLocation = false

        val currentLatLng = LatLng(lat, lng)
        // A bare coordinate has no name or address, so it gets the placeholder texts from
        // fillPoiInfo.
        selectedPoi = PoiInfo().apply { fillPoiInfo(this, currentLatLng) }
        moveToLocation(currentLatLng)

        startLocation()
        showPopupWindow()
        return this
    }

    /**
     * 显示为选择
     */
    fun showForSelection(mapSelectionListener: MapSelectionListener): MapPickerPopup {
        // Select stays gray and disabled, and selectedPoi stays null, until the first reverse
        // geocode or search result arrives.
        setSelectionEnabled(false)
        selectionListener = mapSelectionListener
        followLocation = true
        // The POI panel is made visible only here; showAtCoordinate leaves it untouched.
        vPoi.visibility = View.VISIBLE

        startLocation()
        showPopupWindow()
        return this
    }

    override fun onDestroy() {
        super.onDestroy()
        selectionListener = null
        locationHelper.removeListener(locationListener)
        baiduMap.clear()
        geoCoder.destroy()
        poiSearch.destroy()
        mapView.onDestroy()
        markerIcon.recycle()
    }

    private fun setupMap() {
        baiduMap.isMyLocationEnabled = true
        baiduMap.setOnMapClickListener(object : BaiduMap.OnMapClickListener {
            override fun onMapClick(latLng: LatLng?) {
                if (latLng != null) {
                    // Before the first geocode result selectedPoi is null, so only the map moves;
                    // otherwise the current PoiInfo object is overwritten in place with the tapped
                    // point and placeholder texts.
                    selectedPoi?.let { poi -> fillPoiInfo(poi, latLng) }
                    moveToLocation(latLng)
                }
            }

            override fun onMapPoiClick(poi: MapPoi?) {
                if (poi != null) {
                    // 百度地图 有效数据不足 name, uid String
                    selectedPoi?.let { fillPoiInfo(it, poi.position) }
                    moveToLocation(poi.position)
                }
            }
        })
    }

    private fun setupViews() {
        // Top padding equal to the status bar height keeps the title bar below the status bar.
        vTitleBar.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0)
        ivBack.setOnClickListener { onBackClick(it) }
        ivMore.setOnClickListener { onMoreClick(it) }
        tvSelection.setOnClickListener { onSelectClick(it) }
        etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Clearing the field in requestReverseGeocode also fires this, but the blank check
            // prevents a search; a search also needs a selectedPoi to center on. For example,
            // typing "cafe" after a geocode searches within radius 10000 of the selected place.
            override fun afterTextChanged(s: Editable?) {
                if (!s.isNullOrBlank() && selectedPoi != null) {
                    AppLog.info("s = $s")
                    // The shared nearbyOption gets a new center and keyword on each change, and
                    // its results arrive in onGetPoiResult.
                    poiSearch.searchNearby(nearbyOption.location(selectedPoi?.location).keyword(s.toString()))
                }
            }
        })

        rvPoi.layoutManager = LinearLayoutManager(context)
        rvPoi.adapter = poiAdapter
        poiAdapter.setEmptyView(R.layout.address_search_empty_view)
        poiAdapter.setOnItemClickListener(this)
    }

    private fun onBackClick(view: View) {
        dismiss()
    }

    private fun onMoreClick(view: View) {
        // Navigation needs both ends: myLocation comes only from a successful fix and selectedPoi
        // from a show call or a result, so until both exist the user is asked to wait.
        if (selectedPoi != null && myLocation != null) {
            CompactOptionListPopup(context)
                .setTitleText("使用百度地图导航")
                .setOnOptionClickListener { option, _ ->
                    if (option == 0) {
                        try {
                            BaiduMapRoutePlan.openBaiduMapDrivingRoute(
                                RouteParaOption().startPoint(myLocation)
                                    .endPoint(selectedPoi!!.location),
                                context
                            )
                        } catch (e: Exception) {
                            AppLog.error("打开百度地图失败= ${e.message}")
                            ToastHelper.showError("打开百度地图失败")
                        } finally {
                            // Runs whether the route launch succeeds or throws.
                            BaiduMapRoutePlan.finish(context)
                        }
                    }
                }
                .showPopupWindow(popupOffset[0], popupOffset[1])
        } else {
            ToastHelper.showInfo("请稍等,获取位置中")
        }
    }

    private fun onSelectClick(view: View) {
        // In selection mode this is null until a reverse geocode sets it; in coordinate mode
        // showAtCoordinate sets it.
        if (selectedPoi == null) {
            ToastHelper.showInfo("未获取到地图数据")
            return
        }
        // With no listener, as in coordinate mode, the popup simply closes.
        selectionListener?.onLocationSelected(
            selectedPoi!!.name,
            selectedPoi!!.address,
            selectedPoi!!.location
        )
        dismiss()
    }

    /**
     * 开启定位
     */
    private fun startLocation() {
        locationHelper.start(context, locationListener)
    }

    /**
     * 地址选择点变更
     * @param location 经纬度
     */
    private fun moveToLocation(location: LatLng) {
        moveCamera(location)
        addMarker(location)
        requestReverseGeocode(location)
    }

    /**
     * 根据经纬度查询 地址信息
     */
    private fun requestReverseGeocode(latLng: LatLng) {
        // In coordinate mode nothing below runs, so the list, the search text and the button stay
        // as they were.
        if (!followLocation) return

        etSearch.setText("")
        // The loading view replaces the list only for the first geocode; later moves keep the old
        // list visible while waiting.
        if (firstLocate) {
            firstLocate = false
            setLoading(true)
        }
        setSelectionEnabled(false)
        // Highlights the first row, matching onGetReverseGeoCodeResult, which takes poiList[0] as
        // selectedPoi.
        poiAdapter.selectedPosition = 0
        geoCoder.reverseGeoCode(reverseOption.location(latLng))
    }

    /**
     * 适配PoiInfo不全的数据
     */
    private fun fillPoiInfo(pio: PoiInfo, latLng: LatLng) {
        // Mutates the given object in place, so anything holding the same PoiInfo sees the new
        // location and placeholder texts.
        pio.apply {
            location = latLng
            name = "未知地点"
            address = "未获取到地址"
        }
    }

    /**
     * 地址变更 更新地图位置
     * @param location 经纬度
     */
    private fun moveCamera(location: LatLng, zoom: Float = 16f) {
        val update = MapStatusUpdateFactory.newMapStatus(
            MapStatus.Builder().target(location).zoom(zoom).build()
        )
        baiduMap.animateMapStatus(update)
    }

    /**
     * 设置地图标注显示或移动指定位置
     * @param latLng 经纬度
     */
    private fun addMarker(latLng: LatLng) {
        // Clearing first keeps exactly one marker on the map.
        baiduMap.clear()
        baiduMap.addOverlay(
            MarkerOptions()
                .icon(markerIcon)
                .position(latLng)
        )
    }

    private fun setSelectionEnabled(enabled: Boolean) {
        tvSelection.isEnabled = enabled
        if (enabled) {
            tvSelection.setBackgroundResource(R.drawable.bg_item_blue)
        } else {
            tvSelection.setBackgroundResource(R.drawable.bg_item_gray)
        }
    }

    /**
     * poi查询结果返回
     * @param result 查询结果
     */
    override fun onGetPoiResult(result: PoiResult?) {
        // Loading ends and select is enabled even when nothing is found, so selecting still
        // reports the previous selectedPoi.
        setLoading(false)
        setSelectionEnabled(true)
        if (result != null && result.error != SearchResult.ERRORNO.RESULT_NOT_FOUND) {
            poiAdapter.hideDistance = true
            // Highlights the row equal to selectedPoi, or none (-1) when it is absent or allPoi is
            // null; for example, if selectedPoi is the third result, row 2 is highlighted.
            poiAdapter.selectedPosition = result.allPoi?.indexOf(selectedPoi) ?: -1
            poiAdapter.setNewInstance(result.allPoi)
        } else {
            ToastHelper.showInfo("未找到相关信息")
            poiAdapter.selectedPosition = 0
            poiAdapter.setNewInstance(null)
        }
    }

    /**
     * 地址反查, 经纬度查到 区域地址消息
     * @param result 反查结果
     */
    override fun onGetReverseGeoCodeResult(result: ReverseGeoCodeResult?) {
        setLoading(false)
        setSelectionEnabled(true)
        // A null result leaves selectedPoi and the list unchanged.
        if (result == null) return

        // An empty poiList keeps the previous selectedPoi, but the list below is still replaced
        // with the empty one.
        if (!result.poiList.isNullOrEmpty()) {
            selectedPoi = result.poiList[0]
        }
        poiAdapter.hideDistance = false
        poiAdapter.setNewInstance(result.poiList)
    }

    /**
     * Picking a row recenters the map and redraws the marker without a reverse geocode, so the
     * list stays as it is.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        KeyboardUtils.hideSoftInput(etSearch)
        poiAdapter.hideDistance
        poiAdapter.hideDistance = false
        // 避免重复选中刷新
        val current = poiAdapter.selectedPosition
        // Only the old and new rows are redrawn, and tapping the row that is already highlighted
        // skips the refresh.
        if (current != position) {
            poiAdapter.selectedPosition = position
            poiAdapter.notifyItemChanged(current)
            poiAdapter.notifyItemChanged(position)
        }

        selectedPoi = poiAdapter.data[position]
        val newLatLng = poiAdapter.data[position].location
        // A new LatLng is built from the item's coordinates for the camera and the marker.
        val latLng = LatLng(newLatLng.latitude, newLatLng.longitude)

        moveCamera(latLng)
        addMarker(latLng)
    }

    /**
     * The loading view and the list are always shown one at a time.
     */
    private fun setLoading(loading: Boolean) {
        vLoading.visibility = if (loading) View.VISIBLE else View.GONE
        rvPoi.visibility = if (loading) View.GONE else View.VISIBLE
    }

    // region Other

    override fun onGetGeoCodeResult(result: GeoCodeResult?) {

    }

    override fun onGetPoiDetailResult(result: PoiDetailResult?) {

    }

    override fun onGetPoiDetailResult(result: PoiDetailSearchResult?) {

    }

    override fun onGetPoiIndoorResult(result: PoiIndoorResult?) { }

    /**
     * Called while the first init block sets the content view; it binds every lateinit view before
     * baiduMap and setupViews read them.
     */
    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        mapView = findViewById(R.id.mapView)
        vTitleBar = findViewById(R.id.titleBar)
        ivBack = findViewById(R.id.ivBack)
        ivMore = findViewById(R.id.ivMore)
        vPoi = findViewById(R.id.poiPanel)
        etSearch = findViewById(R.id.etSearch)
        tvSelection = findViewById(R.id.tvSelection)
        vLoading = findViewById(R.id.vLoading)
        rvPoi = findViewById(R.id.rvPoi)
    }

// endregion
}
