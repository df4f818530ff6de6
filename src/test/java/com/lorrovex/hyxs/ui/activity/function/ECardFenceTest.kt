/*
 * Reaches the badge's fence screen from the settings screen and checks it against fake fence-list
 * and fence-save endpoints. One test draws a circular fence and reads its labels, and one edits a
 * fence and checks the saved fields. The last starts from no fence and adds one through the
 * editor, its period screen and two list dialogs, then checks the new record. Started activities
 * are captured from shadows and launched by hand, and activity results are delivered with
 * receiveResult.
 */
package com.lorrovex.hyxs.ui.activity.function

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.amap.api.maps.model.LatLng
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.Jobs
import com.lorrovex.hyxs.databean.ECardDevice
import com.lorrovex.hyxs.helper.FunctionHelper
import com.lorrovex.hyxs.helper.LocalKvStore
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The badge's geofence is drawn on the map with its direction and time periods; none configured says so. */
@RunWith(RobolectricTestRunner::class)
class ECardFenceTest {
    private val backend = Jobs.backend()

    @After
    fun tearDown() = Jobs.stop(backend)

    /**
     * Signs in, opens the settings for a device whose 860000000000001 field is sent as imei, and
     * starts whatever the root view's click launches.
     */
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
        // fenceShape 1 with radius 200 is a circle, drawn as one map circle; type 0 reads as 进围栏.
        backend.list("api/ECard#11", "fences").add("fences", JSONObject().put("fenceName", "学校").put("fenceShape", 1).put("type", 0)
            .put("radius", 200).put("gps", JSONArray().put(JSONObject().put("lat", "30.1").put("lon", "120.2")))
            .put("timeperiod", JSONArray().put(JSONObject().put("beginTime", "08:00").put("endTime", "17:00"))))
        val fences = openFences()
        Jobs.idleUntil { fences.binding.label.text.toString() == "学校" }
        assertEquals("进围栏", fences.binding.caption.text.toString())
        // The single period 08:00 to 17:00 is joined with a tilde after the 生效时间 label.
        assertEquals("生效时间: 08:00~17:00", fences.binding.secondMarqueeView.text.toString())
        assertEquals(1, fences.binding.mapView.map.circles.size)
        assertEquals("860000000000001", backend.received.getValue("api/ECard#11").last().getString("imei"))
    }

    @Test
    fun aFenceIsModifiedWithItsPeriodsButNotWithoutAName() {
        // The existing fence with key fence-1 and type 2, which the save must carry through.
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
        // An empty name is refused with a toast before any save; the renamed fence is then saved
        // once.
        edit.binding.etName.setText("")
        edit.binding.tvSubmit.performClick()
        assertEquals("请输入围栏名称", Jobs.lastToast())
        edit.binding.etName.setText("学校南门")
        edit.binding.tvSubmit.performClick()
        Jobs.idleUntil { backend.records("saved").isNotEmpty() }
        val saved = backend.records("saved").single()
        // Fields are compared through toString, so a number and a string with the same text both
        // pass; key, type, shape and radius keep the loaded fence's values.
        assertEquals(listOf("fence-1", "学校南门", "2", "1", "200"), listOf("key", "name", "type", "shape", "radius").map { saved.get(it).toString() })
        assertEquals("08:00", saved.getJSONArray("timeperiod").getJSONObject(0).getString("beginTime"))
    }

    /** Opens a list dialog through [open] and picks [option] in it. */
    private fun pick(activity: Activity, open: View, option: String) {
        open.performClick()
        val list = Jobs.shown<View>(activity, R.id.id_list)!!
        // Lays out the list on each poll until the option's text appears, then clicks it.
        Jobs.idleUntil(5) { Jobs.layout(list); option in Jobs.texts(list) }
        Jobs.clickText(activity, option)
    }

    @Test
    fun noFenceSaysHowToAddOneAndANewOneIsSaved() {
        // An empty fence list and a store for the new fence; the screen then shows 暂未配置电子围栏 and no
        // circle.
        backend.list("api/ECard#11", "fences").store("api/ECard#4", "saved")
        val fences = openFences()
        Jobs.idleUntil { fences.binding.label.text.toString() == "暂未配置电子围栏" }
        assertEquals(0, fences.binding.mapView.map.circles.size)

        // The user's consent from the start (agreement signed) lets AMap locate in the editor.
        LocalKvStore.instance.putStorageFlag("app_local_user_agreement_sign", true)
        Robolectric.buildActivity(com.lorrovex.hyxs.ui.activity.LauncherActivity::class.java).setup()
        assertEquals("新增", Jobs.rightItem(fences).text.toString())
        Jobs.rightItem(fences).performClick()
        val add = Jobs.start<ECardFenceAddOrModifyActivity>(shadowOf(fences).nextStartedActivity)
        add.binding.tvTimePeriod.performClick()
        val asked = shadowOf(add).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val periodsScreen = Robolectric.buildActivity(Class.forName(asked.component!!.className) as Class<Activity>, asked).setup()
        val periods = periodsScreen.get()
        assertEquals("新增", Jobs.rightItem(periods).text.toString())
        Jobs.rightItem(periods).performClick()
        // Periods are given as hours, minutes and seconds; after the stockView click, the test
        // reads them back from the result intent.
        Jobs.shown<TextView>(periods, R.id.secondText7)!!.text = "08:00:00"
        Jobs.shown<TextView>(periods, R.id.thirdText4)!!.text = "17:00:00"
        Jobs.shown<View>(periods, R.id.stockView)!!.performClick()
        val result = shadowOf(periods).resultIntent
        periodsScreen.pause().stop().destroy() // done with it, as the back key would be
        // Feeds the period result back to the editor as if the period screen had returned it.
        shadowOf(add).receiveResult(asked, Activity.RESULT_OK, result)
        pick(add, add.binding.tvType, "进围栏")
        pick(add, add.binding.tvShape, "圆形区域")
        // A map click supplies the point for the circle.
        add.binding.mapView.map.onMapClickListener.onMapClick(LatLng(30.1, 120.2))
        add.binding.etRadius.setText("200")
        add.binding.etName.setText("学校")
        add.binding.tvSubmit.performClick()
        Jobs.idleUntil { backend.records("saved").isNotEmpty() }
        val saved = backend.records("saved").single()
        // A new fence is saved with an empty key and type 0 for 进围栏, and its period keeps the
        // seconds given above.
        assertEquals(listOf("", "学校", "0", "1", "200"), listOf("key", "name", "type", "shape", "radius").map { saved.get(it).toString() })
        assertEquals("08:00:00", saved.getJSONArray("timeperiod").getJSONObject(0).getString("beginTime"))
    }
}
