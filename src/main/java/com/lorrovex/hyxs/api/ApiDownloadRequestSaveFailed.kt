/*
 * Passes a fixed file-save-failure message to the callback block.
 */
package com.lorrovex.hyxs.api

/**
 * 文件保存失败
 */
internal suspend fun apiDownloadRequestSaveFailed(block: (String) -> Unit) {
    block("文件保存失败")
}
