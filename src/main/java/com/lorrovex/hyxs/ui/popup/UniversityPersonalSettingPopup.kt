/*
 * Shows a popup listing CodeBS entries fetched from the university query endpoint for the given
 * flag, and passes the tapped entry to a caller-supplied callback before dismissing. show stores
 * the callback and opens the window. On the first call it requests the data; later calls just
 * reveal the list. On a successful response the spinner is hidden, and the shared cacheData list
 * is refilled and handed to the adapter, so later show calls on the same instance skip the
 * request.
 */
package com.lorrovex.hyxs.ui.popup

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.github.ybq.android.spinkit.SpinKitView
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.api.ApiExtension.apiRequest
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.api.ApiServiceAddress
import com.lorrovex.hyxs.api.DataList
import com.lorrovex.hyxs.databean.CodeBS
import com.lorrovex.hyxs.helper.ToastHelper
import razerdp.basepopup.BasePopupWindow

class UniversityPersonalSettingPopup(val activity: AppCompatActivity, val flag: String) : BasePopupWindow(activity),
    OnItemClickListener {

    private val rvMain: RecyclerView by lazy { findViewById(R.id.rvMain) }
    private val skvLoading: SpinKitView by lazy { findViewById(R.id.skvLoading) }
    /**
     * Persists across show calls on this instance; show uses its emptiness to decide whether a
     * request is needed.
     */
    private val cacheData = mutableListOf<CodeBS>()
    private var onSelectCall: ((CodeBS) -> Unit)? = null
    /**
     * cacheData is still empty here, so the adapter's init guard skips setNewInstance and rows
     * arrive only through loadQueryData.
     */
    private val adapter = UniversityQueryPopupAdapter(cacheData).apply { setOnItemClickListener(this@UniversityPersonalSettingPopup) }

    init {
        setContentView(createPopupById(R.layout.popup_university_personal_setting))
        // Caps the popup at 80% of the app screen height, so a 2000 px screen gives a 1600 px
        // maximum.
        setMaxHeight((ScreenUtils.getAppScreenHeight() * 0.8f).toInt())
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        rvMain.layoutManager = LinearLayoutManager(context)
        rvMain.adapter = adapter
    }

    fun show(call: ((CodeBS) -> Unit)? = null): UniversityPersonalSettingPopup {
        onSelectCall = call
        showPopupWindow()
        // The cache stays empty after a failed or empty response, so the next show sends the
        // request again.
        if (cacheData.isEmpty()) loadQueryData()
        else showRecyclerView()
        return this
    }

    private fun loadQueryData() {
        activity.lifecycleScope.apiRequest<ApiResponse<DataList<CodeBS>>>(
            ApiServiceAddress.Data.GET_UNIVERSITY_QUERY, flag
        ) {
            onSuccess {
                showRecyclerView()

                // The adapter receives it.data.list itself, while cacheData keeps its own copy of
                // the same elements.
                cacheData.clear();cacheData.addAll(it.data.list);adapter.setNewInstance(it.data.list)
            }
            onLoadEnd { message, _ -> ToastHelper.info(message) }
            onFailed { code, error -> ToastHelper.error("$code , $error") }
        }
    }

    internal fun showRecyclerView() {
        skvLoading.visibility = View.GONE
        rvMain.visibility = View.VISIBLE
    }

    override fun onItemClick(baseQuickAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // position indexes adapter.data, the list given in the latest setNewInstance.
        onSelectCall?.invoke(adapter.data[position])
        dismiss()
    }

    internal class UniversityQueryPopupAdapter(cacheData: MutableList<CodeBS>) : BaseQuickAdapter<CodeBS, BaseViewHolder>(R.layout.item_university_query_by_popup) {
        init {
            if (cacheData.isNotEmpty()) setNewInstance(cacheData)
        }

        override fun convert(holder: BaseViewHolder, item: CodeBS) {
            holder.setText(R.id.tvUniversityName, item.codeName)
                .setVisible(R.id.ivFlagLeft, false)
                .setVisible(R.id.ivFLagRight, false)
            // Set on every bind, overriding whatever size the item layout declares.
            holder.getView<TextView>(R.id.tvUniversityName).textSize = 15f
        }
    }
}
