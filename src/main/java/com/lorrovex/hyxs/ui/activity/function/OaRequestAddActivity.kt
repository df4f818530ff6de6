/*
 * Shows a form for starting a new OA request of the flow type passed in the launching intent. The
 * flow detail request fills the adapter with fields and switches between the loading, empty and
 * error views, and retrying reruns that request. Submitting, from the title bar or the adapter's
 * callback, gathers files, file names and required values from the adapter and posts them. On
 * success the activity returns RESULT_OK and closes.
 */
package com.lorrovex.hyxs.ui.activity.function

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.hjq.bar.TitleBar
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.api.DataList
import com.lorrovex.hyxs.api.OaApi
import com.lorrovex.hyxs.api.RequestCallbacks
import com.lorrovex.hyxs.api.apiRequest
import com.lorrovex.hyxs.databean.OaField
import com.lorrovex.hyxs.databean.OaRequestType
import com.lorrovex.hyxs.ui.adapter.OaFieldAdapter
import com.lorrovex.hyxs.ui.bases.BaseBindActivity
import app.binding.RefreshListBinding

class OaRequestAddActivity : BaseBindActivity<RefreshListBinding>() {
  private lateinit var flow: OaRequestType

  override fun createViewBinding(): RefreshListBinding = RefreshListBinding.inflate(layoutInflater)

  override fun shouldInit(): Boolean {
    // A missing extra makes this return false without calling super, leaving the lateinit flow
    // unassigned, so nothing may read it afterwards.
    flow = intent?.getParcelableExtra<OaRequestType>("extra_flow") ?: return false
    return super.shouldInit()
  }

  override fun initData() {
    lifecycleScope.apiRequest<ApiResponse<DataList<OaField>>>(OaApi.getOaFlowDetail(), currentUser.relKey, flow.flow) {
      configureLoadRequest(this)
    }
  }

  /**
   * Built on first use; it gets onAddRequest so rows inside the list can trigger the same submit
   * as the title bar.
   */
  private val adapter: OaFieldAdapter by lazy {
    OaFieldAdapter(::onAddRequest)
  }

  private fun configureLoadRequest(loadRequest: RequestCallbacks<ApiResponse<DataList<OaField>>>) {
    loadRequest.onStart = { onRequestStart() }
    // This type only holds because the apiRequest call in initData is typed as
    // ApiResponse<DataList<OaField>>; change both together.
    loadRequest.onParams = { response -> onListLoaded(response) }
    // The onSuccess callback of the detail request shows the empty view rather than the list.
    loadRequest.onSuccess = { text, json -> dismissOnFailure(text, json) }
    loadRequest.onError = { code, error -> onLoadError(code, error) }
  }

  private fun onRequestStart() {
    showLoadingView()
  }

  private fun onListLoaded(response: ApiResponse<DataList<OaField>>) {
    adapter.setNewInstance(response.data.list)
    adapter.refresh()
    // Sizing the view cache to the field count keeps each row's view when it scrolls off instead
    // of rebinding it; for example, 12 fields give a cache of 12.
    viewBinding.list.setItemViewCacheSize(response.data.list.size)
    hideStateViews()
  }

  private fun dismissOnFailure(text: String, json: String) {
    showEmptyView()
  }

  private fun onLoadError(code: Int, error: String) {
    showErrorWithCode(code, error)
    // Retrying reruns initData, which sends the whole detail request again.
    showErrorView {
      reloadPage()
    }
  }

  private fun reloadPage() {
    initData()
  }

  override fun initView() {
    setTitle("新增${flow.text}")
    titleBar?.setRightTitle("新增")
    viewBinding.list.layoutManager = LinearLayoutManager(this)
    viewBinding.list.adapter = adapter
  }

  override fun onRightClick(titleBar: TitleBar) {
    super.onRightClick(titleBar)
    onAddRequest()
  }

  // Sends the filled-in fields and attached files as a new request of the current flow
  private fun onAddRequest() {
    // Any exception while building the request, including one from the adapter's collect or
    // validate calls, becomes an info toast and no request is sent.
    try {
      val request = OaApi.getOaFlowSubmit()
      request.files = adapter.collectFiles()
      request.filenames = adapter.collectFileNames()
      // Arguments after the request are the user key, the flow id, the flow text and the validated
      // field values, in that order.
      lifecycleScope.apiRequest<String>(request, currentUser.relKey, flow.flow, flow.text, adapter.validateRequired()) {
        configureSubmitRequest(this)
      }
    } catch (e: Exception) {
      showInfoToast(e.message)
    }
  }

  private fun configureSubmitRequest(loadRequest: RequestCallbacks<String>) {
    loadRequest.onStart = { showSubmitting() }
    loadRequest.onParams = { json ->
      onSubmitSuccess(loadRequest, json)
    }
    loadRequest.onSuccess = { text, json -> showMessage(text) }
    loadRequest.onError = { code, error -> onSubmitError(code, error) }
    // Dismisses the popup opened in onStart.
    loadRequest.onFinally = { hideProgress() }
  }

  private fun showSubmitting() {
    showLoadingPopupWithText("提交中")
  }

  private fun onSubmitSuccess(loadRequest: RequestCallbacks<String>, json: String) {
    showSuccessToast(loadRequest.parseMessage(json))
    // Lets the screen that called start see that a request was added.
    setResult(Activity.RESULT_OK)
    finish()
  }

  private fun onSubmitError(code: Int, error: String) {
    showErrorWithCode(code, error)
  }

  private fun hideProgress() {
    dismissLoadingPopup()
  }

  private fun showMessage(text: String, json: String) {
    showInfoToast(text);
  }

  companion object {
    fun start(activity: Activity, flow: OaRequestType) {
      val intent = Intent(activity, OaRequestAddActivity::class.java)
      intent.putExtra("extra_flow", flow)
      // The caller's onActivityResult must check this same request code.
      activity.startActivityForResult(
        intent,
        1535
      );
    }
  }
}
