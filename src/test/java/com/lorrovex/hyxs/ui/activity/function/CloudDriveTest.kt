/*
 * Exercises the cloud-drive screens against fake NetDisk endpoints: the drive list, a folder
 * listing, a search, and files served by path. Tests reach into the visible CloudDriveFragment's
 * binding to tick a file row and press its action items. They then check the request bodies sent,
 * the download task written to the database, the service started, or the activity started for a
 * preview. Row 0 of the root is the folder and row 1 the file, as clicking row 0 opens dir1.
 */
package com.lorrovex.hyxs.ui.activity.function

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lorrovex.app.ui.fragment.CloudDriveFragment
import com.lorrovex.hyxs.Jobs
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.databean.db.DBManage
import com.lorrovex.hyxs.service.CloudDriveDownloadService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The cloud drive lists its root, opens a folder, queues a checked file for download in the task table, and searches. */
@RunWith(RobolectricTestRunner::class)
class CloudDriveTest {
    private val backend = Jobs.backend()

    @After
    fun tearDown() = Jobs.stop(backend)

    /** Opens the drive on a root that holds the folder 资料 and the file 课表, which may be downloaded. */
    private fun openRootWithAFolderAndAFile(): CloudDriveActivity {
        // The single drive the screen lists; its root listing comes from api/NetDisk#31.
        backend.list("api/NetDisk#2", "drives").add("drives", JSONObject().put("Id", "d1").put("Title", "班级云盘"))
        backend.one("api/NetDisk#31", "root").add("root", JSONObject()
            .put("List", JSONArray().put(JSONObject().put("Id", "dir1").put("Title", "资料").put("AuthorityInfo", JSONArray())))
            .put("FileList", JSONArray().put(JSONObject().put("Id", "f1").put("Title", "课表").put("Suffix", "pdf").put("Size", "1024").put("InternetUrl", "")
                .put("AuthorityInfo", JSONArray().put(JSONObject().put("Operation", "01,02"))))))
        Jobs.signIn("OFF_XYYP")
        val screen = Jobs.openFunction<CloudDriveActivity>("OFF_XYYP")
        Jobs.idleUntil { "资料" in Jobs.listed(screen) }
        return screen
    }

    @Test
    fun theRootIsBrowsedAndAFileQueuedForDownload() {
        val screen = openRootWithAFolderAndAFile()
        assertTrue(Jobs.listed(screen).any { it.startsWith("课表") })
        // first { it.isVisible } picks the fragment on screen, since the fragment manager may hold
        // more than one CloudDriveFragment.
        val drive = screen.supportFragmentManager.fragments.filterIsInstance<CloudDriveFragment>().first { it.isVisible }.binding

        // Ticking the check box at position 1 makes the file the selection that the action items
        // act on.
        drive.recyclerView.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.itemFileCheck).performClick()
        drive.firstItem.container.performClick()
        // Runs the task DAO query for rel-1 on the IO dispatcher and blocks for its result, so
        // each poll reads the table as it stands.
        fun tasks() = runBlocking(Dispatchers.IO) { DBManage.db.taskDao().all("rel-1") }
        Jobs.idleUntil { tasks().isNotEmpty() }
        assertEquals("f1", tasks().single().fileKey)
        Jobs.idleUntil { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedService() != null }
        // Queuing also starts CloudDriveDownloadService; the wait uses peek so the assertion can
        // still take the intent.
        assertEquals(CloudDriveDownloadService::class.java.name, shadowOf(RuntimeEnvironment.getApplication()).nextStartedService.component!!.className)
        // The download task list shows the queued file's row.
        val taskList = Robolectric.buildActivity(CloudDriveDownloadTaskActivity::class.java).setup().get()
        Jobs.idleUntil { Jobs.listed(taskList.binding.list).any { it.startsWith("课表") } }

        // Clicking the folder at position 0 fetches its contents, which shows up as a second
        // api/NetDisk#31 request with ParentId dir1.
        drive.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        Jobs.idleUntil { backend.received.getValue("api/NetDisk#31").size > 1 }
        assertEquals("dir1", backend.received.getValue("api/NetDisk#31").last().getString("ParentId"))
    }

    @Test
    fun copyingAFileListsTheFoldersToCopyInto() {
        val screen = openRootWithAFolderAndAFile()
        val drive = screen.supportFragmentManager.fragments.filterIsInstance<CloudDriveFragment>().first { it.isVisible }.binding

        // The folder picker lists the root's folders (an answer with data, code 0).
        drive.recyclerView.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.itemFileCheck).performClick()
        // The third action item opens a folder picker that reloads the root, a second
        // api/NetDisk#31 request, and lists its folders in card_list.
        drive.thirdItem.container.performClick()
        Jobs.idleUntil { backend.received.getValue("api/NetDisk#31").size > 1 }
        Jobs.idleUntil { Jobs.shown<RecyclerView>(screen, R.id.card_list)?.let { "资料" in Jobs.listed(it) } == true }
    }

    @Test
    fun aFileOpensItsPreviewThroughTheAddressTheDriveAnswers() {
        backend.list("api/NetDisk#2", "drives").add("drives", JSONObject().put("Id", "d1").put("Title", "班级云盘"))
        backend.one("api/NetDisk#31", "root").add("root", JSONObject().put("List", JSONArray())
            .put("FileList", JSONArray().put(JSONObject().put("Id", "f1").put("Title", "课表").put("Suffix", "pdf").put("Size", "1024")
                .put("InternetUrl", "${backend.url}files/f1").put("AuthorityInfo", JSONArray()))))
        // The body preview-f1 is served under f1/rel-1. Finding url=preview-f1 in the started
        // activity's extras shows that the preview address came from that response, not from
        // InternetUrl itself.
        backend.putFile("f1/rel-1", "preview-f1".toByteArray())
        Jobs.signIn("OFF_XYYP")
        val screen = Jobs.openFunction<CloudDriveActivity>("OFF_XYYP")
        Jobs.idleUntil { Jobs.listed(screen).any { it.startsWith("课表") } }
        val drive = screen.supportFragmentManager.fragments.filterIsInstance<CloudDriveFragment>().first { it.isVisible }.binding

        drive.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        Jobs.idleUntil { shadowOf(screen).peekNextStartedActivity() != null }
        val extras = shadowOf(screen).nextStartedActivity.extras!!
        assertTrue(extras.keySet().any { "url=preview-f1" in extras.get(it).toString() })
    }

    @Test
    fun aSearchListsWhatMatches() {
        backend.list("api/NetDisk#2", "drives").add("drives", JSONObject().put("Id", "d1").put("Title", "班级云盘"))
        backend.one("api/NetDisk#48", "found").add("found", JSONObject().put("List", JSONArray())
            .put("FileList", JSONArray().put(JSONObject().put("Id", "f1").put("Title", "课表").put("Suffix", "pdf").put("Size", "1024")
                .put("InternetUrl", "").put("AuthorityInfo", JSONArray()))))
        Jobs.signIn("OFF_XYYP")
        val screen = Jobs.openFunction<CloudDriveActivity>("OFF_XYYP")
        // The profile icon starts the search activity; typing 课表 sends it as Title to
        // api/NetDisk#48 and lists the match.
        screen.binding.profileIcon.performClick()
        val search = Jobs.start<CloudDriveSearchActivity>(shadowOf(screen).nextStartedActivity)
        search.binding.input.setText("课表")
        Jobs.idleUntil { Jobs.listed(search).any { it.startsWith("课表") } }
        assertEquals("课表", backend.received.getValue("api/NetDisk#48").last().getString("Title"))
    }
}
