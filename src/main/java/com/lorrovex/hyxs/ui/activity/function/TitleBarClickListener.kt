/*
 * Forwards title bar clicks to the owning SchoolTuitionPayActivity: left triggers back navigation,
 * title reloads with true, right runs only default handling.
 */
package com.lorrovex.hyxs.ui.activity.function

import com.hjq.bar.TitleBar
import com.hjq.bar.OnTitleBarListener as TitleBarListener

/**
 * 标题栏点击监听:左侧点击返回,标题点击重新加载。
 */
internal class TitleBarClickListener constructor(private val activity: SchoolTuitionPayActivity) : TitleBarListener {

    override fun onLeftClick(bar: TitleBar?) {
        super.onLeftClick(bar)
        activity.onBackPressed()
    }

    override fun onTitleClick(bar: TitleBar?) {
        super.onTitleClick(bar)
        activity.reloadMixPay(true)
    }

    override fun onRightClick(bar: TitleBar?) {
        // Only the interface's default behaviour runs here; the activity is not notified.
        super.onRightClick(bar)
    }
}
