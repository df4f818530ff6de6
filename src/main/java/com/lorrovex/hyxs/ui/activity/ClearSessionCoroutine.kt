/*
 * Clears the session stored in the download task manager's database.
 */
package com.lorrovex.hyxs.ui.activity

import m4.DownloadTaskManager

suspend fun ClearSessionCoroutine() {
    DownloadTaskManager.getInstance().database.clearSession()
}
