/*
 * A (String) -> Unit callback that clears the cache through GlideHelper, then reloads the
 * fragment's cover view from the given file.
 */
package com.lorrovex.hyxs.ui.fragment.homepage

import android.content.Context
import com.lorrovex.hyxs.helper.GlideHelper
import java.io.File

/**
 * 刷新封面图片
 *
 * @property fragment  当前的 [DynamicFragment]
 * @property coverImageFile  封面图片的文件
 */
internal class CoverImageLoadedAction(
    private val fragment: DynamicFragment,
    private val coverImageFile: File
) : (String) -> Unit {
    /**
     * The cache is cleared first, and a null cover view skips the reload.
     */
    override fun invoke(it: String) {
        // 清理缓存
        GlideHelper.clearCache(fragment.fragmentActivity as Context)
        // 加载新数据
        fragment.coverImage?.let { view -> GlideHelper.loadPicture(coverImageFile, view) }
    }
}
