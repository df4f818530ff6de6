/*
 * Shows a popup that loads a school list once, lets the user filter it by typing, and hands the
 * tapped school to a callback. show stores the callback and opens the window, and the first
 * onShowing call starts loadSchoolData. Loaded entries go into mainAllSchool, each gets a
 * first-letter pinyin string in entNamePY, and they are copied into showSchool for the adapter to
 * display. Each text change rebuilds showSchool from mainAllSchool and refreshes the list. A tap
 * passes the adapter's item at that position to the callback and then dismisses.
 */
package com.lorrovex.hyxs.ui.popup

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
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
import com.lorrovex.hyxs.api.ApiExtension.apiRequest
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.api.ApiServiceAddressForOutdated
import com.lorrovex.hyxs.databean.BindEnterpriseInfo
import com.lorrovex.hyxs.helper.ToastHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import razerdp.basepopup.BasePopupWindow

//选择学校
class ShowSchoolPopup(private val activity: AppCompatActivity) : BasePopupWindow(activity),
    BasePopupWindow.OnPopupWindowShowListener {

    /**
     * Created in onViewCreated; the text watcher and the load result both use it, so it must exist
     * before either runs.
     */
    private lateinit var adapter: SchoolListAdapter

    /**
     * 选中返回
     */
    private var call: ((BindEnterpriseInfo) -> Unit)? = null

    lateinit var etInput: EditText
    lateinit var pbMain: ProgressBar
    /**
     * Full result of the request; never changed by filtering and used as the source for every
     * rebuild of showSchool.
     */
    private val mainAllSchool: MutableList<BindEnterpriseInfo> = mutableListOf() //学校列表
    /**
     * Rows currently shown; cleared and refilled on every text change.
     */
    private val showSchool: MutableList<BindEnterpriseInfo> = mutableListOf()   //学校列表

    init {
        // The window is capped at 80% of the app screen width and height, and registering this as
        // show listener routes each showing to onShowing.
        contentView = createPopupById(R.layout.dialog_getlist)
        setKeyboardAdaptive(false)
        setMaxWidth((ScreenUtils.getAppScreenWidth() * 0.8).toInt())
        setMaxHeight((ScreenUtils.getAppScreenHeight() * 0.8).toInt())
        setOnPopupWindowShowListener(this)
    }

    /**
     * Set before the request starts, so showing the same popup again does not load or append the
     * list a second time.
     */
    @Volatile
    private var isInitData = false
    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)

        findViewById<TextView>(R.id.dialog_getlist_title).text = "请选择学校"

        // Uses the adapter's own data, so a tap in a filtered list returns the filtered entry at
        // that row.
        adapter = SchoolListAdapter().apply {
            setOnItemClickListener { _, _, position ->
                call?.invoke(data[position])
                dismiss()
            }
        }

        findViewById<RecyclerView>(R.id.dialog_getlist_rv).apply {
            layoutManager = LinearLayoutManager(this@ShowSchoolPopup.context)
            addItemDecoration(DividerItemDecoration(this@ShowSchoolPopup.context, LinearLayout.VERTICAL))
            adapter = this@ShowSchoolPopup.adapter
        }
        pbMain = findViewById(R.id.dialog_getlist_progress)

        findViewById<EditText>(R.id.dialog_getlist_ss).apply {
            // Stays disabled until the school list has been loaded and the matching fields are
            // ready.
            isEnabled = false
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    try {
                        showSchool.clear()
                        // A blank query restores the whole list.
                        if (s.isNullOrBlank()) {
                            showSchool.addAll(mainAllSchool)
                        } else {
                            // The query is turned into first letters the same way entNamePY was
                            // built, and an entry matches if either its initials or its name
                            // contains that string.
                            val strText = PinyinHelper.toPinyin(s.toString().lowercase(), PinyinStyleEnum.FIRST_LETTER, "")
                            mainAllSchool.indices.forEach {
                                if (mainAllSchool[it].entNamePY.contains(strText) || mainAllSchool[it].enterpriseName.contains(strText)) {
                                    showSchool.add(mainAllSchool[it])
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
            etInput = this
        }

    }

    /**
     * 查询学校
     */
    private fun loadSchoolData() {
        // Requests schools from GetCategoryEnp with the parameter string "2,9".
        activity.lifecycleScope.apiRequest<ApiResponse<MutableList<BindEnterpriseInfo>>>(ApiServiceAddressForOutdated.GetCategoryEnp, "2,9") {
            onSuccess {
                // An empty list is treated as an error by throwing.
                if (it.data.isNotEmpty()) {
                    // The pinyin conversion runs on the IO dispatcher, and only the adapter and
                    // view updates switch back to Main.
                    GlobalScope.launch(Dispatchers.IO) {
                        mainAllSchool.addAll(it.data)
                        mainAllSchool.indices.forEach { index ->
                            mainAllSchool[index].entNamePY = PinyinHelper.toPinyin(mainAllSchool[index].enterpriseName, PinyinStyleEnum.FIRST_LETTER, "")
                        }
                        showSchool.addAll(mainAllSchool)

                        withContext(Dispatchers.Main) {
                            adapter.setNewInstance(showSchool)
                            etInput.isEnabled = true
                            // The progress bar is only touched if onViewCreated has already
                            // assigned it.
                            if (this@ShowSchoolPopup::pbMain.isInitialized) {
                                pbMain.visibility = View.GONE
                            }
                        }
                    }
                } else {
                    throw NullPointerException("获取学校信息失败")
                }
            }
            onLoadEnd { message, _ ->
                onFailed?.invoke(1, message)
            }
            // Shows the code and message as an error toast and hides the progress bar.
            onFailed { code, message ->
                ToastHelper.error("$code , $message")
                if (this@ShowSchoolPopup::pbMain.isInitialized) {
                    pbMain.visibility = View.GONE
                }
            }
        }
    }

    override fun onShowing() {
        if (!isInitData) {
            isInitData = true
            loadSchoolData()
        }
    }

    /**
     * Each call replaces the previous callback before the window opens.
     */
    fun show(call: ((BindEnterpriseInfo) -> Unit)) {
        this.call = call
        showPopupWindow()
    }

    class SchoolListAdapter : BaseQuickAdapter<BindEnterpriseInfo, BaseViewHolder>(R.layout.item_text) {

        /**
         * Each row shows only the school name.
         */
        override fun convert(holder: BaseViewHolder, item: BindEnterpriseInfo) {
            holder.setText(R.id.text_txt, item.enterpriseName)
        }
    }
}
