package app.codec

import okio.SegmentedByteString

/** Segment indexing for [SegmentedByteString]. */
object BufferSegments {

    /** Returns the index of a value in a sorted array, or `(-(insertion point) - 1)`. */
    fun binarySearchInts(array: IntArray, value: Int, fromIndex: Int, toIndex: Int): Int {
        var low = fromIndex
        var high = toIndex - 1
        while (low <= high) {
            // The unsigned shift keeps the midpoint correct even if low + high overflows Int.
            val mid = (low + high) ushr 1
            val midVal = array[mid]
            when {
                midVal < value -> low = mid + 1
                midVal > value -> high = mid - 1
                else -> return mid // Value found.
            }
        }
        // Encodes the insertion point so that inv() recovers it. Example: insertion point 2 gives
        // -3.
        return -(low) - 1 // Value not found.
    }

    /**
     * Returns the index of the segment that holds the byte at [pos].
     */
    fun segmentIndexFor(segments: SegmentedByteString, pos: Int): Int {
        // directory holds cumulative end offsets, so searching for pos + 1 finds the first segment
        // whose end exceeds pos. Example: with ends [4, 10], pos 4 finds index 1.
        val index = binarySearchInts(segments.directory, pos + 1, 0, segments.segments.size)
        return if (index >= 0) index else (index.inv())
    }
}
