/*
 * Shows the introduction page for one university. It takes the school from the fragment arguments
 * and requests its introduction data, sending the school's key and the user's cached province and
 * type. From the result it fills the text views, a horizontal image list and a small map.
 * universityData is set only in checkLoginState, and loadData reads it, so loadData relies on
 * checkLoginState having stored the school first. The fragment forwards its resume, pause and
 * destroy calls to the map view, and it hides the map when the position string does not split into
 * exactly two parts.
 */
package com.lorrovex.hyxs.ui.university.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.BitmapDescriptor
import com.baidu.mapapi.map.BitmapDescriptorFactory
import com.baidu.mapapi.map.MapPoi
import com.baidu.mapapi.map.MapStatus
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.map.MarkerOptions
import com.baidu.mapapi.map.OverlayOptions
import com.baidu.mapapi.model.LatLng
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.api.ApiExtension.apiRequest
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.api.ApiServiceAddress
import com.lorrovex.hyxs.databean.UniversityData
import com.lorrovex.hyxs.databean.UniversityIntroductionData
import com.lorrovex.hyxs.databean.UniversityIntroductionDataList
import com.lorrovex.hyxs.helper.UniversityPersonalHelper
import com.lorrovex.hyxs.ui.activity.common.WebActivity
import com.lorrovex.hyxs.ui.bases.BaseFragment
import com.lorrovex.hyxs.ui.popup.MapPopup
import com.lorrovex.hyxs.ui.university.adapter.UniversityIntroductionImageAdapter
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.baidu.mapapi.map.TextureMapView

/**
 * newInstance builds the fragment with these defaults: no event bus, no title bar id, and lazy
 * loading on.
 */
class UniversityIntroductionFragment(
    private val regEventBus: Boolean = false,
    override val layoutId: Int = R.layout.fragment_university_introduction,
    private val titleBarId: Int = 0,
    private val lazyLoad: Boolean = true,
) : BaseFragment() {
    /**
     * Each of these getters looks its view up again through requireView on every read, and nothing
     * is cached.
     */
    private val mapPosition get() = requireView().findViewById<TextureMapView>(R.id.mapPosition)
    private val rvUniversityImages get() = requireView().findViewById<RecyclerView>(R.id.rvUniversityImages)
    private val tvAbroadIndex get() = requireView().findViewById<TextView>(R.id.tvAbroadIndex)
    private val tvApratIntro get() = requireView().findViewById<TextView>(R.id.tvApratIntro)
    private val tvArea get() = requireView().findViewById<TextView>(R.id.tvArea)
    private val tvCreateIndex get() = requireView().findViewById<TextView>(R.id.tvCreateIndex)
    private val tvCreateYear get() = requireView().findViewById<TextView>(R.id.tvCreateYear)
    private val tvDoctorPoint get() = requireView().findViewById<TextView>(R.id.tvDoctorPoint)
    private val tvEnvironmentalLevel get() = requireView().findViewById<TextView>(R.id.tvEnvironmentalLevel)
    private val tvFoodIntro get() = requireView().findViewById<TextView>(R.id.tvFoodIntro)
    private val tvIntroduction get() = requireView().findViewById<TextView>(R.id.tvIntroduction)
    private val tvMasterIndex get() = requireView().findViewById<TextView>(R.id.tvMasterIndex)
    private val tvMasterPoint get() = requireView().findViewById<TextView>(R.id.tvMasterPoint)
    private val tvNumberOfBook get() = requireView().findViewById<TextView>(R.id.tvNumberOfBook)
    private val tvNumberOfPeople get() = requireView().findViewById<TextView>(R.id.tvNumberOfPeople)
    private val tvProvinceCity get() = requireView().findViewById<TextView>(R.id.tvProvinceCity)
    private val tvPupilsRank get() = requireView().findViewById<TextView>(R.id.tvPupilsRank)
    private val tvRegulations get() = requireView().findViewById<TextView>(R.id.tvRegulations)
    private val tvScholarRank get() = requireView().findViewById<TextView>(R.id.tvScholarRank)
    private val tvTeacherRank get() = requireView().findViewById<TextView>(R.id.tvTeacherRank)
    private val tvWebAddress get() = requireView().findViewById<TextView>(R.id.tvWebAddress)
    private val tvWorkIndex get() = requireView().findViewById<TextView>(R.id.tvWorkIndex)
    private val tvWorkRank get() = requireView().findViewById<TextView>(R.id.tvWorkRank)

    companion object {
        /**
         * The school data travels in the arguments under "ec_data", which checkLoginState reads back, so
         * it survives recreation.
         */
        fun newInstance(universityData: UniversityData): UniversityIntroductionFragment {
            val bundle = Bundle()
            bundle.putParcelable("ec_data", universityData)
            val fragment = UniversityIntroductionFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    fun isRegEventBus(): Boolean {
        return regEventBus
    }

    override fun getTitleBarId(): Int {
        return titleBarId
    }

    override fun isLazyLoad(): Boolean {
        return lazyLoad
    }

    /**
     * Assigned only in checkLoginState, and read by loadData for the request key.
     */
    private lateinit var universityData: UniversityData

    override fun onDestroy() {
        // The map view receives the fragment's lifecycle calls here and in onPause and onResume.
        // On pause the map is paused before super; on resume it is resumed after super.
        mapPosition.onDestroy()
        super.onDestroy()
    }

    override fun onPause() {
        mapPosition.onPause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        mapPosition.onResume()
    }

    /**
     * Returns false when there are no arguments or no "ec_data" parcelable; return@let leaves only
     * the let block, so execution falls through to return false. Otherwise it stores the school
     * and returns the base class's answer.
     */
    override fun checkLoginState(): Boolean {
        arguments?.let {
            val data = it.getParcelable<UniversityData>("ec_data") ?: return@let
            universityData = data
            return super.checkLoginState()
        }
        return false
    }

    override fun initViews() {

    }

    override fun loadData() {
        showLoadingView()
        val personalSetting = UniversityPersonalHelper.getPersonalSettingCache()
        // The province and type come from the cached personal setting. Each falls back to an empty
        // string when the cache or its user is null.
        lifecycleScope.apiRequest<ApiResponse<UniversityIntroductionDataList>>(
            ApiServiceAddress.University.GET_UNIVERSITY_INTRODUCTION,
            universityData.key,
            personalSetting?.user?.province ?: "",
            personalSetting?.user?.type ?: "",
        ) {
            // Only the university part of the response is shown, and the loading view is removed
            // after the views are filled.
            onSuccess { data ->
                initViewData(data.data.university)
                goneLoadingView()
            }
            // This handler shows the message as a toast and the same retry view that onFailed
            // uses.
            onLoadEnd { msg, _ ->
                toastInfo(msg)
                showLoadingErrorView {
                    loadData()
                }
            }
            onFailed { errCode, errMsg ->
                toastError(errCode, errMsg)
                // Retry calls loadData again, which shows the loading view and sends a fresh
                // request with the current personal settings.
                showLoadingErrorView {
                    loadData()
                }
            }
        }
    }

    /**
     * Null, empty and whitespace-only input all give "未知". For example, "  " becomes "未知" and "A"
     * stays "A".
     */
    private fun blankToUnknown(input: String?): String {
        return if (input.isNullOrBlank()) {
            "未知"
        } else {
            input
        }
    }


    @SuppressLint("SetTextI18n")
    fun initViewData(data: UniversityIntroductionData) {
        // 生源质量
        tvPupilsRank.text = "生源质量：" + data.pupilsRank
        // 师资排名
        tvTeacherRank.text = "师资排名：" + data.teacherRank
        // 学校官网
        if (data.url.isBlank()) {
            // A blank URL gets no click listener here, so the text is not clickable.
            tvWebAddress.text = "当前学校未配置官网"
        } else {
            tvWebAddress.text = "学校官网：" + data.url + "   (点击打开)"
            // A click opens data.url in WebActivity, passing data.name along with it.
            tvWebAddress.setOnClickListener {
                WebActivity.start(
                    fragmentActivity,
                    data.name,
                    data.url,
                    false,
                    false, false,
                )
            }
        }
        // 学者排名
        tvScholarRank.text = blankToUnknown(data.scholarRank)
        // 就业质量
        tvWorkRank.text = blankToUnknown(data.workRank)
        // 环境等级
        tvEnvironmentalLevel.text = blankToUnknown(data.environmentalLevel)
        // 学校简介
        tvIntroduction.text = data.introduction
        // 校规校纪
        tvRegulations.text = data.regulations
        // 在校人数
        tvNumberOfPeople.text = "在校人数：" + data.numberOfPeople
        // 校园面积
        tvArea.text = "校园面积：" + data.area
        // 建校时间
        tvCreateYear.text = "建校时间：" + data.createYear
        // 馆藏图书
        tvNumberOfBook.text = "馆藏图书：" + data.numberOfBook
        // 宿舍情况
        tvApratIntro.text = "宿舍情况：" + data.apratIntro
        // 食堂情况
        tvFoodIntro.text = "食堂情况：" + data.foodIntro
        // 学校图片
        rvUniversityImages.apply {
            // The images scroll sideways. The adapter receives data.images as they are.
            this.layoutManager = LinearLayoutManager(context).apply { orientation = LinearLayoutManager.HORIZONTAL }
            this.adapter = UniversityIntroductionImageAdapter(fragmentActivity, data.images)
        }
        // 就业指数
        tvWorkIndex.text = "就业指数：" + data.workIndex + "%"
        // 创业指数
        tvCreateIndex.text = "创业指数：" + data.createIndex + "%"
        // 考研指数
        tvMasterIndex.text = "考研指数：" + data.masterIndex + "%"
        // 留学指数
        tvAbroadIndex.text = "留学指数：" + data.abroadIndex + "%"
        //硕士点
        tvMasterPoint.text = "硕士点：" + data.masterPoint
        //博士点
        tvDoctorPoint.text = "博士点：" + data.doctorPoint

        //学校地址
        tvProvinceCity.text = data.address + "(" + data.provinceText + data.cityText + ")"
        //学校位置，格式为 "经度,纬度"
        val positions = data.position.split(",")
        // Records whether the map was set up. The map is hidden at the end when this stays false.
        var isSetPosition = false
        // The position is "longitude,latitude". For example, "116.3,39.9" gives two parts, so the
        // map is shown. An empty string splits into one part and "1,2,3" splits into three, so in
        // both cases the map is hidden.
        if (positions.size == 2) {
            isSetPosition = true
            // Clears overlays from any earlier call, so a second load does not stack markers.
            mapPosition.map.clear()
            // LatLng takes latitude first, so part 1 comes before part 0. For example,
            // "116.3,39.9" becomes LatLng(39.9, 116.3).
            val point = LatLng(positions[1].toDouble(), positions[0].toDouble())
            // 设置地图中心点
            val mapStatus = MapStatus.Builder()
                .target(point)
                // 设置缩放级别
                .zoom(16f)
                .build()
            // 设置地图使用的状态
            mapPosition.map.setMapStatus(
                MapStatusUpdateFactory.newMapStatus(
                    mapStatus
                )
            )
            // The marker uses the app's location icon and is placed on the same point as the map
            // centre.
            val bitmap: BitmapDescriptor =
                BitmapDescriptorFactory.fromResource(R.mipmap.icon_map_location)
            val boption: OverlayOptions = MarkerOptions()
                .icon(bitmap)
                .position(point)
            mapPosition.map.addOverlay(boption)
            //禁用地图放大缩小控件显示
            mapPosition.showZoomControls(false)
            //禁用比例尺控件
            mapPosition.showScaleControl(false)
            // 禁掉所有手势
            mapPosition.map.uiSettings.setAllGesturesEnabled(false)
            // Gestures are disabled just above, so the map acts as a fixed preview. Both a plain
            // tap and a POI tap open MapPopup at the school's point, parsed again from the same
            // two parts.
            mapPosition.map.setOnMapClickListener(object : BaiduMap.OnMapClickListener {
                override fun onMapClick(p0: LatLng?) {
                    MapPopup(fragmentActivity)
                        .showMap(
                            positions[1].toDouble(),
                            positions[0].toDouble()
                        )
                }

                override fun onMapPoiClick(p0: MapPoi?) {
                    MapPopup(fragmentActivity).showMap(positions[1].toDouble(), positions[0].toDouble())
                }
            })
        }
        // Covers every position string that did not split into two parts, including an empty one.
        if (!isSetPosition) {
            mapPosition.visibility = View.GONE
        }
    }
}
