/*
 * Searches as the user types and shows local function matches and remote contact results together
 * in one list. Each text change clears the list and cancels any pending remote request. For
 * non-blank input it then adds local matches right away and starts a network request whose results
 * are appended when it returns. The search field gets focus and the keyboard a short time after
 * layout, and the keyboard is hidden on pause.
 */
package com.lorrovex.hyxs.ui.activity.common

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.SearchBarBinding
import com.blankj.utilcode.util.KeyboardUtils
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.api.DataApi
import com.lorrovex.hyxs.api.DataList
import com.lorrovex.hyxs.api.apiRequest
import com.lorrovex.hyxs.databean.ContactUser
import com.lorrovex.hyxs.helper.FunctionHelper
import com.lorrovex.hyxs.ui.adapter.ItemBinderAdapter
import com.lorrovex.hyxs.ui.bases.BaseBindActivity
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AppSearchActivity : BaseBindActivity<SearchBarBinding>() {

    private val layoutResId = R.layout.header_titlebar_search

    override val titleBarId: Int = layoutResId
    override fun createViewBinding(): SearchBarBinding = SearchBarBinding.inflate(layoutInflater)

    // Remote searches still running; cancelled whenever the input changes
    private val searchJobs = mutableListOf<Job>()
    /**
     * Holds both result kinds; local matches are added before the remote request is even started.
     */
    private val resultAdapter = ItemBinderAdapter()

    override fun initView() {
        this.binding.recyclerView.layoutManager = LinearLayoutManager(context)
        this.binding.recyclerView.adapter = resultAdapter
        // The footer stays below the results, while the empty view is shown only when the adapter
        // has no data.
        val footerView = LayoutInflater.from(context).inflate(R.layout.box_empty, null)
        resultAdapter.addFooterView(footerView)
        resultAdapter.setEmptyView( R.layout.box_empty_none)

        // The clear icon goes through the back dispatcher, so it leaves the screen rather than
        // emptying the field.
        binding.clearIcon.setOnClickListener(::onBackClicked)
        binding.searchEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            // Runs on every edit with no debounce; the cancellation in performSearch keeps only
            // the newest remote request alive.
            override fun afterTextChanged(s: Editable?) {
                s ?: return
                performSearch(s.toString())
            }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
        })
        binding.searchEdit.post(::focusSearchInput)
    }

    override fun initData() = Unit

    private fun onBackClicked(v: View) {
        onBackPressedDispatcher.onBackPressed()
    }

    private fun focusSearchInput() {
        lifecycleScope.launch {
            // The wait runs in lifecycleScope, so it is dropped if the activity is destroyed
            // first.
            delay(500)
            binding.searchEdit.run {
                isFocusable = true
                isFocusableInTouchMode = true
                requestFocus()
                KeyboardUtils.showSoftInput(this)
            }
        }
    }

    private fun performSearch(inputText: String) {
        // Typing "ab" after "a" empties the list and cancels the "a" request, so results of the
        // two queries never mix.
        resultAdapter.setNewInstance(mutableListOf())
        searchJobs.forEach { it.cancel() }
        searchJobs.clear()
        // Blank input such as "  " leaves the list empty and shows the empty view.
        if (inputText.isNotBlank()) {
            loadLocalResults(inputText)
            loadRemoteResults(inputText)
        }
    }

    private fun loadLocalResults(inputText: String) {
        // The non-null assertion throws if the helper returns null.
        val localResults = FunctionHelper.searchFunctionsByTitle(inputText)!!
        if (localResults.isNotEmpty()) {
            resultAdapter.addData(localResults)
        }
    }

    private fun loadRemoteResults(inputText: String) {
        // The job is kept so the next keystroke can cancel it.
        searchJobs.add(
            lifecycleScope.apiRequest<ApiResponse<DataList<ContactUser>>>(
                DataApi.getDataOrgRequest(), currentUser.relKey, inputText, currentUser.orgId
            ) {
                onParams { response -> appendResults(response) }
            }
        )
    }

    private fun appendResults(response: ApiResponse<DataList<ContactUser>>) {
        // An empty remote list adds nothing, so the list keeps whatever local matches were already
        // added.
        if (response.data.list.isNotEmpty()) {
            resultAdapter.addData(response.data.list)
        }
    }

    override fun onPause() {
        KeyboardUtils.hideSoftInput(this)
        super.onPause()
    }

}
