/*
 * Shows a two-tab consumption record screen, with a pager filled by MainPagerAdapter2 and a
 * MagicIndicator tab strip kept in step with it through ViewPagerHelper. Tab titles come from a
 * mutable list whose first entry is only known at runtime, so initView fills it in before
 * attaching the navigator. Tapping a title moves the pager, and resetTabSelection lets other code
 * jump back to the first page.
 */
package com.lorrovex.hyxs.ui.activity.function

import net.lucode.hackware.magicindicator.ViewPagerHelper
import android.content.Context
import android.graphics.Color
import android.view.View
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.ui.adapter.MainPagerAdapter2
import com.lorrovex.hyxs.ui.bases.BaseBindActivity
import com.lorrovex.hyxs.widget.ScaleTransitionPagerTitleView
import com.umeng.analytics.MobclickAgent
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import app.binding.ImagePagerBinding
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.BezierPagerIndicator

/**
 * 消费记录
 */
class ConsumeRecordActivity : BaseBindActivity<ImagePagerBinding>() {

    override val titleBarId = R.string.consume_record

    override fun createViewBinding(): ImagePagerBinding {
        return ImagePagerBinding.inflate(layoutInflater)
    }

    /**
     * The switch to page 0 is posted to the pager's queue, so it runs after work already waiting
     * on the UI thread.
     */
    fun resetTabSelection() {
        viewBinding.viewPager.post {
            viewBinding.viewPager.setCurrentItem(0)
        }
    }

    override fun initData() {
        initPager()
    }

    private fun initPager() {
        viewBinding.viewPager.adapter = MainPagerAdapter2(this)

        ViewPagerHelper.bind(viewBinding.indicator, viewBinding.viewPager)
    }

    /**
     * The first title starts empty and is replaced from function3.moduleTitle in initView, and the
     * list always holds exactly two entries, which fixes the tab count at two.
     */
    private val titles = mutableListOf("", "消费分析")
    /**
     * Lazy, so the navigator and its adapter are built when setNavigator first reads them. Titles
     * are read per title view, so a change made to the list before that point is shown.
     */
    private val magicNavigator by lazy {
        CommonNavigator(this).apply {
            isAdjustMode = false
            leftPadding = 0
            rightPadding = 0
            adapter = object : CommonNavigatorAdapter() {
                override fun getCount(): Int {
                    return titles.size
                }

                override fun getIndicator(context: Context?): IPagerIndicator {
                    val indicator = BezierPagerIndicator(context)
                    indicator.setColors(Color.WHITE)
                    return indicator
                }

                override fun getTitleView(context: Context, index: Int): IPagerTitleView? {
                    // Titles are built with the activity's context rather than the one passed in.
                    // Normal and selected colors are both white, so the color never marks the
                    // current tab; the white Bezier indicator does.
                    val titleView = ScaleTransitionPagerTitleView(this@ConsumeRecordActivity.context)
                    titleView.text = titles[index]
                    titleView.setTextSize(18f)
                    titleView.setNormalColor(Color.WHITE)
                    titleView.setSelectedColor(Color.WHITE)
                    titleView.setOnClickListener(View.OnClickListener {
                        viewBinding.viewPager.setCurrentItem(index)
                    })
                    return titleView
                }
            }
        }
    }

    override fun initView() {
        // This assignment must come before setNavigator at the end of initView, because the
        // navigator reads the titles list when it builds its title views.
        titles[0] = function3.moduleTitle
        viewBinding.leftIcon.setOnClickListener { onBackPressed() }
        viewBinding.ivRightFunction.visibility = View.GONE
        viewBinding.ivRightFunction.setImageResource(R.drawable.setting_40px)
        viewBinding.ivRightFunction.setOnClickListener {
            openActivity(SpendingLimitActivity::class.java)
        }
        // Records a Umeng analytics event, and any exception it throws is swallowed so the screen
        // still opens.
        try {
            MobclickAgent.onEvent(this, "consume_record")
        } catch (_: Exception) {

        }
        viewBinding.indicator.setNavigator(magicNavigator)
    }

}
