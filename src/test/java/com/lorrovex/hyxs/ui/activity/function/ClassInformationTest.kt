/*
 * Feeds the class-information screen one class object, an empty dynamics list and a post store,
 * then follows three paths. It checks the header fields, the teacher list activity started from
 * the teacher link, and the add-dynamic activity started from the second page's right icon.
 * Started activities are captured from the screen's shadow and launched by hand.
 */
package com.lorrovex.hyxs.ui.activity.function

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

/** Class information shows the class and its teachers, and a parent posts to the class dynamics. */
@RunWith(RobolectricTestRunner::class)
class ClassInformationTest {
    private val backend = Jobs.backend()

    @After
    fun tearDown() = Jobs.stop(backend)

    @Test
    fun classInformationShowsTheClassItsTeachersAndPostsADynamic() {
        val teacher = JSONObject().put("name", "Ms Li").put("position", "Head teacher").put("subject", "Maths").put("telephone", "13900000000")
        // The teacher and class objects carry every other key they list as an empty string.
        listOf("image", "key", "positionId", "subjectId", "teacher").forEach { teacher.put(it, "") }
        val introduce = JSONObject().put("org", "Class 3").put("intro", "A friendly class").put("leaderName", "Ms Li")
            .put("good", "1").put("images", JSONArray()).put("teachers", JSONArray().put(teacher)).put("students", JSONArray())
        listOf("climate", "declaration", "goal", "key", "leaderImage", "leaderTelephone", "message", "motto", "treaty").forEach { introduce.put(it, "") }
        // add stores the object under class, and one serves it from api/Class#1; the dynamics list
        // stays empty and api/Class#10 records posts.
        backend.add("class", JSONObject().put("introduce", introduce).put("total", "1")).one("api/Class#1", "class")
            .list("api/Class#2", "dynamics").store("api/Class#10", "posts")
        Jobs.signIn("OFF_BJTXL")
        val screen = Jobs.openFunction<ClassInformationActivity>("OFF_BJTXL")
        Jobs.idleUntil { screen.findViewById<TextView>(R.id.tv_class_name)?.text == "Class 3" }
        assertEquals("A friendly class", screen.findViewById<TextView>(R.id.tv_class_intro).text)
        // The empty motto is expected to read 无.
        assertEquals("无", screen.findViewById<TextView>(R.id.tv_class_motto).text)

        screen.findViewById<TextView>(R.id.tv_show_teacher).performClick()
        val teachers = Jobs.start<ClassInformationPersonActivity>(shadowOf(screen).nextStartedActivity)
        Jobs.idleUntil { "Ms Li" in Jobs.texts(teachers.binding.list) }
        assertTrue(Jobs.texts(teachers.binding.list).containsAll(listOf("Head teacher", "Maths", "联系电话：13900000000")))

        screen.binding.viewPager.currentItem = 1
        // After switching to page 1, the test waits for the right icon to show before clicking it.
        Jobs.idleUntil { screen.binding.ivRightFunction.isShown }
        screen.binding.ivRightFunction.performClick()
        val add = Jobs.start<AddClassDynamicActivity>(shadowOf(screen).nextStartedActivity)
        add.binding.label.performClick()
        // Posting with empty text is refused with this toast; the activity finishing is the signal
        // that the second, non-empty post went out.
        assertEquals("说点什么吧...", Jobs.lastToast())
        add.binding.editText.setText("Thanks for the trip")
        add.binding.label.performClick()
        Jobs.idleUntil { add.isFinishing }
        assertEquals(listOf("rel-1", "Thanks for the trip"), listOf("relkey", "content").map { backend.received.getValue("api/Class#10").single().get(it) })
    }
}
