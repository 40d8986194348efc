package unnamed

/**
 * Where a loaded item came from, one constant per source.
 */
enum class LoadSource {
    /**
     * 加载自内存缓存。
     */
    MEMORY_CACHE,
    /**
     * 加载自内存。
     */
    MEMORY,

    /**
     * 加载自磁盘。
     */
    DISK,
    /**
     * 加载自网络。
     */
    NETWORK
}
