/*
 * Shows and edits a card device's do-not-disturb schedule. It loads the server's per-weekday time
 * lists and a master switch, groups entries with the same begin and end time into one DndItem that
 * carries several weekdays, and lists them sorted by start time. New and edited entries come back
 * from ECardDndAddActivity, and deletions go through a confirm popup. Each such change is
 * regrouped per weekday by buildDndList and uploaded with the switch state by saveDnd, which then
 * reloads through initData.
 */
package com.lorrovex.hyxs.ui.activity.function

import android.os.Parcelable
import android.view.View
import androidx.annotation.Keep
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.SwitchListBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hjq.bar.TitleBar
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.api.apiRequest
import com.lorrovex.hyxs.api.ECardApi
import com.lorrovex.hyxs.databean.ECardDevice
import com.lorrovex.hyxs.databean.ECardDndApi
import com.lorrovex.hyxs.ui.bases.BaseBindActivity
import com.lorrovex.hyxs.ui.dialog.StringListDialog
import com.lorrovex.hyxs.ui.popup.ConfirmPopup
import com.hjq.bar.OnTitleBarListener
import kotlinx.parcelize.Parcelize

/**
 * 一卡通免打扰设置界面.
 *
 */
class ECardDndActivity : BaseBindActivity<SwitchListBinding>() {

    /**
     * Assigned only in shouldInit, and both initData and saveDnd read its imei, so it is only
     * usable after shouldInit has succeeded.
     */
    private lateinit var eCardDevice: ECardDevice
    private val dndAdapter = DndAdapter()
    /**
     * The adapter receives this same list through setNewInstance, so positions from item clicks
     * index into it and in-place changes show after notifyDataSetChanged.
     */
    private val dndItems = mutableListOf<DndItem>()

    /**
     * Without the device extra it shows a toast and returns false, leaving eCardDevice unset; with
     * it, the base class makes the decision.
     */
    override fun shouldInit(): Boolean {
        intent?.getParcelableExtra<ECardDevice?>(ARGS_ECARD_DEVICE)?.let {
            eCardDevice = it
            return super.shouldInit()
        }
        showErrorToast("数据异常")
        return false
    }

    override fun createViewBinding(): SwitchListBinding {
        return SwitchListBinding.inflate(layoutInflater)
    }

    override fun initView() {
        setTitle("免打扰设置")
        titleBar?.also {
            it.setRightIcon(R.menu.e_card_dnd_menu)
            // 设置标题栏点击事件
            it.setOnTitleBarListener(object : OnTitleBarListener {
                override fun onLeftClick(titleBar: TitleBar?) {
                    super.onLeftClick(titleBar)
                    onBackPressed()
                }
                override fun onRightClick(titleBar: TitleBar?) {
                    super.onRightClick(titleBar)
                    // With a null position and item, the editor's result is appended as a new
                    // entry.
                    startDndEditor(null, null)
                }
                override fun onTitleClick(titleBar: TitleBar?) {
                    super.onTitleClick(titleBar)
                }
            })
        }
        viewBinding.itemList.layoutManager = LinearLayoutManager(this)
        viewBinding.itemList.adapter = dndAdapter
        dndAdapter.setOnItemClickListener { adapter, view, position ->
            onDndItemClick(adapter, view, position)
        }
        dndAdapter.setNewInstance(dndItems)
        // A user toggle uploads at once without reloading. bindDndResponse sets TAG_SW_AUTO before
        // changing isChecked, so its programmatic change is skipped here, and the tag is cleared
        // after every change.
        viewBinding.toggleSwitch.setOnCheckedChangeListener { button, _ ->
            val tag = button.tag
            if (tag?.toString() != TAG_SW_AUTO) {
                saveDnd(false)
            }
            button.tag = null
        }
    }

    private fun onDndItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The dialog callback captures this item and position, which are used later to replace or
        // remove the entry.
        val dndItem = dndAdapter.data[position] as DndItem
        StringListDialog(this)
            .configure("选择操作", listOf("编辑", "删除")) { p, s ->
                onItemMenuClick(position, dndItem, p, s)
            }
            .show()
    }

    private fun onItemMenuClick(
        position: Int,
        dndItem: DndItem,
        which: Int,
        string: String
    ) {
        // which is the index into the options list: 0 opens the editor and 1 asks for confirmation
        // before deleting.
        when (which) {
            0 -> startDndEditor(position, dndItem)
            1 -> {
                ConfirmPopup(this)
                    .setTitleText("确认删除？")
                    .setConfirmListener(DeleteConfirmListener(position))
                    .showConfirm()
            }
        }
    }

    private fun startDndEditor(position: Int?, modifyData: DndItem?) {
        startActivityForResult(ECardDndAddActivity::class, {
            putExtra(ARGS_REMOTE_FUNCTION, function)
            if (position != null && modifyData != null) {
                putExtra(ARGS_DND_POSITION, position)
                putExtra(ARGS_DND_DATA, modifyData)
            }
        }) { resultCode, data ->
            val dndData = data?.getParcelableExtra<DndItem?>(ARGS_DND_DATA)
            // A missing position falls back to -1 and is passed on as null, so the result is
            // appended instead of replacing an entry.
            val pos = data?.getIntExtra(ARGS_DND_POSITION, -1) ?: -1
            if (resultCode == RESULT_OK && dndData != null) {
                saveDndItem(dndData, if (pos >= 0) pos else null)
            }
        }
    }

    /**
     * 保存新的 [dndData]
     *
     * @param dndData 新的免打扰设置
     * @param position 原始免打扰位置
     */
    private fun saveDndItem(
        dndData: DndItem,
        position: Int?
    ) {
        // The position was taken when the item was clicked, so it must still be in range of
        // dndItems.
        if (position == null) {
            dndItems.add(dndData)
        } else {
            dndItems[position] = dndData
        }
        // Passing true uploads and then reloads, so the list shown afterwards is rebuilt by the
        // server's data and parseDndList.
        saveDnd(true)
    }

    // 初始化数据
    override fun initData() {
        super.initData()
        lifecycleScope.apiRequest<ApiResponse<ECardDndApi>>(
            ECardApi.getCardImeiRequest(), student.relKey, eCardDevice.imei
        ) {
            setOnStart { showLoadingView() }
            setOnParams { data ->
                bindDndResponse(data)
            }
            setOnSuccess { _, _ ->
                showEmptyView()
            }
            setOnError { code, message ->
                showErrorWithCode(code, message)
                // The error view's retry calls initData again, which repeats the whole request.
                showErrorView { initData() }
            }
        }
    }

    /**
     * 使用 [ApiResponse] 初始化界面
     *
     * @param response [ApiResponse]
     */
    private fun bindDndResponse(response: ApiResponse<ECardDndApi>) {
        viewBinding.toggleSwitch.also {
            it.tag = TAG_SW_AUTO
            // The switch is on only when swit is "1"; any other value turns it off.
            it.isChecked = response.data.swit == "1"
            it.tag = null
        }
        dndItems.clear()
        dndItems.addAll(parseDndList(response))
        dndAdapter.notifyDataSetChanged()
        hideStateViews()
    }

    private fun parseDndList(response: ApiResponse<ECardDndApi>): MutableList<DndItem> {
        val list = mutableListOf<DndItem>()
        // For example, if weekday 0 has 22:00–07:00 and weekday 1 has 22:00–07:00 and 12:00–13:00,
        // this yields [0,1] 22:00–07:00 and [1] 12:00–13:00. After sorting, the 12:00 item comes
        // first.
        response.data.list.forEach { ele ->

            ele.time.forEach { time ->
                val selIndex = list.indexOfFirst {
                    it.startTime == time.beginTime && it.endTime == time.endTime
                }
                if (selIndex >= 0) {
                    // A weekday repeated for the same span is stored only once.
                    if (!list[selIndex].weeks.contains(ele.sweek)) {
                        list[selIndex].weeks.add(ele.sweek)
                    }
                } else {
                    list.add(DndItem(mutableListOf(ele.sweek), time.beginTime, time.endTime))
                }
            }

        }
        if (list.size > 1) {
            list.sortWith(DndItemComparator())
        }
        return list
    }

    // 将界面中的免打扰项按星期合并为接口所需的列表
    private fun buildDndList() : MutableList<ECardDndApi.Dnd> {
        // This reverses parseDndList: [0,1] 22:00–07:00 plus [1] 12:00–13:00 becomes
        // Dnd(0,[22:00–07:00]) and Dnd(1,[22:00–07:00, 12:00–13:00]). A span repeated within one
        // weekday is kept once.
        val list = mutableListOf<ECardDndApi.Dnd>()
        dndItems.forEach { item ->
            item.weeks.forEach { week ->
                val selIndex = list.indexOfFirst { it.sweek == week }
                if (selIndex < 0) {
                    list.add(ECardDndApi.Dnd(week, mutableListOf(ECardDndApi.Dnd.Time(item.startTime, item.endTime))))
                } else {
                    val l = list[selIndex].time
                    if (!l.any { it.beginTime == item.startTime && it.endTime == item.endTime }) {
                        l.add(ECardDndApi.Dnd.Time(item.startTime, item.endTime))
                    }
                }
            }
        }
        return list
    }

    private fun saveDnd(refreshData: Boolean) {
        // It uses the same "1"/"0" encoding that bindDndResponse reads.
        val s = if (viewBinding.toggleSwitch.isChecked) "1" else "0"
        lifecycleScope.apiRequest<String>(
            ECardApi.getCardSwitchRequest(), student.relKey, eCardDevice.imei, s, buildDndList()
        ) {
            setOnStart { showLoadingPopupWithText("更新设置中") }
            setOnParams { data ->
                val message = parseMessage(data)
                showMessage(message)
                // Only the item-changing paths reload here; the switch toggle passes false.
                if (refreshData) initData()
            }
            setOnSuccess { message, _ ->
                onError?.invoke(1, message)
            }
            setOnError { code, message ->
                showErrorWithCode(code, message)
                // After a failure it reloads, so the screen shows the server's state instead of
                // the local edit that was not saved.
                initData()
            }
            // The loading popup is dismissed whatever the outcome.
            setOnFinally { dismissLoadingPopup() }
        }
    }

    private class DndItemComparator : Comparator<DndItem> {
        override fun compare(p0: DndItem, p1: DndItem): Int {
            // The times are compared as text, so "09:00" sorts before "10:00", but an unpadded
            // "9:00" would sort after "10:00".
            return p0.startTime.compareTo(p1.startTime)
        }
    }

    private inner class DeleteConfirmListener(private val position: Int) : ConfirmPopup.OnConfirmListener {
        override fun onCancel() {}
        override fun onConfirm() {
            // The position was captured when the menu opened; the item is removed before the
            // upload, and the reload after it rebuilds the list.
            dndItems.removeAt(position)
            saveDnd(true)
        }
    }

    /**
     * 免打扰 Adapter.
     * @see R.layout.item_dnd
     */
    private class DndAdapter : BaseQuickAdapter<DndItem, BaseViewHolder>(R.layout.item_dnd) {
        override fun convert(holder: BaseViewHolder, item: DndItem) {
            // The first line shows the time span and the second shows the weekday names from
            // formatWeeks.
            holder.setText(R.id.item_time, "${item.startTime} ~ ${item.endTime}").setText(R.id.item_sub, formatWeeks(item.weeks))
        }
    }

    /**
     * 简易的免打扰序列 Item.
     *
     * @param weeks 星期列表, 每个 item 最终都会转换为 Dnd
     * @param startTime 开始时间
     * @param endTime 结束时间
     */
    @Keep
    @Parcelize
    data class DndItem(
        val weeks: MutableList<Int>,
        val startTime: String,
        val endTime: String
    ): Parcelable

    companion object {
        private const val ARGS_ECARD_DEVICE = "extra_ecard_device"
        private const val ARGS_REMOTE_FUNCTION = "ec_function"
        /**
         * It is only compared with the switch's tag string to tell programmatic toggles from user
         * toggles.
         */
        private const val TAG_SW_AUTO = "tag_sw_auto"
        private const val ARGS_DND_POSITION = "extra_dnd_position"
        private const val ARGS_DND_DATA = "extra_dnd_data"

        /**
         * Sorts a copy of the weekdays and maps 0–6 to day names, with any other value getting the
         * fallback text, then joins them with the default ", ". For example, [2,0] gives "星期一,
         * 星期三".
         */
        fun formatWeeks(weeks: List<Int>): String {
            val transform = fun(week: Int): CharSequence {
                return StringBuilder("星期").append(
                    when (week) {
                        0 -> "一"
                        1 -> "二"
                        2 -> "三"
                        3 -> "四"
                        4 -> "五"
                        5 -> "六"
                        6 -> "日"
                        else -> "未知"
                    }
                )
            }
            return weeks.sorted().joinToString(transform = transform)
        }
    }
}
