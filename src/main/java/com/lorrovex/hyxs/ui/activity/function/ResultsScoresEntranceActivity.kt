/*
 * Loads the current user's score entries from the server and lists them, opening a detail screen
 * for the tapped entry. initData builds an examination request from the user's two keys and sends
 * it on the IO dispatcher through one of three service calls, chosen by request type and method.
 * It then reads a numeric result code from the JSON body and, on the main thread, fires the
 * callbacks that configureRequest registered. Those callbacks lead to the list, toast and
 * error-view helpers, and the server-error view's retry runs initData again.
 */
package com.lorrovex.hyxs.ui.activity.function

import android.content.Intent
import android.os.Parcelable
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.RefreshListBinding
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
import com.lorrovex.hyxs.api.ParamLengthException
import com.lorrovex.hyxs.api.RequestCallbacks
import com.lorrovex.hyxs.api.RequestMethod
import com.lorrovex.hyxs.databean.ScoreData
import com.lorrovex.hyxs.helper.AppHelper
import com.lorrovex.hyxs.helper.AppLog
import com.lorrovex.hyxs.ui.adapter.ResultsScoresEntranceAdapter
import com.lorrovex.hyxs.ui.bases.BaseBindActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * The activity is its own item-click listener, registered on the adapter in initView.
 */
class ResultsScoresEntranceActivity: BaseBindActivity<RefreshListBinding>(), OnItemClickListener {

    /**
     * initView attaches this adapter, onDataLoaded fills it and onItemClick reads from it.
     */
    private val scoreAdapter = ResultsScoresEntranceAdapter()

    override fun createViewBinding(): RefreshListBinding {
        return RefreshListBinding.inflate(layoutInflater)
    }

    override fun initData() {

        showLoading()

        val apiRequest: BaseApiRequest = ApiRequestCatalog.getExaminationRequest()
        // The values go to setValue by position, so relKey must stay first and teaKey second.
        val values = arrayOf<Any>(userInfo.relKey, userInfo.teaKey)
        val api = ApiServices.getRestfulService()
        lifecycleScope.launch(Dispatchers.IO) {

            val callbacks = RequestCallbacks<ApiResponse<MutableList<ScoreData>>>()
            // Handlers are registered before the try so every outcome below finds them, and any
            // handler left null is skipped through the safe calls.
            configureRequest(callbacks)

            try {
                callbacks.onStart?.let { block -> withContext(Dispatchers.Main) { block() } }

                // A request that is neither ApiRequest nor ApiRequestForOutdated throws here, and
                // the catch block reports it through onError with code -1.
                val response = if (apiRequest is ApiRequest) {
                    apiRequest.setValue(*values)
                    when(apiRequest.requestMethod) {
                        RequestMethod.GET -> {
                            api.getByQuery(apiRequest.function, apiRequest.parameters)
                        }
                        RequestMethod.POST -> {
                            api.postJson(
                                apiRequest.function,
                                if (apiRequest.isAssemblyParameters) apiRequest.build<Any>() else apiRequest.parameters
                            )
                        }
                        RequestMethod.PUT -> {
                            api.uploadMultipart(
                                apiRequest.function,
                                if (apiRequest.isAssemblyParameters) apiRequest.build<Any>() else apiRequest.parameters,
                                apiRequest.buildFile()
                            )
                        }
                        else -> throw ParamLengthException("Unknown Request Method...")
                    }
                }
                else if (apiRequest is ApiRequestForOutdated) {
                    // The outdated request type uses getApiService instead of the restful service
                    // and sends its built values as a form map.
                    ApiServices.getApiService()
                        .postFormStreaming(
                            apiRequest.function,
                            apiRequest.setValue(*values).build() as Map<String, Any>
                        )
                }
                else throw ParamLengthException("Unknown Request Body...")

                val code = response.code()
                if (response.isSuccessful) {
                    // A successful response with an empty body ends in the catch block as
                    // onError(-1, message).
                    val body = response.body() ?: throw ApiException2(message = "数据异常")
                    val json = JSONObject(body)
                    // "code" is checked before "type"; for example {"type":"3"} gives resultCode 3
                    // and then onError(3, message). A value that is not numeric makes toInt throw,
                    // which the catch block reports with -1.
                    val resultCode = if (json.has("code")) {
                        json.optString("code").toInt()
                    } else if (json.has("type")) {
                        json.optString("type").toInt()
                    } else throw ApiException2(message = "数据异常")

                    // 0: data, 1: message only, 12: logout, others: error with the result code
                    withContext(Dispatchers.Main) {
                        when (resultCode) {
                            // The TypeToken keeps the generic list type for Gson. A null parse
                            // result throws inside withContext, and that exception reaches the
                            // catch block.
                            0 -> callbacks.onParams?.invoke(
                                ApiServices.getGson().fromJson<ApiResponse<MutableList<ScoreData>>>(
                                    body,
                                    object : TypeToken<ApiResponse<MutableList<ScoreData>>>() {}.type
                                ) ?: throw ApiException2(-1, "解析数据异常")
                            )
                            // Result code 1 goes to onSuccess, which configureRequest maps to a
                            // toast plus an error view with no retry action.
                            1 -> callbacks.onSuccess?.invoke(json.optString("message") ?: "数据异常", body)
                            12 -> AppHelper.logout(true)
                            else -> callbacks.onError?.invoke(resultCode, json.optString("message") ?: "数据异常")
                        }
                    }
                } else {
                    // HTTP failures always report code -1. For example, 503 gives "服务器异常: 503",
                    // while 404 gives the error body text, or the network message with the code if
                    // there is no body.
                    val onError = callbacks.onError
                    if (onError != null) {
                        withContext(Dispatchers.Main) {
                            onError(
                                -1,
                                if (code in 500 until 600) "服务器异常: $code"
                                else response.errorBody()?.string() ?: ("网络异常：" + response.code())
                            )
                        }
                    }
                }
            } catch (e: Throwable) {
                AppLog.e("Api request throwable: [" + e.javaClass.simpleName + "]" + e.message)
                callbacks.onError?.let { block ->
                    withContext(Dispatchers.Main) { block(-1, e.message ?: "未知错误") }
                }
                // When isSilent is set, the exception is rethrown after onError, so onFinally
                // below does not run.
                if (callbacks.isSilent) throw e
            }

            // configureRequest registers no onFinally handler, so nothing runs here for this
            // screen.
            callbacks.onFinally?.let { block -> withContext(Dispatchers.Main) { block() } }

        }

    }

    override fun initView() {

        setTitle(function.moduleTitle)

        viewBinding.list.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        viewBinding.list.adapter = scoreAdapter

        scoreAdapter.setOnItemClickListener(this)

    }

    override fun onItemClick(baseAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val intent = Intent(this, StudentScoreActivity::class.java)
        // The tapped item is cast to Parcelable so it can travel in the intent under the "ec_data"
        // key.
        intent.putExtra("ec_data", scoreAdapter.data.get(position) as Parcelable)
        startActivity(intent)
    }

    /**
     * run makes callbacks the receiver, so onStart, onParams and the other calls below register on
     * that object.
     */
    private fun configureRequest(callbacks: RequestCallbacks<ApiResponse<MutableList<ScoreData>>>): Unit = callbacks.run {

        onStart {
            showLoading()
        }

        onParams {
            onDataLoaded(it)
        }

        onSuccess { message, _ ->
            onRequestError(message)
        }

        onError { code, msg ->
            onServerError(code, msg)
        }

    }

    override fun showLoading(): Unit = showLoadingView()

    private fun onDataLoaded(response: ApiResponse<MutableList<ScoreData>>): Unit = response.run {
        hideStateViews()
        // setNewInstance replaces the whole list with the response data rather than appending to
        // it.
        scoreAdapter.setNewInstance(data)
    }

    private fun onRequestError(message: String): Unit = message.run {
        showInfoToast(this)
        showErrorView {}
    }

    private fun onServerError(code: Int, msg: String): Unit = msg.run {
        showErrorWithCode(code, msg)
        // The retry action calls initData again, which repeats the whole request.
        showErrorView { initData() }
    }

}
