/*
 * Edits or views one row of an OaField sub-table and returns the edited fields to the caller as an
 * activity result. A caller builds the launch intent with buildIntent. shouldInit unpacks the
 * field, the row index and the edit flag, and refuses to start if the field or the index is
 * missing. initData picks the row's fields or falls back to the field's own list, deep-copies
 * them, and shows the visible ones in OaFieldAdapter. It labels the title and footer as add or
 * modify. Submitting through the adapter's callSubmit or the right title button runs
 * callFormInputPopup.
 */
package com.lorrovex.hyxs.ui.activity.function

import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.CloneUtils
import com.google.gson.reflect.TypeToken
import com.hjq.bar.TitleBar
import com.lorrovex.hyxs.databean.OaField
import com.lorrovex.hyxs.helper.ToastHelper
import com.lorrovex.hyxs.ui.adapter.OaFieldAdapter
import com.lorrovex.hyxs.ui.bases.BaseBindActivity
import app.binding.RefreshListBinding

/**
 * 申请子表（填写）
 */
class OaRequestChildActivity : BaseBindActivity<RefreshListBinding>() {

    companion object {
        /**
         * position picks the row in oaField.childs; an index with no row makes initData fall back
         * to oaField.fields.
         */
        fun buildIntent(intent: Intent, oaField: OaField, position: Int, editable: Boolean): Intent {
            return intent.apply {
                putExtra("extra_oa_field", oaField)
                putExtra("extra_position", position)
                putExtra("extra_allowed_to_edit", editable)
            }
        }
    }


    private lateinit var oaField: OaField
    private var position = 0
    private var allowedToEdit = false

    private lateinit var adapter: OaFieldAdapter


    override fun createViewBinding(): RefreshListBinding {
        return RefreshListBinding.inflate(layoutInflater)
    }

    override fun shouldInit(): Boolean {
        val oaField = intent?.getParcelableExtra<OaField>("extra_oa_field")
        // Int.MIN_VALUE marks a missing extra, so any supplied index, including 0, passes; only
        // absence is rejected.
        val position = intent?.getIntExtra("extra_position", Int.MIN_VALUE) ?: Int.MIN_VALUE
        val allowedToEdit = intent?.getBooleanExtra("extra_allowed_to_edit", false) ?: false
        if (oaField != null && position != Int.MIN_VALUE) {
            this.oaField = oaField
            this.position = position
            this.allowedToEdit = allowedToEdit
            return super.shouldInit()
        } else {
            showErrorToast("数据异常")
            return false
        }
    }

    override fun initData() {
        super.initData()
        // getOrNull gives null for a null childs or an out-of-range index, so position 3 with two
        // rows opens the template fields instead.
        val oaFields = oaField.childs?.getOrNull(position) ?: oaField.fields
        // Only a non-null blank first value counts as adding; an empty list or a null first value
        // gives "修改".
        val operationText = if (oaFields.getOrNull(0)?.value?.isBlank() == true) "添加" else "修改"
        val title = oaField.name
        setTitle(if (title.isBlank()) "${operationText}子表" else title)
        if (allowedToEdit) {
            // The right title appears only when editing is allowed, matching the guard in
            // onRightClick.
            titleBar?.setRightTitle(operationText)
        }
        // Caching as many item views as there are fields lets rows scrolled off screen come back
        // without rebinding, which keeps input typed into them.
        viewBinding.list.setItemViewCacheSize(oaFields.size)

        adapter.setEditable(allowedToEdit)
        // 深拷贝字段，避免修改原数据
        val clonedFields = CloneUtils.deepClone(oaFields, object : TypeToken<List<OaField>>() {}.type)
        // Hidden fields never reach the adapter. filter builds a new list, so the cloned list
        // itself keeps them.
        val shownFields = clonedFields.filter { it.show }.toMutableList()
        adapter.setNewInstance(shownFields)
        adapter.addFooter(
            if (oaFields.getOrNull(0)?.value?.isBlank() == true) {
                "点 击 添 加"
            } else {
                "提 交 修 改"
            }
        )
    }

    override fun initView() {
        viewBinding.refreshLayout.setEnableRefresh(false)
        viewBinding.refreshLayout.setEnableLoadMore(false)
        adapter = OaFieldAdapter(callSubmit = ::callFormInputPopup)
        viewBinding.list.layoutManager = LinearLayoutManager(context)
        viewBinding.list.adapter = adapter
    }

    private fun callFormInputPopup() {
        try {
            val result = Intent()
            // putParcelableArrayListExtra needs an ArrayList, hence the cast of whatever
            // validateRequired returns.
            val requiredList = adapter.validateRequired() as ArrayList<OaField>
            result.putParcelableArrayListExtra("extra_result_field", requiredList)
            setResult(RESULT_OK, result)
            finish()
        } catch (e: Exception) {
            ToastHelper.showInfo(e.message)
        }
    }

    override fun onRightClick(titleBar: TitleBar) {
        super.onRightClick(titleBar)
        if (allowedToEdit) {
            callFormInputPopup()
        }
    }
}
