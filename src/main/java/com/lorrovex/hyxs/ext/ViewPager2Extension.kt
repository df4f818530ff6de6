/*
 * Forwards a ViewPager2's scroll, selection and scroll-state callbacks to a MagicIndicator so the
 * indicator follows paging.
 */
package com.lorrovex.hyxs.ext

import androidx.viewpager2.widget.ViewPager2
import net.lucode.hackware.magicindicator.MagicIndicator

/**
 * Each call registers another callback, and nothing here unregisters it, so calling bind twice on
 * one pager delivers every event to the indicator twice.
 */
fun ViewPager2.bind(magicIndicator: MagicIndicator) {
    registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrolled(
            position: Int, positionOffset: Float, positionOffsetPixels: Int
        ) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels)
            magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
        }

        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            magicIndicator.onPageSelected(position)
        }

        override fun onPageScrollStateChanged(state: Int) {
            super.onPageScrollStateChanged(state)
            magicIndicator.onPageScrollStateChanged(state)
        }
    })
}
