/*
 * Percent-encodes a URL string after removing CRLF pairs, leaving ALLOWED_PATTERN characters
 * unencoded.
 */
package com.lorrovex.hyxs.helper

import android.net.Uri

object UrlEncoder {
    private const val ALLOWED_PATTERN = "?=._-$,;:~()/"

    @JvmStatic
    @Synchronized
    fun encodeUrl(url: String): String {
        val sanitizedUrl = url.replace(Regex("\\r\\n"), "")
        return Uri.encode(sanitizedUrl, ALLOWED_PATTERN)
    }
}
