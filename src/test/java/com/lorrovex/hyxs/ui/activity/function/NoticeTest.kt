/*
 * Covers three screens fed from HyxNotice-style paths: notices, the info centre and the menu info.
 * Each must list the backend's records and send the session's rel-1 with the opened function's
 * model and paging values. Each test registers its routes before signing in, since the screen asks
 * on opening. The helpers build a notice record and launch whatever activity a row click recorded,
 * so details screens can be checked the same way. The notice details also take a signature before
 * signing is sent, and a failed request must show its status.
 */
package com.lorrovex.hyxs.ui.activity.function

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lorrovex.hyxs.Jobs
import com.lorrovex.hyxs.R
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Notices, the info centre and the menu info list what the backend holds and open a notice's details. */
@RunWith(RobolectricTestRunner::class)
class NoticeTest {
    private val backend = Jobs.backend()

    @After
    fun tearDown() = Jobs.stop(backend)

    /**
     * The key is "n-" plus the title, so the notice titled "Sports day" gets key "n-Sports day",
     * as the signing assertion expects.
     */
    private fun notice(title: String, content: String) = JSONObject().put("key", "n-$title").put("title", title)
        .put("content", content).put("time", "2024-05-01").put("name", "Office").put("state", "01")

    /**
     * Reads every text in the window, not just a list.
     */
    private fun texts(activity: Activity) = Jobs.texts(activity.window.decorView)

    /** Clicks row [position] of [list] and starts the screen it asks for. */
    private fun <A : Activity> open(screen: Activity, list: RecyclerView, position: Int = 0): A {
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        // The click only records the intent on the shadow; Jobs.start launches it.
        return Jobs.start(shadowOf(screen).nextStartedActivity)
    }

    @Test
    fun noticesListTheSchoolsNoticesAndOpenTheirDetails() {
        // One page answers both paths, the notice list and the page asked for alongside it.
        backend.add("noticePage", JSONObject().put("notices", JSONArray().put(notice("Sports day", "Bring shoes"))))
            .one("api/HyxNotice#0", "noticePage").one("api/HyxNotice#1", "noticePage")
        Jobs.signIn("OFF_TZXX")
        val screen = Jobs.openFunction<NoticeActivity>("OFF_TZXX")
        Jobs.idleUntil { "Sports day" in texts(screen) }
        val sent = backend.received.getValue("api/HyxNotice#0").first()
        // Notices send type "01", and their index and size arrive as numbers, unlike the info
        // centre's strings.
        assertEquals(listOf("rel-1", "m-OFF_TZXX", "01", 0, 10), listOf("relkey", "model", "type", "index", "size").map { sent.get(it) })

        val details = open<NoticeDetailsActivity>(screen, screen.binding.list)
        Jobs.idleUntil { "Bring shoes" in texts(details) }
        assertTrue("2024-05-01 Office" in texts(details))

        // The signing route is registered only now, so the records start empty and the wait below
        // sees only this signature.
        backend.store("api/HyxNotice", "signs")
        details.binding.scoreText.performClick()
        // The score text opens the signing sheet; its submit is waited for before use.
        Jobs.idleUntil { Jobs.shown<View>(details, R.id.tv_submit)?.isShown == true }
        Jobs.shown<View>(details, R.id.tv_submit)!!.performClick()
        assertEquals("请先在空白处签名", Jobs.lastToast())
        Jobs.sign(Jobs.shown(details, R.id.sv_signature)!!)
        Jobs.shown<View>(details, R.id.tv_submit)!!.performClick()
        Jobs.idleUntil { backend.records("signs").isNotEmpty() }
        // The signed notice is identified by its key.
        assertEquals("n-Sports day", backend.records("signs").single().getString("key"))
    }

    @Test
    fun aServerFailureShowsTheErrorInsteadOfTheList() {
        // A 500 on the list path must surface as a toast naming the status.
        backend.fail("api/HyxNotice#0", 500)
        Jobs.signIn("OFF_TZXX")
        Jobs.openFunction<NoticeActivity>("OFF_TZXX")
        Jobs.idleUntil { Jobs.lastToast() != null }
        assertTrue(Jobs.lastToast()!!.contains("服务器异常: 500"))
    }

    @Test
    fun theInfoCentreListsItsFieldRecordsAndOpensOne() {
        // Records come as named fields: the screen takes "通知标题" as the title and "通知内容" as the
        // content.
        val fields = JSONArray().put(JSONObject().put("fieldName", "关键字A").put("fieldValue", "k1"))
            .put(JSONObject().put("fieldName", "通知标题").put("fieldValue", "Exam week"))
            .put(JSONObject().put("fieldName", "通知内容").put("fieldValue", "Mon to Fri"))
        // data holds the fields as a JSON string, not an array.
        backend.add("centre", JSONObject().put("data", fields.toString())).array("GetReciveNotice.ashx", "centre")
            .add("noticePage", JSONObject().put("notices", JSONArray())).one("api/HyxNotice#1", "noticePage")
        Jobs.signIn("OFF_XXZX")
        val screen = Jobs.openFunction<FunXinXiZhongXin>("OFF_XXZX")
        val list = screen.findViewById<RecyclerView>(R.id.recycler_notice)
        Jobs.idleUntil { list.findViewHolderForAdapterPosition(0) != null }
        val sent = backend.received.getValue("GetReciveNotice.ashx").first()
        // Here index and size go out as strings ("0", "20"), unlike the numbers the api/HyxNotice
        // paths receive.
        assertEquals(listOf("m-OFF_XXZX", "rel-1", "0", "20"), listOf("model", "relkey", "index", "size").map { sent.get(it) })
        assertTrue(Jobs.listed(list).containsAll(listOf("Exam week", "Mon to Fri")))
        // Reaching the list's end loads the next page, which is empty: the screen says all is loaded.
        Jobs.idleUntil { Jobs.lastToast() == "已加载全部消息..." }
        // Exactly two pages are asked for: index "0" and then "1", whose empty answer ends the
        // loading.
        assertEquals(listOf("0", "1"), backend.received.getValue("GetReciveNotice.ashx").map { it.get("index") })
        // The empty second page added nothing, so the adapter still holds the single record.
        assertEquals(1, (list.adapter as com.chad.library.adapter.base.BaseQuickAdapter<*, *>).data.size)

        val details = open<NoticeDetailsActivity>(screen, list)
        Jobs.idleUntil { "Mon to Fri" in texts(details) }
        assertTrue("Exam week" in texts(details))
    }

    @Test
    fun theMenuInfoListsTheWeeksMenus() {
        backend.add("menus", JSONObject().put("notices", JSONArray().put(notice("Week 3 menu", "Rice and fish"))))
            .one("api/HyxNotice", "menus")
        Jobs.signIn("OFF_SPXX")
        val screen = Jobs.openFunction<FunShiPuXinXiActivity>("OFF_SPXX")
        Jobs.idleUntil { "Rice and fish" in texts(screen) }
        val sent = backend.received.getValue("api/HyxNotice").first()
        // Menus go out with type "03", where notices use "01".
        assertEquals(listOf("rel-1", "03", 0, 10), listOf("relkey", "type", "index", "size").map { sent.get(it) })
    }
}
