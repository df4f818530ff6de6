/*
 * Shows a server-defined form for one area and submits the answers. checkLoginState reads the area
 * and the edit flag from the arguments. loadData then fills the FormAdapter with either a saved
 * record or blank fields. When the ID-card question changes, a valid 18-character number triggers
 * a lookup whose results prefill matching questions and may lock them. submitForm asks for
 * confirmation before saveForm posts the answers. After a new registration, the adapter is rebuilt
 * and pendingLoad is set, so the next onLazyLoad reloads blank fields.
 */
package app.network.request

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.PlainRefreshRecyclerBinding
import app.form.FieldType
import app.form.ValidationType
import com.blankj.utilcode.util.FragmentUtils
import com.drake.channel.receiveTag
import com.drake.channel.sendTag
import com.drake.net.scope.AndroidScope
import com.drake.net.utils.scopeLife
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.api.FieldApi
import com.lorrovex.hyxs.api.FormApi
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.api.DataList
import com.lorrovex.hyxs.api.apiRequest
import com.lorrovex.hyxs.api.json
import com.lorrovex.hyxs.api.post
import com.lorrovex.hyxs.api.throwIfError
import com.lorrovex.hyxs.databean.CodeBS
import com.lorrovex.hyxs.databean.FormDataDetails
import com.lorrovex.hyxs.databean.FormDataQuestion
import com.lorrovex.hyxs.databean.ResidentField
import com.lorrovex.hyxs.ui.adapter.FormAdapter
import com.lorrovex.hyxs.ui.bases.BaseBindFragment
import com.lorrovex.hyxs.ui.popup.ConfirmPopup
import com.lorrovex.hyxs.ui.popup.ConfirmPopup.OnConfirmListener
import validator.IdCardValidator

/**
 * Implements the back-click listener so that back can be intercepted while the form is editable.
 */
class ResidentFormFragment : BaseBindFragment<PlainRefreshRecyclerBinding>(), FragmentUtils.OnBackClickListener {
    override fun isLoginRequired() = false
    /**
     * Set only after a successful new registration, and consumed once by onLazyLoad.
     */
    private var pendingLoad = false
    /**
     * Assigned in checkLoginState, and every request sends its codeALLID. Reading it before that
     * assignment throws.
     */
    private lateinit var areaCode: CodeBS
    private var isEdit = false
    /**
     * Holds the latest ID-card lookup so that a newer number cancels an earlier request still in
     * flight.
     */
    private var submitJob: AndroidScope? = null

    override fun checkLoginState(): Boolean {
        // With no "ec_data" argument, this toasts and returns false before the base check runs, so
        // isEdit keeps its default false.
        areaCode = arguments?.getParcelable("ec_data") ?: run {
            showErrorToast("区域数据异常")
            return false
        }
        isEdit = arguments?.getBoolean("isEdit", false) ?: false
        return super.checkLoginState()
    }

    override fun isLazyLoad(): Boolean = true

    override fun onLazyLoad() {
        super.onLazyLoad()
        // The flag is cleared before loading, so a later lazy load does not fetch the fields a
        // second time.
        if (pendingLoad) {
            pendingLoad = false
            loadFormFields()
        }
    }

    /**
     * Returning true consumes the back press. In edit mode the page closes only on confirm, and
     * cancel keeps it open. Otherwise false leaves back to default handling.
     */
    override fun onBackClick(): Boolean {
        if (isEdit) {
            ConfirmPopup(requireFragmentActivity)
                .setTitleText("确定返回？")
                .setContent("如果未提交前返回，未提交的数据将不会保存")
                .setConfirmListener(object : OnConfirmListener {
                    override fun onConfirm() {
                        requireFragmentActivity.finish()
                    }
                    override fun onCancel() {}
                })
                .showConfirm()
            return true
        }
        return false
    }

    /**
     * A var because saveForm swaps in a fresh adapter after a new registration. The lambda is the
     * adapter's submit callback.
     */
    private var adapter: FormAdapter = FormAdapter { submitForm() }

    override fun initViews() {
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(context)
        viewBinding.recyclerView.adapter = adapter
        // Uses isEdit from checkLoginState, so that check must run before initViews.
        adapter.setEditable(isEdit)
        // Reacts only to changes of an ID_CARD question. formData is keyed by adapter position, so
        // the value is read at the first ID_CARD index; for example, an ID question at position 3
        // is read from formData[3].first.
        adapter.onFormChangeListener = { _, _, _, _, fieldInfo, formData ->
           if (fieldInfo.validate == ValidationType.ID_CARD.code){
               val idIndex = adapter.data.indexOfFirst { it.validate == ValidationType.ID_CARD.code }
               if(idIndex >= 0){
                   formData[idIndex]?.let {
                       // Only exactly 18 characters are validated. Any other length re-enables
                       // every disabled item, undoing locks from an earlier lookup.
                       if (it.first?.length == 18) {
                           // a non-blank result is the validation error for the number
                           val errorMsg = IdCardValidator.validate(it.first)
                           if (errorMsg.isNotBlank()){
                               showErrorToast(errorMsg)
                               // An invalid number unlocks all disabled questions so they can be
                               // corrected by hand.
                               adapter.data.forEachIndexed { index2, questionsBean ->
                                   if (!questionsBean.itemIsEnable){
                                       questionsBean.itemIsEnable = true
                                       adapter.notifyItemChanged(index2)
                                   }
                               }
                           }else{
                               loadResidentFields(it.first.orEmpty(), formData)
                           }
                       }else{
                           adapter.data.forEachIndexed { index2, questionsBean ->
                               if (!questionsBean.itemIsEnable){
                                   questionsBean.itemIsEnable = true
                                   adapter.notifyItemChanged(index2)
                               }
                           }
                       }
                   }
               }
           }
        }

        // Lets another component trigger the same confirm-and-submit flow by sending this channel
        // tag.
        receiveTag("student_register_title_submit") {
            submitForm()
        }
    }

    override fun loadData() {
        // newInstance always stores a key, so a blank key means a new record and a non-blank key
        // means an existing one.
        val key = arguments?.getString("ec_key")
        if (!key.isNullOrBlank()) {
            loadExistingData(key)
        } else {
            loadFormFields()
        }
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): PlainRefreshRecyclerBinding {
        return PlainRefreshRecyclerBinding.inflate(inflater, container, false)
    }

    /**
     * Mirrors loadFormFields but sets prefillAnswers so the adapter shows the saved answers. The
     * error view retries through loadData, and the onSuccess branch shows the message with an
     * empty view.
     */
    private fun loadExistingData(key: String) {
        showLoadingView()
        val request = FormApi.getFormKeyRequest()
        lifecycleScope.apiRequest<ApiResponse<FormDataDetails>>(request, areaCode.codeALLID, key) {
            onError { code, error ->
                showErrorWithCode(code,error)
                showErrorView { loadData() }
            }
            onSuccess { message, _ ->
                showWarningToast(message)
                showEmptyView()
            }
            onParams { response ->
                hideStateViews()
                // Keeps twice the question count of off-screen item views, so scrolled-away rows
                // are retained rather than rebound.
                adapter.recyclerView.setItemViewCacheSize(response.data.item.questions.size * 2)
                adapter.prefillAnswers = true
                // The signature footer appears only when isSign is exactly "1"; signImage is
                // passed on as the signature path.
                adapter.setSignFooterEnabled(response.data.item.isSign == "1")
                adapter.signaturePath = response.data.item.signImage
                adapter.setNewInstance(response.data.item.questions)
                adapter.refresh()
            }
        }
    }

    private fun loadFormFields() {
        showLoadingView()
        val request = FieldApi.getFieldAreaRequest()
        lifecycleScope.apiRequest<ApiResponse<FormDataDetails>>(request, areaCode.codeALLID) {
            onError { code, error ->
                showErrorWithCode(code,error)
                showErrorView { loadData() }
            }
            onSuccess { message, _ ->
                showWarningToast(message)
                showEmptyView()
            }
            onParams { response ->
                hideStateViews()
                adapter.recyclerView.setItemViewCacheSize(response.data.item.questions.size * 2)
                adapter.setSignFooterEnabled(response.data.item.isSign == "1")
                adapter.signaturePath = response.data.item.signImage
                adapter.setNewInstance(response.data.item.questions)
                adapter.refresh()
            }
        }
    }

    /**
     * Cancels any earlier lookup, then posts the area code and ID number. Each returned entry is
     * applied to the question whose key equals the entry's key, using allowModify as that item's
     * enabled state.
     */
    private fun loadResidentFields(idCardNumber: String, formData: MutableMap<Int, Triple<String?, Boolean, Boolean>>) {
        val indexedValue = adapter.data.withIndex()
        submitJob?.cancel()
        submitJob = scopeLife {
            val request = FormApi.getFormEnterpriseIdCardRequest()
            val response = post<ApiResponse<DataList<ResidentField>>>(request) {
                json(it, areaCode.codeALLID, idCardNumber)
            }.await()
            // Called before any returned field is applied to the form.
            response.throwIfError()
            response.data.list.forEach { child ->
                applyFieldValue(
                    indexedValue,
                    formData,
                    child.key,
                    child.value,
                    child.allowModify
                )
            }
        }
    }


    /**
     * Finds the first question whose key equals desc, or whose desc contains it when matchByKey is
     * false. Nothing changes when there is no match or the value is blank. An existing entry keeps
     * its flags and only takes the new text. A missing one is created with the second flag true
     * unless the question is ASSOCIATE, and the third flag false. For example, key "name" at index
     * 2 with no entry becomes Triple(value, true, false).
     */
    private fun applyFieldValue(
        indexedValue: Iterable<IndexedValue<FormDataQuestion>>,
        formData: MutableMap<Int, Triple<String?, Boolean, Boolean>>,
        desc: String,
        value: String,
        isEnable: Boolean,
        matchByKey: Boolean = true
    ) {
        val index =
            indexedValue.firstOrNull {
                if (matchByKey) {
                    it.value.key == desc
                } else {
                    it.value.desc.contains(desc)
                }
            }?.index ?: -1
        if (index >= 0 && value.isNotBlank()) {
            formData.set(
                index,
                formData[index]?.copy(first = value) ?: Triple(
                    value,
                    adapter.data[index].type != FieldType.ASSOCIATE.code,
                    false
                )
            )
            // Applies the server's allowModify, locking the prefilled item when it is false, then
            // redraws that row.
            adapter.data[index].itemIsEnable = isEnable
            adapter.notifyItemChanged(index)
        }
    }

    private fun saveForm(key: String?) {
        // When collectFormData returns null, nothing is sent and no loading popup appears.
        val formData = adapter.collectFormData() ?: return
        showLoadingPopupWithMessage("提交数据中")
        val request = FormApi.getFormAreaSaveRequest().apply {
            this.files = formData.second
            this.filenames = formData.third
        }
        // Sends the area code, an empty string, the key (null or blank both become ""), and the
        // collected payload. Files and filenames travel on the request object.
        lifecycleScope.apiRequest<String>(
            request,
            areaCode.codeALLID,
            "",
            key?.ifBlank { "" } ?: "",
            formData.first,
        ) {
            // Ends the refresh in onFinally, whatever the outcome.
            onFinally {
                finishRefresh()
            }
            onError { code, error ->
                showErrorWithCode(code,error)
            }
            onSuccess { message, _ ->
                showWarningToast(message)
            }
            onParams { data ->
                showToast(parseMessage(data))
                // A new record broadcasts success and clears the list. It then rebuilds the
                // adapter, carrying over the ID-card listener and edit state. Fields are not
                // reloaded here; pendingLoad defers that to the next onLazyLoad.
                if (key.isNullOrBlank()) {
                    sendTag("student_independent_register_success")
                    adapter.setNewInstance(null)
                    adapter.removeAllFooterView()
                    val formChangeListener = adapter.onFormChangeListener
                    adapter = FormAdapter { submitForm() }
                    adapter.onFormChangeListener = formChangeListener
                    viewBinding.recyclerView.adapter = adapter
                    adapter.setEditable(isEdit)
                    pendingLoad = true
                } else {
                    // An edited record returns RESULT_OK to the caller and closes the activity.
                    requireFragmentActivity.setResult(Activity.RESULT_OK)
                    requireFragmentActivity.finish()
                }
            }
        }
    }

    internal fun submitForm() {
        // The key is read at call time, and saveForm runs only if the user confirms.
        val key = arguments?.getString("ec_key")
        ConfirmPopup(context)
            .setTitleText("确认提交？")
            .setTitleColor(R.color.color_ff444d)
            .setContent("提交后在非【驳回】状态时，将不能修改！请认真核对填报数据！")
            .setContentColor(R.color.color_ff7284)
            .setConfirmListener(object : OnConfirmListener {
                override fun onConfirm() {
                    saveForm(key)
                }
                override fun onCancel() {}
            }).showConfirm()
    }

    companion object {
        /**
         * Stores the key even when it is blank, which loadData and saveForm both rely on to tell
         * new from existing records.
         */
        fun newInstance(areaCode: CodeBS, isEdit: Boolean, key: String): ResidentFormFragment {
            val args = Bundle().apply {
                putParcelable("ec_data", areaCode)
                putBoolean("isEdit", isEdit)
                putString("ec_key", key)
            }
            val fragment = ResidentFormFragment()
            fragment.arguments = args
            return fragment
        }
    }

}
