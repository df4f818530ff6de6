/*
 * Checks whether a URL answers a HEAD request with status 200 on the IO dispatcher; any other
 * status, a bad URL or any exception, including the connect timeout in milliseconds, gives false.
 */
package com.lorrovex.hyxs.helper

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.net.HttpURLConnection
import java.net.URL

object UrlChecker {
    suspend fun isReachable(url: String, timeout: Int = 5000): Boolean = withContext(Dispatchers.IO) {
        try {
            val connection = URL(url).openConnection() as HttpURLConnection
            connection.requestMethod = "HEAD"
            connection.connectTimeout = timeout
            connection.connect()
            return@withContext connection.responseCode == HttpURLConnection.HTTP_OK
        } catch (e: Exception) {
            return@withContext false
        }
    }
}
