// Stand-in for com.drake.net (liangjingkanji/Net, not served): transfer progress.
package com.drake.net.component

class Progress(var currentByteCount: Long = 0, var totalByteCount: Long = 0) {
    /** Percent done, 0..100. */
    fun progress(): Int = if (totalByteCount <= 0) 0 else (currentByteCount * 100 / totalByteCount).toInt()
    fun finish(): Boolean = totalByteCount in 1..currentByteCount
}
