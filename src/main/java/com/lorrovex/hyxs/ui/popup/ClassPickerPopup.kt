/*
 * Shows a popup listing an enterprise's classes and lets the user drill down level by level until
 * one class is picked. showFor stores the enterprise and a selection callback, then shows the
 * popup. The first onShowing fetches the top-level list, and each row click either reports that
 * row and dismisses, or fetches that row's children into the same list. Every fetch goes through
 * requestClassCatalog, which runs the HTTP call on an IO coroutine scoped to the activity's
 * lifecycle. Its results reach RequestCallbacks wired by configureRequest, whose handlers toggle
 * the progress bar, fill the adapter and show toasts on the main thread.
 */
package com.lorrovex.hyxs.ui.popup

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ScreenUtils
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
import com.lorrovex.hyxs.databean.BindEnterpriseInfo
import com.lorrovex.hyxs.databean.CodeBS
import com.lorrovex.hyxs.helper.AppHelper
import com.lorrovex.hyxs.helper.AppLog
import com.lorrovex.hyxs.helper.ToastHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject
import razerdp.basepopup.BasePopupWindow

internal class ClassPickerPopup(private val activity: AppCompatActivity) : BasePopupWindow(activity), BasePopupWindow.OnPopupWindowShowListener {

    /**
     * Set on the first onShowing so the top-level list is fetched only once per popup instance;
     * later shows keep whatever level the list last displayed.
     */
    @Volatile
    private var dataLoaded = false

    private lateinit var tvTitle: TextView
    private lateinit var rvClass: RecyclerView
    private lateinit var pbMain: ProgressBar

    private lateinit var pEnterpriseInfo: BindEnterpriseInfo
    /**
     * Invoked only from onClassClicked, with the row chosen as the final selection.
     */
    private var onSelected: ((CodeBS) -> Unit)? = null
    private lateinit var adapter: ClassAdapter

    /**
     * Each request builds a fresh RequestCallbacks and passes it through this lambda, so every
     * fetch gets the same handlers from configureRequest.
     */
    private val apiConfig: (RequestCallbacks<Any>) -> Unit = {
        configureRequest(this, it)
    }

    init {
        contentView = createPopupById(R.layout.layout_common_class_picker)
        // The popup is capped at 80% of the ScreenUtils.getAppScreenWidth() and ScreenUtils.getAppScreenHeight() values, truncated to whole pixels;
        // for example, 1080 × 0.8 gives 864.
        setMaxWidth((ScreenUtils.getAppScreenWidth() * 0.8).toInt())
        setMaxHeight((ScreenUtils.getAppScreenHeight() * 0.8).toInt())
        // Registering this popup as its own show listener is what makes onShowing trigger the
        // initial load.
        setOnPopupWindowShowListener(this)
    }

    /**
     * The lateinit views and the adapter are bound here, so they must exist before onShowing
     * starts a request that touches them.
     */
    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)

        tvTitle = findViewById(R.id.ux_enterprise_name)

        adapter = ClassAdapter().apply {
            setOnItemClickListener { adapter, view, position ->
                onClassClicked(this@ClassPickerPopup, adapter, view, position)
            }
        }

        rvClass = findViewById<RecyclerView>(R.id.ux_common_data_list).apply {
            layoutManager = LinearLayoutManager(this@ClassPickerPopup.context)
            addItemDecoration(DividerItemDecoration(this@ClassPickerPopup.context, DividerItemDecoration.VERTICAL))
            adapter = this@ClassPickerPopup.adapter
        }

        pbMain = findViewById(R.id.ux_common_progress)

        // The empty-state view is hidden once and never shown again; an empty result is reported
        // through a toast instead.
        val nothingData = findViewById<View>(R.id.ux_common_nothing_data)
        nothingData.visibility = View.GONE
    }

    override fun onShowing() {
        if (!dataLoaded) {
            dataLoaded = true
            loadEnterpriseClasses()
        }
    }

    /**
     * Use this rather than showPopupWindow directly, because loadEnterpriseClasses reads the
     * lateinit pEnterpriseInfo and would throw if it were unset.
     */
    fun showFor(enterpriseInfo: BindEnterpriseInfo, call: (CodeBS) -> Unit) {
        this.pEnterpriseInfo = enterpriseInfo
        this.onSelected = call
        showPopupWindow()
    }

    private fun loadEnterpriseClasses() {
        tvTitle.text = pEnterpriseInfo.enterpriseName
        requestClassCatalog(
            ApiRequestCatalog.getEnpOrgRequest(),
            pEnterpriseInfo.enterpriseKey
        )
    }

    /**
     * Children are requested with the enterprise key plus the clicked row's code, and the results
     * replace the current list rather than being appended.
     */
    private fun loadCodeDetail(code: String) {
        requestClassCatalog(
            ApiRequestCatalog.getChildOrgRequest(),
            pEnterpriseInfo.enterpriseKey, code
        )
    }

    /**
     * Callback order is onStart, then the request, then one result handler chosen by the response
     * type, then onFinally; every callback is switched to the main thread.
     */
    private fun requestClassCatalog(apiRequest: BaseApiRequest, vararg parameter: Any?) {
        val api = ApiServices.getRestfulService()
        activity.lifecycleScope.launch(Dispatchers.IO) {
            val callback = RequestCallbacks<Any>().also(apiConfig)
            try {
                if (null != callback.onStart) {
                    withContext(Dispatchers.Main) {
                        callback.onStart?.invoke()
                    }
                }

                val response = when (apiRequest) {
                    is ApiRequest -> {
                        // setValue fills the request's parameters from the varargs in order, so
                        // the call sites must pass arguments in the order that request expects.
                        apiRequest.setValue(*parameter)
                        when (apiRequest.requestMethod) {
                            RequestMethod.GET -> api.getByQuery(
                                apiRequest.function,
                                apiRequest.parameters
                            )

                            RequestMethod.POST -> api.postJson(
                                apiRequest.function,
                                if (apiRequest.isAssemblyParameters)
                                    apiRequest.build() else
                                    apiRequest.parameters
                            )

                            // PUT is sent as a multipart upload that combines the parameters with
                            // the files from buildFile.
                            RequestMethod.PUT -> api.uploadMultipart(
                                apiRequest.function,
                                if (apiRequest.isAssemblyParameters) apiRequest.build<Any>() else apiRequest.parameters,
                                apiRequest.buildFile()
                            )

                            else -> throw ParamLengthException("Unknown Request Method...")
                        }
                    }

                    is ApiRequestForOutdated -> {
                        // outdated requests always go through the dedicated service
                        val outdatedApi = ApiServices.apiService
                        @Suppress("UNCHECKED_CAST")
                        val bodyParams = apiRequest.setValue(*parameter).build() as Map<String, Any>
                        outdatedApi.postFormStreaming(apiRequest.function, bodyParams)
                    }

                    else -> throw ParamLengthException("Unknown Request Body...")
                }

                // The HTTP status is captured here because the failure branch below uses it to
                // build its message.
                val requestCode = response.code()
                if (response.isSuccessful) {
                    val rest = response.body() ?: throw ApiException2(message = "数据异常")
                    val parsed = JSONObject(rest)
                    // A "code" field takes precedence over "type". A non-numeric value makes toInt
                    // throw, and that exception lands in the catch block as an error toast.
                    val type = if (parsed.has("code")) parsed.optString("code").toInt()
                    else if (parsed.has("type")) parsed.optString("type").toInt()
                    else throw ApiException2(message = "数据异常")

                    withContext(Dispatchers.Main) {
                        when (type) {
                            // For type 0 the body is turned into an ApiResponse holding a list of
                            // CodeBS and passed to onParams. If fillClasses then throws on an
                            // empty list, the catch block turns that into an error toast.
                            0 -> {
                                @Suppress("UNCHECKED_CAST")
                                callback.onParams?.invoke(
                                    when (ApiResponse::class) {
                                        String::class -> rest as ApiResponse<*>
                                        JsonResponse::class -> JsonResponse(parsed.optJSONArray("data")
                                            ?: JSONArray()).apply {
                                            this.type = type
                                            this.code = type
                                            this.message = parsed.optString("message")
                                        }
                                        JSONObject::class -> parsed
                                        else -> ApiServices.getGson().fromJson<ApiResponse<MutableList<CodeBS>>>(
                                            rest, object : TypeToken<ApiResponse<MutableList<CodeBS>>>() {}.type
                                        ) ?: throw ApiException2(-1, "解析数据异常")
                                    }
                                )
                            }
                            // Type 1 only shows the server message as an info toast and leaves the
                            // list unchanged.
                            1 -> {
                                callback.onSuccess?.invoke(parsed.optString("message") ?: "数据异常", rest)
                            }
                            // Type 12 logs the user out and invokes no callback.
                            12 -> {
                                AppHelper.logout(true)
                            }
                            else -> {
                                // Any other type reaches logError; for example, type 3 with
                                // message m shows the toast "3 , m".
                                callback.onError?.invoke(type, parsed.optString("message") ?: "数据异常")
                            }
                        }
                    }
                } else {
                    if (null != callback.onError) {
                        withContext(Dispatchers.Main) {
                            // 5xx codes get a fixed server message. Other codes use errorBody()'s
                            // text, falling back to the code only when there is no error
                            // body.
                            callback.onError?.invoke(-1, when (requestCode) {
                                in 500..599 -> "服务器异常: $requestCode"
                                else -> response.errorBody()?.string() ?: "网络异常：$requestCode"
                            })
                        }
                    }
                }
            } catch (err: Throwable) {
                AppLog.error("Api request throwable: [${err.javaClass.simpleName}]${err.message}")
                if (null != callback.onError)
                    withContext(Dispatchers.Main) {
                        callback.onError?.invoke(-1, err.message ?: "未知错误")
                    }
                // With isSilent set, the error is rethrown after onError runs, so onFinally is
                // skipped and the progress bar stays visible.
                if (callback.isSilent) throw err
            }
            // In every other case this runs after success or failure, which restores the list view
            // hidden by onStart.
            if (null != callback.onFinally) {
                withContext(Dispatchers.Main) {
                    callback.onFinally?.invoke()
                }
            }
        }
    }

    /**
     * The row is read from this popup's own adapter; the adapter parameter is not used. A row
     * whose codeALLID equals its crtCode is treated as final and returned, while any other row
     * loads its children.
     */
    private fun onClassClicked(self: ClassPickerPopup, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = self.adapter.data[position]
        if (item.codeALLID == item.crtCode) {
            self.onSelected?.invoke(item)
            self.dismiss()
        } else {
            self.loadCodeDetail(item.codeALLID)
        }
    }

    private fun configureRequest(self: ClassPickerPopup, callback: RequestCallbacks<Any>) {
        callback.apply {
            // The list is hidden and the spinner shown before the request, and showClassList
            // reverses both in onFinally.
            setOnStart { showProgress(self) }
            @Suppress("UNCHECKED_CAST")
            setOnParams { fillClasses(self, it as ApiResponse<MutableList<CodeBS>>) }
            setOnSuccess { msg, resp -> showErrorToast(msg, resp) }
            setOnError { code, msg -> logError(code, msg) }
            setOnFinally { showClassList(self) }
        }
    }

    private fun showProgress(self: ClassPickerPopup) {
        self.rvClass.visibility = View.GONE
        self.pbMain.visibility = View.VISIBLE
    }

    private fun fillClasses(self: ClassPickerPopup, data: ApiResponse<MutableList<CodeBS>>) {
        // The throw runs inside the request's try block, so an empty list ends in onError with
        // this message instead of an emptied adapter.
        if (data.data.isEmpty()) throw NullPointerException("班级数据异常")
        // setNewInstance swaps in the new list as the whole data set, which is how a drill-down
        // replaces the previous level.
        self.adapter.setNewInstance(data.data)
    }

    private fun showErrorToast(msg: String, resp: String) {
        ToastHelper.showInfo(msg)
    }

    private fun logError(code: Int, error: String) {
        ToastHelper.showError("$code , $error")
    }

    private fun showClassList(self: ClassPickerPopup) {
        self.rvClass.visibility = View.VISIBLE
        self.pbMain.visibility = View.GONE
    }

    /**
     * Each row shows only codeAllName; onClassClicked reads the codes from the adapter's data list
     * instead of from the view.
     */
    private class ClassAdapter: BaseQuickAdapter<CodeBS, BaseViewHolder>(R.layout.layout_common_class_item) {

        override fun convert(holder: BaseViewHolder, item: CodeBS) {
            holder.setText(R.id.ux_title, item.codeAllName)
        }
    }
}
