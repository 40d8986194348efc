/*
 * Caches one grid layout result keyed by span count and item count. put replaces whatever was
 * stored, get returns the grid only when both counts match exactly, and clear empties the slot.
 */
package unnamed

class SpanGridCache : GridCache {
    private var cache: CacheEntry? = null

    // Only a single cache entry is kept.
    private class CacheEntry(val spanCount: Int, val itemCount: Int, val grid: GridLayoutInfo) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CacheEntry) return false

            // equals compares all three fields, while get matches on the two counts alone.
            return spanCount == other.spanCount &&
                itemCount == other.itemCount &&
                grid == other.grid
        }

        override fun hashCode(): Int {
            // For example, spanCount 3 and itemCount 10 give 31*3+10=103, and the final result is
            // 31*103 plus the grid hash, which is 3193 plus that hash.
            var result = spanCount
            result = 31 * result + itemCount
            result = 31 * result + grid.hashCode()
            return result
        }

        override fun toString(): String {
            return "CacheEntry(spanCount=$spanCount, itemCount=$itemCount, grid=$grid)"
        }
    }

    override fun get(spanCount: Int, itemCount: Int): GridLayoutInfo? {
        // After put(3, 10, g), get(3, 10) returns g and get(4, 10) returns null; when nothing is
        // cached, both comparisons are false.
        return if (this.cache?.spanCount == spanCount && this.cache?.itemCount == itemCount) {
                this.cache?.grid
            } else {
                null
            }
    }

    override fun put(spanCount: Int, itemCount: Int, grid: GridLayoutInfo) {
        this.cache = CacheEntry(spanCount = spanCount, itemCount = itemCount, grid = grid)
    }

    override fun clear() {
        this.cache = null
    }
}
