/*
 * Loads one form's questions into a list and submits the answers back to the server. The FormData
 * passed in the intent is stored by shouldInit and then read by initView to set up the adapter and
 * a header, and by initData to request the question details on the IO dispatcher. onFormLoaded
 * fills the adapter from the reply. The title bar's right button and the adapter's own callback
 * both submit through submitForm, which closes the activity with RESULT_OK once the server accepts
 * the answers.
 */
package com.lorrovex.hyxs.ui.activity.function

import android.app.Activity
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.hjq.bar.TitleBar
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.api.ApiServices
import com.lorrovex.hyxs.api.FormApi
import app.network.request.apiRequest
import com.lorrovex.hyxs.api.RequestCallbacks
import com.lorrovex.hyxs.databean.FormData
import com.lorrovex.hyxs.databean.FormDataDetails
import com.lorrovex.hyxs.ui.adapter.FormAdapter
import com.lorrovex.hyxs.ui.bases.BaseBindActivity
import app.binding.SimpleRecyclerBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FormInputDetailsActivity : BaseBindActivity<SimpleRecyclerBinding>() {

    /**
     * Assigned only in shouldInit, so anything that reads it must run after shouldInit has
     * succeeded.
     */
    private lateinit var data: FormData
    private var isEditable: Boolean = false
    /**
     * Submissions started from inside the list go through the same submitForm path as the
     * title-bar button.
     */
    private val formAdapter = FormAdapter { submitForm() }

    override fun createViewBinding(): SimpleRecyclerBinding =
        SimpleRecyclerBinding.inflate(layoutInflater)

    override fun shouldInit(): Boolean {
        // A missing "ec_data" extra shows an error toast and returns false instead of deferring to
        // the base class.
        data = intent.getParcelableExtra<FormData>("ec_data") ?: run {
            showErrorToast("数据异常")
            return false
        }
        return super.shouldInit()
    }

    override fun initData() {
        showLoadingView()
        lifecycleScope.launch(context = Dispatchers.IO) {
            // The path arguments are the student's relKey followed by the form key.
            apiRequest<ApiResponse<FormDataDetails>>({
                bindLoadRequest(this)
            }, FormApi.getFormKeyRequest(), arrayOf(student.relKey, data.key), ApiServices.restfulService)
        }
    }

    override fun initView() {
        setTitle(data.title)
        isEditable = data.edit
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(context)
        viewBinding.recyclerView.adapter = formAdapter
        // Existing answers are prefilled only when state is exactly "1".
        formAdapter.prefillAnswers = data.state == "1"
        formAdapter.setEditable(isEditable)

        val headerView = LayoutInflater.from(this)
            .inflate(R.layout.form_information_item, viewBinding.recyclerView, false)
        headerView.findViewById<TextView>(R.id.tv_form_item_title).apply {
            text = SpannableStringBuilder(data.title).apply {
                // The underline runs from 0 to the title length, so it covers the whole title.
                setSpan(UnderlineSpan(), 0, data.title.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        headerView.findViewById<TextView>(R.id.tv_form_item_desc).apply {
            text = "\u3000\u3000${data.desc.replace("\r", "\u3000\u3000\n")}"
        }
        formAdapter.addHeaderView(headerView)
    }

    override fun onRightClick(titleBar: TitleBar) {
        super.onRightClick(titleBar)
        // The "提交" right title is also only set when the form is editable.
        if (isEditable) {
            submitForm()
        }
    }

    private fun submitForm() {
        // A null result from collectFormData stops the submit before the popup opens; otherwise
        // the first value goes into the path and the other two are the files and their names.
        val bean = formAdapter.collectFormData() ?: return
        showLoadingPopupWithText("提交数据中")
        lifecycleScope.launch(context = Dispatchers.IO) {
            apiRequest<String>({
                bindSubmitRequest(this)
            }, FormApi.getFormSaveRequest().apply {
                setFiles(bean.second)
                setFilenames(bean.third)
            }, arrayOf(student.relKey, data.key, bean.first), ApiServices.restfulService)
        }
    }

    private fun bindLoadRequest(it: RequestCallbacks<ApiResponse<FormDataDetails>>) {
        it.onParams = { o: ApiResponse<FormDataDetails> ->
            onFormLoaded(o)
        }
        it.onSuccess = { msg, _ ->
            onLoadMessage(msg)
        }
        it.onError = { code, err ->
            onLoadError(code, err)
        }
    }

    private fun onFormLoaded(o: ApiResponse<FormDataDetails>) {
        showContentView()
        o.data.item.also {
            // Keeps views for up to twice the number of questions cached off screen instead of
            // rebinding them.
            formAdapter.recyclerView.setItemViewCacheSize(2 * it.questions.size)
            // The signature footer is turned on only when isSign is "1".
            formAdapter.setSignFooterEnabled(it.isSign == "1")
            formAdapter.signaturePath = it.signImage
            formAdapter.setNewInstance(it.questions.toMutableList())
            formAdapter.showFooter()
            if (isEditable) {
                titleBar?.setRightTitle("提交")
            }
        }
    }

    private fun onLoadMessage(msg: String) {
        showInfoToast(msg)
        hideLoadingPopup()
    }

    private fun onLoadError(code: Int, err: String) {
        showErrorWithCode(code, err)
        // Retrying from the error view calls initData again, which shows the loading view and
        // repeats the fetch.
        showErrorView {
            reloadForm()
        }
    }

    private fun reloadForm() {
        initData()
    }

    private fun bindSubmitRequest(it: RequestCallbacks<String>) {
        it.onParams = { r: String ->
            onSubmitSuccess(it, r)
        }
        it.onSuccess = { s, _ ->
            onSubmitMessage(s)
        }
        it.onError = { code, err ->
            onSubmitError(code, err)
        }
        // The popup from submitForm stays up until the request finishes.
    }

    private fun onSubmitError(code: Int, err: String) {
        hideLoading()
        showErrorWithCode(code, err)
    }

    override fun hideLoading() {
        // Because the submit handlers call hideLoading, this override makes each of them close the
        // popup that submitForm opened.
        dismissLoadingPopup()
    }

    private fun onSubmitSuccess(it: RequestCallbacks<String>, r: String) {
        hideLoading()
        showMessage(it.parseMessage(r))
        // Tells the caller the form was saved, then closes the screen.
        setResult(Activity.RESULT_OK)
        finish()
    }

    private fun onSubmitMessage(s: String) {
        hideLoading()
        showInfoToast(s)
    }

}
