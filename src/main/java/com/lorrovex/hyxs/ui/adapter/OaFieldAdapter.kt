/*
 * Renders OaField rows as an editable or read-only form, recomputes formula fields when the fields
 * they read change, and gathers files and required-value checks for submission. setNewInstance
 * records which field ids each formula reads. Each row's OaRequestView reports edits to
 * handleOaChange, which stores the new value, re-evaluates every formula reading that id through a
 * lazily built JEXL engine, and then refreshes the affected rows. The editable flag is read both
 * when rows bind and when the footer binds, and the footer's submit button calls the callSubmit
 * lambda.
 */
package com.lorrovex.hyxs.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.databean.OaField
import com.lorrovex.hyxs.widget.oa.OaChange
import com.lorrovex.hyxs.widget.oa.OaRequestView
import constants.FieldType
import java.io.File
import java.math.BigDecimal
import java.text.DecimalFormat
import org.apache.commons.jexl3.JexlBuilder
import org.apache.commons.jexl3.JexlEngine
import org.apache.commons.jexl3.MapContext
import org.apache.commons.jexl3.introspection.JexlSandbox

class OaFieldAdapter(
    private val callSubmit: () -> Unit = { }
) : BaseQuickAdapter<OaField, BaseViewHolder>(
    R.layout.adapter_oa_field
) {
    // Maps each formula field id to the ids its formula reads; setNewInstance fills it and every
    // value change scans it.
    private val calcDependencies = mutableMapOf<String, List<String>>()
    // Created on first use, so a form whose formulas are never recomputed never builds an engine.
    private val jexlEngineLazy = lazy { createJexlEngine() }

    // Patterns used by TCALC to turn date, time or date-time strings into milliseconds.
    private val dateFormat = "yyyy-MM-dd"
    private val timeFormat = "HH:mm:ss"
    private val dateTimeFormat = "yyyy-MM-dd HH:mm:ss"
    // Formats the TCALC day count with exactly two decimals, e.g. 1.5 becomes 1.50.
    private val amountFormat = DecimalFormat("0.00")

    // Read at bind time by the rows and the footer; defaults to true.
    private var editable = true

    private fun onFooterClick(view: View) {
        callSubmit()
    }

    private fun handleOaChange(holder: BaseViewHolder, adapter: OaFieldAdapter, oaChange: OaChange) {
        // The holder position counts header views, so subtracting them gives the index into data.
        val pos = holder.bindingAdapterPosition - adapter.headerLayoutCount
        val currentField = adapter.data[pos]
        currentField.value = oaChange.value
        // File picks can finish later; the callback copies them onto this same field object.
        oaChange.whenComplete { files, fileNames ->
            setFileResults(currentField, files, fileNames)
        }
        // A set, so a row reached through several formulas is refreshed only once.
        val needNotifyPositions = mutableSetOf<Int>()
        // 更新依赖计算
        calcDependencies.forEach { (targetId, dependencies) ->
            if (dependencies.contains(currentField.id)) {
                val targetPos = adapter.data.indexOfFirst { it.id == targetId }
                if (targetPos != -1) {
                    val targetField = adapter.data[targetPos]
                    targetField.calc?.let { formula ->
                        val pos1 = targetPos - adapter.headerLayoutCount
                        val calcField = adapter.data[pos1]
                        // Any failure, such as a non-numeric input or a blank time, leaves the
                        // computed field empty instead of propagating.
                        val result = runCatching {
                            when (adapter.data[pos1].fieldType) {
                                FieldType.NCALC -> {
                                    val context = mutableMapOf<String, Any?>().apply {
                                        adapter.splitCalcVariables(formula).forEach { depId ->
                                            val value =
                                                adapter.data.firstOrNull { it.id == depId }?.value ?: "x"
                                            put(depId, value.toBigDecimal())
                                        }
                                    }
                                    // Example: formula a*b with a = 2 and b = 3.5 evaluates to
                                    // 7.0, stored as its string.
                                    adapter.jexlEngine.createExpression(formula)
                                        .evaluate(MapContext(context)).toString()
                                }

                                FieldType.TCALC -> {
                                    val map = mutableMapOf<String, Any?>().apply {
                                        adapter.splitCalcVariables(formula).forEach { depId ->
                                            // 遍历参与计算的字段
                                            val field = adapter.data.firstOrNull { it.id == depId }
                                            // 获取字段的值
                                            val contextValue = field?.value
                                            // 校验字段是否未填写
                                            if (contextValue != null && contextValue.isBlank()) {
                                                // A blank dependency aborts the calculation, so the
                                                // field shows empty rather than a span computed from
                                                // a missing time.
                                                throw IllegalArgumentException("un input!")
                                            }
                                            // The pattern comes from the type of the field that
                                            // just changed, not from each dependency; any other
                                            // type gets an empty pattern.
                                            val format = when (currentField.fieldType) {
                                                FieldType.DATE -> adapter.dateFormat
                                                FieldType.DATETIME -> adapter.dateTimeFormat
                                                FieldType.TIME -> adapter.timeFormat
                                                else -> {
                                                    ""
                                                }
                                            }
                                            // 将时间戳添加到参与计算的字段中
                                            val timestamp = TimeUtils.string2Millis(contextValue, format)
                                            put(depId, timestamp.toBigDecimal())
                                        }
                                    }
                                    // The difference in milliseconds must be a whole number for
                                    // toLong, then dividing by 86,400,000 gives days: 129,600,000
                                    // ms yields 1.5, shown as 1.50.
                                    val toLong =
                                        adapter.jexlEngine.createExpression(formula)
                                            .evaluate(
                                                MapContext(
                                                    map
                                                )
                                            ).toString().toLong() / (1000F * 3600F * 24F)
                                    val format = adapter.amountFormat.format(BigDecimal(toLong.toString()))
                                    // 计算后保留小数点后两位
                                    format
                                }

                                else -> "未知计算类型: ${adapter.data[pos1].fieldType}"
                            }
                        }
                        // Failures store an empty string, so the row is refreshed with a cleared
                        // value.
                        calcField.value = if (result.isSuccess) result.getOrThrow() else ""
                        needNotifyPositions.add(pos1)
                    }
                }
            }
        }
        // 批量刷新UI
        needNotifyPositions.forEach { position ->
            adapter.notifyItemChanged(position)
        }
    }

    private fun setFileResults(field: OaField, files: List<File>, fileNames: List<String>) {
        field.files = files.toMutableList()
        field.fileNames = fileNames.toMutableList()
    }

    // Change animations are switched off so a recomputed row redraws in place on
    // notifyItemChanged, without a cross-fade.
    private fun OaFieldAdapter.disableChangeAnimation(rv: RecyclerView) {
        val itemAnimator = rv.itemAnimator
        (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
    }

    private val jexlEngine get() = jexlEngineLazy.value

    override fun convert(holder: BaseViewHolder, item: OaField) {
        bindItem(holder, item)
    }

    // Every position gets its own view type, so a holder is never reused for another row; together
    // with setIsRecyclable(false), each row keeps its own input view state.
    override fun getDefItemViewType(position: Int): Int {
        return position
    }

    /**
     * 新增页脚
     * */
    fun addFooter(submitText: String? = null) {
        // Always starts from a fresh footer. bindFooter then receives the new view, so it is not
        // added a second time, and it stays in the list even when not editable, with the button
        // hidden.
        if (hasFooterLayout()) {
            removeAllFooterView()
        }
        val view = LayoutInflater.from(context).inflate(R.layout.adapter_oa_field_footer, recyclerView, false)
        addFooterView(view)
        bindFooter(view, submitText)
    }

    // Rebuilds the footer after the data is set; it is added only when editable.
    fun refresh() {
        bindFooter(null, null)
    }

    private fun noOpClick(view: View?) {}

    private fun bindFooter(existingView: View?, submitText: String?) {
        // 处理页脚复用逻辑
        if (existingView == null && hasFooterLayout()) removeAllFooterView()
        // With a null view, any current footer has just been removed and a new one is inflated;
        // with a given view, that view is only rebound.
        val view = existingView ?: LayoutInflater.from(context)
            .inflate(R.layout.adapter_oa_field_footer, recyclerView, false)

        val tvSubmit = view.findViewById<TextView>(R.id.tv_submit)
        // Null keeps the layout's default label.
        submitText?.let { tvSubmit.text = it }

        if (editable) {
            // 仅在新创建页脚时添加到列表
            if (existingView == null) addFooterView(view)
            tvSubmit.setOnClickListener(::onFooterClick)
        } else {
            // Replaces any earlier submit listener, so a read-only footer cannot submit.
            tvSubmit.setOnClickListener(::noOpClick)
        }
        tvSubmit.isVisible = editable
    }

    /**
     * 初始化表单项数据
     * */
    protected fun bindItem(
        holder: BaseViewHolder,
        item: OaField
    ) {
        if (com.blankj.utilcode.util.AppUtils.isAppDebug()) {
            holder.absoluteAdapterPosition
            item.toString()
        }
        // Rows are not recycled, since each holds its own input state.
        holder.setIsRecyclable(false)
        disableChangeAnimation(recyclerView)
        holder.setText(R.id.tv_name, item.name)
            .setGone(R.id.tv_require, !editable || !item.require)
            .setVisible(R.id.tv_enable, editable && !item.enable)
        // The when has no else, so a new FieldType needs its own branch here; null hides the tip
        // line, and so does read-only mode.
        setTipText(holder, if (editable) {
            when (item.fieldType) {
                FieldType.INT -> "整数"
                FieldType.FLOAT -> "小数"
                FieldType.DATE -> "日期"
                FieldType.DATETIME, FieldType.DATETIME_S -> "日期时间"
                FieldType.FILE -> "文件"
                FieldType.IMAGE -> "图片"
                FieldType.TIME -> "时间"
                FieldType.CHILD -> "子表"
                FieldType.SIGN -> "签名"
                FieldType.NCALC, FieldType.TCALC -> "计算"
                FieldType.NONE, FieldType.TEXT, FieldType.MEMO, FieldType.BOOL -> null
            }
        } else null)
        val viewById = holder.getView<OaRequestView>(R.id.item_view)
        // Every edit in the row view goes through handleOaChange with this holder, which resolves
        // the row index at the moment of the change.
        viewById.bind(
            editable, item
        ) { oaChange ->
            handleOaChange(holder, this@OaFieldAdapter, oaChange)
        }
    }

    // Parent names are added as they are; names from child-table row n have every underscore
    // replaced by _n_, e.g. pic_a.jpg in row 2 becomes pic_2_a.jpg.
    fun collectFileNames(): List<String> {
        val fn = mutableListOf<String>()
        data.forEach {
            it.fileNames?.let {
                fn.addAll(it)
            }
            it.childs?.forEachIndexed { index, oaFields ->
                oaFields.forEach {
                    it.fileNames?.forEach {
                        fn.add(it.replace("_", "_${index}_"))
                    }
                }
            }
        }
        return fn
    }

    // Walks fields and child rows in the same order as collectFileNames, so the two lists line up
    // when each field's files and fileNames have equal length.
    fun collectFiles(): List<File?> {
        val fn = mutableListOf<File?>()
        data.forEach {
            it.files?.let {
                fn.addAll(it)
            }
            it.childs?.forEach {
                it.forEach {
                    it.files?.let {
                        fn.addAll(it)
                    }
                }
            }
        }
        return fn
    }

    // Stops at the first required field whose value is null or blank and throws with its name;
    // otherwise returns the data list itself.
    @Throws(Exception::class)
    fun validateRequired(): List<OaField> {
        data.forEach { field ->
            if (field.require && field.value.isNullOrBlank()) {
                throw IllegalArgumentException("请填写${field.name}")
            }
        }
        return data
    }

    // Registers dependency lists before the base class shows the list; a null list registers
    // nothing, and an id seen again overwrites its earlier entry.
    override fun setNewInstance(list: MutableList<OaField>?) {
        list?.forEach { field ->
            if (field.isCaleField) {
                calcDependencies[field.id] = splitCalcVariables(field.calc)
            }
        }
        super.setNewInstance(list)
    }

    private fun setTipText(helper: BaseViewHolder, text: String?) {
        if (text == null) {
            helper.setGone(R.id.tv_tips, true)
        } else {
            helper.setGone(R.id.tv_tips, false)
            helper.setText(R.id.tv_tips, text)
        }
    }

    // Only sets the flag; rows and footer bound earlier keep their state until rebound or until
    // refresh is called.
    fun setEditable(editable: Boolean) {
        this.editable = editable
    }

    // Example: "(a+b)*2" yields a and b, and the constant 2 is dropped.
    private fun splitCalcVariables(formula: String?): List<String> {
        // Splits on the operators and parentheses, and skips numeric constants in a formula so
        // they are not treated as variable ids.
        return formula?.split("+", "-", "*", "/", "(", ")")
            ?.filter { it.isNotBlank() && it.trim().toBigDecimalOrNull() == null } ?: emptyList()
    }

    // Builds the engine that both formula types evaluate with, passing a JexlSandbox(false).
    private fun createJexlEngine(): JexlEngine = JexlBuilder()
        .sandbox(JexlSandbox(false))
        .create()
}
