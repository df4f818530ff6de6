/*
 * Robolectric tests drive the university guide's screens against a scripted backend. Each test
 * signs in, queues server replies under endpoint names, opens an activity or hosts a fragment, and
 * waits with Jobs.idleUntil until the reply shows. It then checks both the rendered text and the
 * fields of the request the screen sent, read back from backend.received by endpoint name. Screens
 * that need the student's province and type read them from LocalKvStore under
 * "university_personal", so tests write that profile before the screen starts. Pager tabs are laid
 * out again after every page switch so that the tab's fragment and rows exist before they are
 * looked up.
 */
package com.lorrovex.hyxs.ui.university

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import app.university.detail.MajorCategoryFragment
import app.university.detail.UniversityAdmitFragment
import app.university.detail.UniversityDetailFragment
import app.university.detail.UniversityPlanFragment
import app.university.detail.UniversitySpecialityListFragment
import com.blankj.utilcode.util.ClipboardUtils
import com.lorrovex.hyxs.helper.LocalKvStore
import com.lorrovex.hyxs.Jobs
import org.json.JSONArray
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
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowWindowManagerImpl

/** The university guide's query, filter, subject list and report list what the server finds and open what a row names. */
@RunWith(RobolectricTestRunner::class)
class UniversityGuideTest {
    /**
     * JUnit builds a new test instance for each test method, so every test gets its own backend
     * and its own record of received requests.
     */
    private val backend = Jobs.backend()

    @After
    fun tearDown() = Jobs.stop(backend)

    /**
     * Builds a university row with a fixed set of fields in which only key and name vary. Its
     * fixed code 10001 and tag 985 are values that list assertions can match, as the report test
     * does with 10001.
     */
    private fun university(key: String, name: String) = JSONObject().put("key", key).put("name", name).put("address", "Haidian")
        .put("category", "1").put("categoryText", "综合").put("city", "c").put("cityText", "海淀").put("code", "10001").put("logo", "")
        .put("province", "11").put("provinceText", "北京").put("rank", "1").put("tags", JSONArray()).put("tagsText", JSONArray().put("985"))
        .put("time", "")

    @Test
    fun aTypedNameListsTheUniversitiesFoundAndOpensTheChosenOnesIntroduction() {
        Jobs.signIn()
        // The search reply holds two universities and no specialities, which yields the "0 majors,
        // 2 schools" summary asserted below.
        backend.one("api/University#7", "found").add("found", JSONObject()
            .put("universities", JSONArray().put(university("u-1", "北京大学")).put(university("u-2", "北京师范大学")))
            .put("specialities", JSONArray()))
        backend.one("api/University#1", "intro").add("intro", JSONObject().put("university", JSONObject()
            .put("introduction", "百年学府").put("url", "").put("images", JSONArray()).put("position", "")))
        val query = Robolectric.buildActivity(UniversityQueryActivity::class.java).setup().get()

        // Two edits in a row, but the assertion below expects a single request with keyword 北京, so
        // the screen must send only the final text rather than one request per edit.
        query.binding.etSearch.setText("北")
        query.binding.etSearch.setText("北京")
        // An empty result label means the reply has not been applied yet; polling on it keeps the
        // next assertions from running early.
        Jobs.idleUntil { query.binding.tvLoadStateResult.text.isNotEmpty() }
        assertEquals(listOf("北京"), backend.received.getValue("api/University#7").map { it.getString("keyword") })
        // The counts come straight from the reply's two arrays: 0 specialities and 2 universities.
        assertEquals("共找到0个专业，2所学校", query.binding.tvLoadStateResult.text.toString())

        val adapter = query.binding.rvQuery.adapter as com.chad.library.adapter.base.BaseQuickAdapter<*, *>
        // Position 1 is the second university in the reply, 北京师范大学 with key u-2, as the name check
        // and the key sent to api/University#1 both confirm.
        query.onItemClick(adapter, query.binding.rvQuery, 1)
        // The introduction screen is started from the intent the query screen fired, so it
        // receives the chosen university through that intent.
        val intro = Jobs.start<UniversityIntroductionActivity>(shadowOf(query).nextStartedActivity)
        assertEquals("北京师范大学", intro.binding.includedLayout.nameView.text.toString())
        val pager = intro.binding.pager
        // Measuring and laying out the pager at a fixed 1080x1920 lets it create its first page,
        // without which the fragment lookup below would find nothing and single() would throw.
        pager.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        pager.layout(0, 0, 1080, 1920)
        val detail = intro.supportFragmentManager.fragments.filterIsInstance<UniversityDetailFragment>().single()
        Jobs.idleUntil { detail.binding.tvIntroduction.text.isNotEmpty() }
        assertEquals("u-2", backend.received.getValue("api/University#1").single().getString("key"))
        assertEquals("百年学府", detail.binding.tvIntroduction.text.toString())
        // The reply's url is empty, so the web-address line shows the text for a university with
        // no official site configured.
        assertEquals("当前学校未配置官网", detail.binding.tvWebAddress.text.toString())

        // The majors tab lists the university's majors as a tree; a branch opens to its majors.
        val child = JSONObject().put("key", "s-2").put("code", "080901").put("name", "计算机科学与技术").put("total", 0).put("parent", "s-1").put("childrens", JSONArray())
        // The branch 计算机类 has total 1 and holds the one child, so "(1)" is expected beside it.
        backend.one("api/University#2", "majors").add("majors", JSONObject().put("specialities", JSONArray()
            .put(JSONObject().put("key", "s-1").put("code", "0809").put("name", "计算机类").put("total", 1).put("parent", "").put("childrens", JSONArray().put(child)))))
        pager.currentItem = 1
        // The pager is laid out again after the switch so that tab 1's fragment is created before
        // it is looked up.
        pager.layout(0, 0, 1080, 1920)
        val majorTab = intro.supportFragmentManager.fragments.filterIsInstance<UniversitySpecialityListFragment>().single()
        // Each poll lays the tab out again, because the RecyclerView binds rows for newly arrived
        // data only on a layout pass.
        Jobs.idleUntil { Jobs.layout(majorTab.binding.root); "计算机类" in Jobs.texts(majorTab.binding.list) }
        assertEquals("u-2", backend.received.getValue("api/University#2").single().getString("key"))
        assertTrue("(1)" in Jobs.texts(majorTab.binding.list))
        // Clicking the branch row at position 0 is what makes its child's name appear, so the tree
        // expands in place.
        majorTab.binding.list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        Jobs.idleUntil { Jobs.layout(majorTab.binding.root); "计算机科学与技术" in Jobs.texts(majorTab.binding.list) }

        // The admit tab lists the batch's admissions for the saved province and type.
        LocalKvStore.putValue("university_personal", JSONObject().put("user", JSONObject().put("province", "11").put("provinceText", "北京")
            .put("type", "1").put("typeText", "理科").put("score", "600").put("user", "").put("rank", "")).toString())
        // The admit tab asks with the first admitBatch (本科一批, checked below), and the plan tab
        // asks with the first planBatch (本科批).
        backend.one("api/University#11", "batches").add("batches", JSONObject().put("admitBatch", JSONArray().put("本科一批")).put("planBatch", JSONArray().put("本科批")))
        val admit = JSONObject().put("year", "2024").put("university", "u-2")
        "batch highest highestDifference key lowest lowestDifference planCount province provinceText submitCount submitPlanScale time type typeText provinceLine lowrank highrank"
            .split(" ").forEach { admit.put(it, it) }
        backend.one("api/University#3", "admits").add("admits", JSONObject().put("admits", JSONArray().put(admit)))
        pager.currentItem = 2
        pager.layout(0, 0, 1080, 1920)
        val admitTab = intro.supportFragmentManager.fragments.filterIsInstance<UniversityAdmitFragment>().single()
        Jobs.idleUntil { Jobs.layout(admitTab.binding.root); "2024" in Jobs.texts(admitTab.binding.recyclerView) }
        assertEquals("本科一批", backend.received.getValue("api/University#3").single().getString("batch"))

        // The plan tab lists the plans of the first plan batch for the same province and type.
        val plan = JSONObject().put("batch", "本科批").put("code", "0801").put("fee", "5000").put("name", "计算机科学与技术")
            .put("planCount", "30").put("speciality", "s-1").put("studyYear", "4").put("subjectDesc", "").put("subjectList", JSONArray().put("物理"))
        backend.one("api/University#4", "plans").add("plans", JSONObject().put("plans", JSONArray().put(plan)).put("total", 1))
        pager.currentItem = 3
        pager.layout(0, 0, 1080, 1920)
        val planTab = intro.supportFragmentManager.fragments.filterIsInstance<UniversityPlanFragment>().single()
        Jobs.idleUntil { Jobs.layout(planTab.binding.root); "计算机科学与技术" in Jobs.texts(planTab.binding.rvMain) }
        // The planCount of "30" is expected to render as the label 计划数 followed by "30人".
        assertTrue("计划数: 30人" in Jobs.texts(planTab.binding.rvMain))
        // last() keeps the check valid even if the tab asks more than once.
        val asked = backend.received.getValue("api/University#4").last()
        // key u-2 comes from the chosen university, batch from the first planBatch, and province
        // 11 and type 1 from the saved profile.
        assertEquals(listOf("u-2", "本科批", "11", "1"), listOf("key", "batch", "province", "type").map { asked.getString(it) })
    }

    /**
     * Hosts a lone fragment in a bare AppCompatActivity. commitNow runs the transaction
     * synchronously, so the fragment's view exists when this returns, and the decor view is then
     * laid out so that lists bind.
     */
    private fun host(fragment: androidx.fragment.app.Fragment) = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity::class.java).setup().get().also {
        it.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        Jobs.layout(it.window.decorView)
    }

    @Test
    fun aPlanOfThreeSubjectsShowsThePreferredOneAndBothOptionalOnes() {
        Jobs.signIn()
        LocalKvStore.putValue("university_personal", JSONObject().put("user", JSONObject().put("province", "11").put("provinceText", "北京")
            .put("type", "1").put("typeText", "理科").put("score", "600").put("user", "").put("rank", "")).toString())
        // The admit batches are empty, since the plan tab needs only the plan batch.
        backend.one("api/University#11", "batches").add("batches", JSONObject().put("admitBatch", JSONArray()).put("planBatch", JSONArray().put("本科批")))
        val plan = JSONObject().put("batch", "本科批").put("code", "0801").put("fee", "5000").put("name", "计算机科学与技术").put("planCount", "30")
            .put("speciality", "s-1").put("studyYear", "4").put("subjectDesc", "").put("subjectList", JSONArray().put("物理").put("化学").put("生物"))
        backend.one("api/University#4", "plans").add("plans", JSONObject().put("plans", JSONArray().put(plan)).put("total", 1))
        val university = com.lorrovex.hyxs.databean.UniversityData(null, null, "", null, "", "", "", "", "", "u-2", "", "北京大学", "11", "北京", "", listOf(), listOf(), "")
        val planTab = UniversityPlanFragment.newInstance(university)
        host(planTab)
        Jobs.idleUntil { Jobs.layout(planTab.binding.root); "计算机科学与技术" in Jobs.texts(planTab.binding.rvMain) }
        assertTrue("首选科目: 物理 再选科目: 化学、生物" in Jobs.texts(planTab.binding.rvMain))
    }

    @Test
    fun theMajorIntroductionShowsTheCompulsoryCoursesAndTheCompetenciesEachInItsPlace() {
        Jobs.signIn()
        val speciality = JSONObject().put("key", "s-1").put("code", "080901").put("introduction", "介绍").put("compulsory", "高等数学").put("competencies", "编程能力")
        backend.one("api/University#5", "majors").add("majors", JSONObject().put("speciality", speciality))
        val detail = app.university.detail.MajorDetailFragment.newInstance("s-1")
        val screen = host(detail)
        val label = { id: Int -> screen.findViewById<android.widget.TextView>(id).text.toString() }
        Jobs.idleUntil { label(com.lorrovex.hyxs.R.id.labelText3).isNotEmpty() }
        assertEquals("s-1", backend.received.getValue("api/University#5").single().getString("key"))
        // compulsory is expected in labelText3 and competencies in labelText2, the reverse of
        // their order in the reply, which is what "each in its place" pins down.
        assertEquals(listOf("高等数学", "编程能力"), listOf(com.lorrovex.hyxs.R.id.labelText3, com.lorrovex.hyxs.R.id.labelText2).map(label))
    }

    @Test
    fun theSubjectIntroductionListsTheUndergraduateMajorCategories() {
        Jobs.signIn()
        backend.list("api/Data#6", "categories").add("categories", JSONObject().put("CodeALLID", "01").put("CodeName", "哲学")
            .put("children", JSONArray().put(JSONObject().put("CodeALLID", "0101").put("CodeName", "哲学类"))))
        val subjects = Robolectric.buildActivity(SubjectIntroductionActivity::class.java).setup().get()
        Jobs.layout(subjects.binding.root)
        // first() takes the first MajorCategoryFragment, which the request flag check below ties
        // to the undergraduate list.
        val undergraduate = subjects.supportFragmentManager.fragments.filterIsInstance<MajorCategoryFragment>().first()
        Jobs.idleUntil { Jobs.layout(undergraduate.binding.root); "哲学" in Jobs.texts(undergraduate.binding.list) }
        assertEquals("U-BKZY", backend.received.getValue("api/Data#6").first().getString("flag"))
    }

    @Test
    fun theFilterAreaPopupListsTheAreasAndThePickedOneFiltersTheList() {
        Jobs.signIn()
        backend.list("api/University#0", "universities").add("universities", university("u-1", "北京大学"))
        backend.list("api/Data#11", "areas").add("areas", JSONObject().put("CodeALLID", "11").put("CodeName", "北京"))
            .add("areas", JSONObject().put("CodeALLID", "31").put("CodeName", "上海"))
        // The screen is also made visible, because the area picker below opens as a popup over its
        // window.
        val filter = Robolectric.buildActivity(UniversityFilterActivity::class.java).setup().visible().get()
        Jobs.idleUntil { "北京大学" in Jobs.listed(filter.binding.rvCollegeQuery) }

        filter.binding.tvQueryArea.performClick()
        // Jobs.listed is given the whole activity here rather than one list, so it can also reach
        // the popup's rows.
        Jobs.idleUntil { "上海" in Jobs.listed(filter) }
        assertEquals("U-XZQH", backend.received.getValue("api/Data#11").single().getString("flag"))
        Jobs.clickText(filter, "上海")
        // The picked area's CodeALLID 31 must become the province of the next university-list
        // request. last() skips the request that was made before any area was picked.
        Jobs.idleUntil { backend.received.getValue("api/University#0").last().getString("province") == "31" }
        assertEquals("上海", filter.binding.tvQueryArea.text.toString())
    }

    @Test
    fun theReportListsItsUniversitiesAndItsDownloadRowOpensTheDownloadScreen() {
        Jobs.signIn()
        // The VoluntaryModel fields and one year of UniversityChatList history feed the report
        // row; each value is chosen to be distinct so that the containsAll check below can find
        // it.
        val row = university("u-1", "北京大学").put("batch", "本科一批").put("VoluntaryModel", JSONObject().put("Type", "冲")
            .put("FiveAdmission", "3").put("FiveEnrollment", "120").put("FiveHighest", "660").put("FiveRanking", "800").put("FivehighestRank", "90"))
            .put("UniversityChatList", JSONArray().put(JSONObject().put("Batch", "本科一批").put("Year", "2024").put("Highest", "660")
                .put("Highrank", "90").put("Lowest", "600").put("Lowrank", "900").put("PlanCount", "30")))
        backend.one("api/University#17", "report").add("report", JSONObject().put("list", JSONArray().put(row)).put("Url", "https://files.example/report.pdf"))
        // buildIntent packs true and the achievement key a-1, and the report then sends a-1 as
        // AchievementKey.
        val intent = UniversityReportActivity.buildIntent(Intent(RuntimeEnvironment.getApplication(), UniversityReportActivity::class.java), true, "a-1")
        val report = Robolectric.buildActivity(UniversityReportActivity::class.java, intent).setup().get()
        Jobs.idleUntil { "北京大学" in Jobs.listed(report.binding.list) }
        assertEquals("a-1", backend.received.getValue("api/University#17").single().getString("AchievementKey"))
        // The row must show the type 冲, the code 10001 from university(), the batch, the five
        // model values, and the label that expands the yearly trend chart.
        assertTrue(Jobs.listed(report.binding.list).containsAll(listOf("冲", "10001", "本科一批", "3", "660", "800", "90", "120", "展开历年趋势图")))

        Jobs.clickText(report, "下载志愿报告")
        val download = Jobs.start<UniversityReportDownloadActivity>(shadowOf(report).nextStartedActivity)
        download.binding.vShareCopy.performClick()
        // Copying on the download screen must put the Url from the report reply on the clipboard,
        // so the Url travels from the report to the download screen.
        assertEquals("https://files.example/report.pdf", ClipboardUtils.getText().toString())
    }

    @Test
    fun aScoreAddedInTheEditorIsSaved() {
        Jobs.signIn()
        backend.list("api/University#14", "analyses").store("api/University#13", "saved")
        val analysis = Robolectric.buildActivity(UniversityAnalysisActivity::class.java).setup().get()
        // The test waits until the list has made its first request, so that the count of two
        // checked at the end includes it.
        Jobs.idleUntil { backend.received["api/University#14"] != null }

        analysis.binding.titleText.performClick()
        // The editor is started for a result, and that started intent is reused below to deliver
        // the result back to the list.
        val started = shadowOf(analysis).nextStartedActivityForResult
        val editor = Jobs.start<UniversityAnalysisAddActivity>(started.intent)
        editor.binding.etTitle.setText("一模")
        editor.binding.iYuWen.inputField.setText("120")
        editor.binding.iWuLi.inputField.setText("95.5")
        editor.binding.tvSubmit.performClick()
        Jobs.idleUntil { editor.isFinishing }
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(editor).resultCode)
        val saved = backend.received.getValue("api/University#13").single()
        // The test expects an empty Id, the RelKey rel-1 and the typed title.
        assertEquals(listOf("", "rel-1", "一模"), listOf("Id", "RelKey", "Title").map { saved.getString(it) })
        // Typed scores are sent as doubles (120 becomes 120.0 and 95.5 stays 95.5), and a subject
        // left blank, such as Biology, is sent as 0.0.
        assertEquals(listOf(120.0, 95.5, 0.0), listOf("Language", "Physics", "Biology").map { saved.getDouble(it) })
        // The list asks for its records again on the result.
        shadowOf(analysis).receiveResult(started.intent, android.app.Activity.RESULT_OK, null)
        // A second request after the OK result shows that the list reloads when the editor
        // succeeds.
        Jobs.idleUntil { backend.received.getValue("api/University#14").size == 2 }
    }

    @Test
    fun theVipOrderScreenListsThePackagesWithTheFirstChosen() {
        Jobs.signIn()
        val pack = JSONObject().put("key", "p-1").put("name", "年度VIP").put("money", 98.0).put("old", 198.0).put("desc", "")
            .put("beginTime", "").put("endTime", "2027-12-31 00:00:00").put("state", false).put("type", "1")
        backend.one("api/University#18", "packages").add("packages", JSONObject().put("endTime", "").put("list", JSONArray().put(pack)))
        val order = Robolectric.buildActivity(UniversityOrderActivity::class.java).setup().get()
        Jobs.idleUntil { "年度VIP" in Jobs.listed(order.binding.rvPackage) }
        // Empty texts are filtered out, leaving exactly three: the name, the money as Kotlin
        // prints a Double (98.0), and the end time cut to its date. The old price 198.0 must
        // therefore not appear among them.
        assertEquals(listOf("年度VIP", "98.0", "有效期至: 2027-12-31"), Jobs.listed(order.binding.rvPackage).filter { it.isNotEmpty() })
    }

    /** The match screen's preference button opens the preferences: the saved ones are listed, one of each kind is added from its picker, and all are saved. */
    @Test
    fun thePreferencesListTheSavedOnesAndSaveOneOfEachKindAdded() {
        Jobs.signIn()
        val user = JSONObject().put("province", "11").put("provinceText", "北京").put("type", "1").put("typeText", "理科").put("score", "600").put("user", "").put("rank", "")
        LocalKvStore.putValue("university_personal", JSONObject().put("user", user).toString())
        // The saved settings hold one province (p-11) and one wanted major (s-1) but no unwanted
        // majors, which is why the unwanted-major placeholder shows and the province placeholder
        // does not.
        backend.one("api/University#9", "setting").add("setting", JSONObject().put("user", user)
            .put("ProvinceData", JSONArray().put(JSONObject().put("CodeName", "北京").put("CodeAllID", "p-11")))
            .put("SpecialitiesRelationData", JSONArray().put(JSONObject().put("name", "临床医学").put("speciality", "s-1"))))
        // Builds a code-list entry whose CodeALLID and CodeID are both the given id; the saved
        // fields below carry that id.
        fun code(id: String, name: String) = JSONObject().put("CodeBS", "").put("CodeALLID", id).put("CodeID", id).put("CodeName", name).put("CodeAllName", name)
            .put("PrtCode", "").put("CrtCode", "").put("CodeCustom", "").put("CodeMemo", "")
        // One set of three codes is queued for the code lists, and each picker below chooses the
        // entry meant for it.
        backend.list("api/Data#11", "codes").add("codes", code("c-1", "综合类")).add("codes", code("c-2", "工学")).add("codes", code("c-3", "广东"))
        fun speciality(key: String, name: String) = JSONObject().put("code", key).put("key", key).put("name", name)
        // The search reply holds two majors, one to add as wanted and one as unwanted.
        backend.one("api/University#7", "found").add("found", JSONObject().put("universities", JSONArray())
            .put("specialities", JSONArray().put(speciality("s-2", "软件工程")).put(speciality("s-3", "土木工程"))))
        backend.store("api/University#23", "saved")

        val match = Robolectric.buildActivity(UniversityMatchActivity::class.java,
            android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), UniversityMatchActivity::class.java)
                .apply { UniversityMatchActivity.putAchievementExtras(this, false, "") }).setup().get()
        match.binding.ivPreferencesSetting.performClick()
        val preferences = Jobs.start<UniversityPreferencesSettingActivity>(shadowOf(match).nextStartedActivityForResult.intent)
        Jobs.idleUntil { Jobs.listed(preferences).containsAll(listOf("北京", "临床医学")) }
        // The settings request is expected to carry rel-1 as its user.
        assertEquals("rel-1", backend.received.getValue("api/University#9").single().getString("user"))
        assertEquals(View.VISIBLE, preferences.binding.iUnSubjectsEmpty.vContainer.visibility)
        assertEquals(View.GONE, preferences.binding.iProvincesEmpty.vContainer.visibility)

        // Each kind is picked from its popup: the code kinds from their code lists, the subjects from a search.
        fun pick(add: View, name: String, search: String? = null) {
            // Opens that kind's picker; the search kinds also need a keyword typed into the popup
            // before anything is listed.
            add.performClick()
            if (search != null) {
                // Walks the view tree depth first and returns the first EditText it meets, or null
                // if there is none.
                fun field(v: View): EditText? = v as? EditText ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { field(g.getChildAt(it)) } }
                // The window manager's last view is the newest window, which is the popup that the
                // click just opened.
                field(Shadow.extract<ShadowWindowManagerImpl>(preferences.windowManager).views.last())!!.setText(search)
            }
            Jobs.idleUntil { name in Jobs.listed(preferences) }
            Jobs.clickText(preferences, name)
        }
        with(preferences.binding) {
            pick(vAddSchoolType, "综合类"); pick(vAddProfessionalType, "工学"); pick(vAddProvinces, "广东")
            pick(vAddSubjects, "软件工程", "工程"); pick(vAddUnSubjects, "土木工程", "工程")
        }
        // Adding 土木工程 as an unwanted major hides the empty placeholder that was visible before.
        assertEquals(View.GONE, preferences.binding.iUnSubjectsEmpty.vContainer.visibility)
        // (the major category's two code lists are asked at once, so in either order)
        assertEquals(listOf("U-BKZY", "U-XXFL", "U-XZQH", "U-ZKZY"), backend.received.getValue("api/Data#11").map { it.getString("flag") }.sorted())

        preferences.binding.tvSubmit.performClick()
        Jobs.idleUntil { preferences.isFinishing }
        val saved = backend.received.getValue("api/University#23").single()
        // The saved lists keep the earlier entries first and then the added ids, comma-joined:
        // p-11 then c-3 for provinces, and s-1 then s-2 for wanted majors. The single picks are
        // s-3, c-1 and c-2.
        assertEquals(listOf("rel-1", "user-1", "p-11,c-3", "s-1,s-2", "s-3", "c-1", "c-2"),
            listOf("RelKey", "UserKey", "ProvinceList", "SpecialitiesRelation", "UnSpecialitiesRelation", "UnvCate", "SpeCate").map { saved.getString(it) })
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(preferences).resultCode)
    }
}
