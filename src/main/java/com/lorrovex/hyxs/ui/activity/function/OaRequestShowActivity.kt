/*
 * Shows a submitted OA request read-only, with the approval timeline in the first list and the
 * visible form fields in the second. launch puts the OaFieldList under "extra_flow". shouldInit
 * stores it, or declines to initialize when it is absent, so initView can use oaFields directly.
 * The fields adapter is switched to non-editable.
 */
package com.lorrovex.hyxs.ui.activity.function

import android.app.Activity
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.lorrovex.hyxs.databean.OaFieldList
import com.lorrovex.hyxs.ui.adapter.ApprovalTimelineAdapter
import com.lorrovex.hyxs.ui.adapter.OaFieldAdapter
import com.lorrovex.hyxs.ui.bases.BaseBindActivity
import app.binding.RecyclerPairBinding

/**
 * 查看OA申请记录
 */
class OaRequestShowActivity : BaseBindActivity<RecyclerPairBinding>() {

    companion object {
        /**
         * 启动页面，查看申请，并显示审批流程
         */
        fun launch(activity: Activity, oaFieldList: OaFieldList) {
            activity.startActivity(Intent(activity, OaRequestShowActivity::class.java).apply {
                putExtra("extra_flow", oaFieldList)
            })
        }
    }

    private lateinit var oaFields: OaFieldList

    private val fieldAdapter: OaFieldAdapter by lazy { OaFieldAdapter() }
    /**
     * Both adapters are lazy, so each is built on first use in initView.
     */
    private val runAdapter: ApprovalTimelineAdapter by lazy { ApprovalTimelineAdapter(this) }


    override fun createViewBinding(): RecyclerPairBinding {
        return RecyclerPairBinding.inflate(layoutInflater)
    }

    override fun shouldInit(): Boolean {
        val oaFields = intent?.getParcelableExtra<OaFieldList>("extra_flow")
        if (oaFields != null) {
            this.oaFields = oaFields
            return super.shouldInit()
        }
        // A missing extra simply stops initialization; no error toast is shown here.
        return false
    }

    override fun initData() {
    }

    override fun initView() {
        setTitle("查看申请")

        viewBinding.firstRecycler.layoutManager = LinearLayoutManager(this)
        viewBinding.firstRecycler.adapter = runAdapter
        // The runs list is handed straight to the timeline adapter.
        runAdapter.setNewInstance(oaFields.runs)

        viewBinding.secondRecycler.layoutManager = LinearLayoutManager(this)
        viewBinding.secondRecycler.adapter = fieldAdapter
        // Only fields flagged show are listed; filter copies, so oaFields.list keeps the hidden
        // ones.
        val shownFields = oaFields.list.filter { it.show }.toMutableList()
        fieldAdapter.setNewInstance(shownFields)
        fieldAdapter.setEditable(false)
    }
}
