/*
 * Edits a list of time periods that arrives in the intent under "extra_time_period", showing each
 * period as one row with its begin and end times. Periods are added from the title bar's right
 * action, and rows are edited or deleted through a two-choice dialog that opens on a row click.
 * The list is filled in shouldInit before initData gives it to the adapter. After every change the
 * activity result is set again to RESULT_OK with a copy of the adapter's list, so the caller gets
 * the whole list; if nothing changes, no result is set.
 */
package com.lorrovex.hyxs.ui.activity.function

import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.RefreshListBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hjq.bar.TitleBar
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.databean.ECardFence
import com.lorrovex.hyxs.ui.bases.BaseBindActivity
import com.lorrovex.hyxs.ui.dialog.StringListDialog
import com.lorrovex.hyxs.ui.popup.TimeRangePopup
import com.hjq.bar.OnTitleBarListener as TitleBarListener

internal class ECardFenceTimePeriodActivity : BaseBindActivity<RefreshListBinding>() {

    companion object {}

    private val adapter = TimePeriodAdapter()
    /**
     * Holds the periods read from the intent until initData gives them to the adapter; it stays
     * empty when the extra is absent.
     */
    private val periods: MutableList<ECardFence.Timeperiod> = ArrayList()

    override fun createViewBinding() = RefreshListBinding.inflate(layoutInflater)

    override fun shouldInit(): Boolean {
        intent?.getParcelableArrayListExtra<ECardFence.Timeperiod>("extra_time_period")?.let {
            periods += it
        }
        return super.shouldInit()
    }

    override fun initData() {
        super.initData()
        adapter.setNewInstance(periods)
        // Run after the data is set, so that opening with no periods shows the empty view at once.
        refreshEmptyState()
    }

    override fun initView() {
        setTitle("生效时间")
        titleBar?.apply {
            setRightIcon(R.menu.fence_time_period)
            setOnTitleBarListener(object : TitleBarListener {
                override fun onLeftClick(bar: TitleBar?) {
                    super.onLeftClick(bar)
                    onBackPressed()
                }
                override fun onRightClick(bar: TitleBar?) {
                    super.onRightClick(bar)
                    TimeRangePopup(this@ECardFenceTimePeriodActivity).showRange("", "") { startTime, endTime ->
                        adapter.data.add(ECardFence.Timeperiod(startTime, endTime))
                        adapter.notifyDataSetChanged()
                        publishResult()
                    }
                }
            })
        }

        viewBinding.list.apply {
            layoutManager = LinearLayoutManager(this@ECardFenceTimePeriodActivity)
            adapter = this@ECardFenceTimePeriodActivity.adapter
        }

        // The clicked position is captured here and used later in the edit or delete callback,
        // which acts on whatever row holds that index at that time.
        adapter.setOnItemClickListener { _, _, position ->
            StringListDialog(this)
                .configure(
                    "选择操作",
                    listOf("编辑", "删除")
                ) { index, _ ->
                    when (index) {
                        0 -> {
                            val t = adapter.data[position]
                            // The popup opens with the row's current times, and the chosen range
                            // replaces that row in place.
                            TimeRangePopup(this).showRange(t.beginTime, t.endTime) { start, end ->
                                adapter.data[position] = ECardFence.Timeperiod(start, end)
                                adapter.notifyItemChanged(position)
                                publishResult()
                            }
                        }
                        1 -> {
                            adapter.data.removeAt(position)
                            // notifyItemRemoved lets the rows below shift up by one position.
                            adapter.notifyItemRemoved(position)
                            publishResult()
                        }
                        else -> showInfoToast("未知操作")
                    }
                }
                .show()
        }

        // Pull-to-refresh is turned off because nothing on this screen reloads the list.
        viewBinding.refreshLayout.setEnableRefresh(false)
    }

    private fun publishResult() {
        refreshEmptyState()
        // Each call replaces the previous result, so the list as it stands at finish is what the
        // caller receives.
        setResult(RESULT_OK, Intent().putExtra("extra_time_period", ArrayList(adapter.data)))
    }

    private fun refreshEmptyState() {
        if (adapter.data.isEmpty()) showEmptyView() else hideStateViews()
    }

    private class TimePeriodAdapter : BaseQuickAdapter<ECardFence.Timeperiod, BaseViewHolder>(R.layout.adapter_text_item) {
        override fun convert(holder: BaseViewHolder, item: ECardFence.Timeperiod) {
            // For example, begin "08:00" and end "12:00" display as "08:00 ~ 12:00".
            holder.setText(R.id.text, "${item.beginTime} ~ ${item.endTime}")
        }
    }
}
