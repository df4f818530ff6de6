/*
 * Signs in, stubs the course, live and play endpoints, and drives the main screen's study tab. A
 * course opens its study screen with one tab per course type. A live opens the player with the
 * address from the play reply and reports a state, and a live without a key is refused before any
 * request. A second test checks that a course type's list asks for further pages as loading more
 * is triggered.
 */
package com.lorrovex.hyxs.ui.study

import android.content.Intent
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.Gson
import com.lorrovex.hyxs.Jobs
import com.lorrovex.hyxs.databean.LiveListData
import com.lorrovex.hyxs.databean.StudyBean
import com.lorrovex.hyxs.ui.activity.MainActivity
import com.lorrovex.hyxs.ui.fragment.homepage.HomepageFragment
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The study tab lists courses and lives; a live opens on the player with the address the server gives. */
@RunWith(RobolectricTestRunner::class)
class StudyLiveTest {
    private val backend = Jobs.backend()

    @After
    fun tearDown() = Jobs.stop(backend)

    /**
     * Builds a live in the reply's shape; the play reply adds livePlay, which becomes the player's
     * url.
     */
    private fun live(key: String) = JSONObject().put("liveKey", key).put("liveTitle", "开学第一课").put("liveUser", "t-1")
        .put("livePlayState", true).put("liveUserName", "王老师").put("liveUserImage", "").put("liveStart", "2024-09-01 08:00:00")
        .put("liveImage", "").put("liveAuto", false).put("liveEnd", "2024-09-01 09:00:00")

    @Test
    fun theStudyTabListsLivesAndALiveOpensOnThePlayer() {
        Jobs.signIn()
        backend.list("api/Course#13", "courses").add("courses", JSONObject().put("icon", "").put("id", "c-1").put("name", "语文"))
        backend.one("api/Live#10", "lives").add("lives", JSONObject().put("lives", JSONArray().put(live("live-1"))))
        backend.array("api/Live#3", "plays").add("plays", live("live-1").put("livePlay", "rtmp://live.example/room-1"))
        backend.store("api/Live#11", "states")

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Page 1 of the main pager is the study tab, a HomepageFragment holding the lives and
        // courses lists.
        main.binding.viewPager.currentItem = 1
        val study = main.supportFragmentManager.fragments.filterIsInstance<HomepageFragment>().single()
        val lives = study.binding.artistList.adapter as BaseQuickAdapter<*, *>
        val courses = study.binding.musicList.adapter as BaseQuickAdapter<*, *>
        Jobs.idleUntil { lives.data.size == 1 && courses.data.size == 1 }
        // The lives request carries the signed-in relkey.
        assertEquals("rel-1", backend.received.getValue("api/Live#10").single().getString("relkey"))

        // A course opens on its study screen, which lists the course types as tabs.
        backend.list("api/Data#6", "types").add("types", JSONObject().put("CodeAllName", "课件").put("CodeALLID", "t-1"))
        (courses as com.lorrovex.hyxs.ui.adapter.StudyAdapter).onItemClick(courses, study.binding.musicList, 0)
        val course = Jobs.start<StudyMainActivity>(shadowOf(main).nextStartedActivity)
        Jobs.idleUntil { course.binding.pager.adapter?.count == 1 }
        // Course types are requested with the KCLX flag, and the single stubbed type gives one
        // pager page.
        assertEquals("KCLX", backend.received.getValue("api/Data#6").single().getString("flag"))

        (lives as com.lorrovex.hyxs.ui.adapter.LiveListAdapter).onItemClick(lives, study.binding.artistList, 0)
        val play = Jobs.start<LivePlayActivity>(shadowOf(main).nextStartedActivity)
        Jobs.idleUntil { play.binding.player.url != null }
        val asked = backend.received.getValue("api/Live#3").single()
        // The play request carries the signed-in enterprise and the tapped live's key.
        assertEquals(listOf("S1", "live-1"), listOf(asked.getString("enterprise"), asked.getString("key")))
        assertTrue(play.binding.player.url.contains("room-1"))
        Jobs.idleUntil { backend.received["api/Live#11"] != null }
        // After the player gets its url, a state of "1" is sent for the live.
        assertEquals("1", backend.received.getValue("api/Live#11").first().get("state").toString())

        // A live without a key is refused before anything is asked.
        val keyless = Gson().fromJson(live("").toString(), LiveListData.LivesBean::class.java)
        Robolectric.buildActivity(LivePlayActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), LivePlayActivity::class.java).putExtra("ec_data", keyless)).setup().get()
        assertEquals("获取直播信息异常", Jobs.lastToast())
        // Still one play request, so the keyless live sent none.
        assertEquals(1, backend.received.getValue("api/Live#3").size)
    }

    @Test
    fun aCourseTypeAsksForItsNextPagesOneAfterAnother() {
        Jobs.signIn()
        backend.list("api/Data#6", "types").add("types", JSONObject().put("CodeAllName", "课件").put("CodeALLID", "t-1"))
        // Each reply holds ten lessons, so the first load gives 10 rows.
        val lessons = JSONArray().apply { (1..10).forEach { put(JSONObject().put("key", "k-$it").put("title", "第${it}课")) } }
        backend.one("api/Course#10", "lessons").add("lessons", JSONObject().put("courses", lessons))
        val study = Gson().fromJson(JSONObject().put("icon", "").put("id", "c-1").put("name", "语文").toString(), StudyBean::class.java)
        val course = Robolectric.buildActivity(StudyMainActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), StudyMainActivity::class.java).putExtra("ec_data", study)).setup().get()
        Jobs.idleUntil { course.binding.pager.adapter?.count == 1 }
        Jobs.layout(course.binding.pager)
        Jobs.idleUntil { course.supportFragmentManager.fragments.any { it is StudyListFragment } }
        val list = course.supportFragmentManager.fragments.filterIsInstance<StudyListFragment>().single()
        val rows = list.binding.recyclerView.adapter as BaseQuickAdapter<*, *>
        Jobs.idleUntil { rows.data.size >= 10 }

        // Each time the user reaches the end of the list the next page is asked for.
        rows.loadMoreModule.loadMoreToLoading()
        Jobs.idleUntil { rows.data.size >= 20 }
        rows.loadMoreModule.loadMoreToLoading()
        // Waits until a request has carried index 2, which shows the index advances with each
        // load.
        Jobs.idleUntil { backend.received.getValue("api/Course#10").any { it.get("index").toString() == "2" } }
    }
}
