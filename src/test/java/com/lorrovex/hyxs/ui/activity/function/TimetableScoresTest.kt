/*
 * Checks the timetable grid and a three-screen scores flow against canned backend answers. The
 * timetable tests seed one reply holding a course list and a period list, then read the cells of
 * each period's row, including the case of a week with no courses. The scores test chains screens
 * through clickRow, each opened from a row tapped on the screen before it. At each step it checks
 * what the screen shows and the exam key it sent, alongside the rel-1 and tea-1 keys every request
 * is checked for.
 */
package com.lorrovex.hyxs.ui.activity.function

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import android.widget.TextView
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

/** The timetable places each course in its period and weekday; scores go from the exams to one exam's marks to the class rank. */
@RunWith(RobolectricTestRunner::class)
class TimetableScoresTest {
    private val backend = Jobs.backend()

    @After
    fun tearDown() = Jobs.stop(backend)

    /**
     * Taps the row and builds the activity from the intent that tap recorded; callers cast the
     * result to the screen they expect, so a tap opening some other screen fails with a
     * ClassCastException.
     */
    private fun clickRow(screen: Activity, list: RecyclerView, position: Int): Activity {
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        return Jobs.start(shadowOf(screen).nextStartedActivity)
    }

    @Test
    fun theTimetablePutsACourseInItsPeriodAndWeekday() {
        val course = JSONObject().put("SubjectName", "Maths").put("TeacherName", "Ms Li").put("ClassRoom", "Room 3")
            .put("Week", "2").put("What", "2")
        // These keys are present in the course but none of the assertions read them, so they are
        // left empty.
        listOf("ClassId", "ClassName", "SubjectId", "TeacherKey", "Type").forEach { course.put(it, "") }
        val period = JSONObject().put("What", "2").put("Week", "").put("BeginTime", "08:50:00").put("EndTime", "09:35:00")
        backend.add("timetable", JSONObject().put("list", JSONArray().put(course)).put("time", JSONArray().put(period)))
            .one("api/SchedulingClasses#38", "timetable")
        Jobs.signIn("OFF_WDKB")
        val screen = Jobs.openFunction<TimetableActivity>("OFF_WDKB")
        Jobs.idleUntil { screen.binding.rvMain.findViewHolderForAdapterPosition(1) != null }
        // Rows stand for periods, counted from one, so period n is adapter position n - 1; the id
        // picks the column within that row. Example: Week "2" and What "2" put the course at
        // position 1, column valueText2.
        fun cell(period: Int, id: Int) = screen.binding.rvMain.findViewHolderForAdapterPosition(period - 1)!!.itemView
            .findViewById<TextView>(id).text.toString()
        // Period 1 has no course; period 2 holds it in Tuesday's cell and shows its times.
        assertEquals("", cell(1, R.id.valueText2))
        assertEquals("Maths\n\nMs Li\nRoom 3", cell(2, R.id.valueText2))
        assertEquals("", cell(2, R.id.valueText1))
        // The label cell joins 第n节 with the begin and end times cut from HH:mm:ss to HH:mm, so
        // 08:50:00 shows as 08:50.
        assertEquals("第2节\n08:50\n09:35", cell(2, R.id.valueText8))
        val sent = backend.received.getValue("api/SchedulingClasses#38").single()
        // assertEquals compares with equals, so Type must have been sent as the String "1"; an Int
        // 1 would fail here.
        assertEquals(listOf("rel-1", "1", "tea-1"), listOf("RelKey", "Type", "StudentKey").map { sent.get(it) })
    }

    @Test
    fun aWeekWithoutCoursesShowsAnEmptyTimetable() {
        val period = JSONObject().put("What", "1").put("Week", "").put("BeginTime", "08:00:00").put("EndTime", "08:45:00")
        backend.add("timetable", JSONObject().put("list", JSONArray()).put("time", JSONArray().put(period)))
            .one("api/SchedulingClasses#38", "timetable")
        Jobs.signIn("OFF_WDKB")
        val screen = Jobs.openFunction<TimetableActivity>("OFF_WDKB")
        // First wait until the request has gone out, then give the answer up to one second to
        // raise a toast; running out the second with no toast is the passing case.
        Jobs.idleUntil { backend.received["api/SchedulingClasses#38"] != null }
        val answered = System.currentTimeMillis() + 1000
        Jobs.idleUntil { Jobs.lastToast() != null || System.currentTimeMillis() > answered }
        // No error: the week simply has no courses.
        assertEquals(null, Jobs.lastToast())
        // One period was sent, yet an empty course list yields no rows at all.
        assertEquals(0, screen.binding.rvMain.adapter!!.itemCount)
    }

    @Test
    fun scoresGoFromTheExamsToTheMarksToTheClassRank() {
        val exam = JSONObject().put("JHXKEYA", "exam-1").put("A01001", "Midterm").put("A01002", "2024-04-20")
        // The third entry, with ID r, is the row tapped at position 2 below to open the rank
        // screen; its Vaule of 0 leaves the total unchanged.
        val marks = JSONArray().put(JSONObject().put("ID", "s1").put("Name", "Maths").put("Vaule", "135"))
            .put(JSONObject().put("ID", "s2").put("Name", "English").put("Vaule", "120"))
            .put(JSONObject().put("ID", "r").put("Name", "点击查看").put("Vaule", "0"))
        // SubjectName carries the full marks here and is matched to the mark row by SubjectKey s1
        // = ID s1, so Maths shows 150分制 while English has no such entry.
        val subjects = JSONArray().put(JSONObject().put("SubjectKey", "s1").put("SubjectName", "150"))
        val ranked = JSONObject().put("Name", "Kid").put("Total", "255")
            .put("Data", JSONArray().put(JSONObject().put("Name", "Maths").put("Vaule", "135")))
        // raw answers GetScore.ashx with this exact object, keys spelled as they stand.
        backend.add("exams", exam).array("GetExamination.ashx", "exams")
            .raw("GetScore.ashx", JSONObject().put("code", 0).put("data", marks).put("sunjects", subjects))
            .add("ranks", ranked).array("GetStudentClassRank.ashx", "ranks")
        Jobs.signIn("OFF_XSCJ")
        val exams = Jobs.openFunction<ResultsScoresEntranceActivity>("OFF_XSCJ")
        Jobs.idleUntil { "Midterm" in Jobs.texts(exams.binding.list) }
        assertEquals(listOf("rel-1", "tea-1"), listOf("relkey", "student").map { backend.received.getValue("GetExamination.ashx").single().get(it) })

        val score = clickRow(exams, exams.binding.list, 0) as StudentScoreActivity
        Jobs.idleUntil { "总分" in Jobs.texts(score.binding.list) }
        // Maths is marked out of its subject's full marks; the total adds the marks.
        assertTrue(Jobs.texts(score.binding.list).containsAll(listOf("Maths", "135", "150分制", "English", "120", "255.0")))
        assertEquals("exam-1", backend.received.getValue("GetScore.ashx").single().get("key"))

        val rank = clickRow(score, score.binding.list, 2) as StudentScoreRankActivity
        Jobs.idleUntil { "Kid" in Jobs.texts(rank.binding.vTableView) }
        // The rank table shows its header cells, the single student ranked 1, Total as given, and
        // the per-subject mark 135.
        assertTrue(Jobs.texts(rank.binding.vTableView).containsAll(listOf("姓名", "排名", "总分", "Maths", "1", "255", "135")))
        assertEquals("exam-1", backend.received.getValue("GetStudentClassRank.ashx").single().get("key"))
    }
}
