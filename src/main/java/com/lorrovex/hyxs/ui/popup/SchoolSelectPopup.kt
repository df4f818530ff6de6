/*
 * Shows a popup listing schools fetched from the server, lets the user narrow the list by typing,
 * and passes the tapped school to a callback. showWithCallback stores the callback and opens the
 * popup, and the first onShowing starts a single load. Loaded items are copied into enterprises
 * and given cached pinyin initials on an IO thread. They are then shown through
 * filteredEnterprises on the main thread. Typing stays disabled until that load finishes, and each
 * text change rebuilds filteredEnterprises from enterprises and refreshes the adapter. A failed
 * request shows an error toast and hides the progress bar.
 */
package com.lorrovex.hyxs.ui.popup

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.github.houbb.pinyin.constant.enums.PinyinStyleEnum
import com.github.houbb.pinyin.util.PinyinHelper
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.api.ApiRequestCatalog
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.api.apiRequest
import com.lorrovex.hyxs.databean.BindEnterpriseInfo
import com.lorrovex.hyxs.helper.ToastHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import razerdp.basepopup.BasePopupWindow

class SchoolSelectPopup(private val activity: AppCompatActivity) : BasePopupWindow(activity),
    BasePopupWindow.OnPopupWindowShowListener {

    private lateinit var adapter: EnterpriseAdapter
    private lateinit var etInput: EditText
    private var pbMain: ProgressBar? = null
    /**
     * enterprises holds every loaded school and is filled once. filteredEnterprises is the list
     * handed to the adapter by setNewInstance, so the text filter edits it in place and then calls
     * notifyDataSetChanged.
     */
    private val enterprises: MutableList<BindEnterpriseInfo> = mutableListOf()
    private val filteredEnterprises: MutableList<BindEnterpriseInfo> = mutableListOf()
    private var callback: ((BindEnterpriseInfo) -> Unit)? = null

    init {
        contentView = createPopupById(R.layout.popup_with_list)
        setKeyboardAdaptive(false)
        setMaxWidth((ScreenUtils.getAppScreenWidth() * 0.8).toInt())
        setMaxHeight((ScreenUtils.getAppScreenHeight() * 0.8).toInt())
        setOnPopupWindowShowListener(this)
    }

    /**
     * Set on the first showing so that later shows reuse the list already loaded instead of
     * requesting and appending it again.
     */
    @Volatile
    private var loaded = false
    override fun onShowing() {
        if (loaded) {
            return
        }
        loaded = true
        loadEnterprises()
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        findViewById<TextView>(R.id.tv_title).text = "请选择学校"
        adapter = EnterpriseAdapter().apply {
            // position indexes adapter.data, which is the filtered list, so the callback receives
            // the school as it appears on screen, and the popup closes afterwards.
            setOnItemClickListener { _, _, position ->
                callback?.invoke(adapter.data[position])
                dismiss()
            }
        }
        findViewById<RecyclerView>(R.id.recycler).apply {
            this.layoutManager = LinearLayoutManager(this@SchoolSelectPopup.context)
            addItemDecoration(DividerItemDecoration(this@SchoolSelectPopup.context, DividerItemDecoration.VERTICAL))
            this.adapter = this@SchoolSelectPopup.adapter
        }

        pbMain = findViewById<ProgressBar>(R.id.pb_main)
        etInput = findViewById<EditText>(R.id.input).apply {
            // Enabled only in onEnterprisesLoaded, so filtering cannot run before enterprises and
            // the cached initials are ready.
            setEnabled(false)
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    try {
                        filteredEnterprises.clear()
                        // Blank input restores the full list rather than filtering on an empty
                        // string.
                        if (s.isNullOrBlank()) {
                            filteredEnterprises.addAll(enterprises)
                        } else {
                            // Match the input's pinyin initials against each name's initials or the name itself
                            val text = PinyinHelper.toPinyin(
                                s.toString().lowercase(),
                                PinyinStyleEnum.FIRST_LETTER, ""
                            )
                            // The same initials string is checked against both the cached
                            // entNamePY and the raw name. For example, input whose initials come
                            // out as "bj" matches any school whose entNamePY contains "bj".
                            for (i in enterprises.indices) {
                                if (enterprises[i].entNamePY.contains(text)
                                    || enterprises[i].enterpriseName.contains(text)
                                ) {
                                    filteredEnterprises.add(enterprises[i])
                                }
                            }
                        }

                        adapter.notifyDataSetChanged()
                    } catch (_: Exception) {
                    }
                }

                override fun afterTextChanged(s: Editable) {
                }
            })
        }
    }

    private fun loadEnterprises() {
        // The typed ApiResponse is delivered to onParams, and failures go to onRequestFailed with
        // their code and message.
        activity.lifecycleScope.apiRequest<ApiResponse<MutableList<BindEnterpriseInfo>>>(
            ApiRequestCatalog.getCategoryEnpRequest(),
            "2,9"
        ) {
            onParams {
                onEnterprisesLoaded(it)
            }
            onSuccess { message, _ ->
                onError?.invoke(1, message)
            }
            onError { code, errorMessage ->
                onRequestFailed(code, errorMessage)
            }
        }
    }

    private fun onEnterprisesLoaded(data: ApiResponse<MutableList<BindEnterpriseInfo>>) {
        // A non-empty result is processed; an empty one throws NullPointerException with the
        // message below instead of showing an empty list.
        if (data.data.isNotEmpty()) {
            // The pinyin conversion runs for every name off the main thread, and only the view
            // updates switch back to Main.
            GlobalScope.launch(Dispatchers.IO) {
                enterprises.addAll(data.data)
                // Cache each name's pinyin initials for filtering
                for (i in enterprises.indices) {
                    enterprises[i].entNamePY = PinyinHelper.toPinyin(
                        enterprises[i].enterpriseName,
                        PinyinStyleEnum.FIRST_LETTER,
                        ""
                    )
                }
                filteredEnterprises.addAll(enterprises)
                withContext(Dispatchers.Main) {
                    // Called after the initials are cached, so entNamePY is set for every item
                    // before any filtering can use it.
                    adapter.setNewInstance(filteredEnterprises)
                    etInput.isEnabled = true
                    pbMain?.visibility = View.GONE
                }
            }
        } else {
            throw NullPointerException("获取学校信息失败")
        }
    }

    private fun onRequestFailed(code: Int, error: String) {
        // The toast joins code and message, for example code 500 with "timeout" shows "500 ,
        // timeout".
        ToastHelper.showError("$code , $error")
        pbMain?.visibility = View.GONE
    }

    fun showWithCallback(call: (BindEnterpriseInfo) -> Unit) {
        // The callback is stored before showing and is replaced on every call, so only the latest
        // caller receives the selection.
        callback = call
        showPopupWindow()
    }

    /**
     * Binds only the school name into tv_content for each row.
     */
    private class EnterpriseAdapter() :
        BaseQuickAdapter<BindEnterpriseInfo, BaseViewHolder>(R.layout.text_list_item) {
        override fun convert(holder: BaseViewHolder, item: BindEnterpriseInfo) {
            bindItem(holder, item)
        }

        protected fun bindItem(holder: BaseViewHolder, item: BindEnterpriseInfo) {
            holder.setText(R.id.tv_content, item.enterpriseName)
        }
    }
}
