/*
 * Binds an editable form of OaField rows, one row per field, each holding an OaRequestView that
 * reports edits back into the adapter's data list. An edit writes the new value and any files onto
 * the live item. Every calculated field whose formula names the edited field is then recomputed
 * with JEXL and its row refreshed. The calcValue map, filled in setNewInstance, links each
 * calculated field to its operand ids and must be built before edits arrive. The assemble
 * properties read the edited list back out for submission, and the footer methods add a submit
 * button whose visibility follows isAllowedToEdit.
 */
package com.lorrovex.hyxs.ui.adapter

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.databean.OaField
import com.lorrovex.hyxs.utils.FieldType
import com.lorrovex.hyxs.widget.oa.OaRequestView

import java.io.File
import java.math.BigDecimal
import java.text.DecimalFormat
import java.util.LinkedHashMap

import org.apache.commons.jexl3.JexlBuilder
import org.apache.commons.jexl3.MapContext

/**
 * callSubmit runs when the footer submit button is tapped; by default it does nothing.
 */
class OaRequestAdapter(private val callSubmit: () -> Unit = {}) :
    BaseQuickAdapter<OaField, BaseViewHolder>(R.layout.item_oa_request_add) {

    // Read at bind time, so a change only affects rows and footers bound afterwards; when false,
    // required marks, type labels and the submit button are hidden.
    var isAllowedToEdit = true

    //计算值装配成数组，方便复计算
    private val calcValue = mutableMapOf<String,List<String>>()

    // Splits a formula on + - * / and parentheses and drops blank pieces, leaving operand ids or
    // constants, e.g. "a*(b+c)" gives [a, b, c].
    private fun splitCalcValue(calc:String?) : List<String> {
        return calc?.split("+","-","*","/","(",")")?.filter { it.isNotBlank() }?: emptyList()
    }

    // Registers each calculated field's operands before the list reaches the base adapter, so the
    // first edit already finds its dependents.
    override fun setNewInstance(list: MutableList<OaField>?) {
        list?.forEach {
            if (it.isCaleField) {
                calcValue[it.id] = splitCalcValue(it.calc)
            }
        }
        super.setNewInstance(list)
    }

    // Throws IllegalArgumentException naming the first required field whose value is blank;
    // otherwise returns the adapter's own data list, not a copy.
    val assembleValue: List<OaField>
        get() {
            data.forEach {
                if (it.require && it.value.isBlank()) {
                    throw IllegalArgumentException("请填写${it.name}")
                }
            }
            return data
        }

    // Collects top-level field files first, then the files of every child row's fields, in list
    // order.
    val assembleFiles: List<File>
        get() {
            val list = mutableListOf<File>()
            data.forEach {
                it.files?.let { f -> list.addAll(f) }
                it.childs?.let { childs ->
                    childs.forEach { inner ->
                        inner.forEach { field ->
                            field.files?.let { f -> list.addAll(f) }
                        }
                    }
                }
            }
            return list
        }

    // In child-row names each underscore is replaced by the row index wrapped in underscores, so
    // "a_b.jpg" in row 2 becomes "a_2_b.jpg"; top-level names are kept as they are.
    val assembleFileNames: List<String>
        get() {
            val list = mutableListOf<String>()
            data.forEach {
                it.fileNames?.let { f -> list.addAll(f) }
                //上传文件结尾需要带上_序号_
                it.childs?.forEachIndexed { index, childs ->
                    childs.forEach { field ->
                        field.fileNames?.let { f -> f.forEach { name ->
                            list.add(name.replace("_","_${index}_"))
                        } }

                    }
                }
            }
            return list
        }

    // Turns off change animations so notifyItemChanged on a recalculated row redraws it in place
    // instead of cross-fading.
    private fun disableItemAnimator(recyclerView: RecyclerView) {
        recyclerView.itemAnimator?.let { animator ->
            (animator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        }
    }

    override fun convert(holder: BaseViewHolder, item: OaField) {
        if (AppUtils.isAppDebug()) Log.d("xxxxxx","OaRequest convert ${holder.absoluteAdapterPosition} = $item")
        // Keeps the holder out of the recycled pool; with one view type per position, each row
        // keeps its own OaRequestView.
        holder.isRecyclable = false
        disableItemAnimator(recyclerView)

        // Gives the text for the type tag; returns null, which hides the tag, for none, text, memo
        // and bool fields or when editing is off.
        fun getOptionCheckType(field: OaField): String? {
            if (isAllowedToEdit) {
                return when (field.fieldType) {
                    FieldType.INT -> "整数"
                    FieldType.FLOAT -> "小数"
                    FieldType.DATE -> "日期"
                    FieldType.DATETIME, FieldType.DATETIME_S -> "日期时间"
                    FieldType.FILE -> "文件"
                    FieldType.IMAGE -> "图片"
                    FieldType.CHILD -> "子表"
                    FieldType.TIME -> "时间"
                    FieldType.SIGN -> "签名"
                    FieldType.TCALC, FieldType.NCALC -> "计算"
                    FieldType.NONE, FieldType.TEXT, FieldType.MEMO, FieldType.BOOL -> null
                }
            } else {
                return null
            }
        }

        // The required mark shows only for required fields in edit mode, and the disabled tag only
        // for fields that are not enabled, also only in edit mode.
        holder.setText(R.id.tvItemDesc,item.name)
            .setGone(R.id.ivNotNullFlag,!isAllowedToEdit || !item.require)
            .setVisible(R.id.tvOptionEnableType,isAllowedToEdit && !item.enable)
        setOptionCheckType(holder,getOptionCheckType(item))

        val fdv = holder.getView<OaRequestView>(R.id.fdvMain)
        
        fdv.setFormMode(isAllowedToEdit,item){oaChange ->
                val index = holder.bindingAdapterPosition - headerLayoutCount
                val targetItem = data[index] // 获取真实的、最新的item引用
                targetItem.value = oaChange.value
                
                // Only edits that carry files replace the item's files and file names.
                oaChange.isContainFile { files, fileNames ->
                    targetItem.files = files
                    targetItem.fileNames = fileNames
                }

                // Recalculate dependent values
                val needRefreshList = mutableSetOf<Int>()
                // Walks every calculated field; any field whose operand list contains the edited
                // id is recomputed from current data.
                calcValue.entries.forEach { calcEntry ->
                    if (calcEntry.value.contains(targetItem.id)) {
                        val targetField = data.withIndex().firstOrNull { it.value.id == calcEntry.key }
                        targetField?.let { (idx, field) ->
                            val expr = field.calc ?: return@let
                            // idx already indexes data; headers are added only for the refresh
                            // position.
                            val position = idx
                            val calcField = data[position]
                            try {
                                // The result replaces the calculated field's value; any exception,
                                // including a blank operand or an unparsable number, leaves the
                                // value empty.
                                val afterValue = when (data[position].fieldType) {
                                    // Example: a span of 129600000 ms divided by 86400000 ms per
                                    // day gives 1.5, stored as "1.50".
                                    FieldType.TCALC -> {
                                        // --- UI Layer: Time Calculation and Formatting ---
                                        val map = LinkedHashMap<String, Any>()
                                        // Each operand is a field id whose value is parsed to
                                        // epoch milliseconds with the pattern that matches the
                                        // edited field's type, so a formula like end-start yields
                                        // a span in milliseconds.
                                        splitCalcValue(expr).forEach { varFieldId ->
                                            val valueStr = data.firstOrNull { it.id == varFieldId }?.value?.also {
                                                if (it.isBlank()) {
                                                    throw IllegalArgumentException("un input!")
                                                }
                                            }

                                            // Types other than time, date and datetime get an
                                            // empty pattern.
                                            val format = when (targetItem.fieldType) {
                                                FieldType.TIME -> timeSdf
                                                FieldType.DATE -> dateSdf
                                                FieldType.DATETIME, FieldType.DATETIME_S -> dateTimeSdf
                                                else -> ""
                                            }
                                            val time = TimeUtils.string2Millis(valueStr, format)
                                            map[varFieldId] = BigDecimal(time)
                                        }

                                        // Result in milliseconds
                                        val milliseconds = jexlEngine.createExpression(expr).evaluate(MapContext(map))

                                        // UI formats the result in days
                                        daysKeep.format(BigDecimal((milliseconds.toString().toLong() / (1000f * 60 * 60 * 24)).toString()))
                                    }

                                    // A missing operand that is not a numeric constant becomes "x",
                                    // which fails toBigDecimal and clears the result through the catch.
                                    FieldType.NCALC -> {
                                        val map = LinkedHashMap<String, Any>()
                                        // Operands that are not field ids but parse as numbers
                                        // stand for themselves, so the 2 in "price*2" evaluates as
                                        // 2; a field whose value is blank also fails toBigDecimal
                                        // and clears the result.
                                        splitCalcValue(expr).forEach { varFieldId ->
                                            val valueStr = data.firstOrNull { it.id == varFieldId }?.value
                                                ?: varFieldId.takeIf { it.toBigDecimalOrNull() != null } ?: "x"
                                            map[varFieldId] = valueStr.toBigDecimal()
                                        }

                                        // The string form of the JEXL result becomes the stored
                                        // value.
                                        jexlEngine.createExpression(expr).evaluate(MapContext(map)).toString()
                                    }

                                    else -> "未知计算类型: ${data[position].fieldType}"
                                }
                                calcField.value = afterValue
                            } catch (e: Throwable) {
                                // On failure, clear the calculated value
                                calcField.value = ""
                            }
                            // Refresh positions add headerLayoutCount because notifyItemChanged
                            // counts header rows while data indexes do not; the set keeps a row
                            // from being notified twice.
                            needRefreshList.add(position + headerLayoutCount)
                        }
                    }
                }
                //刷新
                needRefreshList.forEach {
                    notifyItemChanged(it)
                }
            }
    }

    // Created on the first calculation and reused for all later ones.
    private val jexlEngine by lazy { JexlBuilder().create() }

    // These patterns are passed to TimeUtils.string2Millis, chosen by the edited field's type.
    private val dateSdf = "yyyy-MM-dd"
    private val timeSdf = "HH:mm:ss"
    private val dateTimeSdf = "yyyy-MM-dd HH:mm:ss"
    // Day spans are shown with exactly two decimals.
    private val daysKeep = DecimalFormat("0.00")

    // A null label hides the type tag; any other text shows it.
    private fun setOptionCheckType(holder: BaseViewHolder, value: String? = null) {
        if (value == null) {
            holder.setGone(R.id.tvOptionOrCheckType, true)
        } else {
            holder.setGone(R.id.tvOptionOrCheckType, false).setText(R.id.tvOptionOrCheckType, value)
        }
    }

    // Replaces any existing footers with a newly inflated submit footer. It is added here before
    // addFootSubmit configures it, so it is not added twice; the RecyclerView is passed only for
    // layout params, since attachToRoot is false.
    fun addFootSignAndSubmitView(submitText:String? = null) {
        if (hasFooterLayout()) {
            removeAllFooterView()
        }
        LayoutInflater.from(context).inflate(R.layout.foot_form_submit,recyclerView as ViewGroup,false)?.apply {
            addFooterView(this)
            addFootSubmit(this,submitText)
        }
    }

    // With no rootView it clears the footers and inflates its own, adding it only in edit mode; in
    // read-only mode the button is hidden and tapping it does nothing.
    private fun addFootSubmit(rootView: View? = null,submitText:String?) {
        if (rootView == null && hasFooterLayout()) {
            removeAllFooterView()
        }
        val item = rootView ?: LayoutInflater.from(context).inflate(R.layout.foot_form_submit,recyclerView as ViewGroup,false)
        val textView = item.findViewById<TextView>(R.id.tvFormSubmit)
        if (submitText != null)
            textView.text = submitText

        if (isAllowedToEdit) {
            if (rootView == null) addFooterView(item)
            textView.setOnClickListener {
                callSubmit()
            }
            textView.visibility = View.VISIBLE
        } else {
            textView.setOnClickListener { }
            textView.visibility = View.GONE
        }
    }

    // One view type per position means no two rows ever share a ViewHolder, at the cost of a new
    // view for every row.
    override fun getDefItemViewType(position: Int): Int {
        //每个位置使用独立的 type，避免 item 复用
        return position
    }
}
