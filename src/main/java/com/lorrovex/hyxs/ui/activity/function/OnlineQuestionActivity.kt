/*
 * Lets the user pick a grade and a subject from code lists fetched from a remote endpoint, enter a
 * question count, and then open OnlineQuestionAnswerActivity with those choices. Each list is
 * fetched only on the first tap of its picker while it is empty. After the fetch, the same view is
 * clicked again so the now-filled picker opens. Selections live in fields until the start click
 * reads them.
 */
package com.lorrovex.hyxs.ui.activity.function

import android.view.View
import app.binding.EditTextFormBinding2
import com.drake.net.Get
import com.drake.net.utils.scopeDialog
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.databean.CodeBS
import com.lorrovex.hyxs.network.NetworkParams
import com.lorrovex.hyxs.ui.bases.BaseBindActivity
import com.lorrovex.hyxs.ui.dialog.CodeSelectDialog

/**
 * 在线出题界面
 */
class OnlineQuestionActivity : BaseBindActivity<EditTextFormBinding2>() {
    override fun createViewBinding() = EditTextFormBinding2.inflate(layoutInflater)

    /** 年级选择 */
    private val gradeList = arrayListOf<CodeBS>()

    /** 科目选择 */
    private val subjectList = arrayListOf<CodeBS>()

    /** 已选择的年级 */
    private var selectedGrade: CodeBS? = null

    /** 已选择的科目 */
    private var selectedSubject: CodeBS? = null

    override fun initView() {
        setTitle(function.moduleTitle)
        viewBinding.firstText.setOnClickListener { v ->
            showGradePicker(v)
        }
        viewBinding.secondText.setOnClickListener { v ->
            showSubjectPicker(v)
        }
        viewBinding.secondLayout.setOnClickListener { v ->
            onStartClick(v)
        }
    }

    /**
     * 点击开始
     *
     * @param v 按钮
     */
    private fun onStartClick(v: View) {
        // toIntOrNull gives null for blank, non-numeric or out-of-range text, so "abc" or "0" both
        // end in the toast.
        val count = viewBinding.editText.text.toString().toIntOrNull()
        if (count != null && count > 0) {
            startActivity(OnlineQuestionAnswerActivity::class) {
                // Passes the current selections, which stay null until their picker has been used.
                OnlineQuestionAnswerActivity.putArgs(this, selectedGrade, selectedSubject, count)
            }
        } else {
            showInfoToast("输入的题目数量需大于0")
        }
    }

    /** 显示并选择科目 */
    private fun showSubjectPicker(v: View) {
        if (subjectList.isEmpty()) {
            // Requests type "2" for subjects. If the fetch fails, the list stays empty and no
            // dialog opens, so the next tap retries.
            fetchOptions("2") { list ->
                subjectList.clear()
                subjectList.addAll(list)
                // Re-runs this click handler; since the list is now filled, it falls through to
                // showPicker.
                v.callOnClick()
            }
            return
        }
        showPicker("科目", subjectList) { code ->
            selectedSubject = code;
            viewBinding.secondText.setText(code.codeAllName)
        }
    }

    /** 显示并选择年级 */
    private fun showGradePicker(v: View) {
        if (gradeList.isEmpty()) {
            // Same lazy fetch-then-reclick flow as subjects, using type "1".
            fetchOptions("1") { list ->
                gradeList.clear()
                gradeList.addAll(list)
                v.callOnClick()
            }
            return
        }
        showPicker("年级", gradeList) { code ->
            selectedGrade = code;
            viewBinding.firstText.setText(code.codeAllName)
        }
    }

    /** 显示选择器 */
    private fun showPicker(title: String, items: List<CodeBS>, onSelect: (CodeBS) -> Unit) {
        // The title becomes "请选择" plus the given word. The dialog's first callback argument is
        // ignored.
        CodeSelectDialog(activity).showCodes("请选择${title}", items) { _, data ->
            onSelect(data)
        }
    }


    /**
     * 获取年级或科目列表
     *
     * @param type 列表类型
     */
    private fun fetchOptions(type: String, success: (List<CodeBS>) -> Unit) {
        // The request runs in a coroutine scope tied to a loading dialog.
        scopeDialog {
            val response = Get<ApiResponse<List<CodeBS>>>("https://api.school-service.example/GetClassORkm.ashx") {
                param(NetworkParams.typeFields[0], type)
            }.await()
            // Only code 0 with a non-empty list counts as success; anything else shows a toast
            // and leaves the list untouched.
            if (response.code == 0 && !response.data.isNullOrEmpty()) {
                success(response.data)
            } else {
                showInfoToast("未获取到数据")
            }
        }
    }

    /**
     * Nothing loads at startup; both lists are fetched on demand.
     */
    override fun initData() {
    }

    companion object
}
