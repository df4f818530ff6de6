/*
 * Drives the online Q&A screens against a fake backend. One test seeds a question, checks that it
 * is listed with its school and student, and opens it to see the seeded answer. It then opens the
 * search screen, where an empty keyword is refused and a typed keyword is sent with the request.
 * The other test checks that the add screen refuses a question without a title and content, and
 * then one without a subject, so nothing is sent. It also checks that the subject picker fills its
 * three spinners from the backend's lists. Each test gets its own backend, and tearDown stops it
 * so the next test starts empty.
 */
package com.lorrovex.hyxs.ui.activity.function

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Spinner
import androidx.recyclerview.widget.RecyclerView
import com.lorrovex.hyxs.Jobs
import com.lorrovex.hyxs.R
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Online Q&A lists the questions and searches them by keyword; a question needs a title, content and subject. */
@RunWith(RobolectricTestRunner::class)
class OnlineQuestionTest {
    /**
     * JUnit makes a new instance for each test method, so every test gets a fresh backend and no
     * seeded data carries over.
     */
    private val backend = Jobs.backend()

    @After
    fun tearDown() = Jobs.stop(backend)

    @Test
    fun questionsAreListedAndSearched() {
        backend.array("GetPutQuestion.ashx", "questions").add("questions", JSONObject().put("QuestionTitle", "二次函数").put("QuestionContent", "顶点怎么求")
            .put("QuestionStuName", "小明").put("EnterpriseName", "一中").put("QuestionTime", "2024-03-05"))
        Jobs.signIn("OFF_ZXDY")
        val screen = Jobs.openFunction<FunDaYiMain>("OFF_ZXDY")
        Jobs.idleUntil { "二次函数" in Jobs.listed(screen) }
        // The expected row puts EnterpriseName before QuestionStuName with one space, so "一中" and
        // "小明" give "一中 小明".
        assertTrue("一中 小明" in Jobs.listed(screen))

        // The answers are seeded before the question is opened, so they are there when the details
        // screen makes its first request.
        backend.array("GetPutAnswer.ashx", "answers").add("answers", JSONObject().put("AnswerUserName", "王老师").put("AnswerContent", "用配方法")
            .put("AnswerTime", "2024-03-06").put("EnterpriseName", "一中"))
        // Collects every RecyclerView under a view depth-first, starting with the view itself; the
        // list is then picked by its content, not by an id.
        fun lists(v: View): List<RecyclerView> = listOfNotNull(v as? RecyclerView) +
            ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { lists(g.getChildAt(it)) } } ?: emptyList())
        // The `!!` holds only because the earlier wait saw the title listed, which means row 0 is
        // already bound to a view holder.
        lists(screen.window.decorView).first { "二次函数" in Jobs.texts(it) }.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // nextStartedActivity takes the intent the row click started, and Jobs.start builds the
        // question activity from it.
        val question = Jobs.start<FunDaYi>(shadowOf(screen).nextStartedActivity)
        Jobs.idleUntil { "用配方法" in Jobs.texts(question.window.decorView) }
        assertTrue(Jobs.texts(question.window.decorView).containsAll(listOf("二次函数", "顶点怎么求", "王老师")))

        // The title bar's right action is what opens the search screen.
        screen.onRightClick(screen.findViewById(R.id.titleBar))
        val search = Jobs.start<FunDaYiSousuo>(shadowOf(screen).nextStartedActivity)
        search.findViewById<View>(R.id.search_button).performClick()
        // With the input still empty, the search click is refused with this toast.
        assertEquals("请先输入需要搜索的内容", Jobs.lastToast())
        search.findViewById<EditText>(R.id.search_input).setText("函数")
        search.findViewById<View>(R.id.search_button).performClick()
        // The screen's own first load (no keyword) lists the same row, so the search is waited for by its request.
        Jobs.idleUntil { backend.received.getValue("GetPutQuestion.ashx").any { it.optString("keyword") == "函数" } }
        Jobs.idleUntil { "二次函数" in Jobs.listed(search) }
    }

    @Test
    fun aQuestionWithoutItsSubjectIsNotSent() {
        // Builds one code entry, leaving the CodeBS, CodeCrt and CodePrt fields empty because the
        // test does not check them.
        fun code(key: String, name: String) = JSONObject().put("CodeAllid", key).put("CodeBS", "").put("CodeCrt", "").put("CodeName", name).put("CodePrt", "")
        // One version, one grade and one subject are seeded, so each spinner should end up holding
        // exactly one item.
        backend.one("GetVerandKMAndcalss.ashx", "subjects").add("subjects", JSONObject().put("BBlist", JSONArray().put(code("b1", "人教版")))
            .put("HYlist", JSONArray().put(code("g9", "九年级"))).put("KMlist", JSONArray().put(code("k2", "数学"))))
        Jobs.signIn("OFF_ZXDY")
        val screen = Jobs.openFunction<FunDaYiMain>("OFF_ZXDY")
        screen.findViewById<View>(R.id.activity_fun_da_yi_main_openAdd).performClick()
        val add = Jobs.start<FunDaYiAdd>(shadowOf(screen).nextStartedActivity)
        add.findViewById<View>(R.id.item_fun_da_yi_add_submit).performClick()
        // Title and content are checked before the subject, so this toast comes first even though
        // no subject is chosen either.
        assertEquals("请输入答疑标题和内容", Jobs.lastToast())
        add.findViewById<EditText>(R.id.item_fun_da_yi_add_question_title).setText("二次函数")
        add.findViewById<EditText>(R.id.item_fun_da_yi_add_question_content).setText("顶点怎么求")
        add.findViewById<View>(R.id.item_fun_da_yi_add_submit).performClick()
        assertEquals("请先选择科目", Jobs.lastToast())
        // No AddPutQuestion.ashx request has been received, so the missing-subject check stops the
        // submit before anything is sent.
        assertTrue(backend.received["AddPutQuestion.ashx"] == null)

        // The subject picker offers the versions, grades and subjects the backend lists.
        Jobs.idleUntil {
            // Each poll opens the picker only while the subject spinner is not shown, so repeated
            // polls do not keep clicking it.
            if (Jobs.shown<View>(add, R.id.spinner_subject) == null) add.findViewById<View>(R.id.item_fun_da_yi_add_subject).performClick()
            // The wait ends once the subject spinner's adapter holds the single seeded subject.
            Jobs.shown<Spinner>(add, R.id.spinner_subject)?.adapter?.count == 1
        }
        // The version, grade and subject spinners show the first entry of BBlist, HYlist and
        // KMlist, in that order.
        assertEquals(listOf("人教版", "九年级", "数学"), listOf(R.id.spinner_version, R.id.spinner_grade, R.id.spinner_subject)
            .map { Jobs.shown<Spinner>(add, it)!!.adapter.getItem(0) })
    }
}
