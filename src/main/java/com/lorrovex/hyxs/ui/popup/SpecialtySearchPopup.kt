/*
 * A bottom-sliding popup where the user types a specialty name, the server is queried for matches,
 * and their names are listed. Tapping a row closes the popup and passes the matching record to a
 * callback supplied by the caller. Every non-blank edit sends a request through the host
 * activity's lifecycle scope, while a blank field clears the list. The adapter's rows and
 * `specialties` are kept in the same order, so a row position indexes its record. Call
 * `showWithCallback` to show the popup so the callback is set first.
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
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.api.UniversityApi
import com.lorrovex.hyxs.api.apiRequest
import com.lorrovex.hyxs.databean.UniversityQueryData
import com.lorrovex.hyxs.databean.UniversityQuerySubjectData
import com.lorrovex.hyxs.helper.ToastHelper
import com.lorrovex.hyxs.ui.adapter.StringAdapter

import app.binding.EditRecyclerBinding

import razerdp.basepopup.BasePopupWindow

import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig

/**
 * 专业搜索弹窗.
 */
class SpecialtySearchPopup(private val hostActivity: AppCompatActivity) : BasePopupWindow(hostActivity) {

    private val adapter by lazy {
        StringAdapter().apply {
            setOnItemClickListener { adapter, view, position ->
                dismiss()
                // The popup is dismissed before the callback runs; the position is valid for
                // `specialties` because the row strings were built from that list in the same
                // order.
                itemClickCallback?.invoke(specialties[position])
            }
        }
    }

    /**
     * Holds the full records behind the displayed names and is replaced whenever a non-empty
     * result arrives.
     */
    private var specialties: MutableList<UniversityQuerySubjectData> = mutableListOf()
    /**
     * Stays null until `showWithCallback` is called, so a click before then only dismisses.
     */
    private var itemClickCallback: ((UniversityQuerySubjectData) -> Unit)? = null

    init {
        setContentView(createPopupById(R.layout.edit_just_recycler))
        // Lets the popup adjust to the soft keyboard while the search field is being edited.
        setKeyboardAdaptive(true)
    }

    override fun onCreateDismissAnimation(): Animation {
        return AnimationHelper.asAnimation()
            .withTranslation(TranslationConfig.TO_BOTTOM.duration(150))
            .toDismiss()
    }

    override fun onCreateShowAnimation(): Animation {
        return AnimationHelper.asAnimation()
            .withTranslation(TranslationConfig.FROM_BOTTOM.duration(150))
            .toShow()
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)

        EditRecyclerBinding.bind(contentView).run {
            label.text = "搜索专业"
            etSearch.hint = "请输入专业名称搜索"
            etSearch.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?, start: Int, count: Int, after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?, start: Int, before: Int, count: Int
                ) {
                }

                override fun afterTextChanged(s: Editable?) {
                    if (s == null) {
                        return
                    }

                    // Whitespace-only input counts as blank, so typing "  " clears the list
                    // instead of querying.
                    if (s.isBlank()) {
                        adapter.setNewInstance(null)
                        specialties.clear()
                    } else {
                        // Each non-blank change sends its own request with the full current text.
                        requestSpecialties(s.toString())
                    }
                }
            })
            recycler.run {
                layoutManager = LinearLayoutManager(this@SpecialtySearchPopup.context)
                // Inside `recycler.run`, a bare `adapter` means the RecyclerView's property, so
                // the popup's adapter is reached through the outer label.
                adapter = this@SpecialtySearchPopup.adapter
            }
        }
    }

    fun showWithCallback(callClickItem: (UniversityQuerySubjectData) -> Unit) {
        itemClickCallback = callClickItem
        showPopupWindow()
    }

    private fun requestSpecialties(query: String) {
        // The request is tied to the host activity's lifecycle, not to the popup.
        hostActivity.lifecycleScope.apiRequest<ApiResponse<UniversityQueryData>>(UniversityApi.getUniversityKeyword(), query) {
            onParams = { resp ->
                val data = resp.data as UniversityQueryData
                if (data.specialities.isEmpty()) {
                    // An empty result shows no rows and leaves `specialties` untouched, which is
                    // harmless because there is nothing to click.
                    adapter.setNewInstance(null)
                } else {
                    specialties = data.specialities.toMutableList()
                    // The names are mapped in list order, which keeps the row positions aligned
                    // with `specialties`.
                    adapter.setNewInstance(data.specialities.map { s -> s.name }.toMutableList())
                }
            }
            onSuccess = { _, _ ->
                adapter.setNewInstance(null)
                specialties.clear()
            }
            // Errors are only reported as a toast with the code and message, and the current list
            // is left as it is.
            onError = { code, error ->
                ToastHelper.showError("$code , $error")
            }
        }
    }
}
