/*
 * Throttles a repeated prompt by keeping, per LimitType name, the millisecond time it was last
 * recorded as a string in an MMKV store of its own. isExpired compares that time with now, and the
 * period restarts only when recordTimestamp is called.
 */
package com.lorrovex.hyxs.helper

import com.tencent.mmkv.MMKV
import java.util.concurrent.TimeUnit

/**
 * Remembers when something was last shown, so it is shown again only once a period has passed.
 * The first commit has no such class; written from its caller (UniversityMatchActivity's guide).
 */
object TimeLimit {

    enum class LimitType {
        UNIVERSITY_PREFERENCES_SETTING_LIMIT
    }

    private val store by lazy { MMKV.mmkvWithID("time_limit") }

    /** True when [type] was never recorded or its record is at least [duration] [unit] old. */
    fun isExpired(type: LimitType, duration: Long, unit: TimeUnit): Boolean {
        // A missing or unparsable value counts as expired; for example, 7 days in TimeUnit.DAYS is
        // 604800000 ms.
        val recorded = store?.decodeString(type.name)?.toLongOrNull() ?: return true
        return System.currentTimeMillis() - recorded >= unit.toMillis(duration)
    }

    /** Records now as the last time [type] happened. */
    fun recordTimestamp(type: LimitType) {
        store?.encode(type.name, System.currentTimeMillis().toString())
    }
}
