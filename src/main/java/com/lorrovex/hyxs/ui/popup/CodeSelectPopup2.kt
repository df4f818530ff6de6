/*
 * Shows a popup listing codes fetched for the given flag, lets the user pick one, and restyles the
 * text view that opens it. showWithCallback stores the callback, shows the popup, and either
 * requests the list or reveals the rows already in dataList. A response replaces dataList and the
 * adapter rows. Tapping a new row moves the selection marker, writes the code's name to
 * switchView, runs the callback and dismisses. The show and dismiss listeners switch switchView
 * between its expanded and collapsed styles.
 */
package com.lorrovex.hyxs.ui.popup

import android.graphics.Color
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.github.ybq.android.spinkit.SpinKitView
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.api.apiRequest
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.api.DataApi
import com.lorrovex.hyxs.api.DataList
import com.lorrovex.hyxs.databean.CodeBS
import com.lorrovex.hyxs.helper.ToastHelper
import razerdp.basepopup.BasePopupWindow

class CodeSelectPopup2(private val activity: AppCompatActivity,
                       private val flag: String,
                       private val baseHeight: Int,
                       private val switchView: AppCompatTextView,) :
    BasePopupWindow(activity), OnItemClickListener {

    private val containerLayout by lazy { findViewById<LinearLayout>(R.id.lv_container) }
    private val contentLayout by lazy { findViewById<RelativeLayout>(R.id.layout_content) }
    private val recyclerView by lazy { findViewById<RecyclerView>(R.id.recycle_test) }
    private val loadingView by lazy { findViewById<SpinKitView>(R.id.loadding_view) }

    /**
     * Holds the loaded codes between showings; showWithCallback only makes a request while this
     * list is empty.
     */
    private val dataList = mutableListOf<CodeBS>()
    private var selectedPosition = -1
    /**
     * Built while dataList is still empty, so the adapter starts with no rows and index -1,
     * meaning no row is marked. Only the adapter's selectedIndex decides which row shows the
     * marker.
     */
    private val adapter = CodeAdapter(selectedPosition, dataList).apply {
        setOnItemClickListener(this@CodeSelectPopup2)
    }

    var selectedCode: CodeBS? = null
        private set

    private var selectionCallback: ((CodeBS) -> Unit)? = null

    init {
        setContentView(createPopupById(R.layout.popup_test_layout2))
        // The whole popup takes baseHeight; adjustLayoutHeight later shrinks the inner container
        // to 70% of it.
        setHeight(baseHeight)
    }

    // Shows the content and hides the loading view
    private fun showContent() {
        loadingView.visibility = View.GONE
        contentLayout.visibility = View.VISIBLE
    }

    private fun updateSwitchStyle(view: TextView, expanded: Boolean) {
        // Both branches build the same three values: background resource, text color and trailing
        // icon.
        val (background, textColor, drawable) = when {
            expanded -> Triple(
                R.drawable.bg_school_name_round_enable,
                ContextCompat.getColor(context, R.color.color_text),
                ContextCompat.getDrawable(context, R.mipmap.icon_school_name_right_enable)?.apply {
                    // setCompoundDrawables draws using the drawable's own bounds, so they must be
                    // set here or the icon gets no size.
                    setBounds(0, 0, minimumWidth, minimumHeight)
                }
            )

            else -> Triple(
                R.drawable.bg_school_name_round_disable,
                ContextCompat.getColor(context, R.color.color_text_hint),
                ContextCompat.getDrawable(context, R.mipmap.icon_school_name_right_disable)?.apply {
                    setBounds(0, 0, minimumWidth, minimumHeight)
                }
            )
        }

        view.setBackgroundResource(background)
        view.setTextColor(textColor)
        // If the icon can't be loaded, the view keeps whatever right drawable it already had.
        drawable?.let { view.setCompoundDrawables(null, null, it, null) }
    }

    private fun logMessage(message: String, any: Any?) {
        ToastHelper.showInfo(message)
    }

    private fun logError(code: Int, error: String) {
        ToastHelper.showError("$code , $error")
    }

    /**
     * Clearing first means a repeated load replaces the cache instead of appending duplicates. The
     * selected index is not reset, so it can point into the new list.
     */
    private fun handleResponse(response: ApiResponse<DataList<CodeBS>>) {
        showContent()
        dataList.clear()
        dataList.addAll(response.data.list)
        adapter.setNewInstance(response.data.list)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        setBackgroundColor(Color.TRANSPARENT)
        // Posted so the change runs after the container is attached and its layout params exist.
        containerLayout.post { adjustLayoutHeight(containerLayout) }

        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter
        // Handle color state change callback
        setOnDismissListener(object : BasePopupWindow.OnDismissListener() {
            override fun onDismiss() {
                updateSwitchStyle(switchView, false)
            }
        })
        setOnPopupWindowShowListener {
            updateSwitchStyle(switchView, true)
        }
    }

    private fun adjustLayoutHeight(layout: LinearLayout) {
        val layoutParams = layout.layoutParams
        // Truncates toward zero: a baseHeight of 1000 gives 700, and 999 gives 699.
        layoutParams.height = (baseHeight * 0.7).toInt()
        layout.layoutParams = layoutParams
    }

    private fun loadCodes() {
        // The request is tied to the activity's lifecycle scope, not the popup. The flag selects
        // which list is fetched.
        activity.lifecycleScope.apiRequest<ApiResponse<DataList<CodeBS>>>(DataApi.getDataFlagUpdateRequest(), flag) {
            onParams = { result ->
                // 成功时的数据
                handleResponse(result)
            }

            onSuccess = { message, data ->
                logMessage(message, data)
            }

            onError = { code, message ->
                // 失败时的回调
                logError(code, message)
            }
        }
    }

    // Show popup with callback
    fun showWithCallback(v: View, callback: (CodeBS) -> Unit): CodeSelectPopup2 {
        selectionCallback = callback
        showPopupWindow(v)
        // If a load returned an empty list, the next showing requests it again.
        if (dataList.isEmpty()) {
            loadCodes()
        } else {
            // Show content immediately if data already loaded
            showContent()
        }
        return this
    }

    // Handle item click
    override fun onItemClick(baseQuickAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val oldSelectedPosition = adapter.selectedIndex
        // Tapping the row that is already selected does nothing: no callback and no dismiss.
        if (oldSelectedPosition == position) return

        selectedPosition = position
        adapter.selectedIndex = position
        // Both the new and the old row are rebound so the marker moves. Going from 2 to 5 redraws
        // rows 5 and 2.
        adapter.notifyItemChanged(selectedPosition)
        adapter.notifyItemChanged(oldSelectedPosition)

        // adapter.data is the list last passed to setNewInstance, so the position indexes that
        // list.
        selectedCode = adapter.data[position]
        switchView.text = selectedCode!!.codeName
        // Runs after switchView shows the new name and before dismiss, so the callback sees the
        // updated selectedCode.
        selectionCallback?.invoke(selectedCode!!)
        dismiss()
    }

    // Adapter class
    private class CodeAdapter(
        initialIndex: Int,
        cacheData: MutableList<CodeBS>,
    ) : BaseQuickAdapter<CodeBS, BaseViewHolder>(R.layout.item_test_layout2) {

        /**
         * Row position of the marked item; -1 means no row is marked.
         */
        var selectedIndex: Int = initialIndex

        init {
            // Seeds rows only when given a non-empty list; otherwise rows come later from
            // handleResponse.
            if (cacheData.isNotEmpty()) {
                setNewInstance(cacheData)
            }
        }

        override fun convert(holder: BaseViewHolder, item: CodeBS) {
            bindItem(holder, item)
        }

        private fun bindItem(holder: BaseViewHolder, item: CodeBS) {
            holder.setText(R.id.label_code_title, item.codeName)

            // Each bind compares against the holder's current position, so after a
            // notifyItemChanged the marker icons follow selectedIndex.
            if (selectedIndex == holder.absoluteAdapterPosition) {
                holder.setVisible(R.id.icon_selected, true)
                    .setVisible(R.id.icon_select_mark, true)
            } else {
                holder.setVisible(R.id.icon_selected, false)
                    .setVisible(R.id.icon_select_mark, false)
            }
        }
    }
}
