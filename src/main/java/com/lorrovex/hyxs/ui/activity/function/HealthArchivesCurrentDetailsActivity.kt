/*
 * Shows a health-archive record as grouped fields in a list, in one of two modes read from the
 * intent. In mode 1001 it fetches field definitions from the server, groups them by fieldGroup
 * with empty values, makes the adapter editable, and the title bar's right icon uploads the
 * adapter's values and closes with RESULT_OK. In mode 2001 it parses a JSON list of field values
 * from the intent, puts "基本信息" entries into a header view and shows the rest as read-only groups.
 * initView, initData and the upload all read the entryMode and lateinit field that shouldInit
 * sets.
 */
package com.lorrovex.hyxs.ui.activity.function

import android.app.Activity
import android.view.LayoutInflater
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.hjq.bar.TitleBar
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.api.FieldApi
import com.lorrovex.hyxs.api.TemperatureApi
import com.lorrovex.hyxs.api.apiRequest
import com.lorrovex.hyxs.databean.CodeBS
import com.lorrovex.hyxs.databean.FieldValue
import com.lorrovex.hyxs.databean.TableField
import com.lorrovex.hyxs.databean.TableFieldGroup
import com.lorrovex.hyxs.databean.TableFieldList
import com.lorrovex.hyxs.helper.GlideHelper
import com.lorrovex.hyxs.ui.adapter.FieldGroupAdapter
import com.lorrovex.hyxs.ui.bases.BaseBindActivity
import app.binding.RefreshListBinding

class HealthArchivesCurrentDetailsActivity :BaseBindActivity<RefreshListBinding>() {
    companion object
    private val adapter = FieldGroupAdapter()
    private lateinit var functionCode: CodeBS
    private lateinit var showJsonString: String
    // 1001: editable record fetched from the server, 2001: read-only record passed as JSON
    private var entryMode = -1

    /**
     * Each key is tableId followed by fieldId, mapped to an empty string; tableId "T1" and fieldId
     * "F2" give "T1F2" to "". Fields sharing a key collapse into one entry.
     */
    private fun buildFieldMap(fieldList: List<TableField>): MutableMap<String, String> {
        return fieldList.map { "${it.tableId}${it.fieldId}" to "" }.toMap().toMutableMap()
    }

    private fun requestFunctionDetail(){
        // The server is queried with the student's relKey and the function's codeMemo; only
        // onParams fills the list.
        lifecycleScope.apiRequest<ApiResponse<TableFieldList>>(FieldApi.getFieldTableRequest(),student.relKey,functionCode.codeMemo){
            onParams{
                showContentView()
                // groupBy keeps groups in order of first appearance and fields in their original
                // order, so the screen follows the server's ordering.
                it.data.fields
                    .groupBy { tableField -> tableField.fieldGroup }
                    .map { tableFieldGroup ->
                        TableFieldGroup(tableFieldGroup.key, tableFieldGroup.value, buildFieldMap(tableFieldGroup.value))
                    }
                    .toMutableList<Any>()
                    .let(adapter::setNewInstance)
            }
            // A success reply without data is treated like a failure: the message is shown and an
            // error view offers a retry through initData.
            onSuccess{ message, _ ->
                showInfoToast(message)
                showErrorView {
                    initData()
                }
            }
            onError{ code,error ->
                showErrorWithCode(code, error)
                showErrorView {
                    initData()
                }
            }
        }
    }

    private fun bindLocalFields(){
        // Malformed JSON throws from Gson, and a null result fails the non-null assertion, so the
        // string must hold a JSON array.
        val fieldValue = Gson().fromJson<List<FieldValue>>(showJsonString, object : TypeToken<List<FieldValue>>() {}.type)!!
        // An entry with a null group fails map.key!!; within a group, duplicate ids keep the last
        // value in the value map.
        fieldValue.filter { it.group!="基本信息" }.groupBy { it.group }.map {map->
            TableFieldGroup(map.key!!,map.value.map { TableField(arrayListOf(), "", it.group?:"", it.id, "", it.name?:"", "C", "") }, map.value.map { it.id to it.value }.toMap().toMutableMap())
        }.toMutableList<Any>().let(adapter::setNewInstance)
        // "基本信息" entries are shown in a header view instead of a group
        val headerGroup = fieldValue.filter { it.group=="基本信息" }
        // The header is only inflated when basic-info entries exist; ids not matched below are
        // ignored.
        if (headerGroup.isNotEmpty()){
            LayoutInflater.from(context).inflate(R.layout.ly_health_archive_header,viewBinding.list,false).let{headerView->
                headerGroup.forEach{fieldValue ->
                    when(fieldValue.id){
                        "image"->{
                            GlideHelper.loadUserAvatar(fieldValue.value,headerView.findViewById(R.id.iv_author),false,GlideHelper.TransformType.CIRCLE)
                        }
                        "optUser"->{
                            headerView.findViewById<TextView>(R.id.tv_loginedperson).text = "登记人 : ${fieldValue.value}"
                        }
                        "orgName"->{
                            headerView.findViewById<TextView>(R.id.tv_organize).text = fieldValue.value
                        }
                        "healthDate"->{
                            headerView.findViewById<TextView>(R.id.tv_logindate).text = "登记时间 : ${fieldValue.value}"
                        }
                        "name"->{
                            headerView.findViewById<TextView>(R.id.tv_name).text = fieldValue.value
                        }
                    }
                }
                // Each call adds one more header, so this method should run once per adapter.
                adapter.addHeaderView(headerView)
            }
        }
    }

    override fun createViewBinding(): RefreshListBinding = RefreshListBinding.inflate(layoutInflater)

    override fun shouldInit(): Boolean {
        // A missing extra yields -1, which falls to the else branch and stops initialisation.
        entryMode = intent.getIntExtra("ec_data",-1)
        when(entryMode){
            1001->{
                // A missing CodeBS shows an error toast and returns false, leaving functionCode
                // uninitialised.
                functionCode = intent.getParcelableExtra<CodeBS>("ec_secondary_data")?.copy()?:let {
                    showErrorToast("数据异常")
                    return false
                }
            }
            2001->{
                showJsonString = intent.getStringExtra("ec_secondary_data")?:let {
                    showErrorToast("数据异常")
                    return false
                }
            }
            else -> {
                showErrorToast("数据异常")
                return false
            }
        }
        return true
    }

    override fun initView() {
        when(entryMode){
            1001->{
                // Only mode 1001 gets the right icon, which is what triggers onRightClick's
                // upload.
                setTitle("新增${functionCode.codeName}")
                titleBar?.setRightIcon(R.drawable.select_complete)
            }
            2001->{
                setTitle("健康档案")
            }
        }
        viewBinding.list.also {
            it.layoutManager = LinearLayoutManager(context)
            it.adapter = adapter
        }
        // Editing is enabled for the server-fetched record only; mode 2001 stays read-only.
        adapter.editable = entryMode == 1001
    }

    override fun initData() {
        when(entryMode){
            1001->{
                showLoadingView()
                requestFunctionDetail()
            }
            2001->{
                bindLocalFields()
            }
            else -> {}
        }
    }

    override fun onRightClick(titleBar: TitleBar) {
        super.onRightClick(titleBar)
        // The right button (shown only in mode 1001) uploads whatever values the adapter holds at
        // that moment.
        if (entryMode == 1001){
            uploadRecord()
        }
    }

    private fun uploadRecord(){
        showLoadingPopupWithText("上传中...")
        // The current values come from adapter.getFieldValues() at the moment of the click, sent
        // with the student and teacher keys and the function's memo and name.
        lifecycleScope.apiRequest<String>(TemperatureApi.getTemperatureRecord(), student.relKey, functionCode.codeMemo, functionCode.codeName, "HYBM", student.teaKey, student.teaName, adapter.getFieldValues()
        ) {
            // The loading popup is dismissed in onFinally, so it closes on success and on error
            // alike.
            onFinally { dismissLoadingPopup() }
            onError { code, error -> showErrorWithCode(code, error) }
            onSuccess { message, _ -> showInfoToast(message) }
            onParams {
                // Only a reply with data sets RESULT_OK and closes the screen; other outcomes
                // leave the user on the form.
                showMessage(parseMessage(it))
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
    }
}
