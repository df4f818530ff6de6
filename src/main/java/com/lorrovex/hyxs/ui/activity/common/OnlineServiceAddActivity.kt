/*
 * Lets the user describe a problem, attach up to three images and submit them together as a new
 * record. Picked images flow from the gallery picker into the SelectImageView, while a parallel
 * LocalMedia list keeps the picker's preselection in step with removals. Submitting checks the
 * text, adds each shown image file to the create request, fills the request with positional values
 * and sends it on an IO coroutine. The reply's numeric code decides which callback runs on the
 * main thread. A zero code with a keyed OsData opens the details screen and closes this one, and
 * the loading popup is dismissed at the end.
 */
package com.lorrovex.hyxs.ui.activity.common

import android.content.Intent
import androidx.lifecycle.lifecycleScope
import app.binding.ImagePickerBinding
import com.blankj.utilcode.util.StringUtils
import com.google.gson.reflect.TypeToken
import com.hjq.bar.TitleBar
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.api.ApiException2
import com.lorrovex.hyxs.api.ApiRequest
import com.lorrovex.hyxs.api.ApiRequestForOutdated
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.api.ApiServices
import com.lorrovex.hyxs.api.BaseApiRequest
import com.lorrovex.hyxs.api.JsonResponse
import com.lorrovex.hyxs.api.ParamLengthException
import com.lorrovex.hyxs.api.RequestCallbacks
import com.lorrovex.hyxs.api.RequestMethod
import com.lorrovex.hyxs.api.WorkOrderApi
import com.lorrovex.hyxs.databean.OsData
import com.lorrovex.hyxs.helper.AppHelper
import com.lorrovex.hyxs.helper.AppLog
import com.lorrovex.hyxs.helper.PictureSelectorHelper
import com.lorrovex.hyxs.helper.ToastHelper
import com.lorrovex.hyxs.ui.bases.BaseBindActivity
import com.lorrovex.hyxs.widget.recycler.SelectImageView
import com.luck.picture.lib.entity.LocalMedia
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.Response
import java.io.File

class OnlineServiceAddActivity : BaseBindActivity<ImagePickerBinding>() {
    /**
     * Subclassing TypeToken keeps the full generic type ApiResponse<OsData?> at runtime, so Gson
     * can parse the nested data field into OsData instead of a generic map.
     */
    private class ApiResponseTypeToken : TypeToken<ApiResponse<OsData?>?>()

    override fun createViewBinding(): ImagePickerBinding {
        return ImagePickerBinding.inflate(layoutInflater)
    }

    private lateinit var mSivMain: SelectImageView<SelectImageView.SelectImageItem>
    override fun initView() {
        setTitle("新增")
        titleBar?.setRightIcon(R.menu.titlebar_controller)
        mSivMain = viewBinding.imageView as SelectImageView<SelectImageView.SelectImageItem>
        // The same limit is passed to the gallery picker, so the picker and the view agree on
        // holding at most three images.
        mSivMain.setSelectMax(PICK_PHOTO_COUNT)
        mSivMain.setOnAddPicClickListener(object : SelectImageView.OnAddPicClickListener {
            override fun onAddPicClick() {
                // The current images list is handed to the picker as its preselection. The
                // callback replaces that list with the whole new selection and rebuilds the view
                // from each item's media path, so the view shows exactly the last picked set.
                PictureSelectorHelper.openGallery2(
                    getActivity(),
                    PICK_PHOTO_COUNT,
                    images
                ) { list ->
                    images = list.toMutableList()
                    val buffer: MutableList<SelectImageView.SelectImageItem?> = ArrayList<SelectImageView.SelectImageItem?>()
                    for (media in list) {
                        buffer.add(
                            SelectImageView.SelectImageItem(
                                PictureSelectorHelper.getMediaPath(
                                    media
                                )
                            )
                        )
                    }
                    mSivMain.setNewData(buffer)
                }
            }

            // Removal by index only works while images and the view hold items in the same order.
            // The size check skips the removal when the view has an index the list lacks, which
            // avoids an IndexOutOfBoundsException.
            override fun onItemRemoved(position: Int) {
                if (images.size > position) {
                    images.removeAt(position)
                }
            }
        })
        // This button and the title bar's right icon both call submit, so either one sends the
        // same request.
        viewBinding.countView.setOnClickListener { submit() }
    }

    override fun onTitleBarRightClick(titleBar: TitleBar) {
        super.onTitleBarRightClick(titleBar)
        submit()
    }

    /**
     * This list only feeds the picker's preselection; the uploaded files come from the view's
     * data.
     */
    private var images: MutableList<LocalMedia> = ArrayList<LocalMedia>()
    override fun initData() {
    }

    private fun submit() {
        // The text is trimmed first, so whitespace-only input counts as empty and no loading popup
        // is shown.
        if (StringUtils.isEmpty(viewBinding.inputText.text.toString().trim())) {
            showInfoToast("请简单描述你的问题")
            return
        }
        showLoadingPopupWithText("提交中")
        val request: ApiRequest = WorkOrderApi.getCreateRequest()
        // A null entry only raises a toast, and the request is still sent with the remaining
        // files. Each path is added twice, once as a File for the body and once as its filename.
        for (item in mSivMain.data) {
            if (item == null) {
                ToastHelper.showInfo("图片添加失败")
            } else {
                request.files.add(File(item.path))
                request.filenames.add(item.path)
            }
        }
        // These values are spread into setValue in this order, so moving one changes which slot of
        // the request receives it. The trimmed description is the fourth value.
        val os = arrayOf<Any?>(
            getLoginUser().relKey,
            0,
            "",
            viewBinding.inputText.text.toString().trim(),
            "",
            "01"
        )
        sendApiRequest({ callbacks: RequestCallbacks<ApiResponse<OsData>> -> this.configureRequest(callbacks) }, request, os)
    }

    private fun configureRequest(callbacks: RequestCallbacks<ApiResponse<OsData>>) {
        // This runs only for a reply code of 0. When the parsed OsData has a non-empty key, the
        // details screen receives it under ec_data with a true ec_secondary_data flag, and
        // onBackPressed then closes this form.
        callbacks.setOnParams { response ->
            val data = response.data
            if (!data.key.isNullOrEmpty()) {
                val intent = Intent(
                    getActivity(),
                    OnlineServiceDetailsActivity::class.java
                )
                intent.putExtra("ec_data", data)
                intent.putExtra("ec_secondary_data", true)
                startActivity(intent)
                onBackPressed()
            }
        }
        callbacks.setOnSuccess { message, _ -> showInfoToast(message) }
        callbacks.setOnError { code, error -> showErrorWithCode(code, error) }
        callbacks.setOnFinally { dismissLoadingPopup() }
    }

    private fun sendApiRequest(
        callbacksRegister: (RequestCallbacks<ApiResponse<OsData>>) -> Unit,
        request: BaseApiRequest,
        os: Array<Any?>
    ) {
        // Handlers are registered before the coroutine starts, so every callback set in
        // configureRequest is in place when the reply arrives.
        val callbacks = RequestCallbacks<ApiResponse<OsData>>()
        callbacksRegister(callbacks)

        val service = ApiServices.getRestfulService()
        // The network call runs on the IO dispatcher, and each callback is switched to Main
        // because callbacks touch views and start activities. Because the coroutine runs in
        // lifecycleScope, it is cancelled when the activity is destroyed.
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                if (callbacks.onStart != null) {
                    withContext(Dispatchers.Main) { callbacks.onStart!!.invoke() }
                }

                var response: Response<*>
                if (request is ApiRequest) {
                    val vrequest: ApiRequest = request
                    vrequest.setValue(*os)
                    // The request method picks the transport. GET sends the parameters as a query,
                    // POST sends them as JSON, and PUT sends a multipart upload that also carries
                    // the files from buildFile. When isAssemblyParameters is true, the built body
                    // replaces the raw parameter map.
                    response = when (vrequest.requestMethod) {
                        RequestMethod.GET -> service.getByQuery(
                            vrequest.function,
                            vrequest.parameters
                        )

                        RequestMethod.POST -> service.postJson(
                            vrequest.function,
                            if (vrequest.isAssemblyParameters()) vrequest.build<Any>() else vrequest.parameters
                        )

                        RequestMethod.PUT -> service.uploadMultipart(
                            vrequest.function,
                            if (vrequest.isAssemblyParameters()) vrequest.build<Any>() else vrequest.parameters,
                            vrequest.buildFile()
                        )

                        else -> throw ParamLengthException("Unknown Request Method...")
                    }
                } else if (request is ApiRequestForOutdated) {
                    val outdatedRequest: ApiRequestForOutdated = request
                    outdatedRequest.setValue(*os)
                    // Requests of this kind go through getApiService's form streaming call instead
                    // of the restful service, and the built body is cast to a string-keyed map.
                    response = ApiServices.getApiService().postFormStreaming(
                        outdatedRequest.function,
                        outdatedRequest.build() as Map<String, Any>
                    )
                } else {
                    throw ParamLengthException("Unknown Request Body...")
                }

                val httpCode = response.code()
                if (response.isSuccessful) {
                    // The body is read straight as a String, so the restful service must return raw
                    // text; any other body type fails here and lands in the catch block.
                    val body = response.body()
                    if (body == null) {
                        throw ApiException2(message = "数据异常")
                    }
                    val parsed = JSONObject(body)

                    // "code" wins over "type" when both are present. For example, {"code":"0",...}
                    // yields 0. A non-numeric value makes toInt throw, and the catch block reports
                    // that as error -1.
                    val code = when {
                        parsed.has("code") -> parsed.optString("code").toInt()
                        parsed.has("type") -> parsed.optString("type").toInt()
                        else -> throw ApiException2(message = "数据异常")
                    }


                    withContext(Dispatchers.Main) {
                        // A code of 0 parses the body and calls onParams, and 1 passes the message
                        // and raw body to onSuccess. A code of 12 calls AppHelper.logout(true)
                        // without calling onError, and every other code goes to onError with the
                        // server's message.
                        when (code) {
                            0 -> {
                                val onParams = callbacks.onParams

                                if (onParams != null) {
                                    // Gson converts the raw body using the token's full generic
                                    // type. A null result becomes an ApiException2, which the
                                    // catch block then reports.
                                    val resp =
                                        if (ApiResponse::class == String::class) body as ApiResponse<OsData?>
                                        else if (ApiResponse::class == JsonResponse::class) JsonResponse(
                                            parsed.optJSONArray("data") ?: JSONArray()
                                        ).also {
                                            it.type = code
                                            it.code = code
                                            it.message = parsed.optString("message")
                                        } as ApiResponse<OsData?>
                                        else if (ApiResponse::class == JSONObject::class) parsed as ApiResponse<OsData?>
                                        else ApiServices.getGson().fromJson<ApiResponse<OsData?>?>(
                                            body,
                                            ApiResponseTypeToken().type
                                        )
                                            ?: throw ApiException2(
                                                -1,
                                                "解析数据异常"
                                            )
                                    onParams.invoke(resp as ApiResponse<OsData>)
                                }
                            }

                            1 -> {
                                val onSuccess = callbacks.onSuccess

                                onSuccess?.invoke(
                                    parsed.optString("message") ?: "数据异常",
                                    body
                                )
                            }

                            12 ->
                                AppHelper.logout(true)

                            else -> {
                                val onError = callbacks.onError

                                onError?.invoke(
                                    code,
                                    parsed.optString("message") ?: "数据异常"
                                )
                            }
                        }
                        null
                    }
                } else {
                    val onError = callbacks.onError
                    if (onError != null) {
                        withContext(Dispatchers.Main) {
                            // A 503 reply gives "服务器异常: 503". A 404 reply uses the error body
                            // text, or "网络异常：404" when there is no error body.
                            val msg =
                                if (httpCode in 500..599) "服务器异常: " + httpCode
                                else response.errorBody()?.string() ?: ("网络异常：" + response.code())
                            onError.invoke(-1, msg)
                        }
                    }
                }
            } catch (throwable: Throwable) {
                // Unknown request kinds, null bodies, bad JSON and network exceptions all end
                // here; each is logged and passed to onError with code -1.
                AppLog.error("Api request throwable: [" + throwable.javaClass.getSimpleName() + "]" + throwable.message)
                if (callbacks.onError != null) {
                    withContext(Dispatchers.Main) {
                        callbacks.onError!!.invoke(
                            -1,
                            throwable.message ?: "未知错误"
                        )
                    }
                }
                // When the callbacks are silent, the throwable is rethrown from the coroutine, so
                // the onFinally step below is not reached in that case.
                if (callbacks.isSilent) {
                    throw throwable
                }
            }
            // Reached after a reply of any code or a handled exception, so submit's loading popup
            // is dismissed once per request.
            if (callbacks.onFinally != null) {
                withContext(Dispatchers.Main) { callbacks.onFinally!!.invoke() }
            }
        }
    }

    companion object {
        private const val PICK_PHOTO_COUNT = 3 //最多可选的图片数量
    }
}
