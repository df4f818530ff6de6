/*
 * Shows a paged two-column grid of health records for the function code passed in the intent, and
 * opens a details screen to add a record or view one. loadData builds a positional argument array
 * from the user info, the function code and pageIndex, sends it on the IO dispatcher, and reads
 * the result code from the raw JSON body. It then switches to the main thread, where parseBody
 * routes the body to the callbacks that configureApiRequest sets up. Refresh, load-more, the error
 * callback and the activity result all read or change pageIndex. initView reads functionCode,
 * which only shouldInit assigns.
 */
package com.lorrovex.hyxs.ui.activity.function

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.hjq.bar.TitleBar
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.api.ApiException2
import com.lorrovex.hyxs.api.ApiRequest
import com.lorrovex.hyxs.api.ApiRequestForOutdated
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.api.ApiServices
import com.lorrovex.hyxs.api.BaseApiRequest
import com.lorrovex.hyxs.api.DataList
import com.lorrovex.hyxs.api.JsonResponse
import com.lorrovex.hyxs.api.ParamLengthException
import com.lorrovex.hyxs.api.RequestCallbacks
import com.lorrovex.hyxs.api.RequestMethod
import com.lorrovex.hyxs.api.TemperatureApi
import com.lorrovex.hyxs.databean.CodeBS
import com.lorrovex.hyxs.databean.TableFieldValueList
import com.lorrovex.hyxs.helper.AppHelper
import com.lorrovex.hyxs.helper.AppLog
import com.lorrovex.hyxs.ui.adapter.HealthRecordAdapter
import com.lorrovex.hyxs.ui.bases.BaseBindActivity
import com.scwang.smart.refresh.layout.api.RefreshLayout
import app.binding.RefreshListBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.Response

class HealthArchivesCurrentActivity: BaseBindActivity<RefreshListBinding>(), OnLoadMoreListener, OnItemClickListener {
	
	companion object {
		private const val PAGE_SIZE = 10
		
		/**
		 * Subclassing captures the full nested generic type so Gson can build ApiResponse with its
		 * DataList of TableFieldValueList; parseBody's fallback branch uses it whatever BodyT is.
		 */
		private class ResponseTypeToken: TypeToken<ApiResponse<DataList<TableFieldValueList>>>()
	}

	/**
	 * Zero-based; while it is 0 the callbacks replace the list instead of appending, and errors
	 * show the full-screen error view.
	 */
	private var pageIndex = 0
	private lateinit var functionCode: CodeBS
	private val adapter = HealthRecordAdapter()

	override fun createViewBinding(): RefreshListBinding {
		return RefreshListBinding.inflate(layoutInflater)
	}

	@Suppress("DEPRECATION")
	override fun shouldInit(): Boolean {
		// With no parcelable under "ec_data" the screen shows a toast and returns false without
		// calling super.shouldInit.
		functionCode = intent.getParcelableExtra("ec_data") ?: run {
			showErrorToast("数据异常")
			return false
		}
		return super.shouldInit()
	}

	override fun initData() {
		showLoadingView()
		loadData()
	}
	
	private fun loadData() {
		val api = TemperatureApi.getTemperatureExport()
		// The request takes these values by position through setValue, so their order must match
		// the API definition; pageIndex is read when the array is built.
		val args = arrayOf<Any?>(
			userInfo.relKey,
			0, "", "",
			userInfo.teaKey,
			functionCode.codeMemo,
			pageIndex, PAGE_SIZE
		)
		lifecycleScope.launch(Dispatchers.IO) {
			val apiRequest = RequestCallbacks<ApiResponse<DataList<TableFieldValueList>>>()
			// A fresh callback set is built for every request, so each one sees the pageIndex
			// current when its callback runs.
			configureApiRequest(apiRequest)
			try {
				apiRequest.onStart?.let { start ->
					withContext(Dispatchers.Main) {
						start()
					}
				}
				val response = sendRequest(api, args)
				if (response.isSuccessful) {
					// A null body throws here and is caught below, so it reaches onError like any
					// other failure.
					val body = response.body() as String? ?: throw ApiException2(message = "数据异常")
					val object2 = JSONObject(body)
					// The result code comes from "code", else from "type"; a non-numeric value
					// throws NumberFormatException, which the catch below turns into onError.
					val code = when {
						object2.has("code") -> object2.optString("code").toInt()
						object2.has("type") -> object2.optString("type").toInt()
						else -> throw ApiException2(message = "数据异常")
					}
					withContext(Dispatchers.Main) {
						parseBody<ApiResponse<DataList<TableFieldValueList>>>(code, apiRequest, body, object2)
					}
				}
				else {
					apiRequest.onError?.let { error ->
						withContext(Dispatchers.Main) {
							// For example, status 503 gives "服务器异常: 503", while a 404 gives the
							// error body text, or the network message if there is none.
							error(-1, response.code().let { code ->
								when {
									code in 500..599 -> "服务器异常: $code"
									else -> response.errorBody()?.string() ?: "网络异常：${response.code()}"
								}
							})
						}
					}
				}
			}
			catch (e: Throwable) {
				// This also catches exceptions thrown inside parseBody on the main thread, such as
				// a Gson failure, because withContext rethrows them here.
				AppLog.error("Api request throwable: [${e.javaClass.simpleName}]${e.message}")
				apiRequest.onError?.let { error ->
					withContext(Dispatchers.Main) {
						error(-1, e.message ?: "未知错误")
					}
				}
				// When isSilent is set, the throwable propagates after onError, so the onFinally
				// step below is skipped for that request.
				if (apiRequest.isSilent) throw e
			}
			// Reached after a parsed response, an HTTP error or a handled exception.
			apiRequest.onFinally?.let {finally ->
				withContext(Dispatchers.Main) {
					finally()
				}
			}
		}
	}
	
	// Hands the response to the callback that matches its result code
	private inline fun <reified BodyT: Any> parseBody(code: Int, apiRequestCallbacks: RequestCallbacks<BodyT>, body: String, object2: JSONObject) {
		// Code 1 goes to onSuccess with only the message, 0 goes to onParams with the body
		// converted to BodyT, 12 logs the user out, and any other code goes to onError.
		when(code) {
			1-> apiRequestCallbacks.onSuccess?.invoke(object2.optString("message") ?: "数据异常", body)
			0-> {
				apiRequestCallbacks.onParams?.invoke(
					when(BodyT::class) {
						String::class -> body as BodyT
						JsonResponse::class -> JsonResponse(object2.optJSONArray("data") ?: JSONArray()).apply {
							type = code
							this.code = code
							message = object2.optString("message")
						} as BodyT
						JSONObject::class -> object2 as BodyT
						else -> ApiServices.gson.fromJson<BodyT>(
							body, ResponseTypeToken().type
						) ?: throw ApiException2(-1, "解析数据异常")
					}
				)
			}
			12-> AppHelper.logout(true)
			else-> apiRequestCallbacks.onError?.invoke(code, object2.optString("message") ?: "数据异常")
		}
	}
	
	// Fills the request with its arguments and sends it by its request method
	@Suppress("UNCHECKED_CAST")
	private suspend fun sendRequest(api: BaseApiRequest, args: Array<Any?>): Response<*> {
		// ApiRequest instances go through restfulService, and ApiRequestForOutdated instances post
		// form data through apiService.
		val service = ApiServices.restfulService
		if (api is ApiRequest) {
			api.setValue(*args)
			return when (api.requestMethod) {
				RequestMethod.GET-> service.getByQuery(api.function, api.parameters)
				// isAssemblyParameters chooses between the assembled body from build and the raw
				// parameters map.
				RequestMethod.POST-> service.postJson(api.function, if (api.isAssemblyParameters) api.build<Any>() else api.parameters)
				RequestMethod.PUT-> service.uploadMultipart(
					api.function,
					if (api.isAssemblyParameters) api.build<Any>() else api.parameters,
					api.buildFile()
				)
				else -> throw ParamLengthException("Unknown Request Method...")
			}
		}
		else if (api is ApiRequestForOutdated) {
			return ApiServices.apiService.postFormStreaming(
				api.function,
				api.setValue(*args).build() as Map<String, Any>
			)
		}
		else {
			// Any other BaseApiRequest subtype throws; loadData catches it and reports it through
			// onError.
			throw ParamLengthException("Unknown Request Body...")
		}
	}

	override fun initView() {
		setTitle(functionCode.codeName)
		titleBar?.setRightIcon(R.drawable.ic_add_selector)
		viewBinding.list.apply {
			setBackgroundColor(ContextCompat.getColor(this@HealthArchivesCurrentActivity.context, R.color.global_bg))
			// Two cards per row.
			layoutManager = GridLayoutManager(this@HealthArchivesCurrentActivity.context, 2)
			adapter = this@HealthArchivesCurrentActivity.adapter
		}
		adapter.setEmptyView(R.layout.view_list_empty)
		// Scrolling to the end calls onLoadMore, which requests the next page.
		adapter.loadMoreModule.run {
			isEnableLoadMore = true
			setOnLoadMoreListener(this@HealthArchivesCurrentActivity)
		}
		adapter.setOnItemChildClickListener { _, _, _ ->
			// Child view clicks need no handling
		}
		adapter.setOnItemClickListener(this)
		enableRefreshLayout()
	}

	override fun onRightClick(titleBar: TitleBar) {
		super.onRightClick(titleBar)
		openDetails()
	}

	override fun onRefresh(refreshLayout: RefreshLayout) {
		// Resetting to page 0 makes the next onParams replace the list instead of appending.
		pageIndex = 0
		loadData()
	}

	@Suppress("DEPRECATION")
	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		// 1238 is the request code openDetails uses; only an OK result reloads from the first
		// page, and everything else goes to super.
		if (requestCode == 1238) {
			if (resultCode == RESULT_OK) {
				pageIndex = 0
				loadData()
				return
			}
		}
		super.onActivityResult(requestCode, resultCode, data)
	}

	override fun onItemClick(baseAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
		// The tapped item's fields are passed on, so a non-empty list opens the screen in view
		// mode.
		openDetails((adapter.data[position] as TableFieldValueList).fields)
	}

	override fun onLoadMore() {
		// The index is advanced before loading; a failed page steps it back, so a retry
		// requests the same page again.
		pageIndex++
		loadData()
	}

	private fun openDetails(tData: List<*>? = null) {
		Intent(this, HealthArchivesCurrentDetailsActivity::class.java).apply {
			// Non-empty fields send mode 2001 with the fields as JSON; otherwise mode 1001 with
			// functionCode opens a blank record to add.
			if (tData != null && tData.isNotEmpty()) {
				putExtra("ec_data", 2001)
				putExtra("ec_secondary_data", Gson().toJson(tData))
			}
			else {
				putExtra("ec_data", 1001)
				putExtra("ec_secondary_data", functionCode)
			}
			startActivityForResult(this, 1238)
		}
	}
	
	private fun configureApiRequest(apiRequestCallbacks: RequestCallbacks<ApiResponse<DataList<TableFieldValueList>>>) {
		// Result code 0 carries a page of records: page 0 replaces the adapter data, later pages
		// append, and loadMoreComplete allows the next load-more.
		apiRequestCallbacks.setOnParams { response->
			hideStateViews()
			if (pageIndex == 0) {
				adapter.setNewInstance(response.data.list as MutableList<Any>)
			}
			else {
				adapter.addData(response.data.list as Collection<TableFieldValueList>)
			}
			adapter.loadMoreModule.loadMoreComplete()
		}
		// Result code 1 carries no list and is treated as the end of the data: loadMoreEnd(true)
		// stops further paging, and the toast shows only on the first page.
		apiRequestCallbacks.setOnSuccess { message, _ ->
			hideStateViews()
			if (pageIndex == 0) {
				showInfoToast(message)
			}
			adapter.loadMoreModule.loadMoreEnd(true)
			// The hasFooterLayout check keeps repeated end-of-list responses from stacking
			// footers.
			if (!adapter.hasFooterLayout()) adapter.addFooterView(
				LayoutInflater.from(context)
					.inflate(R.layout.view_health_record_fab, viewBinding.list, false)
			)
		}
		apiRequestCallbacks.setOnError { code, message ->
			if (pageIndex == 0) {
				showErrorWithCode(code, message)
				// Retry runs loadData with pageIndex still 0.
				showErrorView {
					loadData()
				}
			}
			else {
				pageIndex--
				adapter.loadMoreModule.loadMoreFail()
			}
		}
		apiRequestCallbacks.setOnFinally {
			// Stops the pull-to-refresh indicator whichever way the request ended.
			finishRefreshLayout()
		}
	}
}
