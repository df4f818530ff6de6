/*
 * Shows a popup list of an enterprise's organization codes (CodeBS) from which the user drills
 * down to one entry and passes it to a caller-supplied callback. show() stores the enterprise and
 * callback and opens the window, and onShowing then fetches the top-level list once per enterprise
 * key through loadTopMainData. Tapping an entry whose codeALLID differs from its crtCode replaces
 * the list with that entry's children through loadClassInformation; tapping any other entry
 * invokes the callback and dismisses. Both loaders run the request on the activity's
 * lifecycleScope in Dispatchers.IO and report through the shared apiCall setup, whose callbacks
 * run on the main thread and swap the list and progress bar.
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
import com.lorrovex.hyxs.api.ApiBuilderException
import com.lorrovex.hyxs.api.ApiCallHandler
import com.lorrovex.hyxs.api.ApiExtension
import com.lorrovex.hyxs.api.ApiHandlerException
import com.lorrovex.hyxs.api.ApiRequest
import com.lorrovex.hyxs.api.ApiRequestForOutdated
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.api.ApiServiceAddressForOutdated
import com.lorrovex.hyxs.api.JsonResponse
import com.lorrovex.hyxs.api.RequestMethod
import com.lorrovex.hyxs.databean.BindEnterpriseInfo
import com.lorrovex.hyxs.databean.CodeBS
import com.lorrovex.hyxs.helper.LogHelper
import com.lorrovex.hyxs.helper.ToastHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject
import razerdp.basepopup.BasePopupWindow
import retrofit2.Response

// 选择班级的弹窗
class ShowClassPopup(private val activity: AppCompatActivity) :
    BasePopupWindow(activity), BasePopupWindow.OnPopupWindowShowListener {

    lateinit var rvClass: RecyclerView
    private lateinit var tvTitle: TextView
    /**
     * Read and written only from onShowing and show(), and cleared only when show() receives a
     * different enterpriseKey, so reopening for the same enterprise skips the network fetch.
     */
    @Volatile
    private var isInitData: Boolean = false // 是否初始化了数据
    lateinit var pbMain: ProgressBar
    /**
     * Set by every show() call before showPopupWindow(), so loadTopMainData and
     * loadClassInformation can read it; the ::isInitialized check in show() guards the first call.
     */
    private lateinit var pEnterpriseInfo: BindEnterpriseInfo
    /**
     * Null until the first show(); each later show() replaces it, so a tap on a leaf entry reports
     * to the most recent caller only.
     */
    private var call: ((bs: CodeBS) -> Unit)? = null
    lateinit var adapter: ClassListAdapter

    init {

        setContentView(createPopupById(R.layout.dialog_getlist))
        // Caps the popup at 80% of the app screen in each direction, e.g. a 1080 px wide screen
        // gives a max width of (1080 * 0.8).toInt() = 864 px.
        setMaxWidth((ScreenUtils.getAppScreenWidth() * 0.8).toInt())
        setMaxHeight((ScreenUtils.getAppScreenHeight() * 0.8).toInt())
        // Registers this popup as its own show listener so that onShowing runs on each open and
        // can trigger the first load.
        setOnPopupWindowShowListener(this)
    }

    /**
     * Binds views from R.layout.dialog_getlist and wires the adapter; this must finish before any
     * loader runs, since the loaders and apiCall use tvTitle, rvClass, pbMain and adapter
     * directly.
     */
    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        tvTitle = findViewById(R.id.dialog_getlist_title)

        adapter = ClassListAdapter()
        adapter.setOnItemClickListener { _, _, position ->
            val bs = adapter.data[position]
            // codeALLID differing from crtCode is treated as having children: the child list
            // replaces the current one in the same adapter, and the title keeps the enterprise
            // name.
            if (bs.codeALLID != bs.crtCode) { // 有下级
                loadClassInformation(bs.codeALLID)
            } else {
                // Leaf entry: the callback receives the tapped CodeBS and the popup closes; the
                // list stays as it was, so reopening for the same enterprise shows this same level
                // again.
                call?.invoke(bs)
                dismiss()
            }
        }
        rvClass = findViewById(R.id.dialog_getlist_rv)
        rvClass.layoutManager = LinearLayoutManager(context)
        rvClass.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        rvClass.adapter = adapter

        pbMain = findViewById(R.id.dialog_getlist_progress)

        // The view with id dialog_getlist_ss is hidden for this popup; the shared layout is
        // otherwise used unchanged.
        findViewById<View>(R.id.dialog_getlist_ss).visibility = View.GONE
    }

    fun show(enterpriseInfo: BindEnterpriseInfo, call: (bs: CodeBS) -> Unit) {
        // Comparing keys rather than objects means a new BindEnterpriseInfo with the same
        // enterpriseKey keeps the loaded list, while a different key forces onShowing to refetch.
        if (::pEnterpriseInfo.isInitialized &&
            pEnterpriseInfo.enterpriseKey != enterpriseInfo.enterpriseKey
        ) {
            isInitData = false
        }
        this.pEnterpriseInfo = enterpriseInfo
        this.call = call
        showPopupWindow()
    }

    override fun onShowing() {
        // onShowing runs on every show, but the top-level list is fetched only once per
        // enterprise. A later show() with the same enterprise keeps the list already loaded, and
        // after drilling down it still shows the last child level.
        if (!isInitData) {
            isInitData = true
            loadTopMainData()
        }
    }

    /**
     * Shows each CodeBS as a single line of text built from its codeAllName; the click handler
     * reads adapter.data by position to find the tapped entry.
     */
    class ClassListAdapter :
        BaseQuickAdapter<CodeBS, BaseViewHolder>(R.layout.item_text) {
        override fun convert(holder: BaseViewHolder, item: CodeBS) {
            holder.setText(R.id.text_txt, item.codeAllName)
        }
    }

    // 班级列表请求的回调
    private val apiCall: (ApiCallHandler<ApiResponse<MutableList<CodeBS>>>) -> Unit = {
        it.onStart {
            // apiCall is applied to a fresh ApiCallHandler on every request, so both loaders share
            // this UI handling: progress shown while loading, list shown again in onFinish.
            rvClass.visibility = View.GONE
            pbMain.visibility = View.VISIBLE
        }
        it.onSuccess { result ->
            if (result.data.isNotEmpty()) adapter.setNewInstance(result.data)
            else throw NullPointerException("班级数据异常")
        }
        it.onLoadEnd { msg, _ ->
            ToastHelper.info(msg)
        }
        it.onFailed { code, error ->
            ToastHelper.error("$code , $error")
        }
        it.onFinish {
            rvClass.visibility = View.VISIBLE
            pbMain.visibility = View.GONE
        }
    }

    /**
     * Sets the title to the enterprise name, then requests the top-level organization list for
     * pEnterpriseInfo.enterpriseKey and fills the adapter through apiCall's onSuccess.
     */
    private fun loadTopMainData() {
        tvTitle.text = pEnterpriseInfo.enterpriseName
        val getEnpOrg = ApiServiceAddressForOutdated.GetEnpOrg
        val enterpriseKey = pEnterpriseInfo.enterpriseKey
        val apiService = ApiExtension.apiService
        // The request runs on IO inside the activity's lifecycleScope, so it is cancelled with the
        // activity; every handler callback below is switched to Main because it touches views.
        activity.lifecycleScope.launch(Dispatchers.IO) {
            val handler = ApiCallHandler<ApiResponse<MutableList<CodeBS>>>()
            apiCall(handler)
            try {
                // onStart runs before the request is built, so the progress bar is already showing
                // even if building fails and the catch block reports the error.
                handler.onStart?.let {
                    withContext(Dispatchers.Main) { it() }
                }
                // The request object type decides the transport: ApiRequest goes through
                // apiService by its requestMethod, ApiRequestForOutdated through
                // apiServiceForOutdated, and any other type throws and ends in onFailed.
                val response: Response<String> = if (getEnpOrg is ApiRequest) {
                    getEnpOrg.setValue(enterpriseKey)
                    when (getEnpOrg.requestMethod) {
                        RequestMethod.POST -> {
                            // isAssemblyParameters decides whether parameters come from build() or
                            // from the raw parameters map; PUT uses the same choice and also sends
                            // the parts from buildFile().
                            val params: Map<String, Any> =
                                if (getEnpOrg.isAssemblyParameters) {
                                    getEnpOrg.build()
                                } else {
                                    getEnpOrg.parameters
                                }
                            apiService.post(getEnpOrg.function, params)
                        }

                        RequestMethod.PUT -> {
                            val params: Map<String, Any> =
                                if (getEnpOrg.isAssemblyParameters) {
                                    getEnpOrg.build()
                                } else {
                                    getEnpOrg.parameters
                                }
                            val parts = getEnpOrg.buildFile()
                            apiService.put(getEnpOrg.function, params, parts)
                        }

                        else -> throw ApiBuilderException("Unknown Request Method...")
                    }
                } else if (getEnpOrg is ApiRequestForOutdated) {
                    ApiExtension.apiServiceForOutdated.outdated(
                        getEnpOrg.function,
                        getEnpOrg.setValue(enterpriseKey).build()
                    )
                } else {
                    throw ApiBuilderException("Unknown Request Body...")
                }

                val code = response.code()
                if (response.isSuccessful) {
                    val resultString = response.body()
                        ?: throw ApiHandlerException(message = "数据异常")
                    val jsonResult = JSONObject(resultString)
                    // "code" is checked before "type"; both are read as strings and parsed, e.g.
                    // {"code":"0"} and {"type":0} both give 0, while a non-numeric value throws
                    // NumberFormatException and ends in onFailed(-1, ...).
                    val resultCode = if (jsonResult.has("code")) {
                        jsonResult.optString("code").toInt()
                    } else if (jsonResult.has("type")) {
                        jsonResult.optString("type").toInt()
                    } else {
                        throw ApiHandlerException(message = "数据异常")
                    }

                    // The result code picks one callback: 0 delivers parsed data to onSuccess, 1
                    // sends the server message and raw body to onLoadEnd, and any other code, e.g.
                    // 3, goes to onFailed(3, message).
                    withContext(Dispatchers.Main) {
                        when (resultCode) {
                            0 -> { // online-data-ful
                                // If onSuccess throws, as apiCall does for an empty list, the
                                // exception leaves this withContext and reaches the catch below,
                                // which reports its message through onFailed(-1, ...).
                                handler.onSuccess?.invoke(
                                    when (ApiResponse::class) {
                                        String::class -> {
                                            resultString as ApiResponse<MutableList<CodeBS>>
                                        }

                                        JSONObject::class -> {
                                            jsonResult as ApiResponse<MutableList<CodeBS>>
                                        }

                                        JsonResponse::class -> {
                                            JsonResponse(
                                                jsonResult.optJSONArray("data") ?: JSONArray()
                                            ).also {
                                                it.type = resultCode
                                                it.code = resultCode
                                                it.message = jsonResult.optString("message")
                                            } as ApiResponse<MutableList<CodeBS>>
                                        }

                                        else -> ApiExtension.API_EXT_GSON.fromJson(
                                            resultString,
                                            object :
                                                TypeToken<ApiResponse<MutableList<CodeBS>>>() {}.type
                                        ) ?: throw ApiHandlerException(message = "解析数据异常")
                                    }
                                )
                            }

                            1 -> {  // online-data-null
                                handler.onLoadEnd?.invoke(
                                    jsonResult.optString("message") ?: "数据异常",
                                    resultString
                                )
                            }

                            else -> {
                                handler.onFailed?.invoke(
                                    resultCode,
                                    jsonResult.optString("message") ?: "数据异常"
                                )
                            }
                        }
                    }
                } else {
                    // 500段是服务器异常
                    handler.onFailed?.let {
                        withContext(Dispatchers.Main) {
                            // HTTP status 500 to 599 gives a fixed server-error text, e.g. 503
                            // gives "服务器异常: 503"; other failures such as 404 use the error body
                            // text, or "网络异常：404" when there is no body.
                            val msg = if (code in 500..599) {
                                "服务器异常: $code"
                            } else {
                                response.errorBody()?.string() ?: "网络异常：${response.code()}"
                            }
                            it(-1, msg)
                        }
                    }
                }
            } catch (e: Throwable) {
                // Catches every Throwable from building, sending, parsing or the callbacks, logs
                // its class and message, and reports it with code -1.
                LogHelper.error("Api request throwable: [${e.javaClass.simpleName}]${e.message}")
                handler.onFailed?.let {
                    withContext(Dispatchers.Main) {
                        it(-1, e.message ?: "未知错误")
                    }
                }
                // When the handler is set to rethrow, the exception leaves the coroutine here and
                // the onFinish step below is not reached.
                if (handler.isThrowException) throw e
            }
            // Runs after success, server-reported failure and caught errors alike, restoring the
            // list and hiding the progress bar.
            handler.onFinish?.let {
                withContext(Dispatchers.Main) { it() }
            }
        }
    }

    /**
     * Same request-and-dispatch sequence as loadTopMainData, but for the children of one entry:
     * GetChildOrg receives both the enterprise key and the entry's codeALLID, and the result
     * replaces the adapter's list while the title stays unchanged.
     */
    private fun loadClassInformation(codeAllId: String) {
        val getChildOrg = ApiServiceAddressForOutdated.GetChildOrg
        val enterpriseKey = pEnterpriseInfo.enterpriseKey
        val apiService = ApiExtension.apiService
        activity.lifecycleScope.launch(Dispatchers.IO) {
            val handler = ApiCallHandler<ApiResponse<MutableList<CodeBS>>>()
            apiCall(handler)
            try {
                handler.onStart?.let {
                    withContext(Dispatchers.Main) { it() }
                }
                val response: Response<String> = if (getChildOrg is ApiRequest) {
                    // Both values go to setValue before the POST/PUT branch below, so build() or
                    // parameters already include the enterprise key and the parent's codeAllId.
                    getChildOrg.setValue(enterpriseKey, codeAllId)
                    when (getChildOrg.requestMethod) {
                        RequestMethod.POST -> {
                            val params: Map<String, Any> =
                                if (getChildOrg.isAssemblyParameters) {
                                    getChildOrg.build()
                                } else {
                                    getChildOrg.parameters
                                }
                            apiService.post(getChildOrg.function, params)
                        }

                        RequestMethod.PUT -> {
                            val params: Map<String, Any> =
                                if (getChildOrg.isAssemblyParameters) {
                                    getChildOrg.build()
                                } else {
                                    getChildOrg.parameters
                                }
                            val parts = getChildOrg.buildFile()
                            apiService.put(getChildOrg.function, params, parts)
                        }

                        else -> throw ApiBuilderException("Unknown Request Method...")
                    }
                } else if (getChildOrg is ApiRequestForOutdated) {
                    // On this path setValue and build() are chained, so the built parameters carry
                    // the same two values passed on the ApiRequest path.
                    ApiExtension.apiServiceForOutdated.outdated(
                        getChildOrg.function,
                        getChildOrg.setValue(enterpriseKey, codeAllId).build()
                    )
                } else {
                    throw ApiBuilderException("Unknown Request Body...")
                }

                val code = response.code()
                if (response.isSuccessful) {
                    val resultString = response.body()
                        ?: throw ApiHandlerException(message = "数据异常")
                    val jsonResult = JSONObject(resultString)
                    // Same rule as the top-level load: "code" wins over "type", and a value that
                    // cannot be parsed to Int ends in onFailed(-1, ...).
                    val resultCode = if (jsonResult.has("code")) {
                        jsonResult.optString("code").toInt()
                    } else if (jsonResult.has("type")) {
                        jsonResult.optString("type").toInt()
                    } else {
                        throw ApiHandlerException(message = "数据异常")
                    }

                    withContext(Dispatchers.Main) {
                        when (resultCode) {
                            0 -> { // online-data-ful
                                // An empty child list makes apiCall's onSuccess throw, so the
                                // previous level stays in the adapter and the error reaches
                                // onFailed through the catch block.
                                handler.onSuccess?.invoke(
                                    when (ApiResponse::class) {
                                        String::class -> {
                                            resultString as ApiResponse<MutableList<CodeBS>>
                                        }

                                        JSONObject::class -> {
                                            jsonResult as ApiResponse<MutableList<CodeBS>>
                                        }

                                        JsonResponse::class -> {
                                            JsonResponse(
                                                jsonResult.optJSONArray("data") ?: JSONArray()
                                            ).also {
                                                it.type = resultCode
                                                it.code = resultCode
                                                it.message = jsonResult.optString("message")
                                            } as ApiResponse<MutableList<CodeBS>>
                                        }

                                        else -> ApiExtension.API_EXT_GSON.fromJson(
                                            resultString,
                                            object :
                                                TypeToken<ApiResponse<MutableList<CodeBS>>>() {}.type
                                        ) ?: throw ApiHandlerException(message = "解析数据异常")
                                    }
                                )
                            }

                            1 -> {  // online-data-null
                                handler.onLoadEnd?.invoke(
                                    jsonResult.optString("message") ?: "数据异常",
                                    resultString
                                )
                            }

                            else -> {
                                handler.onFailed?.invoke(
                                    resultCode,
                                    jsonResult.optString("message") ?: "数据异常"
                                )
                            }
                        }
                    }
                } else {
                    // 500段是服务器异常
                    handler.onFailed?.let {
                        withContext(Dispatchers.Main) {
                            // Same status split as the top-level load: 500 to 599 gives the
                            // server-error text, anything else the error body or the status code.
                            val msg = if (code in 500..599) {
                                "服务器异常: $code"
                            } else {
                                response.errorBody()?.string() ?: "网络异常：${response.code()}"
                            }
                            it(-1, msg)
                        }
                    }
                }
            } catch (e: Throwable) {
                LogHelper.error("Api request throwable: [${e.javaClass.simpleName}]${e.message}")
                handler.onFailed?.let {
                    withContext(Dispatchers.Main) {
                        it(-1, e.message ?: "未知错误")
                    }
                }
                if (handler.isThrowException) throw e
            }
            // Always reached unless the catch block rethrows, so the progress bar is hidden after
            // every drill-down request.
            handler.onFinish?.let {
                withContext(Dispatchers.Main) { it() }
            }
        }
    }
}
