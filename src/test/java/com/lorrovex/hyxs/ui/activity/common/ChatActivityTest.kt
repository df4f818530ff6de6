/*
 * Runs the chat screens against a local backend whose endpoints each test registers first. The
 * message helper builds the record shape that both the history and the send endpoints return.
 * Those records then drive the chat's adapter rows, which the tests reach by adapter position
 * after a forced layout. Other tests cover the emoticon panel through the input bar's binding, a
 * start without extras, contact search by name, and the contact tree asking for its first group's
 * users. Every test signs in first, because the screens read the signed-in user.
 */
package com.lorrovex.hyxs.ui.activity.common

import android.content.Intent
import android.graphics.drawable.AnimationDrawable
import android.os.Looper
import java.time.Duration
import android.graphics.drawable.BitmapDrawable
import android.text.Spanned
import android.text.style.ImageSpan
import android.view.View
import android.widget.TextView
import app.binding.ButtonListBinding
import com.lorrovex.hyxs.R
import android.view.inputmethod.EditorInfo
import app.constants.ChatMessageType
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lorrovex.hyxs.Jobs
import com.lorrovex.hyxs.databean.ChatData
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A chat shows its history, plays a voice message and sends a text; an emoticon picked from the panel is sent and shown as its image; a chat without a partner does not open; contact search finds a contact to chat with. */
@RunWith(RobolectricTestRunner::class)
class ChatActivityTest {
    private val backend = Jobs.backend()

    @After
    fun tearDown() = Jobs.stop(backend)

    /**
     * Every field is filled so the record parses. The key is built from the content: message("Hi
     * parent", …) gets key "k-Hi parent", so messages with different contents never share a key.
     * Callers override type and length for voice or file messages.
     */
    private fun message(content: String, from: String, to: String) = JSONObject().put("content", content).put("date", "2026-01-01 08:00")
        .put("fromKey", from).put("fromName", from).put("key", "k-$content").put("length", "").put("picture", "").put("state", "1")
        .put("toKey", to).put("toName", to).put("type", "0").put("timestamp", "2026-01-01 08:00:00")

    @Test
    fun theHistoryShowsAndATextIsSent() {
        Jobs.signIn()
        // Two calls on the same path are kept apart by their "#n" suffix. History answers with one
        // object and the send call with one message.
        backend.one("api/Videophone#4", "history").one("api/Videophone#0", "sent")
        backend.add("history", JSONObject().put("otherUserID", "u2").put("selfUserID", "user-1").put("otherTeaKey", "tea-2")
            .put("selfTeaKey", "tea-1").put("messages", JSONArray()
                .put(message("http://voice.example/v-1.amr", "user-2", "user-1").put("type", "2").put("length", "3")).put(message("Hi parent", "user-2", "user-1"))))
        backend.add("sent", message("Hello teacher", "user-1", "user-2"))
        val intent = Intent(RuntimeEnvironment.getApplication(), ChatActivity::class.java)
            .putExtra("chat_is_device", false).putExtra("chat_to_key", "user-2").putExtra("chat_to_name", "Teacher").putExtra("chat_group_type", 0)
        val chat = Jobs.start<ChatActivity>(intent)
        Jobs.idleUntil { Jobs.texts(chat.window.decorView).contains("Hi parent") }
        // "other" is the chat_to_key extra and "self" is the signed-in user, so the request pairs
        // the partner with the current account.
        assertEquals("user-2" to "user-1", backend.received.getValue("api/Videophone#4").first().let { it.getString("other") to it.getString("self") })
        // A tap on the teacher's voice message starts its indicator (playVoice reads the row's voice icon background as an AnimationDrawable).
        Jobs.layout(chat.binding.messageList)
        // Adapter positions count header rows and data indices do not. With one header and the
        // voice message first in the data, the lookup gives position 1.
        val voiceAt = (chat.binding.messageList.adapter as BaseQuickAdapter<*, *>).let { a -> a.data.indexOfFirst { (it as ChatData).itemType == ChatMessageType.VOICE.code } + a.headerLayoutCount }
        // findViewHolderForAdapterPosition only finds rows that are laid out, which is why the
        // layout call comes first.
        val voiceRow = chat.binding.messageList.findViewHolderForAdapterPosition(voiceAt)!!.itemView
        voiceRow.performClick()
        assertTrue((voiceRow.findViewById<View>(R.id.ivRemoteVoice).background as AnimationDrawable).isRunning)

        // Sends through the activity's method directly, not the input bar. The two empty lists are
        // passed as no attachments.
        chat.sendMessage(ChatMessageType.TEXT, "Hello teacher", "", emptyList(), emptyList())
        // Layout runs inside the wait, because a newly added row has no view to read text from
        // until a layout pass creates it.
        Jobs.idleUntil { Jobs.layout(chat.binding.messageList); Jobs.texts(chat.binding.messageList).contains("Hello teacher") }
        // single() proves the text went out in exactly one request, carrying the partner's key and
        // the name from the intent extras.
        val sent = backend.received.getValue("api/Videophone#0").single()
        assertEquals(listOf("Hello teacher", "user-2", "Teacher"), listOf("message", "toUserKey", "toUserName").map { sent.getString(it) })
    }

    @Test
    fun aFileMessageNoAppCanOpenLeavesTheChatOpen() {
        Jobs.signIn()
        // Only history is registered here, so the file row is the only message shown.
        backend.one("api/Videophone#4", "history")
        backend.add("history", JSONObject().put("otherUserID", "u2").put("selfUserID", "user-1").put("otherTeaKey", "tea-2")
            .put("selfTeaKey", "tea-1").put("messages", JSONArray().put(message("file:///sdcard/report.pdf", "user-2", "user-1").put("type", "4"))))
        val intent = Intent(RuntimeEnvironment.getApplication(), ChatActivity::class.java)
            .putExtra("chat_is_device", false).putExtra("chat_to_key", "user-2").putExtra("chat_to_name", "Teacher").putExtra("chat_group_type", 0)
        val chat = Jobs.start<ChatActivity>(intent)
        // Waits until the file row is drawn; its label shows "PDF" for the .pdf path.
        Jobs.idleUntil { Jobs.texts(chat.window.decorView).contains("PDF") }
        // No installed app views the file: starting the VIEW intent throws ActivityNotFoundException.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        Jobs.layout(chat.binding.messageList)
        val fileAt = (chat.binding.messageList.adapter as BaseQuickAdapter<*, *>).let { a -> a.data.indexOfFirst { (it as ChatData).itemType == ChatMessageType.FILE.code } + a.headerLayoutCount }
        chat.binding.messageList.findViewHolderForAdapterPosition(fileAt)!!.itemView.performClick()
        // The thrown ActivityNotFoundException is handled, so the chat keeps running and is not
        // finishing.
        assertTrue(!chat.isFinishing)
    }

    @Test
    fun anEmoticonPickedFromThePanelIsSentAndShownAsItsImage() {
        Jobs.signIn()
        backend.one("api/Videophone#4", "history").one("api/Videophone#0", "sent")
        // The send call echoes the emoticon code back as the stored message.
        backend.add("sent", message("[深思*AC]", "user-1", "user-2"))
        val intent = Intent(RuntimeEnvironment.getApplication(), ChatActivity::class.java)
            .putExtra("chat_is_device", false).putExtra("chat_to_key", "user-2").putExtra("chat_to_name", "Teacher").putExtra("chat_group_type", 0)
        val chat = Jobs.start<ChatActivity>(intent)
        // The input bar is an included layout, so its own binding is bound onto that view to reach
        // the emoticon button, list and send button.
        val input = ButtonListBinding.bind(chat.binding.chatInput)
        input.ivEmoticon.performClick()
        // The panel opens by animating its height up from 0 (AnimationHelper.createHeightAnimator).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertTrue(input.rvBottomEmoticon.height > 0)
        // The panel lists four emoticons. The one at position 2 is the one whose code the next
        // assertions expect.
        assertEquals(4, input.rvBottomEmoticon.adapter!!.itemCount)
        input.rvBottomEmoticon.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<View>(R.id.iv_item).performClick()
        // single() fails unless exactly one ImageSpan covers the text. The cast expects the
        // emoticon to be drawn from a bitmap, never a vector.
        fun image(text: CharSequence) = (text as Spanned).getSpans(0, text.length, ImageSpan::class.java).single().drawable as BitmapDrawable
        assertEquals("[深思*AC]", input.etInputContent.text.toString())
        assertNotNull(image(input.etInputContent.text).bitmap)

        input.tvSend.performClick()
        // The wait needs both the request and the shown row, because the row only appears after
        // the send call returns.
        Jobs.idleUntil { backend.received["api/Videophone#0"] != null && Jobs.texts(chat.window.decorView).contains("[深思*AC]") }
        assertEquals("[深思*AC]", backend.received.getValue("api/Videophone#0").single().getString("message"))
        // findViewById returns the first tvLocalText. The only local message on screen is the
        // emoticon just sent, so that is the one read.
        val shown = chat.findViewById<TextView>(R.id.tvLocalText)
        assertNotNull(image(shown.text).bitmap)
    }

    @Test
    fun aChatWithoutAPartnerDoesNotLoad() {
        Jobs.signIn()
        // Built without extras, so there is no partner key.
        val chat = Robolectric.buildActivity(ChatActivity::class.java).setup().get()
        assertEquals("数据异常", Jobs.lastToast())
        // The screen stops before any request; nothing reached the backend.
        assertTrue(backend.received.isEmpty())
        chat.finish()
    }

    @Test
    fun contactSearchNeedsANameAndOpensTheChatOfAFoundContact() {
        Jobs.signIn()
        backend.list("api/Data#4", "contacts")
        backend.add("contacts", JSONObject().put("userId", "13900000009").put("userKey", "user-9").put("name", "Teacher Li")
            .put("codeALLID", "").put("orgName", "Class 1").put("image", ""))
        val search = Robolectric.buildActivity(ChatContactSearchActivity::class.java).setup().get()
        // The first search runs with an empty box and only toasts.
        search.binding.editText.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        assertEquals("请输入联系人姓名", Jobs.lastToast())
        search.binding.editText.setText(" Li ")
        search.binding.editText.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        Jobs.idleUntil { Jobs.texts(search.window.decorView).contains("Class 1") }
        // The spaces around " Li " are trimmed before the request, so the backend receives "Li".
        assertEquals("Li", backend.received.getValue("api/Data#4").single().getString("name"))
        val list = search.binding.recyclerView
        // The found contact is at position 0, and the click starts a chat keyed by its userKey.
        search.onItemClick(list.adapter as BaseQuickAdapter<*, *>, list, 0)
        assertEquals("user-9", shadowOf(search).nextStartedActivity.getStringExtra("chat_to_key"))
    }

    @Test
    fun theContactTreeOpensTheFirstGroupAndAsksForItsContacts() {
        Jobs.signIn()
        // A single department is returned, so it is the first group, and the screen opens it on
        // start.
        backend.one("api/Videophone#11", "groups").add("groups", JSONObject().put("departs", JSONArray()
            .put(JSONObject().put("CodeALLID", "g-1").put("CodeBS", "b-1").put("CodeAllName", "一年级老师"))))
        backend.list("api/Data#1", "users").add("users", JSONObject().put("userId", "13900000009").put("userKey", "user-9")
            .put("name", "Teacher Li").put("codeALLID", "g-1").put("orgName", "一年级老师").put("image", ""))
        val contacts = Robolectric.buildActivity(ChatContactActivity::class.java).setup().get()
        Jobs.idleUntil { backend.received["api/Data#1"] != null && "一年级老师" in Jobs.listed(contacts) }
        // The users request carries the group's CodeALLID as id and CodeBS as flag, with type
        // "USER".
        assertEquals(listOf("g-1", "b-1", "USER"), backend.received.getValue("api/Data#1").single().let { listOf(it.getString("id"), it.getString("flag"), it.getString("type")) })
    }
}
