/*
 * Drives the e-card screen against a fake backend and checks what it asks for and shows. Each test
 * seeds the badge-list endpoint and sometimes the location endpoint, signs in with the module's
 * function code, opens the screen and waits until rows or toasts appear. Assertions read the
 * backend's received log, keyed by endpoint, to check which imei and module each request carried.
 * The settings tab is followed into the badge list, the SOS editor and the white-list screen,
 * whose started intents are launched by hand. An empty badge list shows that the other tabs are
 * refused before any location request goes out.
 */
package com.lorrovex.hyxs.ui.activity.function

import android.app.Activity
import android.view.View
import com.lorrovex.hyxs.Jobs
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.databean.ECardDevice
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The e-card screen locates the student's badge and lists its messages; without a bound badge only the settings tab opens. */
@RunWith(RobolectricTestRunner::class)
class ECardTest {
    /**
     * JUnit builds a new instance for each test method, so every test gets its own backend and
     * received log, and tearDown stops it afterwards.
     */
    private val backend = Jobs.backend()

    @After
    fun tearDown() = Jobs.stop(backend)

    @Test
    fun theBoundBadgesLastLocationIsShown() {
        // One bound badge is seeded; its imei must reappear in the location request asserted
        // below.
        backend.list("api/ECard#16", "cards").add("cards", JSONObject().put("name", "校牌A").put("imei", "860000000000001").put("key", "c1"))
        backend.list("api/ECard#17", "places").add("places", JSONObject().put("address", "学校东门").put("lat", "30.1").put("lon", "120.2")
            .put("time", "2024/03/05 08:30:00").put("content", "已到校"))
        Jobs.signIn("OFF_XPGL")
        val screen = Jobs.openFunction<ECardManageActivity>("OFF_XPGL")
        Jobs.idleUntil { "学校东门" in Jobs.listed(screen) }
        // received keeps each endpoint's request bodies in arrival order, so first() is the
        // location query sent once the badge list came back.
        val asked = backend.received.getValue("api/ECard#17").first()
        assertEquals("860000000000001", asked.getString("imei"))
        // last() is used because the badge list can be fetched more than once; every fetch carries
        // "m-" plus the function code as its model.
        assertEquals("m-OFF_XPGL", backend.received.getValue("api/ECard#16").last().getString("model"))

        // The chat tab shows the same seeded place records by their content text, so "已到校" appears
        // without seeding anything else.
        screen.findViewById<View>(R.id.ecard_bottom_menu_chat).performClick()
        Jobs.idleUntil { "已到校" in Jobs.listed(screen) }
    }

    @Test
    fun theHistoryTabListsTheBadgesCalls() {
        backend.list("api/ECard#16", "cards").add("cards", JSONObject().put("name", "校牌A").put("imei", "860000000000001").put("key", "c1"))
        backend.list("api/ECard#17", "calls").add("calls", JSONObject().put("time", "2024/03/05 08:30:00")
            .put("name", "奶奶").put("number", "13900000000").put("duration", "75").put("direction", 1))
        Jobs.signIn("OFF_XPGL")
        val screen = Jobs.openFunction<ECardManageActivity>("OFF_XPGL")
        // Waiting for the location request shows that the badge list has returned and a badge is
        // bound before the tab is switched.
        Jobs.idleUntil { backend.received["api/ECard#17"] != null }
        // The same endpoint is seeded under "calls" here; the history tab lists the caller's name
        // and number from it.
        screen.findViewById<View>(R.id.ecard_bottom_menu_history).performClick()
        Jobs.idleUntil { "奶奶" in Jobs.listed(screen) }
        assertTrue("13900000000" in Jobs.listed(screen))
    }

    @Test
    fun theSettingTabsBadgeListReturnsThePickedBadge() {
        backend.list("api/ECard#16", "cards")
            .add("cards", JSONObject().put("name", "校牌A").put("imei", "860000000000001").put("key", "c1"))
            .add("cards", JSONObject().put("name", "校牌B").put("imei", "860000000000002").put("key", "c2"))
        Jobs.signIn("OFF_XPGL")
        val screen = Jobs.openFunction<ECardManageActivity>("OFF_XPGL")
        // As above, the bound badge must exist before the settings tab lists "管理校牌".
        Jobs.idleUntil { backend.received["api/ECard#17"] != null }
        screen.findViewById<View>(R.id.ecard_bottom_menu_setting).performClick()
        Jobs.idleUntil { "管理校牌" in Jobs.listed(screen) }
        Jobs.clickText(screen, "管理校牌")
        // The settings row starts the badge list for a result; Robolectric only records that
        // start, so the test launches the recorded intent itself.
        val started = shadowOf(screen).nextStartedActivityForResult
        val list = Jobs.start<ECardListActivity>(started.intent)
        Jobs.idleUntil { "校牌B" in Jobs.listed(list) }
        assertEquals("m-OFF_XPGL", backend.received.getValue("api/ECard#16").last().getString("model"))

        Jobs.clickText(list, "校牌B")
        // Picking a row finishes the list with RESULT_OK and the chosen badge as a Parcelable
        // under "extra_ecard_device".
        assertTrue(list.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(list).resultCode)
        val picked = shadowOf(list).resultIntent.getParcelableExtra<ECardDevice>("extra_ecard_device")
        assertEquals("860000000000002", picked!!.imei)
        // The settings tab reloads the badges on the result.
        val asked = backend.received.getValue("api/ECard#16").size
        // The list's own result intent is handed back to the screen; the badge-request count taken
        // just before must then grow.
        shadowOf(screen).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(list).resultIntent)
        Jobs.idleUntil { backend.received.getValue("api/ECard#16").size > asked }
    }

    @Test
    fun theTitleBarSwitchesTheBadgeAndTheSettingsOpenTheirEditors() {
        backend.list("api/ECard#16", "cards").add("cards", JSONObject().put("name", "校牌A").put("imei", "860000000000001").put("key", "c1"))
        backend.list("api/ECard#17", "places")
        Jobs.signIn("OFF_XPGL")
        val screen = Jobs.openFunction<ECardManageActivity>("OFF_XPGL")
        Jobs.idleUntil { backend.received["api/ECard#17"] != null }
        Jobs.rightItem(screen).performClick() // the title bar's badge switch
        // The switch opens a dialog titled "切换校牌" that lists the bound badges; choosing one toasts
        // "切换成功".
        Jobs.idleUntil { "切换校牌" in Jobs.listed(screen) }
        Jobs.clickText(screen, "校牌A")
        assertEquals("切换成功", Jobs.lastToast())

        // White list and SOS numbers are seeded before settings opens; the SOS answer holds an
        // empty family array and one SOS number.
        backend.list("api/ECard#9", "whites").one("api/ECard#10", "sos")
            .add("sos", JSONObject().put("family", JSONArray()).put("sos", JSONArray().put(JSONObject().put("number", "13900000000"))))
        screen.findViewById<View>(R.id.ecard_bottom_menu_setting).performClick()
        Jobs.listed(screen)
        Jobs.clickText(screen, "SOS号码管理")
        // The SOS row opens its editor on the same screen, while the white-list row starts a
        // separate activity.
        Jobs.idleUntil { "编辑SOS号码" in Jobs.listed(screen) }
        Jobs.clickText(screen, "白名单管理")
        val whites = Jobs.start<ECardWhiteListActivity>(shadowOf(screen).nextStartedActivity)
        // The white list's right title item reads "新增" and opens a form titled "新增白名单".
        assertEquals("新增", Jobs.rightItem(whites).text.toString())
        Jobs.rightItem(whites).performClick()
        assertTrue("新增白名单" in Jobs.listed(whites))
    }

    @Test
    fun withoutABadgeTheOtherTabsAreRefused() {
        // An empty badge list makes the screen toast "数据为空" and leaves no badge bound.
        backend.list("api/ECard#16", "cards")
        Jobs.signIn("OFF_XPGL")
        val screen = Jobs.openFunction<ECardManageActivity>("OFF_XPGL")
        Jobs.idleUntil { Jobs.lastToast() == "数据为空" }
        screen.findViewById<View>(R.id.ecard_bottom_menu_location).performClick()
        assertEquals("当前暂未绑定星·学苑电子校牌", Jobs.lastToast())
        // Page 3 stays current and no location request is logged, so the refusal comes before any
        // tab loads.
        assertEquals(3, screen.binding.vpMain.currentItem)
        assertTrue(backend.received["api/ECard#17"] == null)
    }
}
