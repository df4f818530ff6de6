/*
 * Keeps a MagicIndicator in step with a ViewPager2 by forwarding its page-change events.
 */
package app.view.ext

import androidx.viewpager2.widget.ViewPager2
import net.lucode.hackware.magicindicator.MagicIndicator

/** 为 ViewPager2 设置滑动监听
 * 浏览的时候，同步选中页面的指示器状态
 */
fun androidx.viewpager2.widget.ViewPager2.bindMagicIndicator(magicIndicator: MagicIndicator) {
    // Each call registers another callback and never removes it, so binding twice sends every
    // event to the indicator twice.
    registerOnPageChangeCallback(object :
        androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback() {
        override fun onPageScrollStateChanged(state: Int) {
            // The scroll state, offsets and selected position are passed through unchanged, which
            // lets the indicator animate while the user drags.
            super.onPageScrollStateChanged(state)
            magicIndicator.onPageScrollStateChanged(state)
        }

        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels)
            magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
        }

        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            magicIndicator.onPageSelected(position)
        }
    })
}
