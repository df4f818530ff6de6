/*
 * A bottom popup that lets the user search for and pick a province from a list loaded over the
 * network. show() stores the click callback and starts the request, and only a successful response
 * fills the list and opens the popup. Typing filters the cached provinces by their full name, and
 * clearing the field restores them all. showData and the adapter's strings are always rebuilt
 * together, so a clicked row index maps back to the matching CodeBS record.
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

class BottomUniversityProvincesPopup constructor(
    private val activity: AppCompatActivity,
) : BasePopupWindow(activity) {

    /**
     * Records currently listed, in adapter order; the click handler indexes into this, so it must
     * change whenever the adapter's items do.
     */
    internal var showData: List<CodeBS> = arrayListOf()

    /**
     * Every province from the last successful load, minus records with a blank ID; the source that
     * searches filter.
     */
    private var provincesData: List<CodeBS> = arrayListOf()

    private val adapter: StringAdapter by lazy {
        StringAdapter().apply {
            // idx refers to the filtered list, e.g. if a search leaves two matches, idx 1 is the
            // second match rather than the second province.
            setOnItemClickListener { _, _, idx ->
                dismiss()
                callItem?.invoke(showData[idx])
            }
        }
    }

    private var callItem: ((CodeBS) -> Unit)? = null

    init {
        contentView = createPopupById(R.layout.popup_bottom_university_subject)
        setKeyboardAdaptive(true)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        PopupBottomUniversitySubjectBinding.bind(contentView).apply {
            tvTitle.text = "搜索省份"
            etSearch.run {
                hint = "请输入省份名称搜索"
                addTextChangedListener(object : TextWatcher {

                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                    }

                    override fun afterTextChanged(s: Editable?) {
                        s ?: return
                        // Whitespace-only text counts as blank, so it shows the full list instead
                        // of filtering for spaces.
                        if (s.isBlank()) {
                            showData = provincesData
                            adapter.setNewInstance(provincesData.map { it.codeAllName }.toMutableList())
                        } else loadData(s = s.toString())
                    }
                })
            }
            rvSubjects.apply {
                layoutManager = LinearLayoutManager(this@BottomUniversityProvincesPopup.context)
                adapter = this@BottomUniversityProvincesPopup.adapter
            }
        }
    }

    private fun loadData(s: String) {
        // Case-sensitive substring match; no matches leaves showData and the list empty.
        showData = provincesData.filter { it.codeAllName.contains(s) }
        adapter.setNewInstance(showData.map { it.codeAllName }.toMutableList())
    }

    override fun onCreateShowAnimation(): Animation {
        return AnimationHelper.asAnimation()
            .withTranslation(TranslationConfig.FROM_BOTTOM.duration(150))
            .toShow()
    }

    override fun onCreateDismissAnimation(): Animation {
        return AnimationHelper.asAnimation()
            .withTranslation(TranslationConfig.TO_BOTTOM.duration(150))
            .toDismiss()
    }

    private fun preLoadData() {
        val loadingPopup = LoadingPopup(activity)

        activity.lifecycleScope.apiRequest<ApiResponse<DataList<CodeBS>>>(
            ApiServiceAddress.Data.GET_UNIVERSITY_QUERY,
            "U-XZQH"
        ) {
            onStart {
                loadingPopup.showLoading()
            }

            onSuccess { response ->
                provincesData = response.data
                    .list
                    .filter { it.codeALLID.isNotBlank() }
                    .toMutableList()
                // Resets to the full list so row indices line up with the freshly loaded data.
                showData = provincesData
                adapter.setNewInstance(provincesData.map { it.codeAllName }.toMutableList())
                loadingPopup.dismiss()
                // This is the only place the popup opens, so a failed request shows a toast but
                // never the popup.
                showPopupWindow()
            }
            // A load-end response is reported as a failure with code 1
            onLoadEnd { message, _ ->
                onFailed?.invoke(1, message)
            }
            // Also reached from onLoadEnd with code 1; either way the loading popup is closed.
            onFailed { code, error ->
                loadingPopup.dismiss()
                ToastHelper.error("$code , $error")
            }
        }
    }

    /**
     * Each call replaces the callback and fetches the data again before showing.
     */
    fun show(callClickItem: (CodeBS) -> Unit) {
        this.callItem = callClickItem
        preLoadData()
    }
}
