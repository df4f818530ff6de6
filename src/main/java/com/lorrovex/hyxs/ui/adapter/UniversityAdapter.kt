/*
 * Binds university rows: admission figures, logo, tags, and an expandable yearly trend chart
 * driven by five tabs. The selected tab index and the expanded flag are stored on each
 * UniversityData, so re-binding a recycled row restores them. Tab clicks and header clicks update
 * that state and redraw only the chart part, through bindChart and updateChartTabs. Taps on the
 * action view are caught by the adapter itself as child clicks and passed on as item clicks.
 */
package com.lorrovex.hyxs.ui.adapter

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.databean.UniversityData
import com.lorrovex.hyxs.helper.GlideHelper
import com.lorrovex.hyxs.widget.ExpandLayout
import com.lorrovex.hyxs.widget.TagsView
import com.lorrovex.hyxs.widget.UniversityReportLineChart

/**
 * @Description 院校库适配器
 */
class UniversityAdapter : BaseQuickAdapter<UniversityData, BaseViewHolder>(R.layout.item_university),
        OnItemChildClickListener {

    /**
     * 解释：伴生对象
     */
    companion object {

        /**
         * 缓存主题色字体颜色
         */
        private val selectedTextColor = Color.parseColor("#FFFFFF")
        /**
         * Parsed once for all rows: white text for the selected tab, grey for the others.
         */
        private val unselectedTextColor = Color.parseColor("#B3B3B3")

        /**
         * 解释：处理图表栏目点击事件
         */
        private fun onTabSelected(
                data: UniversityData,
                adapter: UniversityAdapter,
                holder: BaseViewHolder,
                list: List<TextView>,
                it: View
        ) {
            // The tab's tag must hold its index as text (0 to 4, in the order convert builds the
            // list), or toInt throws. Clicking the tab that is already selected does nothing.
            val index = it.tag.toString().toInt()
            // 处理TAB点击事件
            if (index != data.chartSelectPosition) {
                // Saved on the item before redrawing, so later binds of this item keep the new
                // tab.
                data.chartSelectPosition = index
                adapter.bindChart(holder, data, index)
                adapter.updateChartTabs(list, index)
            }
        }

        /**
         * 解释：展开区域点击执行
         */
        private fun onExpandToggle(
                expandLayout: ExpandLayout,
                data: UniversityData,
                adapter: UniversityAdapter,
                expandLabel: TextView,
                expandIcon: ImageView,
                it: View
        ) {
            // 切换展开状态
            expandLayout.toggleExpand(200)
            // Stores the new expanded state so the next bind of this item opens or closes it the
            // same way.
            data.isChartExpend = expandLayout.isExpand()
            adapter.updateExpandLabel(expandLayout, expandLabel, expandIcon)
        }

        /**
         * 解释：按选中栏目取图表数值
         */
        private fun selectChartValue(chartSelectPosition: Int, it: UniversityData.UniversityChatList): String {
            // Tab index maps to a chart field: 0 lowest, 1 lowrank, 2 highest, 3 highrank, 4
            // planCount. Any other index yields an empty string for every point.
            val valueToUse = when (chartSelectPosition) {
                0 -> it.lowest
                1 -> it.lowrank
                2 -> it.highest
                3 -> it.highrank
                4 -> it.planCount
                else -> ""
            }
            return valueToUse
        }
    }

    init {
        // 添加子控件的点击事件
        addChildClickViewIds(R.id.actionView)
        // The adapter registers itself as the child-click listener; setting another listener from
        // outside replaces this forwarding.
        setOnItemChildClickListener(this)
    }

    /**
     * 方法功能：更新图表Tab状态
     * @param list list<TextView>
     * @param selectedIndex Int
     */
    private fun updateChartTabs(list: List<TextView>, selectedIndex: Int) {
        // Tabs are matched by comparing tag text with the index. Selecting 2 gives only the tab
        // tagged "2" white text on a red background, and resets every other tab to grey on the
        // plain background.
        list.forEach { tv ->
            if (tv.tag.toString() == selectedIndex.toString()) {
                tv.setTextColor(selectedTextColor)
                tv.setBackgroundResource(R.drawable.btn_bg_red)
            } else {
                tv.setTextColor(unselectedTextColor)
                tv.setBackgroundResource(R.drawable.text_view_bg)
            }
        }
    }

    /**
     * 方法功能：绑定Tab点击事件
     * @receiver TextView
     */
    private fun TextView.bindTabClick(
            list: List<TextView>,
            holder: BaseViewHolder,
            data: UniversityData
    ): TextView {
        // 设置点击事件
        setOnClickListener {
            onTabSelected(data, this@UniversityAdapter, holder, list, it)
        }
        return this
    }

    /**
     * 方法功能：绑定图表表格
     * @param holder BaseViewHolder
     * @param data UniversityData
     * @param chartSelectPosition Int
     */
    private fun bindChart(holder: BaseViewHolder, data: UniversityData, chartSelectPosition: Int) {
        // 获取视图引用
        val expandLayout = holder.getView<ExpandLayout>(R.id.expandLayout)
        val lineChart = holder.getView<UniversityReportLineChart>(R.id.lineChart)
        val expandHeader = holder.getView<LinearLayout>(R.id.expandHeader)
        val expandLabel = holder.getView<TextView>(R.id.expandLabel)
        val expandIcon = holder.getView<ImageView>(R.id.expandIcon)
        // 初始化展开状态
        expandLayout.initExpand(data.isChartExpend)
        // 设置展开区域可见性
        expandLayout.setVisibility(if (data.isChartExpend) View.VISIBLE else View.GONE)
        // Runs before the null check below, so the saved expanded state and its label are applied
        // even to items that then hide the chart.
        updateExpandLabel(expandLayout, expandLabel, expandIcon)
        // 1. 检查 universityChatList 是否存在
        val chartListData = data.universityChatList
        //按钮控制:展开区域按钮
        if (chartListData != null) {
            // 2. 如果 universityChatList 非 null，则设置点击监听器
            expandLabel.setVisibility(View.VISIBLE)
            expandHeader.setOnClickListener {
                onExpandToggle(expandLayout, data, this@UniversityAdapter, expandLabel, expandIcon, it)
            }
        } else {
            // Without chart data, the expand area and its label are hidden, and the chart data and
            // header listener are left untouched.
            expandLayout.setVisibility(View.GONE)
            expandLabel.setVisibility(View.GONE)
            return // 如果 universityChatList 是 null，则直接返回，不执行后续设置
        }

        // 🔄 3. 根据选中Tab更新图表数据
        lineChart.updateChartData(chartListData) {
            // Each point takes the field chosen by the selected tab index.
            selectChartValue(
                    chartSelectPosition,
                    it
            )
        }
    }

    /**
     * 方法功能：更新展开标签和图标
     * @param expandLayout ExpandLayout
     * @param expandLabel TextView
     * @param expandIcon ImageView
     */
    private fun updateExpandLabel(
            expandLayout: ExpandLayout,
            expandLabel: TextView,
            expandIcon: ImageView
    ) {
        // Label and arrow follow the layout's current state, which is why this runs after every
        // toggle and every bind.
        if (expandLayout.isExpand()) {
            expandLabel.text = "隐藏历年趋势图"
            expandIcon.setImageResource(R.mipmap.ic_discount_up)
        } else {
            expandLabel.text = "展开历年趋势图"
            expandIcon.setImageResource(R.mipmap.ic_discount_down)
        }
    }

    /**
     * Missing voluntaryModel values show "-" (an empty type tag) instead of null. Tags are
     * replaced, tab listeners are rebound to the current item and holder, and the tab highlight
     * and chart are both drawn from the item's saved index, so they agree.
     */
    override fun convert(holder: BaseViewHolder, item: UniversityData) {
        //设置学校基础信息
        holder.setText(R.id.tagTextView, item.voluntaryModel?.type ?: "")
                .setText(R.id.nameTextView, item.name)
                .setText(R.id.codeTextView, item.code)
                //省份安排
                .setText(R.id.batchTextView, item.batch)
                //进五分类
                .setText(R.id.fiveAdmissionTextView, item.voluntaryModel?.fiveAdmission ?: "-")
                //进五最低分
                .setText(R.id.fiveHighestTextView, item.voluntaryModel?.fiveHighest ?: "-")
                //进五最低分进位
                .setText(R.id.fiveRankingTextView, item.voluntaryModel?.fiveRanking ?: "-")
                //进五最高分进位
                .setText(R.id.fivehighestRankTextView, item.voluntaryModel?.fivehighestRank ?: "-")
                //招生人数
                .setText(R.id.fiveEnrollmentTextView, item.voluntaryModel?.fiveEnrollment ?: "-")

        //设置学校logo
        GlideHelper.loadWithCustomPlaceholder(item.logo, holder.getView(R.id.logoView))

        //设置标签内容
        holder.getView<TagsView>(R.id.tagsView).also {
            // Cleared first because the holder may still carry another row's tags.
            it.clearTags()
            it.setTags(item.tagsText)
        }

        //设置图表表格
        val tabs = mutableListOf(
                holder.getView(R.id.lowestTextView) as TextView,   // 最低投档分
                holder.getView(R.id.lowRankTextView) as TextView,  // 最低投档位
                holder.getView(R.id.highestTextView) as TextView,  // 最高投档分
                holder.getView(R.id.highRankTextView) as TextView, // 最高投档位
                holder.getView(R.id.planCountTextView) as TextView // 招生人数
        )

        // 绑定所有 Tab 的点击事件
        tabs.forEach { tab ->
            tab.bindTabClick(tabs, holder, item)
        }

        // 初始化显示
        updateChartTabs(tabs, item.chartSelectPosition)
        bindChart(holder, item, item.chartSelectPosition)
    }

    /**
     * 子控件点击事件监听
     * @param adapter BaseQuickAdapter<*, *>
     * @param view View
     * @param position Int
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        //设置点击事件
        setOnItemClick(view, position)
    }

}
