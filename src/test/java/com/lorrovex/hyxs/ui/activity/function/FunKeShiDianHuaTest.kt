package com.lorrovex.hyxs.ui.activity.function

import com.lorrovex.hyxs.Jobs
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 16: the video-phone module opens on its chats card and asks for the student's contacts. */
@RunWith(RobolectricTestRunner::class)
class FunKeShiDianHuaTest {
    private val backend = Jobs.backend()

    @After
    fun tearDown() = Jobs.stop(backend)

    @Test
    fun theModuleShowsChatsAndContactsAndLoadsTheContacts() {
        Jobs.signIn("OFF_KSDH")
        val screen = Jobs.openFunction<FunKeShiDianHua>("OFF_KSDH")
        assertTrue(Jobs.texts(screen.window.decorView).containsAll(listOf("会话", "联系人")))
        Jobs.idleUntil { backend.received.keys.any { it.endsWith("GetAppContacts.ashx") } }
        val request = backend.received.entries.first { it.key.endsWith("GetAppContacts.ashx") }.value.first()
        assertEquals("rel-1", request.getString("relkey"))
    }
}
