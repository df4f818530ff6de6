/*
 * Starts a direct voice call from a plain host activity, runs the started RtcActivity, and waits
 * on the RTC engine singleton until it is in a call. The session endpoint returns the channel and
 * auth info. The bridge endpoint stores what is posted to it, so the test can compare both with
 * the channel the engine joined.
 */
package com.lorrovex.hyxs.ui.activity.common

import android.app.Activity
import com.alivc.rtc.AliRtcEngine
import com.lorrovex.hyxs.Jobs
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

/** A direct voice call asks the backend for a session, bridges the callee and joins that channel. */
@RunWith(RobolectricTestRunner::class)
class RtcActivityTest {
    private val backend = Jobs.backend()

    @After
    fun tearDown() = Jobs.stop(backend)

    @Test
    fun aDirectCallJoinsTheSessionsChannel() {
        Jobs.signIn()
        backend.one("api/Videophone#9", "sessions").store("api/Bridge#2", "bridges")
        backend.add("sessions", JSONObject().put("appId", "app-1").put("channel", "ch-1").put("gslb", "gslb-1").put("nonce", "n")
            .put("timestamp", 1700000000L).put("token", "tok").put("user", "user-1").put("from", "user-1").put("to", "user-2"))
        // startDirectCall needs an activity to start from; a bare Activity supplies one and
        // records the intent.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        RtcActivity.startDirectCall(host, false, false, "user-2", "Teacher", "")
        Jobs.start<RtcActivity>(shadowOf(host).nextStartedActivity)
        val engine = AliRtcEngine.getInstance(RuntimeEnvironment.getApplication())
        Jobs.idleUntil { engine.isInCall }
        // The engine's conference id is the session's channel, "ch-1".
        assertEquals("ch-1", engine.authInfo.conferenceId)
        val session = backend.received.getValue("api/Videophone#9").single()
        // The session request carries the signed-in relkey, the callee "user-2" and type "1" for
        // this voice-only call.
        assertEquals(listOf("rel-1", "user-2", "1"), listOf("relkey", "to", "type").map { session.get(it).toString() })
        assertEquals("ch-1", backend.records("bridges").single().getString("channel"))
    }

    @Test
    fun aCallWithoutCalleeOrChannelDoesNotStart() {
        Jobs.signIn()
        // Built without extras, so there is neither a callee nor a channel; it toasts and sends
        // nothing.
        Robolectric.buildActivity(RtcActivity::class.java).setup()
        assertEquals("音视频数据异常", Jobs.lastToast())
        assertTrue(backend.received.isEmpty())
    }
}
