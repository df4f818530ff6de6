/*
 * Drives the teacher-evaluation flow against the in-process backend from Jobs: three canned lists
 * are seeded, the user signs in, and each screen is reached by tapping the first row of the one
 * before and starting the intent that tap recorded. Each step checks that the request carries the
 * key picked on the screen before. Sending with a required answer still empty only raises a toast
 * and opens no confirm dialog. Once the answer is filled in, the confirmed submission is posted
 * and the screen finishes with RESULT_OK.
 */
package com.lorrovex.hyxs.ui.activity.function

import android.app.Activity
import android.view.View
import android.widget.EditText
import com.hjq.bar.TitleBar
import com.lorrovex.hyxs.Jobs
import com.lorrovex.hyxs.R
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Teacher evaluation tasks list, a task lists its teachers, a teacher's questions are answered and sent; an unanswered one is refused. */
@RunWith(RobolectricTestRunner::class)
class TeacherEvalTest {
    /**
     * JUnit builds a new instance for every test, so each test gets its own backend, and tearDown
     * stops it afterwards so registered endpoints and recorded requests never reach the next test.
     */
    private val backend = Jobs.backend()

    @After
    fun tearDown() = Jobs.stop(backend)

    @Test
    fun aTeachersAppraisalIsAnsweredAndSent() {
        backend.list("api/Employee#14", "tasks").add("tasks", JSONObject().put("key", "task-1").put("title", "期中评教").put("desc", "d")
            .put("createdByName", "教务").put("createdByImage", "").put("createdByKey", "").put("createdOn", "2026-11-01")
            .put("start", "11-01").put("end", "11-30").put("orgs", JSONArray()))
        backend.list("api/Employee#19", "teachers").add("teachers", JSONObject().put("key", "t-1").put("name", "王老师")
            .put("subject", "数学").put("depart", "").put("state", "未评价").put("image", ""))
        // needAns is "1" while ans is empty, so this question demands a written answer; that is
        // what makes the first send attempt below fail with the toast.
        backend.list("api/Employee#18", "questions").add("questions", JSONObject().put("key", "q-1").put("title", "教学态度")
            .put("needNum", "0").put("num", "").put("needAns", "1").put("ans", "").put("minNum", "0").put("maxNum", "10")
            .put("needNumText", "").put("needAnsText", "").put("state", "").put("task", "task-1"))
        Jobs.signIn("OFF_XSPJJS")

        val tasks = Jobs.openFunction<TeacherEvalTaskActivity>("OFF_XSPJJS")
        Jobs.idleUntil { Jobs.listed(tasks.binding.list).containsAll(listOf("期中评教", "11-01 ~ 11-30")) }
        tasks.binding.list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        // Under Robolectric the tap launches nothing: the shadow only records the intent, and
        // Jobs.start builds the next activity from it.
        val teachers = Jobs.start<TeacherEvalTeacherActivity>(shadowOf(tasks).nextStartedActivity)
        Jobs.idleUntil { Jobs.listed(teachers.binding.list).contains("王老师(数学)") }
        // single() also fails if the teachers list was fetched more than once, so this checks both
        // the passed task key and that one request was made.
        assertEquals("task-1", backend.received.getValue("api/Employee#19").single().getString("task"))
        teachers.binding.list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        val appraisal = Jobs.start<TeacherEvalAppraisalActivity>(shadowOf(teachers).nextStartedActivity)
        val list = appraisal.binding.list
        Jobs.idleUntil { Jobs.listed(list).contains("1. 教学态度") }
        assertEquals("t-1", backend.received.getValue("api/Employee#18").single().getString("teacher"))

        // An answer the question needs is missing: nothing is sent.
        appraisal.onTitleBarRightClick(TitleBar(appraisal))
        assertEquals("请填写 1. 教学态度", Jobs.lastToast())
        // Two idles also run work posted while the first one was running, so a confirm dialog, had
        // one been queued, would already show by the null check below.
        org.robolectric.shadows.ShadowLooper.idleMainLooper()
        org.robolectric.shadows.ShadowLooper.idleMainLooper()
        assertNull(Jobs.shown<View>(appraisal, R.id.confirm))

        list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<EditText>(R.id.et_ans).setText("认真")
        appraisal.onTitleBarRightClick(TitleBar(appraisal))
        Jobs.idleUntil { Jobs.shown<View>(appraisal, R.id.confirm) != null }
        Jobs.shown<View>(appraisal, R.id.confirm)!!.performClick()
        Jobs.idleUntil { appraisal.isFinishing }
        // The submission goes to the same endpoint that served the teachers list, so last() picks
        // it out after the earlier list request.
        val sent = backend.received.getValue("api/Employee#19").last()
        assertEquals("t-1", sent.getString("teacher"))
        assertTrue(sent.get("questions").toString(), sent.get("questions").toString().contains("认真"))
        assertEquals(Activity.RESULT_OK, shadowOf(appraisal).resultCode)
    }
}
