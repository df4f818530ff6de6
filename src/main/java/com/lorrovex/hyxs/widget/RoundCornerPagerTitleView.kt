package com.lorrovex.hyxs.widget

import android.content.Context
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

/**
 * A tab title drawn over a rounded indicator (WrapPagerIndicator): it only changes colour when
 * selected.
 */
class RoundCornerPagerTitleView(context: Context) : ColorTransitionPagerTitleView(context)
