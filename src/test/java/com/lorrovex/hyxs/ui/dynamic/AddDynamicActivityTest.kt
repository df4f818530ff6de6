/*
 * Tests the class circle: publishing from AddDynamicActivity and its image grid, and the circle
 * screen opened through DynamicActivity.start. The circle tests cover listing, liking, and paging
 * while a refresh is in flight. The publish tests build the activity directly. The circle tests
 * start it from a plain host activity so the intent is the one the static start method builds. The
 * backend records posted bodies per store name, and the assertions check the relkey and key values
 * sent with them.
 */
package com.lorrovex.hyxs.ui.dynamic

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lorrovex.hyxs.Jobs
import com.lorrovex.hyxs.R
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.utils.DoubleUtils
import java.io.File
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

/** The class circle lists the posts; publishing needs a text and sends it with the student's relKey. */
@RunWith(RobolectricTestRunner::class)
class AddDynamicActivityTest {
    private val backend = Jobs.backend()

    @After
    fun tearDown() = Jobs.stop(backend)

    @Test
    fun anEmptyPostIsRefusedAndATextIsPublished() {
        Jobs.signIn()
        // Posted dynamics are recorded under "dynamics".
        backend.store("api/Dynamic#0", "dynamics")
        val publish = Robolectric.buildActivity(AddDynamicActivity::class.java).setup().get()
        // The label is what sends the post. With the text still empty, it only shows a toast.
        publish.binding.label.performClick()
        assertEquals("说点什么吧...", Jobs.lastToast())
        assertNull(backend.received["api/Dynamic#0"])

        publish.binding.editText.setText("Sports day")
        publish.binding.label.performClick()
        // A sent post finishes the screen, so isFinishing marks that the answer was handled.
        Jobs.idleUntil { publish.isFinishing }
        val post = backend.records("dynamics").single()
        assertEquals("rel-1" to "Sports day", post.getString("relkey") to post.getString("content"))
    }

    @Test
    fun anImageRemovedAtTheLimitLeavesThePathListAndBringsBackTheAddSlot() {
        Jobs.signIn()
        val publish = Robolectric.buildActivity(AddDynamicActivity::class.java).setup().get()
        val grid = publish.binding.selectImage
        fun cell(position: Int, id: Int) = grid.also { Jobs.layout(it) }.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(id)
        // The picker drops a click within 600 ms of its last one as a double click.
        DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, Long.MIN_VALUE / 2)
        // Cell 0 is the add slot, and its click opens the picker whose result callback is driven
        // below.
        cell(0, R.id.photoView).performClick()
        val photos = (1..9).map { File.createTempFile("photo$it", ".jpg").apply { writeText("photo") } }
        // The picker's result is handed straight to its registered listener as nine local JPEG
        // files.
        SelectorProviders.getInstance().selectorConfig.onResultCallListener.onResult(ArrayList(photos.map { LocalMedia.generateLocalMedia(it.path, "image/jpeg") }))

        // Nine images fill the grid; removing one brings the add slot back, so the grid must be told of both.
        var notified = grid.adapter!!.itemCount
        grid.adapter!!.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) { notified -= itemCount }
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) { notified += itemCount }
        })
        cell(0, R.id.removeView).performClick()
        assertEquals(grid.adapter!!.itemCount, notified)
        // The path list keeps the remaining eight photos in their original order.
        assertEquals(photos.drop(1).map { it.path }, grid.pathDataList)
    }

    /** A teacher's post as the circle's list answers it. */
    private fun post(key: String, content: String) = JSONObject().put("commentCount", "0").put("commentList", JSONArray()).put("content", content)
        .put("createdBy", "Teacher").put("createdOn", "2026-01-01 08:00").put("goodCount", "0").put("goodList", JSONArray())
        .put("imgUrl", "").put("key", key).put("keyb", "tea-2").put("sourceList", JSONArray())

    /** Opens the circle of the student Kid (key tea-1) as its screens do. */
    private fun openCircle(): DynamicActivity {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The arguments are the student's key, the student's name and a flag.
        DynamicActivity.start(host, "tea-1", "Kid", true)
        return Jobs.start<DynamicActivity>(shadowOf(host).nextStartedActivity)
    }

    @Test
    fun aStudentsCircleListsItsPosts() {
        Jobs.signIn()
        backend.list("api/Dynamic#0", "dynamics")
        backend.add("dynamics", post("d1", "Class trip photos"))
        val circle = openCircle()
        Jobs.idleUntil { Jobs.texts(circle.window.decorView).contains("Class trip photos") }
        // The list is requested for the student key tea-1, and the last request is the one
        // checked.
        assertEquals("tea-1", backend.received.getValue("api/Dynamic#0").last().getString("key"))

        backend.store("api/Dynamic#1", "reactions")
        // The action button opens the reaction choices, and like_layout is looked up only once it
        // is shown.
        Jobs.shown<android.view.View>(circle, com.lorrovex.hyxs.R.id.btn_action)!!.performClick()
        Jobs.idleUntil { Jobs.shown<android.view.View>(circle, com.lorrovex.hyxs.R.id.like_layout) != null }
        Jobs.shown<android.view.View>(circle, com.lorrovex.hyxs.R.id.like_layout)!!.performClick()
        Jobs.idleUntil { backend.records("reactions").isNotEmpty() }
        val like = backend.records("reactions").single()
        // A like is sent with the post's key and type "01".
        assertEquals(listOf("d1", "01"), listOf(like.getString("key"), like.getString("type")))
    }

    @Test
    fun aRefreshAnsweredDuringALoadMoreIsNotAppended() {
        Jobs.signIn()
        backend.list("api/Dynamic#0", "dynamics")
        (1..12).forEach { n -> backend.add("dynamics", post("d$n", "Post $n")) }
        val circle = openCircle()
        val fragment = circle.supportFragmentManager.fragments.filterIsInstance<com.lorrovex.hyxs.ui.fragment.homepage.UserDynamicFragment>().single()
        val adapter = fragment.binding.recyclerView.adapter as com.lorrovex.hyxs.ui.adapter.DynamicAdapter
        Jobs.idleUntil { adapter.data.size == 10 }
        val sent = backend.received.getValue("api/Dynamic#0")
        val before = sent.size

        // pull to refresh, then scroll to load more before the refresh's answer is handled
        // (requests are sent one after the other, the answers wait on the main looper)
        fun sentCount(n: Int) { val end = System.currentTimeMillis() + 15000; while (sent.size < n && System.currentTimeMillis() < end) Thread.sleep(10) }
        // The refresh is sent first, then the load-more, before either answer is handled.
        fragment.onRefresh(fragment.binding.refreshLayout)
        sentCount(before + 1)
        fragment.onLoadMore()
        sentCount(before + 2)
        Jobs.idleUntil { adapter.data.size >= 12 }
        val settled = System.currentTimeMillis() + 1000
        // An extra second lets any late answer land before the final check.
        Jobs.idleUntil { System.currentTimeMillis() > settled }
        // The list must hold d1 to d12 exactly once, in order: the refresh's ten followed by the
        // load-more's two.
        assertEquals((1..12).map { "d$it" }, adapter.data.map { it.key })
    }
}
