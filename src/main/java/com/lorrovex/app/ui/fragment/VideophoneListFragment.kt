/*
 * Shows a list of videophone contacts fetched from the API and opens a chat when a contact is
 * tapped. loadData runs the request on an IO coroutine and picks GET, POST, PUT or a
 * form-streaming call from the catalog request's type. It then reads a numeric status from the
 * JSON body and, on the main thread, calls the callbacks that setupApiRequest attaches to a fresh
 * RequestCallbacks. Those callbacks either replace or clear the adapter's list or report an error.
 * A RESULT_OK return from ChatActivity calls loadData again, so the list refreshes after a chat.
 */
package com.lorrovex.app.ui.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.google.gson.reflect.TypeToken
import com.lorrovex.hyxs.api.ApiException2
import com.lorrovex.hyxs.api.ApiRequest
import com.lorrovex.hyxs.api.ApiRequestCatalog
import com.lorrovex.hyxs.api.ApiRequestForOutdated
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.api.ApiServices
import com.lorrovex.hyxs.api.BaseApiRequest
import com.lorrovex.hyxs.api.BaseResponse
import com.lorrovex.hyxs.api.JsonResponse
import com.lorrovex.hyxs.api.RequestCallbacks
import com.lorrovex.hyxs.api.ParamLengthException
import com.lorrovex.hyxs.api.RequestMethod
import com.lorrovex.hyxs.databean.VideophoneDeviceData
import com.lorrovex.hyxs.helper.AppHelper
import com.lorrovex.hyxs.helper.AppLog
import com.lorrovex.hyxs.ui.activity.common.ChatActivity
import com.lorrovex.hyxs.ui.adapter.VideophoneAdapter
import com.lorrovex.hyxs.ui.bases.BaseBindFragment
import app.binding.PlainRefreshRecyclerBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.Response
import kotlin.reflect.KClass

class VideophoneListFragment : BaseBindFragment<PlainRefreshRecyclerBinding>(), OnItemClickListener {
    override fun isLazyLoad(): Boolean = true

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?): PlainRefreshRecyclerBinding =
        PlainRefreshRecyclerBinding.inflate(inflater, parent, false)

    /**
     * The adapter is created with the fragment. initViews attaches it to the RecyclerView, and the
     * request callbacks replace its contents on each load.
     */
    private val adapter = VideophoneAdapter()

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 1533 is the request code passed to ChatActivity
        if (requestCode == 1533 && resultCode == Activity.RESULT_OK) {
            loadData()
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = this.adapter.getItem(position)
        // A chat opens only when both stucard and stuname are non-null. Request code 1533 goes
        // with it, so onActivityResult reloads the list when ChatActivity returns RESULT_OK.
        if (item.stucard != null && item.stuname != null) {
            ChatActivity.startFromActivity(hostActivity, true, item.stucard!!, item.stuname!!, 1, 1533)
        } else {
            showWarningToast("用户数据异常")
        }
    }

    /**
     * A body status of 0 goes to onParams, which replaces the list with response.data. Status 1
     * goes to onSuccess, which shows the server message and empties the list. Other statuses, HTTP
     * failures and thrown exceptions go to onError, with the status or with -1.
     */
    private fun setupApiRequest(request: RequestCallbacks<ApiResponse<MutableList<VideophoneDeviceData>>>) {
        request.onParams = ::onResponseSuccess
        request.onSuccess = { message, _ -> onRequestFailed(message) }
        request.onError = { code, error -> showErrorWithCode(code, error) }
    }

    private fun onResponseSuccess(response: ApiResponse<MutableList<VideophoneDeviceData>>) {
        adapter.setNewInstance(response.data)
    }

    private fun onRequestFailed(message: String) {
        showWarningToast(message)
        // Passing null empties the adapter, so the previous list does not stay on screen after a
        // status-1 reply.
        adapter.setNewInstance(null)
    }

    override fun loadData() {
        val apiRequest: BaseApiRequest = ApiRequestCatalog.getAppContactsRequest()
        val values = arrayOf<Any?>(student.relKey)
        val service = ApiServices.apiService
        // Network and parsing run on Dispatchers.IO, and each callback is switched to
        // Dispatchers.Main with withContext. The coroutine belongs to lifecycleScope, so it is
        // cancelled with the fragment's lifecycle.
        lifecycleScope.launch(Dispatchers.IO) {
            val request = RequestCallbacks<ApiResponse<MutableList<VideophoneDeviceData>>>()
            setupApiRequest(request)
            try {
                request.onStart?.let { onStart -> withContext(Dispatchers.Main) { onStart() } }
                // The branch is chosen by the runtime type of the catalog request. ApiRequest
                // picks its HTTP verb, and ApiRequestForOutdated posts its built map as a
                // streaming form. Any other type, or a verb other than GET, POST or PUT, throws
                // ParamLengthException, which the catch block below reports through onError.
                val response: Response<String> = when (apiRequest) {
                    is ApiRequest -> {
                        apiRequest.setValue(*values)
                        when (apiRequest.requestMethod) {
                            RequestMethod.GET -> service.getByQuery(apiRequest.function, apiRequest.parameters)
                            // When isAssemblyParameters is set, the body is built from the request
                            // instead of being sent as the raw parameters map. PUT also attaches
                            // the files from buildFile.
                            RequestMethod.POST -> service.post(
                                apiRequest.function,
                                if (apiRequest.isAssemblyParameters) apiRequest.build<Any>() else apiRequest.parameters
                            )
                            RequestMethod.PUT -> service.put(
                                apiRequest.function,
                                if (apiRequest.isAssemblyParameters) apiRequest.build<Any>() else apiRequest.parameters,
                                apiRequest.buildFile()
                            )
                            else -> throw ParamLengthException("Unknown Request Method...")
                        }
                    }
                    is ApiRequestForOutdated -> ApiServices.apiService.postFormStreaming(
                        apiRequest.function,
                        apiRequest.setValue(*values).build() as Map<String, Any>
                    )
                    else -> throw ParamLengthException("Unknown Request Body...")
                }
                val code = response.code()
                if (response.isSuccessful) {
                    val data = response.body() ?: throw ApiException2(message = "数据异常")
                    val json = JSONObject(data)
                    // The result status is read from "code", or from "type" on older responses
                    val resultCode = if (json.has("code")) {
                        // toInt throws NumberFormatException for a non-numeric value such as "ok".
                        // That exception reaches the catch block and is reported as onError(-1,
                        // message).
                        json.optString("code").toInt()
                    } else if (json.has("type")) {
                        json.optString("type").toInt()
                    } else {
                        throw ApiException2(message = "数据异常")
                    }
                    withContext(Dispatchers.Main) {
                        when (resultCode) {
                            0 -> request.onParams?.let { onSuccess ->
                                val responseClass: KClass<*> = ApiResponse::class
                                // responseClass is fixed to ApiResponse::class, so none of the
                                // first three branches match. The body is therefore parsed with
                                // Gson into ApiResponse<MutableList<VideophoneDeviceData>>, and a
                                // null parse result throws ApiException2(-1, ...).
                                val result: ApiResponse<MutableList<VideophoneDeviceData>> = when (responseClass) {
                                    String::class -> data as ApiResponse<MutableList<VideophoneDeviceData>>
                                    JsonResponse::class -> {
                                        val jsonResponse: BaseResponse =
                                            JsonResponse(json.optJSONArray("data") ?: JSONArray())
                                        jsonResponse.type = resultCode
                                        jsonResponse.code = resultCode
                                        jsonResponse.message = json.optString("message")
                                        jsonResponse as ApiResponse<MutableList<VideophoneDeviceData>>
                                    }
                                    JSONObject::class -> json as ApiResponse<MutableList<VideophoneDeviceData>>
                                    else -> ApiServices.gson.fromJson<ApiResponse<MutableList<VideophoneDeviceData>>>(
                                        data,
                                        object : TypeToken<ApiResponse<MutableList<VideophoneDeviceData>>>() {}.type
                                    ) ?: throw ApiException2(-1, "解析数据异常")
                                }
                                onSuccess(result)
                            }
                            1 -> request.onSuccess?.invoke(json.optString("message") ?: "数据异常", data)
                            // Status 12 logs the user out through AppHelper and calls none of the
                            // request callbacks.
                            12 -> AppHelper.logout(true)
                            else -> request.onError?.invoke(resultCode, json.optString("message") ?: "数据异常")
                        }
                    }
                } else {
                    request.onError?.let { onError ->
                        withContext(Dispatchers.Main) {
                            // For example, HTTP 503 gives the server-error text with 503 appended.
                            // HTTP 404 gives the error body's text, or the network-error text with
                            // 404 when there is no error body. In both cases onError receives -1,
                            // not the HTTP status.
                            val message = if (code in 500 until 600) {
                                "服务器异常: $code"
                            } else {
                                response.errorBody()?.string() ?: "网络异常：${response.code()}"
                            }
                            onError(-1, message)
                        }
                    }
                }
            } catch (e: Throwable) {
                AppLog.e("Api request throwable: [" + e.javaClass.simpleName + "]" + e.message)
                request.onError?.let { onError ->
                    withContext(Dispatchers.Main) { onError(-1, e.message ?: "未知错误") }
                }
                // When isSilent is set, the exception is rethrown after it has been logged and
                // reported. This leaves the coroutine before the onFinally call below.
                if (request.isSilent) {
                    throw e
                }
            }
            // This runs on the main thread after a handled response or a caught, non-rethrown
            // exception.
            request.onFinally?.let { onFinish -> withContext(Dispatchers.Main) { onFinish() } }
        }
    }

    companion object {
        /**
         * newInstance supplies an empty arguments Bundle. Nothing in this fragment reads from it.
         */
        @JvmStatic
        fun newInstance() = VideophoneListFragment().apply { arguments = Bundle() }
    }

    override fun initViews() = viewBinding.recyclerView.run {
        layoutManager = LinearLayoutManager(this@VideophoneListFragment.context)
        // Inside run, a bare adapter means the RecyclerView's property. The fragment's own adapter
        // field therefore has to be reached through the qualified this.
        adapter = this@VideophoneListFragment.adapter
        this@VideophoneListFragment.adapter.setOnItemClickListener(this@VideophoneListFragment)
    }
}
