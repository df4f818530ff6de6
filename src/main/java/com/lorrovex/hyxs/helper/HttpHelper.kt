/*
 * Checks on the IO dispatcher whether a URL answers a HEAD request with status 200 exactly; any
 * exception, such as a null or malformed URL or a connect timeout, gives false.
 */
package com.lorrovex.hyxs.helper

import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object HttpHelper {
    /** 远程文件/网址是否存在 */
    suspend fun remoteFileIsExist(url: String?, timeout: Int = 5000): Boolean = withContext(Dispatchers.IO) {
        try {
            val con: HttpURLConnection = URL(url).openConnection() as HttpURLConnection
            con.requestMethod = "HEAD"
            con.connectTimeout = timeout
            con.connect()
            con.responseCode == 200
        } catch (e: Exception) {
            false
        }
    }
}
