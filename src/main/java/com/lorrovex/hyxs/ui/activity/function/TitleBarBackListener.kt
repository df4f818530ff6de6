/*
 * Handles title bar clicks for SchoolTuitionPayActivity. A left click runs the default handling
 * and then the activity's back press. Title and right clicks only run the defaults.
 */
package com.lorrovex.hyxs.ui.activity.function

import com.hjq.bar.TitleBar
import com.hjq.bar.OnTitleBarListener as TitleBarListener

class TitleBarBackListener(private val activity: SchoolTuitionPayActivity) : TitleBarListener {
    override fun onLeftClick(titleBar: TitleBar?) {
        super.onLeftClick(titleBar)
        activity.onBackPressed()
    }

    override fun onTitleClick(titleBar: TitleBar?) {
        super.onTitleClick(titleBar)
    }

    override fun onRightClick(titleBar: TitleBar?) {
        super.onRightClick(titleBar)
    }
}
