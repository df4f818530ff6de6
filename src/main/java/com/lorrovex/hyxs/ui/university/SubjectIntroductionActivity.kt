/*
 * Shows a two-tab pager of undergraduate and junior-college majors, with a MagicIndicator tab
 * strip above it. initView wires the back arrow, a row that opens UniversityQueryActivity, the
 * pager adapter and the lazily built navigator. It then binds the indicator to the pager, so
 * swipes and tab taps stay in step.
 */
package com.lorrovex.hyxs.ui.university

import app.ui.adapter.ScoreTypePagerAdapter
import android.content.Context
import android.content.Intent
import android.graphics.Color
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.ui.bases.BaseBindActivity
import com.lorrovex.hyxs.widget.ScaleTransitionPagerTitleView
import app.binding.HomeTabsBinding
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.BezierPagerIndicator

class SubjectIntroductionActivity : BaseBindActivity<HomeTabsBinding>() {

    override val titleBarId: Int
        get() = R.id.common_title_bar

    /**
     * The tab count comes from this list, not from the pager adapter, so it must match the number
     * of pages ScoreTypePagerAdapter supplies.
     */
    private val tabTitles = listOf("本科专业", "专科专业")
    override fun createViewBinding() = HomeTabsBinding.inflate(layoutInflater)

    override fun initView() {

        viewBinding.ivArrowRight.setOnClickListener {
            onBackPressed()
        }
        viewBinding.rvRootView.setOnClickListener {
            val intent = Intent(context, UniversityQueryActivity::class.java)
            intent.putExtra("ec_type", true)
            startActivity(intent)
        }

        viewBinding.viewPager.adapter = ScoreTypePagerAdapter(this)
        viewBinding.magicIndicator.navigator = navigator

        // 绑定ViewPager和MagicIndicator
        ViewPagerHelper.bind(viewBinding.magicIndicator, viewBinding.viewPager)
    }

    override fun initData() {
    }

    /**
     * Built on first access in initView, after the activity and tabTitles already exist.
     */
    private val navigator: CommonNavigator by lazy { createNavigator(this) }
    private fun createNavigator(activity: SubjectIntroductionActivity) =
        CommonNavigator(activity).apply {
            // With adjust mode off, tabs keep their own widths instead of splitting the strip
            // evenly.
            isAdjustMode = false
            leftPadding = 0
            rightPadding = 0
            adapter = object : CommonNavigatorAdapter() {
                override fun getCount(): Int = activity.tabTitles.size

                override fun getIndicator(context: Context): IPagerIndicator =
                    BezierPagerIndicator(context).apply {
                        // Both colors are the same, so the bezier indicator stays one color
                        // whichever tab it moves between.
                        setColors(
                            Color.parseColor("#449afd"),
                            Color.parseColor("#449afd")
                        )
                    }

                override fun getTitleView(context: Context, index: Int) =
                    ScaleTransitionPagerTitleView(activity.activity).apply {
                        text = activity.tabTitles[index]
                        textSize = 18f
                        normalColor = Color.GRAY
                        selectedColor = Color.BLACK
                        // Tapping a title jumps the pager to that index; ViewPagerHelper.bind
                        // covers the opposite direction.
                        setOnClickListener { activity.viewBinding.viewPager.currentItem = index }
                    }
            }
        }
}
