/*
 * Shows the selected e-card device's latest position on an AMap map view, with a marker drawn from
 * the student's avatar. The map is created from the state saved in onCreate, and the map view
 * receives the fragment's lifecycle calls. Each change of the activity-shared selectedDevice
 * rebuilds the control panel and requests one location. Every response goes through applyLocation,
 * which stores lastLocation, moves the camera and redraws the single marker. Tracking runs a
 * 600-second countdown coroutine alongside a chain of silent locate calls that goes on while
 * tracking stays true; ConfirmPopupListener starts it or stops it.
 */
package com.lorrovex.app.ui.fragment

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.PhoneUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.api.DataList
import com.lorrovex.hyxs.api.ECardApi
import com.lorrovex.hyxs.api.apiRequest
import com.lorrovex.hyxs.databean.ECardDevice
import com.lorrovex.hyxs.databean.ECardMessageLocation
import com.lorrovex.hyxs.helper.DateHelper
import com.lorrovex.hyxs.helper.GlideHelper
import com.lorrovex.hyxs.ui.activity.function.ECardFootprintActivity
import com.lorrovex.hyxs.ui.activity.function.ECardInfoActivity
import com.lorrovex.hyxs.ui.activity.function.ECardManageActivity
import com.lorrovex.hyxs.ui.bases.BaseBindFragment
import com.lorrovex.hyxs.ui.popup.ConfirmPopup
import com.lorrovex.hyxs.ui.popup.MoreMenuPopup
import com.lorrovex.hyxs.databinding.FragmentECardLocationBinding
import de.hdodenhof.circleimageview.CircleImageView
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import navigation.MapNavigator
import java.io.File
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

// 实时定位
// 活动轨迹
class ECardLocationFragment : BaseBindFragment<FragmentECardLocationBinding>() {

    /**
     * Returns a fragment with an empty arguments bundle attached.
     */
    companion object {
        fun newInstance(): ECardLocationFragment {
            return ECardLocationFragment().apply { arguments = Bundle() }
        }
    }

    /**
     * Scoped to the hosting activity, so the device selected there is the one shown and located
     * here.
     */
    private val viewModel by activityViewModels<ECardManageActivity.ECardViewModel>()

    /**
     * 保存实例时的状态
     */
    private var savedState: Bundle? = null
    /**
     * Stays null until initMap runs; every use goes through a safe call.
     */
    private var aMap: AMap? = null
    /**
     * Null until the Glide download decodes; addMarker then gives the marker view a null bitmap.
     */
    private var avatarBitmap: Bitmap? = null
    /**
     * Markers currently on the map; entries can be null because aMap?.addMarker yields null when
     * the map is missing.
     */
    private val markers = arrayListOf<Marker?>()

    /**
     * 最后的定位数据
     */
    private var lastLocation: ECardMessageLocation? = null

    /**
     * 是否定位中
     */
    private var locating = false

    /**
     * 是否追踪定位
     */
    internal var tracking = false
    /**
     * Set by startTracking and cleared by its completion handler; ConfirmPopupListener cancels it
     * to stop tracking.
     */
    internal var trackingJob: Job? = null

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentECardLocationBinding {
        return FragmentECardLocationBinding.inflate(layoutInflater, container, false)
    }

    /**
     * Kept because the map view's own onCreate is called later, in initMap, and needs this bundle.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        /**
         * 先保存实例的状态
         */
        savedState = savedInstanceState
    }

    /**
     * Exceptions from the binding or the map view are swallowed so teardown always finishes.
     */
    override fun onDestroy() {
        super.onDestroy()
        // 退出时销毁地图
        try {
            viewBinding.mapView.onDestroy()
        } catch (e: Exception) {
        }
    }

    override fun onPause() {
        super.onPause()
        // 暂停地图的绘制
        try {
            viewBinding.mapView.onPause()
        } catch (e: Exception) {
        }
    }

    override fun onResume() {
        super.onResume()
        // 重新绘制加载地图
        try {
            viewBinding.mapView.onResume()
        } catch (e: Exception) {
        }
    }

    /**
     * Lets the map view store its state, which comes back through savedState when the fragment is
     * recreated.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        try {
            viewBinding.mapView.onSaveInstanceState(outState)
        } catch (e: Exception) {
        }
    }

    /**
     * Preloads the avatar as a file and redraws the marker once it decodes; a failed load leaves
     * avatarBitmap null and the marker keeps whatever icon it had.
     */
    override fun loadData() {
        super.loadData()
        // 加载头像用于地图标记
        Glide.with(this).asFile()
            .load("https://image.example/DataImages/${student.teaKey}.jpg")
            .listener(object : RequestListener<File> {
                override fun onResourceReady(
                    resource: File,
                    model: Any,
                    target: Target<File>,
                    dataSource: DataSource,
                    isFirstResource: Boolean,
                ): Boolean {
                    try {
                        avatarBitmap = BitmapFactory.decodeFile(resource.absolutePath)
                        // Removing the old marker first keeps just one marker on the map.
                        clearMarkers()
                        addMarker()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // Returning false lets Glide go on with its normal handling of the result.
                    return false
                }

                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<File>,
                    isFirstResource: Boolean,
                ): Boolean {
                    return false
                }
            })
            .preload()
    }

    override fun initViews() {
        initMap()

        // The fragment is the lifecycle owner; every new device value refreshes the controls and
        // re-requests the location.
        viewModel.selectedDevice.observe(this) {
            updateControls()
            // 移动到当前位置
            fetchLocation()
        }
    }

    /**
     * 清除地图标记
     */
    private fun clearMarkers() {
        markers.forEach { it?.remove() }
        markers.clear()
    }
    // 初始化地图
    private fun initMap() {
        // Must run before the map is read, or the map view is not yet initialised.
        viewBinding.mapView.onCreate(savedState)
        aMap = viewBinding.mapView.map
        aMap?.mapType = AMap.MAP_TYPE_NORMAL
        aMap?.uiSettings?.apply {
            // Rotation, tilt, zoom buttons and compass are disabled; zoom is driven by the panel's
            // own buttons.
            isRotateGesturesEnabled = false
            isTiltGesturesEnabled = false
            isZoomControlsEnabled = false
            isCompassEnabled = false
        }
    }

    /**
     * 加载校牌最新位置
     */
    private fun fetchLocation() {
        // With no device selected nothing is requested.
        val ecDevice = viewModel.selectedDevice.value ?: return
        // Same history request as locate, but with "2" where locate passes "201", and with visible
        // loading text.
        lifecycleScope.apiRequest<ApiResponse<DataList<ECardMessageLocation>>>(
            ECardApi.getCardHistoryRequest(),
            student.relKey,
            bindActivity.function.moduleKey,
            ecDevice.imei,
            "2",
            "",
            "",
            0,
            1
        ) {
            onStart {
                showMessage("加载位置中...")
            }
            // onParams receives the parsed response, and that is where the map and texts are
            // updated.
            onParams {
                applyLocation(it)
            }
            onSuccess { message, _ ->
                showWarningToast(message)
            }
            onError { code, error ->
                showErrorWithCode(code, error)
            }
            onFinally {
                // An empty message hides the status bar again.
                showMessage("")
            }
        }
    }

    /**
     * 一定时间范围内实时定位
     */
    internal fun startTracking() {
        // Refuses a second start while the flag is set or an earlier job is still active.
        if (tracking || trackingJob?.isActive == true) {
            showWarningToast("当前正在实时追踪中")
            return
        }
        // The countdown starts at 600 seconds; after one tick the bar shows formatDuration(599).
        showMessage("正在追踪: ${DateHelper.formatDuration(600)}")
        tracking = true
        val job = lifecycleScope.launch {
            // Starts the silent locate chain, which re-requests from its own onFinally for as long
            // as tracking is true.
            locate(true)
            var trackTimeout = 600
            // Ends when the counter reaches 0, when tracking is set false, or when the job is
            // cancelled.
            while (isActive && tracking && trackTimeout > 0) {
                delay(1000L)
                trackTimeout--
                showMessage("正在追踪: ${DateHelper.formatDuration(trackTimeout)}")
            }
        }
        // Runs on normal end and on cancellation, so the next startTracking is allowed again
        // either way.
        job.invokeOnCompletion {
            showMessage("")
            tracking = false
            trackingJob = null
        }
        trackingJob = job
    }

    /**
     * 定位校牌，实时追踪中的定位不提示信息
     */
    private fun locate(isRealtimeLookup: Boolean) {
        // Realtime calls skip the busy guard so the tracking chain never blocks itself.
        if (locating && !isRealtimeLookup) {
            showWarningToast("当前正在定位中")
            return
        }
        locating = true
        val ecDevice = viewModel.selectedDevice.value
        if (ecDevice == null) {
            showWarningToast("未获取到校牌信息")
            locating = false
            return
        }
        // Uses "201" where fetchLocation uses "2"; every other argument is the same.
        lifecycleScope.apiRequest<ApiResponse<DataList<ECardMessageLocation>>>(
            ECardApi.getCardHistoryRequest(),
            student.relKey,
            bindActivity.function.moduleKey,
            ecDevice.imei,
            "201",
            "",
            "",
            0,
            1
        ) {
            onStart {
                // Status text and toasts are shown only for manual lookups; tracking stays silent.
                if (!isRealtimeLookup) showMessage("正在定位中...")
            }
            onParams {
                applyLocation(it)
                if (!isRealtimeLookup) showToast(it.message)
            }
            onSuccess { message, _ ->
                if (!isRealtimeLookup) showWarningToast(message)
            }
            onError { code, error ->
                if (!isRealtimeLookup) showErrorWithCode(code, error)
            }
            onFinally {
                // While tracking, each finished request starts the next one right away; once
                // tracking is false the chain ends at this point.
                if (!tracking) showMessage("") else locate(true)
                locating = false
            }
        }
    }

    /**
     * 添加地图标记
     */
    private fun addMarker() {
        // With no location yet there is nothing to place.
        if (lastLocation == null) return

        val latLng = LatLng(lastLocation!!.getLatDouble(), lastLocation!!.getLonDouble())
        val markerOptions = MarkerOptions()
        markerOptions.position(latLng)
            .title(lastLocation!!.time)
            .snippet(lastLocation!!.address)
            .draggable(false)

        // The avatar layout is inflated off-screen and turned into the marker icon with
        // BitmapDescriptorFactory.fromView.
        val customView: View = LayoutInflater.from(requireContext()).inflate(
            R.layout.dashboard_estate_user_avatar, null, false
        )
        customView.findViewById<CircleImageView>(R.id.leftIcon).setImageBitmap(avatarBitmap)
        val bitmapDescriptor = BitmapDescriptorFactory.fromView(customView)
        markerOptions.icon(bitmapDescriptor)

        val marker = aMap?.addMarker(markerOptions)

        // The result is stored even if null so clearMarkers can go through every entry.
        markers.add(marker)
    }

    /**
     * 更新UI控件，包括电池信息等
     */
    private fun updateControls() {
        val ecDevice = viewModel.selectedDevice.value
        // With no selected device the whole control panel is hidden and nothing else is bound.
        if (ecDevice == null) return viewBinding.vControl.setVisibility(View.GONE)
        val binding = viewBinding
        binding.vControl.setVisibility(View.VISIBLE)
        GlideHelper.loadAvatar(
            student.teaKey, binding.ivAvatar,
            applySrcImage = true,
            transformType = GlideHelper.TransformType.CIRCLE
        )
        binding.tvName.setText("${ecDevice.name} (${student.teaName})")
        val ecBattery = ecDevice.batteryObj
        // A missing or non-numeric battery value becomes -1 and is shown as "-%"; "85" becomes 85
        // and is shown as "85%".
        val batteryLevel = ecBattery?.battery?.toIntOrNull() ?: -1
        binding.vBattery.setChargeLevel(batteryLevel)
        // The battery time uses a dash date pattern; if it cannot be parsed, only the percentage
        // is shown.
        binding.tvBattery.setText("${if (batteryLevel < 0) "-" else batteryLevel}% ${runCatching { TimeUtils.getFriendlyTimeSpanByNow(ecDevice.batteryObj?.time, TimeUtils.getSafeDateFormat("yyyy-MM-dd HH:mm:ss")) }.getOrDefault("")}")
        binding.vMoreFunction.setOnClickListener {
            // 显示快捷选项
            MoreMenuPopup(this).showAtAnchor(binding.vMoreFunction, tracking) { menu ->
                when (menu) {
                    MoreMenuPopup.MenuItem.WARN -> {
                        startActivity(ECardInfoActivity::class) {
                            putExtra("extra_ecard_device", ecDevice)
                            putExtra("ec_function", bindActivity.function)
                        }
                    }
                    MoreMenuPopup.MenuItem.LOOKUP -> {
                        // The title asks to stop or to start; the explanatory text is added only
                        // when starting.
                        val popup = ConfirmPopup(this)
                            .setTitleText(if (tracking) "停止追踪？" else "开始追踪？")
                        if (!tracking) {
                            popup.setContent("开启实时追踪后，将会连续定位启明电子小排10分钟。")
                        }
                        popup.setConfirmListener(ConfirmPopupListener(this@ECardLocationFragment)).showConfirm()
                    }
                    MoreMenuPopup.MenuItem.NAV_AMAP -> {
                        // Navigation uses the last stored location; with none, only a warning is
                        // shown.
                        lastLocation?.let {
                            if (!MapNavigator.openAmap(it.getLatDouble(), it.getLonDouble(), true)) {
                                showWarningToast("打开高德地图失败")
                            }
                        } ?: showWarningToast("未获取到校牌位置")
                    }
                    MoreMenuPopup.MenuItem.NAV_BAIDU -> {
                        lastLocation?.let {
                            if (!MapNavigator.openBaidu(it.getLatDouble(), it.getLonDouble(), true)) {
                                showWarningToast("打开百度地图失败")
                            }
                        } ?: showWarningToast("未获取到校牌位置")
                    }
                }
            }
        }
        // Switches between normal and satellite map types and updates the button icon to match.
        binding.vMapType.setOnClickListener {
            aMap?.let {
                if (it.mapType == AMap.MAP_TYPE_NORMAL) {
                    it.mapType = AMap.MAP_TYPE_SATELLITE
                    binding.ivMapType.setImageResource(R.mipmap.ic_btn_map_satellite)
                } else {
                    it.mapType = AMap.MAP_TYPE_NORMAL
                    binding.ivMapType.setImageResource(R.mipmap.ic_btn_map_normal)
                }
            }
        }
        binding.vMapSizeInc.setOnClickListener {
            aMap?.moveCamera(CameraUpdateFactory.zoomIn())
        }
        binding.vMapSizeDec.setOnClickListener {
            aMap?.moveCamera(CameraUpdateFactory.zoomOut())
        }
        binding.ivCall.setOnClickListener {
            // Dials the SIM number of the device that was bound when this listener was set.
            PhoneUtils.dial(ecDevice.sim)
        }
        binding.vRefresh.setOnClickListener {
            // A manual lookup: it shows messages and toasts and is blocked while another manual
            // lookup is running.
            locate(isRealtimeLookup = false)
        }
        binding.vFootprint.setOnClickListener {
            // 打开足迹列表
            startActivity(ECardFootprintActivity::class) {
                // The footprint screen gets the same device and function extras as the info
                // screen.
                putExtra("extra_ecard_device", ecDevice)
                putExtra("ec_function", bindActivity.function)
            }
        }
    }

    /**
     * 解析并显示定位数据
     */
    private fun applyLocation(response: ApiResponse<DataList<ECardMessageLocation>>) {
        // 最后一次位置信息
        lastLocation =
            ((response.data as DataList<ECardMessageLocation>).list).getOrNull(0) ?: kotlin.run {
                // An empty list shows a warning and returns before the assignment, so the previous
                // lastLocation and the map stay as they were.
                showWarningToast("解析位置失败")
                return
            }
        // The camera centres on the point at zoom 18, with no tilt and no bearing.
        val location = LatLng(lastLocation!!.getLatDouble(), lastLocation!!.getLonDouble())
        val cameraUpdate = CameraUpdateFactory.newCameraPosition(
            CameraPosition(location, 18f, 0f, 0f)
        )
        aMap?.moveCamera(cameraUpdate)
        clearMarkers()
        addMarker()
        // Shows the first entry's address, or a fallback text when it is null.
        viewBinding.tvLocation.setText(
            (response.data as DataList<ECardMessageLocation>).list.getOrNull(
                0
            )?.address
                ?: "未获取到最新地址", true
        )
        // Unlike the battery time, this parses a slash date pattern; a failure leaves the text
        // empty.
        viewBinding.tvLocationTime.setText(
            runCatching {
                TimeUtils.getFriendlyTimeSpanByNow(
                    (response.data as DataList<ECardMessageLocation>).list.getOrNull(0)?.time,
                    TimeUtils.getSafeDateFormat("yyyy/MM/dd HH:mm:ss")
                ) ?: ""
            }.getOrDefault("")
        )
    }

    /**
     * 显示地图的一些信息 如定位、刷新等状态
     */
    private fun showMessage(message: String) {
        // A blank message hides the bar, which is how callers clear it with showMessage("").
        viewBinding.vMessage.setVisibility(if (message.isNotBlank()) View.VISIBLE else View.GONE)
        viewBinding.tvMessage.setText(message)
    }


}

/**
 * A Function0 that supplies the hosting activity's default view model factory when invoked.
 */
class ActivityViewModelFactoryProvider(
    private val fragment: Fragment
) : Function0<ViewModelProvider.Factory> {
    /**
     * requireActivity throws if the fragment is not attached at call time.
     */
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}

// Stops the running tracking job when confirmed while tracking, otherwise starts tracking.
class ConfirmPopupListener internal constructor(
    private val fragment: ECardLocationFragment
) : ConfirmPopup.OnConfirmListener {
    override fun onConfirm() {
        if (fragment.tracking) {
            fragment.tracking = false
            // Clearing the flag first makes the in-flight locate stop chaining, and cancelling the
            // job ends the countdown and runs its reset handler.
            fragment.trackingJob?.cancel()
        } else {
            fragment.startTracking()
        }
    }

    /**
     * Dismissing the popup leaves tracking as it is.
     */
    override fun onCancel() = Unit
}
