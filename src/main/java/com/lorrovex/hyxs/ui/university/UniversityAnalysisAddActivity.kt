/*
 * Form for creating or editing one score record: shouldInit reads an optional UniversityAnalysis
 * from the intent, and initView labels the nine subject blocks, wires the year, province and type
 * pickers and fills the form from the record when there is one. submitData sends every field in a
 * fixed order and closes with RESULT_OK on success. Province and type keep the picked codes in
 * provinceCode and typeCode while their text views show the names.
 */
package com.lorrovex.hyxs.ui.university

import androidx.lifecycle.lifecycleScope
import app.constants.CourseStyles
import com.lorrovex.hyxs.api.UniversityApi
import com.lorrovex.hyxs.api.apiRequest
import com.lorrovex.hyxs.databean.UniversityAnalysis
import com.lorrovex.hyxs.databinding.ActivityUniversityAnalysisAddBinding
import com.lorrovex.hyxs.ui.bases.BaseBindActivity
import com.lorrovex.hyxs.ui.dialog.DateTimePickerHelper
import com.lorrovex.hyxs.ui.popup.CodeSelectPopup
import com.lorrovex.hyxs.ui.popup.SearchCodePopup

/**
 * The score editor that UniversityAnalysisActivity opens (with an optional "extra_data"
 * UniversityAnalysis to change) and reloads after on RESULT_OK. Saves through
 * UniversityApi.getUniversityInfo(): Id (empty for a new record), RelKey, Title, Year, Province,
 * Type, then one score a subject.
 */
class UniversityAnalysisAddActivity : BaseBindActivity<ActivityUniversityAnalysisAddBinding>() {

    /**
     * Null for a new record; otherwise the record being edited, whose id goes out with the save.
     */
    private var analysis: UniversityAnalysis? = null

    /** 省份 */
    private var provinceCode: String = ""

    /** 类型 */
    private var typeCode: String = ""

    /** Province and type are picked from the same code lists as on the personal setting screen. */
    private val provincePopup by lazy {
        // Built on first use, so each popup is created on the first tap and reused afterwards.
        SearchCodePopup(activity, "搜索省份", "请输入省份名称搜索", "U-XZQH")
    }

    private val typePopup by lazy {
        CodeSelectPopup(activity, "U-LKWK")
    }

    /** The subject blocks in the order getUniversityInfo() sends their keys (Language ... Biology). */
    private val subjects by lazy {
        // This order must match the scores list in showAnalysis and the order submitData sends;
        // reordering it here would shift every score to another subject.
        listOf(
            viewBinding.iYuWen to CourseStyles.COURSE_CHINESE,
            viewBinding.iShuXue to CourseStyles.COURSE_MATH,
            viewBinding.iYingYu to CourseStyles.COURSE_ENGLISH,
            viewBinding.iWuLi to CourseStyles.COURSE_PHYSICS,
            viewBinding.iHuaXue to CourseStyles.COURSE_CHEMISTRY,
            viewBinding.iZhengZhi to CourseStyles.COURSE_POLITICS,
            viewBinding.iLiShi to CourseStyles.COURSE_HISTORY,
            viewBinding.iDiLi to CourseStyles.COURSE_GEOGRAPHY,
            viewBinding.iShengWu to CourseStyles.COURSE_BIOLOGY,
        )
    }

    override fun createViewBinding(): ActivityUniversityAnalysisAddBinding {
        return ActivityUniversityAnalysisAddBinding.inflate(layoutInflater)
    }

    override fun shouldInit(): Boolean {
        // A missing extra leaves analysis null, so the screen opens as a blank new record.
        analysis = intent?.getParcelableExtra("extra_data")
        return super.shouldInit()
    }

    override fun initView() {
        subjects.forEach { (block, course) ->
            block.inputLabel.text = course.subject.subject
            block.inputIcon.setImageResource(course.icon)
        }

        // 考试时间: the record keeps the year
        viewBinding.vDate.setOnClickListener {
            // Year is later sent as tvDate's text, so a record submitted without picking a date
            // sends whatever tvDate currently shows.
            DateTimePickerHelper.showDatePicker(this) { year, _, _ ->
                viewBinding.tvDate.text = year.toString()
            }
        }

        // 省份
        viewBinding.vProvince.setOnClickListener {
            provincePopup.setOnItemClickListener { _, item ->
                viewBinding.tvProvince.text = item.codeName
                provinceCode = item.codeALLID
            }
        }

        // 类型
        viewBinding.vType.setOnClickListener {
            typePopup.show { item ->
                viewBinding.tvType.text = item.codeName
                // Each pick overwrites both the shown name and typeCode, and submitData sends the
                // code, not the name.
                typeCode = item.codeALLID
            }
        }

        // 提交
        viewBinding.tvSubmit.setOnClickListener { submitData() }

        analysis?.let { showAnalysis(it) }
    }

    private fun showAnalysis(item: UniversityAnalysis) {
        viewBinding.etTitle.setText(item.title)
        viewBinding.tvDate.text = item.year
        viewBinding.tvProvince.text = item.provinceText
        // Codes are restored along with the names, so an edit saved without picking again keeps
        // the original province and type.
        provinceCode = item.province
        viewBinding.tvType.text = item.typeText
        typeCode = item.type
        val scores = listOf(item.language, item.mathematics, item.english, item.physics, item.chemistry,
            item.politics, item.history, item.geography, item.biology)
        // scores[i] pairs with subjects[i] by index, so both lists share the Chinese-to-Biology
        // order.
        subjects.forEachIndexed { i, (block, _) -> block.inputField.setText(scores[i].toString()) }
    }

    /** 提交成绩 */
    private fun submitData() {
        // Empty or non-numeric input is sent as 0f; for example "" or "abc" becomes 0.0, while
        // "98.5" stays 98.5.
        val scores = subjects.map { (block, _) -> block.inputField.text.toString().toFloatOrNull() ?: 0f }
        // The spread places the nine scores after Type, in the order of subjects.
        lifecycleScope.apiRequest<String>(
            UniversityApi.getUniversityInfo(),
            analysis?.id ?: "",
            student.relKey,
            viewBinding.etTitle.text.toString(),
            viewBinding.tvDate.text.toString(),
            provinceCode,
            typeCode,
            *scores.toTypedArray()
        ) {
            onStart { showLoadingPopupWithText("提交数据中") }
            onParams { msg ->
                showSuccessToast(parseMessage(msg))
                setResult(RESULT_OK)
                finish()
            }
            // This outcome only shows the message as info and leaves the screen open without a
            // result.
            onSuccess { msg, _ -> showInfoToast(msg) }
            onError { code, msg -> showErrorWithCode(code, msg) }
            // The loading popup closes whichever of the callbacks above ran.
            onFinally { dismissLoadingPopup() }
        }
    }
}
