/*
 * Formats server timestamps, second and millisecond counts, and calendar day gaps for display. The
 * String extension cleans a timestamp by editing the text alone, with no parsing. Each object
 * method that takes a server time goes through that extension. Every repeated name forwards to one
 * implementation, so a change there reaches all its aliases.
 */
package com.lorrovex.hyxs.helper

import com.blankj.utilcode.util.TimeUtils
import java.util.Calendar
import java.util.concurrent.TimeUnit

/** Other names the screens give [DateUtils]. */
typealias TimeHelper = DateUtils
typealias DateHelper = DateUtils

/** The server's ISO time ("2024-06-30T08:05:09.123") as "2024-06-30 08:05:09"; null gives "". */
fun String?.toDisplayDateTime(): String = orEmpty().replace("T", " ").substringBefore(".")

/**
 * Dates, times and durations as the screens show them.
 */
object DateUtils {
    fun toDisplayDateTime(time: String?): String = time.toDisplayDateTime()
    fun processServerTime(time: String?): String = time.toDisplayDateTime()
    fun formatTime(time: String?): String = time.toDisplayDateTime()

    /** "刚刚", "5分钟前", "今天 08:05" ... for a server time. */
    fun formatRelativeTime(time: String?): String = TimeUtils.getFriendlyTimeSpanByNow(time.toDisplayDateTime())

    /** Seconds as "1小时2分3秒", "2分3秒" or "3秒". */
    fun formatChineseDuration(seconds: Int): String {
        // 3725 seconds gives h=1, m=2, s=5, shown as 1小时2分5秒. Zero minutes still print inside an
        // hour: 3605 gives 1小时0分5秒.
        val h = seconds / 3600
        val m = seconds % 3600 / 60
        val s = seconds % 60
        return when {
            h > 0 -> "${h}小时${m}分${s}秒"
            m > 0 -> "${m}分${s}秒"
            else -> "${s}秒"
        }
    }
    fun timeDuration(seconds: Int): String = formatChineseDuration(seconds)

    /** Seconds as "mm:ss" (600 gives "10:00"). */
    fun formatDuration(seconds: Int): String = "%02d:%02d".format(seconds / 60, seconds % 60)
    fun secTimeDuration(seconds: Int): String = formatDuration(seconds)

    /** Milliseconds as "HH:mm:ss". */
    fun formatHms(millis: Long): String {
        val s = TimeUnit.MILLISECONDS.toSeconds(millis)
        return "%02d:%02d:%02d".format(s / 3600, s % 3600 / 60, s % 60)
    }

    /** A recording's length in milliseconds as whole seconds, 5" for 5.4 s. */
    fun formatCountdown(millis: Long): String = "${millis / 1000}\""

    /** A copy of [calendar] moved by [days]. */
    fun addDays(calendar: Calendar, days: Int): Calendar =
        (calendar.clone() as Calendar).apply { add(Calendar.DAY_OF_MONTH, days) }
    fun copyCalendarAddition(calendar: Calendar, days: Int): Calendar = addDays(calendar, days)

    /** Whole calendar days from [start] to [end]; negative when end is earlier. */
    fun daysBetween(start: Calendar, end: Calendar): Int {
        // Adding the zone and daylight offsets moves the UTC instant to local wall time before
        // dividing into days. Two times on the same local date therefore count as the same day.
        fun day(c: Calendar) = TimeUnit.MILLISECONDS.toDays(c.timeInMillis + c.get(Calendar.ZONE_OFFSET) + c.get(Calendar.DST_OFFSET))
        return (day(end) - day(start)).toInt()
    }
    fun getDateDistance(start: Calendar, end: Calendar): Int = daysBetween(start, end)
}
