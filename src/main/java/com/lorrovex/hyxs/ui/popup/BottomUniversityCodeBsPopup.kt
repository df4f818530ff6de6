/*
 * Fetches one list of CodeBS entries per tag, merges them and shows the result in a searchable
 * bottom-sheet list, handing the clicked entry back to a caller. show() stores the callback and
 * resets the success counter, then preLoadData() fires one request per tag. Each success stores
 * its filtered list under its tag, and the popup opens only once every tag has succeeded. Typing
 * in the search box refilters the merged list, and showData stays aligned with the adapter rows so
 * a click position maps back to its CodeBS. A lazily created loading popup covers the requests and
 * is dismissed on completion or failure.
 */
package com.lorrovex.hyxs.ui.popup

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.animation.Animation
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.api.ApiExtension.apiRequest
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.api.ApiServiceAddress
import com.lorrovex.hyxs.api.DataList
import com.lorrovex.hyxs.databean.CodeBS
import com.lorrovex.hyxs.databinding.PopupBottomUniversitySubjectBinding
import com.lorrovex.hyxs.helper.ToastHelper
import com.lorrovex.hyxs.ui.adapter.StringAdapter
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig

class BottomUniversityCodeBsPopup(
    private val activity: AppCompatActivity,
    private val title: String,
    private val hint: String,
    private vararg val tags: String
) : BasePopupWindow(activity) {

    /**
     * Set by show(); stays null until then, so clicks before that call invoke nothing.
     */
    private var callItem: ((String, CodeBS) -> Unit)? = null

    /**
     * Counts successful responses in the current show() cycle; with tags "a" and "b" the list is
     * filled and the popup shown only on the second success.
     */
    private var loadSuccessCount = 0

    /**
     * Keyed by tag; mutableMapOf keeps insertion order, so the merged list groups entries in the
     * order the tags were passed.
     */
    private var codeDataAll = mutableMapOf<String, List<CodeBS>>()

    /**
     * Backs the adapter rows index for index; the click handler reads showData[position], so it
     * must be replaced together with every setNewInstance call.
     */
    private var showData = listOf<CodeBS>()

    private val adapter: StringAdapter by lazy {
        StringAdapter().apply {
            // The popup is dismissed first, then the callback gets the entry's tag and the entry
            // itself.
            setOnItemClickListener { adapter, view, position ->
                dismiss()
                showData[position].let {
                    callItem?.invoke(it.tag, it)
                }
            }
        }
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        val binding = PopupBottomUniversitySubjectBinding.bind(contentView)
        binding.tvTitle.text = title
        binding.etSearch.hint = hint
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                s?.let {
                    // A blank query restores the full merged list instead of filtering by
                    // whitespace.
                    if (it.isBlank()) {
                        showData = codeDataAll.entries.flatMap {
                            it.value
                        }
                        adapter.setNewInstance(showData.map { it.codeAllName }.toMutableList())
                    } else {
                        filterData(it.toString())
                    }
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        binding.rvSubjects.layoutManager = LinearLayoutManager(context)
        binding.rvSubjects.adapter = adapter
    }

    private fun filterData(filterText: String) {
        // contains() is case-sensitive, so "Ma" matches "Math" but not "math".
        this.showData = codeDataAll.entries.flatMap { it.value }.filter { it.codeAllName.contains(filterText) }
        adapter.setNewInstance(this.showData.map { it.codeAllName }.toMutableList())
    }

    override fun onCreateShowAnimation(): Animation {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.FROM_BOTTOM.duration(150)).toShow()
    }

    override fun onCreateDismissAnimation(): Animation {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.TO_BOTTOM.duration(150)).toDismiss()
    }

    fun show(callClickItem: (String, CodeBS) -> Unit) {
        this.callItem = callClickItem
        // Reset so a repeated show() counts only its own responses against tags.size.
        loadSuccessCount = 0
        preLoadData()
    }

    private fun preLoadData() {
        tags.forEach {
            // Clearing the slot first means stale results from an earlier show() are not merged if
            // this tag's request fails.
            codeDataAll[it] = emptyList()
            loadData(it)
        }
    }

    private fun loadData(tag: String) {
        activity.lifecycleScope.apiRequest<ApiResponse<DataList<CodeBS>>>(
            ApiServiceAddress.Data.GET_UNIVERSITY_QUERY,
            tag
        ) {
            onStart {
                // Several requests start at once; this keeps the loading popup from being shown
                // again while already visible.
                if (!loadingPopup.isShowing) {
                    loadingPopup.showLoading()
                }
            }
            onSuccess {
                // Entries with a blank codeALLID are dropped, and each kept entry is stamped with
                // the tag that fetched it, which the click callback later reports.
                val data = it.data.list.filter { it.codeALLID.isNotBlank() }
                data.forEach {
                    it.tag = tag
                }
                codeDataAll[tag] = data
                loadSuccessCount += 1
                if (loadSuccessCount == tags.size) {
                    showData = codeDataAll.entries.flatMap { it.value }
                    adapter.setNewInstance(showData.map { it.codeAllName }.toMutableList())
                    loadingPopup.dismiss()
                    showPopupWindow()
                }
            }
            // A load-end response is reported to the failure handler with code 1
            onLoadEnd { message, _ ->
                onFailed?.invoke(1, message)
            }
            // On failure the loading popup is dismissed and the code and message are toasted; the
            // counter does not advance, so the list popup is not opened.
            onFailed { code, message ->
                loadingPopup.dismiss()
                ToastHelper.error("$code , $message")
            }
        }
    }

    /**
     * Created on first use, when the first request starts.
     */
    private val loadingPopup by lazy {
        LoadingPopup(activity)
    }

    init {
        // The layout is inflated at construction, so onViewCreated can bind it before any show()
        // call.
        setContentView(createPopupById(R.layout.popup_bottom_university_subject))
        setKeyboardAdaptive(true)
    }

}
