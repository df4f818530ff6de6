/*
 * Covers OA requests: types come from Data#0 with flag SQLX, each type's requests are asked for by
 * its flow, and the same OARequest#0 path receives both list requests and new submissions. The add
 * form is built from the fields OARequest#1 returns. It refuses a required field left empty and
 * sends the filled values otherwise. The other tests reuse openAdd to reach that form with one
 * field. They check that a seconds date-time field opens a date picker, that a second file pick
 * keeps the first, and that a failed later page is asked for again on retry.
 */
package com.lorrovex.hyxs.ui.activity.function

import android.Manifest
import android.app.DatePickerDialog
import android.os.Environment
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lorrovex.app.ui.fragment.OaRequestListFragment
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** OA requests list each type's requests, show one, and send a new one only with its required fields. */
@RunWith(RobolectricTestRunner::class)
class OaRequestTest {
    private val backend = Jobs.backend()

    @After
    fun tearDown() = Jobs.stop(backend)

    /**
     * Builds a required, enabled, shown TEXT field with no choices and no subfields; tests change
     * its type by putting over it.
     */
    private fun field(id: String, name: String, value: String) = JSONObject().put("id", id).put("name", name).put("type", "TEXT")
        .put("value", value).put("require", true).put("enable", true).put("show", true).put("enums", JSONArray()).put("fields", JSONArray())

    /**
     * Depth-first search returning the first view of the type, the view itself included.
     */
    private fun <T : View> find(view: View, type: Class<T>): T? = if (type.isInstance(view)) type.cast(view)
        else (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), type) } }

    @Test
    fun oaRequestsListShowAndSendANewRequestOnlyWithItsRequiredFields() {
        val type = JSONObject().put("id", "t1").put("text", "Leave").put("flow", "F1").put("color", "").put("icon", "").put("enable", true)
        val request = JSONObject().put("list", JSONArray().put(field("a", "Title", "Sick leave")).put(field("b", "Name", "Kid")))
            .put("runs", JSONArray())
        // Requests list on OARequest#0 and form fields on OARequest#1, each fed from its own
        // record list.
        backend.add("types", type).list("api/Data#0", "types")
            .add("requests", request).list("api/OARequest#0", "requests")
            .add("fields", field("reason", "Reason", "")).list("api/OARequest#1", "fields")
        Jobs.signIn("OFF_WDSQ")
        val screen = Jobs.openFunction<OaRequestActivity>("OFF_WDSQ")
        Jobs.idleUntil { "Sick leave" in Jobs.texts(screen.window.decorView) }
        assertEquals(listOf("rel-1", "m-OFF_WDSQ", "SQLX"), listOf("relkey", "model", "flag").map { backend.received.getValue("api/Data#0").single().get(it) })
        // Requests are asked for by the type's flow, F1, not by its id.
        assertEquals("F1", backend.received.getValue("api/OARequest#0").first().get("flow"))

        Jobs.clickText(screen, "Sick leave")
        val shown = Jobs.start<OaRequestShowActivity>(shadowOf(screen).nextStartedActivity)
        Jobs.idleUntil { Jobs.texts(shown.window.decorView).containsAll(listOf("Title", "Sick leave", "Name", "Kid")) }

        Jobs.rightItem(screen).performClick() // the title bar's "新增"
        Jobs.idleUntil { Jobs.shown<View>(screen, R.id.option_text) != null }
        Jobs.clickText(screen, "Leave")
        val add = Jobs.start<OaRequestAddActivity>(shadowOf(screen).nextStartedActivity)
        // The form is built once the flow's fields arrive, so the field's name shows in the list.
        Jobs.idleUntil { "Reason" in Jobs.texts(add.binding.list) }
        Jobs.rightItem(add).performClick() // "新增", as the form's submit footer
        // The refusal names the first empty required field.
        assertEquals("请填写Reason", Jobs.lastToast())
        find(add.binding.list, EditText::class.java)!!.setText("Flu")
        Jobs.rightItem(add).performClick() // "新增", as the form's submit footer
        Jobs.idleUntil { add.isFinishing }
        // List requests go to the same path, so the submission is told apart by carrying "fields".
        val sent = backend.received.getValue("api/OARequest#0").single { it.has("fields") }
        assertEquals(listOf("rel-1", "F1", "Leave"), listOf("relkey", "flow", "flowName").map { sent.get(it) })
        // The typed value goes out under the field's id.
        assertTrue(sent.getJSONArray("fields").getJSONObject(0).let { it.get("id") == "reason" && it.get("value") == "Flu" })
    }

    /** Opens the add form of the type "Leave" whose flow holds [fields]. */
    private fun openAdd(vararg fields: JSONObject): OaRequestAddActivity {
        // Same type as above; the requests list stays empty, and the form's fields are the ones
        // passed in.
        val type = JSONObject().put("id", "t1").put("text", "Leave").put("flow", "F1").put("color", "").put("icon", "").put("enable", true)
        backend.add("types", type).list("api/Data#0", "types").list("api/OARequest#0", "requests").list("api/OARequest#1", "fields")
        fields.forEach { backend.add("fields", it) }
        Jobs.signIn("OFF_WDSQ")
        val screen = Jobs.openFunction<OaRequestActivity>("OFF_WDSQ")
        // The opening request shows the screen is loaded before the title bar is clicked.
        Jobs.idleUntil { backend.received["api/OARequest#0"] != null }
        Jobs.rightItem(screen).performClick()
        Jobs.idleUntil { Jobs.shown<View>(screen, R.id.option_text) != null }
        Jobs.clickText(screen, "Leave")
        // Waits until every passed field's name is on the form, so callers can find its views.
        return Jobs.start<OaRequestAddActivity>(shadowOf(screen).nextStartedActivity).also { add ->
            Jobs.idleUntil { fields.all { it.getString("name") in Jobs.texts(add.binding.list) } }
        }
    }

    @Test
    fun aDateTimeWithSecondsFieldOpensThePickers() {
        val add = openAdd(field("at", "Time", "").put("type", "DATETIME_S"))
        // fiv_textView is the field's tap target; a DATETIME_S field opens the date picker first.
        add.binding.list.findViewById<TextView>(R.id.fiv_textView).performClick()
        assertTrue(ShadowDialog.getLatestDialog() is DatePickerDialog)
    }

    @Test
    fun aSecondFilePickKeepsTheFilesPickedBefore() {
        // The file picker lists external storage only once this permission is granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
        // Two files at the storage root are what the picker will list.
        listOf("a.txt", "b.txt").forEach { File(Environment.getExternalStorageDirectory(), it).apply { parentFile!!.mkdirs(); writeText(it) } }
        val add = openAdd(field("doc", "Doc", "").put("type", "FILE"))
        val grid = add.binding.list.findViewById<RecyclerView>(R.id.fiv_recyclerView)
        for (name in listOf("a.txt", "b.txt")) {
            // Lays out the list so the grid's view holders exist before one is looked up.
            Jobs.layout(add.binding.list)
            grid.findViewHolderForAdapterPosition(grid.adapter!!.itemCount - 1)!!.itemView.performClick() // the add cell
            Jobs.idleUntil { name in Jobs.listed(add) }
            Jobs.clickText(add, name)
            Jobs.shown<View>(add, R.id.tv_right)!!.performClick() // the picker's "选择"
            // Waiting for the picker to close makes the next round start from the form.
            Jobs.idleUntil { Jobs.shown<View>(add, R.id.tv_right) == null }
        }
        // Both picks stay, in the order they were made, instead of the second replacing the first.
        assertEquals(listOf("a.txt", "b.txt"), Jobs.listed(grid).filter { it.endsWith(".txt") })
    }

    @Test
    fun aLaterPageThatFailedIsAskedForAgainOnRetry() {
        val type = JSONObject().put("id", "t1").put("text", "Leave").put("flow", "F1").put("color", "").put("icon", "").put("enable", true)
        backend.add("types", type).list("api/Data#0", "types").list("api/OARequest#0", "requests")
        // Twenty records back the list, so the first answer comes back full.
        repeat(20) { backend.add("requests", JSONObject().put("list", JSONArray().put(field("a", "Title", "Leave $it"))).put("runs", JSONArray())) }
        Jobs.signIn("OFF_WDSQ")
        val screen = Jobs.openFunction<OaRequestActivity>("OFF_WDSQ")
        Jobs.idleUntil { "Leave 0" in Jobs.texts(screen.window.decorView) }
        // The list fragment is driven directly, without scrolling.
        val list = screen.supportFragmentManager.fragments.filterIsInstance<OaRequestListFragment>().first()

        // From here every request on the path answers 500.
        backend.fail("api/OARequest#0", 500)
        list.onLoadMore()
        Jobs.idleUntil { Jobs.lastToast()?.contains("500") == true }
        list.onLoadMore() // the footer's retry after the failed page
        Jobs.idleUntil { backend.received.getValue("api/OARequest#0").size == 3 }
        // The first page asked index 0, the failed page asked 1, and the retry asks 1 again rather
        // than moving on to 2.
        assertEquals(listOf(0, 1, 1), backend.received.getValue("api/OARequest#0").map { it.getInt("index") })
    }
}
