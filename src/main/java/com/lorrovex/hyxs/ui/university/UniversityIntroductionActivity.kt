/*
 * Shows a university's detail screen: a header with name, rank, category, location, logo and tags,
 * and a four-tab pager below it. The UniversityData comes from the launching intent's "ec_data"
 * extra. shouldInit reads it, initView refuses to run without it, and the header, pager adapter
 * and title all read that same property. A lazily built MagicIndicator navigator supplies the tab
 * titles and is bound to the pager.
 */
package com.lorrovex.hyxs.ui.university

import app.ui.adapter.TagListAdapter
import app.ui.adapter.UniversityDetailPagerAdapter
import android.content.Context
import android.graphics.Color
import androidx.recyclerview.widget.LinearLayoutManager
import com.lorrovex.hyxs.databean.UniversityData
import com.lorrovex.hyxs.helper.GlideHelper
import com.lorrovex.hyxs.ui.bases.BaseBindActivity
import com.lorrovex.hyxs.widget.ScaleTransitionPagerTitleView
import com.umeng.analytics.MobclickAgent
import app.binding.IndicatorPagerBinding2
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.BezierPagerIndicator

class UniversityIntroductionActivity : BaseBindActivity<IndicatorPagerBinding2>() {
    private val tabTitles = listOf("简介", "专业", "录取数据", "招生计划")
    private lateinit var universityData: UniversityData
    override fun createViewBinding() = IndicatorPagerBinding2.inflate(layoutInflater)

    override fun shouldInit(): Boolean {
        // A missing extra returns false before the base class is consulted and leaves
        // universityData uninitialized. initView checks for that case.
        universityData = intent.getParcelableExtra("ec_data") ?: return false
        return super.shouldInit()
    }

    override fun initData() {
        // runCatching keeps an analytics failure from breaking the screen.
        runCatching {
            MobclickAgent.onEvent(this, "university_colleges_page")
        }
    }

    override fun initView() {
        if (!::universityData.isInitialized) {
            return
        }
        setTitle(universityData.name)
        bindUniversityInfo()
        viewBinding.pager.adapter = UniversityDetailPagerAdapter(this, universityData)
        // With a limit of 4 and four tabs, every page is kept once created rather than rebuilt
        // when the user moves away from it.
        viewBinding.pager.offscreenPageLimit = tabTitles.size
        viewBinding.indicator.navigator = navigator
        ViewPagerHelper.bind(viewBinding.indicator, viewBinding.pager)
    }

    private fun bindUniversityInfo() {
        viewBinding.includedLayout.nameView.text = universityData.name
        viewBinding.includedLayout.rankView.text = universityData.rank
        viewBinding.includedLayout.categoryView.text = universityData.categoryText
        // Province and city texts are joined with no separator between them.
        viewBinding.includedLayout.locationView.text = universityData.provinceText + universityData.cityText
        GlideHelper.loadWithCustomPlaceholder(
            universityData.logo,
            viewBinding.includedLayout.logoView,
            GlideHelper.TransformType.INSIDE
        )

        viewBinding.includedLayout.tagRecycler.apply {
            // The tag list scrolls horizontally in a single row.
            layoutManager = LinearLayoutManager(context).apply {
                orientation = LinearLayoutManager.HORIZONTAL
            }
            adapter = TagListAdapter(universityData.tagsText)
        }
    }

    /**
     * Created on first access in initView, which only happens after universityData has been
     * checked.
     */
    private val navigator: CommonNavigator by lazy { createNavigator(this) }

    private fun createNavigator(activity: UniversityIntroductionActivity) =
        CommonNavigator(activity).apply {
            isAdjustMode = false
            leftPadding = 0
            rightPadding = 0
            adapter = object : CommonNavigatorAdapter() {
                // Tab count follows tabTitles, which must stay in line with the pages
                // UniversityDetailPagerAdapter provides.
                override fun getCount(): Int = activity.tabTitles.size

                override fun getIndicator(context: Context): IPagerIndicator =
                    BezierPagerIndicator(context).apply {
                        // Four colors for four tabs, so the indicator can change color as it moves
                        // between tabs.
                        setColors(
                            Color.parseColor("#ff4a42"),
                            Color.parseColor("#fcde64"),
                            Color.parseColor("#73e8f4"),
                            Color.parseColor("#76b0ff")
                        )
                    }

                override fun getTitleView(context: Context, index: Int) =
                    ScaleTransitionPagerTitleView(activity.activity).apply {
                        text = activity.tabTitles[index]
                        textSize = 18f
                        normalColor = Color.GRAY
                        selectedColor = Color.BLACK
                        // Tapping a title selects that page; ViewPagerHelper.bind keeps the strip
                        // in step with swipes.
                        setOnClickListener { activity.viewBinding.pager.currentItem = index }
                    }
            }
        }

}
