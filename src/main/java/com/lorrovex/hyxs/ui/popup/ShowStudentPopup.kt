/*
 * A popup for picking one student of a given enterprise and class by searching for an exact name.
 * show() stores the enterprise, the class and a selection callback, then opens the window. The
 * show listener, onShowing, starts a one-time fetch of the class's records, which are turned into
 * students held in mainAllStudents. Each edit of the search box filters that list into
 * showStudents, which backs a three-column grid. Tapping a cell hands that student to the callback
 * and dismisses the popup.
 */
package com.lorrovex.hyxs.ui.popup

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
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
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.api.ApiExtension.apiRequest
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.api.ApiServiceAddressForOutdated
import com.lorrovex.hyxs.api.DataListForNameData
import com.lorrovex.hyxs.databean.BindEnterpriseInfo
import com.lorrovex.hyxs.databean.BindStudent
import com.lorrovex.hyxs.databean.CodeBS
import com.lorrovex.hyxs.databean.Field
import com.lorrovex.hyxs.helper.GlideHelper
import com.lorrovex.hyxs.helper.ToastHelper
import razerdp.basepopup.BasePopupWindow

class ShowStudentPopup(private val activity: AppCompatActivity) : BasePopupWindow(activity),
    BasePopupWindow.OnPopupWindowShowListener {

    private lateinit var adapter: StudentPopupAdapter
    private lateinit var rvMain: RecyclerView

    lateinit var tvText: TextView
    private lateinit var tvTitle: TextView
    lateinit var pbMain: ProgressBar
    lateinit var etSearch: EditText

    /**
     * Set by show and invoked on item click; while still null, a click only dismisses.
     */
    private var call: ((BindStudent) -> Unit)? = null

    private lateinit var pEnterpriseInfo: BindEnterpriseInfo
    private lateinit var pClassInfo: CodeBS

    /**
     * Full result of the last successful load; it is replaced as a whole, never merged.
     */
    var mainAllStudents: List<BindStudent> = mutableListOf()
    /**
     * This same list instance is handed to the adapter, so searching clears and refills it in
     * place.
     */
    var showStudents: MutableList<BindStudent> = mutableListOf()

    /**
     * Cleared by show when the enterprise or class changes, and set by onShowing before the
     * request starts, so showing the popup again during a load does not issue a second request.
     */
    @Volatile
    private var isInitData = false

    init {
        setContentView(createPopupById(R.layout.dialog_student))
        setKeyboardAdaptive(true)
        // Registering this is what makes onShowing run, and onShowing is what triggers the data
        // load.
        setOnPopupWindowShowListener(this)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        tvText = findViewById(R.id.dialog_student_text)
        tvTitle = findViewById(R.id.dialog_student_title)
        pbMain = findViewById(R.id.dialog_student_progress)
        etSearch = findViewById(R.id.dialog_student_ss)

        adapter = StudentPopupAdapter().apply {
            // p is the adapter position, which indexes the adapter's data, that is, showStudents.
            setOnItemClickListener { _, _, p ->
                call?.invoke(data[p])
                dismiss()
            }
        }
        rvMain = findViewById(R.id.dialog_student_rv)
        rvMain.layoutManager = GridLayoutManager(context, 3)
        rvMain.adapter = adapter

        // Only afterTextChanged does work, so the search runs again after every edit, including
        // deletions.
        etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                searchStudent(s?.toString())
            }
        })
    }

    fun show(
        enterpriseInfo: BindEnterpriseInfo,
        org: CodeBS,
        call: (BindStudent) -> Unit
    ): ShowStudentPopup {
        // The check applies only once an earlier show has set the fields. Example: with the same
        // enterprise key but a different codeALLID, the flag resets and onShowing reloads.
        if (::pEnterpriseInfo.isInitialized &&
            (pEnterpriseInfo.enterpriseKey != enterpriseInfo.enterpriseKey ||
                pClassInfo.codeALLID != org.codeALLID)
        ) {
            isInitData = false
        }
        this.pEnterpriseInfo = enterpriseInfo
        this.pClassInfo = org
        this.call = call
        // These fields must be assigned before this call, because showing runs onShowing, which
        // reads them.
        super.showPopupWindow()
        return this
    }


    /**
     * The query is trimmed but the names are not, and they are compared for full equality. A query
     * with spaces around it still matches, but a partial name does not. A blank query empties the
     * grid and shows the prompt text. A null query changes nothing.
     */
    @Synchronized
    fun searchStudent(name: String?) {
        if (name == null) return
        this.showStudents.clear()
        if (name.isBlank()) {
            tvText.text = "请输入学生姓名进行查询"
            tvText.visibility = View.VISIBLE
        } else {
            mainAllStudents.forEach {
                if (it.name == name.trim()) {
                    this.showStudents.add(it)
                }
            }
            if (this.showStudents.isEmpty()) {
                tvText.text = "当前班级暂未查询到该学生..."
            }
            tvText.visibility = if (this.showStudents.isEmpty()) View.VISIBLE else View.GONE
        }
        adapter.setNewInstance(this.showStudents)
        adapter.notifyDataSetChanged()
    }

    private fun loadStudentData() {
        tvTitle.text = pClassInfo.codeAllName

        // The request sends the enterprise key and the class id. The response is a list of
        // records, each holding a list of Field entries.
        activity.lifecycleScope.apiRequest<ApiResponse<MutableList<DataListForNameData<Field>>>>(
            ApiServiceAddressForOutdated.NewGetBindData,
            pEnterpriseInfo.enterpriseKey,
            pClassInfo.codeALLID
        ) {
            onSuccess { r ->
                if (r.data.isNotEmpty()) {
                    // The sequence builder yields one student per usable record, and toMutableList
                    // collects them into the new full list.
                    mainAllStudents = sequence {
                        r.data.forEach {
                            // Each record carries the student key and name as named fields
                            var key: String? = null
                            var name: String? = null
                            // The scan stops early once both values are found, but only if the
                            // first one found is non-blank; otherwise a later field with the same
                            // name overwrites it.
                            for (field in it.data) {
                                if (field.fieldName == "关键字A") {
                                    key = field.fieldValue
                                    if (!name.isNullOrBlank()) {
                                        break
                                    }
                                } else if (field.fieldName == "姓名") {
                                    name = field.fieldValue
                                    if (!key.isNullOrBlank()) {
                                        break
                                    }
                                }
                            }
                            // Records lacking either field are skipped. Blank values are still
                            // accepted, because only null is checked.
                            if (key != null && name != null) {
                                // The name's first letters in pinyin are joined with an empty
                                // separator and stored as the third BindStudent argument.
                                val py = PinyinHelper.toPinyin(
                                    name,
                                    PinyinStyleEnum.FIRST_LETTER,
                                    ""
                                )
                                yield(BindStudent(key, name, py))
                            }
                        }
                    }.toMutableList()
                    // If the user typed before the data arrived, that text is run against the
                    // fresh list.
                    if (etSearch.text.toString().isNotBlank()) {
                        searchStudent(etSearch.text.toString())
                    }
                } else {
                    // An empty result is reported through the onLoadEnd handler registered below,
                    // which shows it as an info toast.
                    onLoadEnd?.invoke("当前班级暂未找到学生信息", "")
                }
            }
            onLoadEnd { msg, _ ->
                ToastHelper.info(msg)
            }
            onFailed { code, message ->
                ToastHelper.error("$code , $message")
            }
            // This runs once the request ends: it hides the progress bar and shows the hint text
            // whenever the grid is empty.
            onFinish {
                pbMain.visibility = View.GONE
                if (showStudents.isEmpty()) {
                    tvText.visibility = View.VISIBLE
                }
            }
        }

    }

    override fun onShowing() {
        // Student data is fetched only once per enterprise and class; a later show with the same
        // enterprise and class keeps the list already loaded.
        if (!isInitData) {
            isInitData = true
            loadStudentData()
        }
    }

    /**
     * Each cell shows the student's name and loads an image into the cell's ImageView by the
     * student's key through GlideHelper, using the CIRCLE load type.
     */
    private class StudentPopupAdapter : BaseQuickAdapter<BindStudent, BaseViewHolder>(R.layout.item_getstudent) {
        override fun convert(holder: BaseViewHolder, item: BindStudent) {
            holder.setText(R.id.item_getstudent_name, item.name)
            GlideHelper.loadUser(
                item.key,
                holder.getView<ImageView>(R.id.item_getstudent_image),
                true,
                GlideHelper.LoadType.CIRCLE,
                0
            )
        }
    }
}
