/*
 * Covers the practice-set and daily-exercise screens against a fake backend, all built from one
 * true/false question helper. The practice-set tests pick a grade and reject a count of 0. They
 * then open the answer screen, choose an option and check the counting request. One of them goes
 * on to finish the set and read its score, and another answers a multiple-choice question through
 * its check box. The daily-exercise tests open an exercise from its list and answer its first
 * question. They also check that a question answered before cannot be changed, and that such a
 * question shows as right when the exercise is reopened. choose finds the visible option list and
 * clicks the row whose text ends with the given option.
 */
package com.lorrovex.hyxs.ui.activity.function

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lorrovex.hyxs.Jobs
import com.lorrovex.hyxs.R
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

/** A practice set of the asked size, for a grade picked from the backend's, is answered and scored; a daily exercise lists, opens and reports its answer. */
@RunWith(RobolectricTestRunner::class)
class QuestionBankTest {
    private val backend = Jobs.backend()

    @After
    fun tearDown() = Jobs.stop(backend)

    /** A true/false question whose right answer is "正确". */
    private fun question(key: String, answered: String = "") = JSONObject().apply {
        // Every other field is an empty string and TMAnswer is an empty array, so only the key,
        // answered state, title, type "03" and TMtrueAnswer "1" vary; answered is "" for an
        // unanswered question and "1" for one answered before.
        listOf("SubjectImage", "SubjectImageSL", "TMAnswerCount", "TMTrueAnswerCount", "TMclass", "TMcontent", "TMfenxi", "TMkm",
            "TMpushTime", "TMpushUser").forEach { put(it, "") }
        put("TMkey", key).put("Allkey", "all-$key").put("isAnswer", answered).put("TMtitle", "地球是圆的").put("TMtype", "03").put("TMtrueAnswer", "1")
        put("TMAnswer", JSONArray())
    }

    /** Clicks the option row showing [text] in the question page under [root]. */
    private fun choose(root: View, text: String) {
        // Gathers every RecyclerView under the view, depth-first, starting with the view itself.
        fun lists(v: View): List<RecyclerView> = (if (v is RecyclerView) listOf(v) else emptyList()) +
            ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { lists(g.getChildAt(it)) } } ?: emptyList())
        // Only a list that is shown is taken, so lists belonging to pages that are off screen are
        // skipped.
        val options = lists(root).first { it.isShown }
        Jobs.listed(options)
        (0 until options.childCount).map { options.getChildAt(it) }.first { Jobs.texts(it).any { t -> t.endsWith(text) } }.performClick()
    }

    @Test
    fun aPracticeSetIsAnsweredAndScored() {
        // The question is seeded before sign-in, and the grades are seeded just before firstText
        // is tapped, so both are ready when they are requested.
        backend.array("GetQuesion.ashx", "questions").add("questions", question("tm-1"))
        Jobs.signIn("OFF_ZXTK")

        val setup = Jobs.openFunction<OnlineQuestionActivity>("OFF_ZXTK")
        backend.array("GetClassORkm.ashx", "grades").add("grades", JSONObject().put("CodeALLID", "g1").put("CodeAllName", "高一"))
        // Tapping firstText requests the grades; the request carries type "1", as asserted below.
        setup.binding.firstText.performClick()
        Jobs.idleUntil { "高一" in Jobs.listed(setup) }
        Jobs.clickText(setup, "高一")
        assertEquals("高一", setup.binding.firstText.text.toString())
        assertEquals("1", backend.received.getValue("GetClassORkm.ashx").single().getString("type"))
        // A count of "0" is refused with a toast, and no activity is started, as the null
        // nextStartedActivity shows.
        setup.binding.editText.setText("0")
        setup.binding.secondLayout.performClick()
        assertEquals("输入的题目数量需大于0", Jobs.lastToast())
        assertNull(shadowOf(setup).nextStartedActivity)
        setup.binding.editText.setText("1")
        setup.binding.secondLayout.performClick()

        val answer = Jobs.start<OnlineQuestionAnswerActivity>(shadowOf(setup).nextStartedActivity)
        // "1/1" means question one of one, so the seeded question has loaded.
        Jobs.idleUntil { answer.binding.titleText.text.toString() == "1/1" }
        // enterprisekey "school-1" is not set in this test; num is the count typed above, "1".
        assertEquals(listOf("school-1", "1"), backend.received.getValue("GetQuesion.ashx").single().let { listOf(it.getString("enterprisekey"), it.getString("num")) })
        // TMtype "03" is shown as "判断题".
        assertTrue(Jobs.texts(answer.binding.frameLayout).containsAll(listOf("判断题", "地球是圆的")))
        // TMtrueAnswer is "1", and choosing "正确" counts as the right answer; the answer is then
        // reported to AddConutQuesion.ashx.
        choose(answer.binding.frameLayout, "正确")
        Jobs.idleUntil { backend.received["AddConutQuesion.ashx"] != null }
        assertEquals(listOf("0", "tm-1"), backend.received.getValue("AddConutQuesion.ashx").single().let { listOf(it.getString("type"), it.getString("tmkey")) })

        // rightImage opens a confirmation whose confirm button leads to the completion screen.
        answer.binding.rightImage.performClick()
        Jobs.idleUntil { Jobs.shown<View>(answer, R.id.confirm) != null }
        Jobs.shown<View>(answer, R.id.confirm)!!.performClick()
        val done = Jobs.start<OnlineQuestionCompleteActivity>(shadowOf(answer).nextStartedActivity)
        // With one of one question answered right, the three views show "1", "1" and "100.00 %", a
        // percentage with two decimals.
        assertEquals(listOf("1", "1", "100.00 %"), with(done.binding) { listOf(titleView, subtitleView, valueView).map { it.text.toString() } })
    }

    @Test
    fun aDailyExerciseListsOpensAndReportsItsAnswerOnce() {
        // raw gives the whole reply body, so the exercise list's code, message and data are all
        // written out here.
        backend.raw("GetExercise.ashx", JSONObject().put("code", 0).put("message", "").put("data", JSONArray().put(JSONObject()
            .put("key", "ex-1").put("content", "第一单元").put("codeName", "一班").put("kmname", "科学").put("tmCount", "2")
            .put("endtime", "11-30").put("pushtime", "11-01").put("pushuserName", "张老师"))))
        // tm-1 is unanswered, while tm-2 carries "1" as answered before.
        backend.raw("GetTMBYkey.ashx", JSONObject().put("code", 0).put("message", "").put("data", JSONArray().put(question("tm-1")).put(question("tm-2", "1"))))
        Jobs.signIn("OFF_MRYN")

        val main = Jobs.openFunction<FunMeiRiYiLianMain>("OFF_MRYN")
        val rows = main.findViewById<RecyclerView>(R.id.no_title_rv)
        Jobs.idleUntil { Jobs.listed(rows).contains("第一单元") }
        // kmname is shown after "科目：" and pushuserName after "出题教师：".
        assertTrue(Jobs.listed(rows).containsAll(listOf("科目：科学", "出题教师：张老师")))
        rows.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        val exercise = Jobs.start<FunMeiRiYiLian>(shadowOf(main).nextStartedActivity)
        val count = exercise.findViewById<TextView>(R.id.count_text)
        // "1/2" means the first of the two questions returned by GetTMBYkey.ashx is shown.
        Jobs.idleUntil { count.text.toString() == "1/2" }
        // The exercise's key "ex-1" is sent under the name tmkey.
        assertEquals("ex-1", backend.received.getValue("GetTMBYkey.ashx").single().getString("tmkey"))
        val page = exercise.findViewById<View>(R.id.question_container)
        choose(page, "正确")
        Jobs.idleUntil { backend.received["UpdateExercise.ashx"] != null }
        // istrue is "1" for the right choice, tmkey carries the question's Allkey "all-tm-1", and
        // Alltmkey carries the exercise key "ex-1".
        assertEquals(listOf("1", "all-tm-1", "ex-1"), backend.received.getValue("UpdateExercise.ashx").single().let { r -> listOf("istrue", "tmkey", "Alltmkey").map { r.getString(it) } })

        // The second question was answered before: it cannot be changed.
        exercise.findViewById<View>(R.id.next_button).performClick()
        // Idling the main looper lets the move to the second page finish before an option is
        // chosen on it.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        choose(page, "错误")
        assertEquals("您不能对已回答的问题做出修改", Jobs.lastToast())
    }

    @Test
    fun aMultiChoiceAnswerIsConfirmedThroughItsCheckBox() {
        // Option A is marked right with "1" and option B wrong with "0"; both belong to tm-1.
        fun option(code: String, right: String) = JSONObject().put("answerCode", code).put("answerIStrue", right).put("answerTMkey", "tm-1")
            .put("answercontent", "选项$code").put("answerimage", "").put("answerimageSL", "").put("answerkey", "k-$code")
        // TMtype "02" is shown as "多项选择题".
        backend.array("GetQuesion.ashx", "questions").add("questions", question("tm-1").put("TMtype", "02")
            .put("TMAnswer", JSONArray().put(option("A", "1")).put(option("B", "0"))))
        Jobs.signIn("OFF_ZXTK")
        val setup = Jobs.openFunction<OnlineQuestionActivity>("OFF_ZXTK")
        setup.binding.editText.setText("1")
        setup.binding.secondLayout.performClick()
        val answer = Jobs.start<OnlineQuestionAnswerActivity>(shadowOf(setup).nextStartedActivity)
        Jobs.idleUntil { answer.binding.titleText.text.toString() == "1/1" }
        assertTrue("多项选择题" in Jobs.texts(answer.binding.frameLayout))
        // Choosing an option only selects it; the answer is confirmed by clicking the check box
        // below.
        choose(answer.binding.frameLayout, "选项A")
        Jobs.listed(answer)
        Jobs.shown<View>(answer, R.id.check_box)!!.performClick()
        Jobs.idleUntil { backend.received["AddConutQuesion.ashx"] != null }
        assertEquals("0", backend.received.getValue("AddConutQuesion.ashx").single().getString("type"))
        // After confirming the right option, the answer screen lists "回答正确".
        assertTrue("回答正确" in Jobs.listed(answer))
    }

    @Test
    fun aDailyExerciseShowsARightTrueFalseAnswerAsRightWhenReopened() {
        backend.raw("GetExercise.ashx", JSONObject().put("code", 0).put("message", "").put("data", JSONArray().put(JSONObject()
            .put("key", "ex-1").put("content", "第一单元").put("codeName", "一班").put("kmname", "科学").put("tmCount", "1")
            .put("endtime", "11-30").put("pushtime", "11-01").put("pushuserName", "张老师"))))
        // The only question is marked as answered ("1"), and with TMtrueAnswer also "1" it should
        // show as right.
        backend.raw("GetTMBYkey.ashx", JSONObject().put("code", 0).put("message", "").put("data", JSONArray().put(question("tm-1", "1"))))
        Jobs.signIn("OFF_MRYN")
        val main = Jobs.openFunction<FunMeiRiYiLianMain>("OFF_MRYN")
        val rows = main.findViewById<RecyclerView>(R.id.no_title_rv)
        Jobs.idleUntil { Jobs.listed(rows).contains("第一单元") }
        rows.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        val exercise = Jobs.start<FunMeiRiYiLian>(shadowOf(main).nextStartedActivity)
        Jobs.idleUntil { exercise.findViewById<TextView>(R.id.count_text).text.toString() == "1/1" }
        assertTrue("回答正确" in Jobs.listed(exercise))
    }
}
