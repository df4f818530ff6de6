/*
 * Checks the parent feedback screens against a fake backend. The first test seeds one feedback and
 * one reply, sees the feedback listed with its teacher, and opens it. It then checks the reply
 * request and the content shown on the details screen. The other two tests build the add screen
 * directly, fill in a title and content, pick the only seeded teacher and submit. A stored
 * submission must carry relkey, title, content and the teacher's JHXKEYA, while a refused one with
 * code 1 must show the server's message and leave the screen open.
 */
package com.lorrovex.hyxs.ui.activity.function

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.lorrovex.hyxs.Jobs
import com.lorrovex.hyxs.R
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Parent feedback lists what was sent and its replies; a new one goes to the chosen teacher, never without one. */
@RunWith(RobolectricTestRunner::class)
class ParentFeedbackTest {
    private val backend = Jobs.backend()

    @After
    fun tearDown() = Jobs.stop(backend)

    @Test
    fun feedbackIsListedWithItsReplies() {
        // The feedback's JHXKEYA "fb1" is the value the details screen later sends as key to
        // GetFaceBackReply.ashx.
        backend.array("GetFaceBackToFamily.ashx", "feedback").add("feedback", JSONObject().put("JHXKEYA", "fb1").put("TeaName", "王老师")
            .put("A04001", "作业太多").put("A04002", "每天三小时").put("A04004", "2024-03-05"))
        backend.array("GetFaceBackReply.ashx", "replies").add("replies", JSONObject().put("A05001", "会调整的").put("A05003", "2024-03-06").put("A05004", "02"))
        Jobs.signIn("OFF_JZFK")
        val screen = Jobs.openFunction<FunJiaZhangFanKuiMain>("OFF_JZFK")
        Jobs.idleUntil { "作业太多" in Jobs.listed(screen) }
        assertTrue("王老师" in Jobs.listed(screen))

        // The `!!` relies on the wait above, which saw the feedback listed and so row 0 is bound.
        screen.findViewById<RecyclerView>(R.id.id_recycler_view).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val details = Jobs.start<FunJiaZhangFanKui>(shadowOf(screen).nextStartedActivity)
        Jobs.idleUntil { "会调整的" in Jobs.listed(details) }
        // The content label puts "内容：" in front of A04002, so "每天三小时" shows as "内容：每天三小时".
        assertEquals("内容：每天三小时", details.findViewById<android.widget.TextView>(R.id.textView_content).text.toString())
        // last() reads the most recent reply request, so an earlier request for the same endpoint
        // would not be the one checked.
        assertEquals("fb1", backend.received.getValue("GetFaceBackReply.ashx").last().getString("key"))
    }

    @Test
    fun aNewFeedbackGoesToTheChosenTeacherOnly() {
        backend.array("GetFaceBackTeacher.ashx", "teachers").add("teachers", JSONObject().put("JHXKEYA", "t9").put("A01003", "李").put("A01SCKM", "数学"))
        // Submissions to AddFaceBack.ashx are kept under "sent", which records("sent") reads back
        // below.
        backend.store("AddFaceBack.ashx", "sent")
        Jobs.signIn("OFF_JZFK")
        val add = Robolectric.buildActivity(FunJiaZhangFanKuiAdd::class.java).setup().get()
        add.findViewById<EditText>(R.id.edittext_title).setText("作业太多")
        add.findViewById<EditText>(R.id.edittext_content).setText("每天三小时")
        add.findViewById<View>(R.id.btn_submit).performClick()
        // Title and content are filled in but no teacher is chosen yet, so the submit is refused
        // with this toast.
        assertEquals("请选择需要反馈的教师", Jobs.lastToast())

        // The teacher list has loaded once the seeded A01003 name "李" is listed.
        Jobs.idleUntil { "李" in Jobs.listed(add) }
        // Row 0 is the only seeded teacher, so choosing it selects the JHXKEYA "t9".
        Jobs.shown<RecyclerView>(add, R.id.id_list)!!.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        add.findViewById<View>(R.id.btn_submit).performClick()
        // The submit completes asynchronously, so the test waits for a record; single() then fails
        // if more than one was stored.
        Jobs.idleUntil { backend.records("sent").isNotEmpty() }
        val sent = backend.records("sent").single()
        // relkey "rel-1" is not set anywhere in this test; title and content come from the two
        // fields, and teacher comes from the chosen row's JHXKEYA.
        assertEquals(listOf("rel-1", "作业太多", "每天三小时", "t9"), listOf("relkey", "title", "content", "teacher").map { sent.getString(it) })
    }

    @Test
    fun aRefusedFeedbackIsNotReportedAsSent() {
        backend.array("GetFaceBackTeacher.ashx", "teachers").add("teachers", JSONObject().put("JHXKEYA", "t9").put("A01003", "李").put("A01SCKM", "数学"))
        // A reply with code 1, the message "提交失败" and empty data stands for a refused submission.
        backend.raw("AddFaceBack.ashx", JSONObject().put("code", 1).put("message", "提交失败").put("data", JSONArray()))
        Jobs.signIn("OFF_JZFK")
        val add = Robolectric.buildActivity(FunJiaZhangFanKuiAdd::class.java).setup().get()
        add.findViewById<EditText>(R.id.edittext_title).setText("作业太多")
        add.findViewById<EditText>(R.id.edittext_content).setText("每天三小时")
        Jobs.idleUntil { "李" in Jobs.listed(add) }
        Jobs.shown<RecyclerView>(add, R.id.id_list)!!.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        add.findViewById<View>(R.id.btn_submit).performClick()
        // The wait needs both the request and a toast, so the assertion below reads the toast
        // shown after the reply.
        Jobs.idleUntil { backend.received["AddFaceBack.ashx"] != null && Jobs.lastToast() != null }
        assertEquals("提交失败", Jobs.lastToast())
        // The add screen is not finishing, so a refused submission leaves it open.
        assertFalse(add.isFinishing)
    }
}
