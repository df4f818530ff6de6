/*
 * Shows a two-level contact tree: groups are fetched when the screen initialises, and each group's
 * users are fetched the first time it is tapped. Both loads go through executeRequest, which runs
 * the HTTP call on the IO dispatcher and passes the decoded result to callbacks that
 * requestContactGroups or requestChildContacts attach to a fresh RequestCallbacks. Once groups
 * load, the first row is clicked in code so its users load without user input. The childRequesting
 * flag, shared by onItemClick and the child request's finally callback, lets only one group fetch
 * run at a time.
 */
package com.lorrovex.hyxs.ui.activity.common

import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.RefreshListBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.google.gson.reflect.TypeToken
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.api.ApiException2
import com.lorrovex.hyxs.api.ApiRequest
import com.lorrovex.hyxs.api.ApiRequestForOutdated
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.api.ApiService
import com.lorrovex.hyxs.api.ApiServices
import com.lorrovex.hyxs.api.BaseApiRequest
import com.lorrovex.hyxs.api.DataApi
import com.lorrovex.hyxs.api.DataList
import com.lorrovex.hyxs.api.ParamLengthException
import com.lorrovex.hyxs.api.RequestCallbacks
import com.lorrovex.hyxs.api.RequestMethod
import com.lorrovex.hyxs.api.VideophoneApi
import com.lorrovex.hyxs.databean.ChatContactGroupData
import com.lorrovex.hyxs.databean.CodeBS
import com.lorrovex.hyxs.databean.ContactUser
import com.lorrovex.hyxs.helper.AppHelper
import com.lorrovex.hyxs.helper.AppLog
import com.lorrovex.hyxs.ui.adapter.ContactTreeAdapter
import com.lorrovex.hyxs.ui.bases.BaseBindActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.lang.reflect.Type

@StabilityInferred(parameters = 0)
class ChatContactActivity : BaseBindActivity<RefreshListBinding>(),
    OnItemClickListener {
    private val contactAdapter = ContactTreeAdapter()
    /**
     * True from the moment a group tap starts a fetch until that request's onFinally clears it;
     * while set, further group taps are ignored.
     */
    private var childRequesting = false

    override fun createViewBinding(): RefreshListBinding {
        return RefreshListBinding.inflate(layoutInflater)
    }

    override fun initData() {
        showLoadingView()

        // The single parameter below is spread into this request by executeRequest; the reply is
        // parsed as ChatContactGroupData.
        val apiRequest: BaseApiRequest = VideophoneApi.getVideophoneRelKey()
        val parameters: Array<Any?> = arrayOf(student.relKey)
        val block: (RequestCallbacks<ApiResponse<*>>) -> kotlin.Unit = { it: RequestCallbacks<ApiResponse<*>> ->
            requestContactGroups(
                it
            )
        }
        val apiService: ApiService = ApiServices.restfulService
        // lifecycleScope ties the coroutine to this activity, and executeRequest switches back to
        // Main itself before touching any callback.
        lifecycleScope.launch(Dispatchers.IO) {
            executeRequest(
                block, apiRequest, parameters, apiService,
                object : TypeToken<ApiResponse<ChatContactGroupData>>() {
                }.type)
        }
    }

    override fun initView() {
        setTitle("联系人")

        viewBinding.list.layoutManager = LinearLayoutManager(context)
        viewBinding.list.adapter = contactAdapter
        // Shown by the adapter whenever its list is empty, for example when the group request
        // fails before setList runs.
        contactAdapter.setEmptyView(R.layout.widget_empty)
        contactAdapter.setOnItemClickListener(this)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = contactAdapter.data[position] as BaseNode
        // Group rows and user rows share one adapter list, so the row type decides between loading
        // or expanding a group and opening a chat.
        if (item is CodeBS) {
            // Taps on any group during an in-flight fetch are dropped rather than queued.
            if (!childRequesting) {
                childRequesting = true
                val groupNode = (item as CodeBS)
                // A null childNode means this group has not been filled yet, so it is fetched.
                // Otherwise it is only toggled and the flag is released at once.
                if (groupNode.childNode == null) {
                    groupNode.isLoading = true
                    // Re-storing the same node and notifying redraws the row with isLoading set
                    // before the network call starts.
                    contactAdapter.data[position] = item
                    contactAdapter.notifyItemChanged(position)

                    val apiRequest: BaseApiRequest = DataApi.getDataFlagRequest()
                    // Spread in this order into the request by setValue in executeRequest.
                    val parameters: Array<Any?> =
                        arrayOf(student.relKey, groupNode.codeALLID, groupNode.codeBS, "USER")
                    val block: (RequestCallbacks<ApiResponse<*>>) -> kotlin.Unit = { it: RequestCallbacks<ApiResponse<*>> ->
                        requestChildContacts(
                            item,
                            position,
                            it
                        )
                    }
                    val apiService: ApiService = ApiServices.restfulService
                    lifecycleScope.launch(Dispatchers.IO) {
                        executeRequest(
                            block, apiRequest, parameters, apiService,
                            object : TypeToken<ApiResponse<DataList<ContactUser>>>() {
                            }.type)
                    }
                } else {
                    contactAdapter.expandOrCollapse(position, true, true, 110)
                    childRequesting = false
                }
            }
        } else if (item is ContactUser) {
            val contactUser = item
            // A contact without a userKey cannot be chatted with, so a toast naming them is shown
            // instead.
            if (contactUser.userKey.isBlank()) {
                showInfoToast(contactUser.name + "暂未注册合云校")
                return
            }
            ChatActivity.startFromActivity(
                this@ChatContactActivity,
                false,
                contactUser.userKey,
                contactUser.name,
                0, 0
            )
        }
    }

    private fun requestContactGroups(
        apiRequest: RequestCallbacks<ApiResponse<*>>
    ) {
        // Runs only when the response code is 0 and the body parsed into the given type.
        apiRequest.setOnParams {
            this.onContactGroupsLoaded(
                apiRequest,
                it as ApiResponse<ChatContactGroupData>
            )
        }
        // Code 1 from the server, or an empty group list below, ends up here as a toast that also
        // hides the loading popup.
        apiRequest.setOnSuccess { message: String, data: String ->
            this.showRequestError(
                message,
                data
            )
        }
        // Covers non-zero codes other than 1 and 12, HTTP failures and thrown exceptions, all of
        // which replace the screen with the error view.
        apiRequest.setOnError { code: Int, message: String ->
            this.onApiFailure(
                code,
                message
            )
        }
    }

    private fun onContactGroupsLoaded(
        apiRequest: RequestCallbacks<ApiResponse<*>>,
        body: ApiResponse<ChatContactGroupData>
    ) {
        // An empty or null departs list is treated like a code 1 reply by calling the same
        // onSuccess handler with a no-data message.
        if (!body.data.departs.isNullOrEmpty()) {
            contactAdapter.setList(body.data.departs)
            // The View is a throwaway because onItemClick never reads it; clicking row 0 starts
            // the lazy load or toggle for the first group.
            onItemClick(contactAdapter, View(context), 0)
            hideStateViews()
        } else {
            apiRequest.onSuccess?.invoke("无数据", "")
        }
    }

    private fun showRequestError(message: String, data: String) {
        showInfoToast(message)
        this.hideLoadingPopup()
    }

    private fun onApiFailure(code: Int, message: String) {
        showErrorWithCode(code, message)
        // The retry action reruns the whole group load from initData.
        this.showErrorView { this.initData() }
    }

    private fun requestChildContacts(
        item: BaseNode, position: Int,
        apiRequest: RequestCallbacks<ApiResponse<*>>
    ) {
        // On a parsed reply the users become the group's children. Any other code only reaches
        // onError, because no onSuccess is set here.
        apiRequest.setOnParams {
            this.onChildContactsLoaded(
                item,
                position,
                it as ApiResponse<DataList<ContactUser>>
            )
        }
        apiRequest.setOnError { code: Int, message: String ->
            this.onChildContactsFailed(
                item,
                position,
                code,
                message
            )
        }
        // Runs after success or error, so the next group tap is accepted again.
        apiRequest.setOnFinally { this.clearChildRequesting() }
    }

    private fun onChildContactsLoaded(
        item: BaseNode, position: Int,
        body: ApiResponse<DataList<ContactUser>>
    ) {
        // Copied into a BaseNode list because otherNode holds BaseNode while the reply holds
        // ContactUser.
        val otherNodes: MutableList<BaseNode> = ArrayList<BaseNode>()
        otherNodes.addAll(body.data.list)

        val node = item as CodeBS
        node.otherNode = otherNodes
        node.isLoading = false
        contactAdapter.data[position] = node
        contactAdapter.notifyItemChanged(position)
        // Expands the group now that its users are attached, matching the toggle used for
        // already-loaded groups.
        contactAdapter.expandOrCollapse(position, true, true, 110)
    }

    private fun onChildContactsFailed(item: BaseNode?, position: Int, code: Int, message: String) {
        showErrorWithCode(code, message)
        // Clears only the spinner; childNode is not set, so the next tap on this group fetches
        // again.
        val node = item as CodeBS
        node.isLoading = false
        contactAdapter.data[position] = node
        contactAdapter.notifyItemChanged(position)
    }

    private fun clearChildRequesting() {
        this.childRequesting = false
    }

    // Sends the request and hands the outcome to the configured callbacks on the main thread.
    private suspend fun executeRequest(
        configure: (RequestCallbacks<ApiResponse<*>>) -> Unit,
        apiRequest: BaseApiRequest,
        parameters: Array<Any?>,
        apiService: ApiService,
        type: Type
    ) {
        val callbacks = RequestCallbacks<ApiResponse<*>>()
        // Callbacks are attached before anything runs, so every handler below sees the ones the
        // caller configured.
        configure(callbacks)
        try {
            callbacks.onStart?.let { withContext(Dispatchers.Main) { it() } }

            // ApiRequest picks its HTTP verb from requestMethod. ApiRequestForOutdated always
            // posts a built map through ApiServices.apiService, not the apiService passed in. Any
            // other type throws, which the catch turns into onError(-1, message).
            val response: retrofit2.Response<*> = if (apiRequest is ApiRequest) {
                apiRequest.setValue(*parameters)
                when (apiRequest.requestMethod) {
                    RequestMethod.GET -> apiService.getByQuery(apiRequest.function, apiRequest.parameters)
                    RequestMethod.POST -> apiService.postJson(apiRequest.function, if (apiRequest.isAssemblyParameters) apiRequest.build<Any>() else apiRequest.parameters)
                    RequestMethod.PUT -> apiService.uploadMultipart(apiRequest.function, if (apiRequest.isAssemblyParameters) apiRequest.build<Any>() else apiRequest.parameters, apiRequest.buildFile())
                    else -> throw ParamLengthException("Unknown Request Method...")
                }
            } else if (apiRequest is ApiRequestForOutdated) {
                val body: Map<String, Any> = apiRequest.setValue(*parameters).build()
                @Suppress("UNCHECKED_CAST")
                ApiServices.apiService.outdated(apiRequest.function, body)
            } else {
                throw ParamLengthException("Unknown Request Body...")
            }
            if (response.isSuccessful) {
                // A null body, or a body that is not a String, fails here and reaches the catch
                // block.
                val rawBody = response.body() as String? ?: throw ApiException2(0, "数据异常")
                val jsonObject = JSONObject(rawBody)
                // The status is read from "code", else from "type". For {"type":"12"} the result
                // is 12 and the user is logged out. A non-numeric value makes toInt throw, which
                // the catch reports as onError(-1, ...).
                val responseCode = if (jsonObject.has("code")) {
                    jsonObject.optString("code").toInt()
                } else if (jsonObject.has("type")) {
                    jsonObject.optString("type").toInt()
                } else {
                    throw ApiException2(0, "数据异常")
                }
                withContext(Dispatchers.Main) {
                    when (responseCode) {
                        0 -> {
                            // Gson parses the raw text a second time into the caller's TypeToken
                            // type. A parse failure or a throwing onParams escapes withContext
                            // into the catch, which calls onError as well.
                            callbacks.onParams?.let { onParams ->
                                val parsed = ApiServices.gson.fromJson<ApiResponse<*>>(rawBody, type)
                                    ?: throw ApiException2(-1, "解析数据异常")
                                onParams(parsed)
                            }
                        }
                        1 -> {
                            callbacks.onSuccess?.invoke(jsonObject.optString("message") ?: "数据异常", rawBody)
                        }
                        12 -> {
                            AppHelper.logout(true)
                        }
                        else -> {
                            callbacks.onError?.invoke(responseCode, jsonObject.optString("message") ?: "数据异常")
                        }
                    }
                }
            } else {
                // A 503 gives a fixed server-error message with the status. A 404 uses the error
                // body text if present, else a network-error message. Both are reported with code
                // -1.
                val httpStatus = response.code()
                callbacks.onError?.let { onError ->
                    val message = if (httpStatus in 500..599) "服务器异常: $httpStatus"
                        else response.errorBody()?.string() ?: "网络异常：$httpStatus"
                    withContext(Dispatchers.Main) { onError(-1, message) }
                }
            }
        } catch (e: Throwable) {
            AppLog.error("Api request throwable: [${e.javaClass.simpleName}]${e.message}")
            callbacks.onError?.let { onError -> withContext(Dispatchers.Main) { onError(-1, e.message ?: "未知错误") } }
            // For silent callbacks the exception propagates after onError, so onFinally below does
            // not run.
            if (callbacks.isSilent) throw e
        }
        // Reached after every handled outcome, including caught exceptions on non-silent
        // callbacks.
        callbacks.onFinally?.let { withContext(Dispatchers.Main) { it() } }
    }
}
