package unnamed

/**
 * 清單的可變性。
 */
enum class ListMutability {
    /**
     * 隻讀清單。
     */
    READ_ONLY,
    /**
     * 可變清單。
     */
    MUTABLE
}
