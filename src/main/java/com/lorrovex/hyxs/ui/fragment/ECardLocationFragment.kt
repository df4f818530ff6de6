/*
 * Shows where the selected e-card is on an AMap map, along with its battery level, address and an
 * avatar marker, and lets the user ask for a fresh position or start a timed tracking session. The
 * activity-scoped view model drives it: each change of the current card rebuilds the header
 * controls and fetches the latest location, and updateLocation turns that into a camera move, a
 * marker and address text. The fragment forwards its lifecycle callbacks to the MapView, and the
 * map is created in initView from the bundle saved in onCreate. Marker drawing reads two shared
 * fields, latestLocation and the avatar bitmap, and is redone whenever either one arrives.
 * isLocating, lookupLocating and lookupJob keep locate requests and tracking sessions from
 * overlapping.
 */
package com.lorrovex.hyxs.ui.fragment

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdate
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.blankj.utilcode.util.PhoneUtils
import com.blankj.utilcode.util.TimeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.api.ApiExtension
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.api.ApiServiceAddress
import com.lorrovex.hyxs.api.DataList
import com.lorrovex.hyxs.api.apiRequest
import com.lorrovex.hyxs.databean.ECardMessageLocation
import com.lorrovex.hyxs.databinding.FragmentECardLocationBinding
import com.lorrovex.hyxs.helper.ApiHelper
import com.lorrovex.hyxs.helper.GlideHelper
import com.lorrovex.hyxs.helper.TimeHelper
import com.lorrovex.hyxs.ui.activity.function.ECardFootprintActivity
import com.lorrovex.hyxs.ui.activity.function.ECardManageActivity
import com.lorrovex.hyxs.ui.bases.BaseBindFragment
import com.lorrovex.hyxs.ui.popup.ECardMapFunctionPopup
import de.hdodenhof.circleimageview.CircleImageView
import java.io.File
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class ECardLocationFragment: BaseBindFragment<FragmentECardLocationBinding>() {

    companion object {
        /**
         * Read by lookupLocating as the starting count for its one-second ticks, so a session runs
         * about ten minutes, and also formatted for the first notice.
         */
        private const val LOOKUP_TRACK_TIME = 600 // 追踪时长，单位秒

        /**
         * The bundle stays empty because the fragment reads everything it shows from the shared
         * view model.
         */
        fun newInstance(): ECardLocationFragment {
            val fragment = ECardLocationFragment()
            val bundle = Bundle()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Scoped to the host activity, so when another screen of that activity changes currentECard,
     * the change reaches this fragment.
     */
    private val viewModel: ECardManageActivity.ECardViewModel by activityViewModels()

    /**
     * Kept because the map is created later, in initView, and MapView.onCreate needs the restored
     * state.
     */
    private var cacheSavedInstanceState: Bundle? = null
    private var map: AMap? = null
    /**
     * Stays null until the avatar download is decoded; markers drawn before then have no avatar
     * and are redrawn once it arrives.
     */
    private var studentAvatarBitmapCache: Bitmap? = null
    /**
     * Entries are nullable because addMarker is called through a map reference that may be null.
     */
    private val markers: MutableList<Marker?> = mutableListOf()
    /**
     * setMarker draws nothing while this is null; it is cleared when the footprint screen reports
     * isClean.
     */
    private var latestLocation: ECardMessageLocation? = null
    /**
     * The tracking loop stops as soon as this turns false; the flag is also passed to the popup.
     */
    private var lookupLocating = false
    private var lookupJob: Job? = null
    /**
     * True while a locate command is in flight; it blocks a second single locate, but tracking
     * calls skip the check.
     */
    private var isLocating: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        cacheSavedInstanceState = savedInstanceState
    }

    override fun bindView(inflater: LayoutInflater, container: ViewGroup?): FragmentECardLocationBinding {
        return FragmentECardLocationBinding.inflate(layoutInflater, container, false)
    }

    override fun initView() {
        initMap()
        // Every emitted card, including null, rebuilds the header; loadStudentLocation returns at
        // once when no card is selected.
        viewModel.currentECard.observe(this) {
            updateECardInfo()
            loadStudentLocation()
        }
    }

    override fun initData() {
        super.initData()
        // 缓存一份学生头像
        Glide.with(this)
            .downloadOnly()
            .load("http://image.school-card.example/DataImages/" + student.teaKey + ".jpg")
            .listener(object: RequestListener<File?> {
                // The downloaded file is decoded into the cached bitmap and the marker is rebuilt
                // so it shows the avatar; any exception here is only printed. Returning false
                // leaves Glide's own handling in place.
                override fun onResourceReady(
                    resource: File?,
                    model: Any?,
                    target: Target<File?>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    try {
                        studentAvatarBitmapCache = BitmapFactory.decodeFile(resource?.absolutePath)
                        clearMarker()
                        setMarker()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    return false
                }

                // On failure the cache stays null and markers keep drawing without an avatar.
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<File?>?,
                    isFirstResource: Boolean
                ): Boolean {
                    return false
                }
            })
            .preload()
    }

    private fun initMap() {
        // The MapView must receive onCreate before its map is read.
        viewBinding.mapView.onCreate(cacheSavedInstanceState)
        map = viewBinding.mapView.map
        map?.apply {
            mapType = AMap.MAP_TYPE_NORMAL
            uiSettings?.apply {
                isRotateGesturesEnabled = false
                isTiltGesturesEnabled = false
                isZoomControlsEnabled = false
                isCompassEnabled = false
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Each forwarded MapView call is wrapped, so an exception from the map view is swallowed
        // here instead of propagating.
        try {
            viewBinding.mapView.onResume()
        } catch (_: Exception) {
        }
    }

    override fun onPause() {
        super.onPause()
        try {
            viewBinding.mapView.onPause()
        } catch (_: Exception) {
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        try {
            viewBinding.mapView.onSaveInstanceState(outState)
        } catch (_: Exception) {
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            viewBinding.mapView.onDestroy()
        } catch (_: Exception) {
        }
    }

    private fun updateECardInfo() {
        val eCard = viewModel.currentECard.value

        // With no card, the control panel is hidden and none of the listeners below are attached.
        if (eCard == null) {
            viewBinding.vControl.visibility = View.GONE
            return
        }

        viewBinding.apply {
            vControl.visibility = View.VISIBLE
            // The listeners are attached again for each card and capture eCard, so, for example,
            // the call button dials that card's SIM.
            GlideHelper.loadUser(student.teaKey, ivAvatar, true, GlideHelper.LoadType.CIRCLE)
            tvName.text = buildString {
                append(eCard.name)
                append(" (${student.teaName})")
            }
            val batteryObj = eCard.batteryObj
            // A missing or non-numeric value becomes -1, which shows as "-"; for example "85"
            // shows as "85% " followed by the time since the battery report.
            val battery = batteryObj?.battery?.toIntOrNull() ?: -1 // 电池电量
            vBattery.setChargeLevel(battery)
            tvBattery.text = buildString {
                append(if (battery < 0) "-" else battery)
                append("% ")
                // Any exception while formatting the battery time leaves that suffix empty.
                append(runCatching {
                    TimeUtils.getFriendlyTimeSpanByNow(batteryObj?.time, TimeUtils.getSafeDateFormat("yyyy-MM-dd HH:mm:ss"))
                }.let { if (it.isFailure) "" else it.getOrNull() })
            }
            // 点击查看更多
            vMoreFunction.setOnClickListener {
                // The popup receives the tracking flag; its result starts either tracking or a
                // single locate.
                ECardMapFunctionPopup(this@ECardLocationFragment).show(
                    vMoreFunction, lookupLocating) { result ->
                        when (result) {
                            ECardMapFunctionPopup.FUNCTION_TRACK -> { // 追踪
                                lookupLocating()
                            }
                            ECardMapFunctionPopup.FUNCTION_IMMEDIATE_LOCATION -> {
                                immediateLocation(false)
                            }
                        }
                    }
            }
            // 切换地图类型
            vMapType.setOnClickListener {
                map?.apply {
                    // Toggles between normal and satellite and swaps the icon to match the new
                    // type.
                    if(mapType == AMap.MAP_TYPE_NORMAL) {
                        mapType = AMap.MAP_TYPE_SATELLITE
                        ivMapType.setImageResource(R.mipmap.icon_ecard_map_satellite)
                    } else {
                        mapType = AMap.MAP_TYPE_NORMAL
                        ivMapType.setImageResource(R.mipmap.icon_ecard_map_normal)
                    }
                }
            }
            // 增加缩放大小
            vMapSizeInc.setOnClickListener {
                map?.moveCamera(CameraUpdateFactory.zoomIn())
            }
            // 减小缩放大小
            vMapSizeDec.setOnClickListener {
                map?.moveCamera(CameraUpdateFactory.zoomOut())
            }
            // 拨打电话
            ivCall.setOnClickListener {
                PhoneUtils.dial(eCard.sim)
            }
            // 立即定位
            vRefresh.setOnClickListener {
                immediateLocation(false)
            }
            // 轨迹
            vFootprint.setOnClickListener {
                this@ECardLocationFragment.startActivity(ECardFootprintActivity::class) { result ->
                    if(result.resultCode == Activity.RESULT_OK) {
                        // 仅仅更新地图轨迹
                        val intent = result.data
                        // An isClean result wipes the stored location, the marker and both texts.
                        // Otherwise the returned location is wrapped as a one-item list response,
                        // so updateLocation handles it like a server reply.
                        val isClean = intent?.getBooleanExtra("isClean", false) ?: false
                        if (isClean) {
                            latestLocation = null
                            clearMarker()
                            viewBinding.tvLocation.setText("未获取到最新地址", true)
                            viewBinding.tvLocationTime.text = ""
                            return@startActivity
                        }
                        val data = intent?.getParcelableExtra<ECardMessageLocation>("data")
                        if (data == null) {
                            toastInfo("位置数据解析失败")
                            return@startActivity
                        }
                        // 模拟一下响应
                        val response = DataList(list = listOf(data))
                        updateLocation(ApiHelper.getMsaResponseByData(response))
                    }
                }
            }
        }
    }

    private fun loadStudentLocation() {
        val eCard = viewModel.currentECard.value ?: return
        // Uses the same endpoint and parameters as the locate command in immediateLocation; only
        // the fourth value differs. The notice is cleared on both load end and finish.
        lifecycleScope.apiRequest<ApiResponse<DataList<ECardMessageLocation>>>({
            onStart {
                updateNoticeMessage("加载位置信息中")
            }
            onSuccess {
                updateLocation(it)
            }
            onLoadEnd {
                updateNoticeMessage()
            }
            onFailed {
                toastInfo("获取位置失败${it?.let { e -> ": ${ApiExtension.getExceptionMessage(e, this@ECardLocationFragment)}" }}")
            }
            onFinish {
                updateNoticeMessage()
            }
        }, ApiServiceAddress.ECard.GET_ECARD_MESSAGE, arrayOf(student.relKey, baseBindActivity.function.moduleKey, eCard.imei, "2", "", "", 0, 1), ApiExtension.apiService)
    }

    /**
     * 定时追踪学生位置
     */
    private fun lookupLocating() {
        // Refuses to start while a session is flagged or its job is still active.
        if (lookupLocating || lookupJob?.isActive == true) {
            toastInfo("当前正在实时追踪中")
            return
        }
        updateNoticeMessage("正在追踪: ${TimeHelper.secTimeDuration(LOOKUP_TRACK_TIME)}")
        lookupLocating = true
        // The coroutine runs in lifecycleScope and is cancelled with the fragment. Trace:
        // countDown starts at 600; each pass waits 1000 ms, subtracts one and rewrites the notice,
        // so after 600 passes it hits 0 and the loop ends. The locate command is sent only once,
        // at the start.
        lookupJob = lifecycleScope.launch {
            // Passing true bypasses the isLocating guard, so tracking can start even while a
            // single locate is pending.
            immediateLocation(true) // 首次立即开始追踪
            var countDown = LOOKUP_TRACK_TIME
            while (true) {
                // The loop ends on cancellation, when the flag is cleared, or when the countdown
                // runs out.
                if (isActive.not() || lookupLocating.not() || countDown <= 0) {
                    break
                }
                delay(1000)
                countDown--
                updateNoticeMessage("正在追踪: ${TimeHelper.secTimeDuration(countDown)}")
            }
        }.apply {
            // Runs after both normal completion and cancellation, and resets both fields so a new
            // session can start.
            invokeOnCompletion {
                updateNoticeMessage()
                lookupLocating = false
                lookupJob = null
            }
        }
    }

    /**
     * 刷新学生位置
     * @param isRealtimeLookup 是否为实时定位监听，false 为单次定位
     */
    private fun immediateLocation(isRealtimeLookup: Boolean) {
        // A single locate is rejected while another is in flight; tracking calls skip this check.
        if (isLocating && isRealtimeLookup.not()) {
            toastInfo("当前正在定位中")
            return
        }
        isLocating = true

        val eCard = viewModel.currentECard.value
        if (eCard == null) {
            toastInfo("未获取到校牌信息")
            isLocating = false
            return
       }
        var ecardMessageRequest = ApiServiceAddress.ECard.GET_ECARD_MESSAGE
        val params = arrayOf<Any?>(student.relKey,baseBindActivity.function.moduleKey, eCard.imei, "201","","",0,1)
        // 发送位置指令
        lifecycleScope.apiRequest<ApiResponse<DataList<ECardMessageLocation>>>({
            onStart {
                isLocating = true
                updateNoticeMessage("正在发送定位指令")
            }
            onSuccess {
                // 延时一段时间后再次获取最新位置
                val qs = it.errorParseInt()
                when (qs) {
                    0 -> {
                        // Launched straight in lifecycleScope rather than inside lookupJob, so
                        // stopping tracking does not cancel a pending fetch.
                        lifecycleScope.launch {
                            delay(5000)
                            loadStudentLocation()
                        }
                    }
                    else ->  {
                        toastInfo("校牌定位异常[$qs]：${it.errorMessage}")
                    }
                }
            }
            onFailed {
                val errorMessage = "定位失败${it?.let { e -> ": ${ApiExtension.getExceptionMessage(e, this@ECardLocationFragment)}" }}"
                // During tracking and on a single locate, a failure only produces a toast.
                toastInfo(errorMessage)
            }
            // Clearing the notice here also hides the tracking countdown until the next tick
            // writes it again.
            onFinish {
                isLocating = false
                updateNoticeMessage()
            }
        }, ecardMessageRequest, params, ApiExtension.apiService)
    }

    /**
     * 更新位置信息
     */
    private fun updateLocation(response: ApiResponse<DataList<ECardMessageLocation>>) {
        // Only the first element is used; an empty list shows a toast and leaves the previous
        // location and marker in place.
        val location = response.data.list.getOrNull(0)
        if (location == null) {
            toastInfo("解析位置失败")
            return
        }
        latestLocation = location
        latestLocation?.apply {
            // 将搜索位置移动至中心
            val latLng = LatLng(latDouble, lonDouble)
            // Centres the map on the point at zoom level 18.
            val cameraUpdate: CameraUpdate = CameraUpdateFactory.newCameraPosition(CameraPosition.fromLatLngZoom(latLng, 18f))
            map?.moveCamera(cameraUpdate)
        }
        // Clearing first keeps at most one location marker on the map.
        clearMarker()
        setMarker()

        viewBinding.apply {
            tvLocation.setText(response.data.list.getOrNull(0)?.address?:"未获取到最新地址", true)
            tvLocationTime.text = runCatching {
                // This parser expects slash-separated dates, while the battery time uses dashes; a
                // failure leaves the text empty.
                TimeUtils.getFriendlyTimeSpanByNow(response.data.list.getOrNull(0)?.time, TimeUtils.getSafeDateFormat("yyyy/MM/dd HH:mm:ss")) ?: ""
            }.let { if (it.isFailure) "" else it.getOrNull() }
        }
    }

    /**
     * 清除所有标记信息
     */
    private fun clearMarker() {
        // Removes each marker from the map, then empties the list so stale references are not
        // removed twice.
        markers.forEach {
            it?.remove()
        }
        markers.clear()
    }

    /**
     * 设置marker
     */
    private fun setMarker() {
        // Nothing is drawn until a location exists.
        val location = latestLocation ?: return
        location.apply {
            val latLng = LatLng(latDouble, lonDouble)
            val markerOption = MarkerOptions()
            markerOption.position(latLng)
            markerOption.title(time).snippet(address)
            markerOption.draggable(false) // 设置Marker不可拖动
            // The icon is inflated from the layout on every call and uses the cached avatar; a
            // null bitmap leaves the image view empty.
            markerOption.icon(BitmapDescriptorFactory.fromView(LayoutInflater.from(requireContext()).inflate(R.layout.view_ecard_lacation_marker, null, false).also {
                it.findViewById<CircleImageView>(R.id.iv_avatar).setImageBitmap(studentAvatarBitmapCache)
            }))
            // When map is null this appends null, which clearMarker skips.
            markers += map?.addMarker(markerOption)
        }
    }

    /**
     * 更新提示信息
     */
    private fun updateNoticeMessage(message: String = "") {
        viewBinding.apply {
            // A blank message hides the bar; the default empty string is how callers clear it.
            vMessage.visibility = if (message.isNotBlank()) View.VISIBLE else View.GONE
            tvMessage.text = message
        }
    }
}
