/*
 * Drives a pass-through push through both services. transmit builds GeTuiPushService with the
 * payload bytes, checks that it started GeTuiTransmit, runs that service with the same intent, and
 * returns the started activities keyed by class name. The test checks three types: QMTX opens
 * NoticeActivity with the stored OFF_TZXX module, KSDHTZ opens RtcActivity with the channel and
 * the video flag, and a KSDHTZ whose channel equals the stored rtc_channel_latest opens no
 * RtcActivity.
 */
package com.lorrovex.hyxs.push

import android.content.Intent
import org.robolectric.RuntimeEnvironment
import com.igexin.sdk.GTIntentService
import com.lorrovex.hyxs.Jobs
import com.lorrovex.hyxs.databean.major.Function
import com.lorrovex.hyxs.helper.LocalKvStore
import com.lorrovex.hyxs.ui.activity.common.RtcActivity
import com.lorrovex.hyxs.ui.activity.function.NoticeActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A pass-through push goes from the Getui push service to the service the manifest names, which opens what its type asks for. */
@RunWith(RobolectricTestRunner::class)
class PushTransmitTest {
    private val app = RuntimeEnvironment.getApplication()

    /** Gives [type]/[data] to the push service as the SDK does, then runs the service it hands the message to. */
    private fun transmit(type: String, data: String): Map<String, Intent> {
        // The payload is JSON with type and data, where data is itself a string (a JSON call
        // description for KSDHTZ), sent as bytes.
        val message = JSONObject().put("type", type).put("data", data).toString().toByteArray()
        // startCommand(0, 1) passes no flags and start id 1.
        Robolectric.buildService(GeTuiPushService::class.java, Intent().putExtra(GTIntentService.EXTRA_PAYLOAD, message))
            .create().startCommand(0, 1)
        val next = shadowOf(app).nextStartedService
        assertEquals(GeTuiTransmit::class.java.name, next.component!!.className)
        Robolectric.buildService(GeTuiTransmit::class.java, next).create().startCommand(0, 1)
        // Drains every activity the two services started; if one class was started twice,
        // associateBy keeps only its last intent.
        return generateSequence { shadowOf(app).nextStartedActivity }.associateBy { it.component!!.className }
    }

    @Test
    fun signatureReminderOpensNoticesAndACallOpensTheCallScreenOncePerChannel() {
        // Stores the OFF_TZXX module that the notice intent is then checked to carry.
        Jobs.signIn("OFF_TZXX")
        val notice = transmit("QMTX", "")[NoticeActivity::class.java.name]!!
        assertEquals("OFF_TZXX", notice.getParcelableExtra<Function>("ec_function")!!.moduleFlag)

        val call = JSONObject().put("channel", "ch-9").put("name", "Mum").put("image", "").put("type", "0").toString()
        val rtc = transmit("KSDHTZ", call)[RtcActivity::class.java.name]!!
        assertEquals("ch-9", rtc.getStringExtra("rtc_Channel"))
        assertTrue("type 0 is a video call", rtc.getBooleanExtra("rtc_IsVideo", false))

        // Marks ch-9 as the latest channel, so sending the same call again must start no
        // RtcActivity.
        LocalKvStore.putValue("rtc_channel_latest", "ch-9")
        assertTrue("the latest channel is not answered twice", RtcActivity::class.java.name !in transmit("KSDHTZ", call))
    }
}
