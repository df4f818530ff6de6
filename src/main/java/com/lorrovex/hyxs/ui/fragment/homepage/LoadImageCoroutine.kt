/*
 * Sets a fragment's cover: it loads the image at the URL when reachable, otherwise shows the
 * empty-data drawable.
 */
package com.lorrovex.hyxs.ui.fragment.homepage

import android.view.View
import android.widget.ImageView
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.helper.GlideHelper
import com.lorrovex.hyxs.helper.UrlChecker

/**
 * 加载封面图片，无法访问时显示空数据图
 */

suspend fun LoadImageCoroutine(url: String, fragment: UserDynamicFragment) {
    // Reachability is checked first, so Glide is never asked to load an unreachable URL.
    if (UrlChecker.isReachable(url)) {//判断是否有图片资源
        // A null view skips that step.
        fragment.getCoverOf?.let{iv-> GlideHelper.loader.loadWithCustomPlaceholder(url, iv)}
        fragment.getNameView?.let{it.visibility = View.GONE}
    } else {
        fragment.getCoverOf?.let{it.setImageResource(R.drawable.ic_empty_data)}
        // The name view shows only when getSelfFlag is true.
        fragment.getNameView?.let{it.visibility = if (fragment.getSelfFlag) View.VISIBLE else View.GONE}
    }
}
