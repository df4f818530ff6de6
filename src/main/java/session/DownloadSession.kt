/*
 * Holds mutable counters that callers update, and works out the percent and the size texts from
 * them on each call.
 */
package session

/**
 * The progress of one running download (written from its callers): bytes done, total bytes and the
 * current speed in bytes a second, with the texts the task list shows.
 */
class DownloadSession(
    var currentSize: Long = 0,
    var total: Long = 0,
    var speed: Long = 0,
) {
    fun totalSize(): Long = total

    /** Percent done, 0..100. */
    fun progress(): Int = if (total <= 0) 0 else (currentSize * 100 / total).toInt()

    fun speedText(): String = sizeOf(speed)

    fun sizeText(): String = sizeOf(currentSize) + "/" + sizeOf(total)

    /**
     * Picks the largest binary unit the value reaches: 1536 bytes gives "1.50KB", and 1023 gives
     * "1023B".
     */
    private fun sizeOf(bytes: Long): String = when {
        bytes >= 1L shl 30 -> String.format("%.2fGB", bytes / (1L shl 30).toDouble())
        bytes >= 1L shl 20 -> String.format("%.2fMB", bytes / (1L shl 20).toDouble())
        bytes >= 1L shl 10 -> String.format("%.2fKB", bytes / (1L shl 10).toDouble())
        else -> "${bytes}B"
    }
}
