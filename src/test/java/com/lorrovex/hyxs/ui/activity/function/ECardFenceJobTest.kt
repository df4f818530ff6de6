package com.lorrovex.hyxs.ui.activity.function

import android.app.Activity
import android.content.Intent
import com.amap.api.maps.model.LatLng
import com.lorrovex.hyxs.databean.ECardFence
import com.lorrovex.hyxs.helper.LocalKvStore
import org.robolectric.Robolectric
import android.view.View
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.Jobs
import com.lorrovex.hyxs.databean.ECardDevice
import com.lorrovex.hyxs.helper.FunctionHelper
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Job 22: the badge's geofence is drawn on the map with its direction and time periods; none configured says so. */
@RunWith(RobolectricTestRunner::class)
class ECardFenceJobTest {
    private val backend = Jobs.backend()

    @After
    fun tearDown() = Jobs.stop(backend)

    private fun openFences(): ECardFenceActivity {
        Jobs.signIn("OFF_XPGL")
        val device = ECardDevice("80", null, "", "", "", "", "860000000000001", "c1", "校牌A", "0", "", "1", "")
        val settings = Jobs.start<ECardSettingActivity>(Intent(RuntimeEnvironment.getApplication(), ECardSettingActivity::class.java)
            .putExtra("ec_function", FunctionHelper.findFunctionByFlag("OFF_XPGL")).putExtra("extra_ecard_device", device))
        settings.binding.llRootView.performClick()
        return Jobs.start(shadowOf(settings).nextStartedActivity)
    }

    @Test
    fun aCircularFenceIsDrawnWithItsPeriods() {
        backend.list("api/ECard#11", "fences").add("fences", JSONObject().put("fenceName", "学校").put("fenceShape", 1).put("type", 0)
            .put("radius", 200).put("gps", JSONArray().put(JSONObject().put("lat", "30.1").put("lon", "120.2")))
            .put("timeperiod", JSONArray().put(JSONObject().put("beginTime", "08:00").put("endTime", "17:00"))))
        val fences = openFences()
        Jobs.idleUntil { fences.binding.label.text.toString() == "学校" }
        assertEquals("进围栏", fences.binding.caption.text.toString())
        assertEquals("生效时间: 08:00~17:00", fences.binding.secondMarqueeView.text.toString())
        assertEquals(1, fences.binding.mapView.map.circles.size)
        assertEquals("860000000000001", backend.received.getValue("api/ECard#11").last().getString("imei"))
    }

    @Test
    fun aFenceIsModifiedWithItsPeriodsButNotWithoutAName() {
        backend.list("api/ECard#11", "fences").add("fences", JSONObject().put("key", "fence-1").put("fenceName", "学校").put("fenceShape", 1)
            .put("type", 2).put("radius", 200).put("gps", JSONArray().put(JSONObject().put("lat", "30.1").put("lon", "120.2")))
            .put("timeperiod", JSONArray().put(JSONObject().put("beginTime", "08:00").put("endTime", "17:00"))))
        backend.store("api/ECard#4", "saved")
        val fences = openFences()
        Jobs.idleUntil { fences.binding.label.text.toString() == "学校" }
        fences.binding.container.performClick()
        Jobs.listed(fences)
        Jobs.shown<View>(fences, R.id.editLayout)!!.performClick()
        val edit = Jobs.start<ECardFenceAddOrModifyActivity>(shadowOf(fences).nextStartedActivity)
        edit.binding.etName.setText("")
        edit.binding.tvSubmit.performClick()
        assertEquals("请输入围栏名称", Jobs.lastToast())
        edit.binding.etName.setText("学校南门")
        edit.binding.tvSubmit.performClick()
        Jobs.idleUntil { backend.records("saved").isNotEmpty() }
        val saved = backend.records("saved").single()
        assertEquals(listOf("fence-1", "学校南门", "2", "1", "200"), listOf("key", "name", "type", "shape", "radius").map { saved.get(it).toString() })
        assertEquals("08:00", saved.getJSONArray("timeperiod").getJSONObject(0).getString("beginTime"))
    }

    /** Adding a fence (the fence screen's add button opens the editor with the badge): the user's consent from the start lets AMap locate, and a drawn circle is saved. */
    @Test
    fun aNewFenceIsDrawnAndSaved() {
        LocalKvStore.instance.putStorageFlag("app_local_user_agreement_sign", true)
        Jobs.signIn("OFF_XPGL")
        Robolectric.buildActivity(com.lorrovex.hyxs.ui.activity.LauncherActivity::class.java).setup()
        backend.store("api/ECard#4", "saved")
        val device = ECardDevice("80", null, "", "", "", "", "860000000000001", "c1", "校牌A", "0", "", "1", "")
        val add = Jobs.start<ECardFenceAddOrModifyActivity>(Intent(RuntimeEnvironment.getApplication(), ECardFenceAddOrModifyActivity::class.java)
            .putExtra("extra_ecard_device", device))
        add.binding.etRadius.setText("100")
        add.binding.mapView.map.onMapClickListener.onMapClick(LatLng(30.1, 120.2))
        assertEquals(1, add.binding.mapView.map.circles.size)
        add.binding.etName.setText("校门")
        add.binding.tvTimePeriod.performClick()
        val periods = shadowOf(add).nextStartedActivityForResult
        shadowOf(add).receiveResult(periods.intent, Activity.RESULT_OK,
            Intent().putParcelableArrayListExtra("extra_time_period", arrayListOf(ECardFence.Timeperiod("08:00", "17:00"))))
        add.binding.tvSubmit.performClick()
        Jobs.idleUntil { backend.records("saved").isNotEmpty() }
        val saved = backend.records("saved").single()
        assertEquals(listOf("", "校门", "1", "100", "860000000000001"), listOf("key", "name", "shape", "radius", "imei").map { saved.get(it).toString() })
        assertEquals("30.1", saved.getJSONArray("gps").getJSONObject(0).getString("lat"))
    }

    @Test
    fun noFenceSaysHowToAddOne() {
        backend.list("api/ECard#11", "fences")
        val fences = openFences()
        Jobs.idleUntil { fences.binding.label.text.toString() == "暂未配置电子围栏" }
        assertEquals(0, fences.binding.mapView.map.circles.size)
    }
}
