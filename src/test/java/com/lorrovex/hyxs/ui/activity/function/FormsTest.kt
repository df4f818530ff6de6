/*
 * Exercises the form and questionnaire screens against a fake backend. Form lists are opened per
 * module, and the module decides the type sent with the first page. A form's detail fetch builds
 * one answer view per question. The right title item submits only after required and validated
 * questions pass, and each refusal names the question in a toast and sends nothing. Image and file
 * answers are fed in through the picker library's result callback and the file list on shared
 * storage, then uploaded as files, with empty answer strings in the submitted array. The class
 * questionnaire checks its comment before its ratings and sends the rating as id and score.
 */
package com.lorrovex.hyxs.ui.activity.function

import android.Manifest
import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.os.Environment
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ListView
import android.widget.RatingBar
import android.widget.TextView
import com.lorrovex.hyxs.Jobs
import com.lorrovex.hyxs.R
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.utils.DoubleUtils
import androidx.recyclerview.widget.RecyclerView
import java.io.File
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Forms and questionnaires list by their module; a form's required question blocks the submit; date, image and file answers come from their pickers and are sent with the files, an id card that fails its check is refused; a class questionnaire is rated and sent. */
@RunWith(RobolectricTestRunner::class)
class FormsTest {
    private val backend = Jobs.backend()

    @After
    fun tearDown() = Jobs.stop(backend)

    @Test
    fun aQuestionnaireOpensAndARequiredQuestionBlocksTheSubmit() {
        // A single editable form in the list; tapping it opens the details for key "f-1".
        backend.list("api/Form#0", "forms").add("forms", JSONObject().put("key", "f-1").put("title", "家长满意度调查").put("desc", "请填写")
            .put("categoryText", "问卷").put("state", "0").put("createdOn", "2026-11-05").put("edit", true))
        // One required free-text question with an empty submitted answer; each other field of the
        // question is set to an empty string on the next line.
        val question = JSONObject().put("key", "q-1").put("desc", "孩子的睡眠时间").put("require", "1").put("type", "TEXT").put("no", "1")
            .put("options", JSONArray()).put("levels", JSONArray()).put("answer", JSONObject().put("submitAnswer", ""))
        listOf("count", "endLevel", "flag", "flagText", "requireText", "startId", "startLevel", "typeText", "validate", "validateText").forEach { question.put(it, "") }
        val item = JSONObject().put("key", "f-1").put("title", "家长满意度调查").put("isSign", "0").put("signImage", "").put("edit", true)
            .put("questions", JSONArray().put(question))
        listOf("category", "categoryText", "createdBy", "createdByName", "createdOn", "desc", "logo", "state", "stateText", "type", "typeText",
            "isSignText", "publisher", "endDate").forEach { item.put(it, "") }
        backend.one("api/Form#1", "form").add("form", JSONObject().put("item", item))
        // Both function codes are signed in because the test opens two modules.
        Jobs.signIn("OFF_WJDC", "OFF_ZNTB")

        val forms = Jobs.openFunction<FormInputActivity>("OFF_WJDC")
        Jobs.idleUntil { Jobs.listed(forms.binding.list).contains("家长满意度调查") }
        Jobs.openFunction<FormInputActivity>("OFF_ZNTB")
        // Keeps only first-page requests (index 0), one for each module opened.
        val firstPages = { backend.received.getValue("api/Form#0").filter { it.getInt("index") == 0 } }
        Jobs.idleUntil { firstPages().size == 2 }
        // The questionnaire module asks for type "02" and the smart-form module for "01", in the
        // order they were opened.
        assertEquals(listOf("02", "01"), firstPages().map { it.getString("type") })

        forms.binding.list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val form = Jobs.start<FormInputDetailsActivity>(shadowOf(forms).nextStartedActivity)
        Jobs.idleUntil { Jobs.listed(form.binding.recyclerView).any { it.contains("孩子的睡眠时间") } }
        assertEquals("f-1", backend.received.getValue("api/Form#1").single().getString("key"))
        // For an editable form the right title item reads "提交".
        assertEquals("提交", Jobs.rightItem(form).text.toString())
        Jobs.rightItem(form).performClick()
        // The required check puts the question's desc into the toast, and the only logged request
        // is still the detail fetch.
        assertEquals("孩子的睡眠时间为必填项", Jobs.lastToast())
        assertEquals(1, backend.received.getValue("api/Form#1").size)
    }

    @Test
    fun aFormsDateImageAndFileAnswersComeFromTheirPickersAndAreSentWithTheFiles() {
        backend.list("api/Form#0", "forms").add("forms", JSONObject().put("key", "f-2").put("title", "新生信息登记").put("desc", "请填写")
            .put("categoryText", "登记").put("state", "0").put("createdOn", "2026-11-05").put("edit", true))
        // Local builder: flag repeats the type, and count and validate stay empty unless given.
        fun question(key: String, desc: String, type: String, require: String, count: String = "", validate: String = "") = JSONObject()
            .put("key", key).put("desc", desc).put("type", type).put("flag", type).put("require", require).put("count", count).put("validate", validate)
            .put("options", JSONArray()).put("levels", JSONArray()).put("answer", JSONObject().put("submitAnswer", "")).apply {
                listOf("no", "endLevel", "flagText", "requireText", "startId", "startLevel", "typeText", "validateText").forEach { put(it, "") }
            }
        val item = JSONObject().put("key", "f-2").put("title", "新生信息登记").put("isSign", "0").put("signImage", "").put("edit", true)
            .put("questions", JSONArray().put(question("q-1", "出生日期", "03", "1")).put(question("q-2", "照片", "11", "1", count = "1,1"))
                .put(question("q-3", "成绩单", "12", "1", count = "1")).put(question("q-4", "身份证号", "01", "0", validate = "04")))
        listOf("category", "categoryText", "createdBy", "createdByName", "createdOn", "desc", "logo", "state", "stateText", "type", "typeText",
            "isSignText", "publisher", "endDate").forEach { item.put(it, "") }
        backend.one("api/Form#1", "form").add("form", JSONObject().put("item", item))
        Jobs.signIn("OFF_WJDC")
        // The grant lets the file picker list files on shared storage.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE)

        val forms = Jobs.openFunction<FormInputActivity>("OFF_WJDC")
        Jobs.idleUntil { Jobs.listed(forms.binding.list).contains("新生信息登记") }
        forms.binding.list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val form = Jobs.start<FormInputDetailsActivity>(shadowOf(forms).nextStartedActivity)
        Jobs.idleUntil { Jobs.listed(form.binding.recyclerView).any { it.contains("身份证号") } }
        // The answer view of question [n] (row 0 is the form's header), the list laid out tall so every row binds.
        fun answer(n: Int): View = form.binding.recyclerView.also { Jobs.layout(it) }.findViewHolderForAdapterPosition(n)!!.itemView
            .findViewById<ViewGroup>(R.id.viewFormData).getChildAt(0)
        // First cell of a photo or file answer's grid, the add cell that opens its picker.
        fun addCell(n: Int) = (answer(n) as RecyclerView).findViewHolderForAdapterPosition(0)!!.itemView

        // The image's add cell opens the gallery; its result comes back through the callback the code registers.
        DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, Long.MIN_VALUE / 2)
        // The reflective reset above moves the picker library's last click time far into the past,
        // so this click is not dropped as a repeat; halving Long.MIN_VALUE keeps a current time
        // minus it within Long range.
        addCell(2).performClick()
        // The temp jpg's text "photo" is later read back from the backend as the uploaded image.
        val photo = File.createTempFile("photo", ".jpg").apply { writeText("photo") }
        // No gallery runs here, so the registered result listener is called directly with media
        // built from the temp file's path.
        SelectorProviders.getInstance().selectorConfig.onResultCallListener.onResult(arrayListOf(LocalMedia.generateLocalMedia(photo.path, "image/jpeg")))
        // The file's add cell opens the file picker on the shared storage; the file is picked from its list.
        File(Environment.getExternalStorageDirectory(), "成绩单.txt").apply { parentFile!!.mkdirs(); writeText("scores") }
        // The file written to the storage root just above must appear in the picker's list.
        addCell(3).performClick()
        Jobs.idleUntil { "成绩单.txt" in Jobs.listed(form) }
        // Clicking the file's name takes it as the transcript answer.
        Jobs.clickText(form, "成绩单.txt")
        (answer(4) as EditText).setText("110105194912310021")

        // The date is still empty, so the first required question refuses the submit.
        Jobs.rightItem(form).performClick()
        assertEquals("出生日期为必填项", Jobs.lastToast())
        // The date comes from the date picker's own confirm.
        answer(1).performClick()
        // The latest dialog is the date picker opened by the answer row.
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // DatePicker months are zero-based, so 5 is June and the row shows "2015-06-01".
        picker.updateDate(2015, 5, 1)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        Jobs.idleUntil { (answer(1) as TextView).text.toString() == "2015-06-01" }
        // An id-card number whose check digit fails is refused.
        Jobs.rightItem(form).performClick()
        assertEquals("身份证号格式错误", Jobs.lastToast())
        // The refusal sends nothing: the detail fetch is still the only request.
        assertEquals(1, backend.received.getValue("api/Form#1").size)

        (answer(4) as EditText).setText("11010519491231002X")
        // Only the last character changes from "1" to "X", and this number passes the check, so
        // the form is sent and the screen finishes.
        Jobs.rightItem(form).performClick()
        Jobs.idleUntil { form.isFinishing }
        // last() is the submission, logged after the detail fetch.
        val sent = backend.received.getValue("api/Form#1").last()
        assertEquals(listOf("rel-1", "f-2"), listOf("relkey", "key").map { sent.getString(it) })
        // forms is read through its toString and re-parsed, which works whether it was sent as a
        // string or as an array.
        val answers = JSONArray(sent.get("forms").toString())
        // Photo and file answers stay empty strings; their content is uploaded as files named key,
        // "_1" and the extension, such as q-2_1.jpg.
        assertEquals(listOf("q-1" to "2015-06-01", "q-2" to "", "q-3" to "", "q-4" to "11010519491231002X"),
            (0 until answers.length()).map { answers.getJSONObject(it).let { a -> a.getString("key") to a.getString("answer") } })
        assertEquals("photo", backend.file("q-2_1.jpg")?.toString(Charsets.UTF_8))
        assertEquals("scores", backend.file("q-3_1.txt")?.toString(Charsets.UTF_8))
    }

    @Test
    fun aClassQuestionnaireNeedsACommentAndRatingsThenIsSent() {
        // Raw envelope: one finished lesson keyed "s-1" and one rating criterion "c-1".
        backend.raw("GetCompleteCourseToFamiliy.ashx", JSONObject().put("code", 0).put("message", "")
            .put("data", JSONArray().put(JSONObject().put("JHXKEYA", "s-1").put("A01001", "第三课").put("A01002", "tk").put("A01002Text", "李老师")
                .put("A01003", "2026-11-03").put("A01004", "08:00").put("A01005", "09:00").put("A01006", "课后评价").put("A01007", "语文课问卷").put("IsComm", "0")))
            .put("codeList", JSONArray().put(JSONObject().put("CodeAllName", "讲解清楚").put("CodeALLID", "c-1"))))
        backend.raw("AddCompleteCourseComment.ashx", JSONObject().put("code", 0).put("message", "成功").put("data", JSONArray()))
        Jobs.signIn("OFF_KTWJ")

        val list = Jobs.openFunction<FunKeTangWenJuanMain>("OFF_KTWJ")
        val rows = list.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerViewRetriever)
        // The wait also covers the adapter being attached, since the rows bind only after the list
        // response.
        Jobs.idleUntil { rows.adapter != null && Jobs.listed(rows).containsAll(listOf("语文课问卷", "教师姓名：李老师")) }
        rows.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        val survey = Jobs.start<FunKeTangWenJuan>(shadowOf(list).nextStartedActivity)
        val submit = survey.findViewById<TextView>(R.id.id_button_submit)
        // The comment is checked before the ratings, so the empty comment is refused first.
        submit.performClick()
        assertEquals("请填写评论", Jobs.lastToast())
        survey.findViewById<EditText>(R.id.id_edit_evaluation).setText("很好")
        submit.performClick()
        assertEquals("请为老师选择星级评分", Jobs.lastToast())
        // Neither refusal sends a request.
        assertNull(backend.received["AddCompleteCourseComment.ashx"])

        val ratings = survey.findViewById<ListView>(R.id.id_list)
        // A ListView creates its children only once it has been measured and laid out, and
        // getChildAt needs the first row.
        ratings.measure(0, 0); ratings.layout(0, 0, 1000, 2000)
        ratings.getChildAt(0).findViewById<RatingBar>(R.id.item_ratingBar).rating = 4f
        submit.performClick()
        Jobs.idleUntil { survey.isFinishing }
        val sent = backend.received.getValue("AddCompleteCourseComment.ashx").single()
        // commList joins CodeALLID and the float rating with "|": 4f becomes "c-1|4.0"; key is the
        // lesson's JHXKEYA and commCon the comment.
        assertEquals(listOf("s-1", "c-1|4.0", "很好"), listOf("key", "commList", "commCon").map { sent.getString(it) })
        assertEquals(Activity.RESULT_OK, shadowOf(survey).resultCode)
    }
}
