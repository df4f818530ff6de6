/*
 * Shows a popup listing the students bound to one class and lets the user pick one of them. A
 * caller sets the enterprise and class through showFor. The first time the popup shows, one
 * network request loads the class roster. The response is turned into BindStudent items and kept
 * in allStudents. Typing in the search box copies exact name matches into filteredStudents, which
 * backs a three-column grid. Tapping a student passes it to the caller's callback and closes the
 * popup.
 */
package com.lorrovex.hyxs.ui.popup

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.github.houbb.pinyin.constant.enums.PinyinStyleEnum
import com.github.houbb.pinyin.util.PinyinHelper
import com.google.gson.reflect.TypeToken
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.api.ApiException2
import com.lorrovex.hyxs.api.ApiRequest
import com.lorrovex.hyxs.api.ApiRequestCatalog
import com.lorrovex.hyxs.api.ApiRequestForOutdated
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.api.ApiServices
import com.lorrovex.hyxs.api.BaseApiRequest
import com.lorrovex.hyxs.api.DataListForNameData
import com.lorrovex.hyxs.api.RequestCallbacks
import com.lorrovex.hyxs.api.ParamLengthException
import com.lorrovex.hyxs.api.RequestMethod
import com.lorrovex.hyxs.databean.BindEnterpriseInfo
import com.lorrovex.hyxs.databean.BindStudent
import com.lorrovex.hyxs.databean.CodeBS
import com.lorrovex.hyxs.databean.Field
import com.lorrovex.hyxs.helper.AppHelper
import com.lorrovex.hyxs.helper.AppLog
import com.lorrovex.hyxs.helper.GlideHelper
import com.lorrovex.hyxs.helper.ToastHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import razerdp.basepopup.BasePopupWindow

/**
 * The popup listens to its own show event, so that showing it is what starts the roster request.
 */
class StudentSelectPopup(private val activity: AppCompatActivity) : BasePopupWindow(activity), BasePopupWindow.OnPopupWindowShowListener {
    private lateinit var tvText: TextView
    private lateinit var tvTitle: TextView
    private lateinit var pbMain: ProgressBar
    private lateinit var rvMain: RecyclerView
    private lateinit var etSearch: EditText
    private lateinit var adapter: StudentAdapter

    /**
     * Both class fields are lateinit and are set only in showFor. queryBindStudent reads them, so
     * the popup must be opened through showFor.
     */
    private lateinit var pEnterpriseInfo: BindEnterpriseInfo
    private lateinit var pClassInfo: CodeBS
    private var onSelected: ((BindStudent) -> Unit)? = null
    /**
     * Guards the roster request so it runs once per popup instance. Dismissing and showing the
     * popup again keeps the loaded list and does not query again.
     */
    @Volatile
    private var started = false

    /**
     * The whole list is replaced when a response arrives. It is only read by filterStudents and is
     * never changed in place.
     */
    private var allStudents: List<BindStudent> = mutableListOf()
    /**
     * Holds the current search matches. This same list is handed to the adapter, and it is cleared
     * and refilled on every search.
     */
    private val filteredStudents: MutableList<BindStudent> = mutableListOf()

    init {
        setContentView(createPopupById(R.layout.dialogue_popup_student))
        setKeyboardAdaptive(true)
        setOnPopupWindowShowListener(this)
    }

    override fun onShowing() {
        if (!started) {
            started = true
            queryBindStudent()
        }
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        tvText = findViewById(R.id.student_select_popup_tip)
        tvTitle = findViewById(R.id.student_select_popup_title)
        pbMain = findViewById(R.id.student_select_popup_progress_bar)
        etSearch = findViewById(R.id.et_search)
        // Item clicks go to onItemClick, which reads from the adapter's data. That data is the
        // filtered list, so the position maps onto filteredStudents.
        adapter = StudentAdapter().also { it.setOnItemClickListener(::onItemClick) }

        rvMain = findViewById(R.id.rv_students)
        rvMain.layoutManager = GridLayoutManager(context, 3)
        rvMain.adapter = adapter

        // 设置搜索输入监听器
        etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                onSearchChanged(s?.toString())
            }
        })
    }

    /**
     * Gives the tapped student to the callback set in showFor, if one was set, and then dismisses
     * the popup.
     */
    private fun onItemClick(baseAdapter: BaseQuickAdapter<*, *>, itemView: View, position: Int) {
        onSelected?.invoke(adapter.data[position])
        dismiss()
    }

    /**
     * Runs on the main thread when the server's result code is 0. A non-empty roster replaces
     * allStudents and applies the current search text again. An empty roster is reported through
     * onSuccess, which shows its message as an info toast.
     */
    private fun handleStudentResponse(
        callbacks: RequestCallbacks<ApiResponse<MutableList<DataListForNameData<Field>>>>,
        res: ApiResponse<MutableList<DataListForNameData<Field>>>,
    ) {
        if (res.data.isNotEmpty()) {
            allStudents = convertToStudent(res.data).toList()
            // A blank search box becomes null here, so no filtering runs. The list stays empty
            // until the user types a name.
            val text = etSearch.text.toString().takeIf { it.isNotBlank() }
            onSearchChanged(text)
        } else {
            callbacks.onSuccess?.invoke("当前班级暂未找到学生信息", "")
        }
    }

    /**
     * Only the message is shown; the second argument is ignored.
     */
    private fun showToast(it: String, text: String) {
        ToastHelper.showInfo(it)
    }

    /**
     * A code of 404 with "not found" would be shown as "404 , not found".
     */
    private fun showError(code: Int, error: String) {
        ToastHelper.showError("$code , $error")
    }

    /**
     * A null text does nothing. Any non-null text, even a blank one, reaches filterStudents.
     */
    private fun onSearchChanged(text: String?) = text?.let { filterStudents(it) }

    /**
     * Each record is a list of name/value fields. A student is produced only when both the "关键字A"
     * and "姓名" fields exist. Records missing either field are skipped, while blank values are
     * still accepted. The name's first-letter pinyin is stored alongside the name and key.
     */
    private fun convertToStudent(data: List<DataListForNameData<Field>>): Sequence<BindStudent> = sequence {
        data.forEach {
            var key: String? = null
            var name: String? = null
            // stop scanning the fields once both a key and a non-blank name are known
            for (field in it.data) {
                when (field.fieldName) {
                    "关键字A" -> {
                        key = field.fieldValue
                        // Example: the fields [姓名="Li", 关键字A="k1", X] break at 关键字A, because the
                        // name is already non-blank, so X is never read. If a field repeats before
                        // the break, its later value replaces the earlier one.
                        if (name?.isNotBlank() == true) break
                    }
                    "姓名" -> {
                        name = field.fieldValue
                        if (key?.isNotBlank() == true) break
                    }
                }
            }
            if (key != null && name != null) {
                this@sequence.yield(BindStudent(key, name, PinyinHelper.toPinyin(name, PinyinStyleEnum.FIRST_LETTER, "")))
            }
        }
    }

    /**
     * Matching is an exact, case-sensitive comparison of the full name with the trimmed query. For
     * example, " Li " matches "Li" but not "Lin". A blank query shows a prompt and leaves the grid
     * empty.
     */
    @Synchronized
    private fun filterStudents(query: String) {
        filteredStudents.clear()
        if (query.isBlank()) {
            tvText.text = "请输入学生姓名进行查询"
            tvText.visibility = View.VISIBLE
        } else {
            allStudents.forEach { student ->
                if (student.name == query.trim()) {
                    filteredStudents.add(student)
                }
            }
            if (filteredStudents.isEmpty()) {
                tvText.text = "当前班级暂未查询到该学生..."
                tvText.visibility = View.VISIBLE
            } else {
                tvText.visibility = View.GONE
            }
        }
        // Called after every path, including the blank one, so the grid always reflects the list
        // that was just rebuilt.
        adapter.setNewInstance(filteredStudents)
        adapter.notifyDataSetChanged()
    }

    /**
     * The class name is set as the title first. Then the request runs on the activity's lifecycle
     * scope, on the IO dispatcher. Every callback is switched back to the main thread because they
     * all touch views.
     */
    private fun queryBindStudent() {
        tvTitle.text = pClassInfo.codeAllName
        val scope = activity.lifecycleScope
        val request: BaseApiRequest = ApiRequestCatalog.getNewGetBindDataRequest()
        // The values are passed to the request in this order: enterprise key first, then class ID.
        val values = arrayOf(pEnterpriseInfo.enterpriseKey, pClassInfo.codeALLID)
        // The routing is set up here and then applied to a fresh RequestCallbacks inside the
        // coroutine. onParams receives the parsed roster, onSuccess shows a toast, and onError
        // shows an error toast.
        val config: RequestCallbacks<ApiResponse<MutableList<DataListForNameData<Field>>>>.() -> Unit = {
            onParams { handleStudentResponse(this, it) }
            onSuccess { message, text -> showToast(message, text) }
            onError { code, error -> showError(code, error) }
            onFinally {
                // Runs after both success and error. The tip text stays visible whenever nothing
                // matches the search, including the case where the search box is still empty.
                pbMain.visibility = View.GONE
                if (filteredStudents.isEmpty()) {
                    tvText.visibility = View.VISIBLE
                }
            }
        }
        val service = ApiServices.restfulService
        scope.launch(Dispatchers.IO) {
            val callbacks = RequestCallbacks<ApiResponse<MutableList<DataListForNameData<Field>>>>()
            config(callbacks)
            try {
                // The config never sets onStart, so this step only runs if RequestCallbacks
                // provides one by default.
                callbacks.onStart?.let { withContext(Dispatchers.Main) { it() } }
                // The response comes back as a raw string. The HTTP verb is chosen by the request
                // type and its method. The POST and PUT bodies use the assembled parameters when
                // isAssemblyParameters is set.
                val response = when (request) {
                    is ApiRequest -> {
                        request.setValue(*values)
                        when (request.requestMethod) {
                            RequestMethod.GET -> service.getByQuery(request.function, request.parameters)
                            RequestMethod.POST -> service.post(
                                request.function,
                                if (request.isAssemblyParameters) request.build<Any>() else request.parameters
                            )
                            RequestMethod.PUT -> service.put(
                                request.function,
                                if (request.isAssemblyParameters) request.build<Any>() else request.parameters,
                                request.buildFile()
                            )
                            else -> throw ParamLengthException("Unknown Request Method...")
                        }
                    }
                    is ApiRequestForOutdated -> ApiServices.apiService.postFormStreaming(
                        request.function,
                        request.setValue(*values).build() as Map<String, Any>
                    )
                    else -> throw ParamLengthException("Unknown Request Body...")
                }
                val code = response.code()
                if (response.isSuccessful) {
                    val body = response.body() ?: throw ApiException2(message = "数据异常")
                    // A body that is not valid JSON, or a code value that is not an integer,
                    // throws here. The catch below then reports it through onError.
                    val json = JSONObject(body)
                    // the server reports its result code either as "code" or as "type"
                    val resultCode = if (json.has("code")) {
                        json.optString("code").toInt()
                    } else {
                        if (!json.has("type")) {
                            throw ApiException2(message = "数据异常")
                        }
                        json.optString("type").toInt()
                    }
                    withContext(Dispatchers.Main) {
                        // A result code of 0 parses the body into the typed roster. A code of 1
                        // shows the server's message, 12 logs the user out, and any other code
                        // goes to onError along with the server's message.
                        when (resultCode) {
                            0 -> callbacks.onParams?.invoke(
                                ApiServices.gson.fromJson<ApiResponse<MutableList<DataListForNameData<Field>>>>(
                                    body,
                                    object : TypeToken<ApiResponse<MutableList<DataListForNameData<Field>>>>() {}.type
                                ) ?: throw ApiException2(-1, "解析数据异常")
                            )
                            1 -> callbacks.onSuccess?.invoke(json.optString("message") ?: "数据异常", body)
                            12 -> AppHelper.logout(true)
                            else -> callbacks.onError?.invoke(resultCode, json.optString("message") ?: "数据异常")
                        }
                    }
                } else {
                    // For a non-2xx status, codes 500 to 599 get a fixed server message. Other
                    // codes show the error body, or a network message when there is no error body.
                    // The reported code is always -1.
                    callbacks.onError?.let { onError ->
                        withContext(Dispatchers.Main) {
                            onError(
                                -1,
                                if (code in 500 until 600) "服务器异常: $code"
                                else response.errorBody()?.string() ?: "网络异常：${response.code()}"
                            )
                        }
                    }
                }
            } catch (e: Throwable) {
                AppLog.e("Api request throwable: [" + e.javaClass.simpleName + "]" + e.message)
                // Every failure, including the "数据异常" and "解析数据异常" exceptions thrown above, is
                // logged and reported as -1 with its message.
                callbacks.onError?.let { onError ->
                    withContext(Dispatchers.Main) {
                        onError(-1, e.message ?: "未知错误")
                    }
                }
                // For silent requests the exception is rethrown after being reported, so onFinally
                // is skipped and the progress bar stays visible.
                if (callbacks.isSilent) {
                    throw e
                }
            }
            callbacks.onFinally?.let { withContext(Dispatchers.Main) { it() } }
        }
    }

    /**
     * Sets the class context and the callback before showPopupWindow. Showing the popup triggers
     * onShowing, which needs these fields for the first request. Returns the popup so calls can be
     * chained.
     */
    fun showFor(enterpriseInfo: BindEnterpriseInfo, org: CodeBS, call: (BindStudent) -> Unit): StudentSelectPopup {
        this.pEnterpriseInfo = enterpriseInfo
        this.pClassInfo = org
        onSelected = call
        showPopupWindow()
        return this
    }

    /**
     * Each grid cell shows the student's name and a circular image loaded with the student's key
     * as its source.
     */
    private class StudentAdapter : BaseQuickAdapter<BindStudent, BaseViewHolder>(R.layout.item_bind_class_student) {
        override fun convert(holder: BaseViewHolder, item: BindStudent) {
            convertStudent(holder, item)
        }

        protected fun convertStudent(holder: BaseViewHolder, item: BindStudent) {
            holder.setText(R.id.tv_name, item.name)
            GlideHelper.loadImage(item.key, holder.getView(R.id.imageview), true, GlideHelper.TransformType.CIRCLE, 0)
        }
    }
}
