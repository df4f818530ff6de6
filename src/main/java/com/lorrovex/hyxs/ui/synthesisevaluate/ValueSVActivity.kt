/*
 * Shows one comprehensive-evaluation record as a nested list for a chosen school year and term,
 * and lets the user edit and submit it when allowed. The activity receives its settings as a
 * parcelable ExtraParam in the launching intent. loadData posts the code, student keys, year and
 * term, then buildItemTables attaches field models to every node of the returned tree before it is
 * shown. Binding numbers each row and nests one list per level. submitData flattens the same
 * models back into one map per table row and sends them with a PUT request.
 */
package com.lorrovex.hyxs.ui.synthesisevaluate

import android.content.Intent
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.drake.net.Post
import com.drake.net.Put
import com.drake.net.request.BodyRequest
import com.drake.net.utils.scopeDialog
import com.drake.net.utils.scopeNetLife
import com.hjq.bar.TitleBar
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.api.ApiCoreRequest
import com.lorrovex.hyxs.api.ApiRequest
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.api.DynamicComprehensiveApi
import com.lorrovex.hyxs.api.Nil
import com.lorrovex.hyxs.api.isSuccess
import com.lorrovex.hyxs.api.jsonFormData
import com.lorrovex.hyxs.api.writeJsonBody
import com.lorrovex.hyxs.api.throwIfError
import com.lorrovex.hyxs.ui.bases.BaseBindActivity
import com.lorrovex.hyxs.ui.dialog.StringListDialog
import com.lorrovex.hyxs.databinding.ActivityValueSVBinding
import com.lorrovex.hyxs.ext.removeItemChangeAnimations
import com.lorrovex.hyxs.ui.dynamicfield.initDynamicFieldRv
import constants.FieldType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.parcelize.Parcelize

class ValueSVActivity : BaseBindActivity<ActivityValueSVBinding>() {

    /**
     * Assigned in shouldInit, so every later lifecycle step depends on shouldInit having returned
     * true first. Its year and term are changed in place by the selection dialogs.
     */
    private lateinit var extraParam: ExtraParam

    override fun createViewBinding(): ActivityValueSVBinding {
        return ActivityValueSVBinding.inflate(layoutInflater)
    }

    override fun shouldInit(): Boolean {
        // With no extra, a toast is shown and false is returned to the base class instead of
        // initialising with missing data.
        val extraData = intent?.getParcelableExtra<ExtraParam>(EXTRA_DATA)
        if (extraData == null) {
            showErrorToast("数据异常")
            return false
        }

        extraParam = extraData
        return super.shouldInit()
    }

    override fun initData() {
        super.initData()
        // The data is requested here, once extraParam is set.
        loadData()
    }

    override fun initView() {
        // 标题
        title = extraParam.code.codeAllName

        // 可编辑时才显示提交入口
        if (extraParam.allowEdit) {
            titleBar?.setRightIcon(R.drawable.bar_complete)
            binding.tvSubmit.setOnClickListener { submitData() }
        } else {
            binding.ivDiv.isVisible = false
            binding.tvSubmit.isVisible = false
        }

        // 可编辑且可添加时才显示选择图标
        binding.iHeader.ivYear.isVisible = extraParam.allowEdit && extraParam.isAdded
        // The year and term arrows only appear when both flags are true, although the click
        // listeners below depend only on isAdded.
        binding.iHeader.ivTerm.isVisible = extraParam.allowEdit && extraParam.isAdded

        // 能添加的时候才默认绑定
        if (extraParam.isAdded) {
            binding.iHeader.tvYear.setOnClickListener { onYearClick() }
            binding.iHeader.tvTerm.setOnClickListener { onTermClick() }
        }

        binding.rvMain.apply {
            removeItemChangeAnimations()
            // The top level uses the defaults: level 0 and an empty prefix, so rows are numbered
            // 1, 2, 3 and so on.
            initRecursiveRv { }
        }
        refreshYearTerm()
    }

    override fun onTitleBarRightClick(titleBar: TitleBar) {
        super.onTitleBarRightClick(titleBar)
        submitData()
    }

    /** 递归列表：每一层的编号由父编号加上当前位置组成，如 1，1.1，1.1.1 */
    private fun RecyclerView.initRecursiveRv(
        level: Int = 0,
        parentId: String = "",
        block: BindingAdapter.() -> Unit = {},
    ): BindingAdapter {
        // Each level builds its own linear BindingAdapter, and onBind recurses into the row's
        // child RecyclerView. The depth of the tree therefore follows the data.
        return linear().setup {
            addType<SVValue.CodeData>(R.layout.item_value_synthesise_valuate)
            onBind {
                val model = getModelOrNull<SVValue.CodeData>()
                if (model != null) {
                    // For example, with parentId "1." and modelPosition 1 the id is "1.2", and its
                    // children get the prefix "1.2.".
                    val currentId = "$parentId${modelPosition + 1}"
                    model.itemLevel = level
                    model.itemId = currentId
                    // The child list is rebound on every bind, so a recycled row never keeps the
                    // previous model's children.
                    findView<RecyclerView>(R.id.rv_child).bindItemRecycler(model.codeData, level + 1, "$currentId.")
                    val recyclerView = findView<RecyclerView>(R.id.rv_field)
                    val itemTable = model.itemTable
                    // A recycled row may still hold the previous model's field adapter. When the
                    // row has no fields, that adapter's models are cleared and it is detached
                    // before the view is hidden.
                    recyclerView.isVisible = if (!itemTable.isNullOrEmpty()) {
                        recyclerView.initDynamicFieldRv<SVFieldTable.Field>(this@ValueSVActivity, 0) { }.models = itemTable
                        true
                    } else {
                        (recyclerView.adapter as? BindingAdapter)?.models = null
                        recyclerView.adapter = null
                        false
                    }
                }
            }
            block()
        }
    }

    private suspend fun applySVValue(data: SVValue) {
        val codeData = data.codeData
        val fieldTable = data.fieldTable
        // 汇总数据追加到末尾
        data.summaryData?.let { codeData.addAll(it) }
        // Field models are attached in place, and the same list comes back for display.
        val resultData = buildItemTables(codeData, fieldTable)
        binding.rvMain.models = resultData
    }

    /** 有数据时绑定下一层列表，否则清空并隐藏 */
    private fun RecyclerView.bindItemRecycler(data: List<SVValue.CodeData>?, itemLevel: Int, itemParentId: String) {
        removeItemChangeAnimations()
        isVisible = if (!data.isNullOrEmpty()) {
            initRecursiveRv(itemLevel, itemParentId).models = data
            true
        } else {
            (adapter as? BindingAdapter)?.models = null
            adapter = null
            false
        }
    }

    /** 递归构建 item的数据模型 */
    private suspend fun buildItemTables(data: List<SVValue.CodeData>?, fieldTable: List<SVFieldTable>): List<SVValue.CodeData> {
        if (data == null) {
            return emptyList()
        }

        // The tree walk runs on the IO dispatcher. Nested calls enter withContext again, and every
        // CodeData is mutated in place.
        return withContext(Dispatchers.IO) {
            data.forEach { itemData ->
                val itemField = fieldTable.firstOrNull {
                    // A node is linked to its field table by matching its codeMemo to the table's
                    // tableId. Nodes with no match get no fields, but their children are still
                    // processed.
                    it.tableId == itemData.codeMemo
                }
                if (itemField != null) {
                    itemData.itemFieldTable = itemField
                    itemData.itemTable = itemField.table
                        .filter { it.permission && (it.isFixed.toBoolean() || it.isValue) }
                        .map { field: SVFieldTable.Field ->
                            if (field.isValue) {
                                // Value fields are tied to the node's codeALLID instead of being
                                // chosen by field type.
                                SSFormDynamicField.Data(field, itemData.codeALLID)
                            } else {
                                when (FieldType.fromValue(field.fieldType)) {
                                    // A TEXT field with options in codeDataValue becomes a Sheet
                                    // picker. With no options it stays free text.
                                    FieldType.TEXT -> if (field.codeDataValue.isEmpty()) {
                                        SSFormDynamicField.Text(field)
                                    } else {
                                        SSFormDynamicField.Sheet(field)
                                    }

                                    FieldType.MEMO -> SSFormDynamicField.Memo(field)
                                    FieldType.INT -> SSFormDynamicField.Int(field)
                                    FieldType.FLOAT -> SSFormDynamicField.Float(field)
                                    FieldType.BOOL -> SSFormDynamicField.Bool(field)
                                    FieldType.DATE -> SSFormDynamicField.Date(field)
                                    FieldType.TIME -> SSFormDynamicField.Time(field)
                                    FieldType.DATETIME, FieldType.DATETIME_S -> SSFormDynamicField.DateTime(field)
                                    FieldType.FILE -> SSFormDynamicField.File(field)
                                    FieldType.IMAGE -> SSFormDynamicField.Image(field)
                                    // Signature, child, calculated and unknown types all map to
                                    // the None model.
                                    FieldType.SIGN, FieldType.CHILD, FieldType.TCALC, FieldType.NCALC, FieldType.NONE -> SSFormDynamicField.None(field)
                                }
                            }.apply {
                                // 只有允许编辑时字段才保留可编辑状态
                                bindFieldValue(itemData.valueList.firstOrNull()) {
                                    // When allowEdit is false, every field becomes read-only
                                    // whatever its own editor flag was.
                                    editor = editor && extraParam.allowEdit
                                }
                            }
                        }
                }

                buildItemTables(itemData.codeData, fieldTable)
            }

            return@withContext data
        }
    }

    private fun collectItemTables(): List<Map<String, String>> {
        // This assumes rvMain holds the CodeData list set in applySVValue. Null models give an
        // empty result.
        @Suppress("UNCHECKED_CAST")
        return (binding.rvMain.models as List<SVValue.CodeData>?).flattenItem()
    }

    /**
     * The walk is depth-first, parent before children. A node adds a map only when its field
     * table's first field has a tableId, and that id goes under the key "TableName". Child rows
     * are appended either way.
     */
    private fun List<SVValue.CodeData>?.flattenItem(): List<Map<String, String>> {
        if (this == null) {
            return emptyList()
        }

        val result = mutableListOf<Map<String, String>>()
        this.forEach { item ->
            val map = mutableMapOf<String, String>()
            item.itemFieldTable?.table?.firstOrNull()?.tableId?.let { tableName ->
                map["TableName"] = tableName
                item.itemTable.run {
                    forEach { source ->
                        map[source.key] = source.value
                    }
                }
                result += map
            }
            result += item.codeData.flattenItem()
        }

        return result
    }

    /** 年份回调 */
    private fun onYearClick() {
        // Year and term can only be changed when the record allows adding.
        if (!extraParam.isAdded) {
            return
        }
        StringListDialog(this).configure(
            "请选择学年度",
            extraParam.svType.yearTable.map {
                it.codeAllName
            },
        ) { index, _ ->
            extraParam.year = extraParam.svType.yearTable[index].codeALLID
            refreshYearTerm()
            loadData()
        }.show()
    }

    /** 学期回调 */
    private fun onTermClick() {
        if (!extraParam.isAdded) {
            return
        }
        StringListDialog(this).configure(
            "请选择学期",
            extraParam.svType.termTable.map {
                it.codeAllName
            },
        ) { index, _ ->
            extraParam.term = extraParam.svType.termTable[index].codeALLID
            refreshYearTerm()
            loadData()
        }.show()
    }

    private fun refreshYearTerm() {
        // 学年信息
        binding.iHeader.tvYear.text = extraParam.svType.yearTable.firstOrNull {
            it.codeALLID == extraParam.year
        }?.codeAllName ?: ""

        // 学期
        binding.iHeader.tvTerm.text = extraParam.svType.termTable.firstOrNull {
            it.codeALLID == extraParam.term
        }?.codeAllName ?: ""
    }

    private fun loadData() {
        // The request is tied to the activity lifecycle. A loading view is shown until a branch
        // below replaces it.
        scopeNetLife {
            showLoadingView()
            val request = DynamicComprehensiveApi.getYearTermRequest()
            // One body-writing lambda is shared by both request forms so that the parameters
            // match.
            val params: BodyRequest.(ApiRequest) -> Unit = {
                writeJsonBody(
                    it,
                    extraParam.code.codeCustom,
                    student.relKey,
                    student.teaKey,
                    extraParam.year,
                    extraParam.term,
                )
            }
            // 核心接口需要拼接完整地址
            val response = if (request is ApiCoreRequest) {
                Post<ApiResponse<SVValue>>("https://core.service.example/api/" + request.function) { params(request) }
            } else {
                Post<ApiResponse<SVValue>>(request.function) { params(request) }
            }.await()
            if (response.isSuccess) {
                showEmptyView()
            } else {
                // The old models are cleared before the new tree is prepared off the main thread.
                binding.rvMain.models = null
                applySVValue(response.data)
                hideStateViews()
            }
        }.finally { e ->
            if (e != null) {
                showErrorView {
                    initData()
                }
            }
        }
    }

    /** 提交数据 */
    private fun submitData() {
        // A dialog is shown while the submission runs.
        scopeDialog {
            val request = DynamicComprehensiveApi.createYearTermInsertRequest()
            val params: BodyRequest.(ApiRequest) -> Unit = {
                jsonFormData(
                    it,
                    extraParam.code.codeCustom,
                    student.relKey,
                    student.teaKey,
                    extraParam.year,
                    extraParam.term,
                    collectItemTables(),
                )
            }
            val response = Put<ApiResponse<Nil>>(request.function) { params(request) }.await()
            response.throwIfError()
            // Showing the message and setting RESULT_OK only happen if throwIfError returns
            // normally.
            showMessage(response.message)
            setResult(RESULT_OK)
        }
    }

    /**
     * Passed through the intent as a Parcelable. year and term are vars because the dialogs update
     * them during the session.
     */
    @Keep
    @Parcelize
    data class ExtraParam(
        val svType: SynthesiseValuateType,
        val code: SynthesiseValuateType.CodeData,
        var year: String,
        var term: String,
        val isAdded: Boolean,
        val allowEdit: Boolean = true,
    ) : Parcelable

    companion object {

        private const val EXTRA_DATA = "extra_data"

        /**
         * Puts the parameter under the key read in shouldInit and returns the same intent so calls
         * can be chained.
         */
        fun putExtraParam(intent: Intent, data: ExtraParam): Intent {
            intent.putExtra(EXTRA_DATA, data)
            return intent
        }
    }
}
