/*
 * Shows a popup that lists CodeBS items fetched from a remote service and passes the tapped item
 * to a callback supplied by the caller. show stores the callback and displays the window. It then
 * either requests codes, when the codes cache is empty, or reveals the cached list. The response
 * handler refills the cache and hands the list to the adapter. A row tap invokes the callback and
 * dismisses the popup.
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
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.api.ApiServices
import com.lorrovex.hyxs.api.DataApi
import com.lorrovex.hyxs.api.DataList
import com.lorrovex.hyxs.api.apiRequest
import com.lorrovex.hyxs.databean.CodeBS
import com.lorrovex.hyxs.helper.ToastHelper
import razerdp.basepopup.BasePopupWindow

class CodeSelectPopup(
    private val activity: AppCompatActivity,
    private val flag: String
) : BasePopupWindow(activity), OnItemClickListener {

    /**
     * Cache that outlives a single show call; while it holds items, show skips the network request
     * and only swaps the spinner for the list.
     */
    private val codes = arrayListOf<CodeBS>()

    private val recyclerView by lazy { findViewById<RecyclerView>(R.id.recyclerView) }
    private val loadingView by lazy { findViewById<SpinKitView>(R.id.loadingView) }
    /**
     * codes is still empty when this runs, so CodeAdapter's seeding branch does nothing; rows
     * arrive later through handleResponse.
     */
    private val adapter = CodeAdapter(codes)

    private var onSelected: ((codeBS: CodeBS) -> Unit)? = null

    init {
        adapter.setOnItemClickListener(this)
        setContentView(createPopupById(R.layout.cs_code_select_popup))
        // Caps the popup at 80% of the value returned by ScreenUtils.getAppScreenHeight().
        setMaxHeight((ScreenUtils.getAppScreenHeight() * 0.8f).toInt())
    }

    private fun requestCodes() {
        val request = DataApi.getDataFlagUpdateRequest()

        activity
            .lifecycleScope
            .apiRequest<ApiResponse<DataList<CodeBS>>>(request, flag, service = ApiServices.getRestfulService()) {
                // The parsed response feeds handleResponse, the success message becomes an info
                // toast, and failures show code and text as an error toast.
                onParams = ::handleResponse
                onSuccess = ::showToastMessage
                onError = ::logError
            }
    }

    /**
     * Clears the cache before adding, so a repeated response replaces the items instead of
     * duplicating them.
     */
    private fun handleResponse(response: ApiResponse<DataList<CodeBS>>) {
        showContent()
        codes.clear()
        codes.addAll(response.data.list)
        // The adapter gets the response list itself, while codes keeps its own copy made by
        // addAll.
        adapter.setNewInstance(response.data.list)
    }

    private fun showContent() {
        loadingView.visibility = View.GONE
        recyclerView.visibility = View.VISIBLE
    }

    private fun showToastMessage(message: String, data: String) {
        ToastHelper.showInfo(message)
    }

    private fun logError(code: Int, error: String) {
        ToastHelper.showError("$code , $error")
    }

    /**
     * Each call replaces the previous callback and returns this for chaining.
     */
    fun show(onSelected: (codeBS: CodeBS) -> Unit): CodeSelectPopup {
        this.onSelected = onSelected
        showPopupWindow()

        if (codes.isEmpty()) {
            requestCodes()
        } else {
            showContent()
        }
        return this
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, v: View, position: Int) {
        // Indexes the popup's typed adapter rather than the untyped parameter, so the callback
        // receives a CodeBS.
        onSelected?.invoke(this.adapter.data[position])
        dismiss()
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)

        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter
    }

    private class CodeAdapter(cacheData: MutableList<CodeBS>) :
        BaseQuickAdapter<CodeBS, BaseViewHolder>(R.layout.cs_widget_simple_select_item) {

        init {
            // Seeds rows from a non-empty list passed at construction.
            if (cacheData.isNotEmpty()) setNewInstance(cacheData)
        }

        override fun convert(holder: BaseViewHolder, item: CodeBS) {
            holder
                .setText(R.id.tvTitle, item.codeName)
                .setVisible(R.id.tvSubTitle, false)
                .setVisible(R.id.ivSubTitleIcon, false)

            // Sets a 15 sp size in code on every bind.
            holder.getView<TextView>(R.id.tvTitle).textSize = 15f
        }
    }
}
