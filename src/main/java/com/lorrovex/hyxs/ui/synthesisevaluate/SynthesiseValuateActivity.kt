/*
 * Shows a tabbed pager of a student's evaluation data. loadData posts the student's relKey, and on
 * the branch that binds, bindData rebuilds the tab titles: one fixed first tab, then one per
 * codeData entry. It then installs TabPagerAdapter on the ViewPager2. The lazily built navigator
 * reads the shared tabTitles list for its tab count and labels, so tabTitles must be filled before
 * the navigator is attached and the adapter is set. Tapping a title moves the pager to that index,
 * and bindMagicIndicator keeps the indicator in step with pager scrolling.
 */
package com.lorrovex.hyxs.ui.synthesisevaluate

import android.content.Context
import android.graphics.Color
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.binding.PagerTabsBinding
import com.drake.net.utils.scopeNetLife
import com.lorrovex.hyxs.api.DynamicComprehensiveApi
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.api.isSuccess
import com.lorrovex.hyxs.api.post
import com.lorrovex.hyxs.api.writeJsonBody
import com.lorrovex.hyxs.databean.major.Function
import com.lorrovex.hyxs.ui.bases.BaseBindActivity
import com.lorrovex.hyxs.widget.ScaleTransitionPagerTitleView
import app.view.ext.bindMagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.BezierPagerIndicator

class SynthesiseValuateActivity : BaseBindActivity<PagerTabsBinding>() {
    /**
     * Index 0 is the fixed first tab and index i+1 is codeData[i], matching the adapter's page
     * positions.
     */
    private val tabTitles = ArrayList<String>()
    /**
     * Built on first access in bindData, so later binds reuse the same navigator and its adapter
     * object.
     */
    private val navigator by lazy { createNavigator() }

    /**
     * Pages are offset by one from codeData: position 0 is the student page, and position p shows
     * codeData[p - 1].
     */
    private class TabPagerAdapter(activity: BaseBindActivity<*>,
                                  private val function: Function,
                                  private val svType: SynthesiseValuateType) :
        FragmentStateAdapter(activity) {
        private val codeData = svType.codeData

        override fun createFragment(position: Int): Fragment {
            if (position == 0) {
                return StudentSVFragment.newInstance(function)
            } else {
                val data = codeData[position - 1]
                // codeAllId picks the fragment: "0" gives ValueSVFragment, "1" gives
                // SynthesiseEvaluateFragment, and any other id gives the generic code fragment.
                // For example, position 2 with codeData[1].codeAllId equal to "1" shows the
                // evaluate page.
                if (data.codeAllId == "0") {
                    return ValueSVFragment.newInstance(svType, data)
                } else if (data.codeAllId == "1") {
                    return SynthesiseEvaluateFragment.newInstance(svType, data)
                }
                return SynthesiseValuateCodeFragment.newInstance(data)
            }
        }

        override fun getItemCount(): Int {
            // The extra page is position 0, so an empty codeData still yields a single student
            // tab.
            return codeData.size + 1
        }

        // Declared after the members: Kotlin 2.1.20 reports a false "hides member of supertype"
        // on createFragment when an empty companion object comes first.
        companion object
    }

    override fun createViewBinding(): PagerTabsBinding {
        return PagerTabsBinding.inflate(layoutInflater)
    }

    override val titleBarId: Int
        get() = viewBinding.llContent.id

    override fun initView() {
        viewBinding.tvTitle.text = function.moduleTitle
        viewBinding.ivArrowRight.setOnClickListener {
            onBackPressed()
        }
    }

    override fun initData() {
        loadData()
    }

    private fun bindData(data: SynthesiseValuateType) {
        viewBinding.tvTitle.isVisible = false
        // Cleared first so that a retry or a repeated bind does not append duplicate titles to the
        // navigator.
        tabTitles.clear()
        tabTitles.add("基本信息")
        tabTitles.addAll(data.codeData.map {
            it.codeAllName
        })
        with(viewBinding) {
            magicIndicator.setNavigator(navigator)
            // Keeps every page alive offscreen, so switching tabs does not recreate fragments; the
            // limit grows with the tab count.
            viewPager.offscreenPageLimit = tabTitles.size
            viewPager.adapter = TabPagerAdapter(this@SynthesiseValuateActivity, function, data)

            viewPager.bindMagicIndicator(magicIndicator)
        }
    }

    private fun loadData() {
        // scopeNetLife ties the request to the activity's lifecycle; the loading view is shown
        // before the post is sent.
        scopeNetLife {
            showLoadingView()

            val response = post<ApiResponse<SynthesiseValuateType>>(DynamicComprehensiveApi.getRelKeyRequest()) { request ->
                writeJsonBody(request, student.relKey)
            }.await()
            if (response.isSuccess) {
                showEmptyView()
            } else {
                bindData(response.data)
                hideStateViews()
            }
        }.finally {
            // finally receives the thrown error, or null when none occurred. Only an error shows
            // the error view, whose retry action calls loadData again from the start.
            if (it != null) {
                showErrorView { loadData() }
            }
        }
    }

    private fun createNavigator(): CommonNavigator {
        val navigator = CommonNavigator(this)
        // With adjust mode off, tabs keep their own widths and scroll horizontally instead of
        // being squeezed to the screen width.
        navigator.isAdjustMode = false
        navigator.leftPadding = 0
        navigator.rightPadding = 0
        navigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return tabTitles.size
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = BezierPagerIndicator(context)
                indicator.setColors(Color.WHITE)
                return indicator
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val scaleTransitionPagerTitleView = ScaleTransitionPagerTitleView(activity)
                scaleTransitionPagerTitleView.text = tabTitles[index]
                scaleTransitionPagerTitleView.setTextSize(18f)
                scaleTransitionPagerTitleView.setNormalColor(Color.WHITE)
                scaleTransitionPagerTitleView.setSelectedColor(Color.WHITE)
                // The title index equals the pager position, so a tap selects the matching page
                // directly.
                scaleTransitionPagerTitleView.setOnClickListener {
                    viewBinding.viewPager.setCurrentItem(index)
                }
                return scaleTransitionPagerTitleView
            }

        }
        return navigator
    }
}
