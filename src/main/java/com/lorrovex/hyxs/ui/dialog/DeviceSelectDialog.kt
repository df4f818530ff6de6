/*
 * Shows a list dialog of videophone devices for the user to pick one to call, and loads that list
 * from the network the first time it is needed. showWithCallback registers the caller's pick
 * handler and shows the dialog. It starts loadDevices only while the cached devices list is empty.
 * loadDevices runs the request on the activity's lifecycleScope with the IO dispatcher, picks the
 * HTTP call from the request's class and method, and passes the response code to parseResponse on
 * the main thread. The callbacks wired in configureRequest put code 0 data into devices and the
 * adapter, turn other outcomes into toasts, and finally stop the loading indicator.
 */
package com.lorrovex.hyxs.ui.dialog

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.reflect.TypeToken
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.api.ApiException2
import com.lorrovex.hyxs.api.ApiRequest
import com.lorrovex.hyxs.api.ApiRequestCatalog
import com.lorrovex.hyxs.api.ApiRequestForOutdated
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.api.ApiServices
import com.lorrovex.hyxs.api.BaseApiRequest
import com.lorrovex.hyxs.api.JsonResponse
import com.lorrovex.hyxs.api.ParamLengthException
import com.lorrovex.hyxs.api.RequestCallbacks
import com.lorrovex.hyxs.api.RequestMethod
import com.lorrovex.hyxs.databean.VideophoneDeviceData
import com.lorrovex.hyxs.helper.AppHelper
import com.lorrovex.hyxs.helper.AppLog
import com.lorrovex.hyxs.helper.ToastHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

/**
 * 视频设备列表
 */
class DeviceSelectDialog(private val activity: AppCompatActivity) : BaseListDialog(activity) {

    override fun getDialogTitle(): String = "请选择拨打的设备"

    /**
     * Starts empty and is only filled by a code-0 response, so after a failed or non-zero load the
     * next showWithCallback tries again.
     */
    private var devices: List<VideophoneDeviceData> = mutableListOf()

    /**
     * 显示设备列表并配置选择回调
     * @param relkey 相关数据key，用于获取设备列表
     * @param call 选择设备后的回调函数，参数为位置和设备数据
     * @return 当前对话框实例，支持链式调用
     */
    fun showWithCallback(
        relkey: String,
        call: (position: Int, item: VideophoneDeviceData) -> Unit
    ): DeviceSelectDialog {
        /**
         * 设置列表项选择监听器
         * 当用户点击设备列表项时触发
         *
         * @param position 点击的列表项位置
         * @param item 被点击的设备数据对象
         */
        setItemSelectListener { position, item ->
            // 调用传入的回调函数
            call(position, item as VideophoneDeviceData)
        }
        // 显示对话框
        super.show()
        // 加载设备数据（如果尚未加载）
        if (devices.isEmpty()) {
            loadDevices(relkey)
        }
        return this
    }

    private fun loadDevices(relkey: String) {
        // Paired with stopLoading, which runs from the onFinally callback once the request ends.
        startLoading()
        val apiFunction = ApiRequestCatalog.getAppContactsRequest()
        val restfulService = ApiServices.getRestfulService()

        // The coroutine is tied to the activity's lifecycle and does the network work off the main
        // thread. Every callback is switched back to Main because the callbacks touch the list and
        // show toasts.
        activity.lifecycleScope.launch(Dispatchers.IO) {
            val callbacks = RequestCallbacks<ApiResponse<*>>()
            // 配置请求回调
            configureRequest(this@DeviceSelectDialog, callbacks)
            try {
                // 请求开始回调
                callbacks.onStart?.let {
                    withContext(Dispatchers.Main) {
                        it.invoke()
                    }
                }
                // 执行网络请求并检查是否为成功响应
                val response = when (val request = apiFunction as BaseApiRequest) {
                    is ApiRequest -> {
                        // setValue runs before function, parameters or build are read, so those
                        // reads see the relkey passed to showWithCallback.
                        request.setValue(relkey)
                        when (request.requestMethod) {
                            // GET sends parameters as the query. POST sends either the built body
                            // or the raw parameters as JSON, chosen by isAssemblyParameters. PUT
                            // uploads multipart with buildFile. Any other method throws
                            // ParamLengthException, which the catch reports.
                            RequestMethod.GET -> restfulService.getByQuery(
                                request.function,
                                request.parameters
                            )

                            RequestMethod.POST -> restfulService.postJson(
                                request.function,
                                if (request.isAssemblyParameters) request.build<Any>() else request.parameters
                            )

                            RequestMethod.PUT -> restfulService.uploadMultipart(
                                request.function,
                                if (request.isAssemblyParameters) request.build<Any>() else request.parameters,
                                request.buildFile()
                            )

                            else -> throw ParamLengthException("Unknown Request Method...")
                        }
                    }

                    is ApiRequestForOutdated -> {
                        // This branch uses the service from getApiService and posts build()'s
                        // result as a form.
                        val service = ApiServices.getApiService()
                        request.setValue(relkey)
                        service.postFormStreaming(
                            request.function,
                            request.build()
                        )
                    }

                    else -> throw ParamLengthException("Unknown Request Body...")
                }
                // 检查是否为成功响应
                if (response.isSuccessful) {
                    // A null body is thrown as ApiException2 and reaches the catch, which reports
                    // it through onError with -1.
                    val bodyString = response.body()
                        ?: throw ApiException2(message = "数据异常")
                    // 解析响应JSON
                    val json = JSONObject(bodyString)
                    // 兼容处理 code 和 type 字段
                    val responseCode = when {
                        // "code" takes precedence over "type" when both exist. The value must be a
                        // numeric string: "0" gives 0, while a non-numeric value makes toInt throw
                        // NumberFormatException, which the catch handles.
                        json.has("code") -> json.optString("code").toInt()
                        json.has("type") -> json.optString("type").toInt()
                        else -> throw ApiException2(message = "数据异常")
                    }
                    // 在主线程中处理回调
                    withContext(Dispatchers.Main) {
                        parseResponse(responseCode, callbacks, bodyString, json)
                    }
                } else {
                    val onError = callbacks.onError
                    if (onError != null) {
                        // The HTTP status picks the message. A 503 gives the server-error text
                        // with 503. A 404 uses the error body text if there is one, else the
                        // network-error text with 404. The code passed here is -1.
                        withContext(Dispatchers.Main) {
                            // 根据HTTP状态码提供不同的错误信息
                            val errorMsg = when (response.code()) {
                                in 500..599 -> "服务器异常: ${response.code()}"
                                else -> response.errorBody()?.string()
                                    ?: "网络异常：${response.code()}"
                            }
                            onError.invoke(-1, errorMsg)
                        }
                    }
                }
            } catch (e: Throwable) {
                // Thrown request errors, a null body, a missing or non-numeric code, and failures
                // inside parseResponse all end here.
                AppLog.error("Api request throwable: [${e.javaClass.simpleName}]${e.message}")
                callbacks.onError?.let {
                    withContext(Dispatchers.Main) {
                        it.invoke(-1, e.message ?: "未知错误")
                    }
                }
                // 按配置重新抛出异常
                if (callbacks.isSilent) {
                    throw e
                }
            }
            // Runs after success and after a handled failure, so stopLoading is called unless the
            // catch rethrew.
            callbacks.onFinally?.let {
                withContext(Dispatchers.Main) {
                    it.invoke()
                }
            }
        }
    }

    /**
     * The subclass keeps the full generic type at runtime, so Gson can rebuild data as a list of
     * VideophoneDeviceData.
     */
    private inner class ResponseListType : TypeToken<ApiResponse<List<VideophoneDeviceData>>>()

    private fun parseResponse(
        responseCode: Int,
        callbacks: RequestCallbacks<ApiResponse<*>>,
        bodyString: String,
        json: JSONObject
    ) {
        val defaultMsg = "数据异常"
        when (responseCode) {
            // Code 0 is the only path that delivers device data, through onParams into
            // onDevicesLoaded.
            0 -> { // success
                callbacks.onParams?.let { onParams ->
                    val apiResponse: ApiResponse<*> = when (ApiResponse::class) {
                        // String类型直接返回
                        String::class -> {
                            bodyString as ApiResponse<*>
                        }
                        // 快速处理JsonResponse类型
                        JsonResponse::class -> {
                            val dataArray = json.optJSONArray("data") ?: JSONArray()
                            JsonResponse(dataArray).apply {
                                this.type = responseCode
                                this.code = responseCode
                                this.message = json.optString("message")
                            } as ApiResponse<*>
                        }
                        JSONObject::class -> {
                            json as ApiResponse<*>
                        }
                        else -> {
                            // A null Gson result is thrown as ApiException2, which propagates out
                            // of withContext to the catch in loadDevices.
                            val state = ApiServices.gson.fromJson<ApiResponse<*>>(
                                bodyString, ResponseListType().type
                            )
                            state ?: throw ApiException2(
                                -1,
                                "解析数据异常"
                            )
                        }
                    }
                    onParams.invoke(apiResponse)
                }
            }

            // Code 1 goes to onSuccess, which configureRequest maps to an info toast with the
            // server message. The device list is left unchanged.
            1 -> {
                callbacks.onSuccess?.let {
                    it.invoke(json.optString("message") ?: defaultMsg, bodyString)
                }
            }

            // Code 12 logs out and fires no callback, so no toast appears and devices stays empty.
            12 -> { // logout
                AppHelper.logout(true)
            }

            else -> { // Failure
                // Any other code, for example 5, produces an error toast reading "5 , " followed
                // by the server message.
                callbacks.onError?.let {
                    it.invoke(responseCode, json.optString("message") ?: defaultMsg)
                }
            }
        }
    }

    /**
     * Binds each RequestCallbacks slot to a handler of this dialog. loadDevices calls it on a
     * fresh callbacks object for every load.
     */
    private fun configureRequest(
        dialog: DeviceSelectDialog,
        callbacks: RequestCallbacks<ApiResponse<*>>
    ) {
        callbacks.setOnParams { response -> onDevicesLoaded(dialog, response) }
        callbacks.setOnSuccess { message, body -> showErrorToast(message, body) }
        callbacks.setOnError { code, error -> logError(code, error) }
        callbacks.setOnFinally { dismissDialog(dialog) }
    }

    /**
     * Storing the list in devices stops later showWithCallback calls from reloading. setData then
     * refills the list shown by the dialog.
     */
    private fun onDevicesLoaded(dialog: DeviceSelectDialog, response: ApiResponse<*>) {
        dialog.devices = response.data as List<VideophoneDeviceData>
        dialog.setData(dialog.devices)
    }

    /**
     * Used for code-1 responses. It shows only the message and ignores the body passed in as
     * error.
     */
    private fun showErrorToast(message: String?, error: String?) {
        ToastHelper.showInfo(message)
    }

    /**
     * Shows code and message together as one error toast, with -1 for HTTP failures and thrown
     * errors.
     */
    private fun logError(code: Int?, error: String?) {
        ToastHelper.showError("$code , $error")
    }

    private fun dismissDialog(dialog: DeviceSelectDialog) {
        dialog.stopLoading()
    }

    /**
     * BaseListDialog gets its row rendering from this adapter.
     */
    override fun createAdapter(): BaseQuickAdapter<*, *> = DeviceAdapter()

    private class DeviceAdapter :
        BaseQuickAdapter<VideophoneDeviceData, BaseViewHolder>(R.layout.item_dialog_list, null) {
        override fun convert(holder: BaseViewHolder, item: VideophoneDeviceData) {
            // Each row shows the name followed by stuname in parentheses. For example, name "Gate
            // 1" with stuname "Class 3" shows "Gate 1(Class 3)".
            holder.setText(R.id.text_content, "${item.name}(${item.stuname})")
        }
    }
}
