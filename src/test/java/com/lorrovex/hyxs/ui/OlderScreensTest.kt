/*
 * Opens screens directly under Robolectric and checks what each one shows once its data arrives.
 * Activities start through buildActivity; fragments sit inside a plain AppCompatActivity through
 * host. Each test signs in through Jobs, seeds the answers the screen will ask for on its own
 * backend, and opens the screen. It then waits with Jobs.idleUntil, because the views fill in only
 * after the answers come back. Assertions read the views, while backend.received holds the fields
 * each request sent, keyed by path.
 */
package com.lorrovex.hyxs.ui

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.amap.api.maps.MapView
import com.google.gson.Gson
import com.lorrovex.app.ui.fragment.ClassIntroFragment
import com.lorrovex.hyxs.Jobs
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.api.HttpConfig
import com.lorrovex.hyxs.databean.CloudDrive
import com.lorrovex.hyxs.databean.CloudDriveFile
import com.lorrovex.hyxs.databean.TiKu
import com.lorrovex.hyxs.databean.UniversityData
import com.lorrovex.hyxs.ui.activity.composes.RunningActivity
import com.lorrovex.hyxs.ui.activity.function.FunTiKuComplete
import com.lorrovex.hyxs.ui.activity.function.HealthTemperatureFamilyQrCodeActivity
import com.lorrovex.hyxs.ui.fragment.CloudDrivePublicFragment
import com.lorrovex.hyxs.ui.fragment.homepage.PersonFragment
import com.lorrovex.hyxs.ui.university.fragment.UniversityIntroductionFragment
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

/** The older screens that nothing routes to open when started directly and show what they load. */
@RunWith(RobolectricTestRunner::class)
class OlderScreensTest {
    /**
     * JUnit builds a new instance for each test, so every test gets its own backend, which
     * tearDown stops.
     */
    private val backend = Jobs.backend()

    @After
    fun tearDown() = Jobs.stop(backend)

    /**
     * setup() takes the blank activity through create, start and resume. commitNow then adds the
     * fragment to the content view at once, so its views exist when Jobs.layout runs over the
     * window.
     */
    private fun host(fragment: Fragment): AppCompatActivity =
        Robolectric.buildActivity(AppCompatActivity::class.java).setup().get().also {
            it.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
            Jobs.layout(it.window.decorView)
        }

    /**
     * Flattens the tree depth first, each view before its children; a view that is not a ViewGroup
     * yields just itself.
     */
    private fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    @Test
    fun runningShowsTheMapFollowingTheLocation() {
        val running = Robolectric.buildActivity(RunningActivity::class.java).setup().get()
        // The MapView may appear only after setup, so the test waits for it before reading its
        // map.
        Jobs.idleUntil { views(running.window.decorView).any { it is MapView } }
        // single() fails unless the tree holds exactly one MapView.
        assertTrue(views(running.window.decorView).filterIsInstance<MapView>().single().map.isMyLocationEnabled)
    }

    @Test
    fun tiKuCompleteCountsTheRightAnswers() {
        Jobs.signIn()
        // One question is marked right (xisTrue 1) and one is not. That gives 2 questions and 1
        // right, and 1 of 2 is the expected "50.00 %".
        val questions = arrayListOf(TiKu().apply { xisTrue = 1 }, TiKu().apply { xisTrue = 0 })
        val intent = Intent(RuntimeEnvironment.getApplication(), FunTiKuComplete::class.java).putParcelableArrayListExtra("ec_data", questions)
        val done = Robolectric.buildActivity(FunTiKuComplete::class.java, intent).setup().get()
        assertEquals(listOf("2", "1", "50.00 %"), listOf(R.id.fun_tiku_complete_dts, R.id.fun_tiku_complete_zqs, R.id.fun_tiku_complete_zql)
            .map { done.findViewById<TextView>(it).text.toString() })
    }

    @Test
    fun familyQrCodePresetsTheFirstOfEachCodeList() {
        Jobs.signIn()
        backend.list("api/Data#0", "codes").add("codes", JSONObject().put("CodeALLID", "01").put("CodeAllName", "绿码"))
        val qr = Robolectric.buildActivity(HealthTemperatureFamilyQrCodeActivity::class.java).setup().get()
        val binding = qr.binding
        // Waits both for the preset code name and for at least three requests to "api/Data#0", one
        // per code list, so the flag check below sees all of them.
        Jobs.idleUntil { binding.secondText.text.toString() == "绿码" && (backend.received["api/Data#0"]?.size ?: 0) >= 3 }
        assertEquals("绿码", binding.secondText.text.toString())
        // The flags are compared as a set, so the order in which the three lists are asked for
        // does not matter.
        assertEquals(setOf("JKMLX", "YMJZQK", "JCLX"), backend.received.getValue("api/Data#0").map { it.getString("flag") }.toSet())
    }

    @Test
    fun classIntroShowsTheClass() {
        Jobs.signIn()
        val introduce = JSONObject().put("org", "Class 3").put("intro", "A friendly class").put("good", "1")
            .put("images", JSONArray()).put("teachers", JSONArray()).put("students", JSONArray())
        // The other text fields are present but empty; the empty motto is what the screen shows as
        // "无" below.
        listOf("climate", "declaration", "goal", "key", "leaderImage", "leaderName", "leaderTelephone", "message", "motto", "treaty").forEach { introduce.put(it, "") }
        backend.add("class", JSONObject().put("introduce", introduce).put("total", "1")).one("api/Class#1", "class")
        val screen = host(ClassIntroFragment.newInstance())
        Jobs.idleUntil { screen.findViewById<TextView>(R.id.tv_class_name)?.text == "Class 3" }
        assertEquals("A friendly class", screen.findViewById<TextView>(R.id.tv_class_intro).text.toString())
        assertEquals("无", screen.findViewById<TextView>(R.id.tv_class_motto).text.toString())
    }

    @Test
    fun universityIntroductionShowsTheSchool() {
        Jobs.signIn()
        backend.one("api/University#1", "intro").add("intro", JSONObject().put("university", JSONObject()
            .put("introduction", "百年学府").put("url", "").put("images", JSONArray()).put("position", "").put("pupilsRank", "A")))
        // Only key and name are set; the key "u-1" is what the screen sends, as the last assertion
        // checks.
        val university = Gson().fromJson(JSONObject().put("key", "u-1").put("name", "北京大学").toString(), UniversityData::class.java)
        val screen = host(UniversityIntroductionFragment.newInstance(university))
        Jobs.idleUntil { screen.findViewById<TextView>(R.id.tvIntroduction)?.text?.isNotEmpty() == true }
        assertEquals("百年学府", screen.findViewById<TextView>(R.id.tvIntroduction).text.toString())
        assertEquals("生源质量：A", screen.findViewById<TextView>(R.id.tvPupilsRank).text.toString())
        // The university's url is empty, so this row shows a fixed message rather than an address.
        assertEquals("当前学校未配置官网", screen.findViewById<TextView>(R.id.tvWebAddress).text.toString())
        assertEquals("u-1", backend.received.getValue("api/University#1").single().getString("key"))
    }

    @Test
    fun personMenuShowsItsRowsAndSeparators() {
        Jobs.signIn()
        val screen = host(PersonFragment.newInstance())
        val menu = screen.findViewById<RecyclerView>(R.id.rvMain)
        // Waits until the menu's rows are bound and include that entry's title.
        Jobs.idleUntil { "个人信息" in Jobs.listed(menu) }
        // The third row is a separator: its line shows, its content row does not.
        assertEquals(View.GONE, menu.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<View>(R.id.vMenuContent).visibility)
    }

    @Test
    fun publicCloudDriveListsTheRoot() {
        Jobs.signIn()
        // The root answer holds one folder, "dir1", with empty authority info and no files.
        backend.one("api/NetDisk#31", "root").add("root", JSONObject()
            .put("List", JSONArray().put(JSONObject().put("Id", "dir1").put("Title", "资料").put("AuthorityInfo", JSONArray())))
            .put("FileList", JSONArray()))
        val screen = host(CloudDrivePublicFragment.newInstance())
        Jobs.idleUntil { "资料" in Jobs.listed(screen) }
        // The first listing is for the root: it sends the signed-in relKey and an empty ParentId.
        assertEquals(listOf("rel-1", ""), backend.received.getValue("api/NetDisk#31").first().let { listOf(it.getString("RelKey"), it.getString("ParentId")) })
    }

    @Test
    fun anUploadThatCannotReachTheServerIsNotReportedAsDone() {
        Jobs.signIn()
        backend.one("api/NetDisk#31", "root").add("root", JSONObject()
            .put("List", JSONArray().put(JSONObject().put("Id", "dir1").put("Title", "资料").put("AuthorityInfo", JSONArray())))
            .put("FileList", JSONArray()))
        val screen = host(CloudDrivePublicFragment.newInstance())
        // The test needs the fragment itself to call uploadFile, so it takes it from the host's
        // fragment manager.
        val drive = screen.supportFragmentManager.fragments.filterIsInstance<CloudDrivePublicFragment>().single()
        Jobs.idleUntil { "资料" in Jobs.listed(screen) }
        // Offline: nothing answers on this port.
        HttpConfig.backendUrl = "http://127.0.0.1:1/"
        // A small file on disk for the upload to send.
        val file = File.createTempFile("notes", ".txt").apply { writeText("notes") }
        // Gson builds drive info with FileSize 0 and a target folder with the same id and title as
        // the listed "dir1".
        drive.uploadFile(listOf(file), Gson().fromJson("{\"FileSize\":0}", CloudDrive::class.java),
            Gson().fromJson("{\"Id\":\"dir1\",\"Title\":\"资料\"}", CloudDriveFile.Folder::class.java))
        // Once the upload ends, the list is cleared to reload.
        Jobs.idleUntil { "资料" !in Jobs.listed(screen) }
        assertNotEquals("上传成功", Jobs.lastToast())
    }
}
