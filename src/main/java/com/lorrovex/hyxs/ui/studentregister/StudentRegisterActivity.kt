/*
 * Shows a two- or three-tab pager for one area, with a tab indicator above it, after checking the
 * area with a server request. shouldInit must read the area extra before initData and initView
 * run, since both use it. The request's callbacks decide whether a self-registration tab is added.
 * They then build the pager adapter and indicator once, in setupPager. The title list is shared by
 * setupPager, which may grow it, and TitleAdapter, which reads it.
 */
package com.lorrovex.hyxs.ui.studentregister

import android.content.Context
import android.graphics.Color
import androidx.lifecycle.lifecycleScope
import com.lorrovex.hyxs.api.FormApi
import com.lorrovex.hyxs.api.apiRequest
import com.lorrovex.hyxs.databean.CodeBS
import com.lorrovex.hyxs.ui.bases.BaseBindActivity
import com.lorrovex.hyxs.ui.bases.BaseFragment
import com.lorrovex.hyxs.widget.ScaleTransitionPagerTitleView
import app.adapter.AreaCodePagerAdapter
import app.binding.IndicatorCardBinding
import com.drake.channel.receiveTag
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.BezierPagerIndicator

class StudentRegisterActivity : BaseBindActivity<IndicatorCardBinding>() {
    override fun isLoginRequired(): Boolean = false

    private val tabTitles = mutableListOf("审批查询", "报名说明")
    private lateinit var areaCode: CodeBS
    /**
     * Lazy, so the navigator is only built in setupPager, after any extra title has been inserted;
     * its adapter then counts the final list.
     */
    private val navigator: Lazy<CommonNavigator> = lazy { createNavigator() }
    private lateinit var fragmentAdapter: AreaCodePagerAdapter
    override fun createViewBinding(): IndicatorCardBinding {
        return IndicatorCardBinding.inflate(layoutInflater)
    }

    override fun shouldInit(): Boolean {
        areaCode = intent.getParcelableExtra("ec_data")
            ?: return showErrorToast("区域数据异常").run { false }
        return super.shouldInit()
    }

    override fun initData() {
        // Only one of onParams and onSuccess builds the pager; an error leaves it unbuilt and
        // offers a retry that repeats the whole request.
        lifecycleScope.apiRequest<String>(FormApi.getFormAreaRequest(), areaCode.codeALLID) {
            onStart = {
                showLoadingView()
            }
            // Self-registration tab is only shown for this result
            onParams = {
                setupPager(true)
                hideStateViews()
            }
            onSuccess = { _, _ ->
                setupPager(false)
                hideStateViews()
            }
            onError = { code, message ->
                showErrorWithCode(code, message)
                showErrorView {
                    // The retry re-enters initData, so onStart shows the loading view again before
                    // the next attempt.
                    initData()
                }
            }
        }
    }

    override fun initView() {
        setTitle(areaCode.codeAllName)
        // Whenever this tag arrives, the pager jumps back to its first tab.
        receiveTag("student_independent_register_success") {
            binding.pager.setCurrentItem(0)
        }
    }

    override fun onBackPressed() {
        // Let the current page handle the back press first
        if (::fragmentAdapter.isInitialized) {
            // If the adapter has a primary fragment, that fragment gets the back press first. The
            // activity only finishes the back action when the fragment returns false. Either way
            // the method returns here.
            fragmentAdapter.getPrimaryFragment()?.let {
                if (!(it as BaseFragment).onBackPressed()) {
                    super.onBackPressed()
                }
                return
            }
        }
        super.onBackPressed()
    }

    private fun createNavigator(): CommonNavigator {
        return CommonNavigator(this).apply {
            isAdjustMode = false
            leftPadding = 0
            rightPadding = 0
            adapter = TitleAdapter(this@StudentRegisterActivity)
        }
    }

    private class TitleAdapter(private val activity: StudentRegisterActivity) :
        CommonNavigatorAdapter() {

        /**
         * Reads the shared list on each call, so the count is 3 after setupPager(true) and 2 after
         * setupPager(false).
         */
        override fun getCount(): Int = activity.tabTitles.size

        override fun getIndicator(context: Context): IPagerIndicator {
            return BezierPagerIndicator(context).apply {
                setColors(Color.parseColor("#449afd"), Color.parseColor("#449afd"))
            }
        }

        override fun getTitleView(context: Context, index: Int): IPagerTitleView {
            return ScaleTransitionPagerTitleView(activity.activity).apply {
                text = activity.tabTitles[index]
                textSize = 18f
                normalColor = Color.GRAY
                selectedColor = Color.BLACK
                setOnClickListener {
                    // Clicking a title moves the pager; ViewPagerHelper then moves the indicator
                    // to match.
                    activity.binding.pager.currentItem = index
                }
            }
        }
    }

    private fun setupPager(hasSelfReg: Boolean) {
        // The title is inserted at index 1, between the two initial titles. This matches the tab
        // order that AreaCodePagerAdapter is given through hasSelfReg.
        if (hasSelfReg) tabTitles.add(1, "自助登记")

        fragmentAdapter = AreaCodePagerAdapter(this, areaCode, hasSelfReg).also {
            binding.pager.adapter = it
        }
        // The first navigator.value builds the navigator here; this must come after the insertion
        // above.
        binding.indicator.setNavigator(navigator.value)
        ViewPagerHelper.bind(binding.indicator, binding.pager)
    }
}
