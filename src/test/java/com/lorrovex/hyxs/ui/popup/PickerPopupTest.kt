/*
 * Opens each picker popup, changes its selection through its views and checks what its callback
 * receives. That value is a list of week indexes, a begin and end time, a file action, or a code
 * loaded from the stubbed backend. The code test also checks that showing the same popup again
 * reuses the codes it already loaded instead of asking the backend again.
 */
package com.lorrovex.hyxs.ui.popup

import android.app.Activity
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lorrovex.hyxs.Jobs
import com.lorrovex.hyxs.R
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** Pickers hand back what was chosen in them. */
@RunWith(RobolectricTestRunner::class)
class PickerPopupTest {
    private val activity: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Test
    fun weekPickerStartsFromTheGivenWeeksAndReturnsTheCheckedOnes() {
        var chosen: List<Int>? = null
        val popup = WeekPickerPopup(activity)
        // Weeks are zero-based, so the given 0 and 4 check the first and fifth boxes.
        popup.show(listOf(0, 4)) { chosen = it }
        ShadowLooper.idleMainLooper()
        assertTrue(popup.findViewById<CheckBox>(R.id.checkBox5).isChecked)
        popup.findViewById<CheckBox>(R.id.checkBox1).isChecked = false
        popup.findViewById<CheckBox>(R.id.checkBox7).isChecked = true
        popup.findViewById<TextView>(R.id.stockView).performClick()
        // Unchecking box 1 and checking box 7 leaves boxes 5 and 7, which are handed back as [4,
        // 6].
        assertEquals(listOf(4, 6), chosen)
    }

    @Test
    fun timeRangeRefusesAnEndBeforeTheBeginning() {
        val chosen = mutableListOf<Pair<String, String>>()
        val popup = TimeRangePopup(activity)
        popup.showRange("18:00:00", "08:00:00") { begin, end -> chosen += begin to end }
        ShadowLooper.idleMainLooper()
        val confirm = popup.findViewById<TextView>(R.id.stockView)
        // With the begin at 18:00:00 and the end at 08:00:00, the confirm is refused and the popup
        // stays open.
        confirm.performClick()
        assertTrue(chosen.isEmpty())
        assertTrue(popup.isShowing)

        // The end time is read from this text view on confirm, so setting it to 20:30:00 makes the
        // range valid.
        popup.findViewById<TextView>(R.id.thirdText4).text = "20:30:00"
        confirm.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("18:00:00" to "20:30:00"), chosen)
        assertFalse(popup.isShowing)
    }

    @Test
    fun fileActionReturnsTheTappedRow() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = Fragment()
        // commitNow attaches the fragment at once, so the popup can be built from it straight
        // away.
        host.supportFragmentManager.beginTransaction().add(fragment, "host").commitNow()
        val chosen = mutableListOf<FileActionPopup.FileAction>()
        val popup = FileActionPopup(fragment)
        popup.show { chosen += it }
        ShadowLooper.idleMainLooper()
        // The third row stands for OTHER_FILE.
        popup.findViewById<LinearLayout>(R.id.thirdRow).performClick()
        assertEquals(listOf(FileActionPopup.FileAction.OTHER_FILE), chosen)
    }

    @Test
    fun codePickerLoadsTheSchoolsCodesOnceAndReturnsTheTappedOne() {
        val backend = Jobs.backend().list("api/Data#11", "codes")
            .add("codes", JSONObject().put("CodeBS", "XL").put("CodeID", "1").put("CodeName", "本科"))
            .add("codes", JSONObject().put("CodeBS", "XL").put("CodeID", "2").put("CodeName", "专科"))
        try {
            Jobs.signIn()
            val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
            val chosen = mutableListOf<String>()
            val popup = CodeSelectPopup(host, "XL").show { chosen += it.codeName }
            val list = popup.findViewById<RecyclerView>(R.id.recyclerView)
            // The codes arrive asynchronously, so the test waits until both stubbed rows are in
            // the adapter. The request carried the code type given to the popup as its flag.
            Jobs.idleUntil { list.adapter!!.itemCount == 2 }
            assertEquals("XL", backend.received.getValue("api/Data#11").single().getString("flag"))

            // Position 1 is the second stubbed code, so its name 专科 is handed back.
            popup.onItemClick(list.adapter as BaseQuickAdapter<*, *>, list, 1)
            assertEquals(listOf("专科"), chosen)
            popup.show { chosen += it.codeName }
            popup.onItemClick(list.adapter as BaseQuickAdapter<*, *>, list, 0)
            assertEquals("shown again from the codes it holds", listOf("专科", "本科"), chosen)
            // Only one request reached the codes endpoint across both shows.
            assertEquals(1, backend.received.getValue("api/Data#11").size)
        } finally {
            // Stopping the backend in finally runs even when an assertion above fails.
            Jobs.stop(backend)
        }
    }
}
