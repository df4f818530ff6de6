/*
 * Shows a bottom popup with a search field that queries the university API as the user types and
 * lists the names of matching subjects. The adapter holds only names while subjectData holds the
 * full objects in the same order, so a tapped row's position picks the matching object. Tapping a
 * row dismisses the popup and passes that object to the callback given to show. Clearing the field
 * empties both lists.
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
import com.lorrovex.hyxs.databean.UniversityQueryData
import com.lorrovex.hyxs.databean.UniversityQuerySubjectData
import com.lorrovex.hyxs.databinding.PopupBottomUniversitySubjectBinding
import com.lorrovex.hyxs.helper.ToastHelper
import com.lorrovex.hyxs.ui.adapter.StringAdapter
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig

class BottomUniversitySubjectPopup(private val activity: AppCompatActivity) : BasePopupWindow(activity) {

    var subjectData: MutableList<UniversityQuerySubjectData> = mutableListOf()

    private val adapter: StringAdapter by lazy {
        StringAdapter().apply {
            // The position indexes subjectData directly, which only works because the adapter list
            // is built from subjectData in the same order.
            setOnItemClickListener { _, _, position ->
                dismiss()
                callItem?.invoke(subjectData[position])
            }
        }
    }

    /**
     * Stays null until show is called, so a tap before that only dismisses the popup.
     */
    private var callItem: ((UniversityQuerySubjectData) -> Unit)? = null


    init {
        setContentView(createPopupById(R.layout.popup_bottom_university_subject))
        // Lets the popup move with the soft keyboard so the search field stays visible while
        // typing.
        setKeyboardAdaptive(true)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        val binding = PopupBottomUniversitySubjectBinding.bind(contentView)

        binding.tvTitle.text = "搜索专业"
        binding.etSearch.hint = "请输入专业名称搜索"
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Every non-blank edit sends its own request with the full current text.
            override fun afterTextChanged(s: Editable?) {
                s?.let {
                    if (it.isBlank()){
                        adapter.setNewInstance(null)
                        subjectData.clear()
                    }else{
                        loadData(it.toString())
                    }
                }
            }

        })

        binding.rvSubjects.layoutManager = LinearLayoutManager(context)
        binding.rvSubjects.adapter = adapter

    }

    /**
     * Both animations last 150 ms: the popup slides up from the bottom to show and slides back
     * down to dismiss.
     */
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

    private fun loadData(inputText: String){
        // The request runs in the activity's lifecycleScope, so it is tied to the activity's
        // lifecycle rather than the popup's.
        activity.lifecycleScope.apiRequest<ApiResponse<UniversityQueryData>>(ApiServiceAddress.University.UNIVERSITY_QUERY, inputText){
            onSuccess {
                if (it.data.specialities.isEmpty()){
                    adapter.setNewInstance(null)
                }else{
                    subjectData = it.data.specialities
                    // map keeps the order of specialities, so the name at row i belongs to
                    // subjectData[i].
                    adapter.setNewInstance(it.data.specialities.map { sub -> sub.name }.toMutableList())
                }
            }

            onLoadEnd { _, _ ->
                adapter.setNewInstance(null)
                subjectData.clear()
            }

            // A failed request shows its code and error message in a toast.
            onFailed { code, error ->
                ToastHelper.error("$code , $error")
            }
        }
    }

    /**
     * Calling show again replaces the earlier callback.
     */
    fun show(callClickItem: (UniversityQuerySubjectData) -> Unit) {
        this.callItem = callClickItem
        showPopupWindow()
    }
}
