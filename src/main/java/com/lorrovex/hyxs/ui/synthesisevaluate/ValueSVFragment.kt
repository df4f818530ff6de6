/*
 * Lists evaluation records for one type and code, fetched from the server, and opens
 * ValueSVActivity to add, view or edit a record, reloading the list whenever that activity returns
 * RESULT_OK. newInstance puts both values into the arguments, and checkLoginState copies them into
 * lateinit fields, so it must run before initViews or loadData touch them. loadData posts the
 * request, and handlerResult turns each raw map row into an SVListItem: a title plus label/value
 * pairs shown in a nested list.
 */
package com.lorrovex.hyxs.ui.synthesisevaluate

import android.app.Activity.RESULT_OK
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.drake.net.utils.scopeNetLife
import com.drake.tooltip.toast
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.api.ApiServiceAddress
import com.lorrovex.hyxs.api.DataList
import com.lorrovex.hyxs.api.isSuccess
import com.lorrovex.hyxs.api.json
import com.lorrovex.hyxs.api.post
import com.lorrovex.hyxs.databinding.FragmentValueRecordSVBinding
import com.lorrovex.hyxs.ui.bases.BaseBindFragment
import com.lorrovex.hyxs.ui.synthesisevaluate.SynthesiseValuateType.CodeData
import com.lorrovex.hyxs.ui.synthesisevaluate.ValueSVActivity.ExtraParam
import java.util.Calendar

class ValueSVFragment : BaseBindFragment<FragmentValueRecordSVBinding>() {

    companion object {
        private const val ARGS_SV_TYPE = "args_sv_type"
        private const val ARGS_CODE = "args_code"

        /**
         * Both values go in as parcelables under private keys, which checkLoginState reads back
         * under the same keys.
         */
        fun newInstance(svType: SynthesiseValuateType, code: CodeData): ValueSVFragment {
            return ValueSVFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ARGS_SV_TYPE, svType)
                    putParcelable(ARGS_CODE, code)
                }
            }
        }
    }

    override fun isLazyLoad(): Boolean = false

    /**
     * Assigned only in checkLoginState. Reading either field before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var svType: SynthesiseValuateType
    private lateinit var code: CodeData

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentValueRecordSVBinding {
        return FragmentValueRecordSVBinding.inflate(inflater, container, false)
    }

    override fun checkLoginState(): Boolean {
        // Both arguments are required; without either one the fragment reports the problem and
        // checkLoginState returns false instead of going on with uninitialized lateinit fields.
        svType = arguments?.getParcelable(ARGS_SV_TYPE) ?: run {
            toastError("数据异常")
            return false
        }
        code = arguments?.getParcelable(ARGS_CODE) ?: run {
            toastError("数据异常")
            return false
        }

        return super.checkLoginState()
    }

    override fun initViews() {
        viewBinding.tvAdd.visibility = View.VISIBLE
        viewBinding.tvAdd.setOnClickListener {
            // From September on, the first term and the school year starting this calendar year apply
            val term = svType.termTable.getOrNull(if (Calendar.getInstance().get(Calendar.MONTH) + 1 >= 9) 0 else 1)?.codeALLID
                ?: ""
            // Picks the yearTable entry whose name, up to the first "-", equals the school-year
            // start. In March 2025 the month is 3, so the start is 2024 and "2024-2025" matches.
            // In October 2025 the start is 2025. With no match, or no termTable entry at the
            // chosen index, an empty string is passed.
            val year = svType.yearTable.firstOrNull { item ->
                item.codeAllName.split("-").firstOrNull()
                    .equals((Calendar.getInstance().get(Calendar.YEAR) - if (Calendar.getInstance().get(Calendar.MONTH) + 1 >= 9) 0 else 1).toString())
            }?.codeALLID ?: ""
            // Opens the activity in add mode with editing allowed, and reloads the list only when
            // it reports success.
            startActivityForResult(
                ValueSVActivity::class,
                block = {
                    ValueSVActivity.putExtraParam(
                        this,
                        ExtraParam(
                            svType = svType,
                            code = code,
                            year = year,
                            term = term,
                            isAdded = true,
                            allowEdit = true
                        )
                    )
                },
                result = { resultCode, data ->
                    if (resultCode == RESULT_OK) {
                        loadData()
                    }
                }
            )
        }
        // The outer list binds one SVListItem per record. Each row holds its own nested
        // RecyclerView for the label/value pairs.
        viewBinding.rvMain.linear().setup {
            addType<SVListItem>(R.layout.item_value_s_v)
            onBind {
                val item = getModel<SVListItem>()

                val contentRv = findView<RecyclerView>(R.id.rv_content)
                // Rows are recycled and rebound, so any earlier decorations are removed first.
                // Otherwise every rebind would stack another divider onto the nested list.
                while (contentRv.itemDecorationCount > 0) contentRv.removeItemDecorationAt(0)
                // The divider is transparent, so it only adds a gap of 10 between content lines.
                contentRv.linear().divider {
                    includeVisible = false
                    setColor(ContextCompat.getColor(requireContext(), R.color.transparent))
                    setDivider(10, true)
                }.setup {
                    addType<Pair<String, String>>(R.layout.item_value_s_v_conent)
                }.models = item.content
            }

            // Details opens the row read-only and modify opens it editable. Download only shows a
            // toast.
            onClick(R.id.v_details) {
                startDetailsActivity(allowEdit = false)
            }
            onClick(R.id.v_modify) {
                startDetailsActivity(allowEdit = true)
            }
            onClick(R.id.v_download) {
                toast("即将开放")
            }
        }
    }

    /**
     * As an extension on the view holder, getModel returns the clicked row's item. That row
     * supplies year and term, and isAdded is false, so the activity opens an existing record.
     */
    private fun BindingAdapter.BindingViewHolder.startDetailsActivity(allowEdit: Boolean) {
        val item = getModel<SVListItem>()
        startActivityForResult(
            ValueSVActivity::class,
            block = {
                ValueSVActivity.putExtraParam(
                    this,
                    ExtraParam(
                        svType = svType,
                        code = code,
                        year = item.year,
                        term = item.term,
                        isAdded = false,
                        allowEdit = allowEdit
                    )
                )
            },
            result = { resultCode, data ->
                if (resultCode == RESULT_OK) {
                    loadData()
                }
            }
        )
    }

    override fun loadData() {
        // Runs in the Net library's lifecycle-bound coroutine scope. The loading view is shown
        // before the request and hidden after the result is handled.
        scopeNetLife {
            showLoadingView()

            val data = post<ApiResponse<SVList>>(ApiServiceAddress.DynamicComprehensive.GET_VALUE_TYPE_LIST) {
                // The body is built from code.codeCustom and the relKey and teaKey of the student
                // from the base class.
                json(it, code.codeCustom, student.relKey, student.teaKey)
            }.await()

            if (!data.isSuccess) {
                viewBinding.rvMain.models = handlerResult(data.data.fieldTable, data.data.list)
            }

            hideStateViews()
        }.finally { e ->
            if (e != null) {
                showErrorView {
                    loadData()
                }
            }
        }
    }

    /**
     * For each row, every field reads its value under key tableId+fieldID, preferring "<key>Text",
     * then the plain key, then "". Fixed fields (non-blank isFixed) that are not isValue feed the
     * title. Non-fixed fields with permission become name-to-value pairs. For example, fixed
     * values "A" and "B" give the title "A / B".
     */
    private fun handlerResult(fieldTable: List<SVFieldTable.Field>, list: List<Map<String, Any>>): List<SVListItem> {
        return list.map { map ->
            val title = ArrayList<String>()
            val content = ArrayList<Pair<String, String>>()
            fieldTable.forEach { field ->
                val key = "${field.tableId}${field.fieldID}"
                val value = map["${key}Text"] ?: (map[key] ?: "")
                if (!field.isFixed.isNullOrBlank()) {
                    if (!field.isValue) {
                        title += value.toString()
                    }
                } else {
                    if (field.permission) {
                        content += field.fieldName to value.toString()
                    }
                }
            }
            SVListItem(
                title = title.joinToString(" / "),
                year = "${map["A03002"] ?: ""}",
                term = "${map["A03003"] ?: ""}",
                content = content
            )
        }
    }

    private fun loadStudentInformation() {
        scopeNetLife {
            // Posts to the student-list address with the same code and student keys plus the extra
            // arguments "", "", 1 and 0, expecting a DataList of SVStudentList.
            val data = post<ApiResponse<DataList<SVStudentList>>>(ApiServiceAddress.DynamicComprehensive.GET_VALUE_TYPE_STUDENT_LIST) {
                json(it, code.codeCustom, student.relKey, student.teaKey, "", "", 1, 0)
            }.await()
        }
    }
}
