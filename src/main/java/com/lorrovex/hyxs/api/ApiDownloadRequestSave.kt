/*
 * Passes the saved file to the callback block unchanged.
 */
package com.lorrovex.hyxs.api

import java.io.File

/**
 * 请求成功
 */
internal suspend fun apiDownloadRequestSave(block: (File) -> Unit, saveFile: File) {
    block(saveFile)
}
