/*
 * Opens the video-phone module and checks that the chat and contact tabs are present at once, that
 * the contacts request carries the relation key, and that a seeded device is listed under the
 * student's name with its online state.
 */
package com.lorrovex.hyxs.ui.activity.function

import com.lorrovex.hyxs.Jobs
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The video-phone module opens on its chats card and asks for the student's contacts. */
@RunWith(RobolectricTestRunner::class)
class FunKeShiDianHuaTest {
    private val backend = Jobs.backend()

    @After
    fun tearDown() = Jobs.stop(backend)

    @Test
    fun theModuleShowsChatsAndContactsAndLoadsTheContacts() {
        // One device bound to student "Kid"; isonline "1" should show as online.
        backend.array("GetAppContacts.ashx", "phones").add("phones", JSONObject().put("key", "d1").put("name", "一楼话机").put("id", "1")
            .put("isonline", "1").put("stukey", "s1").put("stuname", "Kid").put("stucard", ""))
        Jobs.signIn("OFF_KSDH")
        val screen = Jobs.openFunction<FunKeShiDianHua>("OFF_KSDH")
        // Both tab labels are on the window straight after opening, before any request returns.
        assertTrue(Jobs.texts(screen.window.decorView).containsAll(listOf("会话", "联系人")))
        // The endpoint is matched by suffix, so the test doesn't depend on any prefix in the
        // logged key.
        Jobs.idleUntil { backend.received.keys.any { it.endsWith("GetAppContacts.ashx") } }
        val request = backend.received.entries.first { it.key.endsWith("GetAppContacts.ashx") }.value.first()
        assertEquals("rel-1", request.getString("relkey"))
        // A row reads the student name followed by the device name in parentheses.
        Jobs.idleUntil { "Kid(一楼话机)" in Jobs.listed(screen) }
        assertTrue("在线" in Jobs.listed(screen))
    }
}
