/*
 * Covers the consume-records screen and its spending-limit screen. The sync test runs a plain
 * socket server on a background thread that greets each connection, reads one query line and
 * reports success. Meanwhile the fake backend serves the records the screen then lists, and the
 * collected query lines are checked for the 7- and 30-day periods. The limit test reads the
 * current daily limit, refuses 0 and stores 50.
 */
package com.lorrovex.hyxs.ui.activity.function

import android.os.Looper
import android.view.View
import java.time.Duration
import android.widget.EditText
import android.widget.TextView
import com.lorrovex.hyxs.Jobs
import com.lorrovex.hyxs.R
import java.net.InetAddress
import java.net.ServerSocket
import kotlin.concurrent.thread
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Card spending is synced through the school's socket, then listed; the daily limit is set, and a zero limit refused. */
@RunWith(RobolectricTestRunner::class)
class ConsumeTest {
    private val backend = Jobs.backend()

    @After
    fun tearDown() = Jobs.stop(backend)

    @Test
    fun aSyncedSpendingIsListedWithTheBalance() {
        // The school's sync server: greets, takes the query, reports the data ready.
        val asked = mutableListOf<String>()
        // Bound on loopback port 41711 with a backlog of 1; the asked assertions show the app's
        // sync connects here, and the finally block closes it so a later test can bind again.
        val server = ServerSocket(41711, 1, InetAddress.getLoopbackAddress())
        thread {
            // Two connections are served: the first 7-day sync and the 30-day one that the tag
            // triggers.
            repeat(2) {
                server.accept().use { s ->
                    val out = s.getOutputStream().bufferedWriter()
                    out.write("you connect success\r\n"); out.flush()
                    asked += s.getInputStream().bufferedReader().readLine()
                    out.write("SUCCESS|Get success\r\n"); out.flush()
                    // Each connection is held open for two seconds after the success line before
                    // it is closed.
                    Thread.sleep(2000)
                }
            }
        }
        try {
            backend.one("api/Consume#26", "records").add("records", JSONObject().put("allConText", "消费").put("allConTotal", 12.5)
                .put("data", JSONArray().put(JSONObject().put("dataDateStr", "03-05 12:00").put("dataType", "消费").put("dataMoney", "12.5")
                    .put("dataNewMoney", "87.5").put("dataDevice", "一食堂"))))
            Jobs.signIn("OFF_XFJL")
            val screen = Jobs.openFunction<ConsumeRecordActivity>("OFF_XFJL")
            Jobs.idleUntil(20) { "一食堂" in Jobs.listed(screen) }
            assertTrue("本次消费后余额 87.5元" in Jobs.listed(screen))
            // The first query line carries S1, tea-1 and 7 days.
            assertEquals("APP S1 tea-1 7", asked.single())

            // The 30-day tag syncs again for 30 days.
            val days30 = screen.findViewById<TextView>(R.id.tv_query_30)
            // The test waits for the 30-day tag to be enabled before clicking it.
            Jobs.idleUntil(20) { days30.isEnabled }
            assertEquals("30天", days30.text.toString())
            days30.performClick()
            Jobs.idleUntil(20) { asked.size == 2 }
            assertEquals("APP S1 tea-1 30", asked[1])
        } finally {
            server.close()
        }
    }

    @Test
    fun theDailyLimitIsShownAndSetButZeroIsRefused() {
        backend.list("api/Consume#24", "limits").add("limits", JSONObject().put("limitType", "0").put("limitValue", "30").put("key", "k0"))
        backend.store("api/Consume#22", "set")
        Jobs.signIn("OFF_XFJL")
        val records = Jobs.openFunction<ConsumeRecordActivity>("OFF_XFJL")
        records.binding.ivRightFunction.performClick()
        val screen = Jobs.start<SpendingLimitActivity>(shadowOf(records).nextStartedActivity)
        // limitType 0 with limitValue 30 is shown as 30 元, and the stored update later carries
        // type 0.
        Jobs.idleUntil { screen.binding.nameInput.text.toString() == "30 元" }

        fun setLimit(value: String) {
            screen.binding.subtitleText.performClick()
            Jobs.idleUntil { Jobs.shown<EditText>(screen, R.id.et_content) != null }
            Jobs.shown<EditText>(screen, R.id.et_content)!!.setText(value)
            Jobs.shown<View>(screen, R.id.tv_confirm)!!.performClick()
        }
        // A limit of 0 is refused with a toast, and no record is stored until the 50 that follows.
        setLimit("0")
        assertEquals("请输入正确的金额", Jobs.lastToast())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        setLimit("50")
        Jobs.idleUntil { backend.records("set").isNotEmpty() }
        assertEquals("50", backend.records("set").single().get("value").toString())
        assertEquals(0, backend.records("set").single().getInt("type"))
    }
}
