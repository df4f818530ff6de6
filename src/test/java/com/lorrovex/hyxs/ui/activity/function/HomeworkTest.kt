/*
 * Runs homework from list to hand-in as one ordered scenario, in which each step builds on the
 * screen the last one left. The backend serves the list at "api/HomeWork#1", the opened homework
 * at #3 and the answer's chat at #4, and it takes the hand-in at #0. The student opens the list
 * and taps the first row. The details screen is then started from the intent that tap recorded,
 * and the chat, voice, avatar and hand-in steps all act on that screen.
 */
package com.lorrovex.hyxs.ui.activity.function

import android.graphics.drawable.AnimationDrawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.R as GlideR
import com.bumptech.glide.request.SingleRequest
import com.lorrovex.hyxs.Jobs
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.ui.adapter.HomeworkChatAdapter
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Homework lists the class's homework, opens one and hands in an answer with a signature. */
@RunWith(RobolectricTestRunner::class)
class HomeworkTest {
    /**
     * A fresh backend for each test instance, stopped in tearDown.
     */
    private val backend = Jobs.backend()

    @After
    fun tearDown() = Jobs.stop(backend)

    @Test
    fun homeworkListsOpensAndHandsInAnAnswerOnlyWithText() {
        val homework = JSONObject().put("key", "hw-1").put("title", "Fractions").put("desc", "Page 12")
            .put("publisher", "Li").put("complete", "2024-05-08").put("time", "2024-05-06 08:00:00")
            .put("isAnswer", "0").put("isCorrect", "0").put("isimage", "0").put("isvoice", "0")
        listOf("level", "levelText", "no", "org", "total", "url", "yes").forEach { homework.put(it, "") }
        // The answer key "ans-1" is what the chat request sends later, and the key matches the
        // listed homework.
        val details = JSONObject().put("answer", "ans-1").put("correct", "0").put("key", "hw-1").put("state", "0")
        listOf("level", "levelText", "sign", "text", "time", "title", "url").forEach { details.put(it, "") }
        backend.add("homework", homework).list("api/HomeWork#1", "homework")
            .add("details", JSONObject().put("result", details)).one("api/HomeWork#3", "details")
            .store("api/HomeWork#0", "answers")
        Jobs.signIn("OFF_ZYXX")
        val list = Jobs.openFunction<HomeworkV2ListActivity>("OFF_ZYXX")
        Jobs.idleUntil { Jobs.texts(list.binding.list).containsAll(listOf("Fractions", "Li老师", "未回答")) }
        // The first list request asks for type "02", page index 0 and size 10. get() returns JSON
        // integers as Int, so 0 and 10 are compared as Int.
        assertEquals(listOf("rel-1", "02", 0, 10), listOf("relkey", "type", "index", "size").map { backend.received.getValue("api/HomeWork#1").first().get(it) })

        list.binding.list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Robolectric records the started intent without launching it, so Jobs.start builds the
        // details screen from it.
        val screen = Jobs.start<HomeworkV2DetailsActivity>(shadowOf(list).nextStartedActivity)
        // textFive being shown marks the details as loaded; the hand-in steps below click it.
        Jobs.idleUntil { backend.received["api/HomeWork#3"] != null && screen.binding.textFive.isShown }
        assertEquals("Fractions", screen.binding.textSix.text.toString())

        // The chat with the teacher lists the answer's messages, the teacher's and the student's own.
        fun chat(key: String, from: String, type: String, content: String) = JSONObject().put("key", key).put("dataKey", from)
            .put("type", type).put("content", content).put("time", "2024-05-07 09:00:00").put("images", org.json.JSONArray())
            .apply { listOf("answerKey", "category", "categoryText", "dataImage", "dataName", "typeText").forEach { put(it, "") } }
        // This message comes from "tea-1", the same student key the hand-in sends. It has type "2"
        // and a length of "3''", which the list shows.
        val voice = chat("c-4", "tea-1", "2", "").put("voices", org.json.JSONArray().put(JSONObject().put("cover", "").put("length", "3''").put("url", "http://voice.example/c-4.mp3")))
        backend.add("chat", JSONObject().put("list", org.json.JSONArray().put(voice).put(chat("c-3", "tea-9", "1", ""))
            .put(chat("c-2", "tea-1", "0", "Thanks")).put(chat("c-1", "tea-9", "0", "Check step 2")))).one("api/HomeWork#4", "chat")
        screen.binding.panelOne.performClick()
        Jobs.idleUntil { Jobs.shown<RecyclerView>(screen, R.id.message_list)?.let { Jobs.listed(it).containsAll(listOf("Check step 2", "Thanks", "3''")) } == true }
        assertEquals("ans-1", backend.received.getValue("api/HomeWork#4").single().get("answer"))

        // A tap on the student's own voice message starts its indicator (playVoice reads its background as an AnimationDrawable).
        val messages = Jobs.shown<RecyclerView>(screen, R.id.message_list)!!
        // Adapter positions count header rows before the data, so a data index becomes a position
        // by adding headerLayoutCount; with one header, data index 0 is position 1.
        val voiceAt = (messages.adapter as HomeworkChatAdapter).let { a -> a.data.indexOfFirst { it.type == "2" } + a.headerLayoutCount }
        val voiceRow = messages.findViewHolderForAdapterPosition(voiceAt)!!.itemView
        voiceRow.performClick()
        assertTrue((voiceRow.findViewById<View>(R.id.voice_imageview)!!.background as AnimationDrawable).isRunning)

        // The teacher's message loads the teacher's avatar, by the key it was sent from.
        val teacherAt = (messages.adapter as HomeworkChatAdapter).let { a -> a.data.indexOfFirst { it.key == "c-1" } + a.headerLayoutCount }
        // Glide keeps its request on the view under glide_custom_view_target_tag. SingleRequest's
        // private model field, read here by reflection, is the address being loaded.
        val avatar = messages.findViewHolderForAdapterPosition(teacherAt)!!.itemView.findViewById<View>(R.id.imgHeadUser).getTag(GlideR.id.glide_custom_view_target_tag)
        // The avatar address ends with the message's dataKey, "tea-9", not with the signed-in key.
        assertEquals("https://image.appservice.example/DataImages/tea-9.jpg", SingleRequest::class.java.getDeclaredField("model").apply { isAccessible = true }.get(avatar))


        screen.binding.textFive.performClick()
        assertEquals("请输入作业内容", Jobs.lastToast())
        screen.binding.inputText.setText("3/4")
        screen.binding.textFive.performClick()
        assertEquals("请在签名处签名", Jobs.lastToast())
        // The empty text and then the missing signature are each refused with a toast, and no
        // hand-in request is made before both are given.
        assertTrue(backend.received["api/HomeWork#0"] == null)

        Jobs.sign(screen.binding.signatureView)
        screen.binding.textFive.performClick()
        // The screen finishing marks the hand-in as done, so the request can then be read.
        Jobs.idleUntil { screen.isFinishing }
        val sent = backend.received.getValue("api/HomeWork#0").single()
        assertEquals(listOf("rel-1", "hw-1", "tea-1", "3/4"), listOf("relkey", "key", "student", "text").map { sent.get(it) })
    }
}
