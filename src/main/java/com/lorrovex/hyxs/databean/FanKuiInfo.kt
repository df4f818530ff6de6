/*
 * Mutable record of one reply; every field, including replyUserName, defaults to an empty string
 * rather than null.
 */
package com.lorrovex.hyxs.databean

import androidx.annotation.Keep

/**
 * One reply of a parent-feedback thread as the server lists it: A05001 content, A05002 author key,
 * A05003 time, A05004 side ("01" the parent, "02" the school).
 */
@Keep
class FanKuiInfo {
    var A05001: String = ""
    var A05002: String = ""
    var A05003: String = ""
    var A05004: String = ""
    var replyUserName: String = ""
}
