/*
 * Shows a Baidu map in a popup in one of two modes. showMap marks a fixed coordinate and offers
 * driving navigation to it from the device location. showSelectionLocationByMap lets the user pick
 * a place and passes its name, address and coordinates to a MapSelectionListener. Map taps, the
 * first location fix and list taps all lead to move and stamp, and in selection mode also to a
 * reverse geocode. The geocode and keyword-search callbacks fill the POI list and set the shared
 * poiInfo, which both the confirm button and the navigation sheet read.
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

import com.baidu.location.BDAbstractLocationListener
import com.baidu.location.BDLocation
import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.BitmapDescriptor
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
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.helper.LocationClientHelper
import com.lorrovex.hyxs.helper.LogHelper
import com.lorrovex.hyxs.helper.ToastHelper
import com.lorrovex.hyxs.interfaces.MapSelectionListener
import com.lorrovex.hyxs.ui.adapter.MapPoiAdapter

import razerdp.basepopup.BasePopupWindow

/**
 * Acts as its own reverse-geocode, POI-search and list-click listener, so the results of the
 * GeoCoder and PoiSearch created in init come back to the callbacks below.
 */
class MapPopup(
    context: Context
) : BasePopupWindow(context),
    OnGetGeoCoderResultListener,
    OnGetPoiSearchResultListener, OnItemClickListener {

    /*********************
     * UI
     *******************/
    private lateinit var mapView: MapView
    private lateinit var vTitleBar: RelativeLayout
    private lateinit var ivBack: ImageView
    private lateinit var ivMore: ImageView
    private lateinit var vPoi: LinearLayout
    private lateinit var etSearch: EditText
    private lateinit var tvSelection: TextView
    private lateinit var vLoading: RelativeLayout
    private lateinit var rvPoi: RecyclerView

    /*********************
     * 核心成员
     *******************/
    private val map: BaiduMap
    /**
     * Null in selection mode until a reverse geocode returns a non-empty list. In showMap mode it
     * is created at once with placeholder name and address.
     */
    private var poiInfo: PoiInfo? = null //地图选点的数据
    private var locationLatLng: LatLng? = null //记录定位的点
    private var mapSelectionListener: MapSelectionListener? = null //选中地图的回调
    private val locationClientHelper = LocationClientHelper()
    /**
     * The x and y passed to showPopupWindow when the navigation sheet opens. The y is 50dp
     * converted to pixels.
     */
    private var ivMoreViewLocation = intArrayOf(99999, SizeUtils.dp2px(50f))
    private val poiAdapter = MapPoiAdapter()

    /*********************
     * 成员
     *******************/
    private var isSelectionMap: Boolean = true

    /*********************
     * 百度地图相关
     *******************/
    private val geoCoder: GeoCoder //逆地理编码
    private val geoSearchOption = ReverseGeoCodeOption()
    private val poiSearch: PoiSearch //poi 地点
    private val poiSearchOption = PoiNearbySearchOption()
    private val locationListener: BDAbstractLocationListener
    private val icon: BitmapDescriptor =
        BitmapDescriptorFactory.fromResource(R.mipmap.icon_map_location)
    /**
     * True only until the first searchPoi, so the loading view replaces the list just for the
     * first reverse geocode. Later searches keep the old list visible until results arrive.
     */
    private var isFastLoadPoi: Boolean = true


    init {
        setContentView(createPopupById(R.layout.pop_map))
        // mapView is read right after setContentView, so onViewCreated must already have bound the
        // view fields during that call. Reading it earlier would hit an uninitialized lateinit.
        map = mapView.map
        geoCoder = GeoCoder.newInstance()
        geoCoder.setOnGetGeoCodeResultListener(this)
        poiSearch = PoiSearch.newInstance()
        poiSearch.setOnGetPoiSearchResultListener(this)
        // Only forwards to handlerLocationData, which detaches this listener on the first non-null
        // fix.
        locationListener = object : BDAbstractLocationListener() {
            override fun onReceiveLocation(location: BDLocation?) {
                handlerLocationData(location)
            }

        }
        initView()
        initMap()//地图的一些交互监听
    }

    /**
     * Binds every lateinit view field. Both initView and initMap, run later in init, depend on
     * these.
     */
    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        mapView = findViewById(R.id.bdMap)
        vTitleBar = findViewById(R.id.vTitle)
        ivBack = findViewById(R.id.ivBack)
        ivMore = findViewById(R.id.ivMore)
        vPoi = findViewById(R.id.vPoi)
        etSearch = findViewById(R.id.etSearch)
        tvSelection = findViewById(R.id.tvSelection)
        vLoading = findViewById(R.id.vLoading)
        rvPoi = findViewById(R.id.rvPoi)
    }

    /**
     * Drops the caller's listener, detaches from location updates and clears overlays. It then
     * destroys both search objects and the MapView, and last recycles the marker bitmap that stamp
     * reuses.
     */
    override fun onDestroy() {
        super.onDestroy()
        mapSelectionListener = null
        locationClientHelper.removeListener(locationListener)
        map.clear()
        geoCoder.destroy()
        poiSearch.destroy()
        mapView.onDestroy()
        icon.recycle()
    }

    ////////////////////////////////私有方法//////////////////////////////

    /**
     *  初始化界面
     */
    private fun initView() {
        // Pads the title bar by the status bar height so its content sits below the status bar.
        vTitleBar.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0)

        //标题栏的点击事件
        ivBack.setOnClickListener {
            dismiss()
        }
        ivMore.setOnClickListener {
            // Navigation needs both ends. poiInfo is the destination, and locationLatLng is set
            // only by a successful GPS or Wi-Fi fix in handlerLocationData.
            if (poiInfo == null || locationLatLng == null) {
                ToastHelper.info("请稍等,获取位置中")
            } else {
                SheetMiniPopup(context)
                    .setData("使用百度地图导航")
                    .setOnSelectSheetListener { position, _ ->
                        if (position == 0) {
                            // The sheet has one entry, so position 0 is the navigation choice.
                            // finish runs whether or not opening the route throws.
                            try {
                                BaiduMapRoutePlan.openBaiduMapDrivingRoute(
                                    RouteParaOption().startPoint(locationLatLng!!)
                                        .endPoint(poiInfo!!.location),
                                    context
                                )
                            } catch (e: Exception) {
                                LogHelper.error("打开百度地图失败= ${e.message}")
                                ToastHelper.error("打开百度地图失败")
                            } finally {
                                BaiduMapRoutePlan.finish(context)
                            }

                        }
                    }.showPopupWindow(
                        ivMoreViewLocation[0],
                        ivMoreViewLocation[1]
                    )
            }
        }

        //底部的点击事件
        tvSelection.setOnClickListener {
            // poiInfo is still null here in selection mode until the first reverse geocode returns
            // results.
            if (poiInfo == null) {
                ToastHelper.info("未获取到地图数据")
            } else {
                mapSelectionListener?.onMapSelection(
                    poiInfo!!.name,
                    poiInfo!!.address,
                    poiInfo!!.location
                )
                dismiss()
            }

        }
        etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Blank text returns early, which covers the clearing done in searchPoi, so
                // resetting the box never fires a search. The search centres on the current
                // poiInfo, not on the device location.
                if (s.isNullOrBlank() || poiInfo == null) {
                    return
                }
                LogHelper.debug("s = $s")
                // Reuses the radius and paging options set once in initMap, updating only location
                // and keyword. The result arrives in onGetPoiResult.
                poiSearch.searchNearby(
                    poiSearchOption.location(poiInfo?.location).keyword(s.toString())
                )
            }

        })
        rvPoi.layoutManager = LinearLayoutManager(context)
        rvPoi.adapter = poiAdapter
        // This layout shows after onGetPoiResult sets a null list.
        poiAdapter.setEmptyView(R.layout.layout_empty)
        poiAdapter.setOnItemClickListener(this)

    }

    /**
     *  初始化地图
     */
    private fun initMap() {
        //逆地理编码 配置
        geoSearchOption.newVersion(1).radius(500).pageNum(0)
        //poi 查询相关配置
        poiSearchOption.radius(10000).radiusLimit(true).scope(1).pageNum(0)
        map.setMyLocationEnabled(true) //将蓝点显示出来
        map.setOnMapClickListener(object : BaiduMap.OnMapClickListener {
            override fun onMapClick(latLng: LatLng?) {
                if (latLng != null) {
                    // A tap overwrites the current poiInfo in place with placeholder text at the
                    // tapped point. If the reverse geocode then returns no POIs, confirm still
                    // carries that point. When poiInfo is null nothing is overwritten.
                    poiInfo?.run {
                        setUnknown(this, latLng)
                    }
                    refreshMap(latLng)
                }
            }

            override fun onMapPoiClick(poi: MapPoi?) {
                if (poi != null) {
                    poiInfo?.run {
                        setUnknown(this, poi.position)
                    }
                    refreshMap(poi.position)
                }
            }
        })
    }

    /**
     *   开始定位
     */
    private fun startLocation() {
        locationClientHelper.start(context, locationListener)
    }

    /**
     * 定位的回调
     */
    private fun handlerLocationData(location: BDLocation?) {
        if (location != null) {
            // Removed on the first non-null callback, even a failed one, so the popup takes a
            // single fix. A failure only shows its locType and is not retried.
            locationClientHelper.removeListener(locationListener)
            if (location.locType == LocationClientHelper.LocType.SUCCESS_GPS.value
                || location.locType == LocationClientHelper.LocType.SUCCESS_WIFI.value
            ) {
                locationLatLng = LatLng(location.latitude, location.longitude)
                //将蓝点定位的位置设置到地图上
                map.setMyLocationData(
                    MyLocationData.Builder()
                        .accuracy(location.radius)// 此处设置开发者获取到的方向信息，顺时针0-360
                        .direction(location.direction).latitude(location.latitude)
                        .longitude(location.longitude).build()
                )
                // Only selection mode recentres on the device. In showMap mode the fix sets just
                // the blue dot and the navigation start, so the map stays on the given coordinate.
                if (isSelectionMap) {
                    refreshMap(locationLatLng!!)
                }

            } else {
                ToastHelper.error("定位失败: ${location.locType}")
            }

        }
    }

    /**
     *   poi 加载中
     */
    private fun showLoading(isShow: Boolean) {
        vLoading.visibility = if (isShow) View.VISIBLE else View.GONE
        rvPoi.visibility = if (isShow) View.GONE else View.VISIBLE
    }

    /**
     *  是否禁用按钮
     */
    private fun enableSelection(isEnable: Boolean) {
        tvSelection.isEnabled = isEnable
        if (isEnable) {
            tvSelection.setBackgroundResource(R.drawable.bg_radius_blue_8)
        } else {
            tvSelection.setBackgroundResource(R.drawable.bg_radius_gray_8)
        }
    }

    //进行未知 poi 的填充
    private fun setUnknown(info: PoiInfo, latLng: LatLng) {
        info.location = latLng
        info.name = "未知地点"
        info.address = "未获取到地址"
    }

    //移动+打图标+poi
    private fun refreshMap(latLng: LatLng) {
        move(latLng)
        stamp(latLng)
        // In showMap mode this returns at once, so only move and stamp take effect.
        searchPoi(latLng)
    }

    //移动地图位置
    private fun move(latLng: LatLng, zoom: Float = 16f) {
        val update = MapStatusUpdateFactory.newMapStatus(
            MapStatus.Builder().target(latLng).zoom(zoom).build()
        )
        map.animateMapStatus(update)
    }

    //打标记(图标)
    private fun stamp(latLng: LatLng) {
        // clear removes all overlays, so at most one marker added here is on the map at a time.
        map.clear()
        val option = MarkerOptions().icon(icon).position(latLng)
        map.addOverlay(option)
    }

    //poi 的搜索
    private fun searchPoi(latLng: LatLng) {
        if (!isSelectionMap) { //地图选中模式 才做 poi 的搜索
            return
        }
        // Clears any keyword so the list shows geocode results. The resulting text-change callback
        // sees blank text and does not search.
        etSearch.setText("")
        if (isFastLoadPoi) {
            showLoading(true)
            isFastLoadPoi = false
        }
        // Confirm stays disabled until a geocode or search callback enables it again.
        enableSelection(isEnable = false)
        // Row 0 is highlighted because onGetReverseGeoCodeResult also takes poiList[0] as the
        // current place.
        poiAdapter.nowSelect = 0
        geoCoder.reverseGeoCode(
            geoSearchOption.location(latLng)
        ) //逆地理编码的搜索
    }


    ////////////////////////////////公共方法//////////////////////////////
    fun showMap(latitude: Double, longitude: Double): MapPopup {
        // Set before refreshMap so searchPoi returns early and no POI list is built.
        isSelectionMap = false
        val latLng = LatLng(latitude, longitude)
        // A fresh PoiInfo holding the given point gives the navigation sheet a destination without
        // any geocode.
        poiInfo = PoiInfo()
        poiInfo?.run {
            setUnknown(this, latLng)
        }
        refreshMap(latLng)
        startLocation()
        showPopupWindow()
        return this
    }

    /**
     *   选点
     */
    fun showSelectionLocationByMap(mapSelectionListener: MapSelectionListener): MapPopup {
        // Confirm starts disabled. poiInfo is first filled by the chain of location fix,
        // refreshMap and reverse geocode.
        enableSelection(false)
        this.mapSelectionListener = mapSelectionListener
        isSelectionMap = true
        vPoi.visibility = View.VISIBLE
        //开启定位
        startLocation()
        showPopupWindow()

        return this

    }

    ////////////////////////////////回调//////////////////////////////
    override fun onGetGeoCodeResult(result: GeoCodeResult?) {
    }

    //poi 查找
    override fun onGetReverseGeoCodeResult(result: ReverseGeoCodeResult?) {
        // Both resets run before the null check, so even a null result ends loading and enables
        // confirm. The confirm handler then guards against a null poiInfo.
        showLoading(false)
        enableSelection(true)
        if (result == null) {
            return
        }
        // With an empty or null list, poiInfo keeps its earlier value, such as the placeholder
        // written by a map tap.
        if (!result.poiList.isNullOrEmpty()) { //默认0号位置是 当前位置
            poiInfo = result.poiList[0]
        }

        // Marks the list as geocode results rather than keyword results.
        poiAdapter.isPoiSearch = false
        poiAdapter.setNewInstance(result.poiList)
    }

    //poi 搜索结果
    override fun onGetPoiResult(result: PoiResult?) {
        showLoading(false)
        enableSelection(true)
        // Any other error code falls through, and its allPoi is used as it is.
        if (result == null || result.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
            ToastHelper.info("未找到相关信息")
            poiAdapter.nowSelect = 0
            poiAdapter.setNewInstance(null)
            return
        }
        poiAdapter.isPoiSearch = true
        // The row matching the current poiInfo is highlighted, or none at -1 when it is absent or
        // allPoi is null. A search does not change poiInfo, so confirming without tapping a row
        // sends the place chosen before the search.
        poiAdapter.nowSelect = result.allPoi?.indexOf(poiInfo) ?: -1
        poiAdapter.setNewInstance(result.allPoi)


    }

    override fun onGetPoiDetailResult(result: PoiDetailResult?) {
    }

    override fun onGetPoiDetailResult(result: PoiDetailSearchResult?) {
    }

    override fun onGetPoiIndoorResult(result: PoiIndoorResult?) {
    }


    /**
     * poi 点击的事件回调
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {

        // Hides the keyboard left open by a keyword search.
        KeyboardUtils.hideSoftInput(etSearch)
        if (poiAdapter.isPoiSearch) { //如果是 搜索

        }
        // Whatever list is shown, a tap switches the adapter back to non-search mode.
        poiAdapter.isPoiSearch = false

        // Both the old and new rows are redrawn so only the new one shows as selected. For
        // example, moving from row 0 to row 3 redraws rows 0 and 3.
        if (poiAdapter.nowSelect != position) { //点开的不一样

            val nowSelect = poiAdapter.nowSelect
            poiAdapter.nowSelect = position
            poiAdapter.notifyItemChanged(nowSelect)
            poiAdapter.notifyItemChanged(position)
        }

        // The tapped item becomes what confirm sends and the navigation destination.
        poiInfo = poiAdapter.data[position] //重置 poiInfo
        val latLng = LatLng(
            poiAdapter.data[position].location.latitude,
            poiAdapter.data[position].location.longitude
        )
        // Only move and stamp run, not searchPoi, so the list and its selection stay as they are.
        move(latLng)
        stamp(latLng)

    }

}
