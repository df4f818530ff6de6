/*
 * Holds one Grid keyed by span and item counts; each put replaces the previous entry.
 */
package app.gridcache

import app.grid.Grid

class GridCache:CacheStore {
    private var entry: CacheEntry?=null
    private data class CacheEntry(
        val spanCount: Int,
        val itemCount: Int,
        val grid: Grid
    )
    override fun put(spanCount: Int, itemCount: Int, grid: Grid) {
        entry = CacheEntry(spanCount, itemCount, grid)
    }

    override fun clear() {
        entry=null
    }

    /**
     * Hits only when both counts match; a stored (3, 10) misses a lookup of (4, 10).
     */
    override fun get(spanCount: Int, itemCount: Int): Grid? {
        val e = entry ?: return null
        return if (e.spanCount == spanCount &&
            e.itemCount == itemCount) e.grid else null
    }
}
