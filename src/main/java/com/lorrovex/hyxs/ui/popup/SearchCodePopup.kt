/*
 * Shows a search popup listing CodeBS entries fetched for several tags. Calling
 * setOnItemClickListener stores the callback and starts one request per tag behind a shared
 * loading popup. Each response is filtered, tagged and stored in resultsByTag. When the count of
 * answered tags reaches the number of tags, the merged list is shown and the popup opens. Typing
 * filters that list by name, and items always mirrors what the adapter shows, so a click position
 * maps back to its CodeBS.
 */
package com.lorrovex.hyxs.ui.popup

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.animation.Animation
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.api.DataApi
import com.lorrovex.hyxs.api.DataList
import com.lorrovex.hyxs.api.RequestCallbacks
import com.lorrovex.hyxs.api.apiRequest
import com.lorrovex.hyxs.databean.CodeBS
import com.lorrovex.hyxs.helper.ToastHelper
import com.lorrovex.hyxs.ui.adapter.StringAdapter
import app.binding.EditRecyclerBinding
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig
import razerdp.basepopup.BasePopupWindow

class SearchCodePopup(private val activity: AppCompatActivity, private val title: String, private val hint: String,
                      private vararg val tags: String):
    BasePopupWindow(activity) {
    private lateinit var binding: EditRecyclerBinding
    private val adapter: StringAdapter by lazy { StringAdapter().apply {
        setOnItemClickListener(::onItemClick) } }
    private val loadingPopup: LoadingPopup by lazy { LoadingPopup(activity) }
    /**
     * Filled in tag order by loadAllTags, so the merged list follows tag order, not response
     * order: with tags a and b, b's items come after a's even if b answers first.
     */
    private val resultsByTag = mutableMapOf<String, List<CodeBS>>()
    /**
     * Counts tags whose data arrived and is compared with tags.size, which includes duplicate
     * tags, since each one gets its own request.
     */
    private var loadedCount = 0
    /**
     * Kept in step with the adapter's names so onItemClick can index it by position.
     */
    private var items: List<CodeBS> = emptyList()

    init { contentView = createPopupById(R.layout.popup_edit_recycler)
        setKeyboardAdaptive(true) }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding = EditRecyclerBinding.bind(contentView)
        binding.label.text = title; binding.etSearch.hint = hint
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // A blank query restores the full merged list from every tag.
                if (s == null) return; if (s.isBlank()) {
                items = resultsByTag.values.flatten()
                adapter.setNewInstance(items.map { it.codeAllName}.toMutableList())
                } else { filterItems(s.toString()) } } })
        binding.recycler.layoutManager = LinearLayoutManager(context)
        binding.recycler.adapter = adapter
    }

    /**
     * Dismisses first, then passes the clicked item and the tag it was loaded under to the
     * callback.
     */
    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) { dismiss()
        with(items[position]) { itemClickListener?.invoke(tag, this@with) }
    }

    /**
     * Case-sensitive substring match on codeAllName across all tags; the query "AB" matches "xABy"
     * but not "xaby".
     */
    private fun filterItems(query: String) = with(resultsByTag.values.flatten().filter { item -> item.codeAllName.contains(query) }) {
        items = this; adapter.setNewInstance(this.map { item -> item.codeAllName}.toMutableList())
    }

    private var itemClickListener: ((String, CodeBS) -> Unit)? = null

    fun setOnItemClickListener(callClickItem: (String, CodeBS) -> Unit) {
        // Resetting the counter before reloading lets a second call fetch every tag again and
        // reopen the popup.
        itemClickListener = callClickItem; loadedCount = 0; loadAllTags()
    }

    /**
     * Each tag's entry is emptied before its request, so results from an earlier load are not
     * merged while this one runs.
     */
    private fun loadAllTags() { tags.forEach { tag -> resultsByTag[tag] = emptyList(); requestTag(tag) } }

    private fun requestTag(tag: String) { activity.lifecycleScope.apiRequest<ApiResponse<DataList<CodeBS>>>(DataApi.getDataFlagUpdateRequest(), tag) {
        // All requests share one loading popup, and this check keeps later starts from showing it
        // again.
        onStart { if (!loadingPopup.isShowing) loadingPopup.showLoading() }
        onParams { onTagLoaded(tag, it) }
        onError(::handleRequestError)
        // A success message is routed to the error handler with code 1.
        onSuccess { message, data -> handleApiError(message, data) }
    } }

    // Reports a failed response through the request's own error callback
    private fun RequestCallbacks<*>.handleApiError(message: String, data: String) { onError?.invoke(1, message) }
    private fun handleRequestError(errcode: Int, errinfo: String) {
        // The failed tag is never counted, so the list popup does not open for this load.
        loadingPopup.dismiss(); ToastHelper.showError("$errcode , $errinfo")
    }

    private fun onTagLoaded(tag: String, response: ApiResponse<DataList<CodeBS>>) { val data = response.data
        // Entries with a blank codeALLID are dropped before being stored.
        val fixed = data.list.filter { item -> item.codeALLID.isNotBlank() }
        fixed.forEach { item -> item.tag = tag }
        resultsByTag[tag] = fixed
        loadedCount++
        if (loadedCount == tags.size) { // All tags have been loaded
            items = resultsByTag.values.flatten()
            adapter.setNewInstance(items.map { item -> item.codeAllName}.toMutableList())
            loadingPopup.dismiss(); showPopupWindow()
        }
    }

    /**
     * Slides in from the bottom over 150 ms, and the dismiss animation mirrors it.
     */
    override fun onCreateShowAnimation(): Animation = AnimationHelper.asAnimation().withTranslation(TranslationConfig.FROM_BOTTOM.duration(150L)).toShow()
    override fun onCreateDismissAnimation(): Animation = AnimationHelper.asAnimation().withTranslation(TranslationConfig.TO_BOTTOM.duration(150L)).toDismiss()
}
