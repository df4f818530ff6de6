/*
 * Shows one university's introduction, fetched from the server, and its campus location on a Baidu
 * map. newInstance stores the university in the arguments, and checkLoginState reads it back, so
 * that check must run before loadData uses universityData. loadData requests the introduction
 * using the university key and the user's saved province and type. On a usable response,
 * bindIntroduction fills the text views, a horizontal image list and the map, while the other
 * outcomes show a message and a retry view that calls loadData again. The map view also receives
 * the fragment's pause, resume and destroy calls.
 */
package app.university.detail

import app.ui.adapter.ImageListAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.lorrovex.hyxs.databinding.FragmentUniversityIntroductionBinding
import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.BitmapDescriptorFactory
import com.baidu.mapapi.map.MapPoi
import com.baidu.mapapi.map.MapStatus
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.map.MarkerOptions
import com.baidu.mapapi.model.LatLng
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.api.UniversityApi
import com.lorrovex.hyxs.api.apiRequest
import com.lorrovex.hyxs.databean.UniversityData
import com.lorrovex.hyxs.databean.UniversityIntroductionData
import com.lorrovex.hyxs.databean.UniversityIntroductionDataList
import com.lorrovex.hyxs.helper.UniversitySettingHelper
import com.lorrovex.hyxs.ui.activity.common.WebActivity
import com.lorrovex.hyxs.ui.bases.BaseBindFragment
import com.lorrovex.hyxs.ui.popup.MapPickerPopup

class UniversityDetailFragment : BaseBindFragment<FragmentUniversityIntroductionBinding>() {
    companion object Factory {
        /** 创建一个新的实例 */
        fun newInstance(universityData: UniversityData): UniversityDetailFragment {
            // The "ec_data" key must match the one read in checkLoginState, or the fragment fails
            // that check.
            val args = Bundle()
            args.putParcelable("ec_data", universityData)
            val fragment = UniversityDetailFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /** 高校实体 */
    private lateinit var universityData: UniversityData

    override fun checkLoginState(): Boolean {
        // Without the university argument the check returns false at once and the base check is
        // never reached.
        universityData = arguments?.getParcelable("ec_data") ?: return false
        return super.checkLoginState()
    }

    override fun initViews() {

    }

    /**
     * Each retry button calls this again, so it starts by showing the loading view once more.
     */
    override fun loadData() {
        showLoadingView()

        // 获取用户设置：
        val userSettingData = UniversitySettingHelper.loadUniversitySetting()

        // 获取院校简介
        lifecycleScope.apiRequest<ApiResponse<UniversityIntroductionDataList>>(
            UniversityApi.getUniversityProvince(),
            universityData.key,
            userSettingData?.user?.province ?: "",
            userSettingData?.user?.type ?: ""
        ) {
            // Only this callback binds data and shows content. If no setting is saved, province
            // and type are sent as empty strings.
            onParams {
                bindIntroduction(it.data.university)
                showContentView()
            }
            // This path ends in the retry view rather than content, showing the returned message
            // as a warning.
            onSuccess { message, _ ->
                showWarningToast(message)
                showRetryView { loadData() }
            }
            // Errors show their code and offer the same retry as above.
            onError { code, error ->
                showErrorWithCode(code, error)
                showRetryView { loadData() }
            }
        }


    }

    /**
     * Null, empty and whitespace-only values are treated alike: null, "" or "  " all give "未知",
     * while "A+" is returned unchanged.
     */
    private fun valueOrUnknown(value: String?): String {
        return if (value.isNullOrBlank()) {
            "未知"
        } else {
            value
        }
    }

    /** 设置简介 */
    private fun bindIntroduction(info: UniversityIntroductionData) {
        // Most fields are shown behind a fixed label prefix. Only the scholar, work and
        // environment ranks go through valueOrUnknown.
        viewBinding.tvPupilsRank.text = "生源质量：" + info.pupilsRank
        viewBinding.tvTeacherRank.text = "师资排名：" + info.teacherRank

        // 设置网址点击：
        if (info.url.isBlank()) {
            // A blank URL gets no click listener, so this text stays inert.
            viewBinding.tvWebAddress.text = "当前学校未配置官网"
        } else {
            viewBinding.tvWebAddress.text = "学校官网：" + info.url + "   (点击打开)"
            viewBinding.tvWebAddress.setOnClickListener {
                // Opens the official site in the app's web page, titled with the university name.
                WebActivity.launch(hostActivity, info.name, info.url, false, false)
            }
        }
        viewBinding.tvScholarRank.text = valueOrUnknown(info.scholarRank)
        viewBinding.tvWorkRank.text = valueOrUnknown(info.workRank)

        // 设置环境：
        viewBinding.tvEnvironmentalLevel.text = valueOrUnknown(info.environmentalLevel)

        // 设置内容
        viewBinding.tvIntroduction.text = info.introduction

        // 学校规定
        viewBinding.tvRegulations.text = info.regulations
        viewBinding.tvNumberOfPeople.text = "在校人数：" + info.numberOfPeople
        viewBinding.tvArea.text = "校园面积：" + info.area
        viewBinding.tvCreateYear.text = "建校时间：" + info.createYear
        viewBinding.tvNumberOfBook.text = "馆藏图书：" + info.numberOfBook
        viewBinding.tvApratIntro.text = "宿舍情况：" + info.apratIntro
        viewBinding.tvFoodIntro.text = "食堂情况：" + info.foodIntro

        // 显示图片列表
        val imageList = viewBinding.rvUniversityImages
        imageList.layoutManager = LinearLayoutManager(imageList.context).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }
        // The list scrolls horizontally and shows info.images through ImageListAdapter, with the
        // host activity passed in.
        imageList.adapter = ImageListAdapter(hostActivity, info.images)

        // A percent sign is appended to each index value, so a workIndex of 85 reads "就业指数：85%".
        viewBinding.tvWorkIndex.text = "就业指数：" + info.workIndex + "%"
        viewBinding.tvCreateIndex.text = "创业指数：" + info.createIndex + "%"
        viewBinding.tvMasterIndex.text = "考研指数：" + info.masterIndex + "%"
        viewBinding.tvAbroadIndex.text = "留学指数：" + info.abroadIndex + "%"

        viewBinding.tvMasterPoint.text = "硕士点：" + info.masterPoint
        viewBinding.tvDoctorPoint.text = "博士点：" + info.doctorPoint

        // The address is followed by province and city in parentheses, joined with no separator
        // between them.
        viewBinding.tvProvinceCity.text = info.address + "(" + info.provinceText + info.cityText + ")"

        // 设置百度地图
        val positionsSplit = info.position.split(",")
        // Position is expected as "longitude,latitude". Anything that splits into more or fewer
        // than two parts hides the map. Returning here skips all map setup, which is why the map
        // is bound after every other field.
        if (positionsSplit.size != 2) {
            // 位置信息不正确，隐藏地图
            viewBinding.mapPosition.visibility = View.GONE
            return
        }
        val map = viewBinding.mapPosition
        val baiduMap = map.map
        // Clearing removes the marker from an earlier bind, such as after a retry, so markers do
        // not pile up.
        baiduMap.clear()

        // LatLng takes latitude first, so the second part goes first: "116.30,39.90" becomes
        // LatLng(39.90, 116.30).
        val target = LatLng(positionsSplit[1].toDouble(), positionsSplit[0].toDouble())
        val update = MapStatusUpdateFactory.newMapStatus(
            MapStatus.Builder().target(target).zoom(16f).build()
        )
        baiduMap.setMapStatus(update)

        val icon = BitmapDescriptorFactory.fromResource(R.drawable.text_color_data)

        baiduMap.addOverlay(
            MarkerOptions().icon(icon).position(target)
        )
        // With controls hidden and gestures off, the map stays a fixed preview at zoom 16.
        map.showZoomControls(false)
        map.showScaleControl(false)
        baiduMap.uiSettings.setAllGesturesEnabled(false)

        // A tap on the empty map or on a point of interest opens the same picker at the
        // university's coordinate, not at the tapped spot.
        baiduMap.setOnMapClickListener(object : BaiduMap.OnMapClickListener {
            override fun onMapClick(latLng: LatLng?) {
                MapPickerPopup(hostActivity).showAtCoordinate(
                    positionsSplit[1].toDouble(), positionsSplit[0].toDouble()
                )
            }

            override fun onMapPoiClick(poi: MapPoi?) {
                MapPickerPopup(hostActivity).showAtCoordinate(
                    positionsSplit[1].toDouble(), positionsSplit[0].toDouble()
                )
            }
        })
    }

    override fun isLazyLoad(): Boolean = true

    override fun createViewBinding(
        inflater: LayoutInflater, parent: ViewGroup?
    ): FragmentUniversityIntroductionBinding {
        // Inflated with the parent for layout parameters but not attached to it.
        return FragmentUniversityIntroductionBinding.inflate(inflater, parent, false)
    }

    override fun onDestroy() {
        // The map view is torn down before the fragment's own destroy runs.
        viewBinding.mapPosition.onDestroy()
        super.onDestroy()
    }

    override fun onPause() {
        // The map pauses before the fragment and, in onResume, resumes after it, so the two calls
        // mirror each other.
        viewBinding.mapPosition.onPause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        viewBinding.mapPosition.onResume()
    }
}
