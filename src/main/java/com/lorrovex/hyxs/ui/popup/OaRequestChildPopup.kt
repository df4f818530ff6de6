/*
 * Shows a popup covering the screen down to the navigation bar that displays one child row of a
 * parent OA field, to view or edit it, and returns the edited values through a callback. show
 * picks the row's fields, puts a filtered deep copy of them into OaRequestAdapter and stores the
 * callback. The title bar's right action and the adapter's footer action both go through
 * callFormInputPopup, which collects the adapter's values, hands them on and closes the popup.
 * show relies on the title bar and adapter that onViewCreated sets up.
 */
package com.lorrovex.hyxs.ui.popup

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.CloneUtils
import com.blankj.utilcode.util.ScreenUtils
import com.gyf.immersionbar.ImmersionBar
import com.google.gson.reflect.TypeToken
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.databean.OaField
import com.lorrovex.hyxs.helper.ToastHelper
import com.lorrovex.hyxs.ui.adapter.OaRequestAdapter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import razerdp.basepopup.BasePopupWindow

@Deprecated("2022-03-16 适配输入法迁移至 [com.lorrovex.hyxs.ui.activity.function.OaRequestChildActivity]")
class OaRequestChildPopup(context: Context) : BasePopupWindow(context) {

    private lateinit var titleBar: TitleBar
    private lateinit var rvMain: RecyclerView
    private lateinit var adapter: OaRequestAdapter

    /**
     * Submit callback, replaced on each show. While it is null, callFormInputPopup only dismisses
     * the popup.
     */
    private var call: ((List<OaField>) -> Unit)? = null

    init {
        setContentView(createPopupById(R.layout.layout_recyclerview))
        setOutSideDismiss(false)
        setKeyboardAdaptive(false)
        // The height is the screen height minus the navigation bar height, so the popup ends just
        // above the navigation bar.
        setHeight(ScreenUtils.getScreenHeight() - BarUtils.getNavBarHeight())
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        // Pull-to-refresh is turned off because this layout is used only for its list.
        contentView.findViewById<SmartRefreshLayout>(R.id.baseSrlMain).setEnableRefresh(false)

        titleBar = contentView.findViewById(R.id.tb_title)
        ImmersionBar.setTitleBar(ActivityUtils.getActivityByContext(context), titleBar)

        // A click on the adapter's footer goes to the same submit path as the right title action.
        adapter = OaRequestAdapter { callFormInputPopup() }
        rvMain = contentView.findViewById(R.id.rvMain)
        rvMain.layoutManager = LinearLayoutManager(context)
        rvMain.adapter = adapter
    }

    fun show(parentOaField: OaField, position: Int, isAllowedToEdit: Boolean, callSubmit: (List<OaField>) -> Unit): OaRequestChildPopup {

        val childs = parentOaField.childs
        // position selects an existing child row. If there are no childs, or the index is out of
        // range (for example position 3 with only 2 rows), the parent's own fields are used
        // instead.
        val childFields = childs?.getOrNull(position) ?: parentOaField.fields
        // Add mode applies only when the first field's value is blank. An empty list or a null
        // value gives false, which means modify mode.
        val addMode = childFields.getOrNull(0)?.value?.isBlank() == true
        val action = if (addMode) "添加" else "修改"


        call = callSubmit
        titleBar.title = if (parentOaField.name.isBlank()) "${action}子表" else parentOaField.name
        // In read-only mode the right title is blank, so no action is shown there.
        titleBar.rightTitle = if (isAllowedToEdit) action else ""
        titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(titleBar: TitleBar) {
                dismiss()
            }

            override fun onRightClick(titleBar: TitleBar) {
                if (isAllowedToEdit) {
                    callFormInputPopup()
                }
            }
        })

        adapter.setAllowedToEdit(isAllowedToEdit)

        // The deep copy lets edits in the adapter leave the parent's field objects untouched.
        // Fields with show false are left out.
        adapter.setNewInstance(
            CloneUtils.deepClone(childFields, object : TypeToken<List<OaField>>() {}.type)
                .filter { it.show }.toMutableList()
        )
        adapter.addFootSignAndSubmitView(if (addMode) "点 击 添 加" else "提 交 修 改")
        // The cache size is the unfiltered field count, so each row view is kept rather than
        // recycled.
        rvMain.setItemViewCacheSize(childFields.size)

        showPopupWindow()
        return this
    }

    private fun callFormInputPopup() {
        try {
            // If getAssembleValue throws, its message is shown as a toast and the popup stays
            // open. dismiss runs only after the callback returns.
            call?.invoke(adapter.getAssembleValue())
            dismiss()
        } catch (e: Exception) {
            ToastHelper.info(e.message)
        }
    }
}
