/*
 * Shows a paged list of OnlineRadio entries fetched by a key and keeps a cursor over the loaded
 * entries for stepping through them. show stores the key and the selection callback, then fetches
 * page 0 only when nothing is loaded yet; each load-more bumps pageIndex and fetches the next 20.
 * Every page is added to radios, so its positions match the adapter's rows, and both clicks and
 * prev/next move currentIndex over that list.
 */
package com.lorrovex.hyxs.ui.dialog

import android.content.Context
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lorrovex.hyxs.api.ApiRequestCatalog
import com.lorrovex.hyxs.api.ApiResponse
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ActivityUtils
import com.lorrovex.hyxs.api.apiRequest
import com.lorrovex.hyxs.api.RequestCallbacks
import com.lorrovex.hyxs.databean.OnlineRadio
import com.lorrovex.hyxs.helper.ToastHelper
import com.lorrovex.hyxs.ui.adapter.OnlineRadioAdapter

class RadioListDialog(context: Context) : BaseListDialog(context) {

	/**
	 * Holds every loaded page in order, so an adapter position indexes straight into it.
	 */
	private val radios: MutableList<OnlineRadio> = ArrayList()

	private lateinit var relKey: String

	private var pageIndex: Int = 0

	private var currentIndex: Int = 0

	init {
		setCanceledOnTouchOutside(false)
	}

	/**
	 * Returns the dialog for chaining; calling it again keeps the loaded list and only swaps the
	 * key and callback.
	 */
	fun show(key: String, call: (Int, OnlineRadio) -> Unit): RadioListDialog {
		this.relKey = key
		setItemSelectListener { position, radio ->
			notifyRadioSelected(call, position, radio as OnlineRadio?)
		}
		if (this.radios.isEmpty()) {
			this.loadRadios()
		}
		return this
	}

	/**
	 * Passes false to move; next passes true.
	 */
	fun prev(): OnlineRadio? {
		return this.move(false)
	}

	fun next(): OnlineRadio? {
		return this.move(true)
	}

	// Steps the current index back when backward is set, forward otherwise
	private fun move(backward: Boolean): OnlineRadio? {
		if (backward) {
			this.currentIndex--
		} else {
			this.currentIndex++
		}
		// Clamped at 0, so stepping below the first entry keeps returning the first one when the
		// list is not empty.
		if (this.currentIndex < 0) {
			this.currentIndex = 0
		}
		// Stepping past the last entry pins the index at the last one, so a step back from there
		// plays the one before it.
		if (this.radios.size > this.currentIndex) {
			return this.radios[this.currentIndex]
		}
		this.currentIndex = this.radios.size - 1
		return null
	}

	private fun loadRadios() {
		// Only the first page shows the loading view; later pages rely on the list's load-more
		// footer.
		if (this.pageIndex == 0) {
			startLoading()
		}
		(ActivityUtils.getActivityByContext(context) as LifecycleOwner).lifecycleScope.apiRequest<ApiResponse<MutableList<OnlineRadio>>>(
			ApiRequestCatalog.getGetOtherVoiceInfoRequest(),
			this.relKey, this.pageIndex, 20
		) {

			configureRequest(this@RadioListDialog, this)

		}
	}

	override fun getDialogTitle(): String {
		return "电台列表"
	}

	override fun createAdapter(): BaseQuickAdapter<*, *> {
		return OnlineRadioAdapter()
	}

	override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
		super.onItemClick(adapter, view, position)
		// Lets prev and next step from the row the user last clicked.
		this.currentIndex = position
	}

	override fun isLoadMoreEnabled(): Boolean {
		return true
	}

	override fun onLoadMore() {
		// Incremented before the request; a failed request rolls it back, so the next load-more
		// asks for the same page again.
		this.pageIndex++
		this.loadRadios()
	}

	private companion object {

		private fun notifyRadioSelected(call: (Int, OnlineRadio) -> Unit, position: Int, radio: OnlineRadio?) {
			// Throws if the adapter hands back a null item.
			call.invoke(position, radio!!)
		}

		private fun configureRequest(
			radioList: RadioListDialog,
			callbacks: RequestCallbacks<ApiResponse<MutableList<OnlineRadio>>>
		) {
			callbacks.setOnParams {

				handleResponse(radioList, it)
			}
			callbacks.setOnSuccess { message, data ->

				showErrorToast(radioList, message, data)
			}
			callbacks.setOnError { code, message ->

				handleHttpError(radioList, code, message)
			}
			callbacks.setOnFinally {

				finishRequest(radioList)
			}
		}

		private fun handleResponse(
			radioList: RadioListDialog,
			apiResponse: ApiResponse<MutableList<OnlineRadio>>
		) {
			radioList.radios.addAll(apiResponse.data)
			// Page 0 replaces the shown rows, while later pages append to them.
			if (radioList.pageIndex == 0) {
				radioList.setData(apiResponse.data)
			} else {
				radioList.appendItems(apiResponse.data)
			}
			radioList.finishLoadMore()
		}

		private fun showErrorToast(radioList: RadioListDialog, message: String, data: String) {
			ToastHelper.showInfo(message)
			radioList.endLoadMore()
		}

		private fun handleHttpError(radioList: RadioListDialog, code: Int, message: String) {
			ToastHelper.showError("$code , $message")
			radioList.failLoadMore()
			// Never goes below 0, so a failed first page is simply requested again as page 0.
			if (radioList.pageIndex > 0) radioList.pageIndex--
		}

		private fun finishRequest(radioList: RadioListDialog) {
			// Runs after every outcome, so the first-page loading view is always hidden.
			radioList.stopLoading()
		}
	}

}
