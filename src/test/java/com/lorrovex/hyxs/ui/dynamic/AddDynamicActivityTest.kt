package com.lorrovex.hyxs.ui.dynamic

import android.app.Activity
import com.lorrovex.hyxs.Jobs
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 14: the class circle lists the posts; publishing needs a text and sends it with the student's relKey. */
@RunWith(RobolectricTestRunner::class)
class AddDynamicActivityTest {
    private val backend = Jobs.backend()

    @After
    fun tearDown() = Jobs.stop(backend)

    @Test
    fun anEmptyPostIsRefusedAndATextIsPublished() {
        Jobs.signIn()
        backend.store("api/Dynamic#0", "dynamics")
        val publish = Robolectric.buildActivity(AddDynamicActivity::class.java).setup().get()
        publish.binding.label.performClick()
        assertEquals("说点什么吧...", Jobs.lastToast())
        assertNull(backend.received["api/Dynamic#0"])

        publish.binding.editText.setText("Sports day")
        publish.binding.label.performClick()
        Jobs.idleUntil { publish.isFinishing }
        val post = backend.records("dynamics").single()
        assertEquals("rel-1" to "Sports day", post.getString("relkey") to post.getString("content"))
    }

    @Test
    fun aStudentsCircleListsItsPosts() {
        Jobs.signIn()
        backend.list("api/Dynamic#0", "dynamics")
        backend.add("dynamics", JSONObject().put("commentCount", "0").put("commentList", JSONArray()).put("content", "Class trip photos")
            .put("createdBy", "Teacher").put("createdOn", "2026-01-01 08:00").put("goodCount", "0").put("goodList", JSONArray())
            .put("imgUrl", "").put("key", "d1").put("keyb", "tea-2").put("sourceList", JSONArray()))
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        DynamicActivity.start(host, "tea-1", "Kid", true)
        val circle = Jobs.start<DynamicActivity>(shadowOf(host).nextStartedActivity)
        Jobs.idleUntil { Jobs.texts(circle.window.decorView).contains("Class trip photos") }
        assertEquals("tea-1", backend.received.getValue("api/Dynamic#0").last().getString("key"))

        backend.store("api/Dynamic#1", "reactions")
        Jobs.shown<android.view.View>(circle, com.lorrovex.hyxs.R.id.btn_action)!!.performClick()
        Jobs.idleUntil { Jobs.shown<android.view.View>(circle, com.lorrovex.hyxs.R.id.like_layout) != null }
        Jobs.shown<android.view.View>(circle, com.lorrovex.hyxs.R.id.like_layout)!!.performClick()
        Jobs.idleUntil { backend.records("reactions").isNotEmpty() }
        val like = backend.records("reactions").single()
        assertEquals(listOf("d1", "01"), listOf(like.getString("key"), like.getString("type")))
    }
}
