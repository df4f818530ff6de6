/*
 * Lets the user edit five preference lists (school types, major categories, provinces, liked
 * majors, disliked majors) and send them to the server. On start, each list is filled first from
 * the locally saved setting and then from the server copy, which replaces the lists and is saved
 * locally again. The add buttons open search popups, and each pick is appended only after a
 * duplicate check on its code id or speciality key. Submitting joins each list's ids into
 * comma-separated strings and posts them. When the response arrives, the saved setting is
 * refreshed in the background and the screen closes with RESULT_OK.
 */
package com.lorrovex.hyxs.ui.university

import android.app.Activity
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.google.android.flexbox.FlexboxLayoutManager
import com.lorrovex.hyxs.api.ApiServices
import com.lorrovex.hyxs.api.RequestCallbacks
import com.lorrovex.hyxs.api.UniversityApi
import com.lorrovex.hyxs.api.apiRequest
import com.lorrovex.hyxs.databean.CodeBS
import com.lorrovex.hyxs.databean.UniversityQuerySubjectData
import com.lorrovex.hyxs.databean.UniversityUserSettingData
import com.lorrovex.hyxs.helper.UniversitySettingHelper
import com.lorrovex.hyxs.ui.adapter.RemovableListAdapter
import com.lorrovex.hyxs.ui.bases.BaseBindActivity
import com.lorrovex.hyxs.ui.popup.SearchCodePopup
import com.lorrovex.hyxs.ui.popup.SpecialtySearchPopup
import com.lorrovex.hyxs.databinding.ActivityUniversityPreferencesSettingBinding
import com.lorrovex.hyxs.databean.UniversityUserSettingData.ProvinceData
import com.lorrovex.hyxs.databean.UniversityUserSettingData.SpecialitiesRelationData
import selection.SelectableItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

class UniversityPreferencesSettingActivity : BaseBindActivity<ActivityUniversityPreferencesSettingBinding>() {

    /**
     * Each adapter holds SelectableItem rows. School type, major category and province rows are
     * ProvinceData, and liked or disliked rows are SpecialitiesRelationData; submitSettings and
     * the add methods cast to these types.
     */
    private val schoolTypeAdapter = RemovableListAdapter()
    private val majorCategoryAdapter = RemovableListAdapter()
    private val provinceAdapter = RemovableListAdapter()
    private val likeSubjectAdapter = RemovableListAdapter()
    private val dislikeSubjectAdapter = RemovableListAdapter()

    override fun initView() {
        setTitle("偏好设置")

        // FlexboxLayoutManager wraps the chips across lines. Each list also gets its own
        // empty-state view.
        binding.rvSchoolType.layoutManager = FlexboxLayoutManager(this)
        binding.rvSchoolType.adapter = schoolTypeAdapter
        schoolTypeAdapter.bindEmptyView(binding.iSchoolTypeEmpty.vContainer)

        binding.rvProfessionalType.layoutManager = FlexboxLayoutManager(this)
        binding.rvProfessionalType.adapter = majorCategoryAdapter
        majorCategoryAdapter.bindEmptyView(binding.iProfessionalTypeEmpty.vContainer)

        binding.rvProvinces.layoutManager = FlexboxLayoutManager(this)
        binding.rvProvinces.adapter = provinceAdapter
        provinceAdapter.bindEmptyView(binding.iProvincesEmpty.vContainer)

        binding.rvSubjects.layoutManager = FlexboxLayoutManager(this)
        binding.rvSubjects.adapter = likeSubjectAdapter
        likeSubjectAdapter.bindEmptyView(binding.iSubjectsEmpty.vContainer)

        binding.rvUnSubjects.layoutManager = FlexboxLayoutManager(this)
        binding.rvUnSubjects.adapter = dislikeSubjectAdapter
        dislikeSubjectAdapter.bindEmptyView(binding.iUnSubjectsEmpty.vContainer)

        binding.vAddSchoolType.setOnClickListener { onSchoolTypeClick(it) }
        binding.vAddProfessionalType.setOnClickListener { onMajorCategoryClick(it) }
        binding.vAddProvinces.setOnClickListener { onProvinceClick(it) }
        binding.vAddSubjects.setOnClickListener { onLikeSubjectClick(it) }
        binding.vAddUnSubjects.setOnClickListener { onDislikeSubjectClick(it) }
        binding.tvSubmit.setOnClickListener { onSubmitClick(it) }
    }

    override fun initData() {
        super.initData()

        // The locally saved setting is shown first, so the lists are filled while the network
        // request started on the next line is in flight.
        populateAdapters()

        // isRefresh false lets the server response overwrite the lists just filled from the local
        // setting.
        loadSettings(lifecycleScope, false)
    }

    override fun createViewBinding(): ActivityUniversityPreferencesSettingBinding {
        return ActivityUniversityPreferencesSettingBinding.inflate(layoutInflater)
    }

    /**
     * Any list whose saved data is null keeps its current contents. No local setting at all leaves
     * every adapter untouched.
     */
    private fun populateAdapters() {
        val locSet = UniversitySettingHelper.loadUniversitySetting()
        if (locSet != null) {
            val provinceData = locSet.provinceData
            if (provinceData != null) {
                provinceAdapter.setNewInstance(provinceData.toMutableList<SelectableItem>())
            }
            val specialitiesData = locSet.specialitiesRelationData
            if (specialitiesData != null) {
                likeSubjectAdapter.setNewInstance(specialitiesData.toMutableList<SelectableItem>())
            }
            val unSpecialitiesData = locSet.unSpecialitiesRelationData
            if (unSpecialitiesData != null) {
                dislikeSubjectAdapter.setNewInstance(unSpecialitiesData.toMutableList<SelectableItem>())
            }
            val unvCateData = locSet.unvCateData
            if (unvCateData != null) {
                schoolTypeAdapter.setNewInstance(unvCateData.toMutableList<SelectableItem>())
            }
            val speCateData = locSet.speCateData
            if (speCateData != null) {
                majorCategoryAdapter.setNewInstance(speCateData.toMutableList<SelectableItem>())
            }
        }
    }

    private fun onLikeSubjectClick(view: View) {
        showInfoToast("请输入专业名称进行搜索")
        SpecialtySearchPopup(this).showWithCallback {
            addLikeSubject(it)
        }
    }

    /**
     * A major that is already disliked is rejected with a toast. A major that is already liked is
     * ignored silently. Matching compares the stored speciality with subject.key, not the display
     * name.
     */
    private fun addLikeSubject(subject: UniversityQuerySubjectData) {
        val dList = dislikeSubjectAdapter.data
        if (dList == null || dList.isEmpty()) {
        } else {
            for (d in dList) {
                if ((d as SpecialitiesRelationData).speciality == subject.key) {
                    showInfoToast("添加失败，${subject.name}已存在于不喜欢的专业列表中")
                    return
                }
            }
        }
        val list = likeSubjectAdapter.data
        if (list == null || list.isEmpty()) {
        } else {
            for (item in list) {
                if ((item as SpecialitiesRelationData).speciality == subject.key) {
                    return
                }
            }
        }
        likeSubjectAdapter.appendItem(SpecialitiesRelationData(subject.name, subject.key))
    }

    private fun onDislikeSubjectClick(view: View) {
        showInfoToast("请输入专业名称进行搜索")
        SpecialtySearchPopup(this).showWithCallback {
            addDislikeSubject(it)
        }
    }

    /**
     * Mirror of addLikeSubject: a major already in the liked list is rejected with a toast, and a
     * duplicate in the disliked list is dropped without a message.
     */
    private fun addDislikeSubject(subject: UniversityQuerySubjectData) {
        val list = likeSubjectAdapter.data
        if (list == null || list.isEmpty()) {
        } else {
            for (item in list) {
                if ((item as SpecialitiesRelationData).speciality == subject.key) {
                    showInfoToast("添加失败，${subject.name}已存在于喜欢的专业列表中")
                    return
                }
            }
        }
        val dList = dislikeSubjectAdapter.data
        if (dList == null || dList.isEmpty()) {
        } else {
            for (d in dList) {
                if ((d as SpecialitiesRelationData).speciality == subject.key) {
                    return
                }
            }
        }
        dislikeSubjectAdapter.appendItem(SpecialitiesRelationData(subject.name, subject.key))
    }

    private fun onSubmitClick(view: View) {
        submitSettings()
    }

    private fun submitSettings() {
        // Each list becomes a comma-separated id string. For example, two province rows with
        // codeAllId A and B are sent as "A,B", and an empty list is sent as "". School type and
        // major category rows are ProvinceData, so the same codeAllId cast works for them.
        lifecycleScope.apiRequest<String>(
            UniversityApi.getUniversitySpecialities(),
            student.relKey,
            student.userKey,
            provinceAdapter.data.joinToString(",") { (it as ProvinceData).codeAllId },
            likeSubjectAdapter.data.joinToString(",") { (it as SpecialitiesRelationData).speciality },
            dislikeSubjectAdapter.data.joinToString(",") { (it as SpecialitiesRelationData).speciality },
            schoolTypeAdapter.data.joinToString(",") { (it as ProvinceData).codeAllId },
            majorCategoryAdapter.data.joinToString(",") { (it as ProvinceData).codeAllId },
        ) {
            onStart = {
                showSubmitting()
            }
            // The response string reaches finishWithResult, which closes the screen.
            onParams = {
                finishWithResult(this, it)
            }
            // The message passed here is routed into this request's onError with code 1, so it
            // ends in showErrorWithCode.
            onSuccess = { m, s ->
                dispatchErrorMessage(this, m, s)
            }
            onError = { c, e ->
                onRequestError(c, e)
            }
            // Runs after either outcome, so the "submitting" popup opened in onStart is always
            // removed.
            onFinally = {
                dismissLoading()
            }
        }
    }

    private fun onSchoolTypeClick(view: View) {
        // The final string argument selects which code table SearchCodePopup searches. The picked
        // CodeBS supplies both the label and the id stored in the row.
        SearchCodePopup(this, "学校类型", "请输入类别名称搜索", "U-XXFL").setOnItemClickListener { s, c ->
            addSchoolType(s, c)
        }
    }

    /**
     * Duplicates are detected by codeALLID. A repeated pick is dropped without a message.
     * addMajorCategory and addProvince follow the same rule for their own lists.
     */
    private fun addSchoolType(s: String, c: CodeBS) {
        val list = schoolTypeAdapter.data
        if (list == null || list.isEmpty()) {
        } else {
            for (item in list) {
                if ((item as ProvinceData).codeAllId == c.codeALLID) {
                    return
                }
            }
        }
        schoolTypeAdapter.appendItem(ProvinceData(c.codeAllName, c.codeALLID))
    }

    private fun onMajorCategoryClick(view: View) {
        // Two code-table strings are passed, so one search covers both tables for major
        // categories.
        SearchCodePopup(this, "专业类别", "请输入类别名称搜索", "U-BKZY", "U-ZKZY").setOnItemClickListener { s, c ->
            addMajorCategory(s, c)
        }
    }

    private fun addMajorCategory(s: String, c: CodeBS) {
        val list = majorCategoryAdapter.data
        if (list == null || list.isEmpty()) {
        } else {
            for (item in list) {
                if ((item as ProvinceData).codeAllId == c.codeALLID) {
                    return
                }
            }
        }
        majorCategoryAdapter.appendItem(ProvinceData(c.codeAllName, c.codeALLID))
    }

    private fun onProvinceClick(view: View) {
        SearchCodePopup(this, "搜索省份", "请输入省份名称搜索", "U-XZQH").setOnItemClickListener { s, c ->
            addProvince(s, c)
        }
    }

    private fun addProvince(s: String, c: CodeBS) {
        val list = provinceAdapter.data
        if (list == null || list.isEmpty()) {
        } else {
            for (item in list) {
                if ((item as ProvinceData).codeAllId == c.codeALLID) {
                    return
                }
            }
        }
        provinceAdapter.appendItem(ProvinceData(c.codeAllName, c.codeALLID))
    }

    /**
     * The server result is always saved locally through saveUniversitySetting. The adapters are
     * replaced only when isRefresh is false. A null province or liked-major list is passed to
     * setNewInstance as null, while the other three lists fall back to an empty ArrayList.
     */
    private fun loadSettings(scope: CoroutineScope, isRefresh: Boolean) {
        UniversitySettingHelper.getPersonalSetting(student.relKey, scope) {
            onParams = {
                val m = it.data
                if (!isRefresh) {
                    provinceAdapter.setNewInstance(m.provinceData?.toMutableList<SelectableItem>())
                    likeSubjectAdapter.setNewInstance(m.specialitiesRelationData?.toMutableList<SelectableItem>())
                    dislikeSubjectAdapter.setNewInstance(m.unSpecialitiesRelationData?.toMutableList<SelectableItem>() ?: ArrayList())
                    schoolTypeAdapter.setNewInstance(m.unvCateData?.toMutableList<SelectableItem>() ?: ArrayList())
                    majorCategoryAdapter.setNewInstance(m.speCateData?.toMutableList<SelectableItem>() ?: ArrayList())
                }
                UniversitySettingHelper.saveUniversitySetting(m)
            }
            // As in submitSettings, this message is forwarded to onError with code 1.
            onSuccess = { m, s ->
                dispatchErrorMessage(this, m, s)
            }
            onError = { c, e ->
                onSettingLoadError(isRefresh, c, e)
            }
        }
    }

    /**
     * Errors during a background refresh are not shown. Only the initial load reports them through
     * showErrorWithCode.
     */
    private fun onSettingLoadError(isRefresh: Boolean, c: Int, e: String) {
        if (isRefresh) {
        } else {
            showErrorWithCode(c, e)
        }
    }

    private fun showSubmitting() {
        showLoadingPopupWithText("提交中")
    }

    private fun finishWithResult(callbacks: RequestCallbacks<*>, m: String) {
        // This scope is not tied to the activity's lifecycle, so the refresh keeps running after
        // finish(). isRefresh true means it only updates the locally saved setting and leaves the
        // adapters alone.
        loadSettings(CoroutineScope(Dispatchers.IO), true)
        showMessage(callbacks.parseMessage(m))

        // RESULT_OK tells the caller that the preferences were submitted.
        setResult(Activity.RESULT_OK)
        finish()
    }

    private fun dispatchErrorMessage(callbacks: RequestCallbacks<*>, m: String, e: String) {
        // The error callback is called with code 1 and m as its message.
        callbacks.onError?.invoke(1, m)
    }

    private fun onRequestError(c: Int, e: String) {
        showErrorWithCode(c, e)
    }

    private fun dismissLoading() {
        dismissLoadingPopup()
    }
}
