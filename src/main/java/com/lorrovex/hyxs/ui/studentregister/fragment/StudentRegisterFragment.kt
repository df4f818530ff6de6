/*
 * Shows a student registration form in a RecyclerView and submits it. The form holds either blank
 * fields or answers already submitted, depending on whether a key argument is present.
 * checkLoginState reads the arguments from newInstance, and initViews and loadData then rely on
 * areaCode. When an 18-character ID card passes validation, a resident lookup writes returned
 * values into the adapter's form data map and locks fields that may not be changed. A successful
 * submit sets isSubmitSuccess, so the next onStart reloads blank fields.
 */
package com.lorrovex.hyxs.ui.studentregister.fragment

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.FragmentUtils
import com.drake.channel.receiveTag
import com.drake.net.scope.AndroidScope
import com.drake.net.utils.scopeLife
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.api.ApiServiceAddress
import com.lorrovex.hyxs.api.DataList
import com.lorrovex.hyxs.api.ApiExtension.apiRequest
import com.lorrovex.hyxs.api.json
import com.lorrovex.hyxs.api.post
import com.lorrovex.hyxs.api.throwIfError
import com.lorrovex.hyxs.databean.CodeBS
import com.lorrovex.hyxs.databean.FormDataDetails
import com.lorrovex.hyxs.databean.ResidentField
import validator.IdCardValidator
import com.lorrovex.hyxs.ui.adapter.FormAdapter
import com.lorrovex.hyxs.ui.bases.BaseFragment
import com.lorrovex.hyxs.ui.popup.ShowAlertPopup
import com.lorrovex.hyxs.widget.form.type.FormCheckType
import com.lorrovex.hyxs.widget.form.type.FormFieldType

class StudentRegisterFragment(
    private val isRegEventBus: Boolean = true,
    override val layoutId: Int = R.layout.layout_recyclerview_nottitle,
    private val titleBarId: Int = 0,
    private val isLazyLoad: Boolean = true
) : BaseFragment(), FragmentUtils.OnBackClickListener {

    companion object {

        private const val IS_EDIT = "isEdit"


        /**
         * Packs the area code, the edit flag and the data key into arguments; a null or blank key
         * later means a new blank form, any other key loads the submitted answers for that key.
         */
        fun newInstance(areaCode: CodeBS, isEdit: Boolean, key: String) = StudentRegisterFragment().apply {
            arguments = Bundle().apply {
                putParcelable("ec_data", areaCode)
                putBoolean(IS_EDIT, isEdit)
                putString("ec_key", key)
            }
        }
    }

    /**
     * Holds the running resident lookup so that a newer ID card entry cancels the older request
     * before starting its own.
     */
    private var loadResidentInfoJob: AndroidScope? = null

    /**
     * Set only in checkLoginState; reading it before that, or after the argument was missing,
     * throws because it is lateinit.
     */
    internal lateinit var areaCode: CodeBS

    /**
     * 是否允许编辑
     */
    internal var isAllowedToEdit: Boolean = false

    /**
     * Raised after a successful submit and consumed once in onStart.
     */
    internal var isSubmitSuccess: Boolean = false


    /**
     * The activity is supplied through a lambda, so the adapter can be built before the fragment
     * is attached.
     */
    internal var adapter = FormAdapter { getFragmentActivity() }


    fun isRegEventBus() = isRegEventBus


    override fun getTitleBarId() = titleBarId


    override fun isLazyLoad() = isLazyLoad

    /**
     * 初始化一些基础数据
     */
    override fun checkLoginState(): Boolean {
        // When "ec_data" is missing, the apply block shows the toast and then yields false, so
        // areaCode stays unset.
        areaCode = arguments?.getParcelable("ec_data") ?: return false.apply {
            toastError("区域数据异常")
        }
        // Comparing with true turns missing arguments into false, so the form is read-only by
        // default.
        isAllowedToEdit = arguments?.getBoolean(IS_EDIT, false) == true
        return super.checkLoginState()
    }

    override fun initViews() {
        requireView().findViewById<RecyclerView>(R.id.rv_main).layoutManager = LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.rv_main).adapter = adapter
        adapter.setEditable(isAllowedToEdit)

        // Only changes to a field whose validate equals the ID card check are handled; every other
        // field edit is ignored here.
        adapter.onFormChangeListener = setOnItemDataChange@{ index, newContent, isError, isEnable, field, formData ->

            if (field.validate == FormCheckType.ID_CARD.value) {
                // Uses the first ID card field in adapter order, or -1 when the form has none.
                val cardIndex = adapter.data.withIndex()
                    .find { it.value.validate == FormCheckType.ID_CARD.value }?.index ?: -1

                if (cardIndex >= 0) {
                    // formData is keyed by adapter position; if that position has no entry yet,
                    // nothing happens.
                    formData[cardIndex]?.let {
                        //一定要使用它经过填充的
                        val idCard = it.first.orEmpty()

                        // Only a full 18-character value is validated and looked up; for example,
                        // 17 characters falls to the else branch.
                        if (idCard.length == 18) {
                            val error = IdCardValidator.validate(idCard)
                            if (error.isNotBlank()) {
                                toastError(error)

                                // An invalid number re-enables every field an earlier lookup
                                // disabled, so values locked for another person can be edited
                                // again.
                                adapter.data.forEachIndexed { f, nField ->
                                    if (!nField.itemIsEnable) {
                                        nField.itemIsEnable = true
                                        adapter.notifyItemChanged(f)
                                    }
                                }
                                return@setOnItemDataChange
                            }

                            // 异步加载信息
                            loadResidentInfo(idCard, formData)
                        } else {

                            // Shortening or editing the number below 18 characters also unlocks
                            // all disabled fields.
                            adapter.data.forEachIndexed { f, nField ->
                                if (!nField.itemIsEnable) {
                                    nField.itemIsEnable = true
                                    adapter.notifyItemChanged(f)
                                }
                            }
                        }
                    }
                }
            }

        }

        // Submission can also be started by a channel message with this tag, not only by calling
        // submitForm directly.
        receiveTag("student_register_title_submit") {
            submitForm()
        }

    }


    public override fun loadData() {
        // A plain let is used, so a null key still reaches isNullOrBlank and selects the blank
        // form.
        arguments?.getString("ec_key").let {
            if (it.isNullOrBlank()) {
                getFillInFields()
            } else {
                getAccessToDataHasBeenSubmit(it)
            }
        }
    }


    /**
     * data is the listener's form data map and is changed in place, so the values written here are
     * what collectFormData later sees.
     */
    private fun loadResidentInfo(idCard: String, data: MutableMap<Int, Triple<String?, Boolean, Boolean>>) {
        val adapterData = adapter.data.withIndex()

        /**
         * 同步字段值
         */
        fun syncFieldValue(
            key: String,
            value: String,
            isEnable: Boolean,
            keySame: Boolean = true
        ) {
            // With keySame true the field key must match exactly; otherwise any field whose desc
            // contains the text matches. The only caller uses the default.
            adapterData.find {
                if (keySame) it.value.key == key else
                    it.value.desc.contains(key)
            }?.index?.let {
                // Blank returned values are skipped, leaving that field's value and enabled state
                // unchanged.
                if (value.isNotBlank()) {
                    // An existing entry keeps its second and third flags; a new entry gets second
                    // true unless the field type is ASSOCIATE, and third false.
                    data[it] = data[it]?.run {
                        copy(first = value)
                    } ?: Triple(value, adapter.data[it].type != FormFieldType.ASSOCIATE.value, false)
                    // allowModify false locks the field so the returned value cannot be edited.
                    adapter.data[it].itemIsEnable = isEnable
                    adapter.notifyItemChanged(it)
                }
            }
        }

        loadResidentInfoJob?.cancel()
        // scopeLife ties the request to the fragment lifecycle.
        loadResidentInfoJob = scopeLife {
            val response = post<ApiResponse<DataList<ResidentField>>>(ApiServiceAddress.Form.GET_RESIDENT_FIELD) {
                json(it, areaCode.codeALLID, idCard)
            }.await()
            // An error response stops the block before any field is updated.
            response.throwIfError()
            response.data.list.forEach { nField ->

                syncFieldValue(nField.key, nField.value, nField.allowModify)

            }
        }
    }

    /**
     * 获取已经提交申请的数据
     */

    private fun getAccessToDataHasBeenSubmit(dataKey: String) {
        showLoadingView()
        lifecycleScope.apiRequest<ApiResponse<FormDataDetails>>(
            ApiServiceAddress.Form.GET_STUDENT_REGISTRATION_SUBMITTED_DATA,
            areaCode.codeALLID,
            dataKey
        ) {
            onSuccess {
                // An empty questions list counts as an error: it shows a retry view and a toast
                // and hides the loading view.
                if (it.data.item.questions.size == 0) {
                    showErrorView { loadData() }.also { toastError("数据异常") }
                    goneLoadingView()
                    return@onSuccess
                }
                // Replaces the whole adapter list with the submitted answers.
                adapter.setNewInstance(it.data.item.questions)
                showContentView()
            }
            // Hides the loading view whether the request succeeded or failed.
            onLoadEnd { _, _ ->
                goneLoadingView()
            }
            onFailed { code, msg ->
                showErrorView { loadData() }
                toastError(msg)
            }
        }
    }


    /**
     * 获取填写字段
     */
    private fun getFillInFields() {
        showLoadingView()
        lifecycleScope.apiRequest<ApiResponse<FormDataDetails>>(
            ApiServiceAddress.Field.GET_STUDENT_REGISTER_FIELD,
            areaCode.codeALLID
        ) {
            onSuccess {
                adapter.setNewInstance(it.data.item.questions)
                showContentView()
            }
            onLoadEnd { _, _ ->
                goneLoadingView()
            }
            onFailed { code, msg ->
                showErrorView { loadData() }
                toastError(msg)
            }
        }
    }


    /**
     * Always returns false.
     */
    fun checkStudentIsNull() = false

    /**
     * After a successful submit, returning to this fragment shows a fresh blank form; the flag is
     * cleared first so the reload happens only once.
     */
    override fun onStart() {
        super.onStart()
        if (isSubmitSuccess) {
            isSubmitSuccess = false
            getFillInFields()
        }
    }

    internal fun submitForm() {
        // The key is read before the popup, and that value is submitted on confirm.
        val key = arguments?.getString("ec_key")
        ShowAlertPopup(context)
            .setTitle("确认提交？")
            .setTitleColor(R.color.x_main)
            .setContent("提交后在非【驳回】状态时，将不能修改！请认真核对填报数据！")
            .setContentColor(R.color.x_textcolor_dark)
            .setOnAlertClickListener(object : ShowAlertPopup.OnAlertClickListener {
                override fun onConfirm() {
                    startSubmit(key)
                }

                override fun onCancel() {}
            }).show()
    }

    private fun startSubmit(key: String? = null) {
        // When collectFormData returns null, nothing is sent and no popup shows; otherwise first
        // holds the answers, second the files and third their filenames.
        adapter.collectFormData()?.let { formData ->
            showLoadingPopupWithMessage("提交数据中")
            lifecycleScope.apiRequest<String>(
                ApiServiceAddress.Form.SUBMIT_STUDENT_REGISTER.apply {
                    files = formData.second
                    filenames = formData.third
                },
                areaCode.codeALLID, "", if (key.isNullOrBlank()) {
                    ""
                } else {
                    key
                }, formData.first
            ) {
                onSuccess {
                    isSubmitSuccess = true
                }
                onLoadEnd { _, msg ->
                    toastError(msg)
                }
                onFailed { _, msg ->
                    toastError(msg)
                }
                // Closes the loading popup at the end of the request.
                onFinish {
                    dismissLoadingPopup()
                }
            }
        }
    }


    /**
     * When editable, back is consumed and confirming finishes the whole activity; returning false
     * lets normal back handling run.
     */
    override fun onBackClick(): Boolean {
        if (isAllowedToEdit) {
            ShowAlertPopup(getFragmentActivity())
                .setTitle("确定返回？")
                .setContent("如果未提交前返回，未提交的数据将不会保存")
                .setOnAlertClickListener(object : ShowAlertPopup.OnAlertClickListener {
                    override fun onConfirm() {
                        getFragmentActivity().finish()
                    }

                    override fun onCancel() {}
                }).show()
            return true
        }
        return false
    }
}
