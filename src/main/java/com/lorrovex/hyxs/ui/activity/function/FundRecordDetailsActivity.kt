/*
 * Shows the details of one funding record, built from a list of UnitFields passed in the launching
 * Intent under "ec_data". The whole list feeds a RecyclerView through UnitFieldAdapter, and fields
 * with particular ids also fill the header texts and avatar, an attachments footer and a signature
 * footer. initData adds the attachments footer before the signature block, so the signature block
 * sits below it. With no signature yet, tapping the tip opens a signature popup whose result
 * updates the list, redraws the block and returns the signature and key to the caller.
 */
package com.lorrovex.hyxs.ui.activity.function

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ImageRecyclerBinding
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.api.DataApi
import com.lorrovex.hyxs.databean.UnitFields
import com.lorrovex.hyxs.helper.GlideHelper
import com.lorrovex.hyxs.ui.adapter.UnitFieldAdapter
import com.lorrovex.hyxs.ui.bases.BaseBindActivity
import com.lorrovex.hyxs.ui.popup.ConfirmPopup
import com.lorrovex.hyxs.ui.popup.SignaturePopup2
import com.lorrovex.hyxs.widget.FileGroupView

class FundRecordDetailsActivity : BaseBindActivity<ImageRecyclerBinding>() {
    private lateinit var data: List<UnitFields>

    /**
     * Lazy, so the adapter is built only after shouldInit has assigned data; touching it earlier
     * would throw because data is lateinit.
     */
    private val adapter by lazy { UnitFieldAdapter(data) }
    private val footerView by lazy { LayoutInflater.from(context).inflate(R.layout.view_fund_detail_sign_block, viewBinding.recyclerView, false) }
    /**
     * bindSignature runs again after each signing and reuses the same footerView; this flag keeps
     * that view from being added to the adapter twice.
     */
    private var footerAdded = false

    override fun shouldInit(): Boolean {
        // A missing extra returns false before the base check runs.
        data = intent.getParcelableArrayListExtra("ec_data") ?: return false
        return super.shouldInit()
    }

    override fun createViewBinding(): ImageRecyclerBinding {
        return ImageRecyclerBinding.inflate(layoutInflater)
    }

    override fun initData() {
        bindDetails()
        addAttachmentsFooter()
        bindSignature()
    }

    override fun initView() {
        setTitle("资助详情")
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(context)
        viewBinding.recyclerView.adapter = adapter
    }

    private fun bindDetails() {
        // Each lookup takes the first field with that id; an absent id leaves its view as
        // inflated.
        data.firstOrNull { it.id == "A06001" }?.let { viewBinding.firstText.text = it.value }
        data.firstOrNull { it.id == "user" }?.let { viewBinding.thirdText.text = "${it.name} : ${it.value}" }
        data.firstOrNull { it.id == "time" }?.let { viewBinding.secondText.text = "${it.name} : ${it.value}" }
        data.firstOrNull { it.id == "image" }?.let {
            GlideHelper.loadUserAvatar(it.value, viewBinding.image, false, GlideHelper.TransformType.CIRCLE)
        }
    }

    private fun addAttachmentsFooter() {
        val attachField = data.firstOrNull { it.id == "A06018" } ?: return
        if (attachField.value.isNotBlank()) {
            val group = FileGroupView(context)
            // The value holds comma-separated URLs; blank pieces are dropped, so "a,,b," yields
            // two files.
            val files = attachField.value.split(",").filter { it.isNotBlank() }
            // Taps go through a confirmation popup instead of opening at once.
            group.setFiles(files) { url -> showDownloadConfirm(url) }
            adapter.addFooterView(group)
        }
    }

    private fun showDownloadConfirm(url: String) {
        ConfirmPopup(context)
            .setTitleText("下载附件？")
            .setConfirmListener(object : ConfirmPopup.OnConfirmListener {
                override fun onConfirm() {
                    // The URL is handed to whatever app handles ACTION_VIEW for it.
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    startActivity(intent)
                }

                override fun onCancel() {}
            })
            .showConfirm()
    }

    private fun bindSignature() {
        // Without a "sign" field, no signature block is shown or added.
        val field = data.firstOrNull { it.id == "sign" } ?: return
        val tipView = footerView.findViewById<TextView>(R.id.tipView)
        val signWrapper = footerView.findViewById<RelativeLayout>(R.id.signWrapper)
        if (field.value.isBlank()) {
            tipView.visibility = View.VISIBLE
            signWrapper.visibility = View.GONE
            tipView.setOnClickListener { v ->
                val keyField = data.firstOrNull { it.id == "key" }
                // A missing "key" field falls back to an empty string, which is still sent to the
                // popup and returned in the result.
                val key = keyField?.value ?: ""
                val popup = SignaturePopup2(activity)
                popup.configure(DataApi.getDataFieldRequest(), arrayOf(student.relKey, key, "ZZZX", "ZCXXK", "A06", "017")) { result ->
                    val index = data.indexOfFirst { it.id == "sign" }
                    // Writes into the same list the adapter shows, so later lookups see the new
                    // signature.
                    if (index >= 0) data[index].value = result
                    // Rebinding takes the non-blank branch and shows the signature image.
                    bindSignature()
                    // Hand the new signature back to the caller
                    val data = Intent()
                    data.putExtra("ec_data", result)
                    data.putExtra("ec_key", key)
                    setResult(Activity.RESULT_OK, data)
                }
            }
        } else {
            tipView.visibility = View.GONE
            signWrapper.visibility = View.VISIBLE
            // The field value is loaded as the image source for the signature.
            GlideHelper.loadWithCustomPlaceholder(field.value, footerView.findViewById(R.id.signImage), GlideHelper.TransformType.INSIDE)
        }
        if (!footerAdded) {
            footerAdded = true
            adapter.addFooterView(footerView)
        }
    }
}
