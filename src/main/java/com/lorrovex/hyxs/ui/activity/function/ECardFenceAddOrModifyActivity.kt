/*
 * Lets the user create or edit a geofence for one device on an AMap map and submit it to the
 * server. shouldInit takes the required device and an optional existing fence from the intent.
 * initView wires the controls and the map. initData then either redraws the stored fence and
 * centres the camera on it, or locates the user. Map clicks go through onMapPointPicked to
 * drawCircle, drawRectangle or drawPolygon, chosen by fenceShape. Those methods keep the marker,
 * circle, polyline and polygon fields as the drawing state, and saveFence reads that state back
 * into coordinate strings, validates them and sends the request.
 */
package com.lorrovex.hyxs.ui.activity.function

import android.animation.Animator
import android.animation.ObjectAnimator
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.animation.addListener
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.Circle
import com.amap.api.maps.model.CircleOptions
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.Polygon
import com.amap.api.maps.model.PolygonOptions
import com.amap.api.maps.model.Polyline
import com.amap.api.maps.model.PolylineOptions
import com.amap.api.services.core.PoiItemV2
import com.amap.api.services.poisearch.PoiResultV2
import com.amap.api.services.poisearch.PoiSearchV2
import com.blankj.utilcode.util.KeyboardUtils
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.api.RequestCallbacks
import com.lorrovex.hyxs.api.ECardApi
import com.lorrovex.hyxs.api.apiRequest
import com.lorrovex.hyxs.databean.ECardDevice
import com.lorrovex.hyxs.databean.ECardFence
import com.lorrovex.hyxs.databean.ECardFence.FenceDirection
import com.lorrovex.hyxs.databean.ECardFence.FenceShape
import com.lorrovex.hyxs.ui.bases.BaseBindActivity
import com.lorrovex.hyxs.ui.dialog.StringListDialog
import com.lorrovex.hyxs.ui.popup.ConfirmPopup
import com.lorrovex.hyxs.ui.popup.PoiResultPopup
import com.lorrovex.hyxs.databinding.ActivityECardFenceAddOrModifyBinding

/**
 * Save and delete both end with setResult(RESULT_OK) and finish, so the caller only gets RESULT_OK
 * after the server has handled the change.
 */
class ECardFenceAddOrModifyActivity : BaseBindActivity<ActivityECardFenceAddOrModifyBinding>() {

    /**
     * Assigned in shouldInit before it returns super.shouldInit(), so every later method can read
     * it.
     */
    private lateinit var eCardDevice: ECardDevice
    /**
     * A null value means add mode; a non-null value means edit mode and supplies the key sent on
     * save and delete.
     */
    private var eCardFence: ECardFence? = null
    /**
     * Read from the intent and defaults to -1 when the extra is absent.
     */
    private var fencePosition: Int = -1

    /**
     * Gives false, with an error toast, when the device extra is missing; only a present device
     * lets the base init continue.
     */
    override fun shouldInit(): Boolean {
        val device = intent?.getParcelableExtra<ECardDevice>("extra_ecard_device")
        eCardFence = intent?.getParcelableExtra("extra_fence_data")
        fencePosition = intent?.getIntExtra("extra_fence_position", -1) ?: -1
        if (device != null) {
            eCardDevice = device
            return super.shouldInit()
        }
        showErrorToast("数据异常")
        return false
    }

    /**
     * In edit mode this fills the form from the fence, redraws its shape and moves the camera to
     * it; in add mode it starts a one-shot location fix instead.
     */
    override fun initData() {
        super.initData()
        eCardFence?.let {
            viewBinding.etName.setText(it.fenceName)
            // The radius is set before any drawing, so drawCircle below reads this value when it
            // creates the circle.
            viewBinding.etRadius.setText(it.radius.toString())

            // The list is refilled in place because timePeriods is a val that refreshViews and
            // saveFence both read.
            timePeriods.clear()
            timePeriods.addAll(it.timeperiod)

            fenceType = FenceDirection.fromId(it.type)
            fenceShape = FenceShape.fromId(it.fenceShape)

            try {
                when (fenceShape) {
                    FenceShape.NONE -> {}
                    FenceShape.CIRCULAR -> {
                        // Points that cannot be parsed are dropped, so only the first valid point
                        // becomes the centre.
                        parseGpsPointToLatLng(it.gps).let { list ->
                            if (list.isNotEmpty()) {
                                drawCircle(list[0])
                            }
                        }
                    }

                    FenceShape.RECTANGLE -> {
                        // Only a four-point list is redrawn. drawRectangle builds its corners in
                        // the order start, mixed, opposite, mixed, so list[0] and list[2] are
                        // opposite corners. The first call places the start marker and the second
                        // call builds the rectangle.
                        parseGpsPointToLatLng(it.gps).let { list ->
                            if (list.size == 4) {
                                drawRectangle(list[0])
                                drawRectangle(list[2])
                            }
                        }
                    }

                    // Each stored vertex is fed to drawPolygon in turn, exactly as if the user had
                    // clicked the points one by one.
                    FenceShape.POLYGON -> {
                        parseGpsPointToLatLng(it.gps).forEach { point ->
                            drawPolygon(point)
                        }
                    }
                }
                // The camera centres on the middle of the bounding box of the raw points at zoom
                // 17. For example, latitudes 30.0 and 30.2 give a centre latitude of 30.1.
                aMap?.moveCamera(CameraUpdateFactory.newCameraPosition(
                        CameraPosition(LatLng(
                                (it.gps.maxOf { point -> point.lat.toDouble() } + it.gps.minOf { point -> point.lat.toDouble() }) / 2,
                                (it.gps.maxOf { point -> point.lon.toDouble() } + it.gps.minOf { point -> point.lon.toDouble() }) / 2),
                                17f, 0f, 0f)))
            } catch (e: Exception) {
                e.printStackTrace()
                showErrorToast("围栏坐标数据异常")
            }
        } ?: run {
            startLocation()
        }
        // Runs in both modes and also normalises a radius of "0" to "100".
        refreshViews()
        showInfoToast("在地图上进行点击设置电子围栏")
    }

    /**
     * The title, the visibility of the delete icon and the submit text all depend on whether an
     * existing fence was passed in.
     */
    override fun initView() {
        title = if (eCardFence == null) "新增围栏" else "编辑围栏"

        viewBinding.ivDelete.visibility = if (eCardFence == null) View.GONE else View.VISIBLE
        viewBinding.ivDelete.setOnClickListener { confirmDelete() }
        viewBinding.tvTimePeriod.setOnClickListener { onTimePeriodClick() }
        viewBinding.tvType.setOnClickListener { onFenceTypeClick() }
        viewBinding.tvShape.setOnClickListener { onShapeClick() }

        viewBinding.vControl.setOnClickListener { onControlToggleClick() }
        viewBinding.etSearch.setOnEditorActionListener { _, actionId, _ -> onSearchEditorAction(actionId) }
        viewBinding.tvSearch.setOnClickListener { onSearchClick() }
        viewBinding.vLocation.setOnClickListener { onLocateClick() }
        viewBinding.vMapSizeInc.setOnClickListener { onZoomInClick() }
        viewBinding.vMapSizeDec.setOnClickListener { onZoomOutClick() }
        viewBinding.vFenceUndo.setOnClickListener { onUndoClick() }

        viewBinding.etRadius.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            // Every edit redraws the circle radius. drawCircle() with no point does nothing until
            // a circle exists, so typing before the first click has no visible effect.
            override fun afterTextChanged(s: Editable) {
                drawCircle()
            }
        })

        viewBinding.tvSubmit.let {
            it.text = if (eCardFence == null) "添加围栏" else "修改围栏"
            it.setOnClickListener { onSaveClick() }
        }

        // initMap is where aMap is set, and every draw method needs it; without it they only toast
        // a map error.
        initMap()
        KeyboardUtils.registerSoftInputChangedListener(this) { keyboardHeight -> onKeyboardChanged(keyboardHeight) }
    }

    override fun createViewBinding(): ActivityECardFenceAddOrModifyBinding {
        return ActivityECardFenceAddOrModifyBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Kept for initMap, which passes it to mapView.onCreate so the map can restore its own
        // state.
        this.savedState = savedInstanceState
    }

    /**
     * The MapView needs these lifecycle calls forwarded by hand. Exceptions are swallowed so that
     * a map failure does not stop the activity lifecycle.
     */
    override fun onDestroy() {
        super.onDestroy()
        try {
            viewBinding.mapView.onDestroy()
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

    override fun onResume() {
        super.onResume()
        try {
            viewBinding.mapView.onResume()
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
    /**
     * Set in onCreate and read once by initMap.
     */
    private var savedState: Bundle? = null
    /**
     * Null until initMap has run; every map call uses a safe call on it.
     */
    private var aMap: AMap? = null

    /**
     * Created on the first startLocation call and reused on later calls.
     */
    private var locationClient: AMapLocationClient? = null

    /**
     * True while the control-bar animation runs; animateControls ignores requests while it is set.
     */
    private var animating = false
    /**
     * The state the control bar is in or moving towards; animateControls skips a request that
     * matches it.
     */
    private var controlsVisible = true
    /**
     * Holds the circle centre pin, the first rectangle corner, or the single point of a one-point
     * polygon, depending on the shape.
     */
    private var marker: Marker? = null
    /**
     * Its centre is the single point saved for a circular fence, and it is resized in place by
     * radius edits.
     */
    private var circle: Circle? = null
    /**
     * Only drawn while a polygon has exactly two points, so the user can see the first edge.
     */
    private var polyline: Polyline? = null
    /**
     * Holds the drawn outline for both rectangle and polygon shapes; saveFence sends its points as
     * the fence.
     */
    private var polygon: Polygon? = null

    /**
     * Edited in place by initData and by the time period result, then read by refreshViews and
     * saveFence.
     */
    private val timePeriods: ArrayList<ECardFence.Timeperiod> = arrayListOf()
    private var fenceType = FenceDirection.IN_OUT
    /**
     * A new fence starts as circular, so the first map click draws a circle.
     */
    private var fenceShape = FenceShape.CIRCULAR

    /**
     * The built-in zoom controls are turned off because the layout has its own zoom buttons.
     */
    private fun initMap() {
        viewBinding.mapView.onCreate(savedState)
        aMap = viewBinding.mapView.map
        aMap?.run {
            mapType = AMap.MAP_TYPE_NORMAL
            uiSettings?.run {
                isRotateGesturesEnabled = false
                isTiltGesturesEnabled = false
                isZoomControlsEnabled = false
                isCompassEnabled = true
            }
            // Any touch on the map collapses the control bar so the map is not covered while the
            // user picks points.
            setOnMapTouchListener {
                animateControls(false)
            }
            // Clicks on a POI and clicks on empty map both go through the same point handler.
            setOnPOIClickListener { poi ->
                onMapPointPicked(poi.coordinate)
            }
            setOnMapClickListener {
                onMapPointPicked(it)
            }
        }
    }

    /**
     * Shows a loading popup. The client is built once with one-shot, high-accuracy options, and
     * its listener is attached only at that time.
     */
    private fun startLocation() {
        showLoadingPopupWithText("定位中")
        (locationClient ?: AMapLocationClient(this).also { client ->
            val option = AMapLocationClientOption()
                .setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy)
                .setWifiScan(true)
                .setOnceLocation(true)
                .setOnceLocationLatest(true)
                .setNeedAddress(true)
            client.setLocationOption(option)
            client.setLocationListener { location ->
                dismissLoadingPopup()
                // A null location only dismisses the popup, and the camera stays where it is.
                location?.let {
                    LatLng(it.latitude, it.longitude).let { latLng ->
                        aMap?.moveCamera(CameraUpdateFactory.newCameraPosition(CameraPosition(latLng, 17f, 0f, 0f)))
                        // Location is stopped only after a fix has arrived and the camera has
                        // moved.
                        locationClient?.stopLocation()
                    }
                }
            }
            locationClient = client
        }).startLocation()
    }

    /**
     * Searches with empty type and city strings, asks for the first page (pageNum 0) with at most
     * five results, and runs asynchronously.
     */
    private fun searchPoi(keyword: String) {
        KeyboardUtils.hideSoftInput(this)
        showLoadingPopupWithText("搜索中")
        val poiSearchQueryV2 = PoiSearchV2.Query(keyword, "", "").apply {
            pageSize = 5
            pageNum = 0
        }
        PoiSearchV2(this@ECardFenceAddOrModifyActivity, poiSearchQueryV2).apply {
            setOnPoiSearchListener(object : PoiSearchV2.OnPoiSearchListener {
                // The result code is not checked. A null result returns quietly, and an empty POI
                // list shows a toast.
                override fun onPoiSearched(poiResult: PoiResultV2?, code: Int) {
                    dismissLoadingPopup()
                    poiResult ?: return
                    if (poiResult.pois.isNullOrEmpty()) {
                        showInfoToast("未搜索到地点")
                    } else {
                        animateControls(false)
                        // The popup is anchored to the search bar. Picking an item only moves the
                        // camera there at zoom 17; it does not add a fence point.
                        PoiResultPopup(this@ECardFenceAddOrModifyActivity).showResult(viewBinding.vSearch, poiResult.pois) {
                            aMap?.moveCamera(CameraUpdateFactory.newCameraPosition(CameraPosition(LatLng(it.latLonPoint.latitude, it.latLonPoint.longitude), 17f, 0f, 0f)))
                        }
                    }
                }

                override fun onPoiItemSearched(poiItem: PoiItemV2?, code: Int) {}
            })
        }.run {
            searchPOIAsyn()
        }
    }

    /**
     * Returns true, and so consumes the event, only for the IME search action; other actions go on
     * to the default handling.
     */
    private fun onSearchEditorAction(actionId: Int): Boolean {
        return if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            performSearch()
            true
        } else false
    }

    /**
     * A blank query shows a toast and never reaches the search.
     */
    private fun performSearch() {
        val query = viewBinding.etSearch.text.toString()
        if (query.isBlank()) {
            showInfoToast("请输入搜索内容")
        } else {
            searchPoi(query)
        }
    }

    private fun onSearchClick() {
        performSearch()
    }

    private fun onLocateClick() {
        startLocation()
    }

    private fun onZoomInClick() {
        aMap?.moveCamera(CameraUpdateFactory.zoomIn())
    }

    private fun onZoomOutClick() {
        aMap?.moveCamera(CameraUpdateFactory.zoomOut())
    }

    /**
     * Circle and rectangle undo clears everything at once. Polygon undo removes only the last
     * vertex until two points remain.
     */
    private fun onUndoClick() {
        when (fenceShape) {
            FenceShape.NONE -> {}
            FenceShape.CIRCULAR -> {
                clearOverlays()
                viewBinding.vFenceUndo.visibility = View.INVISIBLE
            }

            FenceShape.RECTANGLE -> {
                clearOverlays()
                viewBinding.vFenceUndo.visibility = View.INVISIBLE
            }

            FenceShape.POLYGON -> {
                // Does nothing when no polygon exists yet.
                polygon?.points?.let { points ->
                    if (points.size > 2) {
                        // Example: four points become three and are redrawn as a polygon; three
                        // become two and are redrawn as a line. Undo with two points clears all
                        // overlays.
                        polygon?.points = points.dropLast(1)
                        drawPolygon()
                    } else {
                        clearOverlays()
                        viewBinding.vFenceUndo.visibility = View.INVISIBLE
                    }
                }
            }
        }
    }

    /**
     * Tapping the bar only expands it; collapsing comes from touching the map or showing search
     * results.
     */
    private fun onControlToggleClick() {
        animateControls(true)
    }

    /**
     * The bar slides while the expanded and collapsed header views cross-fade. The slide animator
     * starts the two fades, so all three run together for 250 ms.
     */
    private fun animateControls(show: Boolean) {
        // Requests are dropped while an animation runs, so a fast repeat is lost rather than
        // queued.
        if (!animating && controlsVisible != show) {
            animating = true
            controlsVisible = show

            // 收起状态视图透明度动画
            val collapsedAnimator = ObjectAnimator.ofFloat(viewBinding.vBackTopSetting, "alpha", if (show) 1f else 0f, if (show) 0f else 1f).apply {
                // The collapsed view is made visible before it fades in, and it is hidden after it
                // fades out, so an invisible view never takes touches.
                duration = 250
                addListener(
                    onEnd = { if (show) viewBinding.vBackTopSetting.visibility = View.INVISIBLE },
                    onStart = { if (!show) viewBinding.vBackTopSetting.visibility = View.VISIBLE },
                )
            }

            // 展开状态视图透明度动画
            val expandedAnimator = ObjectAnimator.ofFloat(viewBinding.vSetting, "alpha", if (show) 0f else 1f, if (show) 1f else 0f).apply {
                duration = 250
                addListener(
                    onEnd = { if (!show) viewBinding.vSetting.visibility = View.INVISIBLE },
                    onStart = { if (show) viewBinding.vSetting.visibility = View.VISIBLE },
                )
            }

            // 控制栏平移动画，收起时只露出顶部
            val controlAnimator = ObjectAnimator.ofFloat(
                viewBinding.vControl, "translationY",
                viewBinding.vControl.translationY, if (show) 0f else (viewBinding.vControl.height - viewBinding.vControl.paddingTop - viewBinding.vTitleContainer.height).toFloat()
            ).apply {
                // The slide starts from the current translation. Collapsing moves the bar down by
                // its height minus its top padding and the title height, so only the title strip
                // stays visible. For example, 600 - 20 - 80 gives 500 px.
                duration = 250
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                        collapsedAnimator.start()
                        expandedAnimator.start()
                    }

                    // The guard is cleared only when the slide ends; the shorter fades are not
                    // tracked.
                    override fun onAnimationEnd(animation: Animator) {
                        animating = false
                    }

                    override fun onAnimationCancel(animation: Animator) {}

                    override fun onAnimationRepeat(animation: Animator) {}
                })
            }

            controlAnimator.start()
        }
    }

    private fun onSaveClick() {
        saveFence()
    }

    // 键盘打开时，隐藏底部控制栏
    private fun onKeyboardChanged(keyboardHeight: Int) {
        // Only the search field drives this. Clearing its focus once the keyboard closes means the
        // keyboard of another field will not hide the bar later.
        if (viewBinding.etSearch.isFocused) {
            viewBinding.vControl.visibility = if (keyboardHeight > 0) View.GONE else View.VISIBLE
            if (keyboardHeight == 0) {
                viewBinding.etSearch.clearFocus()
            }
        }
    }

    // 确认删除围栏
    private fun confirmDelete() {
        // Does nothing in add mode, where the delete icon is also hidden.
        eCardFence?.let { fence ->
            ConfirmPopup(this@ECardFenceAddOrModifyActivity).setTitleText("删除围栏？").setContent("确定删除围栏: ${fence.fenceName}？").setConfirmListener { deleteFence(fence) }.showConfirm()
        }
    }

    /**
     * Sends the user's relKey, the fence key and the device imei.
     */
    private fun deleteFence(fence: ECardFence) {
        lifecycleScope.apiRequest<String>(ECardApi.getCardKeyImeiRequest(), currentUser().relKey, fence.key, eCardDevice.imei) {
            onStart { showLoadingPopupWithText("删除中") }
            // The onParams callback is the path that treats the call as a success and closes the
            // screen.
            onParams { onDeleteSuccess(this, it) }
            // The onSuccess callback is routed to the failure handler, which passes its message on
            // as error code 1.
            onSuccess { message, _ -> onDeleteFailed(this, message) }
            onError { errorCode, error -> onDeleteError(errorCode, error) }
            onFinally { dismissLoadingPopup() }
        }
    }

    // 删除围栏成功回调
    private fun onDeleteSuccess(apiRequest: RequestCallbacks<String>, message: String) {
        // The popup is dismissed here as well as in onFinally, before the screen finishes.
        dismissLoadingPopup()
        showMessage(apiRequest.parseMessage(message))
        setResult(RESULT_OK)
        finish()
    }

    // 删除围栏失败回调，交由错误回调处理
    private fun onDeleteFailed(apiRequest: RequestCallbacks<String>, message: String) {
        // This calls the request's own onError handler, so the message reaches onDeleteError.
        // Nothing happens if no handler is set.
        apiRequest.onError?.invoke(1, message)
    }

    // 删除围栏错误处理
    private fun onDeleteError(errorCode: Int, error: String) {
        // onFinally also dismisses the popup, so calling dismiss twice is harmless here.
        showErrorWithCode(errorCode, error)
        dismissLoadingPopup()
    }

    // 打开时间段选择
    private fun onTimePeriodClick() {
        startActivityForResult(
            ECardFenceTimePeriodActivity::class,
            {
                // A copy is sent, so the other screen never changes this list directly.
                putExtra("extra_time_period", ArrayList(timePeriods))
            }
        ) { code, data ->
            val periods = data?.getParcelableArrayListExtra<ECardFence.Timeperiod>("extra_time_period")
            // Cancelling, or a result without the list, keeps the current periods unchanged.
            if (code == RESULT_OK && periods != null) {
                timePeriods.clear()
                timePeriods.addAll(periods)
                refreshViews()
            }
        }
    }

    // 打开围栏类型选择
    private fun onFenceTypeClick() {
        // The picked position indexes FenceDirection.values(), which works because the dialog
        // lists the values in enum order. NONE can be picked here, and saveFence rejects it.
        StringListDialog(this).configure("围栏类型", FenceDirection.values().map { it.desc }) { position, _ ->
            fenceType = FenceDirection.values()[position]
            refreshViews()
        }.show()
    }

    // 打开围栏形状选择
    private fun onShapeClick() {
        // Asks for confirmation only when points exist: a circle centre for the circular shape, or
        // polygon points for the other shapes. A rectangle with only its first corner marker skips
        // the prompt.
        if (fenceShape == FenceShape.CIRCULAR && circle?.center != null) {
            ConfirmPopup(this@ECardFenceAddOrModifyActivity).setTitleText("确定切换围栏形状？").setContent("切换围栏形状后讲清除已标记的坐标点").setConfirmListener {
                showFenceDialog()
            }.showConfirm()
        } else if (fenceShape != FenceShape.CIRCULAR && polygon?.points?.isNotEmpty() == true) {
            ConfirmPopup(this@ECardFenceAddOrModifyActivity).setTitleText("确定切换围栏形状？").setContent("切换围栏形状后讲清除已标记的坐标点").setConfirmListener {
                showFenceDialog()
            }.showConfirm()
        } else {
            showFenceDialog()
        }
    }

    private fun showFenceDialog() {
        // Overlays are cleared as soon as the dialog opens, before a shape has been picked.
        clearOverlays()
        StringListDialog(this).configure("围栏形状", FenceShape.values().map { it.desc }) { position, _ ->
            fenceShape = FenceShape.values()[position]
            refreshViews()
        }.show()
    }

    /**
     * Copies the time periods, type, shape and radius state into the form and shows the radius row
     * only for circles.
     */
    private fun refreshViews() {
        timePeriods.joinToString("，") {
            "${it.beginTime}~${it.endTime}"
        }.also {
            // The hint text becomes a single space once any period exists, and stays empty
            // otherwise.
            viewBinding.tvTimePeriodHint.setText(if (it.isBlank()) "" else " ")
            viewBinding.tvTimePeriod.setText(it, true)
        }
        viewBinding.tvType.setText(fenceType.desc)
        viewBinding.tvShape.setText(fenceShape.desc)
        viewBinding.vRadius.visibility = if (fenceShape == FenceShape.CIRCULAR) View.VISIBLE else View.GONE
        // Setting the text fires the radius TextWatcher even when the text is unchanged, so an
        // existing circle is resized again.
        viewBinding.etRadius.setText(if (viewBinding.etRadius.text.toString() == "0") "100" else viewBinding.etRadius.text)
    }

    // 保存围栏数据
    private fun saveFence() {
        // Validates the form in a fixed order and stops at the first problem with a toast. Only
        // input that passes every check is sent.
        val fenceName = viewBinding.etName.text.toString().trim()
        // This is the same list object as timePeriods, not a copy.
        val timeperiods = timePeriods
        val radius = viewBinding.etRadius.text.toString().trim()
        val gpsPoints: List<ECardFence.Gp> = when (fenceShape) {
            FenceShape.NONE -> emptyList()
            // Coordinates are sent as Double.toString strings. A circle with no centre gives an
            // empty list, which the count check below rejects.
            FenceShape.CIRCULAR -> circle?.center?.let { center -> listOf(ECardFence.Gp(center.latitude.toString(), center.longitude.toString())) } ?: emptyList()
            // A finished rectangle always has four points. If only the first corner marker exists
            // there is no polygon, the list is empty, and the save is blocked.
            FenceShape.RECTANGLE -> polygon?.points?.map { ECardFence.Gp(it.latitude.toString(), it.longitude.toString()) } ?: emptyList()
            FenceShape.POLYGON -> polygon?.points?.map { ECardFence.Gp(it.latitude.toString(), it.longitude.toString()) } ?: emptyList()
        }

        when {
            fenceName.isBlank() -> {
                showInfoToast("请输入围栏名称")
                return
            }
            timeperiods.isEmpty() -> {
                showInfoToast("请配置生效时间")
                return
            }
            fenceType == FenceDirection.NONE -> {
                showInfoToast("请选择围栏类型")
                return
            }
            fenceShape == FenceShape.NONE -> {
                showInfoToast("请选择围栏形状")
                return
            }
            // The radius is only checked for being blank here; a non-numeric value still passes.
            fenceShape == FenceShape.CIRCULAR && radius.isBlank() -> {
                showInfoToast("请输入围栏半径")
                return
            }
            else -> {}
        }

        when (fenceShape) {
            FenceShape.NONE -> {
                showInfoToast("未知围栏类型")
                return
            }
            // A circle needs exactly one point: its centre.
            FenceShape.CIRCULAR -> if (gpsPoints.size != 1) {
                showInfoToast("请点击地图绘制围栏")
                return
            }
            // Rectangles and polygons both need at least three vertices.
            FenceShape.RECTANGLE -> if (gpsPoints.size < 3) {
                showInfoToast("请在地图上至少绘制三个点")
                return
            }
            FenceShape.POLYGON -> if (gpsPoints.size < 3) {
                showInfoToast("请在地图上至少绘制三个点")
                return
            }
        }

        // A new fence sends an empty key, and shapes other than circles send the radius "0". The
        // callbacks follow the same pattern as delete, with onParams as the success path and
        // onSuccess forwarded as error 1.
        lifecycleScope.apiRequest<String>(
            ECardApi.getCardFenceRequest(),
            currentUser().relKey, eCardDevice.imei, eCardFence?.key ?: "", fenceName,
            fenceType.id, fenceShape.id, if (fenceShape == FenceShape.CIRCULAR) radius else "0", gpsPoints, timeperiods,
        ) {
            onStart { onSaveStart() }
            onParams { onSaveSuccess(this, it) }
            onSuccess { message, _ -> onSaveFailed(this, message) }
            onError { errorCode, error -> onSaveError(errorCode, error) }
            // onSaveError does not dismiss the loading popup, so this final callback is what
            // closes it.
            onFinally { dismissLoadingAction() }
        }
    }

    // 保存围栏开始回调
    private fun onSaveStart() {
        showLoadingPopup()
    }

    // 保存围栏失败回调，交由错误回调处理
    private fun onSaveFailed(apiRequest: RequestCallbacks<String>, message: String) {
        // Passes the message to the request's onError handler as code 1, so onSaveError shows it.
        apiRequest.onError?.invoke(1, message)
    }

    // 保存围栏成功回调
    private fun onSaveSuccess(apiRequest: RequestCallbacks<String>, message: String) {
        // Dismisses the popup before finishing, then returns RESULT_OK so the caller can reload
        // its fences.
        dismissLoadingPopup()
        showMessage(apiRequest.parseMessage(message))
        setResult(RESULT_OK)
        finish()
    }

    // 保存围栏错误处理
    private fun onSaveError(errorCode: Int, error: String) {
        showErrorWithCode(errorCode, error)
    }

    // 加载结束回调
    private fun dismissLoadingAction() {
        dismissLoadingPopup()
    }

    /**
     * Shows the undo button for every non-null point, even when no shape is chosen and nothing is
     * drawn.
     */
    private fun onMapPointPicked(it: LatLng?) {
        if (it != null) {
            viewBinding.vFenceUndo.visibility = View.VISIBLE
            when (fenceShape) {
                FenceShape.NONE -> showInfoToast("请先选择围栏形状")
                FenceShape.CIRCULAR -> drawCircle(it)
                FenceShape.RECTANGLE -> drawRectangle(it)
                FenceShape.POLYGON -> drawPolygon(it)
            }
        } else {
            showInfoToast("获取地图坐标失败")
        }
    }

    // 无法解析的坐标点会被跳过
    private fun parseGpsPointToLatLng(gps: List<ECardFence.Gp>?): List<LatLng> =
        gps?.mapNotNull {
            // An entry whose lat or lon does not parse as a double is dropped instead of failing
            // the whole list. A null list gives an empty result.
            runCatching { LatLng(it.lat.toDouble(), it.lon.toDouble()) }.getOrNull()
        } ?: emptyList()

    /**
     * Removes every overlay and nulls its field, so the next draw starts from scratch.
     */
    private fun clearOverlays() {
        clearMarker()
        clearCircle()
        clearPolyline()
        clearPolygon()
    }

    private fun drawCircle(latLng: LatLng? = null) {
        // A call with no point only resizes an existing circle; with neither a point nor a circle
        // it does nothing.
        if (latLng != null || circle?.center != null) {
            aMap ?: run {
                showErrorToast("地图数据错误")
                return
            }

            // Falls back to 10 metres when the text is not a number, for example when it is empty.
            val radius = viewBinding.etRadius.text.toString().toDoubleOrNull() ?: 10.0

            // An existing circle is moved together with its pin, so repeated clicks move the fence
            // and never add a second one.
            if (circle != null) {
                latLng?.let {
                    circle?.center = it
                    marker?.position = it
                }
                circle?.radius = radius
            } else {
                aMap?.addMarker(MarkerOptions().position(latLng)).apply {
                    marker = this
                }
                aMap?.addCircle(
                    CircleOptions()
                        .center(latLng)
                        .radius(radius)
                        .fillColor(ContextCompat.getColor(this, R.color.c30d5ff))
                        .strokeWidth(2.0f)
                        .strokeColor(ContextCompat.getColor(this, R.color.c00CBFF))
                ).apply {
                    circle = this
                }
            }
        }
    }

    /**
     * The first click places a corner marker, and each later click builds the rectangle between
     * that marker and the clicked point.
     */
    private fun drawRectangle(latLng: LatLng) {
        aMap ?: run {
            showErrorToast("地图数据错误")
            return
        }
        val startMarker = marker
        if (startMarker != null) {
            showInfoToast("可点击地图右侧撤销按钮重新绘制围栏")
            // The marker field is not cleared, so every further click takes this branch again with
            // the same start marker as the fixed corner.
            marker?.remove()
            polygon?.remove()

            // 以首个标记点与当前点为对角生成矩形
            val position = startMarker.position
            // Corners run start, mixed, opposite, mixed. Start (30.0, 120.0) and click (30.1,
            // 120.2) give (30.0,120.0), (30.0,120.2), (30.1,120.2), (30.1,120.0).
            listOf(
                position, LatLng(position.latitude, latLng.longitude),
                latLng, LatLng(latLng.latitude, position.longitude),
            ).let {
                PolygonOptions().addAll(it)
            }.let { options ->
                polygon = aMap?.addPolygon(options.applyFillStyle())
            }
        } else {
            showInfoToast("请在地图上点击矩形的对角点")
            aMap?.addMarker(MarkerOptions().position(latLng)).apply {
                marker = this
            }
        }
    }

    /**
     * Rebuilds the polygon from its current points plus the optional new point. With no point it
     * just redraws, which is what undo relies on.
     */
    private fun drawPolygon(latLng: LatLng? = null) {
        aMap ?: run {
            showErrorToast("地图数据错误")
            return
        }
        // The old overlay is removed before a new one is added, so only one polygon is ever on the
        // map.
        polygon?.remove()

        PolygonOptions().addAll(
            (polygon?.points ?: arrayListOf()).apply {
                latLng?.let {
                    add(it)
                }
            }
        ).let {
            aMap?.addPolygon(it.applyFillStyle())
        }.also {
            polygon = it
        }

        // Helper overlays follow the vertex count: one point shows a pin, two points show a line,
        // and three or more rely on the polygon alone.
        polygon?.points?.size?.also { size ->
            if (size == 0) {
                return
            } else if (size == 1) {
                showInfoToast("请在地图上至少绘制三个点")
                aMap?.addMarker(MarkerOptions().position(polygon?.points?.get(0))).apply {
                    marker = this
                }
                clearPolyline()
            } else if (size == 2) {
                showInfoToast("请在地图上至少绘制三个点")
                aMap?.addPolyline(
                    PolylineOptions().add(polygon?.points?.get(0), polygon?.points?.get(1)).color(ContextCompat.getColor(this, R.color.c00CBFF)).width(3f)
                ).apply {
                    polyline = this
                }
                clearMarker()
            } else {
                showInfoToast("可点击地图右侧撤销按钮重新绘制围栏")
                clearMarker()
                clearPolyline()
            }
        }
    }

    /**
     * Polygons use the same fill and stroke colours and the same stroke width as the circle.
     */
    private fun PolygonOptions.applyFillStyle(): PolygonOptions = apply {
        fillColor(ContextCompat.getColor(this@ECardFenceAddOrModifyActivity, R.color.c30d5ff))
        strokeWidth(2.0f)
        strokeColor(ContextCompat.getColor(this@ECardFenceAddOrModifyActivity, R.color.c00CBFF))
    }

    /**
     * Each clear helper removes the overlay from the map and nulls its field; drawCircle and
     * drawRectangle use those nulls to decide whether to create new overlays.
     */
    private fun clearMarker() {
        marker?.remove()
        marker = null
    }

    private fun clearCircle() {
        circle?.remove()
        circle = null
    }

    private fun clearPolyline() {
        polyline?.remove()
        polyline = null
    }

    private fun clearPolygon() {
        polygon?.remove()
        polygon = null
    }

    companion object
}
