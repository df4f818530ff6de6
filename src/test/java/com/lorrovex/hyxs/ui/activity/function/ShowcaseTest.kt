/*
 * Checks the radio screen and the school and teacher profile screens against canned answers on the
 * backend from Jobs.backend(). Each test follows the same order: it registers the answers, signs
 * in with the function codes it will open, opens the screen through Jobs.openFunction, and waits
 * with Jobs.idleUntil until the views are filled. It then asserts both on what the views show and
 * on the parameters the backend received. The backend is stopped after every test, so answers and
 * received requests never carry over from one test to the next.
 */
package com.lorrovex.hyxs.ui.activity.function

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lorrovex.hyxs.Jobs
import com.lorrovex.hyxs.R
import com.lzx.starrysky.StarrySky
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The radio list plays a chosen station; the school's profile and the teachers' cards show. */
@RunWith(RobolectricTestRunner::class)
class ShowcaseTest {
    private val backend = Jobs.backend()

    @After
    fun tearDown() = Jobs.stop(backend)

    @Test
    fun aChosenStationPlaysAndPauses() {
        // Builds one station row with the given key and title and a fixed memo. The row's
        // remaining keys are filled with empty strings.
        fun station(key: String, title: String) = JSONObject().put("VoiceKey", key).put("VoiceTitle", title).put("VoiceMemo", "每天七点").put("VoiceImgUrl", "img")
            .apply { listOf("VoiceCommCount", "VoiceCreateTime", "VoiceEnterprise", "VoiceListenCount", "VoiceSort").forEach { put(it, "") } }
        // The two stations are kept in this order, v-1 then v-2. The next and previous steps below
        // depend on that order: the first is the only one with a successor, and the second is the
        // last.
        backend.array("GetOtherVoiceInfo.ashx", "radio").add("radio", station("v-1", "晨读时光")).add("radio", station("v-2", "午间音乐"))
        Jobs.signIn("OFF_XYDT")

        val radio = Jobs.openFunction<OnlineRadioActivity>("OFF_XYDT")
        // The station list is looked up only after this button's click, and the test goes by that
        // behaviour rather than by the button's name.
        radio.binding.shareButton.performClick()
        val list = Jobs.shown<RecyclerView>(radio, R.id.id_list)!!
        Jobs.idleUntil { Jobs.listed(list).containsAll(listOf("晨读时光", "每天七点")) }
        // The list request carries the signed-in student's relkey, which the assertions in these
        // tests expect to be rel-1.
        assertEquals("rel-1", backend.received.getValue("GetOtherVoiceInfo.ashx").first().getString("relkey"))
        // Tapping position 0 plays the first station, and the screen writes that station's title
        // into lyricView.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals("晨读时光", radio.binding.lyricView.text.toString())
        assertTrue(StarrySky.with().isPlaying())

        // A click on playButton while a station is playing leaves the player paused.
        radio.binding.playButton.performClick()
        assertTrue(StarrySky.with().isPaused())
        // Next plays the second and last station; there is none after it.
        radio.binding.nextButton.performClick()
        assertEquals("午间音乐", radio.binding.lyricView.text.toString())
        // A second next at position 1 of 2 has nothing to move to, so it shows the last-track
        // toast.
        radio.binding.nextButton.performClick()
        assertEquals("当前已是最后一首", Jobs.lastToast())
        // Previous from there plays the station before the last.
        radio.binding.modeButton.performClick()
        assertEquals("晨读时光", radio.binding.lyricView.text.toString())
    }

    @Test
    fun theSchoolProfileAndTheTeachersCardsShow() {
        // The profile answer: imageB is left empty, and its text fields are checked one by one
        // below.
        backend.raw("GetEnterpriseDesc.ashx", JSONObject().put("code", 0).put("message", "").put("name", "实验小学").put("motto", "博学笃行")
            .put("info", "建于1950年").put("address", "人民路1号").put("imageA", "a.jpg").put("imageB", ""))
        // The teacher answer's list holds one inner array per teacher, and each field in it is an
        // id, name and value triple. The image value t.jpg must not appear as text on the card,
        // while the name value does.
        backend.raw("api/Data#7", JSONObject().put("code", 0).put("message", "").put("data", JSONObject().put("list", JSONArray().put(JSONArray()
            .put(JSONObject().put("id", "image").put("name", "照片").put("value", "t.jpg"))
            .put(JSONObject().put("id", "name").put("name", "姓名").put("value", "陈老师"))))))
        Jobs.signIn("OFF_XXFM", "OFF_JSFC")

        val school = Jobs.openFunction<SchoolStyleActivity>("OFF_XXFM")
        Jobs.idleUntil { school.binding.titleView.text.isNotEmpty() }
        assertEquals("school-1", backend.received.getValue("GetEnterpriseDesc.ashx").single().getString("enterprise"))
        // The views are compared in this order: the name in titleView, the motto in
        // descriptionView, the info in dateView and the address in countView.
        assertEquals(listOf("实验小学", "博学笃行", "建于1950年", "人民路1号"),
            with(school.binding) { listOf(titleView, descriptionView, dateView, countView).map { it.text.toString() } })

        val teachers = Jobs.openFunction<TeacherStyleActivity>("OFF_JSFC")
        Jobs.idleUntil { Jobs.listed(teachers.binding.list).contains("陈老师") }
        // The model parameter is the opened function code with the prefix "m-".
        assertEquals("m-OFF_JSFC", backend.received.getValue("api/Data#7").first().getString("model"))
        val card = Jobs.listed(teachers.binding.list)
        assertTrue(card.toString(), card.contains("陈老师") && !card.contains("t.jpg"))
    }
}
