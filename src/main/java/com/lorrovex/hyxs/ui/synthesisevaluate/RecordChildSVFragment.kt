/*
 * Loads one child directory of a student's record from the server, builds dynamic form fields for
 * it and shows them in a list. Each list item is either a single record, shown read-only with an
 * edit button, or a preview of many rows with an add button. The arguments are copied into
 * `svType`, `code` and `childCode` in `checkLoginState`, and every request reads `code` and
 * `childCode`, so that step must run before any load. Popup callbacks lead to `updateData` or
 * `deleteTopRecord`, which send the change and then reload quietly. `combineSubmit` turns edited
 * fields into a nested map and attaches new local files to the same request.
 */
package com.lorrovex.hyxs.ui.synthesisevaluate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.drake.net.request.BodyRequest
import com.drake.net.utils.scopeDialog
import com.drake.net.utils.scopeNetLife
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.api.ApiServiceAddress
import com.lorrovex.hyxs.api.Nil
import com.lorrovex.hyxs.api.throwIfError
import com.lorrovex.hyxs.api.isSuccess
import com.lorrovex.hyxs.api.json
import com.lorrovex.hyxs.api.jsonFormData
import com.lorrovex.hyxs.api.post
import com.lorrovex.hyxs.api.put
import com.lorrovex.hyxs.databean.IdModel
import com.lorrovex.hyxs.databinding.FragmentRecordChildSVBinding
import com.lorrovex.hyxs.ext.removeItemChangeAnimations
import com.lorrovex.hyxs.ui.bases.BaseBindFragment
import com.lorrovex.hyxs.ui.dynamicfield.DynamicField
import com.lorrovex.hyxs.ui.dynamicfield.DynamicFieldChildPopup
import com.lorrovex.hyxs.ui.dynamicfield.initDynamicFieldChildPreviewRv
import com.lorrovex.hyxs.ui.dynamicfield.initDynamicFieldRv
import constants.FieldType
import java.io.File
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RecordChildSVFragment : BaseBindFragment<FragmentRecordChildSVBinding>() {

    companion object {
        private const val ARGS_SV_TYPE = "args_sv_type"
        private const val ARGS_CODE = "args_code"
        private const val ARGS_CHILD_CODE = "args_child_code"

        /**
         * Key in `combineSubmit`'s result under which one nested map per child row is collected.
         */
        private const val TAG_CHILD_TABLE = "ChildTable"

        /**
         * All three values are stored as Parcelables so that `checkLoginState` can read them back
         * from `arguments`.
         */
        fun newInstance(
            svType: SynthesiseValuateType,
            code: SynthesiseValuateType.CodeData,
            childCode: SvRecordDirectory
        ): RecordChildSVFragment {
            return RecordChildSVFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ARGS_SV_TYPE, svType)
                    putParcelable(ARGS_CODE, code)
                    putParcelable(ARGS_CHILD_CODE, childCode)
                }
            }
        }
    }

    /**
     * Assigned only in `checkLoginState`; reading it before that throws
     * `UninitializedPropertyAccessException`.
     */
    private lateinit var svType: SynthesiseValuateType
    lateinit var code: SynthesiseValuateType.CodeData
    lateinit var childCode: SvRecordDirectory

    /**
     * Arguments are checked here so that a missing value fails with an error toast before the base
     * login check runs; the fields are set only when all three are present.
     */
    override fun checkLoginState(): Boolean {
        val sv = arguments?.getParcelable<SynthesiseValuateType>(ARGS_SV_TYPE)
        val code = arguments?.getParcelable<SynthesiseValuateType.CodeData>(ARGS_CODE)
        val childCode = arguments?.getParcelable<SvRecordDirectory>(ARGS_CHILD_CODE)
        if (sv == null || code == null || childCode == null) {
            toastError("数据异常")
            return false
        }
        svType = sv
        this.code = code
        this.childCode = childCode
        return super.checkLoginState()
    }

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentRecordChildSVBinding {
        return FragmentRecordChildSVBinding.inflate(inflater, container, false)
    }

    override fun initViews() {
        viewBinding.rvMain.apply {
            removeItemChangeAnimations()
            // Only one item type is registered; each row is an `SVRecord.CodeData` whose
            // `itemTable` was filled by `bindField`.
            linear().setup {
                addType<SVRecord.CodeData>(R.layout.item_record_s_v)
                onBind {
                    val item = getModel<SVRecord.CodeData>()
                    val vNoData = findView<View>(R.id.v_no_data)
                    val rvRecord = findView<RecyclerView>(R.id.rv_record)
                    val tvAdd = findView<TextView>(R.id.tv_add)
                    if (item.isUnique) { // 是单条数据
                        vNoData.visibility = View.GONE
                        rvRecord.visibility = View.VISIBLE
                        tvAdd.text = "编 辑"
                        // Takes the first value of the first `valueList`; when either list is
                        // empty, `data` is null and every field is bound with null.
                        val data = item.valueList.firstOrNull()?.valueList?.getOrNull(0)
                        item.itemTable.forEach {
                            it.bindFieldValue(data)
                        }
                        // `enable = false` makes this a read-only preview; the models are replaced
                        // on every bind, so recycled holders show the current item.
                        rvRecord.initDynamicFieldRv<SVFieldTable.Field>(this@RecordChildSVFragment, enable = false).models = item.itemTable
                    } else {
                        tvAdd.text = "添 加"
                        // With no preview rows, the nested list's models and adapter are cleared,
                        // so a recycled holder does not keep the previous item's rows.
                        if (item.itemChildPreviewData.isEmpty()) {
                            vNoData.visibility = View.VISIBLE
                            rvRecord.visibility = View.GONE
                            // 清空数据，忽略可能抛出的异常
                            runCatching { rvRecord.models = null }
                            rvRecord.adapter = null
                        } else {
                            vNoData.visibility = View.GONE
                            rvRecord.visibility = View.VISIBLE
                            // Tapping a preview row opens a popup for that row's fields. Deleting
                            // sends the tag value from the first field that carries `JHXKEYA`;
                            // saving submits that row's field list.
                            item.initDynamicFieldChildPreviewRv(rvRecord) { _, dataList ->
                                DynamicFieldChildPopup(
                                    this@RecordChildSVFragment, item.codeAllName, dataList, 0
                                ).show(false, onRemoveCallback = {
                                    val id = dataList.firstOrNull { it.tag["JHXKEYA"] != null }
                                    deleteTopRecord(item.codeMemo, id?.tag?.get("JHXKEYA"))
                                }, onModifyCallback = {
                                    @Suppress("UNCHECKED_CAST")
                                    updateData(dataList as List<DynamicField<SVFieldTable.Field>>)
                                })
                            }
                        }
                    }
                }
                // Fields are rebound before the popup opens. A unique record starts from its
                // stored value; other records start from null, so the popup begins as a blank new
                // entry.
                onClick(R.id.tv_add) {
                    val item = getModel<SVRecord.CodeData>()
                    item.itemTable.forEach {
                        val data = if (item.isUnique) {
                            item.valueList.firstOrNull()?.valueList?.getOrNull(0)
                        } else {
                            null
                        }
                        it.bindFieldValue(data)
                    }
                    // `item.itemTable` itself is passed in, so edits made in the popup land in the
                    // same objects that `updateData` then submits.
                    DynamicFieldChildPopup(
                        this@RecordChildSVFragment,
                        item.codeAllName,
                        item.itemTable,
                        0,
                        true
                    ).show(true, item.isUnique, onModifyCallback = {
                        updateData(item.itemTable)
                    })
                }
            }
        }
    }

    /**
     * 删除记录
     */
    fun deleteTopRecord(tableId: String, id: Any?) {
        // Only a String id is accepted; a tag of any other type is rejected just like null.
        if (id == null || id !is String) {
            toastError("记录数据异常")
            return
        }
        scopeDialog {
            val response = post<ApiResponse<Nil>>(ApiServiceAddress.DynamicComprehensive.DELETE_RECORD_DETAIL_DATA) {
                // The record is identified by the record code, the student key, the table id taken
                // from `codeMemo`, and the row id.
                json(it, code.codeCustom, student.relKey, tableId, id)
            }.await()

            // throwIfError aborts the scope on a failed response, so the success toast and reload
            // only run after a successful delete.
            response.throwIfError()
            showSuccessToast(response.message)
            // Reloads with `false`, so the current list stays on screen instead of switching to
            // the loading view.
            loadData(false)
        }
    }

    /**
     * 数据更新
     */
    fun updateData(dataList: List<DynamicField<SVFieldTable.Field>>) {
        scopeDialog {
            val response = put<ApiResponse<Nil>>(ApiServiceAddress.DynamicComprehensive.MODIFY_RECORD) {
                // The request builder is passed in so that `combineSubmit` can add file parts to
                // this same request while it builds the map.
                val map = combineSubmit(this, dataList)
                jsonFormData(it, code.codeCustom, student.relKey, student.teaKey, map)
            }.await()

            // throwIfError aborts the scope on a failed response, so the success toast and reload
            // only run after a successful save.
            response.throwIfError()
            showSuccessToast(response.message)
            loadData(false)
        }
    }

    /**
     * 组装数据
     *
     * @param request BodyRequest
     * @param dataList List<DynamicField<SVFieldTable.Field>>
     * @return Map<String, Any>
     */
    fun combineSubmit(request: BodyRequest, dataList: List<DynamicField<SVFieldTable.Field>>): Map<String, Any?> {
        // An empty list gives an empty map. So does a list in which no field model has a
        // `tableId`, because all filling happens inside that branch.
        if (dataList.isEmpty()) return emptyMap()
        val map = mutableMapOf<String, Any?>()

        // The table id comes from the first field whose model has one; all fields of a row are
        // sent under that single `TableId`.
        val tableId = dataList.firstOrNull { it.model?.tableId != null }?.model?.tableId
        if (tableId != null) {
            map["TableId"] = tableId
            dataList.firstOrNull { it.tag["JHXKEYA"] != null }?.let {
                map["JHXKEYA"] = it.tag["JHXKEYA"].toString()
            }

            // Created whenever a table id is found, so the key is present even when there are no
            // `IChild` fields.
            map[TAG_CHILD_TABLE] = mutableListOf<Any>()
            dataList.forEach {
                // Example: a value of "x, ,y", where x is a server file and y a local path, gives
                // `[IdModel(x), IdModel(u)]` and adds a file part named u, where u is a fresh
                // UUID.
                if (it is DynamicField.IFile || it is DynamicField.IImage) { // 图片和附件
                    map.put(
                        it.key,
                        it.value.split(",").filter { path -> path.isNotBlank() }.map { path ->
                            if (DynamicField.FileModel(path).isServerFile) {
                                IdModel(path)
                            } else {
                                val id = UUID.randomUUID().toString()
                                request.param(id, File(path))
                                IdModel(id)
                            }
                        }
                    )
                } else if (it is DynamicField.IBool) { // 布尔
                    map.put(it.key, it.checked)
                } else if (it is DynamicField.IInt) { // 整型
                    // A value that does not parse is left out entirely: "12" is sent as 12L, while
                    // "" or "1.5" adds no key at all.
                    val value = it.value.toLongOrNull() ?: return@forEach
                    map[it.key] = value
                } else if (it is DynamicField.IFloat) { // 浮点
                    // Parsed as Float, for example "1.5" becomes 1.5f; an unparsable value is
                    // skipped in the same way as for integers.
                    val value = it.value.toFloatOrNull() ?: return@forEach
                    map[it.key] = value
                } else if (it is DynamicField.IChild) {
                    // Recurses once per child row, so each row becomes its own map with its own
                    // `TableId`. File parts from nested rows go to the same request.
                    it.childTableList.forEach { childList ->
                        (map[TAG_CHILD_TABLE] as MutableList<Any>).add(combineSubmit(request, childList))
                    }
                } else {
                    // Any other field type is sent as its raw string value.
                    map[it.key] = it.value
                }
            }
        }

        return map
    }

    override fun isLazyLoad(): Boolean = false
    override fun loadData() {
        super.loadData()
        // The first load shows the loading view; reloads after a save or delete pass `false`.
        loadData(true)
    }

    private fun loadData(isShowLoading: Boolean) {
        // The request is bound to the fragment's lifecycle, so it is cancelled when the view goes
        // away.
        scopeNetLife {
            if (isShowLoading) showLoadingView()

            val response = post<ApiResponse<SVRecord>>(ApiServiceAddress.DynamicComprehensive.GET_RECORD_DETAIL_DATA) {
                // The directory to load is chosen by `childCode.prtCode`, together with the record
                // code and the student's keys.
                json(it, code.codeCustom, student.relKey, student.teaKey, childCode.prtCode)
            }.await()

            if (response.isSuccess) {
                showEmptyView()
            } else {
                val record = response.data
                // `bindField` switches to the IO dispatcher itself, so calling it here does not
                // block the main thread.
                val list = bindField(record.codeData, record.fieldTable)
                viewBinding.rvMain.models = list
                hideStateViews()
            }
        }.finally {
            // `finally` receives a non-null throwable only when the scope failed; the error view's
            // retry reloads with the loading view.
            if (it != null) {
                showErrorView { loadData(true) }
            }
        }
    }

    /**
     * 构建页面字段
     *
     * @param codeData List<SVRecord.CodeData>?
     * @param fieldTable List<SVFieldTable>
     * @return List<SVRecord.CodeData>
     */
    suspend fun bindField(
        codeData: List<SVRecord.CodeData>?,
        fieldTable: List<SVFieldTable>
    ): List<SVRecord.CodeData> {
        // A null list from the server becomes an empty list, so the adapter gets no rows.
        if (codeData == null) return emptyList()
        // Items are changed in place on the IO dispatcher, and the same list instance is returned
        // once this block ends.
        withContext(Dispatchers.IO) {
            codeData.forEach {
                // Entries are matched by `tableId == codeMemo`. An entry with no match keeps its
                // earlier `itemTable` but is still returned.
                val table = fieldTable.firstOrNull { f -> f.tableId == it.codeMemo }
                    ?: return@forEach
                it.itemFieldTable = table

                val tables = mutableListOf<DynamicField<SVFieldTable.Field>>()
                // Top-level fields come first, followed by one `Child` field for each child table.
                tables.addAll(buildTableField(table.table, it))
                tables.addAll(buildChildTable(table.childTable, it))
                it.itemTable = tables
            }
        }
        return codeData
    }

    /**
     * 构建默认表格字段
     *
     * @param fields List<SVFieldTable.Field>
     * @return List<DynamicField<SVFieldTable.Field>>
     */
    fun buildTableField(
        fields: List<SVFieldTable.Field>, code: SVRecord.CodeData
    ): List<DynamicField<SVFieldTable.Field>> {
        // 只保留有权限且未固定或需取值的字段
        return fields.filter { it.permission && (it.isFixed.isBlank() || it.isValue) }
            .map {
                // A field marked `isValue` always becomes `Data` with the record's `codeALLID`,
                // whatever its field type.
                if (it.isValue) {
                    SSFormDynamicField.Data(it, code.codeALLID)
                } else {
                    // Field types not listed here fall through to `None`; a TEXT field with a
                    // non-empty `codeDataValue` becomes `Sheet` instead of `Text`.
                    when (FieldType.fromValue(it.fieldType)) {
                        FieldType.TEXT -> if (it.codeDataValue.isEmpty()) { // 文本
                            SSFormDynamicField.Text(it)
                        } else { // 表
                            SSFormDynamicField.Sheet(it)
                        }
                        FieldType.MEMO -> SSFormDynamicField.Memo(it) // 备注
                        FieldType.INT -> SSFormDynamicField.Int(it) // 整型
                        FieldType.FLOAT -> SSFormDynamicField.Float(it) // 浮点
                        FieldType.BOOL -> SSFormDynamicField.Bool(it) // 布尔
                        FieldType.DATE -> SSFormDynamicField.Date(it) // 日期
                        FieldType.TIME -> SSFormDynamicField.Time(it) // 时间
                        FieldType.DATETIME, FieldType.DATETIME_S -> SSFormDynamicField.DateTime(it) // 日期时间
                        FieldType.FILE -> SSFormDynamicField.File(it) // 附件
                        FieldType.IMAGE -> SSFormDynamicField.Image(it) // 图片
                        else -> SSFormDynamicField.None(it)
                    }
                }
            }
    }

    /**
     * 构建子表格字段
     *
     * @param tables List<SVFieldTable>
     * @return List<DynamicField<SVFieldTable.Field>>
     */
    fun buildChildTable(
        tables: List<SVFieldTable>, code: SVRecord.CodeData
    ): List<DynamicField<SVFieldTable.Field>> {
        // Each child table becomes one `Child` field that wraps its own fields and, recursively,
        // its nested child tables, so the nesting mirrors `childTable`. The same `code` is passed
        // down, so all `Data` fields share the parent's `codeALLID`.
        val dynamicFields = mutableListOf<DynamicField<SVFieldTable.Field>>()
        tables.forEach {
            val fields = mutableListOf<DynamicField<SVFieldTable.Field>>()
            fields.addAll(buildTableField(it.table, code))
            fields.addAll(buildChildTable(it.childTable, code))
            dynamicFields.add(
                SSFormDynamicField.Child(
                    fields,
                    it.tableId,
                    it.tableName,
                    it.unique
                )
            )
        }
        return dynamicFields
    }
}
