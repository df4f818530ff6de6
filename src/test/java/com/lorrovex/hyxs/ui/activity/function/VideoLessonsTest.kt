/*
 * Covers the video highlights flow: its list, player, comments, favourites and hot-word search
 * with paging. It also covers the synchronized lessons, whose public feed filters by grade and
 * searches by keyword and whose school feed pages forward. Every screen is reached by a tap or a
 * direct handler call on the screen before it, and the next activity is started from the intent
 * that screen recorded. Waits go through Jobs.idleUntil, and assertions look at both the listed
 * texts and the parameters the backend received.
 */
package com.lorrovex.hyxs.ui.activity.function

import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.GridView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.hjq.bar.TitleBar
import com.lorrovex.hyxs.Jobs
import com.lorrovex.hyxs.R
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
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

/** Video highlights list and play a video and take a comment (not a blank one); synchronized lessons filter by grade. */
@RunWith(RobolectricTestRunner::class)
class VideoLessonsTest {
    private val backend = Jobs.backend()

    @After
    fun tearDown() = Jobs.stop(backend)

    /**
     * One lesson row. Its grade, subject and version are expected to show together as
     * "七年级数学(人教版)".
     */
    private val lesson = JSONObject().put("Title", "有理数").put("Grade", "七年级").put("Subject", "数学")
        .put("Version", "人教版").put("Info", "第一课").put("Views", "9")

    /** Opens the synchronized lessons' feed at [menuPosition] of their menu (0 public, 1 the school's) and waits for 有理数. */
    private fun openLessons(menuPosition: Int): FunTongBuKeTangMain {
        Jobs.signIn("OFF_TBKT")
        val menu = Jobs.openFunction<FunTongBuKeTangMenu>("OFF_TBKT")
        // This call runs only for its side effects before the view holder lookup, and its result
        // is discarded.
        Jobs.listed(menu)
        menu.findViewById<RecyclerView>(R.id.rv_fun_content).findViewHolderForAdapterPosition(menuPosition)!!.itemView.performClick()
        val lessons = Jobs.start<FunTongBuKeTangMain>(shadowOf(menu).nextStartedActivity)
        Jobs.idleUntil { "有理数" in Jobs.listed(lessons) }
        return lessons
    }

    @Test
    fun aHighlightIsListedPlayedAndCommented() {
        // The video key v1 is what the player's URL and the comment request below are built from.
        backend.array("GetOtherVideoInfo.ashx", "videos").add("videos", JSONObject().put("VideoKey", "v1").put("VideoTitle", "勾股定理")
            .put("VideoMemo", "八年级").put("VideoViewCount", "3").put("VideoCommCount", "1"))
        backend.array("GetOtherVideoComment.ashx", "comments").add("comments", JSONObject().put("CommentContent", "很清楚").put("CommentDate", "2024-03-05"))
        backend.store("AddOtherVideoComment.ashx", "sent")
        Jobs.signIn("OFF_SPHC")
        val screen = Jobs.openFunction<FunShiPinHuiCuiMain>("OFF_SPHC")
        Jobs.idleUntil { "勾股定理" in Jobs.listed(screen) }

        screen.findViewById<RecyclerView>(R.id.rv_shipin_huicui_list).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val video = Jobs.start<FunShiPinHuiCui>(shadowOf(screen).nextStartedActivity)
        // The player's URL ends in the path /OtherVideo/ followed by the key and ".mp4".
        assertTrue(video.findViewById<StandardGSYVideoPlayer>(R.id.vp_video_content_player).url.endsWith("/OtherVideo/v1.mp4"))
        // Starting playback shows no error.
        video.findViewById<StandardGSYVideoPlayer>(R.id.vp_video_content_player).startButton.performClick()
        // A null lastToast means no toast was shown after the start button's click.
        assertNull(Jobs.lastToast())
        Jobs.idleUntil { "很清楚" in Jobs.listed(video) }

        video.findViewById<View>(R.id.tv_video_content_comment_button).performClick()
        // With the input empty, the comment is refused with a toast asking for content.
        assertEquals("请输入评论内容", Jobs.lastToast())
        video.findViewById<EditText>(R.id.et_video_content_input).setText("讲得好")
        video.findViewById<View>(R.id.tv_video_content_comment_button).performClick()
        Jobs.idleUntil { backend.records("sent").isNotEmpty() }
        // The single recorded comment carries the video key and the typed text.
        assertEquals(listOf("v1", "讲得好"), backend.records("sent").single().let { listOf(it.getString("video"), it.getString("content")) })

        // The favourites answer is registered only now, after the main screen is already open, and
        // is read when the favourites screen starts.
        backend.array("GetOtherVideoFavorite.ashx", "favorites").add("favorites", JSONObject().put("FavoriteKey", "f1").put("VideoKey", "v1")
            .put("VideoTitle", "勾股定理").put("VideoMemo", "八年级").put("VideoViewCount", "3").put("VideoCommCount", "1"))
        screen.findViewById<View>(R.id.tv_video_sc_button).performClick()
        val favorites = Jobs.start<FunShiPinHuiCuiSC>(shadowOf(screen).nextStartedActivity)
        Jobs.idleUntil { "勾股定理" in Jobs.listed(favorites) }

        // The title bar's search lists the hot words; a tapped hot word is searched for.
        backend.array("GetOtherVideoHot.ashx", "hot").add("hot", JSONObject().put("HotContent", "几何"))
        backend.array("GetOtherVideoInfoByQuery.ashx", "found").add("found", JSONObject().put("VideoKey", "v1").put("VideoTitle", "勾股定理"))
        // The title bar's right-click handler is called directly, with a new TitleBar that only
        // fills the parameter.
        screen.onTitleBarRightClick(TitleBar(screen))
        val search = Jobs.start<FunShiPinHuiCuiSS>(shadowOf(screen).nextStartedActivity)
        Jobs.idleUntil { "几何" in Jobs.listed(search) }
        // Tapping hot word 0 writes it into the search box and sends it as the query's "where"
        // parameter.
        search.findViewById<RecyclerView>(R.id.hot_words).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        Jobs.idleUntil { backend.received["GetOtherVideoInfoByQuery.ashx"] != null }
        assertEquals("几何", search.findViewById<EditText>(R.id.search_edit).text.toString())
        assertEquals("几何", backend.received.getValue("GetOtherVideoInfoByQuery.ashx").first().getString("where"))

        // An empty next page ends the list.
        val found = search.findViewById<RecyclerView>(R.id.result_list).adapter as BaseQuickAdapter<*, *>
        // The first page has to hold its single result before the next page is requested.
        Jobs.idleUntil { found.data.size == 1 }
        found.loadMoreModule.loadMoreToLoading()
        Jobs.idleUntil { found.loadMoreModule.loadMoreStatus == LoadMoreStatus.End }
    }

    @Test
    fun publicLessonsAreFilteredByGrade() {
        // The index answer offers one version, one grade (under "organization") and one subject.
        backend.one("NewGetVideoIndex.ashx", "index").add("index", JSONObject().put("version", JSONArray().put(JSONObject().put("Contents", "人教版")))
            .put("organization", JSONArray().put(JSONObject().put("Contents", "七年级"))).put("subject", JSONArray().put(JSONObject().put("Contents", "数学"))))
        backend.array("GetVideo.ashx", "lessons").add("lessons", lesson)
        val lessons = openLessons(0)
        assertTrue("七年级数学(人教版)" in Jobs.listed(lessons))

        // Collects GridViews depth-first, a parent before its children. Index 1 below is the
        // second grid met in that walk.
        fun grids(v: View): List<GridView> = listOfNotNull(v as? GridView) +
            ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { grids(g.getChildAt(it)) } } ?: emptyList())
        val grade = grids(lessons.window.decorView)[1]
        grade.performItemClick(null, 1, 1)
        // Picking a grade sends it with index "0", so the feed restarts at its first page.
        Jobs.idleUntil { backend.received.getValue("GetVideo.ashx").any { it.getString("grade") == "七年级" && it.getString("index") == "0" } }

        // The title bar's search: the keyword is sent when the box's search icon is tapped.
        backend.array("GetVideoByKeyword.ashx", "lessons").array("GetEnpVideoByKeyword.ashx", "lessons")
        lessons.onRightClick(lessons.findViewById(R.id.tb_title))
        val search = Jobs.start<FunTongBuKeTangSousuo>(shadowOf(lessons).nextStartedActivity)
        val box = search.findViewById<EditText>(R.id.edit)
        box.setText("有理")
        // Measuring and laying the box out at 600 by 100 gives it real bounds. The ACTION_UP at x
        // = 599 then lands on its right edge, where the search icon is tapped.
        box.measure(0, 0); box.layout(0, 0, 600, 100)
        box.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 599f, 50f, 0))
        Jobs.idleUntil { "有理数" in Jobs.listed(search) }
    }

    @Test
    fun schoolLessonsLoadTheirNextPage() {
        // The school index answers with empty version, grade and subject lists.
        backend.one("NewGetEnpVideoIndex.ashx", "index").add("index", JSONObject().put("version", JSONArray()).put("organization", JSONArray()).put("subject", JSONArray()))
        backend.array("GetEnpVideo.ashx", "lessons").add("lessons", lesson)
        val lessons = openLessons(1)
        // After the first page, index 0, a load-more asks for index "1".
        lessons.onLoadMore()
        Jobs.idleUntil { backend.received.getValue("GetEnpVideo.ashx").any { it.getString("index") == "1" } }
    }
}
